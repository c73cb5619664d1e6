package com.ellerel.usinglabor.function.contract.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.ContractBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.function.contract.activity.ContractDetailsActivity;

import java.util.List;

/**
 * Lists contracts with ID, worker name, job position and salary; every row opens the contract
 * details screen in manager mode.
 */
public class CMAdapter extends MYBaseQuickAdapter<ContractBean, BaseViewHolder> {

    public CMAdapter(List<ContractBean> data) {
        super(R.layout.item_contract_des, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean item) {
        helper.setText(R.id.contract_id_tv, "编号：" + item.contractId)
                .setText(R.id.contract_user_tv, item.realName)
                .setText(R.id.contract_job_tv, item.jobPosition)
                .setText(R.id.contract_salary_tv, item.getSalary());

        // Always passes isSelf as true, so STATUS_BEEFFECTIVE here shows "待签署" and never "待对方签署".
        ContractAdapter.setContractStatus(helper.getView(R.id.contract_status_tv), item.contractStatus, true);
        // 状态 1待签署 2进行中 3已结束
        helper.itemView.setOnClickListener(view -> ContractDetailsActivity
                .start(mContext, item.projectId, item.contractId, ContractDetailsActivity.MODE_MANAGER));
    }

}
