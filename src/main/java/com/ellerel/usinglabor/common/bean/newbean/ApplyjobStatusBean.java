/*
 * Holds one resume status option; toString returns its text, so anything that shows the bean as a
 * string shows the label.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class ApplyjobStatusBean {

    public int userResumeStatus; //简历状态
    public String userResumeStatusText; //简历状态文案

    @Override
    public String toString() {
        return userResumeStatusText;
    }
}
