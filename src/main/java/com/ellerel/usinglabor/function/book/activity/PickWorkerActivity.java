/*
 * Shows the list of picked workers for a project and crew, passed in as JSON extras, and lets the
 * user remove one, clear them all, or go to AddWorkerHomeActivity to add more. onNewIntent
 * re-reads the extras and rebuilds the list, so a new intent delivered to this screen replaces
 * what is shown. Every finish call first opens AddWorkerPreviewActivity with the current lists.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.book.adapter.PickWorkerAdapter;

import java.util.List;

public class PickWorkerActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * A project ID of 0 only shows a toast and opens nothing; both lists travel as JSON strings.
     */
    public static void start(Activity activity, long projectID, long classID, List<Long> alreadyWorkers, List<UserBean> pickWorkers) {
        if (projectID != 0) {
            Intent intent = new Intent(activity, PickWorkerActivity.class);
            intent.putExtra("projectID", projectID);
            intent.putExtra("classID", classID);
            intent.putExtra("alreadyWorkers", GsonUtils.toJson(alreadyWorkers));
            intent.putExtra("pickWorkers", GsonUtils.toJson(pickWorkers));
            activity.startActivity(intent);
        } else {
            ToastUtil.shortToast("项目为空");
        }
    }

    public static final int REQUEST_CODE = 3008;

    public static final int RESULT_CODE = 3006;

    public static final String RESULT_KEY = "RESULT_KEY";

    private long projectID;
    private long classID;
    private List<UserBean> pickWorkers;
    private List<Long> alreadyWorkers;

    @Override
    protected void onNewIntent(Intent intent) {
        // Reads the new extras and builds a new adapter, because pickWorkers becomes a new list
        // object.
        super.onNewIntent(intent);
        initIntent(intent);
        inflaterPage();
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
        classID = intent.getLongExtra("classID", 0);
        // Not shown on this screen, only passed on to the add and preview screens.
        alreadyWorkers = GsonUtils.toList(intent.getStringExtra("alreadyWorkers"), Long.class);
        pickWorkers = GsonUtils.toList(intent.getStringExtra("pickWorkers"), UserBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_worker;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    @Override
    protected void init() {
        initHeader("添加用户", true, true);

        contentRv.setLayoutManager(new LinearLayoutManager(this));

        // The layout manager is set first, and the list is built from the extras already read.
        inflaterPage();
    }

    private PickWorkerAdapter adapter;

    private void inflaterPage() {
        // The adapter holds pickWorkers itself, so the in-place clear and remove below only need
        // notify calls.
        adapter = new PickWorkerAdapter(pickWorkers);
        adapter.setOnItemChildClickListener(this);
        contentRv.setAdapter(adapter);
    }

    @OnClick({R.id.clean_tv, R.id.add_tv})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.clean_tv:
                pickWorkers.clear();

                adapter.notifyDataSetChanged();
                break;
            case R.id.add_tv:
                // Passes the current lists, including any removals made here.
                AddWorkerHomeActivity.start(this, projectID, classID, alreadyWorkers, pickWorkers);
                break;
        }
    }

    @Override
    public void finish() {
        AddWorkerPreviewActivity.start(this, projectID, classID, alreadyWorkers, pickWorkers);
        super.finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The bound check skips stale positions; notifyItemRemoved updates only the removed row.
        if (position < pickWorkers.size()) {
            pickWorkers.remove(position);
            this.adapter.notifyItemRemoved(position);
        }
    }
}
