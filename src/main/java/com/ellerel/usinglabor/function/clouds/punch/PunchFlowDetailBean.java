/*
 * Groups one PunchFlowBean form with a list of RectificationRecordBean entries and an int user
 * type. Like the form bean, it has plain getters and setters and no logic.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import java.util.List;

public class PunchFlowDetailBean {
    private int rectificationUserType;
    /**
     * The list reference is stored as given and may be null until set; nothing here enforces order
     * or non-emptiness.
     */
    private List<RectificationRecordBean> rectificationRecordDto;
    private PunchFlowBean rectificationFormSimpleDto;

    public int getRectificationUserType() {
        return rectificationUserType;
    }

    public void setRectificationUserType(int rectificationUserType) {
        this.rectificationUserType = rectificationUserType;
    }

    public List<RectificationRecordBean> getRectificationRecordDto() {
        return rectificationRecordDto;
    }

    public void setRectificationRecordDto(List<RectificationRecordBean> rectificationRecordDto) {
        this.rectificationRecordDto = rectificationRecordDto;
    }

    public PunchFlowBean getRectificationFormSimpleDto() {
        return rectificationFormSimpleDto;
    }

    public void setRectificationFormSimpleDto(PunchFlowBean rectificationFormSimpleDto) {
        this.rectificationFormSimpleDto = rectificationFormSimpleDto;
    }
}
