/*
 * Read-only details screen for one cloud-file record. initData loads the detail by id, titles the
 * page with the folder name and lists the items in their non-editable form. When the record
 * belongs to the current user, an operate button offers modify or delete through the detail bean.
 * The screen listens on the event bus and calls initData again when CLOUDS_FILE_CHANGE_CHANGE
 * arrives, which the edit screen posts after a save.
 */
package com.ellerel.usinglabor.function.clouds.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileItemBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.clouds.adapter.CloudsFilesItemDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 云盘资料详情：表单各项只读显示；自己上传的可修改、删除。
 */
public class CloudsFilesDetailsActivity extends BaseActivity {

    private long fileInfoId;
    private CloudsFileDetailBean detail;
    private final List<CloudsFileItemBean.ItemBean> itemList = new ArrayList<>();
    private CloudsFilesItemDetailsAdapter adapter;

    public static void start(Context context, long fileInfoId) {
        Intent intent = new Intent(context, CloudsFilesDetailsActivity.class);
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
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("资料详情", true, true);
        RecyclerView contentRv = findViewById(R.id.content_rv);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CloudsFilesItemDetailsAdapter(itemList);
        contentRv.setAdapter(adapter);
        // The empty view is attached before the first load, so the list has a placeholder while
        // itemList is still empty.
        adapter.initEmptyView(this, contentRv);
        initData();
    }

    private void initData() {
        // Each call makes a new request and replaces the whole list, so it can run again after an
        // edit.
        WatermarkHelper.cloudsFileDetail(this, fileInfoId, (success, msg, data) -> {
            if (success && data != null) {
                detail = data;
                setHeader(data.folderName);
                itemList.clear();
                itemList.addAll(data.getShowList(false));
                adapter.notifyDataSetChanged();
                if (data.isSelf()) {
                    // Index 0 is "修改" (modify) and any other index is "删除" (delete), matching the
                    // order of the array.
                    setRightTv("操作", true, v -> DialogUtils.showBottomList(this, new String[]{"修改", "删除"}, position -> {
                        if (position == 0) {
                            detail.change(this);
                        } else {
                            detail.delete(this, ok -> {
                                // The screen closes only when the delete reports success.
                                if (ok) finish();
                            });
                        }
                    }));
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        //资料修改后刷新
        if (event.code == EventMessage.CLOUDS_FILE_CHANGE_CHANGE) {
            initData();
        }
    }
}
