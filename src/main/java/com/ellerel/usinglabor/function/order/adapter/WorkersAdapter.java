/*
 * Binds a list of UserBean workers into R.layout.item_workers rows, loading each avatar and
 * opening UserInfoActivity with the worker's id when the avatar is tapped. The constructor's mode
 * picks the row sizing, and the add flag set through setAdd switches rows to a variant that hides
 * the name and shows delete_tv. Both values are read in each convert call, so a change only
 * affects rows bound after it.
 */
package com.ellerel.usinglabor.function.order.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.book.activity.UserInfoActivity;

import java.util.List;

public class WorkersAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {
    /**
     * Mode values: SIZE_NORMAL gives the larger avatar and text and any other value the smaller
     * ones, while SIZE_PERVIEW also tightens padding and hides line_v.
     */
    public static final int SIZE_NORMAL = 2051;
    public static final int SIZE_SMALL = 2052;
    public static final int SIZE_PERVIEW = 2053;
    private boolean add;
    private final int mode;

    public WorkersAdapter(List<UserBean> data, int mode) {
        super(R.layout.item_workers, data);
        this.mode = mode;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserBean workerBean) {
        ImageView headIV = helper.getView(R.id.head_iv);
        ImageLoadUtils.loadHead(mContext, workerBean.avatar, headIV);
        headIV.setOnClickListener(v -> UserInfoActivity.start(mContext, workerBean.id));
        ViewGroup.LayoutParams layoutParams = headIV.getLayoutParams();
        layoutParams.width = mode == SIZE_NORMAL ? ConstantsColor.dp_47 :  ConstantsColor.dp_29;
        layoutParams.height = mode == SIZE_NORMAL ? ConstantsColor.dp_47 :  ConstantsColor.dp_29;
        headIV.setLayoutParams(layoutParams);
        TextView name = helper.getView(R.id.name_tv);
        String name1 = workerBean.getName();
        // Pads short names two spaces at a time until they reach at least four characters, so a
        // two-character name ends at four and a three-character name at five; empty or null names
        // are left unchanged.
        while (!TextUtils.isEmpty(name1) && name1.length() < 4) {
            name1 += "  ";
        }
        name.setText(name1);
        // The constants are applied as raw pixel sizes because of COMPLEX_UNIT_PX.
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mode == SIZE_NORMAL ?
                ConstantsColor.dp_15 :  ConstantsColor.dp_13);
        LinearLayout ll = helper.getView(R.id.content_ll);
        ll.setGravity(mode == SIZE_PERVIEW ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
        ViewUtils.setViewPadding(ll, 0, mode == SIZE_PERVIEW ? ConstantsColor.dp_5 : ConstantsColor.dp_10,
                0, mode == SIZE_PERVIEW ? ConstantsColor.dp_5 : ConstantsColor.dp_10);
        helper.setGone(R.id.line_v, mode != SIZE_PERVIEW);
        // With add false the name view is hidden and delete_tv shows the worker name followed by a
        // fixed label.
        if (!add) {
            helper.setGone(R.id.left, true);
            name.setVisibility(View.GONE);
            helper.setGone(R.id.delete_tv, true);
            helper.setText(R.id.delete_tv, workerBean.getName() + "离场原因：");
            helper.setGone(R.id.line_v, false);
        }
    }
}
