/*
 * Binds a user card by loading two fragments into it: a work-experience list and a rating summary,
 * both built for the userId given to the constructor. Each bind creates new fragment instances and
 * replaces whatever was in fl_experience and fl_evaluate through the activity's support fragment
 * manager. mContext must therefore be a FragmentActivity, or the cast fails.
 */
package com.ellerel.usinglabor.function.book.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.function.book.fragment.EvaluateFragment;
import com.ellerel.usinglabor.function.book.fragment.ExperienceFragment;

public class ExperienceEvaluateAdapter extends MYBaseQuickAdapter<UserBean, BaseViewHolder> {

    private long userId;

    public ExperienceEvaluateAdapter(long userId) {
        super(R.layout.mode_user_card_experience);
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        bindExperienceEvaluate(helper, item);
    }

    private ExperienceFragment experienceFragment;

    private EvaluateFragment evaluateFragment;

    private void bindExperienceEvaluate(BaseViewHolder helper, UserBean item) {
        MYLog.e("evex", "==bindExperienceEvaluate==" + mData.indexOf(item));
        experienceFragment = ExperienceFragment.newInstance(userId, item.workExperienceList);
        // commitAllowingStateLoss lets the transaction go ahead even after the activity state has
        // been saved, at the cost of the change possibly being lost on restore.
        FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_experience, experienceFragment);
        transaction.commitAllowingStateLoss();

        evaluateFragment = EvaluateFragment.newInstance(userId, item.rateScore, item.percentageScore, item.rateTagList);
        transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_evaluate, evaluateFragment);
        transaction.commitAllowingStateLoss();
    }
}
