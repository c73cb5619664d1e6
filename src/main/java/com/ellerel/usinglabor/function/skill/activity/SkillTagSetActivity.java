/*
 * Shows a set of tags, fetched from the server, in a scattered StellarMap layout that can be
 * stepped through group by group. After the header is set up, init starts the tag request. A
 * successful reply builds the adapter and shows the first group. A failed reply only shows a
 * toast. After that, taps on the header's right-hand controls page the map forward.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.skill.adapter.SkillRlAdapter;
import com.shitou.googleplay.lib.randomlayout.StellarMap;

import java.util.List;

@Deprecated
public class SkillTagSetActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.stellarMap)
    StellarMap stellarMap;

    /**
     * Stays null until a successful, non-null tag reply arrives; onClick uses this null check to
     * ignore taps that come before data exists.
     */
    private SkillRlAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, SkillTagSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initHeader("", true, true);
        setRightTv("刷新", true, this);
        setRightIv(true, R.drawable.close_black, this);
        initData();
    }

    private void initData() {
        // The request runs asynchronously with argument 1, and the callback is the only place the
        // map gets filled; on failure the server's message is toasted and the map stays empty.
        JobHelper.tagList(this, 1, (success, errorMessage, dataList) -> {
            if (success) inflaterView(dataList);
            else ToastUtil.shortToast(errorMessage);
        });
    }

    private void inflaterView(List<TagBean> dataList) {
        // A successful reply with a null list leaves adapter null, so the refresh and close taps
        // keep doing nothing.
        if (dataList != null) {
            adapter = new SkillRlAdapter(this, stellarMap, dataList);
            stellarMap.setAdapter(adapter);
            // Starts on group 0; onClick later moves on from whatever group the adapter reports
            // next.
            stellarMap.setGroup(0, true);
            stellarMap.setInnerPadding(ConstantsColor.dp_1, ConstantsColor.dp_1, ConstantsColor.dp_1, ConstantsColor.dp_1);
            // Spacing and regularity are fixed here after the adapter is attached, before any
            // later group switch.
            stellarMap.setRegularity(15, 15);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the refresh text and the close icon route here, so each tap advances to the next
        // group. If the tag request has not succeeded yet, adapter is still null and the tap is
        // ignored.
        if (adapter == null) return;
        stellarMap.setGroup(adapter.getNextGrou(1), true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_skill;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @OnClick(R.id.confirm_tv)
    public void onViewClicked() {
    }
}
