/*
 * One screen handles three project-setting tasks, picked by the mode extra: splitting a project's
 * workload into sub-items, editing the work stages of one sub-item, and entering progress for
 * sub-items. initIntent reads the extras. init then builds the header, initView picks the adapter
 * and initData loads the data. Sub-item and progress modes fetch project data by ID, while
 * work-stage mode works on the parent JobBean passed in as JSON. A work-stage instance started by
 * startForResult returns its edited parent as JSON, and onActivityResult merges it back into the
 * matching sub-item row. Saves go through JobHelper.updateProjectSubitem.
 */
package com.ellerel.usinglabor.project.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.JobHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.JobBean;
import com.ellerel.usinglabor.common.bean.ProjectDes;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.publish.activity.JobCategoryActivity;
import com.ellerel.usinglabor.project.adapter.SetProgressAdapter;
import com.ellerel.usinglabor.project.adapter.SetSubitemAdapter;

import java.util.ArrayList;
import java.util.List;

public class PMSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code used by startForResult and the result code set by confirmWorkstage;
     * onActivityResult needs both to match before it reads WORKSTAGE_RESULT_KEY.
     */
    public static final int WORKSTAGE_REQUEST_CODE = 1301;
    public static final int WORKSTAGE_RESULT_CODE = 1302;
    public static final String WORKSTAGE_RESULT_KEY = "WORKSTAGE_RESULT_KEY";
    /**
     * Mode values passed as the mode extra, and every switch in this class branches on them. Any
     * other value leaves the title empty, sets no adapter and loads no data.
     */
    public static final int MODE_SUBITEM = 13051;
    public static final int MODE_WORKSTAGE = 13052;
    public static final int MODE_PROGRESS = 13053;
    @BindView(R.id.project_workload_ll)
    LinearLayout projectWorkloadLl;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.project_workload_tv)
    TextView projectWorkloadTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.bg_ll)
    LinearLayout bgLl;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    private long projectID;
    private int mode;
    /**
     * Work-stage mode only: the sub-item being edited, read from the parent JSON extra. Its
     * children list backs the work-stage adapter and is sent back on confirm.
     */
    private JobBean parent;
    /**
     * Sub-item mode only: the first entry of subProjectsDIY, whose num and unit are what the
     * sub-items divide. It stays null when that list is missing or empty.
     */
    private JobBean jobBean;
    private ProjectDes projectDes;
    private BaseQuickAdapter adapter;
    /**
     * Backs the sub-item adapter. Rows are inserted by addSubitem, updated by returned work-stage
     * results and uploaded as a whole by setSubitem.
     */
    private List<JobBean> subitemList = new ArrayList<>();
    /**
     * Backs the progress adapter and is uploaded as a whole by confirmProgress.
     */
    private List<JobBean> subProjectList = new ArrayList<>();

    /**
     * Entry for sub-item and progress modes, which need a non-zero projectID. No parent is passed,
     * so work-stage mode started this way shows no list.
     */
    public static void start(Context context, long projectID, int mode) {
        Intent intent = new Intent(context, PMSettingActivity.class);
        intent.putExtra("projectID", projectID);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    /**
     * Entry for work-stage mode: parent travels as JSON and comes back under WORKSTAGE_RESULT_KEY
     * with WORKSTAGE_RESULT_CODE once confirmed.
     */
    public static void startForResult(Activity activity, JobBean parent, int mode) {
        Intent intent = new Intent(activity, PMSettingActivity.class);
        intent.putExtra("parent", GsonUtils.toJson(parent));
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, WORKSTAGE_REQUEST_CODE);
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing projectID falls back to 0, which initData treats as no project for the two
        // modes that load by ID.
        this.projectID = intent.getLongExtra("projectID", 0);
        this.mode = intent.getIntExtra("mode", 0);
        this.parent = GsonUtils.toBean(intent.getStringExtra("parent"), JobBean.class);
    }

    /**
     * Only progress mode gets the other header style; both initHeader and isDarkStatusBar take
     * this value.
     */
    private boolean isWhiteHead() {
        return mode != MODE_PROGRESS;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return isWhiteHead();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_project_subitem;
    }

    @Override
    protected void init() {
        initHeader(getShowTitle(), true, isWhiteHead());
        initView();
        initData();
    }

    private String getShowTitle() {
        String title = "";
        switch (mode) {
            case MODE_SUBITEM:
                title = "设置工程明细";
                break;
            case MODE_WORKSTAGE:
                title = "设置工序";
                break;
            case MODE_PROGRESS:
                title = "设置工程进度";
                break;
        }
        return title;
    }

    /**
     * Creates the adapter for the mode before the RecyclerView receives it. The backing lists are
     * wired in now and filled later, so data arrivals only need notifyDataSetChanged.
     */
    private void initView() {
        switch (mode) {
            case MODE_SUBITEM:
                setRightTv("确定", isWhiteHead(), this);
                adapter = new SetSubitemAdapter(PMSettingActivity.this, subitemList);
                // The header view takes this activity as its click listener, so taps on it reach
                // the else branch of onClick.
                adapter.addHeaderView(ViewUtils.getAddView(this, 3, bgLl, this));
                break;
            case MODE_WORKSTAGE:
                // Without a parent, adapter stays null and the RecyclerView below is given no
                // adapter.
                if (null != parent) {
                    confirmTv.setVisibility(View.VISIBLE);
                    adapter = new SetSubitemAdapter.ProjectSubitemWorkstageAdapter(parent.children);
                    adapter.addHeaderView(ViewUtils.getAddView(this, 2, bgLl, this));
                }
                break;
            case MODE_PROGRESS:
                // Progress mode hides the workload row and saves through the confirm button rather
                // than the header's right text.
                adapter = new SetProgressAdapter(subProjectList);
                projectWorkloadLl.setVisibility(View.GONE);
                confirmTv.setVisibility(View.VISIBLE);
                break;
        }
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
    }


    /**
     * Sub-item and progress modes need the server's project data; with projectID 0 a toast is
     * shown and the screen stays empty. Work-stage mode sends no request and only fills the header
     * from parent.
     */
    private void initData() {
        switch (mode) {
            case MODE_SUBITEM:
            case MODE_PROGRESS:
                if (0 == projectID) {
                    ToastUtil.shortToast("项目为空");
                    return;
                }
                getProjectDes(mode);
                break;
            case MODE_WORKSTAGE:
                inflaterWorkstage(parent);
                break;
        }
    }

    /**
     * The mode argument carries the same value as the field. The callback routes the loaded
     * ProjectDes to the handler for that mode, and a failure only shows the returned message.
     */
    private void getProjectDes(int mode) {
        JobHelper.getProjectJobs(this, projectID, true, (success, des, message) -> {
            if (success) {
                switch (mode) {
                    case MODE_SUBITEM:
                        onResultSubitem(des);
                        break;
                    case MODE_PROGRESS:
                        onResultSubProject(des);
                        break;
                }
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    /**
     * Handles two sources. The header's right text saves in sub-item mode, and the add view in the
     * list header adds a row for the current mode.
     */
    @Override
    public void onClick(View v) {
        if (v == rightTv) {
            switch (mode) {
                case MODE_SUBITEM:
                    setSubitem();
                    break;
                case MODE_WORKSTAGE:
                    break;
            }
        } else {
            switch (mode) {
                case MODE_SUBITEM:
                    addSubitem();
                    break;
                case MODE_WORKSTAGE:
                    addWorkstage();
                    break;
            }
        }
    }

    /**
     * The confirm button is set visible only in work-stage mode (with a parent) and progress mode,
     * so only those two cases act here.
     */
    @OnClick(R.id.confirm_tv)
    public void onViewClicked() {
        switch (mode) {
            case MODE_WORKSTAGE:
                confirmWorkstage();
                break;
            case MODE_PROGRESS:
                confirmProgress();
                break;
        }
    }

    /**
     * Routes results by both codes: a job-category pick goes to parseWorkstage, and a confirmed
     * work-stage screen goes to parseSubitem. A null data intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            if (requestCode == JobCategoryActivity.JOB_REQUEST_CODE && resultCode == JobCategoryActivity.JOB_RESULT_CODE) {
                parseWorkstage(requestCode, resultCode, data);
            } else if (requestCode == WORKSTAGE_REQUEST_CODE && resultCode == WORKSTAGE_RESULT_CODE) {
                parseSubitem(requestCode, resultCode, data);
            }
        }
    }

    // region 子项目设置
    private void onResultSubitem(ProjectDes projectDes) {
        // Keeps the whole response for inflaterSubitem and takes the first DIY sub-project as the
        // job whose workload is split.
        this.projectDes = projectDes;
        if (null != projectDes.subProjectsDIY && !projectDes.subProjectsDIY.isEmpty()) {
            this.jobBean = projectDes.subProjectsDIY.get(0);
        }
        inflaterSubitem();
    }

    /**
     * Remaining workload is the parent job's num minus the num of every listed sub-item, floored
     * at 0 and joined with the parent's unit. For example, num 100 with sub-items of 30 and 50
     * gives 20.0 plus the unit, and sub-items totalling 120 give 0.0. With no parent job the text
     * is empty.
     */
    private CharSequence getRemain() {
        String remain = "";
        if (null != jobBean) {
            float workloadRemain = jobBean.num;
            for (JobBean jobBean : subitemList) {
                workloadRemain -= jobBean.num;
            }
            workloadRemain = workloadRemain > 0 ? workloadRemain : 0;
            remain = workloadRemain + " " + jobBean.unit;
        }
        return StringUtils.flaterSupStr(remain);
    }

    /**
     * Fills the header from the parent job and appends the server's sub-items to whatever
     * subitemList already holds.
     */
    private void inflaterSubitem() {
        if (null != jobBean) {
            projectNameTv.setText(jobBean.classification_name + "：");
            projectWorkloadTv.setText(jobBean.getWorkload());
        }
        if (null != projectDes && null != projectDes.subitemDIY) {
            subitemList.addAll(projectDes.subitemDIY);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the add dialog with the parent job and the current remaining text. The callback's
     * values are read in the order name, amount, unit ID, unit.
     */
    private void addSubitem() {
        DialogUtils.addProjectSubitem(this, jobBean, getRemain(), values -> {
            // createChild builds the new row from the parent job; the local name hides the field,
            // which is reached as this.jobBean.
            JobBean jobBean = JobBean.createChild(this.jobBean);
            // If the amount is not a number, parseFloat throws and the unit ID and unit stay as
            // createChild set them. The name is already set, and the row is still added.
            try {
                jobBean.isNewDIY = true;
                jobBean.classification_name = values[0];
                jobBean.num = Float.parseFloat(values[1]);
                jobBean.unitid = values[2];
                jobBean.unit = values[3];
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Index 0 puts the newest row at the top, just under the header add view.
            subitemList.add(0, jobBean);
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Reads the returned parent JSON, whose postionDIY is the index of the row to update. A result
     * that does not parse, or whose index is out of range, is dropped.
     */
    private void parseSubitem(int requestCode, int resultCode, @Nullable Intent data) {
        JobBean jobBean = GsonUtils.toBean(data.getStringExtra(WORKSTAGE_RESULT_KEY), JobBean.class);
        if (null == jobBean || jobBean.postionDIY < 0 || jobBean.postionDIY >= subitemList.size())
            return;
        if (null != data) {
            // Replaces the row's children with the returned list, then marks the row as changed
            // and expanded so the new work stages show.
            subitemList.get(jobBean.postionDIY).children.clear();
            subitemList.get(jobBean.postionDIY).children.addAll(jobBean.children);
            subitemList.get(jobBean.postionDIY).workstageChangeDIY = true;
            subitemList.get(jobBean.postionDIY).expandDIY = true;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Uploads the whole sub-item list with the true flag. The callback shows the message and
     * closes the screen whatever the outcome.
     */
    private void setSubitem() {
        JobHelper.updateProjectSubitem(this, projectID, true, subitemList, (success, code, message) -> {
            ToastUtil.shortToast(message);
            finish();
        });
    }
    // endregion

    // region 工序设置
    private void inflaterWorkstage(JobBean parent) {
        if (null != parent) {
            projectNameTv.setText(parent.classification_name + "：");
            projectWorkloadTv.setText(parent.getWorkload());
        }
    }

    private void addWorkstage() {

    }

    private void parseWorkstage(int requestCode, int resultCode, @Nullable Intent data) {
        JobCategoryActivity.parseJob(requestCode, resultCode, data);
    }

    /**
     * Returns parent as JSON under WORKSTAGE_RESULT_KEY; its children list is the one handed to
     * the work-stage adapter. The caller's parseSubitem puts it back by postionDIY.
     */
    private void confirmWorkstage() {
        Intent intent = new Intent();
        intent.putExtra(WORKSTAGE_RESULT_KEY, GsonUtils.toJson(parent, false, false));
        setResult(WORKSTAGE_RESULT_CODE, intent);
        finish();
    }
    // endregion

    // region 工程进度设置
    private void onResultSubProject(ProjectDes projectDes) {
        // Progress needs existing sub-items. With none, the user is told to set targets first and
        // the confirm button is hidden so nothing empty is sent.
        if (null != projectDes.subitemDIY && projectDes.subitemDIY.size() > 0) {
            subProjectList.clear();
            subProjectList.addAll(projectDes.subitemDIY);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.shortToast("请先在[目标设置]里设置项目目标");
            confirmTv.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the progress list with the false flag. Unlike setSubitem, the screen stays open after
     * the message.
     */
    private void confirmProgress() {
        JobHelper.updateProjectSubitem(this, projectID, false, subProjectList, (success, code, message) -> {
            ToastUtil.shortToast(message);
        });
    }
    // endregion
}
