/*
 * Holds the data for one share action: a type code picks web page, image, file or mini program,
 * and getTag turns that code into a tag string. The other public fields carry the URLs, paths,
 * title and summary for the chosen kind.
 */
package com.ellerel.usinglabor.function.other;

import android.graphics.Bitmap;

import java.io.Serializable;

public class AppShareBean implements Serializable {
    public static final String TAG_WEB_PAGE = "webpage";
    public static final String TAG_IMG = "img";
    public static final String TAG_MINI_PROGRAM = "miniProgram";

    public static final int TYPE_WEB = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_FILE = 3;
    public static final int TYPE_MINI = 4;
    public int type = TYPE_WEB;
    public String url = "";
    public String path;
    public String thumbUrl = "";

    public String filePath;
    public String imgURL;
    public String appId;


    /**
     * Marked transient, so the bitmap is left out when the bean is serialized and is null after
     * deserialization.
     */
    public transient Bitmap bitmap;

    public int miniprogramType;

    public String title = "";
    public String summary = "";

    public String webpageUrl;


    /**
     * TYPE_FILE and any unknown code have no tag and fall to the default; for example, type 3
     * returns "break".
     */
    public String getTag() {
        switch (type) {
            case TYPE_WEB:
                return TAG_WEB_PAGE;
            case TYPE_IMAGE:
                return TAG_IMG;
            case TYPE_MINI:
                return TAG_MINI_PROGRAM;
            default:
                return "break";
        }
    }

    public boolean isMini() {
        return type == TYPE_MINI;
    }

    @Override
    public String toString() {
        // Prints only url, thumbUrl (under the label picUrl), title and summary.
        return "ShareBean{" +
                "url='" + url + '\'' +
                ", picUrl='" + thumbUrl + '\'' +
                ", title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                '}';
    }


}
