/*
 * A screen for either a task report or an inspection record, chosen by the mode extra, where the
 * user records voice clips and picks photos. initIntent stores the mode, and init sets the title
 * and the right-hand "确定" button. initData then puts the trailing "add" tile into the photo list,
 * and only after that does initView attach RecordAdapter to recordList and a nine-picture
 * ImagePickAdapter to photoList. Each recording returned by the dialog, opened by tapping
 * record_ll, is appended as a RecordBean and the record list is refreshed.
 */
package com.ellerel.usinglabor.function.task.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;
import com.ellerel.usinglabor.function.task.adapter.RecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 1、任务汇报
 * 2、实际考察信息
 */
@Deprecated
public class TaskReportActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These codes are only compared for equality to choose the title; any other value, including
     * initIntent's default of 0, gives an empty title.
     */
    public static final int MODE_REPORT = 6008;
    public static final int MODE_INSPECT = 6009;
    private int curMode;
    @BindView(R.id.record_rv)
    RecyclerView recordRv;
    @BindView(R.id.photo_rv)
    RecyclerView photoRv;
    @BindView(R.id.describe_et)
    EditText describeEt;
    @BindView(R.id.record_ll)
    LinearLayout recordLl;

    public static void start(Context context, int mode) {
        Intent intent = new Intent(context, TaskReportActivity.class);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        curMode = intent.getIntExtra("mode", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispatch_report;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader(getShowTitle(), true, true);
        setRightTv("确定", true, this);

        // initData must come before initView so the picture adapter starts with the "add" entry,
        // which ImagePickAdapter.appendImage needs as the last element when it inserts pictures.
        initData();
        initView();
    }

    private String getShowTitle() {
        switch (curMode) {
            case MODE_REPORT:
                return "任务汇报";
            case MODE_INSPECT:
                return "实际考察信息";
            default:
                return "";
        }
    }

    private void initData() {
        photoList.add(ImagePickAdapter.add);
    }

    private void initView() {
        recordRv.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RecordAdapter(recordList);
        recordRv.setAdapter(recordAdapter);

        photoRv.setLayoutManager(new GridLayoutManager(this, 3));
        // MAX_77_9 gives a limit of 9 pictures and the item_image_report layout in
        // ImagePickAdapter.
        photoRv.setAdapter(new ImagePickAdapter(this, ImagePickAdapter.MAX_77_9, photoList));
    }

    private RecordAdapter recordAdapter;
    private List<RecordBean> recordList = new ArrayList<>();
    private List<String> photoList = new ArrayList<>();

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.record_ll)
    public void onViewClicked() {
        DialogUtils.showRecorder(this, (audioPath, duration) -> {
            // A null or empty path counts as a failed recording: a toast is shown and nothing is
            // added.
            if (TextUtils.isEmpty(audioPath)) {
                ToastUtil.shortToast("录音失败");
                return;
            }
            recordList.add(new RecordBean(audioPath, duration));
            recordAdapter.notifyDataSetChanged();
        });
    }

    /**
     * One recorded clip: its file path and the duration parsed from the recorder's string.
     */
    public static final class RecordBean {
        public String audioPath;
        public float duration;

        public RecordBean(String audioPath, String duration) {
            this.audioPath = audioPath;
            try {
                // If the string is null or not a number, the exception is printed and duration
                // keeps its default of 0.0f.
                this.duration = Float.parseFloat(duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
