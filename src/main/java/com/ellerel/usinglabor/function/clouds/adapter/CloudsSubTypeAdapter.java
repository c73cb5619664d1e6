/*
 * Lists subfolders with one highlighted row. pickIndex holds the chosen position, and each bind
 * marks the name view as selected when the row's absolute adapter position equals it.
 */
package com.ellerel.usinglabor.function.clouds.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.CloudFolderBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class CloudsSubTypeAdapter extends MYBaseQuickAdapter<CloudFolderBean,BaseViewHolder> {

    /**
     * The default is 0, so the first row starts highlighted until pick is called. An index outside
     * the list highlights no row.
     */
    private int pickIndex;

    public void pick(int index){
        pickIndex = index;
        // A full refresh is needed because both the previously and the newly highlighted rows must
        // be rebound.
        notifyDataSetChanged();
    }

    public CloudsSubTypeAdapter(List<CloudFolderBean> data) {
        super(R.layout.item_clouds_subtype, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CloudFolderBean item) {
        TextView tvSubType = holder.getView(R.id.name_tv);
        tvSubType.setText(item.name);
        tvSubType.setSelected(holder.getAbsoluteAdapterPosition()==pickIndex);
    }
}
