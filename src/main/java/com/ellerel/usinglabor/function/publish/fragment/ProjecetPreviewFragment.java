/*
 * Shows a summary of the parameters gathered by the info page and lets the user go back or
 * confirm. Each time the page is shown it reads the map from the hosting activity's getTemplate
 * and writes chosen keys into text views. Back switches the host to mIndex-1, and confirm passes
 * mIndex to confirmPublish.
 */
package com.ellerel.usinglabor.function.publish.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.function.publish.activity.ProjectPublishActivty;

import java.util.HashMap;

/**
 * 项目发布的信息确认页
 */
public class ProjecetPreviewFragment extends BaseFragment implements View.OnClickListener {

    private final int mIndex;
    private ProjectPublishActivty activity;

    private TextView nameTv;
    private TextView addressTv;
    private TextView timeTv;
    private TextView contractorTv;
    private TextView phoneTv;
    private TextView projectTypeTv;

    /**
     * Used when Android rebuilds the fragment; this page always sits at index 1.
     */
    public ProjecetPreviewFragment() {
        this(1);
    }

    public ProjecetPreviewFragment(int index) {
        mIndex = index;
    }

    @Override
    protected void init(View root,Bundle bundle) {

        if(mActivity instanceof ProjectPublishActivty){
            activity = (ProjectPublishActivty) mActivity;
        }

        initView(root);
    }

    private void initView(View root){
        LinearLayout infoLl = root.findViewById(R.id.info_ll);
        nameTv = root.findViewById(R.id.name_tv);
        addressTv = root.findViewById(R.id.address_tv);
        timeTv = root.findViewById(R.id.time_tv);
        contractorTv = root.findViewById(R.id.contractor_tv);
        phoneTv = root.findViewById(R.id.phone_tv);
        projectTypeTv = root.findViewById(R.id.project_type_tv);

        root.findViewById(R.id.last_tv).setOnClickListener(this);
        root.findViewById(R.id.confirm_tv).setOnClickListener(this);
    }


    @Override
    protected void onShow() {
        // Runs on every show, so edits made on the previous page appear when the user returns
        // here.
        activity.setHeader("信息确认");

        inflateView();
    }

    private void inflateView(){
        HashMap map = activity.getTemplate();

        nameTv.setText(String.valueOf(map.get("name")));
        addressTv.setText(String.valueOf(map.get("address")));
        // The start and end times are joined on one line with " - " between them.
        timeTv.setText(map.get("startWorkAt")+ " - " + map.get("endWorkAt"));
        contractorTv.setText(String.valueOf(map.get("publisherName")));
        phoneTv.setText(String.valueOf(map.get("publisherPhone")));
        projectTypeTv.setText(String.valueOf(map.get("tag")));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.last_tv:
                // Moves back to the page just before this one.
                activity.switchPage(mIndex-1);
                break;
            case R.id.confirm_tv:
                 // Publishing itself is left to the host activity, which gets this page's index.
                 activity.confirmPublish(mIndex);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_projecet_preview;
    }
}
