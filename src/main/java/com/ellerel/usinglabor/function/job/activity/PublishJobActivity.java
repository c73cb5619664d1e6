/*
 * Activity screen that builds and submits a job posting from text, picked job categories, a work
 * area, advantage tags, an optional linked or hand-entered project with dates and images, and a
 * list of users to notify. Loading runs in a chain: the tag list loads first, then the user's
 * projects and, when a job id was passed in, that job's details, which fill the form. Click
 * handlers, activity results and dialog callbacks change the shared fields, and refreshPage copies
 * them into the views. Submitting first validates the form, then uploads any local images, then
 * sends one request whose success closes the screen.
 */
package com.ellerel.usinglabor.function.job.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.permissionx.guolindev.callback.RequestCallback;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.ActionHelper;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.AddressInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.InputMethodUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.media.RecordUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.book.activity.BookActivity;
import com.ellerel.usinglabor.function.job.adapter.JobTagAdapter;
import com.ellerel.usinglabor.function.publish.activity.MapActivty;
import com.ellerel.usinglabor.function.skill.activity.TagPickDialogActivity;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;
import com.ellerel.usinglabor.login.adapter.TextSimpleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PublishJobActivity extends BaseActivity implements DialogUtils.LocationSelectionCallBack, BaseQuickAdapter.OnItemClickListener {
    /**
     * Checks login first, passing true to checkLogin, and only on success opens the screen and
     * records the click action. No extras are set, so workId stays 0 and the screen creates a new
     * posting.
     */
    public static void start(Context context) {
        if (LoginHelper.checkLogin(context, true)) {
            Intent intent = new Intent(context, PublishJobActivity.class);
            context.startActivity(intent);
            ActionHelper.clickPublishJob();
        }
    }

    /**
     * Opens the screen without a login check. workId and type are read in initIntent: a non-zero
     * workId loads that job into the form, and type controls the header title and whether the
     * loaded job keeps its id.
     */
    public static void start(Context context, long workId, int type) {
        Intent intent = new Intent(context, PublishJobActivity.class);
        intent.putExtra("workId", workId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.confirm_input_tv)
    TextView confirmInputTv;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.category_tv)
    TextView categoryTv;
    @BindView(R.id.expand_tv)
    TextView expandTv;
    @BindView(R.id.tags_rv)
    RecyclerView tagsRv;
    @BindView(R.id.content_et)
    MYEditText contentEt;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.expand_iv)
    ImageView expandIv;
    @BindView(R.id.more_ll)
    LinearLayout moreLl;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;

    @BindView(R.id.link_prj_tv)
    TextView linkPrjTv;
    @BindView(R.id.prj_address_tv)
    TextView prjAddressTv;
    @BindView(R.id.pick_iv)
    ImageView pickIv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.prj_rv)
    RecyclerView prjRv;

    @BindView(R.id.input_et)
    MYEditText inputEt;

    @BindView(R.id.input_ll)
    LinearLayout inputLl;
    @BindView(R.id.search_prj_ll)
    LinearLayout searchPrjLl;
    @BindView(R.id.content_nsv)
    NestedScrollView contentNsv;
    /**
     * link is true while the project fields come from a project picked from the list. In that
     * state publish sends only relationProjectId, and the address and date fields cannot be
     * edited.
     */
    private int type;
    private boolean link;
    /**
     * Caps the content text, both when typed and when filled by voice input.
     */
    public static final int maxContent = 300;
    /**
     * Set to 2 just before the map opens so that pickAddress accepts the returned point. It is
     * reset to 0 after every map result.
     */
    private int pickMap;
    /**
     * Passed to jobAdd on submit. When it is non-zero after a successful submit, a change event is
     * posted instead of a publish event.
     */
    private long workId;
    private String workAreaId;
    private String workProvince;
    private String workCity;
    /**
     * Shows or hides the extra section, and also decides whether project and image fields go into
     * the request.
     */
    private boolean expand;
    /**
     * The picked job categories. curJob holds their names, each followed by a space, so tags A and
     * B give "A B ".
     */
    private List<TagBean> jobs = new ArrayList<>();
    private String curJob;
    private JobTagAdapter tagAdapter;
    /**
     * Advantage tags shown as chips; the selected ones are sent as workAdvantageTagIds.
     */
    private List<TagBean> tagList = new ArrayList<>();
    private ImagePickAdapter imagePickAdapter;

    private TextSimpleAdapter prjAdapter;

    /**
     * Every project loaded for the user. prjShowList below is the subset the search list shows,
     * refilled from this list.
     */
    private List<PrjBean> prjList = new ArrayList<>();

    private List<PrjBean> prjShowList = new ArrayList<>();
    /**
     * Always starts with the "add" marker. Local file paths and http URLs follow it.
     */
    private List<String> imageList = new ArrayList<>();
    private long linkPrjId;
    private String linkPrjName;
    private String linkPrjAddress;
    private String linkPrjGPS;


    public double latitude;
    public double longitude;


    /**
     * Stays null until BookActivity returns a pick. That same result sets selectAllAlertUserFlag
     * to false.
     */
    private List<Long> noticeUsers;
    public boolean selectAllAlertUserFlag = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_publish;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // Both values default to 0 when the extra is absent, which means a new posting with the
        // default title.
        workId = intent.getLongExtra("workId", 0);
        type = intent.getIntExtra("type", 0);

    }

    @Override
    protected void init() {
        // Only type 2 selects the alternative header title.
        initHeader(type == 2 ? "修改招工" : "发布招工", true, true);
        setRightTv("历史招工", true, v -> JobHistoryActivity.start(PublishJobActivity.this));
        initView();
        initData();
    }

    /**
     * Name of the project last picked from the list, compared in confirmInput to decide whether
     * the link still holds.
     */
    private String linkPrjNameCopy;

    /**
     * 0 shows the form, 1 shows the whole project list, and 2 shows the list filtered by the input
     * box. pickProjectMode sets it and disableExit reads it.
     */
    private int searchMode;

    private void initView() {
        contentEt.solveScrollClash();
        ViewUtils.setInputLength(contentEt, maxContent);
        tagAdapter = new JobTagAdapter(tagList, 1);
        tagsRv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(this, 1));
        tagsRv.setAdapter(tagAdapter);

        // "add" marks the cell used to pick a new image
        imageList.add("add");
        // Grid of four columns. The adapter receives imageList itself, so appending to that list
        // and notifying is enough to show new images.
        imagePickAdapter = new ImagePickAdapter(this, ImagePickAdapter.MAX_77_9, imageList);
        imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        imageRv.setAdapter(imagePickAdapter);
        // Nested scrolling is turned off so the grid scrolls together with the enclosing
        // NestedScrollView instead of on its own.
        imageRv.setNestedScrollingEnabled(false);

        // Starts selected, so by default the notify fields are sent with the posting.
        pickIv.setSelected(true);

        ViewUtils.setInputLength(inputEt, Constants.PROJECET_NAME_LENG_LIMITE);
        // Every text change refilters the project list. Exceptions are caught and printed so they
        // do not leave the watcher.
        inputEt.setTextChangedListener(new MYEditText.EditTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    inputName(s.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        prjAdapter = new TextSimpleAdapter(prjShowList);
        prjRv.setLayoutManager(new LinearLayoutManager(this));
        prjRv.setAdapter(prjAdapter);
        prjAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        // getData runs in both branches, so projects and job details always load after the tags.
        // The detail prefill needs this order because it marks matching entries in tagList.
        JobHelper.tagList(this, 4, (result, msg, object) -> {
            if (result) {
                if (object != null) {
                    // For a new posting, the first tag as received is preselected before the list
                    // is reversed, so it ends up last. For example, [A, B, C] is shown as C, B, A
                    // with A selected.
                    if (workId == 0 && object.size() > 0) {
                        object.get(0).setSelected(true);
                    }
                    Collections.reverse(object);
                    tagList.clear();
                    tagList.addAll(object);
                    tagAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.shortToast(msg);
            }
            getData();
        });
    }

    private void getData() {
        // The project list request and the detail request run independently. Each callback calls
        // refreshPage, so either one may finish first.
        ProjectHelper.prjMy2(this, (result, msg, prjBeans) -> {
            if (result) {
                prjList.clear();
                prjList.addAll(prjBeans);
            } else {
                ToastUtil.shortToast(msg);
            }
            refreshPage();
        });

        if (workId != 0) {
            JobHelper.jobDetailLook(this, true, workId, (result, msg, data) -> {
                if (result) {
                    // type 1 uses an existing job as the template for a new one
                    if (type == 1) {
                        workId = 0;
                    }

                    contentEt.setText(data.content);
                    pickTag(TagBean.transform(data.tagNameList));
                    workAreaId = data.areaId;
                    workProvince = data.province;
                    workCity = data.city;

                    // Matches on tagId and only ever marks tags as selected. Saved tags that are
                    // missing from tagList are ignored.
                    if (data.workAdvantageTagList != null && data.workAdvantageTagList.size() > 0 && tagList.size() > 0) {
                        for (TagBean tagBean : tagList) {
                            for (TagBean tagBean1 : data.workAdvantageTagList) {
                                if (tagBean.tagId == tagBean1.tagId) {
                                    tagBean.setSelected(true);
                                    break;
                                }
                            }
                        }
                    }

                    // The extra section opens only if the job has a project or images. Otherwise
                    // link, the dates and the images keep their defaults.
                    if (data.haveProject() || data.haveImages()) {
                        expand = true;
                        link = data.relationProjectId > 0;
                        if (link) {
                            linkPrjId = data.relationProjectId;
                        }
                        linkPrjName = data.projectName;
                        linkPrjAddress = data.projectAddress;
                        linkPrjGPS = data.projectGps;
                        // Index 0 is taken as latitude and index 1 as longitude. A null result
                        // leaves both coordinates unchanged.
                        double[] doubles = data.parseProjectGps();
                        if (doubles != null) {
                            latitude = doubles[0];
                            longitude = doubles[1];
                        }
                        if (!TextUtils.isEmpty(data.startWorkAt)) {
                            startTimeTv.setText(data.startWorkAt);
                        }
                        if (!TextUtils.isEmpty(data.endWorkAt)) {
                            endTimeTv.setText(data.endWorkAt);
                        }
                        if (data.imageList != null) {
                            // Saved image URLs are appended after the "add" marker.
                            imageList.addAll(data.imageList);
                            imagePickAdapter.notifyDataSetChanged();
                        }
                    }
                    refreshPage();
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        }
    }

    /**
     * Replaces the picked categories and rebuilds curJob. An empty list leaves jobs empty and
     * curJob as "".
     */
    private void pickTag(List<TagBean> data) {
        jobs.clear();
        if (data.size() > 0) {
            jobs.addAll(data);
        }

        curJob = "";
        for (TagBean bean : jobs) {
            curJob += bean.tag + " ";
        }
    }

    /**
     * The point is used only when the map was opened for the project address; pickMap is cleared
     * either way, so a later map result without a new request is ignored.
     */
    private void pickAddress(AddressInfoBean bean) {
        if (bean != null && pickMap == 2) {
            linkPrjAddress = bean.formatAddress;
            linkPrjGPS = bean.getGPS();
        }
        pickMap = 0;
    }

    /**
     * Province and city are joined, with an empty or null part treated as "". For example, a
     * province with a null city shows just the province.
     */
    private void refreshPage() {
        categoryTv.setText(curJob);
        locationTv.setText((!TextUtils.isEmpty(workProvince) ? workProvince : "") + (!TextUtils.isEmpty(workCity) ? workCity : ""));
        expandTv.setText(expand ? "收起更多信息" : "完善更多信息");
        expandIv.setSelected(expand);
        moreLl.setVisibility(expand ? View.VISIBLE : View.GONE);
        linkPrjTv.setText(linkPrjName);
        prjAddressTv.setText(linkPrjAddress);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Voice input is closed whenever the screen stops, so it does not keep running in the
        // background.
        RecordUtils.closeInputVoic();
    }

    @OnClick({R.id.publish_tv, R.id.link_prj_tv, R.id.confirm_input_tv
            , R.id.expand_ll, R.id.prj_address_ll, R.id.pick_iv, R.id.location_ll, R.id.category_ll
            , R.id.input_voice_iv, R.id.pick_prj_ll, R.id.start_time_tv, R.id.end_time_tv
            , R.id.look_workmate_tv
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.expand_ll:
                expand = !expand;
                refreshPage();
                break;
            case R.id.category_ll:
                // The current picks are passed so the dialog shows them; its result returns
                // through onActivityResult.
                TagPickDialogActivity.startForResult(this, 3, jobs);
                break;
            case R.id.location_ll:
                DialogUtils.showLocationSelectionAPI(this, this);
                break;
            case R.id.publish_tv:
                publishCheck();
                break;
            case R.id.link_prj_tv:
                pickProjectMode(2);
                break;
            case R.id.prj_address_ll:
                // A linked project keeps its own address, so the map opens only for a hand-entered
                // project.
                if (!link) {
                    pickMap = 2;
                    MapActivty.start(this, this.latitude, this.longitude, false);
                }
                break;
            case R.id.input_voice_iv:
                // Voice input starts only when every requested audio permission is granted, and it
                // writes into contentEt up to maxContent.
                PermissionUtils.checkAudio(PublishJobActivity.this, "语音转写", new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            RecordUtils.inputVoic(PublishJobActivity.this, contentEt, PublishJobActivity.maxContent);
                        }
                    }
                });
                break;
            case R.id.pick_prj_ll:
                pickProjectMode(1);
                break;
            case R.id.start_time_tv:
                // Dates can be edited only for a hand-entered project; a linked project fills them
                // in onItemClick.
                if (!link) {
                    DialogUtils.showDatePicker(PublishJobActivity.this, 3, str -> {
                        startTimeTv.setText(str);
                    });
                }
                break;
            case R.id.end_time_tv:
                if (!link) {
                    DialogUtils.showDatePicker(PublishJobActivity.this, 3, str -> {
                        endTimeTv.setText(str);
                    });
                }
                break;
            case R.id.pick_iv:
                pickIv.setSelected(!pickIv.isSelected());
                break;
            case R.id.confirm_input_tv:
                confirmInput();
                break;
            case R.id.look_workmate_tv:
                BookActivity.start(this, noticeUsers);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A tag result is applied only when data is non-null. A map result is always passed on,
        // because pickAddress handles a null point. A user pick replaces noticeUsers and turns off
        // the select-all flag.
        if (requestCode == TagPickDialogActivity.REQUEST_CODE) {
            if (data != null) {
                pickTag(TagPickDialogActivity.parseResult(requestCode, resultCode, data));
                refreshPage();
            }
        } else if (requestCode == MapActivty.REQUEST_CODE) {
            pickAddress(MapActivty.parsePointResutl(requestCode, resultCode, data));

            refreshPage();
        } else if (requestCode == BookActivity.REQUEST_CODE) {
            if (data != null) {
                selectAllAlertUserFlag = false;
                noticeUsers = BookActivity.parsePcikUserId(requestCode, resultCode, data);
            }

        }
    }


    /**
     * Country and town from the location dialog are not kept.
     */
    @Override
    public void onLocation(String country, String province, String city, String town, String
            areaId) {
        this.workAreaId = areaId;
        this.workProvince = province;
        this.workCity = city;
        refreshPage();
    }

    /**
     * Any mode above 0 hides the form and shows the search panel; the input row appears only in
     * mode 2. Mode 1 copies every project into the shown list, but an empty prjList leaves the
     * previous list in place. Mode 2 starts the box with the current name and filters by it.
     */
    private void pickProjectMode(int flag) {
        searchMode = flag;
        contentNsv.setVisibility(searchMode == 0 ? View.VISIBLE : View.GONE);
        bottomLl.setVisibility(searchMode == 0 ? View.VISIBLE : View.GONE);
        searchPrjLl.setVisibility(searchMode > 0 ? View.VISIBLE : View.GONE);
        inputLl.setVisibility(searchMode == 2 ? View.VISIBLE : View.GONE);
        switch (flag) {
            case 0:
                InputMethodUtils.hide(this);
                break;
            case 1:
                if (prjList.size() > 0) {
                    prjShowList.clear();
                    prjShowList.addAll(prjList);
                    prjAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                inputEt.setText(linkPrjName);
                inputName(linkPrjName);
                break;
        }
    }

    /**
     * Uses a case-sensitive substring match on the project name; empty input shows no projects.
     * For example, "Tower" matches "North Tower A".
     */
    private void inputName(String content) {
        prjShowList.clear();
        if (!TextUtils.isEmpty(content)) {
            for (PrjBean bean : prjList) {
                if (bean.name.contains(content)) {
                    prjShowList.add(bean);
                }
            }
        }
        prjAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves search mode and takes the typed name as the project name. If either the typed name or
     * the last picked name is empty, link keeps its previous value.
     */
    private void confirmInput() {
        pickProjectMode(0);
        linkPrjName = ViewUtils.getText(inputEt);
        // The link stays on only while the confirmed name equals the name of the project last
        // picked from the list. Editing the name turns it into a hand-typed project.
        if (!TextUtils.isEmpty(linkPrjName) && !TextUtils.isEmpty(linkPrjNameCopy)) {
            link = TextUtils.equals(linkPrjName, linkPrjNameCopy);
        }
        refreshPage();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        link = true;
        pickProjectMode(0);
        if (position < prjShowList.size()) {
            PrjBean bean = prjShowList.get(position);
            linkPrjId = bean.id;
            linkPrjNameCopy = linkPrjName = bean.name;
            linkPrjAddress = bean.address;
            linkPrjGPS = bean.projectGps;
            if (!TextUtils.isEmpty(bean.startWorkAt)) {
                startTimeTv.setText(bean.startWorkAt);
            }
            if (!TextUtils.isEmpty(bean.endWorkAt)) {
                endTimeTv.setText(bean.endWorkAt);
            }
            refreshPage();
        }
    }

    @Override
    protected boolean disableExit() {
        if (searchMode > 0) {
            pickProjectMode(0);
            return true;
        }
        return false;
    }

    /**
     * Checks run in order: content, then job category, then work area, then the dates, and the
     * first failure toasts and stops. The dates are compared as strings, and a start equal to the
     * end is also rejected.
     */
    private void publishCheck() {
        String content = ViewUtils.getText(contentEt);
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortToast("请输入招工内容");
            return;
        }

        if (jobs.size() == 0) {
            ToastUtil.shortToast("请选择工种");
            return;
        }

        if (TextUtils.isEmpty(workAreaId)) {
            ToastUtil.shortToast("请选择工作地");
            return;
        }

        String startTime = ViewUtils.getText(startTimeTv);
        String endTime = ViewUtils.getText(endTimeTv);
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && startTime.compareTo(endTime) >= 0) {
            ToastUtil.shortToast("[结束时间]需大于[开始时间]");
            return;
        }

        uoloadImage(content);
    }

    /**
     * Skips the marker, keeps http-prefixed entries as they are and uploads the rest under
     * "WorkInfo". The returned paths are appended after the kept URLs, so [add, local1, url,
     * local2] becomes [url, p1, p2]. publish is called only when the upload returns non-null data.
     */
    private void uoloadImage(String content) {
        List<String> serverPaths = new ArrayList<>();

        List<YFile> yFiles = new ArrayList<>();
        for (String path : imageList) {
            if ("add".equals(path)) {
                continue;
            }
            if (path.startsWith("http")) {
                serverPaths.add(path);
            } else {
                yFiles.add(new YFile(path));
            }
        }

        if (yFiles.size() > 0) {
            MYHttp.uploadFile(this, yFiles, "WorkInfo", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> object) {
                    super.onResultOk(object);
                    if (object.data != null) {
                        for (UploadBean bean : object.data) {
                            serverPaths.add(bean.path);
                        }
                        publish(content, serverPaths);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> object) {
                    super.onResultError(object);
                    ToastUtil.shortToast(object.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }
            });
        } else {
            publish(content, serverPaths);
        }
    }

    /**
     * Collects the ids of the selected advantage tags in list order. A null list gives an empty
     * result.
     */
    public List<Long> getTagsId() {
        List<Long> ids = new ArrayList<>();
        if (tagList == null) {
            return ids;
        }
        for (TagBean bean : tagList) {
            if (bean.getSelected()) {
                ids.add(bean.tagId);
            }
        }
        return ids;
    }

    /**
     * Sends the tag names as strings, and the area fields only when an area id is set; address is
     * province followed by city.
     */
    private void publish(String content, List<String> imageUrls) {
        List<String> tags = new ArrayList<>();
        for (TagBean tagBean : jobs) {
            tags.add(tagBean.tag);
        }
        HashMap hashMap = HttpMap.getMap(map -> {
            map.put("content", content);
            map.put("tags", tags);
            if (!TextUtils.isEmpty(workAreaId)) {
                map.put("areaId", workAreaId);
                map.put("province", workProvince);
                map.put("city", workCity);
                map.put("address", workProvince + workCity);
            }
            map.put("workAdvantageTagIds", getTagsId());

            // Project and image fields go only with the extra section open. A linked project sends
            // just its id; a hand-entered one sends name, address, GPS and both dates.
            if (expand) {
                if (link) {
                    map.put("relationProjectId", linkPrjId);
                } else {
                    map.put("projectName", linkPrjName);
                    map.put("projectAddress", linkPrjAddress);
                    map.put("projectGps", linkPrjGPS);
                    map.put("startWorkAt", ViewUtils.getText(startTimeTv));
                    map.put("endWorkAt", ViewUtils.getText(endTimeTv));
                }
                map.put("imageList", imageUrls);
            }
            // With notify on, the select-all flag and the picked ids are sent; with it off, only a
            // false flag is sent.
            if (pickIv.isSelected()) {
                map.put("selectAllAlertUserFlag", selectAllAlertUserFlag);
                map.put("alertUserIdList", noticeUsers);
            } else {
                map.put("selectAllAlertUserFlag", false);
            }
        });
        // The server message is shown in both outcomes. On success an event is posted according to
        // workId and the screen closes.
        JobHelper.jobAdd(this, workId, hashMap, (result, msg, data) -> {
            ToastUtil.shortToast(msg);
            if (result) {
                if (workId != 0) {
                    EventBusUtils.post(new EventMessage<>(EventMessage.JOB_CHANGE_EVENT, data));
                } else {
                    EventBusUtils.post(new EventMessage<>(EventMessage.JOB_PUBLISH_EVENT));
                }
                finish();
            }
        });
    }
}
