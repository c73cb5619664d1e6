/*
 * Single-method listener that is called with a type string and returns nothing.
 */
package com.ellerel.usinglabor.common.api.Callback;

public interface Refresh {
    void onRefresh(String type);
}
