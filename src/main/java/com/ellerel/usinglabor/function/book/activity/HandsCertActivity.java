/*
 * Lists a project's members by hands-on certification status, with radio buttons to filter by all,
 * certified or uncertified. The project id comes from the intent, or from a saved preference when
 * that resolves to 0. getData runs on every resume and on every filter change. It sends the filter
 * and project id to CertHelper.certGroup. It then writes the three counts into the button labels
 * and refills the shared list with groups followed by members, and it expands the first row.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.ObjectCallback;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.CertHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ProjectMemberBean;
import com.ellerel.usinglabor.common.utils.SPUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.member.adapter.MemberAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 实操认证
 */
public class HandsCertActivity extends BaseActivity {

    @BindView(R.id.rvHandsCert)
    RecyclerView rvHandsCert;
    @BindView(R.id.rbAll)
    RadioButton rbAll;
    @BindView(R.id.rbIng)
    RadioButton rbIng;
    @BindView(R.id.rbUn)
    RadioButton rbUn;
    @BindView(R.id.rg)
    RadioGroup rg;

    public static void start(Context context) {
        Intent starter = new Intent(context, HandsCertActivity.class);
        context.startActivity(starter);
    }


    // 认证状态 true未认证
    private Boolean certStatus;
    // 所有数据
    private List<MultiItemEntity> allList = new ArrayList<>();
    private List<MultiItemEntity> showList = new ArrayList<>();
    private MemberAdapter adapter;

    // 页面参数：项目Id
    private long projectId;

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing extra reads 0, and start() adds no projectId, so launches through start()
        // begin from 0; the result of ProjectHelper.checkProjectNo falls back to the value saved
        // under watermarkProjectId when it is 0.
        projectId = intent.getLongExtra("projectId", 0);
        projectId = ProjectHelper.checkProjectNo(projectId, false);
        if (projectId == 0) {
            projectId = SPUtils.getLong("watermarkProjectId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hands_cert;
    }

    @Override
    protected void init() {
        initHeader("实操认证", true, true);

        rvHandsCert.setLayoutManager(new LinearLayoutManager(this));
        // Built over allList itself, so getData refills that list in place and notifies instead of
        // creating a new adapter.
        adapter = new MemberAdapter(this, allList, projectId, "");
        rvHandsCert.setAdapter(adapter);

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first show and each return from another screen.
        getData();
    }

    private void initListener() {

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button sets the status filter and reloads; rbAll clears it so the request
                // carries no status key.
                switch (checkedId) {
                    case R.id.rbAll:
                        certStatus = null;
                        getData();
                        break;
                    case R.id.rbUn:
                        certStatus = true;
                        getData();
                        break;
                    case R.id.rbIng:
                        certStatus = false;
                        getData();
                        break;
                }
            }
        });
    }

    private void getData() {
        HashMap<String, Object> stringMap = new HashMap<>();
        if (certStatus != null) {
            // true (rbUn) is sent as 0 and false (rbIng) as 1; with null the key is left out.
            stringMap.put("certStatus", certStatus ? 0 : 1);
        }
        // The project id and both fixed flags go with every request whatever the filter.
        stringMap.put("projectId", projectId);
        stringMap.put("offJobFlag", false);
        stringMap.put("withOutGroupMemberFlag", true);

        CertHelper.certGroup(this, stringMap, new ObjectCallback<ProjectMemberBean>() {
            @Override
            public void onResult(boolean status, String msg, ProjectMemberBean body) {
                if (status && body != null) {
                    int[] shenHe = new int[1];
                    shenHe[0] = 8;
                    int[] quanBuActual = new int[2];
                    BookHelper.sortMemberManager(false, body, new ArrayList<>(), new ArrayList<>(), shenHe, quanBuActual);

                    // The labels are rewritten from this response's counts on every load.
                    rbAll.setText("全部（" + body.allCount + " 人）");
                    rbIng.setText("已认证（" + body.auditCount + " 人）");
                    rbUn.setText("未认证（" + body.notAuditCount + " 人）");

                    // Both lists are cleared before refilling so a reload replaces rather than
                    // appends; groups go in ahead of members.
                    allList.clear();
                    showList.clear();
                    allList.addAll(body.groupList);
                    allList.addAll(body.memberList);

                    adapter.notifyDataSetChanged();

                    // Expands position 0 without animation, which is the first group when
                    // groupList is non-empty.
                    adapter.expand(0, false, true);
                } else {
                    ToastUtil.shortToast(msg);
                }
            }
        });
    }
}
