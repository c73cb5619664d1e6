/*
 * Uploads, downloads and deletes objects in one OSS bucket through a single static SDK client that
 * initOSS builds from the static endpoint and key fields, so initOSS must run before any other
 * call or uploads report UPLOAD_FAILURE_INIT_CODE. putFile and putFileResumable each start an SDK
 * async task, record it in the shared taskList under the caller's task id, and then block the
 * calling thread until that task finishes. Outcomes reach the caller only through UploadCallback,
 * while cancel looks up a running task by its id. asyncGetFile and deleteFile only log what the
 * server returns.
 */
package com.ellerel.usinglabor.function.upload;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * getInstance makes a new object on every call; all instances share the static client and task
 * list, but each keeps its own tempTime for throttling progress.
 */
public class OSSEngine {
    /**
     * Codes passed to UploadCallback.onResult: 101 success, 102 client not built yet, 103
     * client-side or local exception, 104 error returned by the server.
     */
    public static final int UPLOAD_SUCCESS_CODE = 101;
    public static final int UPLOAD_FAILURE_INIT_CODE = 102;
    public static final int UPLOAD_FAILURE_LOCAL_CODE = 103;
    public static final int UPLOAD_FAILURE_SERVER_CODE = 104;

    /**
     * initOSS reads these only when it builds the client, but the public URL in both upload
     * methods is built from the current OSS_ENDPOINT and BUCKETNAME at upload time.
     */
    public static String OSS_ENDPOINT = "";
    public static String BUCKETNAME = "";
    public static String BUCKETNAME_PRIVATE = "";
    public static String ACCESS_KEYID = "";
    public static String SECRET_KEYID = "";
    /**
     * Null until initOSS runs; every operation checks it before sending a request.
     */
    private static OSS mOSS;

    public static final String mTag = "Uploader";
    /**
     * Milliseconds that must pass between forwarded progress updates; an update with rate 1.0 is
     * always forwarded.
     */
    private static final int progressInterval = 2000;   //进度条回调时间（间隔）【流量统计】

    /**
     * Key prefixes that end in a separator, because putFile adds the UUID and suffix straight onto
     * the given key.
     */
    public static final String PROFILE_DIR = "profile" + File.separator;//头像
    public static final String IDCARD_DIR = "idcard" + File.separator;//身份证（私有）
    public static final String TRENDS_DIR = "trends" + File.separator;//工作圈
    public static final String COMPARE_DIR = "compare" + File.separator;//报名对比
    public static final String PROJECET_DIR = "projecet" + File.separator;//申请工程

    /**
     * Synchronized because entries are added on the uploading thread and removed from SDK callback
     * threads.
     */
    private static List<OSSTaskBean> taskList = Collections.synchronizedList(new LinkedList<>());

    public static void initOSS(Context act) {
        initOSS(act, OSS_ENDPOINT, ACCESS_KEYID, SECRET_KEYID);
    }

    /**
     * Replaces any earlier client; requests get 15 s connect and socket timeouts, at most 5 run at
     * once, and each is retried up to 2 times.
     */
    private static void initOSS(Context act, String endPoint, String accessKeyId, String accessKeySecret) {
        OSSPlainTextAKSKCredentialProvider credentialProvider;
        credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSLog.enableLog();
        mOSS = new OSSClient(act, endPoint, credentialProvider, conf);
    }

    public static OSSEngine getInstance() {
        return new OSSEngine();
    }

