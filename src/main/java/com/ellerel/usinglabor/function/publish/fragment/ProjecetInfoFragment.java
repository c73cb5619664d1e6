/*
 * Collects a project's basic details on one page of a multi-page publish flow, or shows and edits
 * an existing project. With projectId 0 (create mode) the fields are editable and the logged-in
 * user's name and phone are filled in. The next button checks the input, builds a parameter map
 * and hands it to the hosting ProjectPublishActivty, which then moves to the following page. With
 * a nonzero id the stored project is loaded into the views. If change is set, the button sends
 * only the differing fields in an update request; otherwise the text inputs go through
 * ViewUtils.changeInput with false and the button is hidden. Map, category and project-type picks
 * arrive through onActivityResult and a bottom list dialog, and are kept in fields that are read
 * at submit time.
 */
package com.ellerel.usinglabor.function.publish.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.AddressInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.CategoryBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.publish.activity.JobCategoryActivity;
import com.ellerel.usinglabor.function.publish.activity.MapActivty;
import com.ellerel.usinglabor.function.publish.activity.ProjectPublishActivty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 项目信息填写页
 */
public class ProjecetInfoFragment extends BaseFragment implements View.OnClickListener {

    private TextView nextTv;
    /**
     * Host activity, set only when it is a ProjectPublishActivty and left null otherwise; onShow
     * and publishPrj both check for null before using it.
     */
    private ProjectPublishActivty activity;

    /**
     * Position of this page in the host's page sequence; publishPrj moves the host on to mIndex+1.
     */
    private final int mIndex;
    /**
     * Zero selects create mode, both in isCreateMode and in next(), which picks publish or update
     * by the same test.
     */
    private long projectId;
    private boolean change; //是否处于修改状态

    private EditText nameEt;
    private TextView projectTypeTv;
    private TextView jobTv;
    private EditText locationEt;
    /**
     * Set only by a map result in onActivityResult. publishPrj will not continue while it is null,
     * and updatePrj sends the address group only when it is set.
     */
    private AddressInfoBean addressInfoBean;
    /**
     * Server path of the uploaded map image, filled in later by the uploadMap callback; it keeps
     * its previous value when an upload returns nothing.
     */
    private String addressMap;
    private MYEditText costEt;
    private TextView timeStartTv;
    private TextView timeEndTv;
    private TextView signedTv;
    private EditText altitudeEt;
    private EditText buildingsEt;
    private EditText contractorEt;
    private EditText phoneEt;

    private CategoryBean categoryBean;  //分类
    /**
     * Zero means no project type has been picked; only values above zero are sent.
     */
    private long tagId;
    /**
     * Tags are cached after the first fetch, so later taps open the dialog without another
     * request.
     */
    private List<TagBean> tagList = new ArrayList<>();

    /**
     * Stored project loaded in view or edit mode. updatePrj compares against it to send only
     * changed fields, and does nothing while it is still null.
     */
    private ProjectBean project;
    private String tag="";

    /**
     * Used when Android rebuilds the fragment; this page always sits at index 0.
     */
    public ProjecetInfoFragment() {
        this(0);
    }

    public ProjecetInfoFragment(int index) {
        mIndex = index;
    }

