/*
 * Response holder for a PDF preview: seal flag, seal image URL, H5 preview URL and PDF URL.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class PdfPreviewBean {

    public boolean sealFlag;
    public String sealUrl;
    public String previewH5Url;
    public String pdfUrl;
}
