/*
 * Describes a mini program and turns it into an AppShareBean. The bean either opens the mini
 * program directly through ShareDialogActivity.openMini or shows a share dialog through showMini.
 * Gson's SerializedName lets two of its fields accept alternate JSON keys.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.app.Activity;

import com.google.gson.annotations.SerializedName;
import com.ellerel.usinglabor.function.other.AppShareBean;
import com.ellerel.usinglabor.function.other.activity.ShareDialogActivity;

public class ShareMiniProgramBean {
    /**
     * Gson reads this from shareUrl, url or path, and both methods pass it on as the share path.
     */
    @SerializedName(value = "shareUrl", alternate = {"url", "path"})
    public String shareUrl;
    /**
     * Gson also accepts userName for this value.
     */
    @SerializedName(value = "appId", alternate = {"userName"})
    public String appId;
    /**
     * Both methods copy this unchanged into the share bean.
     */
    public int miniprogramType;
    public String title;
    public String coverImg;
    public String posterImg;

    /**
     * 打开小程序
     */
    public void openMini() {
        AppShareBean shareBean = new AppShareBean();
        // Both methods fill the share bean with TYPE_MINI; shareMini also adds title and
        // cover image.
        shareBean.type = AppShareBean.TYPE_MINI;
        shareBean.miniprogramType = miniprogramType;
        shareBean.appId = appId;
        shareBean.path = shareUrl;
        ShareDialogActivity.openMini(shareBean);
    }

    /**
     * 小程序分享
     */
    public void shareMini(Activity activity) {
        AppShareBean shareBean = new AppShareBean();
        shareBean.type = AppShareBean.TYPE_MINI;
        shareBean.miniprogramType = miniprogramType;
        shareBean.appId = appId;
        shareBean.path = shareUrl;
        shareBean.title = title;
        shareBean.thumbUrl = coverImg;
        ShareDialogActivity.showMini(activity, shareBean);
    }
}
