/*
 * Adds a new project-experience entry, or edits an existing one passed in either as an id or as a
 * JSON-encoded bean. In edit mode the form is filled from the passed bean, or from a detail
 * request when only the id was passed. Fields stay editable in add mode, and in edit mode only
 * while the loaded bean reports isAuth false. Saving validates the form, builds a request map,
 * uploads any local images, and submits the map with the combined attachment paths. It then posts
 * an event bus message and finishes. timeStart, timeEnd, areaName and projectId are shared state
 * that the date pickers, the map result and save all read or write.
 */
package com.ellerel.usinglabor.function.exp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.ApplyJobHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.AddressInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectExpBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.media.RecordUtils;
import com.ellerel.usinglabor.function.publish.activity.MapActivty;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加 / 编辑项目经验
 */
public class ProjectExpAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 编辑
     */
    public static void start(Context p, long prjExpId) {
        // Opens by id. initData fetches the detail, and the delete icon is shown because no bean
        // was passed.
        Intent i = new Intent(p, ProjectExpAddActivity.class);
        i.putExtra("prjExpId", prjExpId);
        p.startActivity(i);
    }

    /**
     * 编辑 projectExpBean
     */
    public static void start(Context p, ProjectExpBean prjExp) {
        // Passes the whole bean as JSON, so no detail request is made and initView does not show
        // the delete icon.
        Intent i = new Intent(p, ProjectExpAddActivity.class);
        i.putExtra("data", GsonUtils.toJson(prjExp));
        p.startActivity(i);
    }

    /**
     * Caps both the typed input and the voice input of the content field.
     */
    public static final int maxContent = 300;
    /**
     * Evaluated once when the class loads. It is the upper bound of both date pickers.
     */
    public static final String today = StringUtils.getToday();
    @BindView(R.id.project_name_et)
    MYEditText projectNameEt;
    @BindView(R.id.time_start_tv)
    TextView timeStartTv;
    @BindView(R.id.time_end_tv)
    TextView timeEndTv;
    @BindView(R.id.location_et)
    EditText locationEt;
    @BindView(R.id.content_et)
    MYEditText contentEt;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;


    private long prjExpId;//编辑时传
    private ProjectExpBean prjExp;//编辑时传
    private ImagePickAdapter pickAdapter;
    /**
     * The "add" entry is the picker's add-button slot. Loaded images are appended after it, and
     * the upload step skips it.
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * timeEnd may hold the literal "至今" rather than a date. save treats that value as open-ended.
     */
    private String timeStart;
    private String timeEnd;
    private long projectId;
    private String areaName;


    @Override
    protected void initIntent(Intent intent) {
        // An absent id becomes 0. Together with a null bean this puts the activity in add mode.
        prjExpId = intent.getLongExtra("prjExpId", 0);
        prjExp = GsonUtils.toBean(intent.getStringExtra("data"), ProjectExpBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_projectexp_add;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    /**
     * True only when neither an id nor a bean was supplied. For example, start(p, 0) with no bean
     * also opens in add mode.
     */
    public boolean isAdd() {
        return prjExpId == 0 && prjExp == null;
    }

    @Override
    protected void init() {
        initHeader(isAdd() ? "添加项目经验" : "编辑项目经验", true, true);

        initView();


        initData();
    }

    private void initView() {
        // Shown only when the activity was opened by id. This activity is the listener, and the
        // click is handled in onClick.
        if (!isAdd() && prjExp == null) setRightIv(true, R.drawable.delete, this);

        ViewUtils.setInputLength(projectNameEt, Constants.PROJECET_NAME_LENG_LIMITE);
        ViewUtils.setInputLength(contentEt, maxContent);
        contentEt.solveScrollClash();
        // Opening the map only when the field is empty means that once an address is set, focusing
        // the field allows typing instead. The location_et click case follows the same rule.
        locationEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && isChangeAble() && TextUtils.isEmpty(ViewUtils.getText(locationEt))) {
                MapActivty.start(this, false);
            }
        });


        // Added before the adapter is created so the add slot stays at index 0.
        imageList.add("add");
        pickAdapter = new ImagePickAdapter(this, ImagePickAdapter.MAX_77_9, imageList);
        imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        imageRv.setAdapter(pickAdapter);
    }

    private void initData() {
        if (!isAdd()) {
            // A passed bean fills the form at once. Otherwise the fetched detail is stored in
            // prjExp before inflater runs, so isChangeAble sees it.
            if (prjExp != null)
                inflater();
            else
                ApplyJobHelper.applyjobPrjDetail(this, prjExpId, (isOk, msg, data) -> {
                    if (isOk) {
                        prjExp = data;
                        inflater();
                    } else
                        ToastUtil.shortToast(msg);
                });

        }
    }

    /**
     * Sets timeStart and timeEnd along with the labels, so the picker checks and save see the
     * loaded period. changeInput locks the name and address once the entry is authenticated.
     */
    private void inflater() {
        if (prjExp != null) {
            projectId = prjExp.projectId;
            projectNameEt.setText(prjExp.getName());
            ViewUtils.changeInput(null, projectNameEt, isChangeAble());
            timeStartTv.setText(timeStart = prjExp.getStartTime());
            timeEndTv.setText(timeEnd = prjExp.getEndTime());
            areaName = prjExp.areaName;
            locationEt.setText(prjExp.getAddress());
            ViewUtils.changeInput(null, locationEt, isChangeAble());
            contentEt.setText(prjExp.getWorkContent());
            imageList.addAll(prjExp.getImages());
            pickAdapter.notifyDataSetChanged();
        }
    }

    public boolean isChangeAble() {
        // In edit mode this is false until prjExp is loaded. Before the detail request returns,
        // the pickers and the map therefore stay closed.
        if (isAdd())
            return true;
        else
            return prjExp != null && !prjExp.isAuth();

    }

    @OnClick({R.id.time_start_ll, R.id.time_end_ll, R.id.input_voice_iv, R.id.location_iv, R.id.location_et, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_et://点击弹出地图
                if (isChangeAble())//是否可以编辑
                    if (TextUtils.isEmpty(ViewUtils.getText(locationEt)))//为空才弹地图
                        MapActivty.start(this, false);
                break;
            case R.id.location_iv://点击弹出地图
                if (isChangeAble())//是否可以编辑
                    MapActivty.start(this, false);
                break;
            case R.id.input_voice_iv:
                RecordUtils.inputVoic(this, contentEt, maxContent);
                break;
            case R.id.time_start_ll://开始时间需早于结束时间
                // The range runs from 1949-10-01 to today. A pick whose compare with timeEnd gives
                // 0 or more is rejected and not stored. For example, picking the same date as
                // timeEnd shows the toast and keeps the old start.
                if (isChangeAble())
                    DialogUtils.datePicker(this, null, 3, timeStart,
                            "1949-10-01", today,
                            confirmDate -> {
                                if (!TextUtils.isEmpty(timeEnd) && StringUtils.compare(confirmDate, timeEnd) >= 0) {
                                    ToastUtil.shortToast("开始时间需要小于结束时间");
                                    return;
                                }
                                timeStartTv.setText(timeStart = confirmDate);
                            }, null);
                break;
            case R.id.time_end_ll://结束时间需晚于开始时间
                // "至今" is offered as an extra choice. Choosing it skips the order check, because
                // it is not a date.
                if (isChangeAble())
                    DialogUtils.datePicker(this, "至今", 3, timeEnd,
                            "1949-10-01", today,
                            confirmDate -> {
                                if (!TextUtils.isEmpty(timeStart) && !"至今".equals(confirmDate) && StringUtils.compare(timeStart, confirmDate) >= 0) {
                                    ToastUtil.shortToast("结束时间需要大于开始时间");
                                    return;
                                }
                                timeEndTv.setText(timeEnd = confirmDate);
                            }, null);
                break;
            case R.id.save_tv:
                save();
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops any voice input still running once the screen is no longer visible.
        RecordUtils.closeInputVoic();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a map pick result is handled; other results are ignored.
        if (requestCode == MapActivty.REQUEST_CODE && resultCode == MapActivty.RESULT_CODE && data != null) {
            AddressInfoBean addressInfoBean = MapActivty.parsePointResutl(requestCode, resultCode, data);
            if (addressInfoBean != null) {
                // The city goes into areaName for the request, and the formatted address fills the
                // visible field.
                areaName = addressInfoBean.city;
                locationEt.setText(addressInfoBean.formatAddress);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Acts only when the screen was opened by id. The server message is toasted either way. On
        // success a delete event carrying the id is posted and the screen closes.
        if (prjExpId != 0) {
            DialogUtils.showTwoDialog(this, "", "确定要删除吗？", new String[]{"否", "是"},
                    true, confirmed -> {
                        if (confirmed) {
                            ApplyJobHelper.applyjobPrjDelete(this, prjExpId, (isOk, msg, data) -> {
                                ToastUtil.shortToast(msg);
                                if (isOk) {
                                    EventBusUtils.post(new EventMessage<>(EventMessage.APPLYJOB_PRJ_EXP_DELETE_EVENT, prjExpId));
                                    finish();
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Checks run in order: name, both dates, date order, then address. The first check that fails
     * toasts its message and stops the save.
     */
    private void save() {
        String name = ViewUtils.getText(projectNameEt);
        String address = ViewUtils.getText(locationEt);
        if (TextUtils.isEmpty(name)) {
            ToastUtil.shortToast("请输入项目名称");
            return;
        }
        if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeEnd)) {
            ToastUtil.shortToast("请选择项目周期");
            return;
        }
        // An end of "至今" passes this check whatever the start is.
        if (!TextUtils.isEmpty(timeStart) && !"至今".equals(timeEnd) && StringUtils.compare(timeStart, timeEnd) >= 0) {
            ToastUtil.shortToast("结束时间需要大于开始时间");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.shortToast("请输入项目地址");
            return;
        }

        // projectId stays 0 in add mode unless a bean supplied it. endWorkAt is left out entirely
        // for an open-ended period.
        HashMap<String, Object> map = HttpMap.getMap(m -> {
            m.put("userId", LoginHelper.getUserID());
            m.put("projectId", projectId);
            m.put("projectName", name);
            m.put("startWorkAt", timeStart);
            if (!"至今".equals(timeEnd)) m.put("endWorkAt", timeEnd);
            m.put("areaName", areaName);
            m.put("address", ViewUtils.getText(locationEt));
            m.put("description", ViewUtils.getText(contentEt));
        });

        // The request is submitted from the upload step, once the attachment paths are known.
        uoloadImage(map);

    }

    /**
     * Splits the image list. "add" is skipped, entries starting with "http" are kept as server
     * paths, and everything else is uploaded. For example, the list ["add", an http path, a local
     * path] gives one server path and one file to upload.
     */
    private void uoloadImage(HashMap<String, Object> map) {
        List<String> serverPaths = new ArrayList<>();
        List<YFile> files = new ArrayList<>();
        for (String path : imageList) {
            if ("add".equals(path)) {//添加按钮占位
                continue;
            } else if (path.startsWith("http")) {//已经上传过
                serverPaths.add(path);
            } else {
                files.add(new YFile(path));
            }
        }

        // Newly uploaded paths are appended after the existing server paths, so existing
        // attachments keep their place at the front.
        if (files.size() > 0) {
            MYHttp.uploadFile(this, files, "PrjExperience", true,
                    new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                        @Override
                        public void onResultOk(BaseBean2<List<UploadBean>> o) {
                            super.onResultOk(o);
                            // With null data the request is not submitted and no message is shown.
                            if (o.data != null) {
                                for (UploadBean bean : o.data) {
                                    serverPaths.add(bean.path);
                                }
                                map.put("attachmentList", serverPaths);
                                saveAPI(map);
                            }
                        }

                        @Override
                        public void onResultError(BaseBean2<List<UploadBean>> o) {
                            super.onResultError(o);
                            ToastUtil.shortToast(o.msg);
                        }

                        @Override
                        public void onNull() {
                            super.onNull();
                            ToastUtil.shortToast("图片上传失败，请稍后重试");
                        }
                    }
            );
        } else {
            // When there is nothing to upload, the existing server paths are sent directly.
            map.put("attachmentList", serverPaths);
            saveAPI(map);
        }
    }

    private void saveAPI(HashMap<String, Object> map) {
        // prjExpId is 0 in add mode and when the screen was opened with a bean. On success the
        // returned data is posted as a save event and the screen closes.
        ApplyJobHelper.applyjobPrjSave(this, map, prjExpId, (isOk, msg, data) -> {
            ToastUtil.shortToast(msg);
            if (isOk) {
                EventBusUtils.post(new EventMessage<>(EventMessage.APPLYJOB_PRJ_EXP_SAVE_EVENT, data));
                finish();
            }
        });
    }
}
