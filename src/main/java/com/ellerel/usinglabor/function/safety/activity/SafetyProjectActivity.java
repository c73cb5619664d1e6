/*
 * Supplies the project safety education layout through getLayoutId and does no further setup in
 * init.
 */
package com.ellerel.usinglabor.function.safety.activity;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;

/**
 * 安全教育 - 项目
 */
public class SafetyProjectActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_secure_project;
    }

    @Override
    protected void init() {

    }

}
