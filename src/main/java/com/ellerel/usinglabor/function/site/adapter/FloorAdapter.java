/*
 * Draws a building as a vertical list of floor rows, each showing a floor image and a FloorView
 * filled with that floor's sign points. The row position picks the image and row height. The
 * adapter reports a tap on a floor's view to a single callback as the row position.
 * DecorationMargin pulls each row after the first up by 10 dp so the floor images overlap into one
 * picture.
 */
package com.ellerel.usinglabor.function.site.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.FloorBean;
import com.ellerel.usinglabor.common.ui.FloorView;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ScreenUtil;

import java.util.List;

public class FloorAdapter extends MYBaseQuickAdapter<FloorBean, BaseViewHolder> {

    public FloorAdapter(List<FloorBean> data) {
        super(R.layout.item_floor, data);
        // Field initializers run after super and before this call, so the choice made here is not
        // overwritten by the firstFloor default below.
        setFirstFloorImg();
    }

    //多于一层时底层用 floor_first 图片，只有一层时用 floor
    public void setFirstFloorImg() {
        if (mData.size() > 1) {
            firstFloor = R.drawable.floor_first;
        } else {
            firstFloor = R.drawable.floor;
        }
    }

    private int firstFloor = R.drawable.floor;
    private int dp47 = ScreenUtil.dip2px(47);
    /**
     * dp38 holds 39 dp and dp39 holds 40 dp, and these are the values convert applies.
     */
    private int dp38 = ScreenUtil.dip2px(39);
    private int dp39 = ScreenUtil.dip2px(40);

    @Override
    protected void convert(BaseViewHolder holder, FloorBean item) {
        FrameLayout root = holder.getView(R.id.floor_fl);
        int position = holder.getAdapterPosition();
        // The last position is checked first, so a single-floor list takes this branch at position
        // 0 and gets the plain floor image at 40 dp. With three floors, position 0 is the top at
        // 47 dp, 1 is the middle at 39 dp, and 2 is the bottom at 40 dp.
        if (position == mData.size() - 1) {
            holder.setImageResource(R.id.floor_iv, firstFloor);
            setHeight(root, dp39);
        } else if (position == 0) {
            holder.setImageResource(R.id.floor_iv, R.drawable.floor_top);
            setHeight(root, dp47);
        } else {
            holder.setImageResource(R.id.floor_iv, R.drawable.floor_middle);
            setHeight(root, dp38);
        }
        FloorView fv = holder.getView(R.id.fv);
        fv.setOnTouch(false);
        fv.addPoint(item.signList);
        fv.setOnSingleClickCallback(view -> {
            // The callback is read when the tap happens, so one set after binding still receives
            // it, but position is the one captured when the row was bound.
            OnClickCallback callback = singleClickCallback;
            if (callback != null) {
                callback.onClick(position);
            }
        });
    }

    private OnClickCallback singleClickCallback;

    public void setOnSingleClickCallback(OnClickCallback singleClickCallback) {
        this.singleClickCallback = singleClickCallback;
    }

    public interface OnClickCallback {
        void onClick(int position);
    }

    private void setHeight(FrameLayout root, int height) {
        // The cast holds only while root is an item view attached to a RecyclerView. The margins
        // are zeroed so that only the decoration decides the spacing.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) root.getLayoutParams();
        layoutParams.height = height;
        layoutParams.setMargins(0, 0, 0, 0);
        root.setLayoutParams(layoutParams);
    }

    //item间距
    public static class DecorationMargin extends RecyclerView.ItemDecoration {
        private int marTop = -1 * ScreenUtil.dip2px(10);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            if (parent.getChildPosition(view) == 0) {
                outRect.top = 0;
            } else {
                // A negative top offset makes each row overlap the one above it by 10 dp.
                outRect.top = marTop;
            }
            outRect.right = 0;
            outRect.bottom = 0;
        }
    }
}
