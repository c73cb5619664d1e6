/*
 * Fills each guide page row from a GuideBean: its title text, its image resource and whether the
 * goto text is visible. Two marker views are toggled by the row's position, so only rows 0 and 1
 * differ in that respect. Taps on goto_tv are registered as child clicks and handled by whatever
 * item-child listener the adapter's owner sets.
 */
package com.ellerel.usinglabor.login.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class GuideAdapter extends MYBaseQuickAdapter<GuideAdapter.GuideBean, BaseViewHolder> {
    public GuideAdapter(List<GuideBean> data) {
        super(R.layout.guide, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideBean item) {
        // A null item leaves the recycled row exactly as it was last bound.
        if (item == null) {
            return;
        }

        // index0_v is switched by position == 0 and index1_v by position == 1; from row 2 on, both
        // get false.
        int position = helper.getAdapterPosition();
        helper.setText(R.id.title_tv, item.title)
                .setImageResource(R.id.img_iv, item.img)
                .setVisible(R.id.goto_tv, item.haveGoto)
                .setGone(R.id.index0_v, position == 0)
                .setGone(R.id.index1_v, position == 1)
                .addOnClickListener(R.id.goto_tv);
    }

    /**
     * 数据
     */
    public static class GuideBean {
        public String title;
        /**
         * A drawable resource id, passed straight to setImageResource.
         */
        public int img;
        public boolean haveGoto;

        public GuideBean(String title, int img, boolean haveGoto) {
            this.title = title;
            this.img = img;
            this.haveGoto = haveGoto;
        }
    }
}
