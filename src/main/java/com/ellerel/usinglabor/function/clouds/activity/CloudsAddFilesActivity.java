/*
 * Edits an existing cloud-file record. It loads the detail by id and lists the editable items,
 * which the adapter writes back into in place. On save it checks the required fields and collects
 * the remark images, uploading only those that are local. It then sends the whole record to
 * cloudsFileAdd, posts CLOUDS_FILE_CHANGE_CHANGE and closes. The upload callback keeps the mapping
 * from compressed to original names, so each uploaded server path can be matched back to its local
 * path in the original order.
 */
package com.ellerel.usinglabor.function.clouds.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileItemBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.clouds.adapter.CloudsFilesItemAddAdapter;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 修改云盘资料：按表单逐项编辑（CloudsFilesItemAddAdapter 直接写回各项），
 * 备注项的本地图片先上传，再以 /lib/file-info/addOrUpdate 保存。
 */
public class CloudsAddFilesActivity extends BaseActivity {
    /**
     * Comes from start; it is 0 if the extra is missing.
     */
    private long fileInfoId;
    /**
     * Null until the detail request succeeds. save does nothing while it is null.
     */
    private CloudsFileDetailBean detail;
    /**
     * Shared with the adapter, which edits these items directly; it is cleared and refilled when
     * the detail arrives.
     */
    private final List<CloudsFileItemBean.ItemBean> itemList = new ArrayList<>();
    private CloudsFilesItemAddAdapter adapter;

    public static void start(Context context, long fileInfoId) {
        Intent intent = new Intent(context, CloudsAddFilesActivity.class);
        intent.putExtra("fileInfoId", fileInfoId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        fileInfoId = intent.getLongExtra("fileInfoId", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("修改资料", true, true);
        appendRightButton("保存", v -> save());
        RecyclerView contentRv = findViewById(R.id.content_rv);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CloudsFilesItemAddAdapter(itemList);
        contentRv.setAdapter(adapter);
        WatermarkHelper.cloudsFileDetail(this, fileInfoId, (success, msg, data) -> {
            if (success && data != null) {
                detail = data;
                itemList.clear();
                // Passing true asks for the editable form of the item list; the details screen
                // passes false.
                itemList.addAll(data.getShowList(true));
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void save() {
        if (detail == null) {
            return;
        }
        for (CloudsFileItemBean.ItemBean item : itemList) {
            // The remark item is exempt from the required check; its text and images are handled
            // separately below.
            if (item.required && !item.isRemark() && TextUtils.isEmpty(item.defaultValue)) {
                ToastUtil.shortToast("请填写" + item.label);
                return;
            }
        }
        CloudsFileItemBean.ItemBean remark = CloudsFileItemBean.ItemBean.getRemark(itemList);
        List<String> images = new ArrayList<>();
        if (remark != null) {
            for (String s : remark.getImages()) {
                // Skips the adapter's "add" placeholder entry and empty strings, so only real
                // images are counted.
                if (!ImagePickAdapter.add.equals(s) && !TextUtils.isEmpty(s)) {
                    images.add(s);
                }
            }
        }
        List<YFile> files = new ArrayList<>();
        for (String s : images) {
            // Entries starting with "http" are treated as already on the server and are kept
            // without upload. For example, with one such entry and one local file path, only the
            // local file is uploaded.
            if (!s.startsWith("http")) {
                files.add(new YFile(s));
            }
        }
        if (files.isEmpty()) {
            // With nothing local, the image list is submitted unchanged and no upload takes place.
            submit(images, null);
            return;
        }
        MYHttp.uploadFile(this, files, MYHttp.UPLAOD_PROJECT, true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
            // Stays null unless compressFileMapping runs before the result arrives. In that case
            // pathOf finds no match and returns the local path.
            private Map<String, String> mapping;

            @Override
            public void compressFileMapping(Map<String, String> map) {
                super.compressFileMapping(map);
                this.mapping = map;
            }

            @Override
            public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                super.onResultOk(bean);
                // When data is null, submit receives no result and sends local paths as they are.
                submit(images, bean.data == null ? null : new UploadResult(bean.data, mapping));
            }

            @Override
            public void onResultError(BaseBean2<List<UploadBean>> bean) {
                super.onResultError(bean);
                // On failure nothing is submitted and the screen stays open for another try.
                ToastUtil.shortToast("图片上传失败，请稍后重试。" + bean.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                ToastUtil.shortToast("图片上传失败，请稍后重试");
            }
        });
    }

    /**
     * 上传结果：服务器路径按本地路径对应回去
     */
    private static class UploadResult {
        final List<UploadBean> list;
        final Map<String, String> mapping;

        UploadResult(List<UploadBean> list, Map<String, String> mapping) {
            this.list = list;
            this.mapping = mapping;
        }

        /**
         * Goes through the uploaded files in order and looks up the original name of each via its
         * server fileName. The first original that the local path ends with gives the server path.
         * For example, with mapping {"c1.jpg" → "b.jpg"}, the local path "/sdcard/b.jpg" returns
         * the path of the file uploaded as c1.jpg. If nothing matches, the local path is returned
         * unchanged.
         */
        String pathOf(String local) {
            for (UploadBean bean : list) {
                String origin = mapping != null ? mapping.get(bean.fileName) : null;
                if (origin != null && local.endsWith(origin)) {
                    return bean.path;
                }
            }
            return local;
        }
    }

    private void submit(List<String> images, UploadResult uploaded) {
        List<String> attachmentList = new ArrayList<>();
        for (String s : images) {
            // Keeps the order of the remark images; remote entries and unmatched local ones pass
            // through as they are.
            attachmentList.add(uploaded == null || s.startsWith("http") ? s : uploaded.pathOf(s));
        }
        CloudsFileItemBean.ItemBean remark = CloudsFileItemBean.ItemBean.getRemark(itemList);
        WatermarkHelper.cloudsFileAdd(this, HttpMap.getMap(map -> {
            map.put("fileInfoId", fileInfoId);
            map.put("folderId", detail.folderId);
            map.put("projectId", detail.projectId);
            map.put("relationId", detail.relationId);
            map.put("relationType", detail.relationType);
            map.put("displayDate", detail.displayDate);
            // The edited remark text is used when a remark item exists; otherwise the loaded
            // remark is sent back.
            map.put("remark", remark != null ? remark.defaultValue : detail.remark);
            map.put("attachmentList", attachmentList);
            // The relation fields are taken from the loaded detail's relationJsonList, converted
            // by ItemBean.toMap and sent as one JSON string.
            map.put("relationJsonData", GsonUtils.toJson(CloudsFileItemBean.ItemBean.toMap(detail.relationJsonList)));
        }), (success, msg, data) -> {
            ToastUtil.shortToast(msg);
            if (success) {
                // CloudsFilesDetailsActivity listens for this code and reloads its detail.
                EventBusUtils.post(new EventMessage<>(EventMessage.CLOUDS_FILE_CHANGE_CHANGE));
                finish();
            }
        });
    }
}