    /**
     * The change flag only matters for a nonzero projectId; with 0 the page is in create mode
     * whatever change says.
     */
    public static ProjecetInfoFragment newInstance(long projectId, boolean change) {

        ProjecetInfoFragment fragment = new ProjecetInfoFragment(0);

        Bundle args = new Bundle();
        args.putLong("projectId",projectId);
        args.putBoolean("change",change);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initArguments(Bundle arg) {
        super.initArguments(arg);
       // Bundle.getLong returns 0 for a missing key, so a fragment whose arguments lack projectId
       // runs in create mode.
       projectId = arg.getLong("projectId");
       change = arg.getBoolean("change");
    }

    @Override
    protected void init(View root,Bundle bundle) {

        if(mActivity instanceof ProjectPublishActivty){
            activity = (ProjectPublishActivty) mActivity;
        }

        // Must run before inflatePage, which writes into the views looked up here.
        initView(root);

        inflatePage();
    }

    private void initView(View root){
        nameEt = root.findViewById(R.id.name_et);
        ViewUtils.setInputLength(nameEt,Constants.PROJECET_NAME_LENG_LIMITE);
        jobTv = root.findViewById(R.id.job_tv);
        locationEt = root.findViewById(R.id.location_et);
        costEt = root.findViewById(R.id.cost_et);
        timeStartTv = root.findViewById(R.id.time_start_tv);
        timeEndTv = root.findViewById(R.id.time_end_tv);
        signedTv = root.findViewById(R.id.none_contract_tv);
        altitudeEt = root.findViewById(R.id.altitude_et);
        buildingsEt = root.findViewById(R.id.buildings_et);
        contractorEt = root.findViewById(R.id.contractor_et);
        phoneEt = root.findViewById(R.id.phone_et);
        nextTv = root.findViewById(R.id.next_tv);
        projectTypeTv = root.findViewById(R.id.project_type_tv);

        costEt.setTextChangedListener(new MYEditText.EditTextWatcher(costEt,true) {
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Click and focus listeners are attached only when editing is possible, so in plain view
        // mode no picker or button reacts.
        if(isCreateMode() || change){

            // Focusing an empty address field opens the map picker; once it has text, focusing it
            // lets the user type instead.
            locationEt.setOnFocusChangeListener((v, hasFocus) -> {
                if(hasFocus){
                    if(locationEt.getText().toString().length() ==0){
                        MapActivty.start(mActivity);
                    }
                }
            });

            jobTv.setOnClickListener(this);
            locationEt.setOnClickListener(this);
            root.findViewById(R.id.location_iv).setOnClickListener(this);
            signedTv.setOnClickListener(this);
            timeStartTv.setOnClickListener(this);
            timeEndTv.setOnClickListener(this);
            nextTv.setOnClickListener(this);
            projectTypeTv.setOnClickListener(this);
        }else {

            ViewUtils.changeInput(mActivity,nameEt,false);
            ViewUtils.changeInput(mActivity,locationEt,false);
            ViewUtils.changeInput(mActivity,costEt,false);
            ViewUtils.changeInput(mActivity,altitudeEt,false);
            ViewUtils.changeInput(mActivity,buildingsEt,false);
            ViewUtils.changeInput(mActivity,contractorEt,false);
            ViewUtils.changeInput(mActivity,phoneEt,false);

        }

    }

    private void inflatePage(){
        if(isCreateMode()){
            // The contractor name is filled in only when checkAuth also passes, while the phone is
            // filled in for any logged-in user.
            if(LoginHelper.checkLogin(mActivity)){
                if(LoginHelper.checkAuth(mActivity)){
                    contractorEt.setText(LoginHelper.getUserName());
                }
                phoneEt.setText(LoginHelper.user.getPhone(false));
            }
        }else {
            if(change){
                nextTv.setText("修改");
                nextTv.setBackgroundResource(R.drawable.shape_yellow_bg_5);
            }else {
                nextTv.setVisibility(View.GONE);
            }

            // Runs asynchronously; the views are filled in inside the callback, and a failure only
            // shows the message.
            ProjectHelper.queryProjectBaseInfo(mActivity, projectId, (success, msg, data) -> {
                if(success){
                    project = data;
                    nameEt.setText(project.name);
                    jobTv.setText(project.categoryName);
                    locationEt.setText(project.address);
                    timeStartTv.setText(project.startWorkAt);
                    timeEndTv.setText(project.endWorkAt);
                    costEt.setText(StringUtils.formatNum2(project.totalCostAmount));
                    // The altitude is split into its size and a separate sign view, e.g. pnz -12
                    // shows "12" with "-", and 12 shows "12" with "+".
                    altitudeEt.setText(String.valueOf(Math.abs(project.pnz)));
                    if(project.pnz < 0){
                        signedTv.setText("-");
                    }else {
                        signedTv.setText("+");
                    }

                    // A height of zero or less leaves the buildings field empty.
                    if(project.height > 0){
                        buildingsEt.setText(String.valueOf(project.height));
                    }
                    contractorEt.setText(project.publisherName);
                    phoneEt.setText(project.publisherPhone);
                }else {
                    ToastUtil.shortToast(msg);
                }
            });
        }
    }

    /**
     * 无projectId，即为创建模式
     */
    private boolean isCreateMode(){
        return projectId == 0;
    }

    @Override
    protected void onShow() {
        if(activity!=null){
            activity.setHeader("项目发布");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.next_tv:
                next();
                break;
            case R.id.none_contract_tv:
                // Toggles the sign; "+" becomes "-", and any other text, including empty, becomes
                // "+".
                String sign = signedTv.getText().toString();
                if("+".equals(sign)){
                    signedTv.setText("-");
                }else {
                    signedTv.setText("+");
                }
                break;
            case R.id.time_start_tv:
                DialogUtils.showDatePicker(mActivity, 3, s -> {
                    timeStartTv.setText(s);
                });
                break;
            case R.id.time_end_tv:
                DialogUtils.showDatePicker(mActivity, 3, s -> {
                    timeEndTv.setText(s);
                });
                break;
            case R.id.location_et:
                // Same rule as the focus listener: only an empty address opens the map.
                if(locationEt.getText().toString().length() ==0){
                    MapActivty.start(mActivity);
                }
                break;
            case R.id.location_iv:
                // The icon always opens the map, so an address that is already filled can be
                // picked again.
                MapActivty.start(mActivity);
                break;
            case R.id.project_type_tv:
                tagList();
                break;
            case R.id.job_tv:
                JobCategoryActivity.start(mActivity, JobCategoryActivity.MODE_SINGLE);
                break;
            default:break;
        }
    }


    private void next(){
        if(projectId == 0){
            publishPrj();
        }else {
            updatePrj();
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own toast; the job
     * argument is passed in, but no check here reads it.
     */
    private boolean verify(String name,String job,String location,String timeStart,String timeEnd,String contractor,String phone ){

        if(TextUtils.isEmpty(name)){
            ToastUtil.shortToast("请输入[项目名称]");
            return false;
        }

        if(FileUtils.containChar(name,FileUtils.IllegalChar)){
            ToastUtil.shortToast("项目名称不能包含下列特殊字符：\n\\ / : * ? \" < > |");
            return false;
        }

        if(TextUtils.isEmpty(location)){
            ToastUtil.shortToast("请选择[项目地址]");
            return false;
        }

        if(TextUtils.isEmpty(timeStart)){
            ToastUtil.shortToast("请填写[开工时间]");
            return false;
        }

        if(TextUtils.isEmpty(timeEnd)){
            ToastUtil.shortToast("请填写[竣工时间]");
            return false;
        }

        // Compares the text lexically, not as parsed dates; an end equal to the start is rejected
        // as well.
        if(timeStart.compareTo(timeEnd) >= 0){
            ToastUtil.shortToast("[竣工时间]需大于[开工时间]");
            return false;
        }

        if(TextUtils.isEmpty(contractor)){
            ToastUtil.shortToast("请输入发布人/单位");
            return false;
        }

        if(TextUtils.isEmpty(phone)){
            ToastUtil.shortToast("请输入发布人电话");
            return false;
        }

        return true;
    }

    /**
     * The first call fetches the tags and caches them; later calls reuse the cache. In both paths
     * a pick stores the id and text and shows the text.
     */
    private void tagList(){

        if (tagList!=null && tagList.size()>0) {

            DialogUtils.showBottomList(getActivity(), tagList, backId -> {
                // Ignores an index outside the cached list.
                if (backId < tagList.size()) {
                    TagBean bean=tagList.get(backId);
                    tagId=bean.tagId;
                    tag=bean.tag;
                    projectTypeTv.setText(bean.tag);
                }
            });

            return;
        }

        JobHelper.tagList(getActivity(), 6, (success, msg, data) -> {
            if (success) {
                if (data != null ) {
                    // Marks the first tag as selected only on the first fetch when nothing has
                    // been chosen; tagId stays 0 until the user actually picks.
                    if (tagId ==0 && data.size()>0){
                        data.get(0).setSelected(true);
                    }
                    // Reached only while the cache is empty, so the fetched tags become the whole
                    // list.
                    tagList.addAll(data);
                    if (tagList!=null && tagList.size()>0){
                        DialogUtils.showBottomList(getActivity(), tagList, backId -> {
                            if (backId < tagList.size()) {
                                TagBean bean=tagList.get(backId);
                                tagId=bean.tagId;
                                tag=bean.tag;

                                projectTypeTv.setText(bean.tag);
                            }
                        });
                    }
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void publishPrj() {

        String name = nameEt.getText().toString().trim();
        String job = jobTv.getText().toString().trim();
        String location = locationEt.getText().toString().trim();
        String timeStart = timeStartTv.getText().toString().trim();
        String timeEnd = timeEndTv.getText().toString().trim();
        String cost = costEt.getText().toString().trim();
        String altitude = altitudeEt.getText().toString().trim();
        String buildings = buildingsEt.getText().toString().trim();
        String contractor = contractorEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();

        // Everything is read and trimmed first, and then validated before any map is built.
        if(!verify(name, job, location, timeStart, timeEnd, contractor, phone)){
            return;
        }

        // A typed address alone is not enough; the area, GPS and ext values come from a map pick.
        if(addressInfoBean==null){
            ToastUtil.shortToast("请在地图上选择一个[项目地址]");
            return;
        }

        HashMap<String,Object> paramMap = HttpMap.getMap(params -> {
            params.put("name",name);

            // Typed address text that differs from the map's address replaces it inside the bean,
            // so both "address" and the ext JSON carry the typed text.
            if(!TextUtils.isEmpty(locationEt.getText().toString()) && !locationEt.getText().toString().equals(addressInfoBean.formatAddress)){
                addressInfoBean.formatAddress = locationEt.getText().toString();
            }
            params.put("address",addressInfoBean.formatAddress);


            params.put("addressMap",addressMap);
            params.put("areaId",addressInfoBean.districtCode);
            params.put("areaName",addressInfoBean.city);
            params.put("gps",addressInfoBean.getGPS());
            params.put("ext", GsonUtils.toJson(addressInfoBean,true,false));

            params.put("startWorkAt", timeStart);
            params.put("endWorkAt", timeEnd);

            // Sent as the raw text, which may be empty.
            params.put("totalCostAmount", cost);

            if(!TextUtils.isEmpty(altitude)){
               // The sign view's text is put in front of the number, e.g. "-" and "12" give "-12";
               // with no altitude, pnz is left out.
               params.put("pnz", signedTv.getText().toString()+altitude);
            }

            if(!TextUtils.isEmpty(buildings)){
                params.put("height", buildings);
            }

            params.put("publisherName", contractor);
            params.put("publisherId", LoginHelper.getUserID());
            params.put("publisherPhone", phone);

            if(tagId>0){
                params.put("projectTypeTagId", tagId);
                params.put("tag", tag);
            }
            if(categoryBean!=null){
                params.put("categoryId", categoryBean.id);
                params.put("categoryName", categoryBean.name);
            }

        });

        // No request is made here. The map and category are stored on the host for the preview
        // page's getTemplate, and then the next page is shown.
        if(activity!=null){
            activity.setTemplate(paramMap);
            activity.setCategory(categoryBean);
            activity.switchPage(mIndex+1);
        }
    }


    /**
     * 修改项目基本信息
     */
    private void updatePrj() {
        // Does nothing until the stored project has loaded.
        if(project==null)
            return;

        String name = nameEt.getText().toString().trim();
        String categoryName = jobTv.getText().toString().trim();
        String address = locationEt.getText().toString().trim();
        String timeStart = timeStartTv.getText().toString().trim();
        String timeEnd = timeEndTv.getText().toString().trim();

        String sign = signedTv.getText().toString().trim();
        // "+" or empty gives no prefix; any other sign text gives "-".
        if(TextUtils.isEmpty(sign)||sign.equals("+")){
            sign="";
        }else{
            sign="-";
        }

        String altitude = altitudeEt.getText().toString().trim();

        // 海拔为0时不带符号
        String prefix = sign;
        // Starts from the stored amount, so an unparsable or empty cost field keeps it.
        double cost=project.totalCostAmount;
        try {
            if(TextUtils.isEmpty(altitude)){
                altitude = "0";
            }else{
                // A non-numeric altitude throws here, which also skips the cost parse below,
                // leaving cost at the stored amount while the altitude text is kept unchanged.
                if(Float.parseFloat(altitude)==0){
                    // A zero altitude drops the sign, e.g. sign "-" with "0.0" gives "0", while
                    // sign "-" with "12" gives "-12".
                    altitude = "0";
                    prefix = "";
                }
            }
            cost = Double.parseDouble(costEt.getText().toString().trim());
        }catch (Exception e){
            e.printStackTrace();
        }
        altitude = prefix + altitude;

        String buildings = buildingsEt.getText().toString().trim();
        if(TextUtils.isEmpty(buildings)){
            // An empty buildings field is sent as "0" when that differs from the stored height's
            // text.
            buildings = "0";
        }

        String contractor = contractorEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();

        // Validation runs after altitude and buildings are normalised, so an empty altitude never
        // blocks the update.
        if(!verify(name,categoryName,address,timeStart,timeEnd,contractor,phone)){
            return;
        }

        // Copies into locals that do not change, so the lambda below can capture them.
        double finalCost = cost;
        double finalCost1 = cost;
        String finalAltitude = altitude;
        String finalBuildings = buildings;
        HashMap<String,Object> params = HttpMap.getMap(paramMap -> {
            // projectId is always sent; most other fields are sent only when they differ from the
            // stored project or were newly picked.
            paramMap.put("projectId", projectId);

            if(!name.equals(project.name)){
                paramMap.put("name",name);
            }

            if(categoryBean!=null){
                paramMap.put("categoryId", categoryBean.id);
                paramMap.put("categoryName", categoryBean.name);
            }

            // A new map pick sends the whole address group, and addressMap is added only when an
            // upload has filled it.
            if(addressInfoBean!=null) {
                paramMap.put("address",addressInfoBean.formatAddress);
                paramMap.put("areaId",addressInfoBean.districtCode);
                paramMap.put("areaName",addressInfoBean.city);
                paramMap.put("gps",addressInfoBean.getGPS());
                paramMap.put("ext", GsonUtils.toJson(addressInfoBean,true,false));
                if(!TextUtils.isEmpty(addressMap)){
                    paramMap.put("addressMap",addressMap);
                }
            }
            // Put after the map group, so typed text that differs from the stored address replaces
            // the map's address.
            if(!address.equals(project.address)){
                paramMap.put("address",address);
            }

            if(!timeStart.equals(project.startWorkAt)){
                paramMap.put("startWorkAt", timeStart);
            }
            if(!timeEnd.equals(project.endWorkAt)){
                paramMap.put("endWorkAt", timeEnd);
            }

            // Exact double comparison. If the cost field fails to parse (or is empty), cost stays
            // the stored amount, so nothing is sent.
            if(finalCost!= project.totalCostAmount){
                paramMap.put("totalCostAmount", finalCost1);
            }

            // Compared as text against String.valueOf of the stored value, so only the exact same
            // text form counts as unchanged.
            if(!finalAltitude.equals(String.valueOf(project.pnz))){
                paramMap.put("pnz", finalAltitude);
            }

            if(!finalBuildings.equals(String.valueOf(project.height))){
                paramMap.put("height", finalBuildings);
            }

            // Publisher name and id are sent whenever the user is logged in, whether or not they
            // changed.
            if(LoginHelper.checkLogin(mActivity)){
                paramMap.put("publisherName",contractor);
                paramMap.put("publisherId", LoginHelper.user.id);
            }
            if(!phone.equals(project.publisherPhone)){
                paramMap.put("publisherPhone", phone);
            }
            if(tagId>0){
                paramMap.put("projectTypeTagId",tagId);
                paramMap.put("tag", tag);
            }
        });

        // The server message is shown in both cases; on success a refresh event carries the
        // returned data.
        ProjectHelper.prjUpdate(mActivity,params,(success, msg, data) -> {
            ToastUtil.shortToast(msg);
            if(success){
                EventBusUtils.post(new EventMessage(EventMessage.PROJECT_REFRESH_EVENT,data));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==MapActivty.REQUEST_CODE&& resultCode==MapActivty.RESULT_CODE&& data!=null){
            // Overwrites any earlier pick, so a null parse result clears the previous address.
            addressInfoBean = MapActivty.parsePointResutl(requestCode, resultCode, data);
            if(addressInfoBean!=null){
                // The upload starts at once; addressMap is filled only when its callback returns.
                uploadMap(addressInfoBean.mapPathDIY);
                locationEt.setText(addressInfoBean.formatAddress);
            }
        }else if(data!=null&&requestCode==JobCategoryActivity.JOB_REQUEST_CODE&& resultCode==JobCategoryActivity.JOB_RESULT_CODE){
            List<CategoryBean> list = JobCategoryActivity.parseJob(requestCode, resultCode, data);
            if(list!=null&&list.size()>0){
                //获取选中的分类
                categoryBean = list.get(0);
                jobTv.setText(list.get(0).name);
            }
        }
    }


    /**
     * An empty path skips the upload and leaves addressMap as it was.
     */
    private void uploadMap(String localPath){
        if(TextUtils.isEmpty(localPath))
            return;

        List<YFile> fileList = new ArrayList<>();
        fileList.add(new YFile(localPath));
        MYHttp.uploadFile(mActivity,fileList, "PROJECT", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<UploadBean>> baseBean2) {
                super.onResultOk(baseBean2);
                // Only the first returned file's path is kept.
                if(baseBean2.data!=null&&baseBean2.data.size()>0){
                    addressMap = baseBean2.data.get(0).path;
                }
            }

            @Override
            public void onNull() {
                super.onNull();
                // On an empty upload result addressMap is not changed, and the user is asked to
                // pick the location again.
                ToastUtil.shortToast("地图信息上传失败，请重新选定项目地理位置");
            }
        }.setShowWait(true,"项目地址信息上传中...",false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_projecet_info;
    }
}
