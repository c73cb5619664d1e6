/*
 * Binds each JobDetailsBean into a job row and uses the mode value to choose which action bar
 * shows: 1 shows the status text and show_ll, 2 the operate bar, 3 the collection bar, and any
 * other value none. Every button action first passes the login check in clickAble and then hands
 * the work to the item itself with the activity. Each row holds a nested tag list whose adapter is
 * built on a holder's first bind and reused when the holder is bound again.
 */
package com.ellerel.usinglabor.function.job.adapter;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.newbean.JobDetailsBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.job.activity.JobDetailsActivity;
import com.ellerel.usinglabor.function.skill.adapter.SkillRvAdapter;

import java.util.List;

public class JobAdapter extends MYBaseQuickAdapter<JobDetailsBean, BaseViewHolder> {

    /**
     * Passed to the item's actions and to the details screen launch, not used for layout.
     */
    private final AppCompatActivity activity;
    /**
     * Fixed at construction; the three predicates below compare it against 1, 2 and 3.
     */
    private final int mode;

    private boolean isShow() {
        return mode == 1;
    }

    private boolean isOperate() {
        return mode == 2;
    }

    private boolean isCollect() {
        return mode == 3;
    }

    public JobAdapter(AppCompatActivity activity, List<JobDetailsBean> data, int mode) {
        super(R.layout.item_main_job, data);
        this.activity = activity;

        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobDetailsBean item) {
        // Tag list handed to the nested tag adapter further down.
        List<TagBean> bean = item.getTagsMerit();
        // setGone(id, flag) shows the view when flag is true and hides it otherwise. So the status
        // text is shown only in mode 1.
        helper.setText(R.id.title_tv, item.content)
                .setText(R.id.status_tv, item.getStatusText())
                .setTextColor(R.id.status_tv, item.isIng() ? ConstantsColor.yellow_color_4 : ConstantsColor.hometab_n)
                .setGone(R.id.status_tv, isShow())
                .setText(R.id.project_name_tv, item.projectName)
                .setText(R.id.info_tv, item.fellowTownsmanText)
                .setGone(R.id.info_tv, !TextUtils.isEmpty(item.fellowTownsmanText))
                .setGone(R.id.project_ll, item.showProject())
                .setText(R.id.address_tv, item.getShowAddress())
                .setText(R.id.time_tv, item.getTime())
                .setText(R.id.publish_tv, item.getPublishName())
                .setVisible(R.id.valid_iv, item.isRealName())
                .setGone(R.id.official_iv, item.officialRecommendFlag)
                .setGone(R.id.im_ll, item.talkOnlineFlag)
                .setOnClickListener(R.id.im_ll, v -> {
                    // The IM action runs only when the login check in clickAble returns true; the
                    // same guard wraps every button below.
                    if (clickAble()) {
                        item.callIM(activity);
                    }
                })
                .setGone(R.id.call_ll, item.phoneFlag)
                .setOnClickListener(R.id.call_ll, v -> {
                    if (clickAble()) {
                        item.callPhone(activity);
                    }
                })
                .setGone(R.id.show_ll, isShow())
                .setOnClickListener(R.id.operate_copy_tv, v -> {
                    if (clickAble()) {
                        item.copy(activity);
                    }
                })
                .setOnClickListener(R.id.operate_change_tv, v -> {
                    if (clickAble()) {
                        item.change(activity);
                    }
                })
                .setText(R.id.operate_tv, item.isFinish() ? "重新招工" : "关闭")
                .setOnClickListener(R.id.operate_tv, v -> {
                    if (clickAble()) {
                        item.operate(activity);
                    }
                })
                .setGone(R.id.operate_ll, isOperate())
                .setOnClickListener(R.id.cancel_collection_tv, v -> {
                    if (clickAble()) {
                        // Collection is removed through the item, passing false as its second
                        // argument.
                        item.cancelCollection(activity, false);
                    }
                })
                .setGone(R.id.collection_ll, isCollect());
        // Holders are recycled, so the nested list may already have a tag adapter from an earlier
        // item.
        RecyclerView rv = helper.getView(R.id.category_rv);
        RecyclerView.Adapter rvAdapter = rv.getAdapter();
        // Reuse path: only the data is swapped, so layout manager, adapter and click routing are
        // set just once per holder.
        if (rvAdapter instanceof SkillRvAdapter) {
            ((SkillRvAdapter) rvAdapter).setNewData(bean);
        } else {
            // First bind of this holder: set up a flexbox-style layout and a show-job tag adapter,
            // and turn off nested scrolling so the outer list does the scrolling.
            rv.setLayoutManager(getFlexboxLM(mContext));
            rv.setAdapter(new SkillRvAdapter(bean, SkillRvAdapter.MODE_SHOW_JOB));
            rv.setNestedScrollingEnabled(false);
            ViewUtils.moveClick(rv, helper.itemView);
        }
        // The avatar is loaded on every bind so a recycled row never keeps the previous item's
        // picture.
        ImageLoadUtils.loadHead(mContext, item.getPublishAvatar(), helper.getView(R.id.publish_iv));
        // Set again on each bind so the row opens the details of the item it shows now, passing
        // its workId and whether it is the user's own.
        helper.itemView.setOnClickListener(v -> JobDetailsActivity.start(activity, item.workId, item.isMy()));

        // This later call decides the IM button's visibility from the app-wide system flag and
        // overwrites the per-item setting made in the chain above.
        helper.setGone(R.id.im_ll, BaseApp.getContext().getSystemInfoBean().imOnlineCommunicationFlag);
    }

    /**
     * Uses the adapter's context for the login check; every button handler needs this to return
     * true before acting.
     */
    private boolean clickAble() {
        return LoginHelper.checkLogin(mContext, true);
    }
}
