/*
 * Lists one user's hands-on certification records in a project. Each onResume fetches the records,
 * then fetches type-5 tags. It names each record's work type by matching workTypeId to tagId
 * before replacing the adapter data. Tapping a child view in a row opens HandsCertAddActivity in
 * edit mode for that record.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.ObjectCallback;
import com.ellerel.usinglabor.common.api.helper.CertHelper;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.cert.CertDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.book.adapter.HandsCertDetailAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HandsCertDetailActivity extends BaseActivity {


    private long projectId;
    private long userId;
    private String projectName, name;

    @BindView(R.id.rvCert)
    RecyclerView rvCert;
    private HandsCertDetailAdapter adapter;

    public static void start(Context context, long projectId, String projectName, long userId, String name) {
        Intent intent = new Intent(context, HandsCertDetailActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("userId", userId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        projectId = intent.getLongExtra("projectId",0);
        // The extra is passed through checkProjectNo with false, and the result is the id sent in
        // requests.
        projectId = ProjectHelper.checkProjectNo(projectId, false);
        projectName = intent.getStringExtra("projectName");
        userId = intent.getLongExtra("userId", 0);
        name = intent.getStringExtra("name");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hands_cert_detail;
    }

    @Override
    protected void init() {
        // The title is built from the name extra; a missing extra makes that part read null.
        initHeader(name + "的实操认证", true, true);
        rvCert.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows appear only after both requests succeed.
        adapter = new HandsCertDetailAdapter(new ArrayList<>());
        adapter.setProjectName(projectName);
        rvCert.setAdapter(adapter);
        initListener();
    }

    /**
     * Reloading here rather than in init picks up changes from HandsCertAddActivity, which
     * finishes after submitting.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The qualified outer adapter field is used because the parameter shadows it.
                HandsCertAddActivity.start(HandsCertDetailActivity.this, HandsCertDetailActivity.this.adapter.getItem(position));
            }
        });
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("userId", userId);
        CertHelper.certDetail(this, map, new ObjectCallback<List<CertDetailBean>>() {
            @Override
            public void onResult(boolean b, String msg, List<CertDetailBean> o) {
                if (b) {
                    // A failed or empty result leaves the rows already shown and shows no message.
                    if (o != null && o != null && o.size() > 0) {
                        getTagData(o);
                    }
                }
            }
        });
    }

    /**
     * Ids are compared with ==, and the first matching tag wins. A record with no match keeps its
     * previous workType. An empty tag list means the records are not shown at all.
     */
    private void getTagData(List<CertDetailBean> o) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tagType", 5);
        JobHelper.tagList(this, map, (b, msg, list) -> {
            if (b) {
                if (list != null && list.size() > 0) {
                    for (CertDetailBean certDetailBean : o) {
                        for (TagBean tagBean : list) {
                            if (certDetailBean.getWorkTypeId() == tagBean.tagId) {
                                certDetailBean.setWorkType(tagBean.tag);
                                break;
                            }
                        }
                    }
                    adapter.replaceData(o);
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

}
