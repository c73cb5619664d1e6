/*
 * Shows a project's cloud photo feed as a paged list of moments, filtered by folder chip, by a day
 * picked in a bottom calendar and by picked members, and lets the user upload photos and comment
 * on moments. On first show getData fires separate requests for the header counts, the filter
 * options, the folder chips and the marked days of the current month. The folder reply starts the
 * first page load. After that, each filter change restarts paging through pageHelper, which reads
 * the shared folderIdList, userListIds and selectDate fields in startPageRequest. Built with a
 * positive momentIdFromMsg, it instead loads that one moment into rvOne and hides llAll. Comments
 * go through showComment, which stores the target ids that the send button reads later.
 */
package com.ellerel.usinglabor.function.clouds.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.CloudFilterBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudFolderBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsCommentBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsDateBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.CloudsFileDetailNewBean;
import com.ellerel.usinglabor.common.bean.newbean.HomePageBean;
import com.ellerel.usinglabor.common.bean.newbean.PhotoBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.DateUtil;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.PickerUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.clouds.BottomCalendarDialog;
import com.ellerel.usinglabor.function.clouds.activity.CloudsPhotoAllActivity;
import com.ellerel.usinglabor.function.clouds.activity.CloudsPhotoClassifyActivity;
import com.ellerel.usinglabor.function.clouds.activity.CloudsSearchActivity;
import com.ellerel.usinglabor.function.clouds.adapter.CloudsFilesAdapter;
import com.ellerel.usinglabor.function.clouds.adapter.CloudsFilesAdapterNew;
import com.ellerel.usinglabor.function.clouds.adapter.CloudsSubTypeAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the click listener for the folder chips and the page source for pageHelper, so chip
 * picks and paging meet in the same shared filter fields.
 */
public class CloudStorageFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, PageHelper.PageRequest {
    /**
     * Values for the "type" argument; newInstance stores the chosen one and initArguments reads it
     * back into curType.
     */
    public final static int TYPE_SELF = 201;
    public final static int TYPE_PROJECT = 202;

