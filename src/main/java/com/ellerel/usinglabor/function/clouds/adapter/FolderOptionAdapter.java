/*
 * Shows a list of plain strings, binding each into the option_text view of an item_folder_option
 * row through the project's MYBaseQuickAdapter base.
 */
package com.ellerel.usinglabor.function.clouds.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class FolderOptionAdapter extends MYBaseQuickAdapter<String, BaseViewHolder> {

    public FolderOptionAdapter(List<String> data) {
        super(R.layout.item_folder_option,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.option_text,item);
    }
}
