/*
 * Collects the data for a WeChat-Pay-style account application as a four-step form and sends it to
 * the server as one AddWXAccountBean. Opening with no business code calls preApply for the option
 * lists; opening with a code calls payWxDetail, which loads a saved record and prefills every
 * view. Each Next button copies its panel's inputs into a section bean of addWXAccountBean. Photos
 * come back from AuthCaptureActivity, are uploaded, and most are then sent to recognizeImages,
 * whose callback fills fields from what was read. createApply sends the bean as a draft
 * (submitFlag false) from save or back, or for real (true) from the last step. The three popups
 * share currentTv, which says which field the next pick belongs to.
 */
package com.ellerel.usinglabor.function.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.MYPopWindow;
import com.ellerel.usinglabor.common.ui.MyImageView;
import com.ellerel.usinglabor.common.ui.MyTextView;
import com.ellerel.usinglabor.common.ui.StatusBarView;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.common.utils.permission.PermissionUtils;
import com.ellerel.usinglabor.function.account.activity.wx.AddWXAccountBean;
import com.ellerel.usinglabor.function.account.activity.wx.AreaBean;
import com.ellerel.usinglabor.function.account.activity.wx.BankAccountInfoBean;
import com.ellerel.usinglabor.function.account.activity.wx.BranchBankBean;
import com.ellerel.usinglabor.function.account.activity.wx.BusinessInfoBean;
import com.ellerel.usinglabor.function.account.activity.wx.BusinessLicenseInfoBean;
import com.ellerel.usinglabor.function.account.activity.wx.ContactInfoBean;
import com.ellerel.usinglabor.function.account.activity.wx.ContractTypeEnum;
import com.ellerel.usinglabor.function.account.activity.wx.EnumBean;
import com.ellerel.usinglabor.function.account.activity.wx.IdCardInfoBean;
import com.ellerel.usinglabor.function.account.activity.wx.IdentityInfoBean;
import com.ellerel.usinglabor.function.account.activity.wx.RecognizeImagesBean;
import com.ellerel.usinglabor.function.account.activity.wx.RecognizeTypeEnum;
import com.ellerel.usinglabor.function.account.activity.wx.SubjectInfoBean;
import com.ellerel.usinglabor.function.other.MD5Util;
import com.ellerel.usinglabor.function.trends.activity.CameraCaptureActivity;
import com.ellerel.usinglabor.main.mine.activity.AuthCaptureActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One activity drives the whole form. It also listens to the two checkboxes cbSelf and cbIsLegal,
 * so the method at the end of the class shows or hides their photo panels.
 */
