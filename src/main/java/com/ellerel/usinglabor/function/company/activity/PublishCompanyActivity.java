/*
 * Form screen that creates a company, edits one, or completes one being converted, with the mode
 * fixed at launch by start from the org id and a flag. initIntent reads the id and mode, and init
 * builds the views and then fills the shared org bean either with defaults or from the server
 * detail. Taps write into that bean. The save button runs saveCheck, which validates the fields
 * and builds a request map; uoloadImage then uploads any local license photo, and saveAPI asks for
 * confirmation before calling add or update. A successful add opens PublishCompanySucceedActivity
 * with the bean, and either success posts an EventBus message and finishes.
 */
package com.ellerel.usinglabor.function.company.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.OrgHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublishCompanyActivity extends BaseActivity {
    @BindView(R.id.type1_tv)
    TextView type1Tv;
    @BindView(R.id.type2_tv)
    TextView type2Tv;
    @BindView(R.id.type_ll)
    LinearLayout typeLl;
    @BindView(R.id.company_name_tv)
    EditText companyNameTv;
    @BindView(R.id.company_name_ll)
    LinearLayout companyNameLl;
    @BindView(R.id.team_name_tv)
    EditText teamNameTv;
    @BindView(R.id.team_name_ll)
    LinearLayout teamNameLl;
    @BindView(R.id.company_code_tv)
    EditText companyCodeTv;
    @BindView(R.id.company_code_v)
    View companyCodeV;
    @BindView(R.id.company_code_ll)
    LinearLayout companyCodeLl;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.level_ll)
    LinearLayout levelLl;
    @BindView(R.id.img_rv)
    RecyclerView imgRv;
    @BindView(R.id.img_ll)
    LinearLayout imgLl;
    @BindView(R.id.ceo_title_tv)
    TextView ceoTitleTv;
    @BindView(R.id.ceo_tv)
    TextView ceoTv;
    @BindView(R.id.ceo_ll)
    LinearLayout ceoLl;
    @BindView(R.id.bt_tv)
    TextView btTv;
    /**
     * Id of the org being edited; 0 means a new company, which is how start picks MODE_NEW.
     */
    private long orgId;
    /**
     * One of the three MODE_ constants below, read from the "mode" extra and fixed for the
     * activity's life.
     */
    private int mode;//模式
    public final static int MODE_NEW = 0x01;
    public final static int MODE_CHANGE = 0x02;
    public final static int MODE_TRANSITION_ORG = 0x03;
    /**
     * Adapter data: index 0 is the "add" placeholder, followed by license images that are either
     * local paths or server URLs starting with "http".
     */
    private List<String> imageList = new ArrayList<>();
    private ImagePickAdapter imagePickAdapter;
    /**
     * Working copy of the org: an empty bean at first, replaced by the server detail in the edit
     * modes, and written to by toggle, the level picker, the member picker and saveCheck.
     */
    private OrgBean org;

    /**
     * Opens the screen in create mode when orgId is 0, otherwise in edit mode.
     */
    public static void start(final Context context, long orgId) {
        start(context, orgId, false);
    }

    /**
     * Starts nothing unless LoginHelper.checkLogin passes. The flag only matters for a nonzero id:
     * orgId 0 gives MODE_NEW even with transitionOrg true, while orgId 42 gives
     * MODE_TRANSITION_ORG with the flag and MODE_CHANGE without it.
     */
    public static void start(final Context context, long orgId, boolean transitionOrg) {
        if (LoginHelper.checkLogin(context, true)) {
            Intent intent = new Intent(context, PublishCompanyActivity.class);
            intent.putExtra("orgId", orgId);
            int mode = MODE_NEW;
            if (orgId != 0) {
                mode = transitionOrg ? MODE_TRANSITION_ORG : MODE_CHANGE;
            }
            intent.putExtra("mode", mode);
            context.startActivity(intent);
        }
    }


    @Override
    protected void initIntent(Intent intent) {
        // Missing extras fall back to id 0 and MODE_NEW; the fresh bean lets toggle write orgType
        // before any server detail arrives.
        orgId = intent.getLongExtra("orgId", 0);
        mode = intent.getIntExtra("mode", MODE_NEW);
        org = new OrgBean();
    }


    @Override
    protected void init() {
        // initView must run before initData, since initData selects the type views and its
        // callback appends license images after the "add" entry that initView puts into the
        // adapter list.
        initHeader(getShowTitle(), true, true);
        initView();
        initData();
    }

    private String getShowTitle() {
        switch (mode) {
            case MODE_NEW:
                return "创建公司";
            case MODE_CHANGE:
                return "详情修改";
            case MODE_TRANSITION_ORG:
                return "完善公司信息";
        }
        // An unknown mode gives an empty title.
        return "";
    }

    private boolean isNew() {
        return mode == MODE_NEW;
    }

    private boolean isChange() {
        return mode == MODE_CHANGE;
    }

    private boolean isTransitionOrg() {
        return mode == MODE_TRANSITION_ORG;
    }

    private String getButtonText() {
        switch (mode) {
            case MODE_NEW:
                return "确定创建";
            case MODE_CHANGE:
                return "确定修改";
            case MODE_TRANSITION_ORG:
                return "保存";
        }
        return "";
    }

    private void initView() {
        ViewUtils.setInputLength(companyNameTv, Constants.ORG_NAME_LENG_LIMITE);
        ViewUtils.setInputLength(teamNameTv, Constants.ORG_NAME_LENG_LIMITE);
        ViewUtils.setInputLength(companyCodeTv, Constants.ORG_CODE_LENG_LIMITE);

        // The type choice is hidden while converting, because initData forces orgType to
        // TYPE_COMPANY in that mode.
        typeLl.setVisibility(isTransitionOrg() ? View.GONE : View.VISIBLE);

        // The placeholder goes in first so it stays at index 0; refreshPage appends server images
        // after it.
        imageList.add("add");
        imagePickAdapter = new ImagePickAdapter(this, ImagePickAdapter.MAX_77_1, imageList);
        // Four images per grid row.
        imgRv.setLayoutManager(new GridLayoutManager(this, 4));
        imgRv.setAdapter(imagePickAdapter);
        imgRv.setNestedScrollingEnabled(false);

        // The member picker row shows only when editing; new and converted companies hide it.
        ceoLl.setVisibility(isChange() ? View.VISIBLE : View.GONE);

        btTv.setText(getButtonText());
    }


    /**
     * New forms default to TYPE_COMPANY; other modes wait for the server detail, and on a null bean
     * the form keeps its empty org and defaults.
     */
    private void initData() {
        if (isNew()) {
            toggle(OrgBean.TYPE_COMPANY);
        } else {
            // The callback runs after the request returns, so the form shows blank fields until
            // then; a failure shows the server message and leaves the empty bean in place.
            OrgHelper.orgDetail(this, orgId, (success, msg, bean) -> {
                if (success) {
                    if (bean != null) {
                        org = bean;
                        // Converting always saves as TYPE_COMPANY, whatever type the server
                        // reports.
                        if (isTransitionOrg()) {
                            org.orgType = OrgBean.TYPE_COMPANY;
                        }
                        // Since org is now bean, this reselects the type already set, which for a
                        // conversion is TYPE_COMPANY.
                        toggle(bean.orgType);
                        refreshPage();
                    }
                } else {
                    ToastUtil.shortToast(msg);
                }
            });
        }
    }


    private void refreshPage() {
        // Copies the server's name, credit code, license images and publisher name into the form.
        companyNameTv.setText(org.orgName);
        companyCodeTv.setText(org.creditCode);
        if (org.businessLicenseList != null) {
            // Server images are appended after the "add" placeholder, so one license gives a list
            // of size 2, which saveCheck requires.
            imageList.addAll(org.businessLicenseList);
            imagePickAdapter.notifyDataSetChanged();
        }
        ceoTv.setText(org.getPublisherName());
    }


    /**
     * Stores the type on the bean and selects exactly one of the two type views, type1Tv when
     * org.isCompany() is true.
     */
    private void toggle(int type) {
        org.orgType = type;
        type1Tv.setSelected(org.isCompany());
        type2Tv.setSelected(!org.isCompany());
    }

    @OnClick({R.id.type1_tv, R.id.type2_tv, R.id.ceo_ll, R.id.level_ll, R.id.bt_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_tv:
                saveCheck();
                break;
            case R.id.ceo_ll:
                // The picked member comes back through onActivityResult.
                UserLetterActivity.start(this, UserLetterActivity.TYPE_ORG_MEMBER,
                        1, orgId, 0, null, null, null);
                break;
            case R.id.level_ll:
                // The picked position is zero-based and the stored level one-based: the first
                // entry of OrgBean.LEVEL stores 1, the third stores 3.
                DialogUtils.showBottomList(this, OrgBean.LEVEL, position -> {
                    org.personCountLevel = position + 1;
                    levelTv.setText(org.getLevel());
                });
                break;
            case R.id.type1_tv:
                toggle(OrgBean.TYPE_COMPANY);
                break;
            case R.id.type2_tv:
                toggle(1);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked user is used; its name goes on screen and its orgMemberId onto the
        // bean. A null or empty result leaves both unchanged.
        List<UserBean> userList = UserLetterActivity.parsePcikUser(requestCode, resultCode, data);
        if (userList != null && userList.size() > 0) {
            ceoTv.setText(userList.get(0).getName());
            org.orgMemberId = userList.get(0).orgMemberId;
        }
    }


    private void saveCheck() {
        // Type and level go into the map before validation; any failed check shows a toast and
        // returns without a request.
        HashMap<String, Object> map = HttpMap.getMap();
        map.put("orgType", org.orgType);
        map.put("personCountLevel", org.personCountLevel);
        String companyName = ViewUtils.getText(companyNameTv);
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.shortToast("请输入公司名称");
            return;
        }
        String creditCode = ViewUtils.getText(companyCodeTv);
        if (TextUtils.isEmpty(creditCode)) {
            ToastUtil.shortToast("请输入信用代码");
            return;
        }
        // Only the length is checked here: 17 characters fail and 18 pass, while the upper bound
        // comes from the input cap set in initView.
        if (creditCode.length() < 18) {
            ToastUtil.shortToast("请填写正确的信用代码");
            return;
        }
        // the list holds the "add" placeholder plus exactly one license image
        if (imageList.size() != 2) {
            ToastUtil.shortToast("请上传一张营业执照");
            return;
        }
        // Validated values go both into the bean, for the success screen, and into the request
        // map.
        org.orgName = companyName;
        map.put("orgName", companyName);
        org.creditCode = creditCode;
        map.put("creditCode", creditCode);
        uoloadImage(map);
    }

    /**
     * Splits the images: entries starting with "http" are already on the server and serve as both
     * path and display URL, while any other entry is a local file to upload first. With one local
     * photo, the upload returns one UploadBean, so the request sends its path and the bean keeps
     * its url.
     */
    private void uoloadImage(HashMap<String, Object> map) {
        List<String> serverPaths = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        List<YFile> files = new ArrayList<>();
        for (String s : imageList) {
            if ("add".equals(s)) continue;
            if (s.startsWith("http")) {
                serverPaths.add(s);
                urls.add(s);
            } else {
                files.add(new YFile(s));
            }
        }
        // The upload is asynchronous; saveAPI runs only from onResultOk with non-null data, and an
        // error or null result only shows a toast, so the user can tap save again.
        if (files.size() > 0) {
            MYHttp.uploadFile(this, files, "BusinessLicense", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                    super.onResultOk(bean);
                    if (bean.data != null) {
                        for (UploadBean b : bean.data) {
                            serverPaths.add(b.path);
                            urls.add(b.url);
                        }
                        // The request carries server paths while the bean keeps display URLs,
                        // which the success screen hands to PhotoActivity.
                        map.put("businessLicenseList", serverPaths);
                        org.businessLicenseList = urls;
                        saveAPI(map);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> bean) {
                    super.onResultError(bean);
                    ToastUtil.shortToast(bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }
            });
        } else {
            // With no new file, the existing server strings serve as both paths and URLs.
            map.put("businessLicenseList", serverPaths);
            org.businessLicenseList = serverPaths;
            saveAPI(map);
        }
    }


    /**
     * Nothing is sent until the user confirms the dialog, whose text and confirm button reuse the
     * mode's button label and the org name from the map.
     */
    private void saveAPI(HashMap<String, Object> map) {
        DialogUtils.showTwoDialog(context, getButtonText() + "【" + map.get("orgName") + "】吗？", "", new String[]{"取消", getButtonText()}, false, (confirmed) -> {
            if (confirmed) {
                if (isNew()) {
                    OrgHelper.orgAdd(this, map, (success, msg, data) -> {
                        ToastUtil.shortToast(msg);
                        if (success) {
                            // The add call returns the new id as a string, which is parsed into
                            // the bean before the bean is passed to the success screen.
                            org.orgId = Long.parseLong(data);
                            PublishCompanySucceedActivity.start(this, org);
                            EventBusUtils.post(new EventMessage<>(EventMessage.ORG_PUBLISH_EVENT));
                            finish();
                        }
                    });
                } else {
                    // Updates identify the org by the id from the intent, not by the bean loaded
                    // from the server.
                    map.put("orgId", orgId);
                    OrgHelper.orgUpdate(this, map, (success, msg, data) -> {
                        ToastUtil.shortToast(msg);
                        if (success) {
                            EventBusUtils.post(new EventMessage<>(EventMessage.ORG_CHANGE_EVENT));
                            finish();
                        }
                    });
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_publish;
    }


    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

}
