/*
 * Lists the matter types in a RecyclerView and lets the user add new ones. init() sets the header
 * with an "添加" button, creates the adapter and loads the list. The button opens a name dialog; its
 * callback sends matterTypeName to saveMatterType. A successful save reloads the list through
 * matterTypeList(), which replaces the adapter's data.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.clouds.bean.MatterTypeBean;

import java.util.HashMap;
import java.util.List;

/**
 * 描述:类型管理
 */
public class PunchTypeManagerActivity extends BaseActivity {
    @BindView(R.id.content_rv)
    RecyclerView contentTv;
    private long projectId;
    private PunchTypeManagerAdapter punchTypeManagerAdapter;

    public static void start(Context content, long projectId) {
        Intent intent = new Intent(content, PunchTypeManagerActivity.class);
        intent.putExtra("projectId", projectId);
        content.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_punch_type_manager;
    }

    @Override
    protected void initIntent(Intent i) {
        super.initIntent(i);
        projectId = getIntent().getLongExtra("projectId", 0);
    }

    @Override
    protected void init() {
        initHeader("类型管理", true, true);
        appendRightButton("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addType();
            }
        });
        // The adapter must exist before matterTypeList() is called, because its callback writes
        // into punchTypeManagerAdapter.
        initAdapter();
        matterTypeList();
    }

    private void initAdapter() {
        contentTv.setLayoutManager(new LinearLayoutManager(this));
        punchTypeManagerAdapter = new PunchTypeManagerAdapter();
        contentTv.setAdapter(punchTypeManagerAdapter);
    }

    private void addType() {
        // The lambda receives the entered name; each confirmed name triggers one save request.
        CostCategoryBean.showChangeDialog(this, true, null, name -> {
            Log.e("Tag", "==showChangeDialog==" + name);
            HashMap<String, Object> map = new HashMap<>();
            map.put("matterTypeName", name);
            MYHttp.saveMatterType(PunchTypeManagerActivity.this, map, new CallBack<BaseBean2<Object>>() {
                @Override
                public void onResultOk(BaseBean2<Object> result) {
                    super.onResultOk(result);
                    // Reloads the full list after a save so the new type appears.
                    matterTypeList();
                }

                @Override
                public void onResultError(BaseBean2<Object> result) {
                    super.onResultError(result);
                    // On failure the server message is toasted and the list is not reloaded.
                    ToastUtil.shortToast(result.msg);
                }
            });
        });
    }

    public void matterTypeList() {
        // Sent with no parameters.
        HashMap<String, Object> map = new HashMap<>();
        MYHttp.matterTypeList(PunchTypeManagerActivity.this, map, new CallBack<BaseBean2<List<MatterTypeBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<MatterTypeBean>> result) {
                super.onResultOk(result);
                List<MatterTypeBean> data = result.data;
                // A null or empty response leaves the rows already shown in place instead of
                // clearing them.
                if (data != null && data.size() > 0) {
                    punchTypeManagerAdapter.replaceData(data);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<MatterTypeBean>> result) {
                super.onResultError(result);
            }
        });
    }
}
