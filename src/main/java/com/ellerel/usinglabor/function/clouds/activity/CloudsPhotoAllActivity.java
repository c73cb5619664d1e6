/*
 * Lists a project's cloud photos from a single server query. Filters arrive as intent extras and
 * are read once in initIntent. init builds the list and calls getData, which passes all of them to
 * WatermarkHelper.cloudsAllListType and swaps the adapter's data for the returned rows.
 * CloudsSearchActivity supplies every filter, while start supplies only projectId, so the other
 * filters are null in that case.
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
import com.ellerel.usinglabor.function.clouds.adapter.CloudsPhotoAllAdapter;

import java.util.ArrayList;

public class CloudsPhotoAllActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    private CloudsPhotoAllAdapter adapter;

    private long projectId;
    private String keyword;
    private ArrayList<Long> folderIdList;
    private ArrayList<Long> userList;
    private String startDate;
    private String endDate;


    public static void start(Activity fromClass, long projectId) {
        Intent intent = new Intent(fromClass, CloudsPhotoAllActivity.class);
        intent.putExtra("projectId", projectId);
        fromClass.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing projectId reads as 0.
        projectId = getIntent().getLongExtra("projectId", 0);
        keyword = getIntent().getStringExtra("keyword");
        // Casts the Serializable extras back to lists; each stays null when its extra was not set.
        folderIdList = (ArrayList<Long>) getIntent().getSerializableExtra("folderIdList");
        userList = (ArrayList<Long>) getIntent().getSerializableExtra("userList");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_all;
    }

    @Override
    protected void init() {
        initHeader("所有照片", true, true);

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CloudsPhotoAllAdapter();
        rv.setAdapter(adapter);

        getData();
    }

    private void getData() {
        // Asks for page 1 with a page size of 20; result and msg are not checked, and only a
        // non-null rows list replaces the adapter's data.
        WatermarkHelper.cloudsAllListType(this, projectId, keyword, folderIdList, userList, startDate, endDate, 1, 20, (result, msg, data) -> {
            if (data != null && data.rows != null) {
                adapter.replaceData(data.rows);
            }
        });
    }
}
