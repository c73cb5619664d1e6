/*
 * Read-only counterpart of the add adapter, using the same row layout. Every field is shown as
 * plain text, while the input box, unit picker, pick icon and voice icon are kept hidden. Remark
 * rows show their text plus a view-only image grid, and nothing here writes back to the bean.
 */
package com.ellerel.usinglabor.function.clouds.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileItemBean;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.contract.adapter.ImageAdapter;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;

import java.util.List;

public class CloudsFilesItemDetailsAdapter extends MYBaseQuickAdapter<CloudsFileItemBean.ItemBean,BaseViewHolder> {
    public CloudsFilesItemDetailsAdapter(List<CloudsFileItemBean.ItemBean> data) {
        super(R.layout.item_cloud_add_files, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CloudsFileItemBean.ItemBean item) {
        boolean isRemark = item.isRemark();
        // Forced to false, so the row always uses the text view whatever the bean reports.
        boolean isInput = false;
        boolean haveSuffix = item.haveSuffix();

        // A suffix shows as plain text whenever it is present, since this view has no unit picker.
        holder.setText(R.id.title_tv, item.label)
                .setGone(R.id.input_tv, isInput)
                .setGone(R.id.content_tv, !isInput)
                .setText(R.id.content_tv, item.defaultValue)
                .setText(R.id.suffix_tv, item.suffixLabel)
                .setGone(R.id.suffix_tv, haveSuffix)
                .setGone(R.id.suffix_uv, false)
                .setGone(R.id.pick_iv, false)
                .setGone(R.id.default_ll, !isRemark)
                .setGone(R.id.input_voice_iv, false)
                .setGone(R.id.remark_ll, isRemark);

        if (isRemark) {
            MYEditText editText = holder.getView(R.id.remark_et);
            // The remark editor only receives the text; no watcher is attached.
            editText.setText(item.defaultValue);
            editText.solveScrollClash();

            RecyclerView recyclerView = holder.getView(R.id.image_rv);
            RecyclerView.Adapter adapted = recyclerView.getAdapter();
            if (adapted instanceof ImagePickAdapter) {
                ((ImagePickAdapter)adapted).setNewData(item.getImages());
            } else if (mContext instanceof Activity) {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                ImageAdapter imageAdapter = new ImageAdapter(item.getImages(), ImageAdapter.MODE_76);
                recyclerView.setAdapter(imageAdapter);
                recyclerView.setNestedScrollingEnabled(false);
            }
        }
    }
}
