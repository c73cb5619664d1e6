/*
 * Binds each ApplyJobDetailsBean to an item_apply_job row of job-seeker details, and an integer
 * mode picks extra sections: mode 1 shows the show_ll block and mode 3 shows the collection block
 * with its cancel action. Chat, call and cancel-collection taps first pass the login check in
 * clickAble, then hand off to the bean's own methods with the host activity. Each row also fills a
 * nested tag list through a SkillRvAdapter that is created once per view holder and refilled when
 * the holder is rebound.
 */
package com.ellerel.usinglabor.function.applyjob.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.newbean.ApplyJobDetailsBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.applyjob.activity.ApplyJobDetailsActivity;
import com.ellerel.usinglabor.function.skill.adapter.SkillRvAdapter;

import java.util.List;

public class ApplyJobAdapter extends MYBaseQuickAdapter<ApplyJobDetailsBean, BaseViewHolder> {

    /**
     * Host activity passed to the bean's chat, call and collection actions and to the details
     * screen.
     */
    private final AppCompatActivity activity;
    /**
     * Only values 1 and 3 change the layout; any other value hides both the show block and the
     * collection block.
     */
    private final int mode;

    private boolean isShow() {
        return mode == 1;
    }

    private boolean isCollect() {
        return mode == 3;
    }

    public ApplyJobAdapter(AppCompatActivity activity, List<ApplyJobDetailsBean> data, int mode) {
        super(R.layout.item_apply_job, data);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ApplyJobDetailsBean item) {
        ImageLoadUtils.loadHead(mContext, item.getAvatar(), (ImageView) viewHolder.getView(R.id.worker_iv));
        // In this library setGone(id, flag) shows the view when flag is true and sets it GONE
        // otherwise. An age of 25 displays "25岁", while an age of 0 hides the age view; a working
        // year of 0 hides the years view in the same way.
        viewHolder.setText(R.id.worker_name_tv, item.getName())
                .setText(R.id.worker_sex_tv, item.getSex())
                .setText(R.id.worker_age_tv, item.age + "岁")
                .setGone(R.id.worker_age_tv, item.age > 0)
                .setText(R.id.worker_years_tv, "工龄" + item.workingYear + "年")
                .setGone(R.id.worker_years_tv, item.workingYear > 0)
                .setText(R.id.worker_job_tv, item.getlevel())
                .setGone(R.id.worker_job_tv, !TextUtils.isEmpty(item.getlevel()))
                .setGone(R.id.valid_iv, item.isAuth())
                .setText(R.id.expect_workplace_tv, "期望工作地：" + item.getWorkCity())
                .setText(R.id.self_intro_tv, item.getIntro())
                .setText(R.id.time_tv, item.modifyTime)
                .setGone(R.id.time_tv, !TextUtils.isEmpty(item.modifyTime))
                .setGone(R.id.official_iv, item.officialRecommendFlag)

                .setGone(R.id.im_ll, item.talkOnlineFlag)
                .setOnClickListener(R.id.im_ll, v -> {
                    // Login is checked when the tap happens, not when the row is bound, so a user
                    // who logs in after binding can use the button without a rebind.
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
                .setOnClickListener(R.id.cancel_collection_tv, v -> {
                    if (clickAble()) {
                        item.cancelCollection(activity, false);
                    }
                })
                .setGone(R.id.collection_ll, isCollect());
        List<TagBean> tagBeanList = item.getTags();
        RecyclerView categoryRv = (RecyclerView) viewHolder.getView(R.id.category_rv);
        // A recycled holder already carries a SkillRvAdapter, so only its data is replaced.
        // Otherwise this is the holder's first bind, and the nested list is set up once with a
        // flexbox layout, nested scrolling off and ViewUtils.moveClick tying it to the row view.
        RecyclerView.Adapter categoryRvAdapter = categoryRv.getAdapter();
        if (categoryRvAdapter instanceof SkillRvAdapter) {
            ((SkillRvAdapter) categoryRvAdapter).setNewData(tagBeanList);
        } else {
            categoryRv.setLayoutManager(getFlexboxLM(mContext));
            categoryRvAdapter = new SkillRvAdapter(tagBeanList, SkillRvAdapter.MODE_SHOW_APPLY_JOB);
            categoryRv.setAdapter(categoryRvAdapter);
            categoryRv.setNestedScrollingEnabled(false);
            ViewUtils.moveClick(categoryRv, viewHolder.itemView);
        }

        // Row taps open the details screen for item.userId without the login check that the action
        // buttons use.
        viewHolder.itemView.setOnClickListener(v -> {
            ApplyJobDetailsActivity.start(activity, item.userId);
        });
        // This runs after the earlier talkOnlineFlag setting on im_ll, so the system-wide
        // imOnlineCommunicationFlag is what finally decides the chat button's visibility.
        viewHolder.setGone(R.id.im_ll, BaseApp.getContext().getSystemInfoBean().imOnlineCommunicationFlag);
    }

    /**
     * Returns LoginHelper.checkLogin with true as its second argument; a false result makes the
     * click handlers above do nothing.
     */
    private boolean clickAble() {
        //验证登陆
        return LoginHelper.checkLogin(mContext, true);
    }
}
