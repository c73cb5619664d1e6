/*
 * Binds each geofence entry to a row with a numbered title that includes the fence name and takes
 * its selected state from the bean. The row also has edit and delete controls whose taps go to the
 * adapter's child-click listener.
 */
package com.ellerel.usinglabor.function.publish.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.FenceBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class GenfenceInfoAdapter extends MYBaseQuickAdapter<FenceBean, BaseViewHolder> {
    public GenfenceInfoAdapter(List<FenceBean> data) {
        super(R.layout.item_genfence_info, data);
    }




    @Override
    protected void convert(BaseViewHolder helper, FenceBean item) {
        // The title number is the adapter position plus one, so the row at position 0 reads as
        // fence 1.
        int index = helper.getAdapterPosition();
        TextView title=helper.getView(R.id.genfence_name_tv);
        title.setText("围栏"+(index+1)+" (" + item.name + ")");
        title.setSelected(item.getSelected());
        helper.setText(R.id.edit_name_tv, StringUtils.setUnderline("点此编辑"));
        helper.addOnClickListener(R.id.edit_name_tv,R.id.delete_tv);

    }



}
