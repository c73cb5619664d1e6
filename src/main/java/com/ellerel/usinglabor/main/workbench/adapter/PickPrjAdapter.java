/*
 * Draws each project row of the picker: name, role text, a completed marker and a VIP marker, with
 * the name's maximum width reduced to make room for the markers. The select_iv view appears only
 * on the project that matches ProjectHelper's current project, and rows flagged selected get a
 * gray background. The first closed row in each run of closed projects shows the finish_fl toggle.
 * Tapping it flips the shared showFinish flag and redraws every row; while the flag is off,
 * item_bg_fl is removed from closed rows.
 */
package com.ellerel.usinglabor.main.workbench.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.FoldView;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.List;

public class PickPrjAdapter extends MYBaseQuickAdapter<PrjBean, BaseViewHolder>{
    /**
     * One flag shared by all rows. It starts false and changes through a finish_fl tap or through
     * setShowFinish.
     */
    private boolean showFinish;

    public PickPrjAdapter(List<PrjBean> data) {
        super(R.layout.item_pick_project,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PrjBean item) {

        int position = helper.getAbsoluteAdapterPosition();
        boolean isSelected = item.getSelected();
        final boolean isClose = item.isClose();
        final boolean isPaid = item.isPaid();
        boolean isVip = isPaid && !item.isWorker(); //有会员，而且不是个人项目


        RelativeLayout mainRl = helper.getView(R.id.parent_rl);
        LinearLayout subLl = helper.getView(R.id.sub_ll);
        TextView projectNameTv = helper.getView(R.id.project_name_tv);
        TextView roleNameTv = helper.getView(R.id.role_name_tv);
        TextView finishedTv = helper.getView(R.id.finished_tv);
        mainRl.setVisibility(View.VISIBLE);
        subLl.setVisibility(View.GONE);

        // For example, a closed VIP project gets a maximum name width of dp_220 minus dp_36, and
        // an open non-VIP project gets dp_270.
        int closeRight = 0;
        if (isClose) {
            closeRight = ConstantsColor.dp_36;
        } else {
            closeRight = 0;
        }

        helper.setText(R.id.project_name_tv, item.name)
                .setText(R.id.role_name_tv, item.getRoleText())
                .setGone(R.id.finished_tv, isClose) //关闭 有标记
                .setGone(R.id.vip_tv, isVip) //有会员，而且不是个人项目时标记
                .setVisible(R.id.line_bottom, item.haveSubDIY)
                .setVisible(R.id.bottomline_v, !item.haveSubDIY);

        if (isVip) {
            projectNameTv.setMaxWidth(ConstantsColor.dp_220 - closeRight);
        } else {
            projectNameTv.setMaxWidth(ConstantsColor.dp_270 - closeRight);
        }

        FrameLayout finishedFl = helper.getView(R.id.finish_fl);
        FoldView finishFv = helper.getView(R.id.finish_fv);
        finishFv.setText("已完工", "已完工");

        //是否选中当前项目
        final PrjBean selectedData = ProjectHelper.getCurProject();
        boolean curSelected = false;
        if (null != selectedData && selectedData.id == item.id)
            curSelected = true;

        //展示已完工
        finishFv.setSelected(!showFinish);
        // setGone shows the view when its flag is true and removes it otherwise. item_bg_fl stays
        // visible unless the project is closed and showFinish is off.
        helper.setGone(R.id.select_iv, curSelected)
                .setGone(R.id.item_bg_fl, !(isClose&&!showFinish))
                .setBackgroundColor(R.id.item_bg_fl,item.getSelected()? ConstantsColor.gray_color_13 : Color.WHITE);
        finishedFl.setVisibility(!showFinishBt(position,item) ? View.GONE : View.VISIBLE);
        // The whole list is redrawn because every closed row depends on showFinish.
        finishedFl.setOnClickListener( v->{
            showFinish  = !showFinish;
            notifyDataSetChanged();
        });

    }

    public void setShowFinish(boolean showFinish){
        this.showFinish = showFinish;
        notifyDataSetChanged();
    }


    /**
     * 是否显示已完工
     */
    private boolean showFinishBt(int position,PrjBean item){
        // Returns true only for a closed project at index 0 or a closed project right after an
        // open one. For open, closed, closed, the toggle appears on index 1 only.
        boolean isClose = item.isClose();
        if (isClose){
            if (position == 0)
                return true;
            else{
                return !mData.get(position - 1).isClose();
            }
        }else{
            return false;
        }
    }

    /**
     * 是否是他爹的最后一个子节点
     */
    private boolean isLast(int position,long parentId){
        // Index 0 and indexes outside mData return false. Otherwise the result is true for the
        // final row or when the next row's parentId differs: with parent ids 5, 5, 5, 7, isLast(2,
        // 5) is true and isLast(1, 5) is false.
        if (position <= 0 || position >= mData.size())
            return false;
        if (position == mData.size() - 1)
            return true;
        else{
            if (mData.get(position + 1).parentId != parentId)
                return true;
            else
                return false;
        }
    }
}
