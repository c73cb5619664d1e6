/*
 * Binds one row per piece-order bid. It fills the title, item count, address, project, worker name
 * and period. It shows the flag, with a smaller top margin, only for bid status 1, and sets the
 * status label through setStatus. Taps go to the apply screen according to the same status.
 */
package com.ellerel.usinglabor.function.subprj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.subprj.activity.SubpackageApplyActivity;

import java.util.List;

public class MySubpackageAdapter extends MYBaseQuickAdapter<SubpackageBean, BaseViewHolder> {
    public MySubpackageAdapter(List<SubpackageBean> data) {
        super(R.layout.item_my_subpackage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubpackageBean item) {
        // The flag is visible only when bidStatus is 1.
        helper
                .setGone(R.id.flag_tv, item.bidStatus==1)
                .setText(R.id.name_tv, item.title)
                .setText(R.id.total_tv, "共" +(item.itemList != null ? item.itemList.size(): 0)  + "项")
                .setText(R.id.address_tv, item.getAddress())
                .setText(R.id.prj_name_tv, item.projectName)
                .setText(R.id.user_name_tv, item.realName)
                .setText(R.id.duration_tv, item.getTilte());

        // The top margin of title_ll is dp_8 when the flag is shown (status 1) and dp_13
        // otherwise.
        ViewUtils.setViewMargins(helper.getView(R.id.title_ll),0,
                item.bidStatus==1?ConstantsColor.dp_8:ConstantsColor.dp_13,0,0);

        // The label is set on every bind, so a recycled row gets new text and color from setStatus
        // for statuses 0 to 2.
        TextView statusTv = helper.getView(R.id.staus_tv);
        setStatus(statusTv, item.bidStatus);
        // 图片
        ImageLoadUtils.loadHead(mContext, item.avatar, (ImageView) helper.getView(R.id.head_iv));
        helper.itemView.setOnClickListener(v -> {
            // Status 1 and 0 pass the apply id with different modes, MODE_SIGN and MODE_CANCEL_BID;
            // status 2 opens by order only. Other values ignore the tap.
            switch (item.bidStatus){
                case 1:
                    SubpackageApplyActivity.start(mContext, item.projectPieceOrderId, item.projectPieceOrderApplyId,SubpackageApplyActivity.MODE_SIGN);
                    break;
                case 0:
                    SubpackageApplyActivity.start(mContext, item.projectPieceOrderId, item.projectPieceOrderApplyId,SubpackageApplyActivity.MODE_CANCEL_BID);
                    break;
                case 2:
                    SubpackageApplyActivity.start(mContext, item.projectPieceOrderId);
                    break;
            }

        });
    }

    /**
     * 设置不同的标签样式
     */
    private void setStatus(TextView textView, int status) {
        // Statuses 0, 1 and 2 each set both text and color; any other value clears the text but
        // leaves the color from this view's previous bind.
        switch (status) {
            case 0:
                textView.setText("竞标中");
                textView.setTextColor(ConstantsColor.yellow_color_4);
                break;
            case 1:
                textView.setText("待确认");
                textView.setTextColor(ConstantsColor.green_color_1);
                break;
            case 2:
                textView.setText("未中标");
                textView.setTextColor(ConstantsColor.hometab_n);
                break;
            default:
                textView.setText("");
                break;
        }
    }
}