    /**
     * Example: key "/profile/" and a file whose suffix is ".jpg" becomes "profile/" + UUID +
     * ".jpg", so repeated uploads of the same file never share a key.
     */
    public void putFile(final Activity act, String file, String objectKey, final String taskid, final UploadCallback callback) {
        try {
            if (objectKey.startsWith("/")) {
                objectKey = objectKey.substring(1, objectKey.length());
            }
            String UUID = StringUtils.getUUID();
            String fileSuffix = FileUtils.getFileSuffix(file);
            objectKey = objectKey + UUID + fileSuffix;
            // 仅访问地址使用编码后的key，上传时使用原始key
            String encodedKey = URLEncoder.encode(objectKey, "UTF-8");
            final String newServerPath = OSS_ENDPOINT.replace("http://", "http://" + BUCKETNAME + ".") + "/" + encodedKey;
            MYLog.i(mTag, "succeedSingle: OSS~上传文件 (" + file + ")--(" + objectKey + ")任务ID(" + taskid + "))(" + newServerPath + ")");
            if (mOSS != null) {
                PutObjectRequest put = new PutObjectRequest(BUCKETNAME, objectKey, file);
                ObjectMetadata metadata = new ObjectMetadata();
                // The content type comes from the final key, so it follows the local file's
                // suffix.
                final String mimeType = FileUtils.getMIMEType(objectKey);
                metadata.setContentType(mimeType);
                // The MD5 of the local file is computed here, before the request is sent; if the
                // file can't be read, the catch below reports code 103 with an empty URL.
                metadata.setContentMD5(BinaryUtil.calculateBase64Md5(file));
                put.setMetadata(metadata);
                // Effectively final copy so the success callback can log the reassigned key.
                final String finalObjectKey = objectKey;
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                        // Fraction done, e.g. 512 of 2048 bytes gives 0.25.
                        final double rate = 1.0 * currentSize / totalSize;
                        long curr = System.currentTimeMillis();
                        // With the last forward at 1000 ms, an update at 2500 ms is skipped (1500
                        // is not over 2000) and one at 3100 ms is forwarded.
                        if (rate == 1.0 || curr - tempTime > progressInterval) {
                            tempTime = curr;
                            if (callback != null) {
                                callback.onProgress(rate, currentSize, totalSize, newServerPath);
                            }
                        }
                    }
                });
                OSSAsyncTask<PutObjectResult> task = mOSS.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The presigned URL is only logged; the callback always receives
                        // newServerPath.
                        MYLog.i(mTag, "async-上传成功,查看路径（" + mOSS.presignPublicObjectURL(BUCKETNAME, finalObjectKey) + "）");
                        if (callback != null) {
                            callback.onResult(true, UPLOAD_SUCCESS_CODE, "上传成功", newServerPath);
                        }
                        // Unregisters the finished task so cancel no longer finds it.
                        removeTaskList(taskid);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {
                        MYLog.i(mTag, "async-上传失败");
                        // Each non-null exception reports its own result: a client exception gives
                        // code 103, a server exception gives code 104.
                        if (clientException != null) {
                            clientException.printStackTrace();
                            if (callback != null) {
                                callback.onResult(false, UPLOAD_FAILURE_LOCAL_CODE, "上传失败，请检查网络", newServerPath);
                            }
                            MYLog.d(mTag, "async-上传失败" + clientException.getLocalizedMessage());
                        }
                        if (serviceException != null) {
                            if (callback != null) {
                                callback.onResult(false, UPLOAD_FAILURE_SERVER_CODE, "上传失败，请稍后再试", newServerPath);
                            }
                            MYLog.e(mTag, "Uploader-OSS-ErrorCode" + serviceException.getErrorCode());
                            MYLog.e(mTag, "Uploader-OSS-RequestId" + serviceException.getRequestId());
                            MYLog.e(mTag, "Uploader-OSS-HostId" + serviceException.getHostId());
                            MYLog.e(mTag, "RawMessage" + serviceException.getRawMessage());
                        }
                        removeTaskList(taskid);
                    }

                });
                // Registered only when taskid is non-empty, so an upload with no id can't be
                // cancelled.
                addTaskList(task, taskid);
                // Blocks the calling thread until the SDK task is done, so callers must not run
                // this on the main thread.
                task.waitUntilFinished();

            } else {
                // Without a client there is no request; the caller still gets the would-be URL
                // along with code 102.
                if (callback != null) {
                    callback.onResult(false, UPLOAD_FAILURE_INIT_CODE, "上传失败，请重新启动应用", newServerPath);
                }
            }

        } catch (Exception e) {
            // Any thrown exception, such as a null key or an unreadable file, ends here and
            // reports code 103 with an empty URL.
            e.printStackTrace();
            if (callback != null) {
                callback.onResult(false, UPLOAD_FAILURE_LOCAL_CODE, "上传失败，请稍后再试", "");
            }
        }
    }


    /**
     * Starts at 0, so the first progress update is always forwarded; putFile and putFileResumable
     * on the same instance share it.
     */
    private long tempTime;

    /**
     * 分片-异步任务（独立线程）
     * 文件夹不可以上传
     */
    public void putFileResumable(String file, String objectKey, final String taskid, final UploadCallback callback) {
        try {
            // Unlike putFile, the key is used as given apart from the leading slash; no UUID or
            // suffix is added, so repeated calls target the same object.
            if (objectKey.startsWith("/")) {
                objectKey = objectKey.substring(1, objectKey.length());
            }
            // 仅访问地址使用编码后的key，上传时使用原始key
            String encodedKey = URLEncoder.encode(objectKey, "UTF-8");
            final String newServerPath = OSS_ENDPOINT.replace("http://", "http://" + BUCKETNAME + ".") + "/" + encodedKey;
            MYLog.i(mTag, "succeedSingle: OSS~上传文件 (" + file + ")--(" + objectKey + ")任务ID(" + taskid + ")");
            if (mOSS != null) {
                // The SDK keeps its checkpoint records in Constants.OSS_CHACHE_DIR, which is what
                // lets an interrupted upload of the same file and key resume.
                ResumableUploadRequest resumableUpload = new ResumableUploadRequest(BUCKETNAME, objectKey, file, Constants.OSS_CHACHE_DIR);
                // Keeps the parts already uploaded when the task is cancelled, so a later call can
                // resume instead of starting over.
                resumableUpload.setDeleteUploadOnCancelling(false);
                resumableUpload.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
                    @Override
                    public void onProgress(ResumableUploadRequest request, final long currentSize, final long totalSize) {
                        final double rate = 1.0 * currentSize / totalSize;
                        long curr = System.currentTimeMillis();
                        if (rate == 1.0 || curr - tempTime > progressInterval) {
                            tempTime = curr;
                            if (callback != null) {
                                callback.onProgress(rate, currentSize, totalSize, newServerPath);
                            }
                        }
                    }
                });

                OSSAsyncTask<ResumableUploadResult> task = mOSS.asyncResumableUpload(resumableUpload, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                    @Override
                    public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                        // Logs the public path rather than a presigned URL.
                        MYLog.d(mTag, "async-上传成功,查看路径（" + newServerPath + "）");
                        if (callback != null) {
                            callback.onResult(true, UPLOAD_SUCCESS_CODE, "上传成功", newServerPath);
                        }
                        removeTaskList(taskid);
                    }

                    @Override
                    public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                        MYLog.i(mTag, "async-上传失败");
                        if (clientException != null) {
                            clientException.printStackTrace();
                            if (callback != null) {
                                callback.onResult(false, UPLOAD_FAILURE_LOCAL_CODE, "上传失败，请检查网络", newServerPath);
                            }
                            MYLog.e(mTag, "async-上传失败" + clientException.getLocalizedMessage());
                        }

                        if (serviceException != null) {
                            if (callback != null) {
                                callback.onResult(false, UPLOAD_FAILURE_SERVER_CODE, "上传失败，请稍后再试", newServerPath);
                            }
                            MYLog.e(mTag, "Uploader-OSS-ErrorCode - " + serviceException.getErrorCode());
                            MYLog.e(mTag, "Uploader-OSS-RequestId - " + serviceException.getRequestId());
                            MYLog.e(mTag, "Uploader-OSS-HostId - " + serviceException.getHostId());
                            MYLog.e(mTag, "RawMessage - " + serviceException.getRawMessage());
                        }
                        removeTaskList(taskid);
                    }
                });
                // Same registration and blocking wait as in putFile.
                addTaskList(task, taskid);
                task.waitUntilFinished();

            } else {
                if (callback != null) {
                    callback.onResult(false, UPLOAD_FAILURE_INIT_CODE, "上传失败，请重新启动应用", newServerPath);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onResult(false, UPLOAD_FAILURE_LOCAL_CODE, "上传失败，请稍后再试", "");
            }
        }
    }


    /**
     * 【任务列表】
     */
    public static class OSSTaskBean {
        /**
         * Pairs an SDK task with the caller's id so that cancel and removeTaskList can find it.
         */
        public OSSAsyncTask mTask;
        public String taskID;

        public OSSTaskBean(OSSAsyncTask task, String id) {
            mTask = task;
            taskID = id;
        }
    }


    /**
     * 任务添加
     */
    private void addTaskList(OSSAsyncTask task, String taskID) {
        // Empty ids and null tasks are not recorded.
        if (!TextUtils.isEmpty(taskID) && task != null) {
            taskList.add(new OSSTaskBean(task, taskID));
        }
    }

    /**
     * 任务移除
     */
    private static void removeTaskList(String taskID) {
        if (!TextUtils.isEmpty(taskID)) {
            // Removes only the first entry with this id; if an id was added twice, later entries
            // stay.
            for (int i = 0; i < taskList.size(); i++) {
                if (taskList.get(i).taskID.equals(taskID)) {
                    taskList.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * 任务取消上传
     */
    public static void cancel(String taskID) {
        if (!TextUtils.isEmpty(taskID)) {
            // An unknown or empty id does nothing.
            for (int i = 0; i < taskList.size(); i++) {
                OSSTaskBean bean = taskList.get(i);
                if (bean.taskID.equals(taskID)) {
                    // Cancel first, then unregister; removeTaskList returns without change when
                    // the id is already gone, so it doesn't matter whether the failure callback
                    // removed it first.
                    bean.mTask.cancel();
                    removeTaskList(taskID);
                    MYLog.i(mTag, " 上传取消了（" + taskID + "）上传任务");
                    return;
                }
            }
        }
    }

    /**
     * 从阿里服务器 异步下载文件
     */
    public void asyncGetFile(String objectKey, String localPath) {
        GetObjectRequest get = new GetObjectRequest(BUCKETNAME, objectKey);
        // With no client the request is never sent, and nothing is reported.
        if (mOSS != null) {
            mOSS.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {

                @Override
                public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                    // 请求成功
                    Log.d("OSS：Content-Length", "" + result.getContentLength());
                    // The content is read to the end and discarded; nothing is written to
                    // localPath.
                    InputStream inputStream = result.getObjectContent();
                    byte[] buffer = new byte[2048];
                    try {
                        // 只读取数据，不保存
                        while (inputStream.read(buffer) != -1) {
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 客户端异常，如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务端异常
                        Log.e("OSS-ErrorCode", serviceException.getErrorCode());
                        Log.e("OSS-RequestId", serviceException.getRequestId());
                        Log.e("OSS-HostId", serviceException.getHostId());
                        Log.e("OSS-RawMessage", serviceException.getRawMessage());
                    }
                }
            });
        }
    }

    /**
     * 从OSS服务器删除文件
     */
    public void deleteFile(String objectKey, final UploadCallback callback) {
        // 创建删除请求
        DeleteObjectRequest delete = new DeleteObjectRequest(BUCKETNAME, objectKey);
        // 异步删除
        if (mOSS != null) {

            // The outcome is only logged; nothing is reported to the caller.
            mOSS.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
                @Override
                public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                    // 删除成功
                    Log.d("asyncCopyAndDelObject", "success!");
                }

                @Override
                public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 删除错误
                    if (clientException != null) {
                        // 客户端异常，如网络异常等
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务端异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });
        }
    }


    /**
     * 阿里云上传回调
     */
    public interface UploadCallback {
        /**
         * 上传结果
         *
         * @param isSuccess 是否上传成功
         */
        void onResult(boolean isSuccess, int code, String msg, String url);

        /**
         * 进度变化
         */
        void onProgress(double rate, long currentSize, long totalSize, String newServerPath);

    }


}
