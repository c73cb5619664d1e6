/*
 * Renders each BillUpdateRecordBean as a timestamped row. Its content string is split on newlines
 * into AnnexBean lines, shown in a nested RecyclerView. Each line's #...# segments become a tap
 * target that opens that line's images.
 */
package com.ellerel.usinglabor.function.cost.adapter;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.BillUpdateRecordBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class BillUpdateRecordAdapter extends MYBaseQuickAdapter<BillUpdateRecordBean, BaseViewHolder> {

    public BillUpdateRecordAdapter() {
        super(R.layout.item_bill_update_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillUpdateRecordBean item) {
        RecyclerView rvConent = (RecyclerView) helper.getView(R.id.rv_conent);
        helper.setText(R.id.tv_time, "修改时间：" + item.getCreateTime());
        Log.e("BillUpdateRecordAdapter", GsonUtils.toJson(item.getContent().split("\\n")));
        List<AnnexBean> annexBeans = new ArrayList<>();
        // String.split drops trailing empty lines, but an empty content still yields one empty
        // entry, so one blank AnnexBean is built.
        String[] split = item.getContent().split("\\n");
        for (String desc : split) {
            annexBeans.add(new AnnexBean(mContext, desc));
        }
        if (annexBeans.size() > 0) {
            // A new adapter and layout manager are created on every bind, so a recycled row's
            // nested list is fully replaced rather than updated.
            AnnexAdapter adapter = new AnnexAdapter();
            rvConent.setLayoutManager(new LinearLayoutManager(mContext));
            rvConent.setAdapter(adapter);
            adapter.replaceData(annexBeans);
            rvConent.setVisibility(View.VISIBLE);
        } else {
            rvConent.setVisibility(View.GONE);
        }
    }
}
