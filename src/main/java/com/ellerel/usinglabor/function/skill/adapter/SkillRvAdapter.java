/*
 * Binds TagBean items into the item_skill layout. Each row holds several alternative views, and
 * the mode fixed at construction decides which one is made visible and filled with the tag text.
 * Display modes only show text, and the two database modes also mirror the bean's selected flag.
 * The picked modes add close buttons: MODE_SELECTED and MODE_SELECTED_2 report them as child
 * clicks through the base adapter, while MODE_SELECTED_3 deletes the row itself. In
 * MODE_SELECTED_3 a bean flagged as add becomes an entry that opens the tag picker with the
 * current list, but only when an activity was supplied.
 */
package com.ellerel.usinglabor.function.skill.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.skill.activity.TagPickDialogActivity;

import java.util.List;

public class SkillRvAdapter extends MYBaseQuickAdapter<TagBean, BaseViewHolder> {
    //预选取
    public static final int MODE_SELECTED = 1;
    public static final int MODE_SELECTED_2 = 11;
    public static final int MODE_SELECTED_3 = 12;
    //用于数据库数据显示
    public static final int MODE_DB = 2;
    public static final int MODE_DB_2 = 21;
    public static final int MODE_SHOW_DATUM = 3;
    public static final int MODE_SHOW_CARD = 4;
    public static final int MODE_SHOW_JOB = 5;
    public static final int MODE_SHOW_SEARCH = 6;
    public static final int MODE_SHOW_APPLY_JOB = 51;

    /**
     * Fixed for the adapter's life, so every row of one list takes the same branch in convert. A
     * value that matches no case leaves every view as the layout inflates it.
     */
    private final int mode;
    /**
     * Set only by the three-argument constructor. While it is null, add rows in MODE_SELECTED_3
     * get no click handler.
     */
    private Activity activity;

    public SkillRvAdapter(List<TagBean> list, int mode) {
        super(R.layout.item_skill, list);
        this.mode = mode;
    }

    public SkillRvAdapter(Activity activity, List<TagBean> list, int mode) {
        super(R.layout.item_skill, list);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder holder, TagBean bean) {
        // All views are looked up on every bind, but only those for the current mode are touched.
        // The others keep the visibility the layout gives them.
        LinearLayout pick_ll = holder.getView(R.id.pick_ll);
        TextView content1_tv = holder.getView(R.id.content1_tv);
        LinearLayout pick2_ll = holder.getView(R.id.pick2_ll);
        TextView content11_tv = holder.getView(R.id.content11_tv);
        LinearLayout pick12_add_ll = holder.getView(R.id.pick12_add_ll);
        LinearLayout pick12_ll = holder.getView(R.id.pick12_ll);
        TextView content12_tv = holder.getView(R.id.content12_tv);
        ImageView close12_iv = holder.getView(R.id.close12_iv);
        TextView content2_tv = holder.getView(R.id.content2_tv);
        TextView content21_tv = holder.getView(R.id.content21_tv);
        TextView content3_tv = holder.getView(R.id.content3_tv);
        TextView content4_tv = holder.getView(R.id.content4_tv);
        TextView content5_tv = holder.getView(R.id.content5_tv);
        TextView content50_tv = holder.getView(R.id.content50_tv);
        TextView content51_tv = holder.getView(R.id.content51_tv);
        TextView content6_tv = holder.getView(R.id.content6_tv);
        // Because the mode never changes, a recycled row never needs another mode's views hidden.
        // Only MODE_SHOW_JOB and MODE_SELECTED_3 choose per bean, so those branches set both sides
        // explicitly.
        switch (mode) {
            case MODE_SHOW_CARD:
                content4_tv.setVisibility(View.VISIBLE);
                content4_tv.setText(bean.tag);
                break;
            case MODE_DB:
                content2_tv.setVisibility(View.VISIBLE);
                content2_tv.setText(bean.tag);
                // Sets the view's selected state from the bean each time the row is bound, so
                // changes show only after the item is rebound.
                content2_tv.setSelected(bean.getSelected());
                break;
            case MODE_DB_2:
                content21_tv.setVisibility(View.VISIBLE);
                content21_tv.setText(bean.tag);
                content21_tv.setSelected(bean.getSelected());
                break;
            case MODE_SHOW_JOB:
                // Both views are set every time, so a recycled row that last showed the other kind
                // of tag never shows both.
                if (bean.meritDIY) {
                    content5_tv.setVisibility(View.GONE);
                    content50_tv.setVisibility(View.VISIBLE);
                    content50_tv.setText(bean.tag);
                } else {
                    content50_tv.setVisibility(View.GONE);
                    content5_tv.setVisibility(View.VISIBLE);
                    content5_tv.setText(bean.tag);
                }
                break;
            case MODE_SHOW_APPLY_JOB:
                content51_tv.setVisibility(View.VISIBLE);
                content51_tv.setText(bean.tag);
                break;
            case MODE_SHOW_DATUM:
                content3_tv.setVisibility(View.VISIBLE);
                content3_tv.setText(bean.tag);
                break;
            case MODE_SHOW_SEARCH:
                content6_tv.setVisibility(View.VISIBLE);
                content6_tv.setText(bean.tag);
                break;
            case MODE_SELECTED_2:
                pick2_ll.setVisibility(View.VISIBLE);
                content11_tv.setText(bean.tag);
                // Registers the close icon as a child click. The click is delivered to whatever
                // child-click listener the caller set on the adapter, not handled here.
                holder.addOnClickListener(R.id.close1_iv);
                break;
            case MODE_SELECTED:
                pick_ll.setVisibility(View.VISIBLE);
                content1_tv.setText(bean.tag);
                holder.addOnClickListener(R.id.close_iv);
                break;
            case MODE_SELECTED_3:
                if (bean.isAdd()) {
                    pick12_add_ll.setVisibility(View.VISIBLE);
                    pick12_ll.setVisibility(View.GONE);
                    if (activity != null) {
                        // Hands the adapter's whole current data list to the picker. Without an
                        // activity the add row stays inert.
                        holder.itemView.setOnClickListener(v -> TagPickDialogActivity.startForResult(activity, 6, mData));
                    }

                } else {
                    pick12_add_ll.setVisibility(View.GONE);
                    pick12_ll.setVisibility(View.VISIBLE);
                    // Clears a listener a recycled add row may still carry, so tapping a normal
                    // tag does not open the picker.
                    holder.itemView.setOnClickListener(null);
                    content12_tv.setText(bean.tag);
                    close12_iv.setOnClickListener(v -> {
                        // The position is read at click time, not captured at bind, because
                        // earlier deletions shift the positions of later rows.
                        int pos = holder.getAbsoluteAdapterPosition();
                        deleteItem(pos);
                    });

                }
                break;
        }
    }


}
