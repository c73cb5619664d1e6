/*
 * Shows the photo categories of one project. start passes projectId, initIntent reads it (0 if
 * absent), and init sets up the list and then asks WatermarkHelper.cloudsHomePageType for that
 * project. The callback ignores result and msg. It replaces the adapter's data with the returned
 * type list only when both the data bean and its list are non-null, and otherwise leaves the list
 * as it was.
 */
package com.ellerel.usinglabor.function.clouds.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.HomePageTypeBean;
import com.ellerel.usinglabor.common.bean.newbean.HomePageTypeDataBean;
import com.ellerel.usinglabor.function.clouds.adapter.CloudsPhotoClassifyAdapter;

import java.util.List;

public class CloudsPhotoClassifyActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    private CloudsPhotoClassifyAdapter adapter;

    private long projectId;

    public static void start(Activity fromClass, long projectId) {
        Intent intent = new Intent(fromClass, CloudsPhotoClassifyActivity.class);
        intent.putExtra("projectId", projectId);
        fromClass.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectId = getIntent().getLongExtra("projectId", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_classify;
    }

    @Override
    protected void init() {
        initHeader("照片分类", true, true);

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CloudsPhotoClassifyAdapter();
        rv.setAdapter(adapter);



        WatermarkHelper.cloudsHomePageType(this, projectId, new WatermarkHelper.CloudsHomePageTypeCallback() {
            @Override
            public void onResult(boolean result, String msg, HomePageTypeDataBean data) {
                if (data != null){
                    List<HomePageTypeBean> typeInfoList = data.getTypeInfoList();
                    if (typeInfoList != null){
                        adapter.replaceData(typeInfoList);
                    }
                }
            }
        });
    }
}
