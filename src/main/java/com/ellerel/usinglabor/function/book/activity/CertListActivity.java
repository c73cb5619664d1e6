/*
 * Shows certificates in a vertical list backed by ZhengShuListAdapter; init creates the adapter
 * with an empty list and loads nothing into it.
 */
package com.ellerel.usinglabor.function.book.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.function.book.adapter.ZhengShuListAdapter;

import java.util.ArrayList;

public class CertListActivity extends BaseActivity{

    @BindView(R.id.rvZhengShu)
    RecyclerView rvZhengShu;
    ZhengShuListAdapter adapter;

    @Override
    protected void init() {
        initHeader("技能证书",true);
        rvZhengShu.setLayoutManager(new LinearLayoutManager(this));
        // Starts from an empty ArrayList, so the list is blank until items reach the adapter.
        adapter = new ZhengShuListAdapter(new ArrayList<>());
        rvZhengShu.setAdapter(adapter);
        
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zheng_shu_list;
    }

}
