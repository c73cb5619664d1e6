/*
 * Collects and submits a new matter for a project. The form holds a description of up to 300
 * characters, photos, an urgency, a matter type, people and a date, plus either a rectification
 * type or a linked project order with an amount, depending on the type. On start it reads the
 * launch extras and loads the rectification types and matter types from the server. When an order
 * id was passed, it also preselects that order. Pickers for people, camera shots and text return
 * through onActivityResult, while the date, rectification type and order are chosen in dialogs
 * that write straight into fields. Submitting runs uploadImage, which validates, uploads local
 * images and then calls publish to send one form and open the flow screen.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.CostCategoryBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.net.DateUtil;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.CenterLayoutManager;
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
 * 新增事项
 */
public class PunchListAddActivity extends BaseActivity implements
        PickerUtils.PickFileCallback {

    @BindView(R.id.asaContent)
    EditText asaContent;
    @BindView(R.id.tvTextNum)
    TextView tvTextNum;
    @BindView(R.id.asaContents)
    RelativeLayout asaContents;
    @BindView(R.id.asaqaimgs)
    RecyclerView asaqaimgs;
    @BindView(R.id.rgDegree)
    RadioGroup rgDegree;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.reAmount)
    RelativeLayout reAmount;


    /**
     * Used both to cut the description in the watcher and as the denominator of the counter text,
     * e.g. "12/300".
     */
    private static final int MAX_CONTENT_LENGTH = 300;
    private QaAddImgAdapter maddImgAdapter;
    /**
     * Image paths added on start and by onPickFile. uploadImage replaces this reference with the
     * adapter's data, so the adapter list is what is actually submitted, including camera shots
     * that are added only there.
     */
    private List<String> imgPaths;
    /**
     * Ids of the picked people, sent as rectificationUserId; refilled only when the picker returns
     * at least one user.
     */
    private List<Long> rectificationUserId = new ArrayList<>();
    private PunchTypeSelectAdapter mPunchTypeSelectAdapter;

    /**
     * Id of the selected matter type. Type 1 shows the rectification-type row and requires a
     * person; any other id shows the amount row instead.
     */
    private long matterTypeId = 1;
    /**
     * Sent as urgencyType: 2 while rb1 is checked (the starting value), 1 for any other button.
     */
    private int urgencyType = 2;
    /**
     * Formatted date from the calendar dialog; it stays null until a day is picked, and a null
     * value blocks submission.
     */
    private String rectificationEndTime;


    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.reType)
    RelativeLayout reType;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.reDate)
    RelativeLayout reDate;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.rePerson)
    RelativeLayout rePerson;
    @BindView(R.id.rvSubject)
    RecyclerView rvSubject;
    @BindView(R.id.tvWhere)
    TextView tvWhere;
    @BindView(R.id.reWhere)
    RelativeLayout reWhere;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.reOrder)
    RelativeLayout reOrder;
    @BindView(R.id.etWhere)
    EditText etWhere;
    @BindView(R.id.tvPersonDesc)
    TextView tvPersonDesc;
    @BindView(R.id.tvDateDesc)
    TextView tvDateDesc;
    @BindView(R.id.tvDegree)
    TextView tvDegree;
    @BindView(R.id.reDegree)
    RelativeLayout reDegree;
    @BindView(R.id.tvSure)
    TextView tvSure;

    /**
     * Starting data for the matter-type adapter; it is empty, so the type row fills only when
     * matterTypeList returns.
     */
    private List<MatterTypeBean> punchTypeBeans = new ArrayList<>();
    /**
     * Request map reused by every publish call; keys added by an earlier call stay unless
     * overwritten.
     */
    private HashMap<String, Object> params;
    private long projectId;
    /**
     * Rectification types from getFormTypeList; assigned only on a non-empty result, so tapping
     * reType does nothing until then.
     */
    private List<PunchListTypeBean> list;
    /**
     * Id of the chosen project order, sent only when projectOrderBean is set.
     */
    private long relationId;
    private String relationAmount;
    /**
     * Last order list fetched; showOrderDialog's click handler reads it by position.
     */
    private List<ProjectOrderBean> projectOrderBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_punch_list_add;
    }

    private String orderName;
    private long orderId;

    /**
     * Opens the screen for a project with no preset images or order.
     */
    public static void start(Activity activity, long projectId) {
        Intent intent = new Intent(activity, PunchListAddActivity.class);
        intent.putExtra("projectId", projectId);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen with an order preselected once the order list loads; no projectId extra is
     * put, so initIntent reads 0 for it.
     */
    public static void start(Activity activity, long orderId, String orderName) {
        Intent intent = new Intent(activity, PunchListAddActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderName", orderName);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen with images already attached; init adds the urls to the grid.
     */
    public static void start(Activity activity, long projectId, ArrayList<String> imgUrls) {
        Intent intent = new Intent(activity, PunchListAddActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putStringArrayListExtra("imgUrls", imgUrls);
        activity.startActivity(intent);
    }

    private ArrayList<String> imgUrls;

    @Override
    protected void initIntent(Intent intent) {
        // The project id goes through ProjectHelper.checkProjectNo before use; the order id
        // defaults to 0, which init treats as no preset order.
        projectId = ProjectHelper.checkProjectNo(intent.getLongExtra("projectId", 0), true);
        imgUrls = intent.getStringArrayListExtra("imgUrls");
        orderId = intent.getLongExtra("orderId", 0);
        orderName = intent.getStringExtra("orderName");
    }

    @Override
    protected void init() {
        initHeader("新建事项", true, true);
        params = new HashMap<>();
        imgPaths = new ArrayList<>();

        // Three images per row. The adapter gets the preset urls or an empty list, and imgPaths
        // mirrors the preset urls.
        asaqaimgs.setLayoutManager(new GridLayoutManager(this, 3));
        maddImgAdapter = new QaAddImgAdapter(this);
        asaqaimgs.setAdapter(maddImgAdapter);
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

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The limit is checked on the trimmed text but the cut is taken from the raw text,
                // so leading or trailing spaces count toward the MAX_CONTENT_LENGTH kept
                // characters. The setText call fires this watcher again, but the text is then
                // within the limit, so it does not loop.
                if (charSequence.toString().trim().length() > MAX_CONTENT_LENGTH) {
                    asaContent.setText(charSequence.toString().substring(0, MAX_CONTENT_LENGTH));
                    asaContent.setSelection(MAX_CONTENT_LENGTH);
                    ToastUtil.shortToast("最多只能输入" + MAX_CONTENT_LENGTH + "字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the raw length with spaces included, e.g. "57/300".
                tvTextNum.setText(editable.toString().length() + "/" + MAX_CONTENT_LENGTH);
            }
        });
        rgDegree.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb1) {
                    urgencyType = 2;
                } else {
                    urgencyType = 1;
                }
            }
        });

        // Loads rectification types into list for the reType dialog; an empty or null result
        // leaves list unchanged.
        WatermarkHelper.getFormTypeList(this, params, (success, msg, data) -> {
            if (data != null && data.size() > 0) {
                list = data;
            }
        });
        // Fills the horizontal type row; on this first load the first type becomes selected.
        matterTypeList();

        // A positive order id from the launch intent fetches the project's orders and preselects
        // the one whose id matches.
        if (orderId > 0) {
            matterProjectOrderFilter(orderId);
        }
    }

    private void initPunchTypeRecycleView() {
        // Items run horizontally, and a chosen item is scrolled to the centre through
        // CenterLayoutManager with a fresh RecyclerView.State.
        CenterLayoutManager mLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvSubject.setLayoutManager(mLayoutManager);
        mPunchTypeSelectAdapter = new PunchTypeSelectAdapter();
        RecyclerView.State mRecycleViewState = new RecyclerView.State();
        // reWhere is hidden here and in both branches below, so in this code publish does not add
        // rectificationObj.
        reWhere.setVisibility(View.GONE);
        mPunchTypeSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected item does nothing. Otherwise every flag is cleared first,
                // so exactly one item stays selected.
                if (mPunchTypeSelectAdapter.getItem(position).isSelect())
                    return;
                for (MatterTypeBean bean : mPunchTypeSelectAdapter.getData()) {
                    bean.setSelect(false);
                }
                mPunchTypeSelectAdapter.getItem(position).setSelect(true);
                matterTypeId = mPunchTypeSelectAdapter.getItem(position).getMatterTypeId();
                mLayoutManager.smoothScrollToPosition(rvSubject, mRecycleViewState, position);
                mPunchTypeSelectAdapter.notifyDataSetChanged();
                // Type 1 shows the rectification-type row with rectification labels for person and
                // date. Any other type hides that row and shows the amount row, and uploadImage
                // and publish decide by these visibilities.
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


    @Override
    public void onPickFile(boolean success, List<String> imgUrlPaths, List<String> objects) {
        // A result is taken only if it succeeded and its first path is non-empty; the paths go to
        // both the grid and imgPaths.
        if (success && imgUrlPaths.size() > 0 && !TextUtils.isEmpty(imgUrlPaths.get(0))) {
            maddImgAdapter.addNewImgs(imgUrlPaths);
            imgPaths.addAll(imgUrlPaths);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The people picker returns with PICK_USER_REQUEST. Names are joined with 、, so users A
        // and B show as "A、B", and their ids replace rectificationUserId.
        if (requestCode == UserLetterActivity.PICK_USER_REQUEST && data != null) {
            List<UserBean> users = UserLetterActivity.parsePcikUser(requestCode, resultCode, data);
            Log.e("onActivityResult", "===onActivityResult===" + users);
            String names = "";
            if (users != null && users.size() > 0) {
                rectificationUserId.clear();
                for (UserBean bean : users) {
                    if (TextUtils.isEmpty(names)) {
                        names = names + bean.realName;
                    } else {
                        names = names + "、" + bean.realName;
                    }
                    rectificationUserId.add(bean.id);
                }
                tvPerson.setText(names);
            } else {
                // An empty pick clears the shown names but leaves rectificationUserId as it was.
                tvPerson.setText("");
            }
        } else if (requestCode == 100 && data != null) {
            // Text from request code 100 is shown in tvWhere; uploadImage later overwrites
            // rectificationObj with etWhere's text.
            rectificationObj = data.getStringExtra("content");
            tvWhere.setText(rectificationObj);
        } else if (requestCode == BottomChooseDialog.REQUEST_CAMERA && data != null) {
            // A camera shot is added only to the adapter; uploadImage reads the adapter's data, so
            // the shot is still submitted.
            String path = data.getStringExtra("path");
            List<String> addList = new ArrayList<>();
            addList.add(path);
            maddImgAdapter.addNewImgs(addList);
            maddImgAdapter.notifyDataSetChanged();
        }
    }

    private String rectificationObj;
    private long rectificationType;


    @OnClick({R.id.tvSure})
    public void onViewClicked() {
        // Validation, image upload and submission all start here.
        uploadImage();
    }


    @OnClick({R.id.reDate, R.id.reOrder, R.id.rePerson, R.id.tvTypeManager,
            R.id.reType, R.id.tvTypeAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reDate:
                // The chosen day is stored as rectificationEndTime in DateUtil.dateToStrLongYMD
                // form and shown in tvDate; a null selection changes nothing.
                BottomCalendarDialog mCalendarDialog = new BottomCalendarDialog.Builder(this)
                        .setOnChooseListener(new BottomCalendarDialog.ChooseListener() {
                            @Override
                            public void onChoose(List<Calendar> calendars, Calendar selectedCalendar) {
                                if (selectedCalendar != null) {
                                    rectificationEndTime = DateUtil.dateToStrLongYMD(new Date(selectedCalendar.getTimeInMillis()));
                                    tvDate.setText(rectificationEndTime);
                                    Log.e("onChoose", "======selectedCalendar=======" + selectedCalendar.getYear() + "-"
                                            + selectedCalendar.getMonth() + "-" + selectedCalendar.getDay());
                                }
                            }

                            @Override
                            public void onMonthChange(int year, int month) {

                            }
                        })
                        .create();
                mCalendarDialog.setCalendarRange2();
                mCalendarDialog.show();
                break;
            case R.id.reOrder:
                // Fetches the project's orders on each tap and opens the picker only when the list
                // is non-empty.
                matterProjectOrderList();
                break;
            case R.id.rePerson:
                // The picked people come back through onActivityResult under
                // UserLetterActivity.PICK_USER_REQUEST.
                UserLetterActivity.start(this,
                        UserLetterActivity.TYPE_PICK_USER,
                        Integer.MAX_VALUE, projectId, null, null);
                break;
            case R.id.reType:
                // The dialog opens only after getFormTypeList has filled list.
                if (list != null && list.size() > 0) {
                    showDialog();
                }
                break;
            case R.id.tvTypeAdd:
                // A new type name is saved on the server. On success, matterTypeList reloads the
                // row while keeping the current selection; on failure the server message is shown.
                CostCategoryBean.showChangeDialog(this, true, null, typeName ->
                {
                    Log.e("Tag", "==showChangeDialog==" + typeName);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("matterTypeName", typeName);
                    MYHttp.saveMatterType(this, params, new CallBack<BaseBean2<Object>>() {
                        @Override
                        public void onResultOk(BaseBean2<Object> response) {
                            super.onResultOk(response);
                            matterTypeList();
                        }

                        @Override
                        public void onResultError(BaseBean2<Object> response) {
                            super.onResultError(response);
                            ToastUtil.shortToast(response.msg);
                        }
                    });
                });
                break;
            case R.id.tvTypeManager:
                PunchTypeManagerActivity.start(this, projectId);
                break;
        }
    }

    /**
     * Checks the form in order and stops at the first failure with a toast: description, person
     * (type 1 only), date, then rectification type while reType is visible. It then splits the
     * images and publishes, uploading local files first.
     */
    private void uploadImage() {
        //内容

        final String content = asaContent.getText().toString();
        // The text is not trimmed, so a description made only of spaces passes.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortToast("请输入事项描述");
            return;
        }
        rectificationObj = etWhere.getText().toString();
        if (matterTypeId == 1 && (rectificationUserId == null || rectificationUserId.size() == 0)) {
            ToastUtil.shortToast("请添加整改人");
            return;
        }

        if (TextUtils.isEmpty(rectificationEndTime)) {
            ToastUtil.shortToast("请添加日期");
            return;
        }

        // rectificationType stays 0 until an item is picked in showDialog, so 0 means no type
        // chosen.
        if (reType.getVisibility() == View.VISIBLE && rectificationType == 0) {
            ToastUtil.shortToast("请添加整改类型");
            return;
        }

        //照片
        final List<String> serverPaths = new ArrayList<>();
        List<YFile> files = new ArrayList<>();

        // The adapter's data is the image source; remove(Object) drops only the first null entry
        // in it.
        imgPaths = maddImgAdapter.getData();
        imgPaths.remove(null);
        for (String pa : imgPaths) {
            // Paths starting with http are treated as already on the server and sent as they are;
            // anything else is uploaded as a YFile.
            if (pa.startsWith("http")) {
                serverPaths.add(pa);
            } else {
                files.add(new YFile(pa));
            }
        }
        // Uploaded paths are appended after the remote ones, so one remote and two local images
        // are sent as the remote path followed by the two returned paths. If the upload reply has
        // no data, publish is not called and no message is shown.
        if (files.size() > 0) {
            MYHttp.uploadFile(this, files, "PROJECT", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> response) {
                    super.onResultOk(response);
                    if (response.data != null) {
                        for (UploadBean bean : response.data) {
                            serverPaths.add(bean.path);
                        }
                        publish(serverPaths);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> response) {
                    super.onResultError(response);
                    ToastUtil.shortToast(response.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }
            });
        } else {
            publish(serverPaths);
        }


    }

    /**
     * Fills the request map from the current form and saves it. rectificationObj,
     * rectificationType and the relation keys are added only when their rows are visible or an
     * order is chosen. relationAmount is the amount typed in etAmount, not the order's own amount.
     */
    public void publish(List<String> serverPaths) {
        params.put("projectId", projectId);
        params.put("rectificationDesc", asaContent.getText().toString());
        params.put("rectificationImages", serverPaths);
        params.put("rectificationUserId", rectificationUserId);
        params.put("rectificationEndTime", rectificationEndTime);
        if (reWhere.getVisibility() == View.VISIBLE) {
            params.put("rectificationObj", rectificationObj);
        }
        if (reType.getVisibility() == View.VISIBLE) {
            params.put("rectificationType", rectificationType);
        }
        params.put("matterType", matterTypeId);
        params.put("urgencyType", urgencyType);
        // The relation keys need an order that was either picked in the dialog or preset from the
        // launch order id.
        if (projectOrderBean != null) {
            params.put("relationId", relationId);
            params.put("relationName", projectOrderBean.getProjectOrderName());
            if (reAmount.getVisibility() == View.VISIBLE) {
                params.put("relationAmount", etAmount.getText().toString());
            }
        }
        // On failure msg is shown and the screen stays open. On success the flow screen is opened
        // and this activity finished.
        WatermarkHelper.saveForm(this, params, new PayHelper.BooleanCallBack() {
            @Override
            public void onResult(boolean paySuccess, String msg, boolean isCancel) {
                if (!paySuccess) {
                    ToastUtil.shortToast(msg);
                    return;
                }
                PunchFlowActivity.start(PunchListAddActivity.this, projectId);
                finish();

            }
        });
    }


    private void showDialog() {

        // Shows a bottom-aligned, full-width, undimmed list of rectification types. A tap stores
        // the item's id in rectificationType, shows its name and closes the dialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnDismissListener(dialog -> {
        });
        alertDialog.show();
        // The content view is set after show() because AlertDialog installs its own layout when
        // first shown, which would otherwise replace dialog_punch_list.
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setDimAmount(0f);
            window.setContentView(R.layout.dialog_punch_list);
            // This local params holds the window's layout attributes and hides the request map
            // field inside this method.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            RecyclerView rv = window.findViewById(R.id.rv);
            rv.setLayoutManager(new LinearLayoutManager(this));
            PunchListTypeAdapter mAdapter = new PunchListTypeAdapter();
            rv.setAdapter(mAdapter);
            mAdapter.replaceData(list);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    rectificationType = list.get(position).getId();
                    tvType.setText(list.get(position).getTypeName());
                    alertDialog.dismiss();
                }
            });

        }
    }

    private ProjectOrderBean projectOrderBean;

    private void showOrderDialog() {

        // Same bottom dialog as showDialog, but listing projectOrderBeans. A tap records the order
        // with its id and amount and shows its name in tvOrder.
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog_default_style).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnDismissListener(dialog -> {
        });
        alertDialog.show();
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setDimAmount(0f);
            window.setContentView(R.layout.dialog_punch_list);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            RecyclerView rv = window.findViewById(R.id.rv);
            rv.setLayoutManager(new LinearLayoutManager(this));
            PunchListOrderAdapter mAdapter = new PunchListOrderAdapter();
            rv.setAdapter(mAdapter);
            mAdapter.replaceData(projectOrderBeans);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    projectOrderBean = projectOrderBeans.get(position);
                    relationId = projectOrderBean.getProjectOrderId();
                    relationAmount = projectOrderBean.getProjectOrderAmount();
                    tvOrder.setText(projectOrderBean.getProjectOrderName());
                    alertDialog.dismiss();
                }
            });

        }
    }


    /**
     * Loads the matter types into the horizontal row. On the first load the first type is selected
     * and becomes matterTypeId. On a reload the new list replaces the row only if it still holds
     * the selected type: with types 1 (selected) and 2 and a new type 3, the reply 1, 2, 3 is
     * shown with 1 selected.
     */
    final void matterTypeList() {
        MYHttp.matterTypeList(this,
                new HashMap<>(), new CallBack<BaseBean2<List<MatterTypeBean>>>() {
                    @Override
                    public void onResultOk(BaseBean2<List<MatterTypeBean>> response) {
                        super.onResultOk(response);
                        List<MatterTypeBean> list = response.data;
                        if (list != null && list.size() > 0) {
                            if (mPunchTypeSelectAdapter.getData() != null && mPunchTypeSelectAdapter.getData().size() > 0) {
                                MatterTypeBean selected = null;
                                for (MatterTypeBean bean : mPunchTypeSelectAdapter.getData()) {
                                    if (bean.isSelect()) {
                                        selected = bean;
                                        break;
                                    }
                                }
                                // With data but no selected item, the reply is dropped and the row
                                // stays unchanged.
                                if (selected == null) {
                                    return;
                                }
                                matterTypeId = selected.getMatterTypeId();
                                // keep the current selection; the list is only replaced when it still contains it
                                for (MatterTypeBean bean : list) {
                                    if (bean.getMatterTypeId() == matterTypeId) {
                                        bean.setSelect(true);
                                        mPunchTypeSelectAdapter.replaceData(list);
                                        return;
                                    }
                                }
                            } else {
                                // The first type is selected here without running the click
                                // listener, so the rows and labels that listener toggles stay as
                                // they were.
                                mPunchTypeSelectAdapter.replaceData(list);
                                list.get(0).setSelect(true);
                                matterTypeId = list.get(0).getMatterTypeId();
                            }


                        }
                    }

                    // Errors go only to the base callback; the row keeps its current data.
                    @Override
                    public void onResultError(BaseBean2<List<MatterTypeBean>> response) {
                        super.onResultError(response);
                    }
                });
    }


    /**
     * Fetches orders for projectId and opens the order dialog; an empty or missing list shows
     * nothing.
     */
    private void matterProjectOrderList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        MYHttp.matterProjectOrderList(this,
                params, new CallBack<BaseBean2<List<ProjectOrderBean>>>() {
                    @Override
                    public void onResultOk(BaseBean2<List<ProjectOrderBean>> response) {
                        super.onResultOk(response);
                        projectOrderBeans = response.data;
                        if (projectOrderBeans != null && projectOrderBeans.size() > 0) {
                            showOrderDialog();
                        }
                    }

                    @Override
                    public void onResultError(BaseBean2<List<ProjectOrderBean>> response) {
                        super.onResultError(response);
                    }
                });
    }

    /**
     * Sends the same request as matterProjectOrderList but opens no dialog. The order whose id
     * equals id is chosen as if picked, and with no match nothing is set.
     */
    private void matterProjectOrderFilter(long id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        MYHttp.matterProjectOrderList(this,
                params, new CallBack<BaseBean2<List<ProjectOrderBean>>>() {
                    @Override
                    public void onResultOk(BaseBean2<List<ProjectOrderBean>> response) {
                        super.onResultOk(response);
                        projectOrderBeans = response.data;
                        if (projectOrderBeans != null && projectOrderBeans.size() > 0) {
                            for (ProjectOrderBean bean : projectOrderBeans) {
                                if (bean.getProjectOrderId() == id) {
                                    projectOrderBean = bean;
                                    relationId = bean.getProjectOrderId();
                                    relationAmount = bean.getProjectOrderAmount();
                                    tvOrder.setText(bean.getProjectOrderName());
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onResultError(BaseBean2<List<ProjectOrderBean>> response) {
                        super.onResultError(response);
                    }
                });
    }
}
