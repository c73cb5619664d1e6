/*
 * Uploads one file given as a content URI as a multipart POST and reports the outcome on the main
 * thread. uploadFile runs on a new background thread. It opens the URI, reads the display name and
 * the whole content into memory, and posts them with fileUsageType and a set of device and login
 * headers. It then parses the reply into an UploadResBean. postSuccess and postError hand the
 * result to the UploadCallback through a main-looper Handler, and postError also toasts the
 * message. getFileMimeType is a separate helper that the upload path does not call.
 */
package com.ellerel.usinglabor.function.clouds.upload;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.constants.ApiUrl;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.PackageUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.crash.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FileUploader {

    private static final String TAG = "FileUploader";

    private final Context context;

    /**
     * One client per FileUploader; connect, read and write each get their own 30-second limit.
     */
    private final OkHttpClient client;

    // 回调接口
    public interface UploadCallback {
        void onSuccess(String result);

        void onError(String errorMessage);
    }

    public FileUploader(Context context) {
        this.context = context;
        // 设置超时时间
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Returns at once and the callback fires later. callback may be null, in which case only the
     * error toast is shown. fileUsageType is sent as a plain form field beside the file.
     */
    public void uploadFile(Uri fileUri, String fileUsageType, UploadCallback callback) {
        // 在新线程中执行网络请求
        new Thread(() -> {
            try {
                // 从Uri获取InputStream
                ContentResolver contentResolver = context.getContentResolver();
                InputStream inputStream = contentResolver.openInputStream(fileUri);

                if (inputStream == null) {
                    postError(callback, "文件无法打开");
                    return;
                }

                // 获取文件信息
                String fileName = getFileNameFromUri(fileUri);
                if (fileName == null) {
                    // A provider without DISPLAY_NAME still yields a file part, named
                    // unknown_file.
                    fileName = "unknown_file";
                }

                // 获取文件类型
                String mimeType = contentResolver.getType(fileUri);

                // 从InputStream读取字节
                byte[] fileBytes = inputStreamToByteArray(inputStream);

                // 构建请求
                MultipartBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", fileName,
                                RequestBody.create(mimeType == null ? null : MediaType.parse(mimeType), fileBytes))
                        .addFormDataPart("fileUsageType", fileUsageType)
                        .build();

                String url = ApiUrl.BASE_ADDR + "/file/uploadImages";
                Request request = new Request.Builder()
                        .url(url)
                        .post(requestBody)
                        .addHeader("Authorization", LoginHelper.getToken())
                        .addHeader("appType", "ANDROID")
                        .addHeader("dvid", NetworkUtil.getDeviceId())
                        .addHeader("version", PackageUtils.getVersionName())
                        .addHeader("deviceName", StringUtils.encode(Build.BRAND.concat("-").concat(Build.MODEL)))
                        .addHeader("OS", String.valueOf(Build.VERSION.SDK_INT))
                        .addHeader("networkType", StringUtils.encode(NetworkUtil.getNetworkType(BaseApp.getContext())))
                        .addHeader("internalFlag", String.valueOf(LoginHelper.getInternal()))
                        .build();

                // 同步执行请求
                Response response = client.newCall(request).execute();

                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body().string();
                    Log.e(TAG, "上传结果：" + result);
                    // toBean gives null for an empty or unparsable body, which is reported as an
                    // error.
                    UploadResBean bean = GsonUtils.toBean(result, UploadResBean.class);
                    if (bean == null) {
                        postError(callback, "上传失败：" + response.message());
                    } else {
                        // fileSize comes from the bytes actually read, not from the server reply;
                        // a 2,500-byte file gives fileSize 2500 whatever the body contains.
                        bean.setFileSize(fileBytes.length);
                        // 回调成功结果
                        postSuccess(callback, GsonUtils.toJson(bean));
                    }
                } else {
                    // 回调错误信息
                    postError(callback, "上传失败：" + response.message());
                }

                inputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
                // 回调异常信息
                postError(callback, "上传异常：" + e.getMessage());
            }
        }).start();
    }

    // 从Uri获取文件名
    private String getFileNameFromUri(Uri uri) {
        // Queries all columns and reads DISPLAY_NAME from the first row. Returns null when there
        // is no cursor, no row or no such column.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (nameIndex != -1) {
                String displayName = cursor.getString(nameIndex);
                cursor.close();
                return displayName;
            }
            cursor.close();
        }
        return null;
    }

    /**
     * Resolves a MIME type in up to three steps: the ContentResolver type when it is non-empty,
     * otherwise a lookup by the display name's extension, otherwise application/octet-stream when
     * no name is available. For example, "scan.PDF" gives the extension "PDF", which is lowercased
     * to "pdf" and maps to application/pdf. An extension the map does not know gives null, not the
     * octet-stream default.
     */
    public String getFileMimeType(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        // 优先使用ContentResolver获取MIME类型
        String mimeType = context.getContentResolver().getType(uri);

        if (!TextUtils.isEmpty(mimeType)) {
            return mimeType;
        }

        // 如果通过ContentResolver无法获取，尝试通过文件扩展名获取
        String fileName = getFileNameFromUri(uri);
        if (fileName != null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    extension.toLowerCase());
        }

        // 默认返回通用二进制流类型
        return "application/octet-stream";
    }

    // 在主线程回调成功
    private void postSuccess(UploadCallback callback, String result) {
        // A new main-looper Handler is made for each post, so the lambda runs on the UI thread and
        // the callback may touch views.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    // 在主线程回调错误
    private void postError(UploadCallback callback, String errorMessage) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onError(errorMessage);
            }

            // The toast is shown even when callback is null.
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        });
    }

    // InputStream 转换为 byte[]
    public static byte[] inputStreamToByteArray(InputStream inputStream) throws IOException {
        // Reads chunks of up to 1024 bytes and writes only the count each read returned, because a
        // read may fill less than the buffer; 2,500 bytes may arrive as 1024, 1024 and 452. Stops
        // at -1 and leaves the stream open for the caller to close.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = inputStream.read(buffer, 0, buffer.length)) != -1) {
            byteArrayOutputStream.write(buffer, 0, bytesRead);
        }
        return byteArrayOutputStream.toByteArray();
    }
}
