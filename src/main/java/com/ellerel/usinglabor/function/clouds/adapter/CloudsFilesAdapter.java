/*
 * Binds file records as a timeline of cards, with a date, content and remark lines that hide when
 * empty, a cover with an attachment count, and the operator's name. Each tap target leads
 * somewhere different. The edit button opens a two-entry popup that calls the item's own change or
 * delete. The cover opens the photo viewer with every attachment, and the operator row calls
 * item.callCreateUser. The card opens the detail screen only when formFlag is set.
 */
package com.ellerel.usinglabor.function.clouds.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.OperateMenuBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.clouds.activity.CloudsFilesDetailsActivity;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件列表
 */
public class CloudsFilesAdapter extends MYBaseQuickAdapter<CloudsFileDetailBean, BaseViewHolder> {

    /**
     * One list is shared by every row, and its labels double as the keys matched in the popup
     * callback. Renaming a label here means renaming its case in the switch as well.
     */
    List<OperateMenuBean> menuList;

    public CloudsFilesAdapter(List<CloudsFileDetailBean> data) {
        super(R.layout.item_clouds_files, data);
        this.menuList = new ArrayList<>();
        this.menuList.add(OperateMenuBean.newInstance("修改", true));
        this.menuList.add(OperateMenuBean.newInstance("删除", true));
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudsFileDetailBean item) {
        int position = helper.getAbsoluteAdapterPosition();
        CharSequence time = item.getContent();
        boolean hasFiles = item.attachmentList != null && !item.attachmentList.isEmpty();
        // The connector above the node is hidden on the first row and the one below on the last.
        // With three items, row 0 hides node_top and row 2 hides node_bottom, while a single item
        // hides both.
        helper.setVisible(R.id.node_top, position != 0)
                .setVisible(R.id.node_bottom, position != mData.size() - 1)
                .setText(R.id.time_tv, item.displayDate)
                .setOnClickListener(R.id.edit_tv, v -> {
                    if (this.mContext instanceof BaseActivity) {
                        // The popup is only built from a BaseActivity, so from any other context
                        // the edit tap does nothing.
                        DialogUtils.showPopupSetting((BaseActivity) this.mContext, helper.getView(R.id.edit_tv), ConstantsColor.dp_48, menuList, null, data -> {
                            if (data.enable) {
                                switch (data.optionName) {
                                    case "修改":
                                        item.change(mContext);
                                        break;
                                    case "删除":
                                        item.delete(mContext,null);
                                        break;
                                }
                            }
                            return false;
                        });
                    }
                })
                .setGone(R.id.edit_tv, item.isSelf())

                .setText(R.id.content_tv, time)
                .setGone(R.id.content_tv, !TextUtils.isEmpty(time))

                .setText(R.id.remark_tv, item.remark)
                .setGone(R.id.remark_tv, !TextUtils.isEmpty(item.remark))

                .setGone(R.id.cover_ll, hasFiles)
                .setOnClickListener(R.id.cover_ll, v -> PhotoActivity.start(mContext, item.attachmentList))

                .setText(R.id.user_name_tv, "操作人：" + item.getCreateUserName())
                .setOnClickListener(R.id.user_ll, v -> {
                    // The call only runs when the context is a BaseActivity, and the item receives
                    // that context cast to AppCompatActivity.
                    if (this.mContext instanceof BaseActivity) {
                        item.callCreateUser((AppCompatActivity) this.mContext);
                    }
                })

                .setOnClickListener(R.id.card_ll, v -> {
                    if (item.formFlag) {
                        CloudsFilesDetailsActivity.start(mContext, item.fileInfoId);
                    }
                });

        // Only the first attachment is loaded as the cover, with corner radius 5, while the label
        // reports the full count. For example, three attachments give 共3张.
        if (hasFiles) {
            ImageLoadUtils.loadCornersImage(mContext, item.attachmentList.get(0),
                    (ImageView) helper.getView(R.id.cover_iv), 5);
            helper.setText(R.id.cover_total_tv, "共" + item.attachmentList.size() + "张");
        }
    }
}
