/*
 * Opens the clock-in screen only after a chain of asynchronous checks, and then hosts
 * SigninFragment for the resolved project. The checks are privacy consent, the location permission
 * request, location being enabled, and the project not being closed. If any step fails, the screen
 * is not opened.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.content.Context;
import android.content.Intent;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.attendance.fragment.SigninFragment;
import com.ellerel.usinglabor.function.location.LocationUtils;

/**
 * 考勤打卡
 */
public class SigninActivity extends BaseActivity {

    private long projectID;


    public static void start(Context context){
        // Passes project id 0; initIntent then resolves it through ProjectHelper.checkProjectNo.
        start(context,0);
    }

    public static void start(Context context, long projectID) {
        // If the privacy callback reports failure, nothing further happens and no message is
        // shown.
        LocationUtils.updatePrivacyShow(context, (success)->{
            if (success) {
                //检查定位开启情况
                PermissionUtils.checkLocation(context, (allGranted, permissionAPIS, rejectAPIS) -> {
                    // Once the permission callback runs, whether to continue depends on
                    // isLocationEnable alone; allGranted is not read.
                    if (PermissionUtils.isLocationEnable(context)) {
                        // The intent is built only when checkProjectClose returns false.
                        if(!ProjectHelper.checkProjectClose(projectID,true)){
                            Intent intent = new Intent(context,SigninActivity.class);
                            intent.putExtra("projectID",projectID);
                            context.startActivity(intent);
                        }
                    } else {
                        ToastUtil.shortToast("请先开启定位");
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_fragment;
    }

    @Override
    protected void initIntent(Intent intent) {
        // The raw extra, 0 when missing, is passed through checkProjectNo before the fragment
        // receives it.
        projectID = ProjectHelper.checkProjectNo(intent.getLongExtra("projectID",0),true);
    }

    @Override
    protected void init() {
        initHeader("打卡",true);
        initView();
    }

    private void initView() {
        replaceFragment(R.id.fragment_fl,SigninFragment.newInstance(projectID));
    }

}
