/*
 * Binds third-level category rows, recolouring the name of the row whose id matches the one stored
 * by queryTier3. The custom entry (id -1 with the custom-category label) gets yellow text. Other
 * rows show highlighted text on a gray background when their bean is selected, and plain text on
 * white when it is not.
 */
package com.ellerel.usinglabor.function.publish.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.CategoryBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class Tier3Adapter extends MYBaseQuickAdapter<CategoryBean, BaseViewHolder> {
    private long pickID=0;
    public Tier3Adapter(List<CategoryBean> data) {
        super(R.layout.item_tier3, data);
    }




    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        int adapterPosition = helper.getAdapterPosition();
        TextView titleTV = helper.getView(R.id.sub_job_tv);
        String text= item.name;
        titleTV.setText(pickID==item.id?StringUtils.changeColor(text,ConstantsColor.app_primary_color,item.name):text);
        // Both id and name are checked, so a row with id -1 but a different name is styled by its
        // selected flag like an ordinary row.
        if(-1==item.id && "自定义项目类别".equals(item.name)){
            titleTV.setTextColor(ConstantsColor.yellow_color_6);
        }else{
            if(item.getSelected()){
                titleTV.setTextColor(ConstantsColor.hometab_p);
                titleTV.setBackgroundColor(ConstantsColor.split_line2_e6);
            }else{
                titleTV.setTextColor(ConstantsColor.content_color);
                titleTV.setBackgroundColor(Color.WHITE);
            }
        }
    }

    private void setImg(ImageView tier3Icon, int i, CategoryBean item) {
            switch (i%3){
                case 0:
                    tier3Icon.setImageResource(R.drawable.sub_job1);
                    break;
                case 1:
                    tier3Icon.setImageResource(R.drawable.sub_job2);
                    break;
                case 2:
                    tier3Icon.setImageResource(R.drawable.sub_job3);
                    break;
            }

        if(-1 == item.id){
            tier3Icon.setImageResource(R.drawable.other_job);
        }

    }

    /**
     * Stores the id and rebinds only that position. Tier2Adapter calls this right after attaching
     * a new instance, passing its stored index.
     */
    public void queryTier3(long id, int position) {
        pickID = id;
        notifyItemChanged(position);
    }
}
