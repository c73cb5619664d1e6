/*
 * Folder entry holding an id and a name. newInstanceAll builds the "全部" entry, which keeps id 0.
 * toString returns the name, which is null if it was never set.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class CloudFolderBean {
    //fileFolderId : 0
    //name : string
    public long fileFolderId;
    public String name;

    public static final int ID_PERSONAL = 1;

    public static CloudFolderBean newInstanceAll(){

        CloudFolderBean c = new CloudFolderBean();
        c.name = "全部";

        return c;
    }

    @Override
    public String toString() {
        return name;
    }
}
