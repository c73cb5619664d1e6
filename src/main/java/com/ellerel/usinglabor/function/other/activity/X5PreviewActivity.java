/*
 * Previews a document given by URL and, outside preview mode, lets the user save or share a copy.
 * init passes the URL to X5PreviewView, whose onPreview callback supplies a local path. perview2
 * opens that path in TbsFileInterfaceImpl's reader inside the x5BrowsingEngine frame, and finish
 * closes the reader. The save row and the header share button each require a PermitHelper switch.
 * Both go through checkMoney's storage check, then copy the local file out of the temp cache into
 * a mode-specific or share directory.
 */
package com.ellerel.usinglabor.function.other.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.ui.X5PreviewView;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.vip.activity.VIPExportActivity;
import com.tencent.tbs.reader.TbsFileInterfaceImpl;

public class X5PreviewActivity extends BaseActivity implements View.OnClickListener, X5PreviewView.PreviewCallback {
    /**
     * MODE_PERVIEW only shows the document; any other mode adds the share button and the save row.
     * getShowTitle and getSaveDir switch on these strings, so mode must not be null.
     */
    public static final String MODE_PERVIEW = "perview";
    public static final String MODE_EXPORT = "Export";
    public static final String MODE_PAY = "Pay";

    public static void start(Context context, String urlPath, String mode) {
        start(context, urlPath, "", mode);
    }

