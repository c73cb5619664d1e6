/*
 * Shows a checkable list of watermark types fetched from the server and returns the checked ones
 * to the caller. init sets up the RecyclerView and adapter, makes a tap flip an item's isChecked
 * flag, then asks WatermarkHelper for the list, so the adapter's data is the only selection state.
 * Pressing tvSure walks that data, copies each checked item's folderId and name into two lists in
 * the same order, puts both into the result intent and finishes with result code 200.
 */
package com.ellerel.usinglabor.function.clouds.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkTypeBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.clouds.adapter.CloudsMarkTypeAdapter;

import java.util.ArrayList;

public class CloudsMarkTypeActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tvSure)
    TextView tvSure;

    /**
     * Parallel lists filled only in onViewClicked: index i of each refers to the same checked
     * item, so the caller can pair ids with names by position.
     */
    private ArrayList<Long> folderIdList = new ArrayList<>();
    private ArrayList<String> folderNameList = new ArrayList<>();

    private CloudsMarkTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clouds_mark_type;
    }

    @Override
    protected void init() {
        initHeader("水印类型", true, true);
        adapter = new CloudsMarkTypeAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the flag in place on the bean the adapter holds; the outer field is used
                // because the listener's own adapter parameter is the raw BaseQuickAdapter type,
                // whose getItem gives no isChecked field.
                CloudsMarkTypeActivity.this.adapter.getItem(position).isChecked = !CloudsMarkTypeActivity.this.adapter.getItem(position).isChecked;
                // Rebinding just this row lets it redraw its new checked state.
                adapter.notifyItemChanged(position);
            }
        });


        WatermarkHelper.watermarkTypeList(this, (result, msg, watermarkTypeBeans) -> {
            if (result) {
                // A null or empty list leaves the adapter's current data as it was; a failed call
                // only shows msg as a toast.
                if (watermarkTypeBeans != null && !watermarkTypeBeans.isEmpty()) {
                    adapter.replaceData(watermarkTypeBeans);
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }


    /**
     * 确定
     */
    @OnClick(R.id.tvSure)
    public void onViewClicked() {
        // With nothing checked, both lists go back empty, which the search screen shows as "不限".
        if (adapter.getData() != null && !adapter.getData().isEmpty()){
            for (WatermarkTypeBean bean : adapter.getData()) {
                if (bean.isChecked){
                    folderIdList.add(bean.folderId);
                    folderNameList.add(bean.name);
                }
            }
        }

        Log.e("CloudsMarkTypeActivity", "==folderIdList==" + folderIdList);
        Intent intent = new Intent();
        intent.putExtra("folderIdList",folderIdList);
        intent.putExtra("folderNameList",folderNameList);
        // CloudsSearchActivity reads these extras without checking resultCode, so the value 200
        // does not gate the result there.
        setResult(200, intent);
        finish();
    }
}
