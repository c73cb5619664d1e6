/*
 * Renders the first category level as a vertical tab list. The row at the index set by openIndex
 * is drawn as open on a gray shape, and the rows directly above and below it get white shapes with
 * the corner next to it cut. queryTier1 stores an id, and the row with that id has its name
 * recoloured.
 */
package com.ellerel.usinglabor.function.publish.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.CategoryBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class Tier1Adapter extends MYBaseQuickAdapter<CategoryBean, BaseViewHolder> {
    private long pickID=0;
    private int mPosition = 0;
    public Tier1Adapter(List<CategoryBean> data) {
        super(R.layout.item_tier1, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        FrameLayout rootView = helper.getView(R.id.job_fl);
        TextView titleTV = helper.getView(R.id.job_tv);
        String text= item.name;

        titleTV.setText(pickID==item.id?StringUtils.changeColor(text,ConstantsColor.app_primary_color,item.name):text);
        titleTV.setSelected(item.getSelected());
        int adapterPosition = helper.getAdapterPosition();

        // Example with mPosition 2: row 1 gets the missing-right-bottom shape, row 2 the gray
        // shape, row 3 the missing-right-top shape, and all other rows the full white shape. The
        // selected state forced here overrides the one set from the bean just above.
        if(adapterPosition < mPosition){
            rootView.setSelected(false);
            titleTV.setSelected(false);
            if(adapterPosition==mPosition-1){
                titleTV.setBackgroundResource(R.drawable.shape_white_miss_right_bottom_bg);
            }else{
                titleTV.setBackgroundResource(R.drawable.shape_white_all_bg);
            }
        }else if(adapterPosition ==mPosition){
            rootView.setSelected(true);
            titleTV.setSelected(true);
            titleTV.setBackgroundResource(R.drawable.shape_gray_miss_left_bg);
        }else{
            rootView.setSelected(false);
            titleTV.setSelected(false);
            if(adapterPosition==mPosition+1){
                titleTV.setBackgroundResource(R.drawable.shape_white_miss_right_top_bg);
            }else{
                titleTV.setBackgroundResource(R.drawable.shape_white_all_bg);
            }
        }

    }


    /**
     * Only the given position is rebound, so a row highlighted for an earlier id keeps its colour
     * until it is rebound.
     */
    public void queryTier1(long id, int position) {
        pickID=id;
        notifyItemChanged(position);
    }

    /**
     * Only stores the index, so the caller has to trigger a refresh for the backgrounds to change.
     */
    public void openIndex(int index){
        mPosition = index;
    }
}
