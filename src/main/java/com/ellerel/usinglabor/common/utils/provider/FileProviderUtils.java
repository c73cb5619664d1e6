package com.ellerel.usinglabor.common.utils.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.ellerel.usinglabor.common.base.BaseApp;

import java.io.File;

/**
 * content:// uris for the app's files, served by the FileProvider registered under
 * packageName + ".fileprovider".
 */
public class FileProviderUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static String getAuthority(Context context) {
        // Must match the authority of the FileProvider declared in the manifest, or getUriForFile
        // fails.
        return context.getPackageName() + ".fileprovider";
    }

    /**
     * A FileProvider uri from API 24, a file:// uri below it.
     */
    public static Uri getFileUri(File file) {
        Context context = BaseApp.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, getAuthority(context), file);
        }
        return Uri.fromFile(file);
    }

    /**
     * The uri text handed to WeChat for a file share; WeChat is granted read access to it.
     */
    public static String getShareFileUri(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, getAuthority(context), file);
        context.grantUriPermission(WECHAT_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }
}
