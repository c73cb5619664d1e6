/*
 * Binds each worker row in a pick-workers-for-a-team list, showing photo, name, phone and role. It
 * keeps two pieces of per-item state in the beans themselves: the selected flag, toggled by
 * tapping the row, and team_role, where "1" marks the team leader. Tapping the role icon hands off
 * to selecteLead, which rewrites every bean so that only one leader remains.
 */
package com.ellerel.usinglabor.project.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.book.ProjectWorkerBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import java.util.List;

/**
 * 添加工人，选择班组
 */
public class AddClassAdapter extends MYBaseQuickAdapter<ProjectWorkerBean, BaseViewHolder> {

    public AddClassAdapter(List<ProjectWorkerBean> data) {
        super(R.layout.item_add_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectWorkerBean item) {
        // Read once at bind time and captured by the click lambda below.
        int curPosition = helper.getAdapterPosition();
        View pickIv = helper.getView(R.id.pick_iv);
        pickIv.setSelected(item.getSelected());

        // Flips the bean's flag and the check icon directly, then asks for a rebind of this row.
        helper.itemView.setOnClickListener(v -> {
            boolean selected = item.getSelected();
            item.setSelected(!selected);
            pickIv.setSelected(!selected);
            this.notifyItemChanged(curPosition);
        });

        ImageLoadUtils.loadHead(mContext, item.worker_img, helper.getView(R.id.head_iv));
        helper.setText(R.id.worker_name_tv, item.worker_name).setText(R.id.worker_phone_tv, item.phone_num);

        ImageView roleIv = helper.getView(R.id.role_iv);
        // Only "1" counts as leader; any other value, including null, shows the worker label.
        if ("1".equals(item.team_role)) {
            roleIv.setSelected(true);
            helper.setText(R.id.role_tv, "组长");
        } else {
            roleIv.setSelected(false);
            helper.setText(R.id.role_tv, "工人");
        }
        roleIv.setOnClickListener(v -> selecteLead(item));
    }

    /**
     * 只能有一个组长
     */
    private void selecteLead(ProjectWorkerBean item) {
        // Every row is first demoted to "2", so after this loop and the next line exactly one bean
        // holds "1". A full refresh is needed because the previous leader may be on any row.
        for (ProjectWorkerBean itemTmp : getData()) {
            itemTmp.team_role = "2";
        }
        item.team_role = "1";
        this.notifyDataSetChanged();
    }
}
