/*
 * Plain data holder for one watermark template type, with a checked flag.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class WatermarkTypeBean {

    public long watermarkTemplateTypeId;
    public String name;
    public long folderId;

    public boolean isChecked;
}
