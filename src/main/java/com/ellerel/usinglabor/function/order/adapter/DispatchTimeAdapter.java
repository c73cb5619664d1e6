/*
 * Shows a row of dates as a multi-select list. The dates chosen are kept as strings in list, and
 * every change is reported to mCallback2 as a sorted list. inflateDate replaces the selection from
 * outside and refreshes all rows. mCallback is a separate start/end listener that fires once, when
 * it is set.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class DispatchTimeAdapter extends MYBaseQuickAdapter<Calendar, BaseViewHolder> {

    /**
     * Only read in the shown code; onCallback uses it as the position of the end date.
     */
    private int index = 0;
    private DispatchTimeCallback mCallback;
    private DispatchTime2Callback mCallback2;
    /**
     * Holds the selected dates as StringUtils.getCalendarStr strings. Selection is decided by
     * string equality with that form, not by comparing Calendar objects.
     */
    private List<String> list = new ArrayList<>();

    public DispatchTimeAdapter() {
        super(R.layout.item_dispatch_time2, StringUtils.getDate(7));
    }

    @Override
    protected void convert(BaseViewHolder helper, Calendar item) {
        String sb = StringUtils.getCalendarStr(item);
        TextView tvDate = helper.getView(R.id.date_title_tv);
        // MONTH is zero-based in Calendar, so one is added: a January date shows as "1/…".
        tvDate.setText((item.get(Calendar.MONTH) + 1) + "/" + item.get(Calendar.DAY_OF_MONTH));
        ImageView ivDate = helper.getView(R.id.date_iv);
        // Both branches set the state so a recycled row never keeps another date's selection.
        if (list.contains(sb)) {
            tvDate.setSelected(true);
            ivDate.setSelected(true);
        } else {
            tvDate.setSelected(false);
            ivDate.setSelected(false);
        }
        // A tap toggles membership and updates the two views directly, without notifying the
        // adapter, and then reports the new selection.
        helper.itemView.setOnClickListener(v -> {
            if (list.contains(sb)) {
                list.remove(sb);
                tvDate.setSelected(false);
                ivDate.setSelected(false);
            } else {
                list.add(sb);
                tvDate.setSelected(true);
                ivDate.setSelected(true);
            }
            onCallback2();
        });
    }

    public void inflateDate(List<String> list) {
        // Keeps the caller's list object, not a copy, so later taps and sorting change that same
        // list.
        this.list = list;
        notifyDataSetChanged();
        onCallback2();
    }

    private void onCallback2() {
        if (mCallback2 != null) {
            // Sorts in place, and only when a listener is set. The strings are ordered
            // lexicographically, which matches date order only if getCalendarStr produces
            // fixed-width fields.
            Collections.sort(list);
            mCallback2.onResult(list);
        }
    }

    public void setCallback2(DispatchTime2Callback mCallback2) {
        this.mCallback2 = mCallback2;
    }

    private void onCallback() {
        // Fires only when index is a valid position and a listener exists, passing the first date
        // as the start and the date at index as the end.
        if (index < mData.size() && mCallback != null) {
            mCallback.onResult(mData.get(0), mData.get(index));
        }
    }

    public void setCallback(DispatchTimeCallback callback) {
        this.mCallback = callback;
        // Reports at once, so a listener learns the current range without waiting for a tap.
        onCallback();
    }

    public interface DispatchTimeCallback {
        void onResult(Calendar start, Calendar end);
    }

    public interface DispatchTime2Callback {

        void onResult(List<String> list);
    }
}
