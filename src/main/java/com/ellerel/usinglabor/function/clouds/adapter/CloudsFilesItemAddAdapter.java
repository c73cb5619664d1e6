/*
 * Binds each field of a cloud-file entry form as a row that shows one of three things: a
 * single-line input, read-only text, or, for remark fields, a multi-line editor with an image-pick
 * grid. A row may also carry a fixed suffix text or a selectable unit. Edits are written straight
 * back into the bound ItemBean's defaultValue and suffixLabel, so the list data itself holds the
 * form's current values. Each editor is tagged with its bean, so a text watcher can check that its
 * row still shows the bean it was created for.
 */
package com.ellerel.usinglabor.function.clouds.adapter;

import android.app.Activity;
import android.text.Editable;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileItemBean;
import com.ellerel.usinglabor.common.bean.newbean.UnitBean;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.UnitView;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;
import com.ellerel.usinglabor.function.watermark.activity.WatermarkActivity;

import java.util.List;

public class CloudsFilesItemAddAdapter extends MYBaseQuickAdapter<CloudsFileItemBean.ItemBean,BaseViewHolder> {
    public CloudsFilesItemAddAdapter(List<CloudsFileItemBean.ItemBean> data) {
        super(R.layout.item_cloud_add_files, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CloudsFileItemBean.ItemBean item) {
        boolean isRemark = item.isRemark();
        boolean isInput = item.isInput();
        boolean haveSuffix = item.haveSuffix();
        boolean haveSuffixUnit = item.haveSuffixUnit();

        // In this library's setGone, true makes the view visible and false makes it GONE. So
        // input_tv shows only for input rows and content_tv only for the others. suffix_tv shows
        // only when there is a suffix but no unit picker, so the text and the picker never appear
        // together, and input_voice_iv is always hidden.
        holder.setText(R.id.title_tv, item.label)
                .setGone(R.id.input_tv, isInput)
                .setGone(R.id.content_tv, !isInput)
                .setText(R.id.suffix_tv, item.suffixLabel)
                .setGone(R.id.suffix_tv, haveSuffix && !haveSuffixUnit)
                .setGone(R.id.suffix_uv, haveSuffixUnit)
                .setGone(R.id.pick_iv, item.pickAble())
                .setGone(R.id.default_ll, !isRemark)
                .setGone(R.id.input_voice_iv, false)
                .setGone(R.id.remark_ll, isRemark);

        if (isInput) {
            MYEditText editText = holder.getView(R.id.input_tv);
            // The tag is set before setText, so a watcher already attached to this recycled view
            // sees a different bean during that setText and leaves the old bean alone.
            editText.setTag(item);
            editText.setText(item.defaultValue);
            editText.setHint(item.placeholder);
            editText.setTextChangedListener(new MYEditText.EditTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Checks the live bean again, and that the row still shows it, so a watcher
                    // still firing after the row changed type, or on the setText of its row's next
                    // bind, does not overwrite defaultValue.
                    if (item.isInput() && editText.getTag() == item) {
                        item.defaultValue = editable.toString();
                    }
                }
            });
        } else {
            // Non-input rows show defaultValue as plain text and have no way to edit it here.
            TextView textView = holder.getView(R.id.content_tv);
            textView.setText(item.defaultValue);
        }

        if (isRemark) {
            MYEditText editText = holder.getView(R.id.remark_et);
            // Remark rows store their text in the same defaultValue field as input rows.
            editText.setTag(item);
            editText.setText(item.defaultValue);
            editText.solveScrollClash();
            editText.setTextChangedListener(new MYEditText.EditTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (item.isRemark() && editText.getTag() == item) {
                        item.defaultValue = ViewUtils.getText(editText);
                    }
                }
            });

            // If the recycled grid already holds an ImagePickAdapter, only its data is swapped to
            // this item's images. Otherwise a new adapter is created, which needs an Activity
            // context; with any other context the grid is left without an adapter.
            RecyclerView recyclerView = holder.getView(R.id.image_rv);
            RecyclerView.Adapter adapted = recyclerView.getAdapter();
            if (adapted instanceof ImagePickAdapter) {
                ((ImagePickAdapter)adapted).setNewData(item.getImages());
            } else if (mContext instanceof Activity) {
                ImagePickAdapter adapter = new ImagePickAdapter((Activity) mContext, ImagePickAdapter.MAX_58_9,
                        item.getImages());
                // The grid has four columns, and nested scrolling is off so the inner grid moves
                // with the outer list.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                recyclerView.setAdapter(adapter);
                recyclerView.setNestedScrollingEnabled(false);
                // The listener is attached only when the adapter is created, and it captures that
                // adapter instance.
                adapter.setOnPickImagesListener(new ImagePickAdapter.OnPickImagesListener() {
                    @Override
                    public void onPickImages(int count) {
                        DialogUtils.showBottomList(mContext,
                                new String[]{"水印相机","系统相册"},
                                (index)->{
                                    // Index 0 (the first option) opens WatermarkActivity. Any
                                    // other index passes count on to the image adapter's gallery
                                    // pick.
                                    if (index==0){
                                        //水印相机
                                        WatermarkActivity.start(mContext,true);
                                    }else{
                                        //系统相册
                                        adapter.getImages4DCIM(count);
                                    }
                                });
                    }
                });
            }
        }

        // Unit rows load the option strings into the UnitView and show the current label. Each
        // choice writes the picked string back to suffixLabel, and that field is read again on the
        // next bind.
        if (haveSuffixUnit) {
            UnitView uv = holder.getView(R.id.suffix_uv);
            uv.setOuterUnit(UnitBean.formStringList(item.suffixLabelOptions));
            uv.setUnitText(item.suffixLabel);
            uv.resetOnClickListener(mContext);
            uv.setUnitCallback(item.suffixLabel,(OLD, pos, item1) -> {
                item.suffixLabel = item1;//再赋值
            });
        }
    }
}
