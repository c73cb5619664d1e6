/*
 * Fills each UserAddPrjJson row from three sources. The avatar and name come from userBeanMap,
 * keyed by joinUserId. The shared msg fills content_tv, and the item's tag fills tv_work. tv_job
 * and tv_work are registered as child clicks for the host's item-child-click listener. Both
 * setters are read only inside convert, so a change shows up at the next bind.
 */
package com.ellerel.usinglabor.function.apply.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserAddPrjJson;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 批量入场：每行一名人员，显示头像、姓名和说明，职务（tv_job）与工种（tv_work）由页面的子控件点击选择。
 */
public class BatchJoinApplyAdapter extends MYBaseQuickAdapter<UserAddPrjJson, BaseViewHolder> {

    /**
     * 按用户 id 取头像与姓名
     */
    private Map<Long, UserBean> userBeanMap = new HashMap<>();
    /**
     * The same text is shown on every row.
     */
    private String msg;

    public BatchJoinApplyAdapter() {
        super(R.layout.item_batch_join_apply);
    }

    public void setUserBeanMap(Map<Long, UserBean> userBeanMap) {
        this.userBeanMap = userBeanMap;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddPrjJson item) {
        // A null map or a missing user leaves head_iv and name_tv untouched for this bind.
        UserBean user = userBeanMap != null ? userBeanMap.get(item.joinUserId) : null;
        if (user != null) {
            ImageLoadUtils.loadHead(mContext, user.avatar, helper.getView(R.id.head_iv));
            helper.setText(R.id.name_tv, user.getName());
        }
        // An empty tag shows as blank rather than as null.
        helper.setText(R.id.content_tv, msg)
                .setText(R.id.tv_work, !TextUtils.isEmpty(item.tag) ? item.tag : "")
                .addOnClickListener(R.id.tv_job, R.id.tv_work);
    }
}