public class AddWXAccountActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tvFirstNext)
    TextView tvFirstNext;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvNumOne)
    TextView tvNumOne;
    @BindView(R.id.tvDescOne)
    TextView tvDescOne;
    @BindView(R.id.tvNumTwo)
    TextView tvNumTwo;
    @BindView(R.id.tvDescTwo)
    TextView tvDescTwo;
    @BindView(R.id.tvNumThree)
    TextView tvNumThree;
    @BindView(R.id.tvDescThree)
    TextView tvDescThree;
    @BindView(R.id.tvNumFour)
    TextView tvNumFour;
    @BindView(R.id.tvDescFour)
    TextView tvDescFour;
    @BindView(R.id.tvCare)
    TextView tvCare;
    @BindView(R.id.ivWxLogo)
    ImageView ivWxLogo;
    /**
     * llFirst, llSecond, llThird and llFourth are the four step panels. The Next and Last handlers
     * in onViewClicked hide one and show its neighbour, so only one step is visible at a time.
     */
    @BindView(R.id.llFirst)
    RelativeLayout llFirst;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.cbSelf)
    CheckBox cbSelf;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.llSecond)
    RelativeLayout llSecond;
    @BindView(R.id.tvCardType)
    TextView tvCardType;
    @BindView(R.id.tvSecondNext)
    TextView tvSecondNext;
    @BindView(R.id.llThird)
    RelativeLayout llThird;
    @BindView(R.id.cbIsLegal)
    CheckBox cbIsLegal;
    @BindView(R.id.etUnitCode)
    EditText etUnitCode;
    @BindView(R.id.etCorporateName)
    EditText etCorporateName;
    @BindView(R.id.etCompanyName)
    EditText etCompanyName;
    @BindView(R.id.ivLegalIdCardHead)
    ImageView ivLegalIdCardHead;
    @BindView(R.id.vLine1)
    View vLine1;
    @BindView(R.id.tvCompanyType)
    TextView tvCompanyType;
    @BindView(R.id.vLine2)
    View vLine2;
    @BindView(R.id.tvThirdNext)
    TextView tvThirdNext;
    @BindView(R.id.ivLegalIdCardEmblem)
    ImageView ivLegalIdCardEmblem;
    @BindView(R.id.tvLegalCardTypeDesc)
    TextView tvLegalCardTypeDesc;
    @BindView(R.id.ivLegalCoveringLetter)
    ImageView ivLegalCoveringLetter;
    @BindView(R.id.llBusinessLicense)
    LinearLayout llBusinessLicense;
    @BindView(R.id.llOtherInfo)
    LinearLayout llOtherInfo;
    @BindView(R.id.ivBusinessLicense)
    ImageView ivBusinessLicense;
    @BindView(R.id.llFourth)
    RelativeLayout llFourth;
    @BindView(R.id.etQaMobile)
    EditText etQaMobile;
    @BindView(R.id.etShortName)
    EditText etShortName;
    @BindView(R.id.tvBankAccountType)
    TextView tvBankAccountType;
    /**
     * Holds the bank card number. Recognition of a bank card photo fills it, and tvFourthNext
     * reads it back into the bean. The typed text therefore wins over the recognized number.
     */
    @BindView(R.id.etBankNum)
    MYEditText etBankNum;
    @BindView(R.id.etBankName)
    EditText etBankName;
    @BindView(R.id.llBankNum)
    LinearLayout llBankNum;
    @BindView(R.id.tvProvinceCode)
    TextView tvProvinceCode;
    @BindView(R.id.tvCityCode)
    TextView tvCityCode;
    @BindView(R.id.tvBank)
    TextView tvBank;
    @BindView(R.id.tvBranchBank)
    TextView tvBranchBank;
    @BindView(R.id.etAccountName)
    EditText etAccountName;
    @BindView(R.id.tvFourthNext)
    TextView tvFourthNext;
    @BindView(R.id.vLine3)
    View vLine3;
    @BindView(R.id.tvAuthLetterExample)
    TextView tvAuthLetterExample;
    @BindView(R.id.tvScene)
    TextView tvScene;
    @BindView(R.id.llIdCard)
    LinearLayout llIdCard;
    @BindView(R.id.ivIdCardHead)
    ImageView ivIdCardHead;
    @BindView(R.id.ivIdCardEmblem)
    ImageView ivIdCardEmblem;
    @BindView(R.id.ivAuthLetterExample)
    ImageView ivAuthLetterExample;
    @BindView(R.id.ivAuthLetter)
    ImageView ivAuthLetter;
    @BindView(R.id.llAuthLetter)
    LinearLayout llAuthLetter;
    @BindView(R.id.header_statusBarView)
    StatusBarView headerStatusBarView;
    @BindView(R.id.header_left_iv)
    MyImageView headerLeftIv;
    @BindView(R.id.header_left_tv)
    MyTextView headerLeftTv;
    @BindView(R.id.header_left_fl)
    FrameLayout headerLeftFl;
    @BindView(R.id.header_query_et)
    EditText headerQueryEt;
    @BindView(R.id.header_query_ll)
    LinearLayout headerQueryLl;
    @BindView(R.id.header_title_tv)
    MyTextView headerTitleTv;
    @BindView(R.id.header_subtitle_tv)
    MyTextView headerSubtitleTv;
    @BindView(R.id.header_title_ll)
    LinearLayout headerTitleLl;
    @BindView(R.id.header_right_tv)
    MyTextView headerRightTv;
    @BindView(R.id.header_right1_iv)
    MyImageView headerRight1Iv;
    @BindView(R.id.header_right_iv)
    MyImageView headerRightIv;
    @BindView(R.id.header_right_fl)
    FrameLayout headerRightFl;
    @BindView(R.id.header_title_line)
    View headerTitleLine;
    @BindView(R.id.header_rl)
    RelativeLayout headerRl;
    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;
    @BindView(R.id.llLegalIdCard)
    LinearLayout llLegalIdCard;
    @BindView(R.id.llLegalCoveringLetter)
    LinearLayout llLegalCoveringLetter;

    /**
     * Option lists for the five single-choice pickers. preApply or payWxDetail builds them from
     * server maps through EnumBean.getEnumBeanList. They stay null until one of those calls
     * succeeds.
     */
    private List<EnumBean> contactTypeList;
    private List<EnumBean> idHolderTypeList;
    private List<EnumBean> subjectTypeList;
    private List<EnumBean> bankAccountTypeList;
    private List<EnumBean> accountBankList;
    /**
     * provinceList comes with the initial response. cityList is replaced on each getCityList or
     * getCityListForEdit success, so it always belongs to the last province queried.
     */
    private List<AreaBean> provinceList;
    private List<AreaBean> cityList;
    private List<BranchBankBean> branchBankBeans;
    /**
     * myPopWindow serves the five EnumBean pickers, areaPop serves province and city, and
     * branchPop serves bank branches. Each is built once in init and refilled with replaceData
     * before it is shown.
     */
    private MYPopWindow myPopWindow, areaPop, branchPop;
    /**
     * The picker click handlers set this before opening a popup. The item listeners compare it
     * with equals against the bound TextViews to decide which selection field the chosen item goes
     * into. If it is left unset, a pick only changes text and selection flags.
     */
    private TextView currentTv;
    private PopAdapter adapter;
    private AreaAdapter areaAdapter;

    /**
     * The current selections. Null means nothing has been picked, and tvFirstNext, tvSecondNext
     * and tvFourthNext refuse to advance on the nulls they check. The bank, province and city
     * selections also gate getBankBranchList.
     */
    private EnumBean contactType;
    private EnumBean idHolderType;
    private EnumBean subjectType;
    private EnumBean bankAccountType;
    private EnumBean accountBank;
    private AreaBean currentProvince,currentCity;
    private BranchBankAdapter branchBankAdapter;
    private BranchBankBean currentBranchBankBean;
    /**
     * Cached references to the section beans inside addWXAccountBean, taken through its getters.
     * Writing to them changes the bean that createApply sends.
     */
    private ContactInfoBean contactInfoBean;
    private SubjectInfoBean subjectInfoBean;
    private BusinessLicenseInfoBean businessLicenseInfoBean;
    private IdentityInfoBean identityInfo;
    private BusinessInfoBean businessInfoBean;
    private BankAccountInfoBean bankAccountInfoBean;

    /**
     * Each Path/Param pair is one photo slot. Path is the local file from the capture result.
     * Param is the server path returned by the upload, or loaded from a saved record. A new
     * capture clears Param, so the upload method sees it empty and uploads again.
     */
    public String headPath, headParam;
    public String emblemPath, emblemParam;
    public String authLetterPath, authLetterParam;
    public String businessLicensePath, businessLicenseParam;

    /**
     * The same Path/Param slots for the legal representative's ID card sides and the covering
     * letter. recognizeImages compares against these fields to tell whose ID card was read.
     */
    public String headLegalPath, headLegalParam;
    public String emblemLegalPath, emblemLegalParam;
    public String coveringLetterPath, coveringLetterParam;


    public String bankCardPath, bankCardParam;
    /**
     * The server response from preApply or payWxDetail. tvFirstNext reads the openid from it, and
     * the two template downloads read their URLs from it. In edit mode it is the same object as
     * addWXAccountBean.
     */
    private AddWXAccountBean preAddWXAccountBean;
    /**
     * The bean that createApply posts. init creates an empty one, and payWxDetail replaces it with
     * the loaded record, so edits in edit mode go into the server's object.
     */
    private AddWXAccountBean addWXAccountBean;
    private IdCardInfoBean idCardInfo;
    /**
     * Read from the intent extra in init. An empty or missing value chooses the new-application
     * path (preApply); otherwise the saved record is loaded.
     */
    private String businessCode;
    /**
     * Opens a blank form. No businessCode extra is set, so init takes the preApply path.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddWXAccountActivity.class);
        context.startActivity(intent);
    }
    //带业务编号的预览  ，重新编辑
    public static void start(Context context,String businessCode) {
        Intent intent = new Intent(context, AddWXAccountActivity.class);
        intent.putExtra("businessCode", businessCode);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_wx_account;
    }

    /**
     * Builds the popups before any request is made, because the network callbacks and the clicks
     * expect the adapters and windows to exist. It then fetches either the empty options or the
     * saved record.
     */
    @Override
    protected void init() {
        initHeader("添加账号", true, true);
        llLegalCoveringLetter.setVisibility(View.GONE);//默认隐藏
        businessCode = getIntent().getStringExtra("businessCode");

        vLine1.setBackgroundResource(R.color.common_color_ECECEC);

        // Created before the network call so that the save button and the back dialog always have
        // a bean to send. payWxDetail may later swap it for the loaded record.
        addWXAccountBean = new AddWXAccountBean();
        // The extra handler fields stay hidden until a contact type whose key equals
        // ContractTypeEnum.HANDLER is chosen. They are hidden again for LEGAL_PERSON.
        llOtherInfo.setVisibility(View.GONE);
        initListener();
        initPop();
        initAreaPop();
        initBranchPop();


        if (TextUtils.isEmpty(businessCode)) {
            preApply();
        } else {
            payWxDetail();
        }

        rightTv.setTextSize(16);
        // The header save button stores a draft: submitFlag false, then createApply with whatever
        // the bean holds at that moment. Panels whose Next was never pressed contribute nothing
        // new.
        setRightTv("保存",true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWXAccountBean.setSubmitFlag(false);
                createApply();
            }
        });

    }

    /**
     * Wires both checkboxes to onCheckedChanged and gives the header back icon the same
     * save-as-draft dialog as the hardware back key.
     */
    private void initListener() {

        cbIsLegal.setOnCheckedChangeListener(this::onCheckedChanged);
        cbSelf.setOnCheckedChangeListener(this::onCheckedChanged);

        headerLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Answering yes saves a draft, and the activity closes only when createApply
                // succeeds. Answering no closes at once and discards the edits.
                DialogUtils.showTwoDialog(AddWXAccountActivity.this, "当前编辑内容是否要保存为草稿？", "", new String[]{"否","是"}, true,
                        ok -> {
                            if(ok){
                                addWXAccountBean.setSubmitFlag(false);
                                createApply();
                            }else {
                                finish();
                            }
                        });
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击了返回键
            DialogUtils.showTwoDialog(this, "当前编辑内容是否要保存为草稿？", "", new String[]{"否", "是"}, true,
                    ok -> {
                        if (ok) {
                            addWXAccountBean.setSubmitFlag(false);
                            createApply();
                        } else {
                            finish();
                        }
                    });
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Branch popup. Tapping the bottom view closes it. Picking an item makes it the only selected
     * entry, writes its branch name into currentTv and keeps the bean, so tvFourthNext can send
     * its id.
     */
    private void initBranchPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_query, null);
        view.findViewById(R.id.bottom_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (branchPop != null) {
                    branchPop.dissmiss();
                }
            }
        });

        RecyclerView contentRv = view.findViewById(R.id.content_rv);

        branchBankAdapter = new BranchBankAdapter();
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(branchBankAdapter);

        // currentTv is tvBranchBank here, because only the tvBranchBank click leads to
        // getBankBranchList, which opens this popup.
        branchBankAdapter.setOnItemClickListener((adapter, view1, position) -> {
            List<BranchBankBean> data = branchBankAdapter.getData();
            BranchBankBean item = data.get(position);
            for (BranchBankBean datum : data) {
                datum.setSelected(false);
            }
            item.setSelected(true);
            currentTv.setText(item.getBank_branch_name());
            currentBranchBankBean = item;
            branchPop.dissmiss();
        });

        branchPop = new MYPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setUserOuterDismissListener(true)
                .size(-1, 0)
                .create();
    }

    /**
     * Swaps in the list just fetched for the chosen bank and area, then drops the popup below the
     * anchor view.
     */
    private void showBranchPop(View view, List<BranchBankBean> list) {
        branchBankAdapter.replaceData(list);
        branchPop.showAsDropDown(view, 0, 0);
    }

    /**
     * Area popup, used for both province and city. It tells the two apart through currentTv.
     */
    private void initAreaPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_query, null);
        view.findViewById(R.id.bottom_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (areaPop != null) {
                    areaPop.dissmiss();
                }
            }
        });

        RecyclerView contentRv = view.findViewById(R.id.content_rv);

        areaAdapter = new AreaAdapter();
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(areaAdapter);

        areaAdapter.setOnItemClickListener((adapter, view1, position) -> {
            List<AreaBean> data = areaAdapter.getData();
            AreaBean item = data.get(position);
            for (AreaBean datum : data) {
                datum.setSelected(false);
            }
            item.setSelected(true);
            currentTv.setText(item.getTitle());

            // Choosing a different province invalidates the city and the branch, which both depend
            // on it, so both are cleared. The check is by reference. Example: with province A,
            // city X and a branch chosen, picking B clears city and branch, while picking A again
            // keeps them.
            if (currentTv.equals(tvProvinceCode)) {
                if (item != currentProvince) {
                    currentCity = null;
                    tvCityCode.setText("");
                    currentBranchBankBean = null;
                    tvBranchBank.setText("");
                }
                currentProvince = item;
            } else {
                currentCity = item;
            }
            areaPop.dissmiss();
        });

        areaPop = new MYPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setUserOuterDismissListener(true)
                .size(-1, 0)
                .create();
    }

    /**
     * Refills the shared area adapter. The same list object is province or city data depending on
     * the caller.
     */
    private void showAreaPop(View view, List<AreaBean> list) {
        areaAdapter.replaceData(list);
        areaPop.showAsDropDown(view, 0, 0);
    }

    /**
     * Shared enum popup for contact type, ID type, subject type, bank account type and bank. The
     * item listener routes the pick by currentTv.
     */
    private void initPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_query, null);
        view.findViewById(R.id.bottom_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myPopWindow != null) {
                    myPopWindow.dissmiss();
                }
            }
        });

        RecyclerView contentRv = view.findViewById(R.id.content_rv);

        adapter = new PopAdapter();
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {

            List<EnumBean> data = adapter.getData();
            EnumBean item = data.get(position);
            for (EnumBean datum : data) {
                datum.setSelected(false);
            }
            item.setSelected(true);
            currentTv.setText(item.getValue());

            if (currentTv.equals(tvType)) {
                contactType = item;
                // The key must parse as an integer, or Integer.valueOf throws. LEGAL_PERSON hides
                // the handler extras and HANDLER shows them. Any other key leaves the visibility
                // as it was.
                if (Integer.valueOf(item.getKey()) == ContractTypeEnum.LEGAL_PERSON.getCode()) {

                    llOtherInfo.setVisibility(View.GONE);
                } else if (Integer.valueOf(contactType.getKey())
                        == ContractTypeEnum.HANDLER.getCode()) {
                    llOtherInfo.setVisibility(View.VISIBLE);
                }

            } else if (currentTv.equals(tvCardType)) {
                idHolderType = item;
            } else if (currentTv.equals(tvCompanyType)) {
                subjectType = item;
            } else if (currentTv.equals(tvBankAccountType)) {
                bankAccountType = item;
            } else if (currentTv.equals(tvBank)) {
                // Changing the bank invalidates any chosen branch, because branches are fetched
                // per bank, province and city. Re-picking the same bank object keeps the branch.
                if (item != accountBank) {
                    currentBranchBankBean = null;
                    tvBranchBank.setText("");
                }
                accountBank = item;
            }

            myPopWindow.dissmiss();
        });

        myPopWindow = new MYPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setUserOuterDismissListener(true)
                .size(-1, 0)
                .create();
    }

    /**
     * Refills the shared enum adapter with the list for the tapped field and shows the popup under
     * that field.
     */
    private void showPop(View view, List<EnumBean> list) {
        adapter.replaceData(list);
        myPopWindow.showAsDropDown(view, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results count only for IMAGE_REQUEST_CODE with a non-null Intent. IMAGE_RESULT_CODE
        // carries the image path. ERROR_RESULT_CODE shows a camera-permission hint and stops. Any
        // other code continues with an empty path, so the chosen slot is reset and its upload
        // method only shows a reminder.
        if (requestCode == CameraCaptureActivity.IMAGE_REQUEST_CODE && data != null) {
            String savePath = "";
            switch (resultCode) {
                case CameraCaptureActivity.IMAGE_RESULT_CODE:
                    savePath = data.getStringExtra("imagePath");
                    break;
                case CameraCaptureActivity.ERROR_RESULT_CODE:
                    ToastUtil.shortToast("请检查相机权限");
                    return;
                default:
                    break;
            }
            // The flag echoes the one given to AuthCaptureActivity.start and picks the photo slot.
            // Each slot clears its Param before uploading, so the upload method always sends the
            // new file instead of keeping a stale server path.
            String flag = data.getStringExtra("flag");

            if (TextUtils.isEmpty(flag)) {
                return;
            }

            switch (flag) {
                case "HEAD_FLAG_KEY"://身份证正面
                    headPath = savePath;
                    headParam = "";
                    ImageLoadUtils.loadFile(this, savePath, ivIdCardHead);
                    uploadIDHead(true);
                    break;
                case "EMBLEM_FLAG_KEY"://身份证反面
                    emblemPath = savePath;
                    emblemParam = "";
                    ImageLoadUtils.loadFile(this, savePath, ivIdCardEmblem);
                    uploadIDEmblem(true);
                    break;
                case "NORMAL_FLAG_KEY_AUTH"://授权函
                    authLetterPath = savePath;
                    authLetterParam = "";
                    ImageLoadUtils.loadFile(this, savePath, ivAuthLetter);
                    uploadAuthLetter(true);
                    break;
                case "NORMAL_FLAG_KEY_BUSINESS"://营业执照
                    businessLicensePath = savePath;
                    businessLicenseParam = "";
                    ImageLoadUtils.loadFile(this, savePath, ivBusinessLicense);
                    uploadBusinessLicense(true);
                    break;
                // The bank card slot has no preview image. Its visible result is the card number
                // and bank filled in by recognition after the upload.
                case "NORMAL_FLAG_KEY_BANK"://银行卡
                    bankCardPath = savePath;
                    bankCardParam = "";
                    uploadBankCard(true);
                    break;

                // The legal representative slots mirror the handler slots above but use their own
                // fields. This lets recognizeImages tell the two people apart by path.
                case "HEAD_FLAG_KEYLEGAL"://法定代表人身份证正面
                    headLegalPath = savePath;
                    headLegalParam = "";
                    ImageLoadUtils.loadFile(this, savePath, ivLegalIdCardHead);
                    uploadLegalIDHead(true);
                    break;
                case "EMBLEM_FLAG_KEYLEGAL"://法定代表人反面
                    emblemLegalPath = savePath;
                    emblemLegalParam = "";
                    ImageLoadUtils.loadFile(this, savePath, ivLegalIdCardEmblem);
                    uploadLegalIDEmblem(true);
                    break;
                case "NORMAL_FLAG_KEYCOVERING_LETTER"://法定代表人说明函
                    coveringLetterPath = savePath;
                    coveringLetterParam = "";
                    ImageLoadUtils.loadFile(this, savePath, ivLegalCoveringLetter);
                    uploadLegalCoveringLetter(true);
                    break;
                default:
                    break;
            }


        }
    }

    @OnClick({R.id.tvFirstNext, R.id.tvThirdNext, R.id.tvSecondNext, R.id.tvFourthNext
            ,R.id.tvSecondLast, R.id.tvThirdLast, R.id.tvFourthLast,
            R.id.tvType, R.id.tvCardType, R.id.tvCompanyType,
            R.id.tvAuthLetterExample, R.id.tvAuthLetterSecondExample,
            R.id.ivIdCardHead, R.id.ivIdCardEmblem, R.id.ivAuthLetter, R.id.ivAuthLetterExample, R.id.ivLegalCoveringLetter
            ,R.id.ivBusinessLicense, R.id.tvCare, R.id.tvBankAccountType, R.id.tvBank,
            R.id.tvProvinceCode, R.id.tvCityCode, R.id.tvBranchBank,
            R.id.llBankNum, R.id.ivLegalIdCardHead, R.id.ivLegalIdCardEmblem
    })
    public void onViewClicked(View view) {
        // Central click handler. Next buttons validate and copy a panel into the bean. Last
        // buttons go back one step and keep the data. Picker views open popups, and image views
        // start a capture with a flag that onActivityResult must know.
        switch (view.getId()) {
            case R.id.tvFirstNext:
                // Step 1 needs a contact type. The ID type is required only when that type is
                // HANDLER, because only then are the handler ID fields copied.
                if (contactType == null) {
                    ToastUtil.shortToast("请选择负责人类型");
                    return;
                }
                if (Integer.valueOf(contactType.getKey()) == ContractTypeEnum.HANDLER.getCode() && idHolderType == null) {
                    ToastUtil.shortToast("请选择证件类型");
                    return;
                }
                contactInfoBean = addWXAccountBean.getContactInfo();
                // The user id is attached only when the applicant is filling in for themself
                // (cbSelf checked). Otherwise it is cleared, so a draft saved earlier does not
                // keep it.
                if (cbSelf.isChecked()) {
                    contactInfoBean.setUserId(String.valueOf(LoginHelper.getUserID()));
                } else {
                    contactInfoBean.setUserId(null);
                }
                contactInfoBean.setContactType(contactType.getKey());
                contactInfoBean.setContactName(etName.getText().toString());
                contactInfoBean.setMobilePhone(etMobile.getText().toString());
                contactInfoBean.setContactEmail(etEmail.getText().toString());

                // Handler-only data: ID type plus the server paths of both ID sides and the
                // authorization letter. This needs idHolderType, which the check above ensures for
                // HANDLER. Empty Params are copied as they are.
                if (Integer.valueOf(contactType.getKey()) == ContractTypeEnum.HANDLER.getCode()){//经办人另外补充的信息
                    contactInfoBean.setContactIdDocType(idHolderType.getKey());
                    contactInfoBean.setContactIdDocCopyPhoto(headParam);
                    contactInfoBean.setContactIdDocCopyBackPhoto(emblemParam);
                    contactInfoBean.setBusinessAuthorizationLetterPhoto(authLetterParam);
                }

                // Needs preAddWXAccountBean from a successful preApply or payWxDetail, since the
                // openid comes from that response, not from the form.
                contactInfoBean.setOpenid(preAddWXAccountBean.getOpenid());

                llFirst.setVisibility(View.GONE);
                llSecond.setVisibility(View.VISIBLE);
                // Step indicator: the line before step 2 turns green, its number badge gets the
                // active drawable and its label turns dark. The matching Last case sets the grey
                // values back.
                vLine1.setBackgroundResource(R.color.common_color_34DB89);
                tvNumTwo.setBackgroundResource(R.drawable.round_34db89_stroke_ccffe6);
                tvDescTwo.setTextColor(Color.parseColor("#FF333333"));
                break;

            case R.id.tvSecondLast:
                llFirst.setVisibility(View.VISIBLE);
                llSecond.setVisibility(View.GONE);
                vLine1.setBackgroundResource(R.color.common_color_ECECEC);
                tvNumTwo.setBackgroundResource(R.drawable.round_cdcdcd_stroke_ececec);
                tvDescTwo.setTextColor(Color.parseColor("#FF999999"));
                break;

            // Only the subject type is required here. The license text fields and the license
            // photo path are copied as they are, even if empty.
            case R.id.tvSecondNext:
                if (subjectType == null) {
                    ToastUtil.shortToast("请选择主体类型");
                    return;
                }

                subjectInfoBean = addWXAccountBean.getSubjectInfo();
                subjectInfoBean.setSubjectType(subjectType.getKey());
                businessLicenseInfoBean = subjectInfoBean.getBusinessLicenseInfo();
                businessLicenseInfoBean.setLicenseNumber(etUnitCode.getText().toString());
                businessLicenseInfoBean.setLegalPerson(etCorporateName.getText().toString());
                businessLicenseInfoBean.setMerchantName(etCompanyName.getText().toString());
                businessLicenseInfoBean.setLicenseCopyPhoto(businessLicenseParam);


                identityInfo = subjectInfoBean.getIdentityInfo();

                // The ID holder type follows the checkbox: "1" when the contact is the legal
                // representative, "2" otherwise.
                identityInfo.setSelfLegalFlag(cbIsLegal.isChecked());
                identityInfo.setIdHolderType(cbIsLegal.isChecked() ? "1":"2");

                llSecond.setVisibility(View.GONE);
                llThird.setVisibility(View.VISIBLE);
                vLine2.setBackgroundResource(R.color.common_color_34DB89);
                tvNumThree.setBackgroundResource(R.drawable.round_34db89_stroke_ccffe6);
                tvDescThree.setTextColor(Color.parseColor("#FF333333"));
                break;

            case R.id.tvThirdLast:
                llSecond.setVisibility(View.VISIBLE);
                llThird.setVisibility(View.GONE);
                vLine2.setBackgroundResource(R.color.common_color_ECECEC);
                tvNumThree.setBackgroundResource(R.drawable.round_cdcdcd_stroke_ececec);
                tvDescThree.setTextColor(Color.parseColor("#FF999999"));
                break;

            // No validation on step 3. The panel switches first, then the short name and service
            // phone are copied into businessInfo.
            case R.id.tvThirdNext:
                llThird.setVisibility(View.GONE);
                llFourth.setVisibility(View.VISIBLE);
                vLine3.setBackgroundResource(R.color.common_color_34DB89);
                tvNumFour.setBackgroundResource(R.drawable.round_34db89_stroke_ccffe6);
                tvDescFour.setTextColor(Color.parseColor("#FF333333"));

                businessInfoBean = addWXAccountBean.getBusinessInfo();
                businessInfoBean.setMerchantShortname(etShortName.getText().toString());
                businessInfoBean.setServicePhone(etQaMobile.getText().toString());

                break;

            // Checks run in a fixed order and the first missing choice is reported: account type,
            // bank, province and city, then branch. Only when all pass is the bank data copied and
            // the bean submitted for real.
            case R.id.tvFourthNext:

                if (bankAccountType == null) {
                    ToastUtil.shortToast("请选择银行账户类型");
                    return;
                }

                if (accountBank == null) {
                    ToastUtil.shortToast("请选择开户银行");
                    return;
                }

                if (currentProvince == null || currentCity == null) {
                    ToastUtil.shortToast("请选择开户省市");
                    return;
                }
                if (currentBranchBankBean == null) {
                    ToastUtil.shortToast("请选择开户支行");
                    return;
                }

                bankAccountInfoBean = addWXAccountBean.getBankAccountInfo();

                bankAccountInfoBean.setBankAccountType(bankAccountType.getKey());
                bankAccountInfoBean.setAccountName(etAccountName.getText().toString());
                // The bank and branch are stored by their displayed text, which is why
                // initDetailData later finds the bank by value, not by key. Codes go in the
                // separate alias, province, city and branch id fields.
                bankAccountInfoBean.setAccountBank(tvBank.getText().toString());
                bankAccountInfoBean.setBankName(tvBranchBank.getText().toString());
                bankAccountInfoBean.setProvinceCode(currentProvince.getId());
                bankAccountInfoBean.setBankAddressCode(currentCity.getId());
                bankAccountInfoBean.setBankAliasCode(accountBank.getKey());
                bankAccountInfoBean.setBankBranchId(currentBranchBankBean.getBank_branch_id());
                bankAccountInfoBean.setAccountNumber(etBankNum.getText().toString());

                // submitFlag true marks a real submission, unlike the false set by the save button
                // and the draft dialog. createApply closes the screen only on success, so failures
                // leave the form open for correction.
                addWXAccountBean.setSubmitFlag(true);
                createApply();

                break;

            case R.id.tvFourthLast:

                llThird.setVisibility(View.VISIBLE);
                llFourth.setVisibility(View.GONE);
                vLine3.setBackgroundResource(R.color.common_color_ECECEC);
                tvNumFour.setBackgroundResource(R.drawable.round_cdcdcd_stroke_ececec);
                tvDescFour.setTextColor(Color.parseColor("#FF999999"));
                break;

            // All enum pickers share myPopWindow. If it is already showing, a tap on any of them
            // only closes it, after currentTv has been moved. The next tap opens the list for the
            // tapped field.
            case R.id.tvType:
                currentTv = tvType;
                if (myPopWindow.isShowing()) {
                    myPopWindow.dissmiss();
                } else {
                    showPop(tvType, contactTypeList);
                }
                break;

            case R.id.tvCardType:
                currentTv = tvCardType;
                if (myPopWindow.isShowing()) {
                    myPopWindow.dissmiss();
                } else {
                    showPop(tvCardType, idHolderTypeList);
                }
                break;
            case R.id.tvBankAccountType:
                currentTv = tvBankAccountType;
                if (myPopWindow.isShowing()) {
                    myPopWindow.dissmiss();
                } else {
                    showPop(tvBankAccountType, bankAccountTypeList);
                }
                break;
            case R.id.tvBank:
                currentTv = tvBank;
                if (myPopWindow.isShowing()) {
                    myPopWindow.dissmiss();
                } else {
                    showPop(tvBank, accountBankList);
                }
                break;
            case R.id.tvProvinceCode:
                currentTv = tvProvinceCode;
                if (areaPop.isShowing()) {
                    areaPop.dissmiss();
                } else {
                    showAreaPop(tvProvinceCode, provinceList);
                }
                break;
            // City options are fetched from the server for the current province on every open.
            // With no province chosen, getCityList returns quietly and no popup appears.
            case R.id.tvCityCode:
                currentTv = tvCityCode;
                if (areaPop.isShowing()) {
                    areaPop.dissmiss();
                } else {
                    getCityList();
                }
                break;
            // Branches need a bank, province and city. Without all three, getBankBranchList
            // returns quietly and nothing opens.
            case R.id.tvBranchBank:
                currentTv = tvBranchBank;
                if (branchPop.isShowing()) {
                    branchPop.dissmiss();
                } else {
                    getBankBranchList();
                }
                break;

            case R.id.tvCompanyType:
                currentTv = tvCompanyType;
                if (myPopWindow.isShowing()) {
                    myPopWindow.dissmiss();
                } else {
                    showPop(tvCompanyType, subjectTypeList);
                }
                break;

            // Builds an IWXAPI with the app id read from the config entry "wechatappid" and asks
            // it to open the WeChat app.
            case R.id.tvCare:
                IWXAPI api = WXAPIFactory.createWXAPI(this, StringUtils.getConfigString(getApplication(), "wechatappid"), false);
                api.openWXApp();
                break;

            // Each capture flag must match a case in onActivityResult, which uses it to route the
            // returned image into the right Path/Param slot and upload method.
            case R.id.ivIdCardHead://经办人的->证件照人像面
                AuthCaptureActivity.start(this, "HEAD_FLAG_KEY");
                break;

            case R.id.ivLegalIdCardHead://法定代表人的->证件照人像面
                AuthCaptureActivity.start(this, "HEAD_FLAG_KEYLEGAL");
                break;

            case R.id.ivIdCardEmblem://经办人的->证件照国徽面
                AuthCaptureActivity.start(this, "EMBLEM_FLAG_KEY");
                break;

            case R.id.ivLegalIdCardEmblem://法定代表人的->证件照国徽面
                AuthCaptureActivity.start(this, "EMBLEM_FLAG_KEYLEGAL");
                break;

            case R.id.ivAuthLetter://经办人的->授权函
                AuthCaptureActivity.start(this, "NORMAL_FLAG_KEY_AUTH");
                break;

            case R.id.ivBusinessLicense://营业执照
                AuthCaptureActivity.start(this, "NORMAL_FLAG_KEY_BUSINESS");
                break;

            case R.id.ivLegalCoveringLetter://法定代表人的->法定代表人说明函
                AuthCaptureActivity.start(this, "NORMAL_FLAG_KEYCOVERING_LETTER");
                break;

            // Downloads the template from getAuthorizeLetterTemplate through saveLetterTemplate.
            case R.id.tvAuthLetterSecondExample://授权函模板 下载
                saveLetterTemplate();
                break;

            // Downloads the template from getBusinessAuthorizationLetterTemplate through
            // saveTemplate.
            case R.id.tvAuthLetterExample://营业执照模板 下载
                saveTemplate();
                break;

            case R.id.llBankNum:
                AuthCaptureActivity.start(this, "NORMAL_FLAG_KEY_BANK");
                break;

            case R.id.ivAuthLetterExample:
                AuthCaptureActivity.start(this, "AVATAR_FLAG_KEY");
                break;
        }
    }

    /**
     * New-application path. On code 200 with data it shows step 1, keeps the response for the
     * openid and template URLs, and turns each option map into an EnumBean list. addWXAccountBean
     * stays the empty bean from init. Error, network and null callbacks do nothing, so step 1 is
     * never shown by this method on failure.
     */
    private void preApply() {
        MYHttp.preApply(this, new CallBack<BaseBean2<AddWXAccountBean>>() {

            @Override
            public void onResultOk(BaseBean2<AddWXAccountBean> baseBean) {
                if (baseBean != null && baseBean.code == 200) {
                    AddWXAccountBean data = baseBean.data;

                    if (data != null) {
                        llFirst.setVisibility(View.VISIBLE);
                        preAddWXAccountBean = data;

                        // The local variable shadows the field, so the field is set through
                        // AddWXAccountActivity.this. The same pattern repeats for the other four
                        // lists.
                        Map<String, String> contactTypeList = data.getContactTypeList();
                        AddWXAccountActivity.this.contactTypeList = EnumBean.getEnumBeanList(contactTypeList);

                        Map<String,String> idHolderTypeList = data.getIdHolderTypeList();
                        AddWXAccountActivity.this.idHolderTypeList = EnumBean.getEnumBeanList(idHolderTypeList);

                        Map<String,String> subjectTypeList = data.getSubjectTypeList();
                        AddWXAccountActivity.this.subjectTypeList = EnumBean.getEnumBeanList(subjectTypeList);

                        Map<String,String> bankAccountTypeList = data.getBankAccountTypeList();
                        AddWXAccountActivity.this.bankAccountTypeList = EnumBean.getEnumBeanList(bankAccountTypeList);

                        Map<String,String> accountBankList = data.getAccountBankList();
                        AddWXAccountActivity.this.accountBankList = EnumBean.getEnumBeanList(accountBankList);

                        provinceList = data.getProvinceList();
                        cityList = data.getCityList();

                    } else {
                        ToastUtil.shortToast("初始化数据返回空");
                        llFirst.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onResultError(BaseBean2<AddWXAccountBean> baseBean) {

            }

            @Override
            public void onNetError() {

            }

            @Override
            public void onNull() {

            }

        });
    }

    //重新编辑的
    private void payWxDetail() {
        // Edit path. It does the same as preApply, and also adopts the response as
        // addWXAccountBean and stamps businessCode on it, so the next createApply carries the code
        // back. initDetailData then fills the views.
        MYHttp.payWxDetail(this, businessCode, new CallBack<BaseBean2<AddWXAccountBean>>() {

            @Override
            public void onResultOk(BaseBean2<AddWXAccountBean> baseBean) {
                if (baseBean != null && baseBean.code == 200) {
                    AddWXAccountBean data = baseBean.data;

                    if (data != null) {
                        llFirst.setVisibility(View.VISIBLE);

                        preAddWXAccountBean = data;

                        addWXAccountBean = data;
                        addWXAccountBean.setBusinessCode(businessCode);
                        Map<String, String> contactTypeList = data.getContactTypeList();
                        AddWXAccountActivity.this.contactTypeList = EnumBean.getEnumBeanList(contactTypeList);

                        Map<String,String> idHolderTypeList = data.getIdHolderTypeList();
                        AddWXAccountActivity.this.idHolderTypeList = EnumBean.getEnumBeanList(idHolderTypeList);

                        Map<String,String> subjectTypeList = data.getSubjectTypeList();
                        AddWXAccountActivity.this.subjectTypeList = EnumBean.getEnumBeanList(subjectTypeList);

                        Map<String,String> bankAccountTypeList = data.getBankAccountTypeList();
                        AddWXAccountActivity.this.bankAccountTypeList = EnumBean.getEnumBeanList(bankAccountTypeList);

                        Map<String,String> accountBankList = data.getAccountBankList();
                        AddWXAccountActivity.this.accountBankList = EnumBean.getEnumBeanList(accountBankList);

                        provinceList = data.getProvinceList();
                        cityList = data.getCityList();

                        initDetailData();
                    } else {
                        ToastUtil.shortToast("详情返回空");
                        llFirst.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onResultError(BaseBean2<AddWXAccountBean> baseBean) {

            }

            @Override
            public void onNetError() {

            }

            @Override
            public void onNull() {

            }

        });
    }

    /**
     * Prefills all four steps from the loaded bean. Stored keys are matched to the option lists as
     * integers, and a matching option becomes the current selection. Stored photo URLs are copied
     * into the Param fields and shown with Glide. The Path fields stay empty, so no upload runs
     * unless the user takes a new photo.
     */
    private void initDetailData() {
        contactInfoBean = addWXAccountBean.getContactInfo();
        //负责人类型
        if (!TextUtils.isEmpty(contactInfoBean.getContactType()) && contactTypeList != null) {
            for (EnumBean bean : contactTypeList) {
                // Both keys go through Integer.valueOf, so a list key of "1" matches a stored
                // "01". A non-numeric value on either side throws NumberFormatException.
                if (Integer.valueOf(bean.getKey()).intValue() == Integer.valueOf(contactInfoBean.getContactType()).intValue()) {
                    contactType = bean;
                    bean.setSelected(true);
                    tvType.setText(contactType.getValue());
                    if (Integer.valueOf(contactType.getKey()) == ContractTypeEnum.LEGAL_PERSON.
                            getCode()) {
                        llOtherInfo.setVisibility(View.GONE);
                    } else if (Integer.valueOf(contactType.getKey())
                            == ContractTypeEnum.HANDLER.getCode()) {
                        llOtherInfo.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }
        etName.setText(contactInfoBean.getContactName());
        etMobile.setText(contactInfoBean.getMobilePhone());
        etEmail.setText(contactInfoBean.getContactEmail());

        for (EnumBean bean : idHolderTypeList){
            if (!TextUtils.isEmpty(contactInfoBean.getContactIdDocType()) && Integer.valueOf(bean.getKey()).intValue() == Integer.valueOf(contactInfoBean.getContactIdDocType()).intValue() ){
                idHolderType = bean;
                bean.setSelected(true);
                tvCardType.setText(idHolderType.getValue());
                break;
            }
        }

        if (!TextUtils.isEmpty(contactInfoBean.getContactIdDocCopyPhoto())) {
            headParam = contactInfoBean.getContactIdDocCopyPhoto();
            Glide.with(this).asBitmap().load(contactInfoBean.getContactIdDocCopyPhoto()).
                    into(ivIdCardHead);
        }
        if (!TextUtils.isEmpty(contactInfoBean.getContactIdDocCopyBackPhoto())) {
            emblemParam = contactInfoBean.getContactIdDocCopyBackPhoto();
            Glide.with(this).asBitmap().load(contactInfoBean.getContactIdDocCopyBackPhoto()).
                    into(ivIdCardEmblem);
        }

        if (!TextUtils.isEmpty(contactInfoBean.getBusinessAuthorizationLetterPhoto())) {
            authLetterParam = contactInfoBean.getBusinessAuthorizationLetterPhoto();
            Glide.with(this).asBitmap().load(contactInfoBean.getBusinessAuthorizationLetterPhoto()).
                    into(ivAuthLetter);
        }

        subjectInfoBean = addWXAccountBean.getSubjectInfo();
        //主体类型
        if (subjectTypeList != null && !TextUtils.isEmpty(subjectInfoBean.getSubjectType())) {
            for (EnumBean bean : subjectTypeList) {
                if (!TextUtils.isEmpty(subjectInfoBean.getSubjectType())
                        && Integer.valueOf(bean.getKey()).intValue()
                        == Integer.valueOf(subjectInfoBean.getSubjectType()).intValue()) {
                    subjectType = bean;
                    bean.setSelected(true);
                    tvCompanyType.setText(subjectType.getValue());
                    break;
                }
            }
        }

        businessLicenseInfoBean = subjectInfoBean.getBusinessLicenseInfo();

        etUnitCode.setText(businessLicenseInfoBean.getLicenseNumber());
        etCompanyName.setText(businessLicenseInfoBean.getMerchantName());
        etCorporateName.setText(businessLicenseInfoBean.getLegalPerson());

        identityInfo = subjectInfoBean.getIdentityInfo();
        if (identityInfo != null) {

            // setChecked calls onCheckedChanged only when the state actually changes. If the saved
            // flag equals the box's current state, llLegalIdCard keeps its layout visibility.
            cbIsLegal.setChecked(identityInfo.isSelfLegalFlag());

            //法定代表人说明函
            if (!TextUtils.isEmpty(identityInfo.getAuthorizeLetterPhoto())) {
                // The covering letter path is read from identityInfo, and
                // uploadLegalCoveringLetter writes a new one back there. The legal ID photo paths
                // below are written into idCardInfo in the recognition callback.
                coveringLetterParam = identityInfo.getAuthorizeLetterPhoto();
                Glide.with(this).asBitmap().load(identityInfo.getAuthorizeLetterPhoto()).
                        into(ivLegalCoveringLetter);
            }

            idCardInfo = identityInfo.getIdCardInfo();//法人本人的
            if (!TextUtils.isEmpty(idCardInfo.getIdCardCopyPhoto())) {
                headLegalParam = idCardInfo.getIdCardCopyPhoto();
                Glide.with(this).asBitmap().load(idCardInfo.getIdCardCopyPhoto()).
                        into(ivLegalIdCardHead);
            }
            if (!TextUtils.isEmpty(idCardInfo.getIdCardNationalPhoto())) {
                emblemLegalParam = idCardInfo.getIdCardNationalPhoto();
                Glide.with(this).asBitmap().load(idCardInfo.getIdCardNationalPhoto()).
                        into(ivLegalIdCardEmblem);
            }
        }


        // Restoring the Param means tvSecondNext sends the same license path again, and
        // uploadBusinessLicense will not upload unless a new photo clears it.
        if (!TextUtils.isEmpty(businessLicenseInfoBean.getLicenseCopyPhoto())) {
            businessLicenseParam = businessLicenseInfoBean.getLicenseCopyPhoto();
            Glide.with(this).asBitmap().load(businessLicenseInfoBean.getLicenseCopyPhoto()).
                    into(ivBusinessLicense);
        }

        businessInfoBean = addWXAccountBean.getBusinessInfo();

        etShortName.setText(businessInfoBean.getMerchantShortname());
        etQaMobile.setText(businessInfoBean.getServicePhone());

        bankAccountInfoBean = addWXAccountBean.getBankAccountInfo();

        if (bankAccountTypeList != null && !TextUtils.isEmpty(bankAccountInfoBean.getBankAccountType())) {
            for (EnumBean bean : bankAccountTypeList) {
                if (!TextUtils.isEmpty(bankAccountInfoBean.getBankAccountType()) &&
                        Integer.valueOf(bean.getKey()).intValue() ==
                                Integer.valueOf(bankAccountInfoBean.getBankAccountType()).intValue()) {
                    bankAccountType = bean;
                    bean.setSelected(true);
                    tvBankAccountType.setText(bankAccountType.getValue());
                    break;
                }
            }
        }
        etBankNum.setText(bankAccountInfoBean.getAccountNumber());
        etAccountName.setText(bankAccountInfoBean.getAccountName());

        // The bank is matched by display text, not key, because tvFourthNext stores the bank's
        // display text in accountBank.
        if (accountBankList != null && !TextUtils.isEmpty(bankAccountInfoBean.getAccountBank())) {
            for (EnumBean bean : accountBankList) {
                if (bean.getValue().equals(bankAccountInfoBean.getAccountBank())) {
                    accountBank = bean;
                    bean.setSelected(true);
                    tvBank.setText(accountBank.getValue());
                    break;
                }
            }
        }

        // The province is matched by numeric id. The city needs a province-specific list, so it is
        // resolved afterwards by a separate request in getCityListForEdit. If no province matches,
        // currentProvince stays null and that request returns at once.
        if (!TextUtils.isEmpty(bankAccountInfoBean.getProvinceCode()) && provinceList != null) {
            for (AreaBean bean : provinceList) {
                if (Integer.valueOf(bankAccountInfoBean.getProvinceCode()).intValue() == Integer.valueOf(bean.getId()).intValue()) {
                    currentProvince = bean;
                    bean.setSelected(true);
                    tvProvinceCode.setText(currentProvince.getTitle());
                    break;
                }
            }
            if (!TextUtils.isEmpty(bankAccountInfoBean.getBankAddressCode())) {
                getCityListForEdit();
            }
        }

        // The branch is rebuilt from the stored name and id without a server lookup. This
        // satisfies tvFourthNext's branch check and keeps the same branch id unless the user picks
        // again.
        if (!TextUtils.isEmpty(bankAccountInfoBean.getBankName())) {

            currentBranchBankBean = new BranchBankBean();
            currentBranchBankBean.setBank_branch_name(bankAccountInfoBean.getBankName());
            currentBranchBankBean.setBank_branch_id(bankAccountInfoBean.getBankBranchId());
            currentBranchBankBean.setSelected(true);
        }

        tvBranchBank.setText(bankAccountInfoBean.getBankName());

    }

    //省市 点击选择的
    private void getCityList() {

        if (currentProvince == null) {
            return;
        }

        MYHttp.getCityList(this, currentProvince.getId(), new CallBack<BaseBean2<List<AreaBean>>>() {

            @Override
            public void onResultOk(BaseBean2<List<AreaBean>> baseBean) {
                if (baseBean != null && baseBean.code == 200) {
                    cityList = baseBean.data;

                    showAreaPop(tvCityCode, cityList);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<AreaBean>> baseBean) {
                // Shows the server's message. The network and null callbacks show fixed short
                // texts.
                ToastUtil.shortToast(baseBean.msg);
            }

            @Override
            public void onNetError() {
                ToastUtil.shortToast("onNetError");
            }

            @Override
            public void onNull() {
                ToastUtil.shortToast("onNull");
            }

        });
    }

    //省市 详情的地方的
    private void getCityListForEdit() {

        if (currentProvince == null) {
            return;
        }

        MYHttp.getCityList(this, currentProvince.getId(), new CallBack<BaseBean2<List<AreaBean>>>() {

            @Override
            public void onResultOk(BaseBean2<List<AreaBean>> baseBean) {
                if (baseBean != null && baseBean.code == 200) {
                    cityList = baseBean.data;
                    if (cityList!= null){
                        for (AreaBean bean : cityList) {
                            if (Integer.valueOf(bankAccountInfoBean.getBankAddressCode()).intValue() == Integer.valueOf(bean.getId()).intValue()) {
                                currentCity = bean;
                                tvCityCode.setText(currentCity.getTitle());
                                currentCity.setSelected(true);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onResultError(BaseBean2<List<AreaBean>> baseBean) {
                ToastUtil.shortToast(baseBean.msg);
            }

            @Override
            public void onNetError() {
                ToastUtil.shortToast("onNetError");
            }

            @Override
            public void onNull() {
                ToastUtil.shortToast("onNull");
            }

        });
    }

    /**
     * Queries branches for one bank, province and city. The keys bankAliasCode, provinceCode and
     * bankAddressCode carry the same codes that tvFourthNext later stores in the bean. A missing
     * choice stops the method before any request is sent.
     */
    private void getBankBranchList() {
        if (currentProvince == null || currentCity == null || accountBank == null) {
            return;
        }
        Map<String,String> map = new HashMap<>();

        map.put("bankAliasCode",accountBank.getKey());
        map.put("provinceCode",currentProvince.getId());
        map.put("bankAddressCode",currentCity.getId());

        MYHttp.getBankBranchList(this, map, new CallBack<BaseBean2<List<BranchBankBean>>>() {

            @Override
            public void onResultOk(BaseBean2<List<BranchBankBean>> baseBean) {
                if (baseBean != null && baseBean.code == 200) {
                    branchBankBeans = baseBean.data;


                    showBranchPop(tvBranchBank, branchBankBeans);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<BranchBankBean>> baseBean) {
                ToastUtil.shortToast(baseBean.msg);
            }

            @Override
            public void onNetError() {
                ToastUtil.shortToast("onNetError");
            }

            @Override
            public void onNull() {
                ToastUtil.shortToast("onNull");
            }

        });
    }

    //id 正面
    private void uploadIDHead(boolean needCompress) {
        List<YFile> files = new ArrayList<>();
        if (!TextUtils.isEmpty(headPath)) {
            if (TextUtils.isEmpty(headParam)) {
                files.add(new YFile(headPath));
            }
        }

        if (files.size() > 0) {
            MYLog.i(mTag, "uploadIDHead   上传 身份id 正面" + headPath);
            // "ID_CARD" is the upload category passed to the server. needCompress is passed
            // through unchanged; onActivityResult always passes true.
            MYHttp.uploadFile(AddWXAccountActivity.this, files, "ID_CARD", needCompress, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {

                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null && baseBean.data.size() > 0) {
                        headParam = baseBean.data.get(0).path;

                        if (!TextUtils.isEmpty(emblemParam))
                        recognizeImages(headParam,RecognizeTypeEnum.IdCard);
                    }

                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultError(baseBean);
                    ToastUtil.shortToast(baseBean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("请稍后重试");
                }

            }.setShowWait(true, "正在上传身份证正面，请等待..."));
        } else {
            // With nothing to upload and no stored path, the user is reminded to take the photo.
            // If a server path is already held, the method stays silent.
            if (TextUtils.isEmpty(headParam)) {
                ToastUtil.shortToast("请拍摄身份证正面");
            }
        }
    }

    //id反面
    private void uploadIDEmblem(boolean needCompress) {
        List<YFile> files = new ArrayList<>();
        if (!TextUtils.isEmpty(emblemPath)) {
            if (TextUtils.isEmpty(emblemParam)) {
                files.add(new YFile(emblemPath));
            }
        }

        if (files.size() > 0) {
            MYLog.i(mTag, "uploadIDEmblem   上传 身份id 反面" + emblemPath);
            MYHttp.uploadFile(AddWXAccountActivity.this, files, "ID_CARD", needCompress, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {

                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null && baseBean.data.size() > 0) {
                        emblemParam = baseBean.data.get(0).path;
                        if (!TextUtils.isEmpty(headParam))
                        recognizeImages(emblemParam,RecognizeTypeEnum.IdCard);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultError(baseBean);
                    ToastUtil.shortToast(baseBean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("请稍后重试");
                }

            }.setShowWait(true, "正在上传身份证反面，请等待..."));
        } else {
            if (TextUtils.isEmpty(emblemParam)) {
                ToastUtil.shortToast("请拍摄身份证反面");
            }
        }
    }

    //授权函
    private void uploadAuthLetter(boolean needCompress) {
        List<YFile> files = new ArrayList<>();
        if (!TextUtils.isEmpty(authLetterPath)) {
            if (TextUtils.isEmpty(authLetterParam)) {
                files.add(new YFile(authLetterPath));
            }
        }

        if (files.size() > 0) {
            MYLog.i(mTag, "uploadAuthLetter   上传 授权函" + authLetterPath);
            MYHttp.uploadFile(AddWXAccountActivity.this, files, "BusinessLicense", needCompress, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {

                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null && baseBean.data.size() > 0) {
                        authLetterParam = baseBean.data.get(0).path;
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultError(baseBean);
                    ToastUtil.shortToast(baseBean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("请稍后重试");
                }

            }.setShowWait(true, "正在上传授权函，请等待..."));
        } else {
            if (TextUtils.isEmpty(authLetterParam)) {
                ToastUtil.shortToast("请拍摄授权函");
            }
        }
    }

    //下载营业执照模板
    private void saveTemplate() {

        PermissionUtils.checkStorage(this, (hasPermission, grantedPermission, noPermission)
                -> {
            if (preAddWXAccountBean != null) {
               String businessAuthorizationLetterTemplate = preAddWXAccountBean.getBusinessAuthorizationLetterTemplate();
                if (!TextUtils.isEmpty(businessAuthorizationLetterTemplate)) {
                    String fileName = MD5Util.MD5(businessAuthorizationLetterTemplate).concat(".docx");
                    MYHttp.download(context, businessAuthorizationLetterTemplate, Constants.TEMPLATE_DIR, fileName, new CallBack.FileDownLoadCallBack() {

                        @Override
                        protected void onSuccess(File file) {
                            ToastUtil.shortToast("下载至(WPS-》云服务免费空间-》doc):" + Constants.TEMPLATE_DIR);
                        }

                        @Override
                        protected void onFailed(int code, String msg) {
                            ToastUtil.shortToast("下载失败：" + msg);
                        }

                    });
                } else {
                    ToastUtil.shortToast("未找到授权函模版下载地址");
                }
            } else {
                ToastUtil.shortToast("未找到授权函模版下载地址");
            }
        });
    }

    /**
     * Same flow as saveTemplate, but the URL comes from getAuthorizeLetterTemplate.
     */
    private void saveLetterTemplate() {

        PermissionUtils.checkStorage(this, (hasPermission, grantedPermission, noPermission)
                -> {
            if (preAddWXAccountBean != null) {
                String authorizeLetterTemplate = preAddWXAccountBean.getAuthorizeLetterTemplate();
                if (!TextUtils.isEmpty(authorizeLetterTemplate)) {
                    String fileName = MD5Util.MD5(authorizeLetterTemplate).concat(".docx");
                    MYHttp.download(context, authorizeLetterTemplate, Constants.TEMPLATE_DIR, fileName, new CallBack.FileDownLoadCallBack() {

                        @Override
                        protected void onSuccess(File file) {
                            ToastUtil.shortToast("下载至(WPS-》云服务免费空间-》doc):" + Constants.TEMPLATE_DIR);
                        }

                        @Override
                        protected void onFailed(int code, String msg) {
                            ToastUtil.shortToast("下载失败：" + msg);
                        }

                    });
                } else {
                    ToastUtil.shortToast("未找到授权函模版下载地址");
                }
            } else {
                ToastUtil.shortToast("未找到授权函模版下载地址");
            }
        });
    }

    //营业执照
    private void uploadBusinessLicense(boolean needCompress) {
        List<YFile> files = new ArrayList<>();
        if (!TextUtils.isEmpty(businessLicensePath)) {
            if (TextUtils.isEmpty(businessLicenseParam)) {
                files.add(new YFile(businessLicensePath));
            }
        }

        if (files.size() > 0) {
            MYLog.i(mTag, "uploadBusinessLicense   上传 营业执照" + businessLicensePath);
            MYHttp.uploadFile(AddWXAccountActivity.this, files, "BusinessLicense", needCompress, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {

                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null && baseBean.data.size() > 0) {
                        businessLicenseParam = baseBean.data.get(0).path;
                        recognizeImages(businessLicenseParam, RecognizeTypeEnum.BusinessLicense);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultError(baseBean);
                    ToastUtil.shortToast(baseBean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("请稍后重试");
                }

            }.setShowWait(true, "正在上传营业执照，请等待..."));
        } else {
            if (TextUtils.isEmpty(businessLicenseParam)) {
                ToastUtil.shortToast("请拍摄上传营业执照");
            }
        }
    }

    //法定代表人的，id 正面
    private void uploadLegalIDHead(boolean needCompress) {
        List<YFile> files = new ArrayList<>();
        if (!TextUtils.isEmpty(headLegalPath)) {
            if (TextUtils.isEmpty(headLegalParam)) {
                files.add(new YFile(headLegalPath));
            }
        }

        if (files.size() > 0) {
            MYLog.i(mTag, "uploadLegalIDHead   上传 身份id 正面" + headLegalPath);
            MYHttp.uploadFile(AddWXAccountActivity.this, files, "ID_CARD", needCompress, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {

                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null && baseBean.data.size() > 0) {
                        headLegalParam = baseBean.data.get(0).path;
                        if (!TextUtils.isEmpty(emblemLegalParam))
                        recognizeImages(headLegalParam,RecognizeTypeEnum.IdCard);
                    }

                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultError(baseBean);
                    ToastUtil.shortToast(baseBean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("请稍后重试");
                }

            }.setShowWait(true, "正在上传身份证正面，请等待..."));
        } else {
            if (TextUtils.isEmpty(headLegalParam)) {
                ToastUtil.shortToast("请拍摄身份证正面");
            }
        }
    }

    //法定代表人的，id反面
    private void uploadLegalIDEmblem(boolean needCompress) {
        List<YFile> files = new ArrayList<>();
        if (!TextUtils.isEmpty(emblemLegalPath)) {
            if (TextUtils.isEmpty(emblemLegalParam)) {
                files.add(new YFile(emblemLegalPath));
            }
        }

        if (files.size() > 0) {
            MYLog.i(mTag, "uploadLegalIDEmblem   上传 身份id 反面" + emblemLegalPath);
            MYHttp.uploadFile(AddWXAccountActivity.this, files, "ID_CARD", needCompress, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {

                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null && baseBean.data.size() > 0) {
                        emblemLegalParam = baseBean.data.get(0).path;
                        if (!TextUtils.isEmpty(headLegalParam))
                        recognizeImages(emblemLegalParam,RecognizeTypeEnum.IdCard);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultError(baseBean);
                    ToastUtil.shortToast(baseBean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("请稍后重试");
                }

            }.setShowWait(true, "正在上传身份证反面，请等待..."));
        } else {
            if (TextUtils.isEmpty(emblemLegalParam)) {
                ToastUtil.shortToast("请拍摄身份证反面");
            }
        }
    }

    //法定代表人的，法定代表人说明函
    private void uploadLegalCoveringLetter(boolean needCompress) {
        List<YFile> files = new ArrayList<>();
        if (!TextUtils.isEmpty(coveringLetterPath)) {
            if (TextUtils.isEmpty(coveringLetterParam)) {
                files.add(new YFile(coveringLetterPath));
            }
        }

        if (files.size() > 0) {
            MYLog.i(mTag, "uploadLegalIDEmblem   上传 法定代表人说明函" + coveringLetterPath);
            MYHttp.uploadFile(AddWXAccountActivity.this, files, "ID_CARD", needCompress, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {

                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null && baseBean.data.size() > 0) {
                        coveringLetterParam = baseBean.data.get(0).path;

                        subjectInfoBean = addWXAccountBean.getSubjectInfo();
                        identityInfo = subjectInfoBean.getIdentityInfo();
                        identityInfo.setAuthorizeLetterPhoto(coveringLetterParam);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultError(baseBean);
                    ToastUtil.shortToast(baseBean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("请稍后重试");
                }

            }.setShowWait(true, "正在上传法定代表人说明函，请等待..."));
        } else {
            if (TextUtils.isEmpty(coveringLetterParam)) {
                ToastUtil.shortToast("请拍摄法定代表人说明函");
            }
        }
    }

    //银行卡
    private void uploadBankCard(boolean needCompress) {
        List<YFile> files = new ArrayList<>();
        if (!TextUtils.isEmpty(bankCardPath)) {
            if (TextUtils.isEmpty(bankCardParam)) {
                files.add(new YFile(bankCardPath));
            }
        }

        if (files.size() > 0) {
            MYLog.i(mTag, "uploadBankCard   上传 银行卡" + bankCardPath);
            MYHttp.uploadFile(AddWXAccountActivity.this, files, "BusinessLicense", needCompress, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {

                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultOk(baseBean);
                    if (baseBean.data != null && baseBean.data.size() > 0) {
                        bankCardParam = baseBean.data.get(0).path;
                        recognizeImages(bankCardParam, RecognizeTypeEnum.BankCard);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultError(baseBean);
                    ToastUtil.shortToast(baseBean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("请稍后重试");
                }

            }.setShowWait(true, "正在上传银行卡，请等待..."));
        } else {
            if (TextUtils.isEmpty(bankCardParam)) {
                ToastUtil.shortToast("请拍摄上传银行卡");
            }
        }
    }

    /**
     * Posts the whole bean. submitFlag, set by the caller just before, tells a draft from a
     * submission. On success it shows the server message, posts WX_ACCOUNT_ADD_EVENT on the event
     * bus for listening screens, and closes the activity. On failure it only shows a toast, so the
     * form stays open.
     */
    private void createApply() {
        MYHttp.createApply(this, addWXAccountBean, new CallBack<BaseBean2<String>>() {

            @Override
            public void onResultOk(BaseBean2<String> baseBean) {
                ToastUtil.shortToast(baseBean.msg);
                EventBusUtils.post(new EventMessage<>(EventMessage.WX_ACCOUNT_ADD_EVENT));
                finish();
            }

            @Override
            public void onResultError(BaseBean2<String> baseBean) {
                ToastUtil.shortToast(baseBean.msg);
            }

            @Override
            public void onNetError() {
                ToastUtil.shortToast("onNetError");
            }

            @Override
            public void onNull() {
                ToastUtil.shortToast("onNull");
            }

        });
    }

    /**
     * Builds the request as "paths" plus "recognizeType". An IdCard request sends both sides of
     * whichever person owns the given path, front then back. Other types send the single path. A
     * null path sends only the type; the callback treats that as a lookup for the current user,
     * which the cbSelf checkbox starts.
     */
    private void recognizeImages(String path, RecognizeTypeEnum recognizeType) {
        Map<String, Object> map = new HashMap<>();
       // paths recognizeType
        if (path != null) {
            List<String> list = new ArrayList<>();
            if (recognizeType.equals(RecognizeTypeEnum.IdCard)){
                // Ownership is decided by comparing the path with the current Param fields. For
                // example, a path equal to emblemParam sends [headParam, emblemParam]. If the path
                // matches neither person, the list stays empty.
                if (path.equals(emblemParam) || path.equals(headParam)){//经办人的 身份证识别
                    list.add(headParam);
                    list.add(emblemParam);
                } else if (path.equals(emblemLegalParam) || path.equals(headLegalParam)){//法定代表人的身份证识别
                    list.add(headLegalParam);
                    list.add(emblemLegalParam);
                }
            } else {
                list.add(path);
            }
            map.put("paths", list);
            map.put("recognizeType", recognizeType.getCode());
        } else {
            map.put("recognizeType", recognizeType.getCode());
        }


        MYHttp.recognizeImages(this, map, new CallBack<BaseBean2<RecognizeImagesBean>>() {

            @Override
            public void onResultOk(BaseBean2<RecognizeImagesBean> baseBean) {
                RecognizeImagesBean data = baseBean.data;
                // The lookup result fills name, mobile and email. The WeChat logo is shown only
                // when an openId comes back.
                if (path == null && recognizeType == RecognizeTypeEnum.IdCard){//查询接口
                    if (data != null){
                        etName.setText(data.getName());
                        etMobile.setText(data.getPhoneNumber());
                        etEmail.setText(data.getEmail());

                        if (!TextUtils.isEmpty(data.getOpenId())){//需要打开该标志
                            ivWxLogo.setVisibility(View.VISIBLE);
                        }else {
                            ivWxLogo.setVisibility(View.GONE);
                        }

                    }
                }else if (recognizeType.equals(RecognizeTypeEnum.IdCard)) {
                    // Handler results go into contactInfo: name, ID number and validity start and
                    // end. The visible name is also replaced. tvFirstNext later copies etName back
                    // over the stored name.
                    if (path.equals(emblemParam) || path.equals(headParam)){//经办人的 身份证识别

                        contactInfoBean = addWXAccountBean.getContactInfo();//经办人的身份信息插入

                        contactInfoBean.setContactName(data.getName());

                        contactInfoBean.setContactIdNumber(data.getIdCard());

                        contactInfoBean.setContactPeriodBegin(data.getIssuingDate());
                        contactInfoBean.setContactPeriodEnd(data.getExpireDate());

                        etName.setText(data.getName());
                    } else if (path.equals(emblemLegalParam) || path.equals(headLegalParam)){//法定代表人的身份证识别

                        subjectInfoBean = addWXAccountBean.getSubjectInfo();
                        identityInfo = subjectInfoBean.getIdentityInfo();
                        // Legal results go into identityInfo's idCardInfo together with both
                        // server photo paths. This is the point where the legal ID photos are
                        // attached to the bean.
                        idCardInfo = identityInfo.getIdCardInfo();//法人本人的

                        idCardInfo.setIdCardName(data.getName());

                        idCardInfo.setIdCardNumber(data.getIdCard());

                        idCardInfo.setIdCardAddress(data.getIssuingUnit());

                        idCardInfo.setCardPeriodBegin(data.getIssuingDate());
                        idCardInfo.setCardPeriodEnd(data.getExpireDate());

                        idCardInfo.setIdCardCopyPhoto(headLegalParam);
                        idCardInfo.setIdCardNationalPhoto(emblemLegalParam);
                    }
                }else if (recognizeType.equals(RecognizeTypeEnum.BankCard)) {//银行卡
                    bankAccountInfoBean = addWXAccountBean.getBankAccountInfo();
                    bankAccountInfoBean.setAccountNumber(data.getBankCardNumber());//银行卡

                    etBankNum.setText(data.getBankCardNumber());

                    //银行别名 对应  开户行
                    if (accountBankList != null && accountBankList.size() > 0
                            && !TextUtils.isEmpty(data.getBankName())){
                        for (EnumBean bean : accountBankList){
                            // The bank is matched when either name contains the other, and the
                            // first match in list order wins. For example, a recognized "ABC"
                            // matches an option "ABC Bank". With no match, the bank selection
                            // stays unchanged.
                            if (bean.getValue().contains(data.getBankName()) || data.getBankName().contains(bean.getValue())){
                                bean.setSelected(true);
                                accountBank  = bean;
                                tvBank.setText(accountBank.getValue());
                                break;
                            }
                        }
                    }

                } else if (recognizeType.equals(RecognizeTypeEnum.BusinessLicense)) {
                    subjectInfoBean = addWXAccountBean.getSubjectInfo();

                    businessLicenseInfoBean = subjectInfoBean.getBusinessLicenseInfo();

                    businessLicenseInfoBean.setMerchantName(data.getMerchantName());
                    businessLicenseInfoBean.setLicenseNumber(data.getLicenseNumber());
                    businessLicenseInfoBean.setLegalPerson(data.getLegalPerson());
                    businessLicenseInfoBean.setLicenseAddress(data.getLicenseAddress());

                    // The bean fields are always overwritten, but the text boxes are filled only
                    // when empty, so typed values stay. tvSecondNext later copies the text boxes
                    // over the bean, so the visible values are what gets sent.
                    if (TextUtils.isEmpty(etUnitCode.getText().toString())){
                        etUnitCode.setText(data.getLicenseNumber());
                    }
                    if (TextUtils.isEmpty(etCorporateName.getText().toString())){
                        etCorporateName.setText(data.getLegalPerson());
                    }
                    if (TextUtils.isEmpty(etCompanyName.getText().toString())){
                        etCompanyName.setText(data.getMerchantName());
                    }

                }
            }

            @Override
            public void onResultError(BaseBean2<RecognizeImagesBean> baseBean) {
                ToastUtil.shortToast(baseBean.msg);
            }

            @Override
            public void onNetError() {
                ToastUtil.shortToast("证件识别NetError");
            }

            @Override
            public void onNull() {
                ToastUtil.shortToast("证件识别Null");
            }

        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // When the contact is the legal representative, no separate legal ID photos are needed, so
        // that panel is hidden while the box is checked.
        if (compoundButton.equals(cbIsLegal)) {
            if (isChecked) {
                llLegalIdCard.setVisibility(View.GONE);
            } else {
                llLegalIdCard.setVisibility(View.VISIBLE);
            }
        } else if (compoundButton.equals(cbSelf)) {
            // Applying for oneself hides the handler ID photo panel and asks the server for the
            // user's own details to prefill step 1. Unchecking shows the panel again and hides the
            // WeChat logo that the lookup may have shown.
            if (isChecked) {
                llIdCard.setVisibility(View.GONE);
                recognizeImages(null,RecognizeTypeEnum.IdCard);

            } else {
                llIdCard.setVisibility(View.VISIBLE);
                ivWxLogo.setVisibility(View.GONE);
            }
        }
    }

}
