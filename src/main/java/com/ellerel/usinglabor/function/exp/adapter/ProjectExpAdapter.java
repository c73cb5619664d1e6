/*
 * Binds each ProjectExpBean to an item_project_exp_mode row: text fields, visibility driven by the
 * entry's content, isAuth and changeAble, and a nested four-column grid of the entry's images.
 * Taps on prj_edit_ll are registered as child clicks, so the host's OnItemChildClickListener
 * receives them.
 */
package com.ellerel.usinglabor.function.exp.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.ProjectExpBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.contract.adapter.ImageAdapter;

import java.util.List;

public class ProjectExpAdapter extends MYBaseQuickAdapter<ProjectExpBean, BaseViewHolder> {
    /**
     * Same flag as the host activity; decides whether each row shows its edit frame.
     */
    private final boolean changeAble;

    public ProjectExpAdapter(List<ProjectExpBean> data, boolean changeAble) {
        super(R.layout.item_project_exp_mode, data);
        this.changeAble = changeAble;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectExpBean item) {
        // setGone(id, flag) shows the view when flag is true and hides it as GONE otherwise. So
        // the work text appears only when non-empty, the edit frame only when changeAble, and the
        // badge only for isAuth entries; prj_more_ll is always gone and prj_edit_iv always
        // invisible.
        helper.setText(R.id.prj_name_tv, item.getName())
                .setVisible(R.id.prj_edit_iv, false)
                .setText(R.id.prj_time_tv, item.getTime())
                .setText(R.id.prj_city_tv, item.getCity())
                .setText(R.id.prj_job_tv, item.getJob())
                .setText(R.id.prj_work_tv, item.getWorkContent())
                .setGone(R.id.prj_work_tv, !TextUtils.isEmpty(item.getWorkContent()))
                .setGone(R.id.prj_more_ll, false)
                .setGone(R.id.prj_edit_fl, changeAble)
                .setGone(R.id.gtd_auth_iv, item.isAuth())
                .addOnClickListener(R.id.prj_edit_ll);
        // Each bind gives the nested grid a new layout manager and ImageAdapter, so a recycled row
        // does not keep the previous entry's images.
        RecyclerView recordRv = helper.getView(R.id.prj_record_rv);
        recordRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        recordRv.setAdapter(new ImageAdapter(item.getImages(), ImageAdapter.MODE_76));
    }
}
