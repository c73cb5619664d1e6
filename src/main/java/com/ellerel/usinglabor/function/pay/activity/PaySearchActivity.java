/*
 * Lets the user filter a worker salary list by name and shows the matches in a PaySalaryAdapter.
 * The caller hands the full list to start, which stores it in a static field and launches the
 * screen for a result. projectId and isPayType travel in the intent and configure the adapter.
 * Each confirmed query rebuilds showList from the static list, and every finish reports
 * RESULT_CODE.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.salary.WorkerSalaryBean;
import com.ellerel.usinglabor.common.utils.InputMethodUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.pay.adapter.PaySalaryAdapter;

import java.util.ArrayList;
import java.util.List;

public class PaySearchActivity extends BaseActivity {
    /**
     * REQUEST_CODE is passed to startActivityForResult in start, and RESULT_CODE is set by finish.
     */
    public static final int REQUEST_CODE = 3401;
    public static final int RESULT_CODE = 3402;


    /**
     * A null list returns without launching. The list goes into a static field rather than the
     * intent, so a later start call replaces the list an open search screen reads, and the
     * reference outlives the screen.
     */
    public static void start(Activity context, long projectId, boolean isPayType, List<WorkerSalaryBean> list) {
        if (list == null) {
            return;
        }
        workerList = list;
        Intent intent = new Intent(context, PaySearchActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("isPayType", isPayType);
        context.startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    protected boolean isInstantQuery() {
        return true;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }

    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private PaySalaryAdapter adapter;
    private long projectId;
    private boolean isPayType;
    private static List<WorkerSalaryBean> workerList;
    private List<WorkerSalaryBean> showList = new ArrayList<>();

    @Override
    protected void initIntent(Intent intent) {
        // Missing extras fall back to project 0 and non-pay mode.
        projectId = intent.getLongExtra("projectId", 0);
        isPayType = intent.getBooleanExtra("isPayType", false);
    }

    @Override
    protected void init() {
        initHeader("", true, true, true);
        setQueryTitle("输入要查找的姓名");

        initView();
    }

    private void initView() {
        // The adapter starts with no data and is filled only by query.
        adapter = new PaySalaryAdapter(this, isPayType, projectId, null);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // Waits 200 ms after the first resume before opening the keyboard on the query field. It
        // skips this if the field is null.
        baseHandler.postDelayed(() -> {
            if (queryEt != null)
                InputMethodUtils.show(this, queryEt);
        }, 200);
    }

    @Override
    protected void onEditConirm(String queryStr) {
        super.onEditConirm(queryStr);
        query(queryStr);
    }

    /**
     * An empty query only shows a toast and keeps the previous results.
     */
    private void query(String str) {
        if (TextUtils.isEmpty(str)) {
            ToastUtil.shortToast("请输入搜索内容");
            return;
        }

        // showList is the adapter's data; it is reused and cleared on each query.
        showList.clear();

        // A null static list is treated as empty and gives no results.
        for (WorkerSalaryBean worker : workerList != null ? workerList : new ArrayList<WorkerSalaryBean>()) {
            // An entry with a groupId is a group. A fresh group copy collects only the members
            // whose name matches, so the source group is left unchanged. Example: group 5 with
            // members A and B, and a query that matches only B, yields a group-5 header followed
            // by B. A group with no match is dropped.
            if (worker.groupId != 0) {
                if (!worker.hasSubItem())
                    continue;

                WorkerSalaryBean newGroup = WorkerSalaryBean.newTier2(worker.groupId, worker.groupName, null);
                // Marked expanded because its matching members are added flat right after it in
                // showList.
                newGroup.setExpanded(true);
                for (WorkerSalaryBean person : worker.getSubItems()) {
                    if (!person.queryName(str))
                        continue;

                    newGroup.addSubItem(person);
                }

                if (newGroup.hasSubItem()) {
                    showList.add(newGroup);
                    showList.addAll(newGroup.getSubItems());
                }
            } else {
                // groupId 0 marks an ungrouped worker, which is matched directly.
                if (!worker.queryName(str))
                    continue;
                showList.add(worker);
            }
        }
        adapter.setNewData(showList);
    }

    @Override
    public void finish() {
        // Every call to finish sets RESULT_CODE with an empty intent, whether or not anything was
        // searched.
        setResult(RESULT_CODE, new Intent());
        super.finish();
    }
}
