/*
 * Holds a path together with a file id, a name and a url.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class UploadBean {
    public String path;

    public String fileId;
    public String fileName;
    public String url;
}