    /**
     * An empty urlPath only shows a toast. Otherwise the activity is started from inside the
     * storage-permission callback.
     */
    public static void start(Context context, String urlPath, String title, String mode) {
        if (TextUtils.isEmpty(urlPath)) {
            ToastUtil.shortToast("预览地址为空，无法预览");
        } else {
            PermissionUtils.checkStorage(context, (isAllRight, shouldTip, neverRemind) -> {
                Intent intent = new Intent(context, X5PreviewActivity.class);
                intent.putExtra("urlPath", urlPath);
                intent.putExtra("title", title);
                intent.putExtra("mode", mode);
                context.startActivity(intent);
            });
        }
    }
    /**
     * Unlike start, this skips the storage check and passes no title. It sets checkMoney, so
     * initIntent also reads projectId, exportType and workDay.
     */
    public static void startMoney(Context context, String urlPath, String mode, long projectId, int exportType,String workDay) {
        if (TextUtils.isEmpty(urlPath)) {
            ToastUtil.shortToast("预览地址为空，无法预览");
        } else {
            Intent intent = new Intent(context, X5PreviewActivity.class);
            intent.putExtra("urlPath", urlPath);
            intent.putExtra("mode", mode);
            intent.putExtra("checkMoney", true);
            intent.putExtra("projectId", projectId);
            intent.putExtra("exportType", exportType);
            intent.putExtra("workDay",workDay);
            context.startActivity(intent);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_preview;
    }

    private String previewUrlPath;
    private String localPath, title, mode;
    private boolean checkMoney;
    private long projectId;
    private int exportType;
    private String workDay;

    @Override
    protected void initIntent(Intent intent) {
        previewUrlPath = intent.getStringExtra("urlPath");
        title = intent.getStringExtra("title");
        mode = intent.getStringExtra("mode");
        checkMoney = intent.getBooleanExtra("checkMoney", false);
        // Without checkMoney these fields keep 0, 0 and null.
        if (checkMoney) {
            projectId = intent.getLongExtra("projectId", 0L);
            exportType = intent.getIntExtra("exportType", 0);
            workDay = intent.getStringExtra("workDay");
        }
    }

    @BindView(R.id.x5pv)
    X5PreviewView x5pv;

    @BindView(R.id.x5_browsing_engine)
    FrameLayout x5BrowsingEngine;

    @BindView(R.id.save_ll)
    LinearLayout saveLl;

    @BindView(R.id.save_tv)
    TextView saveTv;

    private boolean isPerview() {
        return MODE_PERVIEW.equals(mode);
    }

    /**
     * A non-empty title wins. Otherwise MODE_PAY and MODE_EXPORT map to fixed titles, and
     * MODE_PERVIEW or an unknown mode gives an empty title.
     */
    private String getShowTitle() {
        String titleNew = "";
        if (!TextUtils.isEmpty(title)) {
            titleNew = title;
        } else {
            switch (mode) {
                case MODE_PAY:
                    titleNew = "查看凭证";
                    break;
                case MODE_EXPORT:
                    titleNew = "导出预览";
                    break;
                case MODE_PERVIEW:
                    break;
            }
        }
        return titleNew;
    }

    @Override
    protected void init() {
        initHeader(getShowTitle(), true);
        // The right header text is wired to this activity's onClick, which shares the file to
        // WeChat.
        if (!isPerview()) {
            setRightTv("分享到微信", false, this);
            saveLl.setVisibility(View.VISIBLE);
        } else {
            saveLl.setVisibility(View.GONE);
        }
        perview1();
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Closing the reader here covers back presses and any other exit that goes through finish.
     */
    @Override
    public void finish() {
        release();
        super.finish();
    }

    private void perview1() {
        x5pv.show(this, previewUrlPath, false, this);

    }

    @Override
    public void onPreview(boolean suc, String path) {
        // The path is kept for save, which copies it out of the temp cache.
        this.localPath = path;
        perview2(path);
    }

    private void perview2(String filePath) {
        MYLog.i(X5PreviewView.mTag, "perview2(X5PreviewActivity.java:271) 文档浏览引擎 打开文档（" + filePath + "）");
        String fileExt = X5PreviewView.getFileType(filePath);
        // For an extension the reader cannot open, a toast names that extension and nothing is
        // shown.
        if (!TbsFileInterfaceImpl.canOpenFileExt(fileExt)) {
            ToastUtil.shortToast("目前暂不支持[." + fileExt + "]文件预览");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("fileExt", fileExt);
        bundle.putString("tempPath", X5PreviewView.getTempPath());

        // The reader draws into x5BrowsingEngine and receives the file, its extension and
        // X5PreviewView's temp path through the bundle. Callback events are logged, and one with
        // id 7000 and typeId 1 closes the reader.
        int retInt = TbsFileInterfaceImpl.getInstance().openFileReader(this, bundle, (callBackId, response, data) -> {
            MYLog.i(X5PreviewView.mTag, "perview2(X5PreviewActivity.java:271) 文档浏览引擎 回调（" + callBackId + "）（" + response + "）（" + data + "）");
            if (7000 == callBackId && response instanceof Bundle) {
                int typeId = ((Bundle) response).getInt("typeId");
                if (1 == typeId) {
                    TbsFileInterfaceImpl.getInstance().closeFileReader();
                }
            }
        }, x5BrowsingEngine);

        // A non-zero result is only logged; the user sees no message.
        if (retInt != 0) {
            MYLog.i(X5PreviewView.mTag, "perview2(X5PreviewActivity.java:246)   openFileReader失败： " + retInt);
        }
    }

    private void release() {
        TbsFileInterfaceImpl.getInstance().closeFileReader();
    }

    @Override
    public void onClick(View v) {
        // Runs only when the export-sharewechat permit is enabled. save puts the copy in SHARE_DIR
        // and returns an empty string on failure, which shareWechatFile turns into a failure
        // toast.
        if (PermitHelper.exampleEnable("export-sharewechat")) {
            checkMoney(un -> {
                String newPath = save(Constants.SHARE_DIR);
                ShareDialogActivity.shareWechatFile(this, newPath);
            });
        }
    }

    /**
     * MODE_PERVIEW and unknown modes give an empty dir, which makes save return an empty string.
     */
    private String getSaveDir() {
        String dir = "";
        switch (mode) {
            case MODE_PAY:
                dir = Constants.PAY_DIR;
                break;
            case MODE_EXPORT:
                dir = Constants.EXPORT_DIR;
                break;
            case MODE_PERVIEW:
                break;
        }
        return dir;
    }

    @OnClick(R.id.save_ll)
    public void onViewClicked() {
        // Gated by the export-preview permit. An empty localPath, meaning no file arrived from the
        // preview, gives one toast and a failed copy gives another. On success a dialog shows the
        // new path with OUTER_ROOT_DIR stripped.
        if (PermitHelper.exampleEnable("export-preview")) {
            checkMoney(bool -> {
                if (TextUtils.isEmpty(localPath)) {
                    ToastUtil.shortToast("保存失败");
                } else {
                    String newPath = save(getSaveDir());
                    if (TextUtils.isEmpty(newPath)) {
                        ToastUtil.shortToast("导出失败");
                    } else {
                        DialogUtils.showTwoDialog(this, "",
                                "导出成功，请在文件管理器查找\n[" + newPath.replace(Constants.OUTER_ROOT_DIR, "") + "]", new String[]{"确定"}, true, null);
                    }
                }
            });
        }
    }

    /**
     * The target keeps the file's place under the temp cache: a localPath of TEMP_CACHE_PATH +
     * "/a.pdf" becomes dir + "/a.pdf". An empty dir or localPath, or a failed copy, yields an
     * empty string.
     */
    private String save(String dir) {
        String newPath = "";
        if (!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(localPath)) {
            newPath = localPath.replace(Constants.TEMP_CACHE_PATH, dir);
            if (!FileUtils.copyFile(localPath, newPath)) {
                newPath = "";
            }
        }
        return newPath;
    }

    /**
     * Runs the callback with true once PermissionUtils.checkStorage reports back; a null callback
     * is skipped.
     */
    private void checkMoney(DialogUtils.BoolenCallBack callBack) {
        PermissionUtils.checkStorage(this, (isAllRight, shouldTip, neverRemind) -> {
            if (callBack != null) {
                callBack.onResult(true);
            }
        });
    }

    private String orderId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stores whatever VIPExportActivity.parseResult derives from this result.
        orderId = VIPExportActivity.parseResult(requestCode, resultCode, data);
    }
}
