/*
 * Lists sub-items with title, amount, final price and unit, plus a finish action. For an
 * unfinished item, finish opens a yes/no dialog. On yes it calls
 * SubpackageHelper.subpackageSubFinish with the item id and toasts the returned message whatever
 * the outcome. Only on success is the bean marked completed and its row rebound, which swaps the
 * finish button for the finished marker.
 */
package com.ellerel.usinglabor.function.subprj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SubpackageHelper;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageSubBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;

import java.util.List;

public class SubpackageSubStatusAdapter extends MYBaseQuickAdapter<SubpackageSubBean, BaseViewHolder> {

    public SubpackageSubStatusAdapter(List<SubpackageSubBean> list) {
        super(R.layout.item_subpackage_sub_status, list);
    }

    @Override
    protected void convert(BaseViewHolder h, SubpackageSubBean item) {
        final TextView titleTv = h.getView(R.id.title_tv);
        final TextView amountTv = h.getView(R.id.amount_tv);
        final TextView priceTv = h.getView(R.id.price_tv);
        titleTv.setText(item.title);
        amountTv.setText(item.getAmount());
        priceTv.setText(item.getPrice(true) + item.getUnit(true));

        final TextView finishTv = h.getView(R.id.finish_tv);
        final LinearLayout finishedLl = h.getView(R.id.finished_ll);
        // Every row shows its divider except the one at the last data index.
        h.setGone(R.id.line_v, mData.size() - 1 != h.getAdapterPosition());

        // The finish button and the finished marker are driven by the same flag, so exactly one of
        // them is visible.
        finishTv.setVisibility(item.completed ? View.GONE : View.VISIBLE);
        finishedLl.setVisibility(!item.completed ? View.GONE : View.VISIBLE);

        finishTv.setOnClickListener(v -> {
            if (!item.completed) {
                DialogUtils.showTwoDialog(mContext, "", "确定将该任务标记为完成吗？", new String[]{"否", "是"},
                        true, flag -> {
                    if (flag) {
                        SubpackageHelper.subpackageSubFinish(mContext, item.id, (flag1, message, o) -> {
                            ToastUtil.shortToast(message);
                            if (flag1) {
                                item.completed = true;
                                // The position is read when the result arrives, not at the click,
                                // so the row is refreshed wherever this holder sits by then.
                                notifyItemChanged(h.getAdapterPosition());
                            }
                        });
                    }
                });
            }
        });
    }
}
