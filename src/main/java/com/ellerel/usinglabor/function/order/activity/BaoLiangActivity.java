/*
 * Lets a worker report produced amounts for the orders under one project work process, with photo
 * attachments and a remark for each order. initData loads the orders through blListWp into the
 * adapter. The confirm button runs checkEnclosure, which uploads local attachments and swaps them
 * for server addresses through syncEnclosure; blBatchReport then sends each order with a positive
 * amount and reloads the list on success. The item field links showDialogCamera to
 * onActivityResult.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.clouds.BottomChooseDialog;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;
import com.ellerel.usinglabor.function.order.adapter.BaoLiangAdapter;
import com.ellerel.usinglabor.function.order.bean.BaoLiangBean;
import com.ellerel.usinglabor.function.order.bean.ReportParamBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaoLiangActivity extends BaseActivity {

    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.tvSure)
    TextView tvSure;

    /**
     * Set from the intent extras, with both ids defaulting to 0; both ids go with every list and
     * report request.
     */
    private long projectId, workProcessId;
    private String title;

    /**
     * Replaced wholesale by each blListWp response. syncEnclosure searches this list, while
     * checkEnclosure and blBatchReport read the adapter's list.
     */
    List<BaoLiangBean> data = new ArrayList<>();
    private BaoLiangAdapter adapter;
    /**
     * Reused across reports: it is cleared before each rebuild, on a parse failure, and after both
     * a success and an error response.
     */
    private List<ReportParamBean> reportProductionInfoList = new ArrayList<>();



    @Override
    protected int getLayoutId() {
        return R.layout.activity_bao_liang;
    }

    public static void start(Context context, long projectId, long workProcessId, String title) {
        Intent intent = new Intent(context, BaoLiangActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("workProcessId", workProcessId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    protected void init() {
        initHeader(title, true, true);
        // The header's right-hand text opens the reporting rules dialog.
        setRightTv("报量说明", ContextCompat.getColor(context, R.color.alivc_blue), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBaoLiangDialog();
            }
        });
        initData();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        projectId = intent.getLongExtra("projectId", 0);
        workProcessId = intent.getLongExtra("workProcessId", 0);
        title = intent.getStringExtra("title");
    }

    private void initData() {
        initAdapter();
        blListWp();

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report is sent only when checkEnclosure calls back true. That happens after
                // an upload reaches onResultOk, or straight away when nothing needs uploading. The
                // onNull path only shows a toast.
                checkEnclosure(new DialogUtils.BoolenCallBack() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            blBatchReport();
                        }

                    }
                });
            }
        });
    }

    private void initAdapter() {
        adapter = new BaoLiangAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item through the activity's field, because the listener's own adapter
                // parameter hides it.
                BaoLiangBean bean = BaoLiangActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.llFile:  //查看图片
                        PhotoActivity.startActivityForResult(BaoLiangActivity.this, bean.enclosureList);
                        break;

                    case R.id.tvBlRecord:
                    case R.id.iv:
                        // Both tvBlRecord and iv open the report history for this order's id.
                        BaoLiangRecordActivity.start(BaoLiangActivity.this, bean.orderId);
                        break;

                    case R.id.ivToRemark:
                        // Stores the order before the picker opens, so the camera result in
                        // onActivityResult can attach to it.
                        showDialogCamera(bean);
                        break;
                }
            }
        });

    }


    /**
     * 报量规则
     */
    private void showBaoLiangDialog() {
        // The dialog spans the full screen width, is centered, and is closed by its close icon.
        Dialog dialog = new Dialog(this, R.style.dialog_default_style);
        dialog.setContentView(R.layout.dialog_file_detail);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置宽度为整个屏幕宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dialog.dismiss());
        dialog.show();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The camera result's photo path goes onto the order saved by the last
            // showDialogCamera call, so that order must be set first.
            if (requestCode == BottomChooseDialog.REQUEST_CAMERA && data != null) { //相机拍照返回
                try {
                    // If no order was stored or its attachment list is missing, the exception is
                    // caught and printed, and the photo is dropped.
                    String path = data.getStringExtra("path");
                    item.enclosureList.add(path);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private BaoLiangBean item;

    public void showDialogCamera(BaoLiangBean bean) {
        // Remembered until the next call, so the camera result is added to the order tapped most
        // recently.
        item = bean;
        BottomChooseDialog dialog = new BottomChooseDialog(this);
        // Allows only as many new files as keep the order at six; for example, three existing
        // entries give a maximum of 3.
        dialog.setMax(6 - bean.enclosureList.size());  //最多6张文件
        dialog.setBaoLiangAdapter(adapter);
        dialog.setBaoLiangRv(rvContent);
        dialog.setBaoLiangBean(bean);
        dialog.show();
    }

    /**
     * Loads the orders for this project and process. A non-null response replaces data and the
     * adapter contents, and an error shows the server message.
     */
    private void blListWp() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("workProcessId", workProcessId);
        MYHttp.blListWp(this, map, new CallBack<BaseBean2<List<BaoLiangBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<BaoLiangBean>> bean) {
                super.onResultOk(bean);
                if (bean != null) {
                    data = bean.data;
                    adapter.replaceData(data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<BaoLiangBean>> bean) {
                super.onResultError(bean);
                ToastUtil.shortToast(bean.msg);
            }
        });
    }


    /**
     * 检验附件
     */
    private void checkEnclosure(final DialogUtils.BoolenCallBack callBack) {
        // Collects only local paths. Empty entries, http addresses and the "add" placeholder are
        // skipped, so attachments uploaded earlier are not sent again.
        List<YFile> files = new ArrayList<>();

        for (BaoLiangBean item : adapter.getData()) {
            if (item.enclosureList != null) {
                for (String enclosure : item.enclosureList) {
                    if (!TextUtils.isEmpty(enclosure) && !enclosure.startsWith("http")) {
                        //如果本地路径不是add,就添加进上传列表
                        if (!"add".equals(enclosure)) {
                            files.add(new YFile(enclosure));
                        }
                    }
                }
            }
        }

        if (files.size() > 0) {
            MYHttp.uploadFile(this, files, "WORK_TASK", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                // Keyed by the uploaded file name, with the local path as the value, as its use in
                // onResultOk shows. Without it, no attachment is swapped, but the report still
                // goes ahead.
                private Map<String, String> mapping;

                @Override
                public void compressFileMapping(Map<String, String> mapping) {
                    super.compressFileMapping(mapping);
                    this.mapping = mapping;
                }

                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> resource) {
                    super.onResultOk(resource);
                    if (mapping != null) {  //图片压缩，更新操作时会返回映射关系
                        if (resource.data != null && resource.data.size() > 0) {
                            for (UploadBean bean : resource.data) {
                                syncEnclosure(mapping.get(bean.fileName), bean.path, bean.url);
                            }
                        }
                    }
                    // Called even when mapping is null or the response holds no files, so the
                    // report proceeds with whatever the enclosures lists already hold.
                    callBack.onResult(true);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("附件上传失败，请重试");
                }
            });
        } else {
            callBack.onResult(true);    //没有操作附件，默认认为返回true
        }
    }


    /**
     * 将本地文件路径换成服务器文件地址
     */
    private void syncEnclosure(String localPath, String serverPath, String serverUrl) {
        // Returns without changes when any of the three values is empty; serverPath is used only
        // in this check.
        if (TextUtils.isEmpty(localPath) || TextUtils.isEmpty(serverPath) || TextUtils.isEmpty(serverUrl))
            return;

        // Stops at the first local entry whose text contains localPath, which is a substring
        // match. That entry is removed from enclosureList and serverUrl is appended to enclosures,
        // the list that blBatchReport sends. For example, enclosureList [/img/a.jpg] with
        // localPath /img/a.jpg ends empty, and enclosures gains the URL.
        for (BaoLiangBean item : data) {
            if (item.enclosureList != null) {
                for (int i = 0; i < item.enclosureList.size(); i++) {
                    if (!TextUtils.isEmpty(item.enclosureList.get(i)) && !item.enclosureList.get(i).startsWith("http")) {
                        if (item.enclosureList.get(i).contains(localPath)) {
                            item.enclosureList.remove(i);
                            //将服务器地址添加进我们的list
                            item.enclosures.add(serverUrl);
                            return;
                        }
                    }
                }
            }
        }
    }


    /**
     * 批量提交报量
     */
    private void blBatchReport() {
        if (null != adapter.getData()) {
            reportProductionInfoList.clear();
            for (BaoLiangBean bean : adapter.getData()) {
                // Only orders with a positive amount are reported; a value that is not a number
                // stops the report with a prompt.
                double production;
                try {
                    // An empty amount counts as 0. For example, "12.5" is reported, "0" and "" are
                    // skipped, and "abc" clears the list and stops the whole report with a prompt.
                    production = TextUtils.isEmpty(bean.production) ? 0 : Double.parseDouble(bean.production);
                } catch (NumberFormatException e) {
                    reportProductionInfoList.clear();
                    ToastUtil.shortToast("请报量");
                    return;
                }
                if (production > 0) {
                    ReportParamBean paramBean = new ReportParamBean();
                    paramBean.projectOrderId = bean.orderId;
                    // The original text is sent, not the parsed number.
                    paramBean.productionValue = bean.production;
                    paramBean.enclosureList = bean.enclosures;
                    paramBean.remark = bean.remark;
                    reportProductionInfoList.add(paramBean);
                }
            }
            // At least one positive amount is needed before any request is made.
            if (reportProductionInfoList.size() == 0) {
                ToastUtil.shortToast("请报量");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("projectId", projectId);
            map.put("workProcessId", workProcessId);
            map.put("reportProductionInfoList", reportProductionInfoList);

            MYHttp.blBatchReport(BaoLiangActivity.this, map, new CallBack<BaseBean2<Object>>() {
                @Override
                public void onResultOk(BaseBean2<Object> bean) {
                    super.onResultOk(bean);
                    // A successful report reloads the orders from the server, so the adapter shows
                    // the new state.
                    reportProductionInfoList.clear();
                    blListWp();

                }

                @Override
                public void onResultError(BaseBean2<Object> bean) {
                    super.onResultError(bean);
                    reportProductionInfoList.clear();
                    // An error keeps the current entries on screen and shows the server message.
                    ToastUtil.shortToast(bean.msg);
                }
            });
        }

    }

}
