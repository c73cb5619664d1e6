/*
 * A refresh header based on SimpleRefreshHeaderView that shows one fixed hint text in every state.
 * Each state callback first runs the parent's handling and then overwrites the label, replacing
 * any text the parent set.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.widget.TextView;

import com.ajguan.library.State;
import com.ajguan.library.view.SimpleRefreshHeaderView;
import com.ellerel.usinglabor.R;

public class MyRefreshView extends SimpleRefreshHeaderView {

    /**
     * This initializer runs after the super constructor, so it finds the label only if that
     * constructor already inflated a view with R.id.text.
     */
    private TextView tv = (TextView) findViewById(R.id.text);

    public MyRefreshView(Context context) {
        super(context);
    }

    @Override
    public void reset() {
        super.reset();
        tv.setText("下拉隐藏搜索框");
    }

    @Override
    public void pull() {
        super.pull();
        tv.setText("下拉隐藏搜索框");
    }

    @Override
    public void refreshing() {
        super.refreshing();
        tv.setText("下拉隐藏搜索框");
    }

    @Override
    public void onPositionChange(float currentPos, float lastPos, float refreshPos, boolean isTouch, State state) {
        super.onPositionChange(currentPos, lastPos, refreshPos, isTouch, state);
        tv.setText("下拉隐藏搜索框");
    }

    @Override
    public void complete() {
        super.complete();
        tv.setText("下拉隐藏搜索框");
    }

}
