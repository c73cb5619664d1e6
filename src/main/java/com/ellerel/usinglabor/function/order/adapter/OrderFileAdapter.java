/*
 * Shows a list of file URLs, each row with its position, the file name taken from the last path
 * segment, and an action button. A file of that name already in Constants.CLOUDS_DATA_DIR gets an
 * open label, otherwise a download label. Tapping opens the local copy through FileUtils or
 * downloads it with MYHttp after a storage permission check. A successful download rebinds every
 * row, so the label switches to open. setmActivity must be called before any download, because
 * both the permission check and MYHttp use mActivity.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;

import java.io.File;

public class OrderFileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Set through setmActivity; stays null until then.
     */
    private Activity mActivity;

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public OrderFileAdapter() {
        super(R.layout.item_order_file);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // indexOf returns the first match, so duplicate URLs show the same number; the first item
        // shows "1、".
        holder.setText(R.id.tvIndex, mData.indexOf(item) + 1 + "、");
        // For "a/b/report.pdf" the last part is "report.pdf", which is used both as the display
        // name and as the local file name.
        String[] parts = item.split("/");
        holder.setText(R.id.tvFileNAme, parts[parts.length - 1]);

        // The local path depends only on the file name, so two URLs ending in the same name share
        // one local file.
        final File file = new File(Constants.CLOUDS_DATA_DIR, parts[parts.length - 1]);

        if (file.exists()) {
            holder.setText(R.id.tvOperation, "打开");
        } else {
            holder.setText(R.id.tvOperation, "下载");
        }

        holder.getView(R.id.tvOperation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAg", "===ivClose==" + file.exists());
                // Existence is checked again at tap time, so a file that appeared after binding is
                // opened rather than downloaded.
                if (file.exists()) {
                    File file = new File(Constants.CLOUDS_DATA_DIR, parts[parts.length - 1]);
                    FileUtils.openFile(mContext, file.getPath());
                } else {
                    download(item, parts[parts.length - 1]);
                }
            }
        });
    }

    private void download(String url, String fileName) {
        // The URL check and the download run inside the permission callback, so nothing starts
        // until the permission result returns.
        PermissionUtils.checkStorage(mActivity, (isAllGranted, grantedList, deniedList) -> {
            if (!TextUtils.isEmpty(url)) {
                MYHttp.download(mActivity, url, Constants.CLOUDS_DATA_DIR, fileName, new CallBack<String>() {
                    @Override
                    public void onResultOk(String path) {
                        super.onResultOk(path);
                        // An empty path shows no toast and leaves the rows unchanged.
                        if (!TextUtils.isEmpty(path)) {
                            ToastUtil.shortToast("下载成功，请在文件管理器查找\n[" + path + "]");
                            // Rebinding runs the exists check again, which switches this row's
                            // label to open.
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNull() {
                        super.onNull();
                        ToastUtil.shortToast("下载失败，请稍后再试");
                    }
                });
            } else {
                ToastUtil.shortToast("下载地址空");
            }
        });
    }
}