    private CloudsSubTypeAdapter subTypeAdapter;
    private List<CloudFolderBean> subTypeList = new ArrayList<>();
    /**
     * Adapter of the main feed. It also holds projectId, its own copy of the date filter and a
     * reference to this fragment, so its rows can call showComment.
     */
    CloudsFilesAdapterNew adapterNew;
    private List<CloudsFileDetailBean> fileList = new ArrayList<>();
    private CloudsFilesAdapter fileAdapter;

    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.content_rv)
    RecyclerView contentRrv;
    @BindView(R.id.sub_type_rv)
    RecyclerView subTypeRv;

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvCurrentCount)
    TextView tvCurrentCount;
    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;
    @BindView(R.id.tvClassify)
    TextView tvClassify;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvMember)
    TextView tvMember;


    @BindView(R.id.flRoot)
    View flRoot;

    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.rvOne)
    RecyclerView rvOne;

    @BindView(R.id.asaContent)
    EditText asaContent;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.asaContents)
    RelativeLayout asaContents;

    private int curType;
    private BottomCalendarDialog bottomCalendarDialog;
    private String lastFileTime;
    /**
     * Folder id of the last picked chip, read again by addClouds to choose where an upload goes;
     * it stays 0 until a chip is picked.
     */
    private long folderId;
    private PageHelper pageHelper;
    public long projectId;
    /**
     * Positive when the fragment is opened for one moment. It switches initView and getData into
     * single-moment mode and is also sent with every page request.
     */
    private long momentIdFromMsg;
    /**
     * Target of the next sent comment, set by showComment and by the row child-click handler,
     * which passes a comment id of 0.
     */
    private long momentId;
    private long commentId;
    private CloudFilterBean filter;
    private String keyword;
    /**
     * Folder and member filters sent with every moment request. They are only cleared and
     * refilled, never reassigned; an empty list sends no filter of that kind.
     */
    private ArrayList<Long> folderIdList = new ArrayList<>();
    private ArrayList<Long> userListIds = new ArrayList<>();
    /**
     * Moment the comment box is open for. After a successful send, its comment list is replaced
     * with the one fetched again from the server.
     */
    CloudsFileDetailNewBean cloudsFileDetailNewBean;

    /**
     * The keys written here must match those read in initArguments. A momentIdFromMsg of 0 or less
     * gives the normal feed; a positive id gives the single-moment view.
     */
    public static CloudStorageFragment newInstance(int type, long pid, long momentIdFromMsg) {
        CloudStorageFragment fragment = new CloudStorageFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("projectId", pid);
        args.putLong("momentIdFromMsg", momentIdFromMsg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloud_storage;
    }

    @Override
    protected void initArguments(Bundle arg) {
        curType = arg.getInt("type");
        projectId = arg.getLong("projectId");
        momentIdFromMsg = arg.getLong("momentIdFromMsg");
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void init(View root, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // Single-moment mode swaps llAll for the one-item list that getData fills.
        if (momentIdFromMsg > 0) {
            llAll.setVisibility(View.GONE);
            rvOne.setVisibility(View.VISIBLE);
        }
        // Starts on the all-dates value, which is sent as the date filter until a calendar day is
        // picked; adapterNew.date is a separate copy and has to be updated alongside it each time.
        selectDate = "全部";
        // Chips start with no data; the folder reply in getData fills them.
        subTypeAdapter = new CloudsSubTypeAdapter(null);
        subTypeRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        subTypeRv.setAdapter(subTypeAdapter);
        subTypeAdapter.setOnItemClickListener(this);

        adapterNew = new CloudsFilesAdapterNew();
        adapterNew.projectId = projectId;
        adapterNew.date = selectDate;
        adapterNew.cloudStorageFragment = this;
        contentRrv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRrv.setAdapter(adapterNew);
        adapterNew.initEmptyView(mActivity, contentRrv);
        // pageHelper drives refresh and load-more on easylayout and fills adapterNew;
        // setRequest(this) makes startPageRequest its data source.
        pageHelper = PageHelper.init()
                .setView(easylayout, adapterNew)
                .setRequest(this);
        // A click on any child view in a feed row opens the comment box for that row's moment,
        // with comment id 0.
        adapterNew.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                cloudsFileDetailNewBean = adapterNew.getItem(position);
                momentId = adapterNew.getItem(position).getId();
                showComment(cloudsFileDetailNewBean, 0L);
            }
        });
        // Sends the typed text as a comment on momentId with commentId. On success the keyboard
        // and input bar are hidden and the moment is fetched again so that its comment list
        // matches the server. On failure the text field is made visible.
        tvSend.setOnClickListener(v -> {//评论
            String trim = asaContent.getText().toString();
            WatermarkHelper.cloudsComment(mActivity, momentId, commentId, trim, (success, message, bean) -> {
                if (success) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(asaContent.getWindowToken(), 0);
                    asaContents.setVisibility(View.GONE);
                    WatermarkHelper.cloudsCommentDetail(mActivity, momentId, new WatermarkHelper.CloudsMomentDetailCallback() {
                        @Override
                        public void onResult(boolean success, String message, CloudsFileDetailNewBean bean) {
                            if (bean != null) {
                                List<CloudsCommentBean> commentsList = bean.getCommentsList();
                                cloudsFileDetailNewBean.setCommentsList(commentsList);
                                // The stored bean may not be in adapterNew, for example when it
                                // came from rvOne's adapter. Then indexOf gives -1 and the loop
                                // searches by id. It stops at the first match because each pass
                                // checks index < 0. If the moment is found in the feed, only that
                                // row is redrawn; otherwise rvOne's adapter, if set, redraws
                                // everything.
                                int index = adapterNew.getData().indexOf(cloudsFileDetailNewBean);
                                for (int i = 0; index < 0 && i < adapterNew.getData().size(); i++) {
                                    if (adapterNew.getData().get(i).getId() == momentId) {
                                        adapterNew.getData().get(i).setCommentsList(commentsList);
                                        index = i;
                                    }
                                }
                                if (index >= 0) {
                                    adapterNew.notifyItemChanged(index);
                                } else if (rvOne.getAdapter() != null) {
                                    rvOne.getAdapter().notifyDataSetChanged();
                                }
                            }
                        }
                    });
                } else {
                    asaContent.setVisibility(View.VISIBLE);
                }
            });
        });
        // Runs on every layout pass of flRoot. Comparing the visible window frame with the root
        // view height gives the height taken by the keyboard.
        flRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                flRoot.getWindowVisibleDisplayFrame(r);
                int screenHeight = flRoot.getRootView().getHeight();
                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - (r.bottom - r.top);
                // More than 200 pixels missing counts as open. Example: root height 2000 with a
                // visible frame from 0 to 1200 gives 800, so open; a frame from 0 to 1920 gives
                // 80, so closed.
                if (keypadHeight > 200) {
                    // keyboard is opened
                    Log.e("heightDiff", softShowing + "===heightDiff===" + keypadHeight);
                    softShowing = true;
                } else {
                    // keyboard is closed
                    Log.e("heightDiff", softShowing + "===heightDiff===" + keypadHeight);
                    // Only a change from open to closed hides the comment bar. Closing the
                    // keyboard therefore dismisses the bar, while layout passes with the keyboard
                    // already closed leave it alone.
                    if (softShowing) {
                        asaContents.setVisibility(View.GONE);
                    }
                    softShowing = false;
                }
            }
        });

        tvDate.setText("全部");
        // Picking a day sets selectDate from that day, updates the adapter copy and the label, and
        // reloads from page one. A null first calendar means the choice was cleared, so the
        // all-dates value comes back.
        bottomCalendarDialog = new BottomCalendarDialog.Builder(getActivity())
                .setOnChooseListener(new BottomCalendarDialog.ChooseListener() {
                    @Override
                    public void onChoose(List<Calendar> selectCalendar, Calendar firstSelectCalendar) {
                        if (firstSelectCalendar != null) {
                            boolean todayCalendar = firstSelectCalendar.isCurrentDay();//今日
                            Date date = new Date(firstSelectCalendar.getTimeInMillis());
                            selectDate = DateUtil.dateToStrLongYMD(date);
                            adapterNew.date = selectDate;
                            if (todayCalendar) {//今日
                                tvDate.setText("今天 " + selectDate);
                            } else {//过往
                                tvDate.setText("过往 " + selectDate);
                            }
                            pageHelper.startLoadFrist();
                        } else {
                            selectDate = "全部";
                            adapterNew.date = selectDate;
                            tvDate.setText("全部");
                            pageHelper.startLoadFrist();
                        }
                    }

                    @Override
                    public void onMonthChange(int year, int month) {
                        String time = year + "-" + (month > 9 ? month : ("0" + month));
                        java.util.Calendar calendar = StringUtils.toCalendar(time, 2);
                        queryDate(StringUtils.getFirst(calendar), StringUtils.getLast(calendar));
                    }
                })
                .create();
        bottomCalendarDialog.setCalendarRange1();
    }

    private String selectDate;
    /**
     * Keyboard state seen on the previous layout pass, kept so that only a change from open to
     * closed acts.
     */
    boolean softShowing = false;

    /**
     * Public so that feed adapters can open the comment box. It records the moment and comment id
     * read by the send button, clears any old text and asks for the keyboard. The layout listener
     * hides the box again when the keyboard closes.
     */
    public void showComment(CloudsFileDetailNewBean item, long id) {
        cloudsFileDetailNewBean = item;
        momentId = item.getId();
        commentId = id;
        asaContents.setVisibility(View.VISIBLE);
        asaContent.setText("");
        asaContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(asaContent, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        getData();
    }

    /**
     * Returns the field itself, so a holder of the reference sees later folder replies clear and
     * refill it.
     */
    public List<CloudFolderBean> getTypeList() {
        return subTypeList;
    }

    private void getData() {
        // Single-moment mode asks for page 1 with a page size of 1, filtered by momentIdFromMsg.
        // It sets up a fresh adapter on rvOne only when a row comes back, then returns before the
        // header, filter, folder and date requests.
        if (momentIdFromMsg > 0) {
            WatermarkHelper.cloudsMoment(mActivity, projectId, keyword, folderIdList, userListIds, selectDate, momentIdFromMsg, 1, 1, (success, message, bean) -> {
                    if (success) {
                        if (bean != null) {
                            if (bean.rows != null && bean.rows.size() > 0) {
                                CloudsFilesAdapterNew adapter = new CloudsFilesAdapterNew();
                                adapter.projectId = projectId;
                                adapter.cloudStorageFragment = this;
                                rvOne.setLayoutManager(new LinearLayoutManager(mActivity));
                                rvOne.setAdapter(adapter);
                                adapter.initEmptyView(mActivity, rvOne);
                                adapter.replaceData(bean.rows);
                            }
                        }

                    }
                }
            );
            return;
        }
        //1.获取首页信息
        WatermarkHelper.cloudsHomePage(mActivity, projectId, DateUtil.dateToStrLongYMD(new Date()), new WatermarkHelper.CloudsHomePageCallback() {
            @Override
            public void onResult(boolean success, String message, HomePageBean bean) {
                if (bean != null) {
                    tvCurrentCount.setText("同步照片" + bean.getThatDayTotalCount() + "张");
                    tvTotalCount.setText("全部照片" + bean.getTotalCount() + "张");
                    tvClassify.setText(bean.getThatDayatermarkTypeCount() + "个");
                    tvPerson.setText(bean.getThatDayUserTotalCount() + "个");
                }
            }
        });
        //2.获取筛选信息
        WatermarkHelper.cloudsFilter(mActivity, projectId, (success, message, bean) -> {
                if (success) {
                    filter = bean.init();
                } else {
                    ToastUtil.shortToast(message);
                }
            }
        );
        //3.获取目录
        WatermarkHelper.cloudsDir(mActivity, projectId, (success, message, list) -> {
                if (success) {
                    subTypeList.clear();
                    subTypeList.addAll(list);
                    List<CloudFolderBean> newList = new ArrayList<>();
                    CloudFolderBean newInstance = CloudFolderBean.newInstanceAll();
                    newList.add(0, newInstance);
                    newList.addAll(subTypeList);
                    subTypeAdapter.setNewData(newList);
                    pageHelper.startLoadFrist();
                    // This runs after the chip list was built from a copy, so the personal folder
                    // still shows as a chip but is dropped from the list returned by getTypeList.
                    // Only the first match is removed.
                    for (int i = 0; i < subTypeList.size(); i++) {
                        if (subTypeList.get(i).fileFolderId == CloudFolderBean.ID_PERSONAL) {
                            subTypeList.remove(i);
                            break;
                        }
                    }
                } else {
                    ToastUtil.shortToast(message);
                }
            }
        );
        //4.获取日期
        {
            Date today = new Date();
            queryDate(StringUtils.getFirst(StringUtils.formatDate(today, 8)), StringUtils.getLast(StringUtils.formatDate(today, 8)));
        }
    }

    /**
     * Asks which days between fromDate and toDate have content and gives the dialog a map of those
     * days keyed by each Calendar's toString. A failed, null or empty reply leaves the dialog's
     * earlier map in place.
     */
    private void queryDate(String fromDate, String toDate) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("startDate", fromDate);
        params.put("endDate", toDate);
        WatermarkHelper.queryDate(getActivity(), params, new WatermarkHelper.CloudsDateCallBack() {
            @Override
            public void onResult(boolean success, String message, CloudsDateBean bean) {
                if (success && bean != null) {
                    List<CloudsDateBean.DateBean> dateList = bean.getDateList();
                    if (dateList != null && dateList.size() > 0) {
                        Map<String, Calendar> lMap = new HashMap<>();
                        Calendar calendar;
                        for (CloudsDateBean.DateBean item : dateList) {
                            Date date = StringUtils.string2Date(item.getDisplayDate(), "yyyy-MM-dd");
                            java.util.Calendar cal = java.util.Calendar.getInstance();
                            cal.setTime(date);
                            int year = cal.get(java.util.Calendar.YEAR);
                            // java.util.Calendar counts months from 0 while the calendar view
                            // counts from 1, so a month read as 0 is stored as 1.
                            int month = cal.get(java.util.Calendar.MONTH) + 1;
                            int day = cal.get(java.util.Calendar.DAY_OF_MONTH);
                            calendar = getSchemeCalendar(year, month, day);
                            lMap.put(calendar.toString(), calendar);
                        }
                        bottomCalendarDialog.setlMap(lMap);
                    }
                }
            }
        });
    }

    /**
     * Builds a calendar-view day with only year, month (from 1) and day set; these are the marked
     * days passed to the dialog.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * A null filter or a null user list gives null; a null filter also makes the two date getters
     * below return empty strings.
     */
    private List<Long> getFilter() {
        if (filter != null && filter.userList != null) {
            return filter.getPickUserIdList();
        }
        return null;
    }

    private String getStartDate() {
        return filter != null ? filter.date1DIY : "";
    }

    private String getEndDate() {
        return filter != null ? filter.date2DIY : "";
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        subTypeAdapter.pick(position);
        folderId = subTypeAdapter.getData().get(position).fileFolderId;
        folderIdList.clear();
        if (folderId != 0) {
            folderIdList.add(folderId);
        }
        pageHelper.startLoadFrist();
    }

    @Override
    public void startPageRequest(PageHelper pageHelper, int requestId, int loadType, int page, int pageSize) {
        if (page == 1) {//第一页 重置时间
            lastFileTime = "";
        }
        // The paging result codes are CODE_SUCCEED for rows, CODE_NONE for a successful but empty
        // page, and CODE_FAIL for a failed request.
        WatermarkHelper.cloudsMoment(mActivity, projectId, keyword, folderIdList, userListIds, selectDate, momentIdFromMsg, page, pageSize, (success, message, bean) -> {
                if (success) {
                    if (bean != null && bean.rows != null && bean.rows.size() > 0) {
                        pageHelper.onResult(requestId, PageHelper.CODE_SUCCEED, bean.rows, loadType, message);
                    } else {
                        pageHelper.onResult(requestId, PageHelper.CODE_NONE, null, loadType, message);
                    }
                } else {
                    pageHelper.onResult(requestId, PageHelper.CODE_FAIL, null, loadType, message);
                }
            }
        );
    }

    @OnClick({R.id.condition_iv, R.id.reMember, R.id.llAlbumClassify, R.id.llAlbumCount, R.id.tvUpload, R.id.llSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.condition_iv://筛选
                // The dialog receives the current filter and, once confirmed, reloads the feed
                // from page one.
                DialogUtils.showBottomCloudsFilter(mActivity, filter, ok -> pageHelper.startLoadFrist());
                break;
            case R.id.tvUpload:
                // Opens the picker for at most 9 images. Each picked path is uploaded on its own
                // and passed as both the source and the composite path, so 3 picks give 3 uploads,
                // 3 add requests and 3 reloads.
                PickerUtils.openImage(getActivity(), 9, false, new PickerUtils.PickFileCallback() {
                    @Override
                    public void onPickFile(boolean result, List<String> filePathList, List<String> compositeFileList) {
                        if (filePathList != null && filePathList.size() > 0) {
                            for (String filePath : filePathList) {
                                uploadPhoto(filePath, filePath);
                            }
                        }
                    }
                });
                break;
            case R.id.llAlbumCount:
                CloudsPhotoAllActivity.start(getActivity(), projectId);
                break;
            case R.id.llAlbumClassify:
                CloudsPhotoClassifyActivity.start(getActivity(), projectId);
                break;
            case R.id.llSearch:
                CloudsSearchActivity.start(getActivity(), projectId);
                break;
            case R.id.reMember:
                // Opens the member picker with Integer.MAX_VALUE as the count and the current
                // userList, plus a flag that is true when userList is empty; the result comes back
                // in onActivityResult.
                UserLetterActivity.start(getActivity(), UserLetterActivity.TYPE_PICK_USER, Integer.MAX_VALUE, projectId, userList, userList == null || userList.size() == 0);
                break;
        }
    }

    @OnClick(R.id.tvDate)
    public void onViewDateClicked() {
        // The dialog was built in initView, so this handler relies on init having run.
        bottomCalendarDialog.show();
    }

    /**
     * Uploads the file as the part srcFile and, when finalFilePath is non-null, also as
     * compositeFile. Only the path in the reply is passed on to addClouds. An error reply toasts
     * the server message, and a null reply toasts a fixed text.
     */
    private void uploadPhoto(String filePathOri, String finalFilePath) {
        List<YFile> fileList = new ArrayList<>();
        fileList.add(new YFile("srcFile", filePathOri));
        if (finalFilePath != null) {
            fileList.add(new YFile("compositeFile", finalFilePath));
        }
        MYHttp.uplaodWatermarkPhoto(getActivity(), fileList, null, new FileUploadCallBack<BaseBean2<UploadBean>>() {
            @Override
            public void onResultOk(BaseBean2<UploadBean> bean) {
                super.onResultOk(bean);
                if (bean.data != null) {
                    List<String> fileList = new ArrayList<>();
                    fileList.add(bean.data.path);
                    addClouds(fileList, finalFilePath);
                }
            }

            @Override
            public void onResultError(BaseBean2<UploadBean> bean) {
                super.onResultError(bean);
                ToastUtil.shortToast(bean.msg);
            }

            @Override
            public void onNull() {
                super.onNull();
                ToastUtil.shortToast("图片上传失败，请稍后重试");
            }
        });
    }

    private void addClouds(List<String> fileList, String finalFilePath) {
        // Builds the add request from the current folderId and projectId, with projectId also sent
        // as relationId, and the uploaded paths as the attachment list.
        final HashMap hashMap = HttpMap.getMap(map -> {
                // With no folder picked (id 0), uploads go to folder 8. The relation type is 1
                // only for the personal folder and 0 otherwise.
                map.put("folderId", folderId == 0 ? 8 : folderId);
                map.put("relationId", projectId);
                map.put("relationType", folderId == CloudFolderBean.ID_PERSONAL ? 1 : 0);//具体看接口
                map.put("projectId", projectId);
                map.put("attachmentList", fileList);
            }
        );
        WatermarkHelper.cloudsFileAdd(getActivity(), hashMap, (success, message, b) -> {
                // The server message is toasted for every outcome. On success a second toast
                // follows and the feed reloads from page one.
                ToastUtil.shortToast(message);
                if (success) {
                    ToastUtil.shortToast("同步成功");
                    pageHelper.startLoadFrist();
                }
            }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Member picks are handled only for PICK_USER_REQUEST. Any other code falls through
        // unchanged.
        if (requestCode == UserLetterActivity.PICK_USER_REQUEST) {
            // parsePcikUser may give null; both null and an empty list take the clearing branch
            // below.
            userList = UserLetterActivity.parsePcikUser(requestCode, resultCode, data);
            Log.e("onActivityResult", "===onActivityResult===" + userList);
            // A non-empty pick replaces the user id filter and the label shows the count; with
            // nothing picked the filter is cleared and the label shows "所有成员".
            if (userList != null && userList.size() > 0) {
                userListIds.clear();
                // Picked real names are joined with 、 between them, so names A then B give "A、B".
                String temp = "";
                for (UserBean userBean : userList) {
                    if (TextUtils.isEmpty(temp)) {
                        temp += userBean.realName;
                    } else {
                        temp += "、" + userBean.realName;
                    }
                    userListIds.add(userBean.id);
                }
                tvMember.setText("已选" + userList.size() + "人");
            } else {
                userListIds.clear();
                tvMember.setText("所有成员");
            }
            pageHelper.startLoadFrist();
        }
    }

    /**
     * Last member pick, passed back to the picker as its preselection. It starts empty and becomes
     * whatever the parse returned after each pick.
     */
    private List<UserBean> userList = new ArrayList<>();

    @Override
    public void onReceiveEvent(final EventMessage msg) {
        super.onReceiveEvent(msg);
        switch (msg.code) {
            case EventMessage.CLOUDS_IMG_DELETE:
                if (adapterNew.item == null) return;
                // The cast needs the event data to hold a Long photo id.
                long delPhotoId = (long) msg.data;
                // The labeled block lets the first matching photo end both loops. Each removal
                // inside the for-each is followed at once by break ok, so the iterator is never
                // advanced after the list changes.
                ok:
                {
                    for (CloudsFileDetailNewBean item : adapterNew.getData()) {
                        for (PhotoBean photoBean : item.getPhotoList()) {
                            if (delPhotoId == photoBean.getId()) {
                                item.getPhotoList().remove(photoBean);
                                adapterNew.notifyDataSetChanged();
                                break ok;
                            }
                        }
                    }
                }
                break;
            case EventMessage.CLOUDS_FILE_CHANGE_CHANGE:
            case EventMessage.CLOUDS_FILE_DELETE_CHANGE:
                getData();
                break;
        }
    }

}
