/*
 * Entry screen for inviting workers from outside a project, offering four ways to find them. The
 * start overloads pack the pick limit, project and class ids, the ids of current members and any
 * workers already picked into the intent, with the lists as JSON. initIntent restores them and
 * replaces null lists with empty ones. The contacts and co-worker options pass all that state to
 * their pickers and close this screen. Search and face-to-face invite open on top of it and
 * receive only part of the state.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.function.qrcode.activity.QrcodeF2FInviteActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加工人（从项目外邀请）：从通讯录、从工友、搜索用户、面对面扫码 四种方式。
 * 已选的待邀请人员与项目内已有人员随之传递，选好后进入 PickWorkerActivity / AddWorkerPreviewActivity。
 */
public class AddWorkerHomeActivity extends BaseActivity {

    /**
     * Upper bound on how many workers may be picked; Integer.MAX_VALUE means no limit.
     */
    private int maxPick;
    private long projectID;
    private long classID;
    private List<Long> alreadyWorkers;
    private List<UserBean> pickWorkers;

    /**
     * @param alreadyWorkers 项目/班组内已有人员 id
     */
    public static void start(Context context, int maxPick, long projectID, long classID, List<Long> alreadyWorkers) {
        start(context, maxPick, projectID, classID, alreadyWorkers, null);
    }

    /**
     * 已选了一批待邀请人员时继续添加
     */
    public static void start(Context context, long projectID, long classID, List<Long> alreadyWorkers, List<UserBean> pickWorkers) {
        // Continuing with an existing selection sets no limit on how many more can be picked.
        start(context, Integer.MAX_VALUE, projectID, classID, alreadyWorkers, pickWorkers);
    }

    private static void start(Context context, int maxPick, long projectID, long classID, List<Long> alreadyWorkers, List<UserBean> pickWorkers) {
        Intent intent = new Intent(context, AddWorkerHomeActivity.class);
        intent.putExtra("maxPick", maxPick);
        intent.putExtra("projectID", projectID);
        intent.putExtra("classID", classID);
        // Lists travel as JSON strings; initIntent turns a null parse result back into an empty
        // list.
        intent.putExtra("alreadyWorkers", GsonUtils.toJson(alreadyWorkers));
        intent.putExtra("pickWorkers", GsonUtils.toJson(pickWorkers));
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        maxPick = intent.getIntExtra("maxPick", Integer.MAX_VALUE);
        projectID = intent.getLongExtra("projectID", 0L);
        classID = intent.getLongExtra("classID", 0L);
        alreadyWorkers = GsonUtils.toList(intent.getStringExtra("alreadyWorkers"), Long.class);
        pickWorkers = GsonUtils.toList(intent.getStringExtra("pickWorkers"), UserBean.class);
        // Makes both lists non-null, so the pickers started from init never receive null here.
        if (alreadyWorkers == null) alreadyWorkers = new ArrayList<>();
        if (pickWorkers == null) pickWorkers = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_worker_home;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("添加工人", true, true);
        Activity activity = this;
        findViewById(R.id.book_ll).setOnClickListener(v -> {
            BookActivity.start(activity, maxPick, projectID, classID, alreadyWorkers, pickWorkers);
            // This screen closes once a picker takes over, so going back from the picker skips it.
            finish();
        });
        findViewById(R.id.friend_ll).setOnClickListener(v -> {
            UserLetterActivity.start(activity, UserLetterActivity.TYPE_FRIEND, maxPick, projectID, classID, alreadyWorkers, pickWorkers, null);
            finish();
        });
        // Search gets only the ids of current members, and this screen stays open underneath.
        findViewById(R.id.query_ll).setOnClickListener(v -> QueryActivity.start(activity, alreadyWorkers));
        // Face-to-face invite needs only the project and class, not the selection.
        findViewById(R.id.f2f_ll).setOnClickListener(v -> QrcodeF2FInviteActivity.start(activity, projectID, classID));
    }
}
