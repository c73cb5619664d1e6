/*
 * Shows a selectable list of work processes, where some rows are buttons rather than names, and
 * tracks the one selected row by its index in pickProcess. The constructor picks the starting row
 * from a process id. A click changes the selection or, for the add row, creates a process and
 * inserts it; each change rebinds the whole list so the old and new selected rows both redraw.
 * Unselected names highlight the search text set through setHighLightStr, and getPick hands the
 * current choice to the caller.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrderProcessBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class ProcessAdapter extends MYBaseQuickAdapter<OrderProcessBean, BaseViewHolder> {
    private final long projectId;
    private final Activity activity;

    /**
     * Holds an index into mData, not an id, so it has to stay in step when rows are inserted.
     */
    private int pickProcess;

    public ProcessAdapter(Activity activity, long projectId, @Nullable List<OrderProcessBean
            > data, long processId) {
        super(R.layout.item_order_process, data);
        this.activity = activity;
        this.projectId = projectId;

        // The last matching index wins, since the loop does not stop at the first match.
        if (processId != 0) {
            for (int i = 0; i < mData.size(); i++) {
                if (processId == mData.get(i).workProcessId) {
                    pickProcess = i;
                }
            }
        }

        // No match, or a match at index 0, falls back to row 1 when there are at least two rows.
        // For example, with three rows and the id matching row 0, row 1 is selected.
        if (pickProcess <= 0 && mData.size() > 1) {
            pickProcess = 1;
        }
    }

    private String highLightStr = "";

    /**
     * Takes effect on the next bind; the setter does not refresh the list itself.
     */
    public void setHighLightStr(String highLightStr) {
        this.highLightStr = highLightStr;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProcessBean item) {
        int pos = helper.getAbsoluteAdapterPosition();
        helper
                .setImageResource(R.id.bt_iv, item.isButtonImage())
                .setText(R.id.bt_tv, item.isButtonText())
                .setGone(R.id.bt_ll, item.isButton())
                .setGone(R.id.process_tv, !item.isButton());

        TextView content = helper.getView(R.id.process_tv);
        // The selected row shows its name as plain text in the selected state, while the other
        // rows get the highlight span.
        if (!TextUtils.isEmpty(item.workProcessName) && pickProcess != pos)
            content.setText(getContent(item.workProcessName));
        else
            content.setText(item.workProcessName);
        content.setSelected(pickProcess == pos);

        helper.itemView.setOnClickListener(v -> {
            // A listener that returns true consumes the click, and the default handling below is
            // skipped.
            if (listener == null || !listener.onClick(item)) {
                if (item.isAdd()) {
                    OrderProcessBean.showChange(activity, projectId, true, 0L, "", bean -> {
                        // The new process is inserted as the third row and becomes the selection.
                        mData.add(2, bean);
                        pickProcess = 2;
                        notifyDataSetChanged();
                    });
                } else {
                    // The position is read when the click happens, not when the row was bound, so
                    // it matches the row after any inserts.
                    pickProcess = helper.getAbsoluteAdapterPosition();
                    notifyDataSetChanged();
                }
            }
        });
    }


    private OnClickItemListener listener;

    public OrderProcessBean getPick() {
        // For an empty list pickProcess stays 0, so null is returned.
        if (pickProcess < mData.size())
            return mData.get(pickProcess);
        else return null;
    }

    public void setClickItem(OnClickItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemListener {
        boolean onClick(OrderProcessBean bean);//true,对该事件进行拦截
    }

    private SpannableString getContent(String value) {
        SpannableString spannableText = new SpannableString(value);
        ForegroundColorSpan span =
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange_color));
        if (!TextUtils.isEmpty(highLightStr)) {
            // An exact match colours the whole name; otherwise only the first occurrence is
            // coloured. For example, highlighting 绑扎 in 钢筋绑扎 colours characters 2 to 4, and a name
            // with no match stays plain.
            if (value.equals(highLightStr)){
                spannableText.setSpan(span, 0, value.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                // plain text search, not a regex
                int start = value.indexOf(highLightStr);
                if (start >= 0) {
                    spannableText.setSpan(span, start, start + highLightStr.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        }
        return spannableText;
    }
}
