/*
 * Shows the user's skill certifications grouped by category, with a search box that narrows the
 * list and a banner that summarizes background video uploads. Each time the screen resumes, it
 * fetches the category list from the server again and rereads the upload tasks. The full result is
 * kept in list. The adapter displays showList, which onEditConirm rebuilds from list whenever the
 * query text changes or new data arrives. foldList is a single instance shared by the adapter and
 * SkillCateBean.sort.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SkillHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.bean.newbean.SkillCateBean;
import com.ellerel.usinglabor.common.db.table.UploadTask;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.skill.adapter.SkillHomeAdapter;
import com.ellerel.usinglabor.function.upload.VODUploadHelper;

import java.util.ArrayList;
import java.util.List;

public class SkillHomeActivity extends BaseActivity {

    @BindView(R.id.query_et)
    EditText queryEt;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.download_rl)
    RelativeLayout downloadRl;
    @BindView(R.id.download_pb)
    ProgressBar downloadPb;
    @BindView(R.id.count_tv)
    TextView countTv;

    private SkillHomeAdapter schAdapter;
    /**
     * Full, unfiltered categories from the last successful load. Only showList is handed to the
     * adapter, and it must be refilled in place because the adapter holds that same instance.
     */
    private List<SkillCateBean> list = new ArrayList<>();
    private List<SkillCateBean> showList = new ArrayList<>();
    private List<Integer> foldList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, SkillHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initHeader("职业认证", true, true);
        initView();
    }

    private void initView() {
        downloadPb.setSecondaryProgress(100);
        queryEt.setOnEditorActionListener(this);
        // Every text change calls onEditConirm, so filtering happens while the user types and not
        // only when the query is submitted.
        queryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onEditConirm(queryEt.getText().toString());
            }
        });
        schAdapter = new SkillHomeAdapter(showList, foldList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(schAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so certifications and upload counts refresh after
        // coming back from another screen.
        initData();
        initUploadInfo();
    }

    private void initData() {
        SkillHelper.mySkillList(this, (isSuccess, msg, data) -> {
            if (isSuccess) {
                // showList is rebuilt through the query still in the search box, so a reload keeps
                // the filter.
                List<SkillCateBean> list = SkillCateBean.sort(data, foldList);
                // The field is reached through the qualified name because the local variable above
                // shadows it.
                SkillHomeActivity.this.list.clear();
                SkillHomeActivity.this.list.addAll(list);

                onEditConirm(queryEt.getText().toString());

                schAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void initUploadInfo() {
        List<UploadTask> uploadTaskList = VODUploadHelper.getInstance().getUploadTaskList();
        // The banner appears only when at least one task exists. The bar's maximum is the task
        // total, and the text shows how many tasks are not in status 4. For example, statuses 1, 4
        // and 2 give a maximum of 3 and the text 2.
        if (uploadTaskList.size() > 0) {
            downloadRl.setVisibility(View.VISIBLE);
            downloadPb.setMax(uploadTaskList.size());
            int count = getNoFailureCount(uploadTaskList);
            countTv.setText(String.valueOf(count));
        } else {
            downloadRl.setVisibility(View.GONE);
        }
    }

    /**
     * Counts tasks whose status is anything other than 4. An empty list gives 0.
     */
    private int getNoFailureCount(List<UploadTask> uploadTaskList) {
        int count = 0;
        for (UploadTask uploadTask : uploadTaskList) {
            if (uploadTask.status != 4) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void onEditConirm(String query) {
        super.onEditConirm(query);
        // With a non-empty query, each matching category is copied into a new bean that carries
        // only certStatus and the matching skills in showList, and categories with no match are
        // dropped. An empty query shows the original beans unchanged. For example, the query weld
        // over a category holding welder and painter yields one bean containing only welder.
        List<SkillCateBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(query)) {
            for (SkillCateBean cb : this.list) {
                List<SkillBean> showList = findSkillCate(cb.profCertList, query);
                if (showList.size() > 0) {
                    SkillCateBean scb = new SkillCateBean();
                    scb.certStatus = cb.certStatus;
                    scb.showList = showList;
                    list.add(scb);
                }
            }
        } else {
            list.addAll(this.list);
        }
        showList.clear();
        showList.addAll(list);
        schAdapter.notifyDataSetChanged();
    }

    private List<SkillBean> findSkillCate(List<SkillBean> list, String query) {
        List<SkillBean> showSkillList = new ArrayList<>();
        if (list != null) {
            for (SkillBean bean : list) {
                if (!TextUtils.isEmpty(bean.skillName)) {
                    // Matching is a case-sensitive substring test. Skills with empty names never
                    // match, and a null skill list yields no matches.
                    if (bean.skillName.contains(query)) {
                        showSkillList.add(bean);
                    }
                }
            }
        }
        return showSkillList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_home;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @OnClick(R.id.download_rl)
    public void onViewClicked() {
        SkillUploadActivity.start(this);
    }
}
