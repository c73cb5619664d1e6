/*
 * Lists saved watermarks, draws each one's mark preview, and highlights the picked one by matching
 * its watermarkTemplateId. Tapping a row picks it, redraws the list and reports type 1 to the
 * listener. Tapping the edit area of the row that is already picked reports type 2. The picked id
 * lives only in this adapter and is compared against each item every time it is bound.
 */
package com.ellerel.usinglabor.function.watermark.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.watermark.activity.mark.MarkEnum;
import com.ellerel.usinglabor.function.watermark.activity.mark.WaterMarkViewController;

import java.util.List;

public class WatermarkDBAdapter extends MYBaseQuickAdapter<WatermarkBean, BaseViewHolder> {

    /**
     * Every item whose watermarkTemplateId equals this value is shown as picked, so duplicate ids
     * would all be highlighted.
     */
    private long pickWatermarkId;

    private OnPickWatermarkListener onPickListener;

    /**
     * The pickWatermarkId argument marks the initially picked watermark by its watermarkTemplateId.
     */
    public WatermarkDBAdapter(List<WatermarkBean> data, long pickWatermarkId) {
        super(R.layout.item_watermark_db, data);
        this.pickWatermarkId = pickWatermarkId;
    }

    @Override
    protected void convert(BaseViewHolder helper, WatermarkBean item) {
        ImageView watermarkIv = helper.getView(R.id.watermark_iv);
        MarkEnum mark = MarkEnum.getMarkEnumByCode(item.markCode);
        // The preview is chosen from the item's markCode and drawn into the row's flMark
        // container.
        WaterMarkViewController.showMarkItem(mark,helper.getView(R.id.flMark),item);
        helper.setVisible(R.id.pick_fl, pickWatermarkId == item.watermarkTemplateId)
                .setOnClickListener(R.id.edit_ll, v -> {
                    // The id is read when the click happens rather than at bind time, so edits
                    // only pass through for the row that is picked now.
                    if (pickWatermarkId == item.watermarkTemplateId) {
                        onpickListener(2, item);
                    }
                });
        helper.itemView.setOnClickListener(v -> {
            pick(item);
        });
    }

    /**
     * Also callable from outside to pick a watermark in code; it still notifies the listener with
     * type 1.
     */
    public void pick(WatermarkBean watermark) {
        this.pickWatermarkId = watermark.watermarkTemplateId;
        onpickListener(1, watermark);
        // Redraws the whole list because the previously picked row's position is not tracked.
        notifyDataSetChanged();
    }

    private void onpickListener(int type, WatermarkBean bean) {
        // With no listener or a null bean the event is silently dropped.
        if (onPickListener != null && bean != null) {
            onPickListener.pickWatermark(type, bean);
        }
    }

    public void setOnPickWatermarkListener(OnPickWatermarkListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    /**
     * type is 1 when a row is picked and 2 when the picked row's edit area is tapped.
     */
    public interface OnPickWatermarkListener {
        void pickWatermark(int type, WatermarkBean bean);
    }

}
