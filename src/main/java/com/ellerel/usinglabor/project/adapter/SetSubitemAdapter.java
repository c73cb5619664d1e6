/*
 * Binds editable sub-item rows, each with a total-amount input, a unit picker, a button that opens
 * the work-stage settings screen, a collapsible nested list of work stages, and a delete action.
 * Every edit is written into the row's JobBean. The nested list is rebuilt on each bind from
 * item.children, and expandDIY plus workstageChangeDIY decide whether it is shown. Indexes into
 * the data list are the layout position captured at bind time minus the header count.
 */
package com.ellerel.usinglabor.project.adapter;

import android.app.Activity;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.JobBean;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.UnitView;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.project.activity.PMSettingActivity;

import java.util.List;

@Deprecated
public class SetSubitemAdapter extends MYBaseQuickAdapter<JobBean, BaseViewHolder> {

    private final Activity mActivity;

    public SetSubitemAdapter(Activity activity, List<JobBean> data) {
        super(R.layout.item_subitem, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobBean item) {
        // Captured by the listeners below; subtracting getHeaderLayoutCount turns it into a data
        // index, so layout position 3 with one header is index 2.
        int adapterPosition = helper.getLayoutPosition();

        helper.setText(R.id.subitem_name_tv, item.classification_name);

        String workloadStr = StringUtils.float2String(item.num);
        MYEditText et = helper.getView(R.id.total_et);
        // This watcher is attached before setText, so the bind itself runs it once and stores the
        // parsed display text back into item.num.
        et.setTextChangedListener(new MYEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                item.num = (StringUtils.string2Float(s.toString()));
            }
        });
        et.setText(workloadStr);
        et.setSelection(workloadStr.length());

        UnitView unit = helper.getView(R.id.unit_uv);
        unit.setUnitText(StringUtils.flaterSupStr(item.unit));
        // The chosen unitId is written to both unitid and unit, and the row is rebound so the unit
        // label is redrawn from it.
        unit.setUnitCallback(item.unit, (content, unitId1, unitId) -> {
            item.unitid = unitId;
            item.unit = unitId;
            this.notifyItemChanged(adapterPosition);
        });

        helper.getView(R.id.set_workstage_tv).setOnClickListener(v -> {
            item.postionDIY = (adapterPosition - getHeaderLayoutCount());
            // Opens the settings screen in work-stage mode; its result returns under
            // WORKSTAGE_REQUEST_CODE.
            PMSettingActivity.startForResult(mActivity, item, PMSettingActivity.MODE_WORKSTAGE);
        });

        RecyclerView rvContent = helper.getView(R.id.content_rv);
        rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        ProjectSubitemWorkstageAdapter contentAdapter = new ProjectSubitemWorkstageAdapter(item.children);
        rvContent.setAdapter(contentAdapter);

        //展开
        expandRv(helper, rvContent, item);
        helper.getView(R.id.expand_ll).setOnClickListener(v -> {
            item.expandDIY = !item.expandDIY;
            expandRv(helper, rvContent, item);
        });

        //删除
        helper.getView(R.id.right).setOnClickListener(v -> {
            // Only rows with isNewDIY can be removed; others get a toast saying history records
            // cannot be deleted. Focus is cleared from the amount input before the row's bean
            // leaves the list.
            if (item.isNewDIY) {
                et.clearFocus();
                mData.remove(adapterPosition - getHeaderLayoutCount());
                notifyDataSetChanged();
            } else {
                ToastUtil.shortToast("历史记录不可删除");
            }
        });
    }

    public static class ProjectSubitemWorkstageAdapter extends BaseQuickAdapter<JobBean, BaseViewHolder> {

        public ProjectSubitemWorkstageAdapter(List<JobBean> data) {
            super(R.layout.item_subitem_workstage, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JobBean item) {
            helper.setText(R.id.workstage_tv, item.classification_name)
                    .setText(R.id.workstage_total_tv, item.getWorkload());
        }
    }


    private void expandRv(BaseViewHolder helper, RecyclerView rv, JobBean data) {
        // workstageChangeDIY forces the list open once and is then reset, so later binds follow
        // expandDIY alone; for example, a changed but collapsed row shows now and hides on the
        // next bind.
        if (data.workstageChangeDIY || data.expandDIY) {
            rv.setVisibility(View.VISIBLE);
            data.workstageChangeDIY = false;
        } else {
            rv.setVisibility(View.GONE);
        }
        View foldIv = helper.getView(R.id.foldview);
        // The fold icon's selected state mirrors expandDIY only, not the forced opening.
        foldIv.setSelected(data.expandDIY);
    }

}
