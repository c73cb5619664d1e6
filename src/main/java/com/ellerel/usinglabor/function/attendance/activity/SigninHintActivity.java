/*
 * Shows the help page for assisted clock-in: a vertical list of four step images, fed to
 * SigninHintAdapter in a fixed order. start just launches it with no extras.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.function.attendance.adapter.SigninHintAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 协助打卡说明
 */
public class SigninHintActivity extends BaseActivity {
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    public static void start(Context context) {
        context.startActivity(new Intent(context,SigninHintActivity.class));
    }

    @Override
    protected void init() {
        initHeader("协助打卡说明",true,true);
        // The drawables are added in step order, and the list shows them top to bottom in that
        // order. Adding or reordering steps only means editing this list.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.signin_step_1) ;
        list.add(R.drawable.signin_step_2) ;
        list.add(R.drawable.signin_step_3) ;
        list.add(R.drawable.signin_step_4) ;
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(new SigninHintAdapter(list));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signinhint;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
