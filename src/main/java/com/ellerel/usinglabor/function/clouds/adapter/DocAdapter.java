/*
 * Lists cloud documents with name and creation time, plus a per-row action that either opens a
 * local copy or downloads the file. With setFromOrder(true), rows become selectable: the checkbox
 * or a row tap toggles the bean's selected flag, and the action is hidden. Otherwise a row tap
 * goes to the listener held by the overridden setOnItemClickListener, which convert calls itself.
 * Downloads save into CLOUDS_DATA_DIR under the file name, the same path the open action reads.
 */
package com.ellerel.usinglabor.function.clouds.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.clouds.bean.DocBean;

import java.io.File;

public class DocAdapter extends BaseQuickAdapter<DocBean, BaseViewHolder> {
    /**
     * This listener is stored here instead of being handed to the base adapter; convert calls it
     * from the row click.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;
    /**
     * Set it before rows bind, because convert and its click handlers read it.
     */
    private boolean isFromOrder = false;

    public DocAdapter() {
        super(R.layout.item_doc);
    }

    public void setFromOrder(boolean isFromOrder) {
        this.isFromOrder = isFromOrder;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DocBean item) {
        helper.setText(R.id.tv_doc_name, item.getFileName()).setText(R.id.tv_doc_time,
                item.getCreateTime());
        // The separator shows on every row but the first. indexOf matches by equals, so equal
        // beans resolve to the first match.
        helper.setGone(R.id.vLine,mData.indexOf(item)>0);
        CheckBox checkBox = helper.getView(R.id.rb_select);
        checkBox.setChecked(item.isSelected());

        if (isFromOrder) {
            checkBox.setVisibility(View.VISIBLE);
            helper.setGone(R.id.tvOperation, false);
        }
        // The checkbox toggles itself on tap, and this listener copies the new state into the bean
        // so it survives rebinding.
        checkBox.setOnClickListener(v -> {
            item.setSelected(checkBox.isChecked());
        });
        // isExits chooses the label: open for files already present, download otherwise. After a
        // successful download the list is rebound, so the label is recomputed.
        if (item.isExits()) {
            helper.setText(R.id.tvOperation, "打开");
        } else {
            helper.setText(R.id.tvOperation, "下载");
        }
        helper.itemView.setOnClickListener(v -> {
            if (isFromOrder) {
                // The bean and the checkbox are flipped together, so a selected doc becomes
                // unselected in both.
                boolean newSelect = !item.isSelected();
                item.setSelected(newSelect);
                checkBox.setChecked(newSelect);
            } else {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, helper.itemView, mData.indexOf(item));
                }
            }

        });

        helper.getView(R.id.tvOperation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isExits()) {
                    // The file is read from CLOUDS_DATA_DIR plus the file name, the same place
                    // download saves to.
                    File file = new File(Constants.CLOUDS_DATA_DIR, item.getFileName());
                    FileUtils.openFile(mContext, file.getPath());
                } else {
                    download(item.getAttachment(), item.getFileName());
                }
            }

        });
    }


    /**
     * 下载
     *
     * @param attachment 下载地址
     * @param fileName   文件名
     */
    private void download(String attachment, String fileName) {
        PermissionUtils.checkStorage(mContext, (isOk, denyArray, permanentDeniedArray) -> {
            // An empty attachment URL only shows a toast. Otherwise the file is fetched into
            // CLOUDS_DATA_DIR under fileName.
            if (!TextUtils.isEmpty(attachment)) {
                MYHttp.download(mContext, attachment, Constants.CLOUDS_DATA_DIR, fileName, new CallBack<String>() {
                    @Override
                    public void onResultOk(String result) {
                        super.onResultOk(result);
                        // A non-empty result is shown as the saved location and triggers a full
                        // rebind. An empty result does nothing, and onNull reports failure.
                        if (!TextUtils.isEmpty(result)) {
                            ToastUtil.shortToast("下载成功，请在文件管理器查找" + "\n[" + result + "]");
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
