/*
 * Uploads the local attachments in a list and swaps each uploaded item's path for its remote
 * address. checkEnclosure picks out items whose path is non-empty and does not start with http,
 * then sends them in one MYHttp.uploadFile request. After the response, syncFileList updates the
 * matching items, and checkEnclosure calls itself again until no local items remain. The static
 * uploadLimit caps how many rounds this may take.
 */
package com.ellerel.usinglabor.common.api;

import android.app.Activity;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileHelper {

    /**
     * Shared by every call, and reset to 3 whenever a sequence succeeds or fails. Starting at 3,
     * rounds upload at 3, 2, 1 and 0, so a sequence makes at most four uploads; at -1 it stops
     * with a failure toast.
     */
    public static int uploadLimit = 3;

    public interface UploadFile {
        String getPath();

        void replace(String apiUrl, String url);
    }

    public static class SimpleUploadFile implements UploadFile {
        public String localPath;//本地文件路径
        public String url;//上传路径
        public String apiUrl;//接口对接路径

        public SimpleUploadFile(String localPath) {
            this.localPath = localPath;
        }

        @Override
        public String getPath() {
            // Once replace has set a url, the item reports that remote address instead, so later
            // rounds no longer treat it as local.
            return !TextUtils.isEmpty(url) ? url : localPath;
        }

        @Override
        public void replace(String apiUrl, String url) {
            this.apiUrl = apiUrl;
            this.url = url;
        }
    }


    public static void checkEnclosure(Activity activity, List<? extends UploadFile> uploadFileList, String fileUsageType, DialogUtils.BoolenCallBack callBack) {
        List<YFile> fileList = new ArrayList<>();
        for (UploadFile item : uploadFileList) {
            // Any path starting with http counts as already uploaded.
            if (!TextUtils.isEmpty(item.getPath()) && !item.getPath().startsWith("http")) {//本地文件
                fileList.add(new YFile(item.getPath()));
            }
        }
        if (uploadLimit < 0) {
            uploadLimit = 3;
            ToastUtil.shortToast("附件上传失败，请稍后重试");
        } else if (fileList.size() > 0) {
            MYHttp.uploadFile(activity, fileList, fileUsageType, true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                // Keys are the file names the server returns, values the local paths used to find
                // the matching items.
                private Map<String, String> mapping;

                @Override
                public void compressFileMapping(Map<String, String> map) {
                    super.compressFileMapping(map);
                    mapping = map;
                }

                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> data) {
                    super.onResultOk(data);
                    // Without a mapping no item is updated, yet the round still counts against
                    // uploadLimit.
                    if (mapping != null) {
                        if (data.data != null && data.data.size() > 0) {
                            for (UploadBean item : data.data) {
                                syncFileList(uploadFileList, mapping.get(item.fileName), item.path, item.url);
                            }
                        }
                    }
                    uploadLimit--;
                    // Re-runs the scan; if items are still local, another upload follows until the
                    // limit runs out.
                    checkEnclosure(activity, uploadFileList, fileUsageType, callBack);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    uploadLimit = 3;
                    ToastUtil.shortToast("附件上传失败，请重试");
                }
            });
        } else {
            uploadLimit = 3;
            // Reached only when no local paths remain, so true means every attachment has a remote
            // address.
            callBack.onResult(true);
        }
    }

    private static void syncFileList(List<? extends UploadFile> uploadFileList, String localPath, String apiUrl, String url) {
        if (!TextUtils.isEmpty(localPath) && !TextUtils.isEmpty(apiUrl) && !TextUtils.isEmpty(url)) {
            for (UploadFile item : uploadFileList) {
                if (item != null && !TextUtils.isEmpty(item.getPath()) && !item.getPath().startsWith("http")) {
                    // Matching uses contains rather than equality, and break keeps one upload
                    // result from replacing several items.
                    if (item.getPath().contains(localPath)) {//只替换第一个匹配的本地文件
                        item.replace(apiUrl, url);
                        break;
                    }
                }
            }
        }
    }


}
