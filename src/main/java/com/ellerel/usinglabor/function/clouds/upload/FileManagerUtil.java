/*
 * Opens a folder in whichever app handles a VIEW intent for it, creating the folder first if it is
 * absent. openMyFolderInDownload builds a path under the public Downloads directory and passes it
 * to openFolderInFileManager. That method turns the folder into a content URI on Android 7.0 and
 * later (a FileProvider URI under the authority packageName + ".fileprovider"), or a plain file
 * URI before that, and then starts the activity. Failures are shown as a short toast and returned
 * as false.
 */
package com.ellerel.usinglabor.function.clouds.upload;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileManagerUtil {
    private static final String TAG = "FileManagerUtil";

    /**
     * 在文件管理器中打开指定文件夹
     * @param context 上下文
     * @param folderPath 文件夹路径（使用File.separator构建）
     * @return 是否成功打开
     */
    public static boolean openFolderInFileManager(Context context, String folderPath) {
        File folder = new File(folderPath);

        // 确保文件夹存在
        if (!folder.exists()) {
            // mkdirs also creates missing parents; a false result means the folder still does not
            // exist, so no intent is sent.
            if (!folder.mkdirs()) {
                Toast.makeText(context, "文件夹创建失败", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        Uri folderUri;

        // Android 7.0及以上使用FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            folderUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileprovider",
                    folder
            );
        } else {
            folderUri = Uri.fromFile(folder);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(folderUri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // setFlags replaces any earlier flags, so it must come before the addFlags calls; NEW_TASK
        // lets a non-activity context start the viewer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "未找到文件管理器", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 打开Download目录下的MyFolder文件夹
     */
    public static void openMyFolderInDownload(Context context) {
        String downloadPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
        ).getAbsolutePath();

        String folderPath = downloadPath + File.separator + "MyFolder";
        // The boolean result is dropped; a failure is only shown by the toast.
        openFolderInFileManager(context, folderPath);
    }
}
