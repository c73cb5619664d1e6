/*
 * Carries one project order's identifiers, name and amount as a plain data holder with no logic.
 */
package com.ellerel.usinglabor.function.clouds.bean;

public class ProjectOrderBean {
    private String projectId;
    /**
     * The amount is text, so any sum or comparison must parse it first; projectId is also a
     * String, while projectOrderId is a long.
     */
    private String projectOrderAmount;
    private long projectOrderId;
    private String projectOrderName;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectOrderAmount() {
        return projectOrderAmount;
    }

    public void setProjectOrderAmount(String projectOrderAmount) {
        this.projectOrderAmount = projectOrderAmount;
    }

    public long getProjectOrderId() {
        return projectOrderId;
    }

    public void setProjectOrderId(long projectOrderId) {
        this.projectOrderId = projectOrderId;
    }

    public String getProjectOrderName() {
        return projectOrderName;
    }

    public void setProjectOrderName(String projectOrderName) {
        this.projectOrderName = projectOrderName;
    }
}
