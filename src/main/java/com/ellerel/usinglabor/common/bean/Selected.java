/*
 * Lets a list item report and change its checked state.
 */
package com.ellerel.usinglabor.common.bean;

public interface Selected {
    boolean getSelected();

    void setSelected(boolean b);
}
