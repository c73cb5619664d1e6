/*
 * Screen for the project album that hosts CloudStorageFragment with the project type. The start
 * overloads fill in 0 for any project or moment id not given. initIntent runs the project id
 * through ProjectHelper.checkProjectNo before init builds the fragment with both ids.
 * Member-picker results started from this screen are passed on to the fragment.
 */
package com.ellerel.usinglabor.function.clouds.activity;

import android.content.Context;
import android.content.Intent;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.clouds.fragment.CloudStorageFragment;

/**
 * 项目相册：承载 CloudStorageFragment。从消息进入时带动态 id，只显示那一条动态。
 */
public class CloudStorageActivity extends BaseActivity {

    private long projectId;
    private long momentId;
    private CloudStorageFragment fragment;

    /**
     * 工作台菜单（waterfolder）：当前项目
     */
    public static void start(Context context) {
        // Passing 0 leaves the project choice to ProjectHelper.checkProjectNo in initIntent.
        start(context, 0);
    }

    public static void start(Context context, long projectId) {
        start(context, projectId, 0);
    }

    public static void start(Context context, long projectId, long momentId) {
        Intent intent = new Intent(context, CloudStorageActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("momentId", momentId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = ProjectHelper.checkProjectNo(intent.getLongExtra("projectId", 0), true);
        // Stays 0 unless the caller used the three-argument start. The value goes unchanged to the
        // fragment.
        momentId = intent.getLongExtra("momentId", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_fragment;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("项目相册", true, true);
        fragment = CloudStorageFragment.newInstance(CloudStorageFragment.TYPE_PROJECT, projectId, momentId);
        replaceFragment(R.id.fragment_fl, fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 相册里按成员筛选是由本页发起的选人，结果转给相册
        if (fragment != null && requestCode == UserLetterActivity.PICK_USER_REQUEST) {
            // Only the member-picker request code is forwarded; other results end after super.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
