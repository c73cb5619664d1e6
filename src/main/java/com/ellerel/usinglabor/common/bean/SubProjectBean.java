/*
 * Pairs one sub-project JobBean with its list of item JobBeans, storing both exactly as passed in.
 */
package com.ellerel.usinglabor.common.bean;

import java.util.List;

@Deprecated
public class SubProjectBean {
    public JobBean subProjectDIY;
    public List<JobBean> subitemDIY;

    public SubProjectBean(JobBean subProjectDIY, List<JobBean> subitemDIY) {
        this.subProjectDIY = subProjectDIY;
        this.subitemDIY = subitemDIY;
    }
}
