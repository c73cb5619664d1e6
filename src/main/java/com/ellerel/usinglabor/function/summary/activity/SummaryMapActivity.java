/*
 * Opens a site map for a project by hosting InstantFragment inside a generic header-plus-container
 * layout. Launching requires a nonzero project ID and a positive answer from
 * LocationUtils.updatePrivacyShow before the activity starts.
 */
package com.ellerel.usinglabor.function.summary.activity;

import android.content.Context;
import android.content.Intent;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.location.LocationUtils;
import com.ellerel.usinglabor.function.site.fragment.InstantFragment;

/**
 * 汇总地图
 */
public class SummaryMapActivity extends BaseActivity {

    private long projectId;

    /**
     * A zero ID is rejected with a toast. Otherwise the activity starts only when the privacy
     * callback reports isExecuteNext as true, and nothing happens when it is false.
     */
    public static void start(Context context, long projectId) {
        if (projectId == 0) {
            ToastUtil.shortToast("项目编号为空");
        } else {
            LocationUtils.updatePrivacyShow(context, isExecuteNext -> {
                if (isExecuteNext) {
                    Intent intent = new Intent(context, SummaryMapActivity.class);
                    // This screen uses the key "projectId", unlike "projectID" in the other
                    // summary screens. initIntent below reads the same spelling.
                    intent.putExtra("projectId", projectId);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = intent.getLongExtra("projectId", 0);
    }

    @Override
    protected int getLayoutId() {
        // The shared layout supplies the header and the fragment_fl container that initView fills.
        return R.layout.template_head_fragment;
    }

    @Override
    protected void init() {
        initHeader("现场地图", true);

        initView();
    }

    private void initView() {
        // The map content lives entirely in the fragment, which replaces whatever is in
        // fragment_fl and receives the project ID.
        replaceFragment(R.id.fragment_fl, InstantFragment.newInstance(projectId, true, 0));
    }
}
