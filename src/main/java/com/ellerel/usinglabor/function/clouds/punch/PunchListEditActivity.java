/*
 * Edits an existing punch-list item. The intent carries the item id and its detail as JSON, and
 * init fills the form from that detail. The user can then change matter type, urgency,
 * description, images, people, date, rectification type or linked order. At start two requests
 * run: one loads the rectification types for the type dialog, and one fills the chip row and
 * preselects the item's matter type. Submitting checks the fields, uploads any local images first,
 * then sends every value in one save request. On success it opens the flow screen and finishes;
 * the shared fields carry the current choices between these steps.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.PayHelper;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.DateUtil;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.CenterLayoutManager;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.PickerUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.clouds.BottomCalendarDialog;
import com.ellerel.usinglabor.function.clouds.BottomChooseDialog;
import com.ellerel.usinglabor.function.clouds.bean.MatterTypeBean;
import com.ellerel.usinglabor.function.clouds.bean.ProjectOrderBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements PickFileCallback so that images picked from the album arrive in onPickFile and are
 * added to the image grid.
 */
public class PunchListEditActivity extends BaseActivity implements PickerUtils.PickFileCallback {

    /**
     * Character cap for the description, enforced by the text watcher and shown in the counter as
     * count/300.
     */
    private static final int MAX_CONTENT_LENGTH = 300;
    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;
    @BindView(R.id.rgDegree)
    RadioGroup rgDegree;
    @BindView(R.id.asaqaimgs)
    RecyclerView asaqaimgs;
    @BindView(R.id.asaContent)
    EditText asaContent;
    @BindView(R.id.tvTextNum)
    TextView tvTextNum;
    @BindView(R.id.reWhere)
    RelativeLayout reWhere;
    @BindView(R.id.etWhere)
    EditText etWhere;
    @BindView(R.id.tvWhere)
    TextView tvWhere;
    @BindView(R.id.rePerson)
    RelativeLayout rePerson;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.reDate)
    RelativeLayout reDate;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.reDegree)
    RelativeLayout reDegree;
    @BindView(R.id.tvDegree)
    TextView tvDegree;
    @BindView(R.id.reOrder)
    RelativeLayout reOrder;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.tvPersonDesc)
    TextView tvPersonDesc;
    @BindView(R.id.reAmount)
    RelativeLayout reAmount;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tvDateDesc)
    TextView tvDateDesc;
    @BindView(R.id.reType)
    RelativeLayout reType;
    @BindView(R.id.tvType)
    TextView tvType;

    /**
     * Rectification types from the request in init. Stays null until that request returns a
     * non-empty list, and reType clicks do nothing while it is null or empty.
     */
    private List<PunchListTypeBean> list;
    private QaAddImgAdapter maddImgAdapter;
    private PunchTypeSelectAdapter mPunchTypeSelectAdapter;
    @BindView(R.id.asaContents)
    RelativeLayout asaContents;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvSure)
    TextView tvSure;
    /**
     * Empty when it is handed to the chip adapter in initPunchTypeRecycleView; the real chips come
     * later from matterTypeList, which replaces the adapter data.
     */
    private List<MatterTypeBean> punchTypeBeans = new ArrayList<>();
    /**
     * A single state object reused for every smoothScrollToPosition call on the chip row.
     */
    private RecyclerView.State mRecycleViewState;
    private CenterLayoutManager mLayoutManager;
    /**
     * Linked order id; 0 means no order, and publish then sends neither relationId nor
     * relationAmount.
     */
    private long relationId;
    /**
     * Value 1 selects the rectification layout, where a person and a rectification type are
     * required; any other value selects the amount layout.
     */
    private long matterTypeId = 1;
    /**
     * Kept in step with rgDegree by its listener: rb1 gives 2, and any other checked id gives 1.
     */
    private int urgencyType = 2;//紧急程度   1 一般    2 紧急
    /**
     * Rectification type id from the detail or the type dialog; 0 blocks submit while reType is
     * visible.
     */
    private long rectificationType;
    private long rectificationFormId;
    private String rectificationObj;
    /**
     * Image paths; at submit this is replaced by the adapter's data list, so what the adapter
     * shows is what gets sent.
     */
    private List<String> imgPaths = new ArrayList<>();
    private long projectId;
    /**
     * People ids, parsed from the detail's comma-separated string and replaced as a whole when the
     * user picker returns a non-empty list.
     */
    private List<Long> rectificationUserId = new ArrayList<>();

    private ProjectOrderBean projectOrderBean;

    /**
     * Shared request map: the type-list call in init receives it before anything is put into it,
     * and publish fills it as the save body.
     */
    private HashMap<String, Object> params = new HashMap<>();
    private List<ProjectOrderBean> projectOrderBeans;
    private String relationAmount;
    /**
     * Parsed detail of the item being edited; initDetail and publish read it without a null check,
     * so the detail extra must parse to a bean.
     */
    private PunchFlowBean data;
    /**
     * First the intent's image list, then replaced in initDetail by the detail's image list.
     */
    private ArrayList<String> imgUrls;
    /**
     * End date string, from the detail or the calendar; an empty value blocks submit.
     */
    private String rectificationEndTime;

    /**
     * Starts the editor with the item id and its detail as a JSON string that initIntent parses
     * into PunchFlowBean; no imgUrls extra is put here.
     */
    public static void start(Activity context, long id, String detail) {
        Intent intent = new Intent(context, PunchListEditActivity.class);
        intent.putExtra("rectificationFormId", id);
        intent.putExtra("detail", detail);
        context.startActivity(intent);
    }

    /**
     * imgUrls may be null when the caller put no list; init handles that case by seeding the
     * adapter with an empty list.
     */
    @Override
    protected void initIntent(Intent intent) {
        imgUrls = intent.getStringArrayListExtra("imgUrls");
        rectificationFormId = getIntent().getLongExtra("rectificationFormId",0);
        data = GsonUtils.toBean(intent.getStringExtra("detail"), PunchFlowBean.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_punch_list_add;
    }


    @Override
    protected void init() {
        initHeader("修改事项", true, true);
        // Images show in a three-column grid.
        asaqaimgs.setLayoutManager(new GridLayoutManager(this, 3));
        maddImgAdapter = new QaAddImgAdapter(this);
        asaqaimgs.setAdapter(maddImgAdapter);
        // Seeds the adapter from the intent's images, or with an empty list when there are none,
        // before initDetail adds the detail's images.
        if (imgUrls != null) {
            imgPaths.addAll(imgUrls);
            maddImgAdapter.addNewImgs(imgUrls);
        } else {
            maddImgAdapter.addNewImgs(new ArrayList<>());
        }
        initPunchTypeRecycleView();
        asaContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // The limit is tested on trimmed text but applied to untrimmed text. With one
            // character over the limit plus a trailing space, the cut keeps the first
            // MAX_CONTENT_LENGTH raw characters.
            // setText triggers this watcher again, but the text is then within the limit, so it
            // stops there.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String input = charSequence.toString().trim();
                if (input.length() > MAX_CONTENT_LENGTH) {
                    asaContent.setText(charSequence.toString().substring(0, MAX_CONTENT_LENGTH));
                    asaContent.setSelection(MAX_CONTENT_LENGTH);
                    ToastUtil.shortToast("最多只能输入" + MAX_CONTENT_LENGTH + "字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter uses the untrimmed length, so leading and trailing spaces count
                // toward the shown number.
                tvTextNum.setText(editable.toString().length() + "/" + MAX_CONTENT_LENGTH);
            }
        });
        // clearCheck makes RadioGroup call this listener with -1, which is not rb1, so urgencyType
        // becomes 1 in that case too.
        rgDegree.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb1) {
                    // 选中紧急
                    urgencyType = 2;
                } else {
                    // 选中一般
                    urgencyType = 1;
                }
            }

        });
        // Fetches the rectification types for the type dialog; an empty or failed result leaves
        // list as it was.
        WatermarkHelper.getFormTypeList(this, params, new WatermarkHelper.FormTypeListCallback() {
            @Override
            public void onResult(boolean success, String msg, List<PunchListTypeBean> pageBean) {
                if (pageBean != null && pageBean.size() > 0) {
                    list = pageBean;
                }
            }
        });
        // initDetail runs after both adapters exist. matterTypeList comes last so that its
        // preselection uses the matterTypeId just read from the detail.
        initDetail();
        matterTypeList();
    }

    /**
     * Copies the detail into the fields and views. Null strings show as empty text, and an empty
     * rectificationObj shows as "-".
     */
    private void initDetail() {
        projectId = data.getProjectId();
        asaContent.setText(data.getRectificationDesc()!=null?data.getRectificationDesc():"");
        imgUrls = new ArrayList<>();
        if (data.getRectificationImageList()!=null){
            imgUrls.addAll(data.getRectificationImageList());
        }
        if (imgUrls != null) {
            maddImgAdapter.addNewImgs(imgUrls);
        }
        tvPerson.setText(data.getRectificationUserName()!=null?data.getRectificationUserName():"");
        // The ids arrive as one string such as "12, 34"; each piece is trimmed and parsed, so "12,
        // 34" gives 12 and 34, and a non-numeric piece throws NumberFormatException.
        if (!TextUtils.isEmpty(data.getRectificationUserId())) {
            for (String id : data.getRectificationUserId().split(",")) {
                rectificationUserId.add(Long.parseLong(id.trim()));
            }
        }
        tvOrder.setText(data.getRelationName()!=null?data.getRelationName():"");
        rectificationEndTime = data.getRectificationEndTime();
        tvDate.setText(rectificationEndTime!=null?rectificationEndTime:"");
        rectificationObj = data.getRectificationObj();
        tvWhere.setText(TextUtils.isEmpty(rectificationObj)?"-":rectificationObj);
        rectificationType = data.getRectificationType();
        tvType.setText(data.getRectificationTypeName()!=null?data.getRectificationTypeName():"");
        matterTypeId = data.getMatterType();
        urgencyType = data.getUrgencyType();
        // Only urgency 1 changes the radio group. clearCheck and check(rb2) both reach the
        // listener with ids other than rb1, so urgencyType stays 1; any other value leaves the
        // group untouched.
        if (urgencyType==1){
            rgDegree.clearCheck();
            rgDegree.check(R.id.rb2);
        }
        relationId = data.getRelationId();
        relationAmount = data.getRelationAmount();
        etAmount.setText(relationAmount!=null?relationAmount:"");
        // matterTypeId is compared with 1 to choose the layout. The chip click handler makes the
        // same choice using the matter type id.
        if (matterTypeId == 1){
            reWhere.setVisibility(View.GONE);
            reType.setVisibility(View.VISIBLE);
            reAmount.setVisibility(View.GONE);
            tvPersonDesc.setText("整改人");
            tvDateDesc.setText("整改日期");
        }else {
            reWhere.setVisibility(View.GONE);
            reType.setVisibility(View.GONE);
            reAmount.setVisibility(View.VISIBLE);
            tvPersonDesc.setText("关联人");
            tvDateDesc.setText("日期");
        }
    }

    /**
     * Sets up the horizontal chip row. Its click handler keeps one chip selected, stores that
     * chip's matter type id and switches the layout to match.
     */
    private void initPunchTypeRecycleView() {
        mLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvSubject.setLayoutManager(mLayoutManager);
        mPunchTypeSelectAdapter = new PunchTypeSelectAdapter();
        mRecycleViewState = new RecyclerView.State();
        reWhere.setVisibility(View.GONE);
        mPunchTypeSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the chip that is already selected does nothing, so no rescroll or
                // relayout happens.
                if (mPunchTypeSelectAdapter.getItem(position).isSelect()) {
                    return;
                }
                // Every chip is cleared before the tapped one is marked, so after a tap exactly
                // one chip is selected.
                for (MatterTypeBean matterTypeBean : mPunchTypeSelectAdapter.getData()) {
                    matterTypeBean.setSelect(false);
                }
                mPunchTypeSelectAdapter.getItem(position).setSelect(true);
                matterTypeId = mPunchTypeSelectAdapter.getItem(position).getMatterTypeId();
                mLayoutManager.smoothScrollToPosition(rvSubject, mRecycleViewState, position);
                mPunchTypeSelectAdapter.notifyDataSetChanged();
                if (mPunchTypeSelectAdapter.getItem(position).getMatterTypeId() == 1) {
                    reWhere.setVisibility(View.GONE);
                    reType.setVisibility(View.VISIBLE);
                    reAmount.setVisibility(View.GONE);
                    tvPersonDesc.setText("整改人");
                    tvDateDesc.setText("整改日期");
                } else {
                    reWhere.setVisibility(View.GONE);
                    reType.setVisibility(View.GONE);
                    reAmount.setVisibility(View.VISIBLE);
                    tvPersonDesc.setText("关联人");
                    tvDateDesc.setText("日期");
                }

            }
        });
        rvSubject.setAdapter(mPunchTypeSelectAdapter);
        mPunchTypeSelectAdapter.replaceData(punchTypeBeans);
    }


    /**
     * Only album picks with a non-empty first path are kept; the paths go to both the adapter and
     * imgPaths.
     */
    @Override
    public void onPickFile(boolean fromSystemAlbum, List<String> paths, List<String> imgOuts) {
        if (fromSystemAlbum && paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
            maddImgAdapter.addNewImgs(paths);
            imgPaths.addAll(paths);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A non-empty pick resets the ids and joins the names with "、"; for users A and B the text
        // reads "A、B". An empty pick clears the text but keeps the earlier ids.
        if (requestCode == UserLetterActivity.PICK_USER_REQUEST && data != null) {
            List<UserBean> glist = UserLetterActivity.parsePcikUser(requestCode, resultCode, data);
            Log.e("onActivityResult","===onActivityResult==="+glist);
            String personName = "";
            if (glist != null && glist.size() > 0) {
                rectificationUserId.clear();
                for (UserBean userBean : glist) {
                    if (TextUtils.isEmpty(personName)) {
                        personName += userBean.realName;
                    } else {
                        personName += "、" + userBean.realName;
                    }
                    rectificationUserId.add(userBean.id);
                }
                tvPerson.setText(personName);
            } else {
                tvPerson.setText("");
            }
        } else if (requestCode == 100 && data != null) {
            // Request code 100 sets rectificationObj from the "content" extra and shows it.
            rectificationObj = data.getStringExtra("content");
            tvWhere.setText(rectificationObj);
        } else if (requestCode == BottomChooseDialog.REQUEST_CAMERA && data != null) {
            // A camera shot goes to the adapter only; imgPaths picks it up at submit, when it is
            // replaced by the adapter list.
            String path=data.getStringExtra("path");
            List<String> paths=new ArrayList<>();
            paths.add(path);
            maddImgAdapter.addNewImgs(paths);
            maddImgAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Checks in this order: description, then people (matter type 1 only), then date, then
     * rectification type (only while reType is visible). It stops with a toast at the first
     * failure, then uploads the local images and calls publish.
     */
    private void uploadImage() {
        String describe = asaContent.getText().toString();
        if (TextUtils.isEmpty(describe)) {
            ToastUtil.shortToast("请输入事项描述");
            return;
        }
        // Read from etWhere on every submit; publish sends it only while reWhere is visible.
        rectificationObj = etWhere.getText().toString();
        // matterTypeId is loaded from the detail and updated by tapping a type chip. So this
        // check, and the "matterType" sent, follow the chip currently selected.
        if (matterTypeId == 1) {
            if (rectificationUserId == null || rectificationUserId.size() == 0) {
                ToastUtil.shortToast("请添加整改人");
                return;
            }

        }
        if (TextUtils.isEmpty(rectificationEndTime)) {
            ToastUtil.shortToast("请添加日期");
            return;
        }
        if (reType.getVisibility() == View.VISIBLE) {
            if (rectificationType == 0) {
                ToastUtil.shortToast("请添加整改类型");
                return;
            }
        }
        // Splits the images into already-uploaded URLs and local files that must be uploaded
        // before saving.
        List<String> serverPaths = new ArrayList<>();
        List<YFile> localPaths = new ArrayList<>();
        List<String> datas = maddImgAdapter.getData();
        imgPaths = datas;
        imgPaths.remove(null);
        // remove(null) drops at most the first null entry. Entries starting with "http" count as
        // uploaded and are kept as URLs; anything else is wrapped as a local file.
        for (String path : imgPaths) {
            if (path.startsWith("http")) {
                serverPaths.add(path);
            } else {
                localPaths.add(new YFile(path));
            }
        }
        // With local files, publish waits for the upload. The new server paths are appended after
        // the kept URLs in the order the response lists them, so one URL plus two local files
        // gives URL, upload 1, upload 2.
        if (localPaths.size() > 0) {
            MYHttp.uploadFile(this, localPaths, "PROJECT", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> data) {
                    super.onResultOk(data);
                    // A null data list in a successful response leads to no publish and no
                    // message.
                    if (data.data != null) {
                        for (UploadBean uploadBean : data.data) {
                            serverPaths.add(uploadBean.path);
                        }
                        publish(serverPaths);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> data) {
                    super.onResultError(data);
                    ToastUtil.shortToast(data.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }

            });
        } else {
            // With no local files, the kept URLs, possibly none, are saved directly.
            publish(serverPaths);
        }
    }

    /**
     * Builds the save body from the current fields and sends it. Fields tied to hidden rows are
     * left out: rectificationObj needs reWhere, rectificationType needs reType, and relationAmount
     * needs reAmount as well as a non-zero relationId.
     */
    public void publish(List<String> ip) {
        params.put("id", data.getId());
        params.put("projectId", projectId);
        String rectificationDesc = asaContent.getText().toString();
        params.put("rectificationDesc", rectificationDesc);
        params.put("rectificationImages", ip);
        params.put("rectificationUserId", rectificationUserId);
        //整改日期
        params.put("rectificationEndTime", rectificationEndTime);
        if (reWhere.getVisibility() == View.VISIBLE) {
            params.put("rectificationObj", rectificationObj);
        }
        if (reType.getVisibility() == View.VISIBLE) {
            params.put("rectificationType", rectificationType);
        }
        params.put("matterType", matterTypeId);
        params.put("urgencyType", urgencyType);
        // relationId comes from the detail or from an order picked in showOrderDialog; an item
        // with no order leaves relationId and relationAmount out of the request.
        if (relationId != 0) {
            params.put("relationId", relationId);
            // The amount sent is read from etAmount at this point; the relationAmount field set by
            // the order dialog is not used here.
            if (reAmount.getVisibility() == View.VISIBLE) {
                String relationAmount = etAmount.getText().toString();
                params.put("relationAmount", relationAmount);
            }
        }
        WatermarkHelper.saveForm(this, params, new PayHelper.BooleanCallBack() {
            @Override
            public void onResult(boolean success, String msg, boolean res) {
                // On failure msg is shown and the screen stays open. On success the flow screen is
                // opened and this one finished.
                if (!success) {
                    ToastUtil.shortToast(msg);
                    return;
                }
                PunchFlowActivity.start(PunchListEditActivity.this, projectId);
                finish();
            }
        });

    }


    /**
     * Submit button; all checks and the upload start from uploadImage.
     */
    @OnClick({R.id.tvSure})
    public void onViewClicked() {
        uploadImage();
    }

    /**
     * Row clicks dispatch on the view id; an id that matches no case falls to default and does
     * nothing.
     */
    @OnClick({2131299327, 2131299324, 2131299319, 2131299326, 2131299320, 2131299323})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rePerson:
                // UserLetterActivity starts itself for PICK_USER_REQUEST, so the picked user list
                // reaches that branch of onActivityResult.
                UserLetterActivity.start(PunchListEditActivity.this, UserLetterActivity.TYPE_PICK_USER, Integer.MAX_VALUE, projectId,null,null);
                break;
            case R.id.reDate:
                // The calendar sets rectificationEndTime only for a non-null selection, so closing
                // it without a date keeps the earlier value.
                BottomCalendarDialog bottomCalendarDialog = new BottomCalendarDialog.Builder(this)
                        .setOnChooseListener(new BottomCalendarDialog.ChooseListener() {
                            @Override
                            public void onChoose(List<Calendar> list, Calendar selectedCalendar) {
                                if (selectedCalendar != null) {
                                    rectificationEndTime= DateUtil.dateToStrLongYMD(new Date(selectedCalendar.getTimeInMillis()));
                                    tvDate.setText(rectificationEndTime);
                                    Log.e("onChoose","======selectedCalendar======="+selectedCalendar.getYear()+"-"+selectedCalendar.getMonth()+"-"+selectedCalendar.getDay());
                                }
                            }

                            @Override
                            public void onMonthChange(int year, int month) {

                            }
                        }).create();
                bottomCalendarDialog.setCalendarRange2();
                bottomCalendarDialog.show();

                break;
            case R.id.reType:
                // The type dialog opens only after the type list has loaded with at least one
                // entry.
                if (list != null && list.size() > 0) {
                    showDialog();
                }
                break;
            case R.id.reOrder:
                // Reloads the project's orders on every click; the order dialog opens only from
                // that request's callback.
                matterProjectOrderList();
                break;
            default:
                break;
        }
    }

    /**
     * Bottom sheet with no dimming that lists the rectification types; picking one stores its id,
     * shows its name and closes the sheet.
     */
    private void showDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        alertDialog.show();

        // Content, full width and bottom gravity are applied to the window after show(); if there
        // is no window, the dialog shows without this list.
        Window window = alertDialog.getWindow();
        if (window != null) {
            // 去掉背景变暗
            window.setDimAmount(0);
            // 引入布局
            window.setContentView(R.layout.dialog_punch_list);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            //设置控件
            RecyclerView rv = window.findViewById(R.id.rv);
            rv.setLayoutManager(new LinearLayoutManager(this));
            PunchListTypeAdapter adapter = new PunchListTypeAdapter();
            rv.setAdapter(adapter);
            adapter.replaceData(list);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes list, the same list that was handed to this adapter.
                    rectificationType = list.get(position).getId();
                    tvType.setText(list.get(position).getTypeName());
                    alertDialog.dismiss();
                }
            });

        }
    }

    /**
     * Same bottom sheet as showDialog but listing projectOrderBeans; a pick sets relationId,
     * relationAmount and the shown order name.
     */
    private void showOrderDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        alertDialog.show();

        Window window = alertDialog.getWindow();
        if (window != null) {
            // 去掉背景变暗
            window.setDimAmount(0);
            // 引入布局
            window.setContentView(R.layout.dialog_punch_list);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            //设置控件
            RecyclerView rv = window.findViewById(R.id.rv);
            rv.setLayoutManager(new LinearLayoutManager(this));
            PunchListOrderAdapter adapter = new PunchListOrderAdapter();
            rv.setAdapter(adapter);
            adapter.replaceData(projectOrderBeans);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    projectOrderBean = projectOrderBeans.get(position);
                    // A non-zero order id here makes publish include relationId, and
                    // relationAmount while reAmount is visible.
                    relationId = projectOrderBean.getProjectOrderId();
                    relationAmount = projectOrderBean.getProjectOrderAmount();
                    tvOrder.setText(projectOrderBean.getProjectOrderName());
                    alertDialog.dismiss();
                }
            });

        }
    }

    /**
     * Loads the matter types for the chip row and marks the one whose id equals matterTypeId. If
     * none matches, no chip is marked and the row scrolls to index 0.
     */
    private void matterTypeList() {
        HashMap<String, Object> param = new HashMap<>();
        MYHttp.matterTypeList(this, param, new CallBack<BaseBean2<List<MatterTypeBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<MatterTypeBean>> data) {
                super.onResultOk(data);
                List<MatterTypeBean> beans = data.data;
                if (beans!=null && beans.size()>0){
                    int index = 0;
                    for (MatterTypeBean matterTypeBean : beans) {
                        // Stops at the first match, so at most one chip is marked even if ids
                        // repeat.
                        if (matterTypeBean.getMatterTypeId() == matterTypeId) {
                            matterTypeBean.setSelect(true);
                            index = beans.indexOf(matterTypeBean);
                            break;
                        }
                    }
                    mPunchTypeSelectAdapter.replaceData(beans);
                    mLayoutManager.smoothScrollToPosition(rvSubject, mRecycleViewState, index);
                }
            }

            @Override
            public void onResultError(BaseBean2<List<MatterTypeBean>> data) {
                super.onResultError(data);
            }
        });
    }

    /**
     * Fetches the orders for the item's projectId each time the order row is clicked.
     */
    private void matterProjectOrderList() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("projectId", projectId);
        MYHttp.matterProjectOrderList(this, param, new CallBack<BaseBean2<List<ProjectOrderBean>>>() {
            @Override
            public void onResultOk(BaseBean2<List<ProjectOrderBean>> data) {
                super.onResultOk(data);
                // Each response replaces the earlier list, and showOrderDialog reads this list by
                // position, so its adapter and its click handler use the same list.
                projectOrderBeans = data.data;
                if (projectOrderBeans != null && projectOrderBeans.size() > 0) {
                    showOrderDialog();
                }
            }

            @Override
            public void onResultError(BaseBean2<List<ProjectOrderBean>> data) {
                super.onResultError(data);
            }
        });
    }
}
