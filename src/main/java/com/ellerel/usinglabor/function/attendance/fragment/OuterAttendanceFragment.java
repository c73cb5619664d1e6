/*
 * Displays the fragment_outer_attendance layout and does nothing else. init, onShow and onHide are
 * empty, so no setup, data or visibility handling happens here.
 */
package com.ellerel.usinglabor.function.attendance.fragment;

import android.os.Bundle;
import android.view.View;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseFragment;

public class OuterAttendanceFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_outer_attendance;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void onShow() {

    }

    @Override
    protected void onHide() {

    }
}
