/*
 * Shows an alphabetically indexed list of users in one of several modes picked by showType, and
 * can let the user select people and hand them back to the caller. The static start overloads pack
 * their arguments into Intent extras, with lists sent as JSON, and initIntent unpacks them. init
 * then sets up the header, the search title and the confirm button, builds the adapter over
 * shwoUserList, and picks a loader per mode in initData. Each loader ends in inflaterUser, which
 * drops hidden users and roles, sorts the result and caches it as alreadyUserList, then copies the
 * query-matching subset into shwoUserList; a search calls inflaterUser with a null list to
 * refilter that cache. The confirm button either returns the selection with setResult, which
 * parsePcikUser decodes, or, in friend mode, opens a follow-up screen.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.OrgHelper;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.SideLetterBar;
import com.ellerel.usinglabor.common.ui.decoration.DecorationDate;
import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.book.adapter.UserLetterAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class UserLetterActivity extends BaseActivity implements View.OnClickListener, UserLetterAdapter.PickListener {


    /**
     * The TYPE_* values are passed as showType; each selects a loader in initData, a title and
     * button setup in showQueryTitle, and an action in onViewClicked.
     */
    public static final int TYPE_DIY = 3003; //自定义显示

    /**
     * 班组负责人列表
     */
    public static final int TYPE_CLASS_LEAD = 3059;
    /**
     * 管理员列表
     */
    public static final int TYPE_MANAGER_LIST = 3070;

    /**
     * 机构人员
     */
    public static final int TYPE_ORG_MEMBER = 3062;

    /**
     * 选人打卡
     */
    public static final int TYPE_ATTEND_CONFIRM = 3063;

    /**
     * 分配工人
     */
    public static final int TYPE_CLASS_ALLOT = 3061;
    /**
     * 邀请好友
     */
    public static final int TYPE_FRIEND = 3051;
    /**
     * In this mode the confirm button reads "打卡" and starts disabled until onPick reports at least
     * one selected user.
     */
    public static final int TYPE_HELP_SIGNIN = 3055;
    /**
     * 选人
     */
    public static final int TYPE_PICK_USER = 3054;
    /**
     * Loads through the same path as TYPE_PICK_USER, but passes true as the boolean argument of
     * BookHelper.getBookOnlyPrj.
     */
    public static final int TYPE_PICK_NOCLASSMEMBER = 3056;

    /**
     * parsePcikUser accepts a result only when both this request code and PICK_USER_RESULT match.
     */
    public static final int PICK_USER_REQUEST = 14631; //选择联系人的请求码

    public static final int PICK_USER_RESULT = 14632; //选择联系人返回的code

    /**
     * Extra key under which returnUser stores the selected users as a JSON array.
     */
    public static final String PICK_USER_RESULT_KEY = "PICK_USER_RESULT_KEY";



    /**
     * Defaults to 0 when the extra is absent; 0 matches no case, so nothing loads and the search
     * title stays empty.
     */
    private int showType;

    /**
     * 0 means view-only: no confirm button, and returnUser does not require a selection. Any
     * positive value shows the button, and exactly 1 turns on single-selection restoring in
     * inflaterUser.
     */
    private int pickCount;

    private long projectID;
    /**
     * -1 from the overloads that take no class, and 0 when the extra is missing, as with the
     * isAllSelect and TYPE_DIY overloads.
     */
    private long classID;

    /**
     * IDs of people already in the roster. In friend mode they are shown selected and flagged
     * deselect, and they are passed on to the follow-up screens.
     */
    private List<Long> alreadyUsers;
    private List<Long> hideUsers;
    private List<Integer> hideRole;



    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.slb)
    SideLetterBar slb;
    @BindView(R.id.letter_dialog)
    TextView letterDialog;

    @BindView(R.id.bg_ll)
    LinearLayout bgLl;

    @BindView(R.id.invite_tv)
    TextView inviteTv;

    /**
     * Unlike alreadyUsers, this holds the full filtered and sorted result of the last load;
     * searches refilter it without another request.
     */
    private List<UserBean> alreadyUserList = new ArrayList<>();
    /**
     * Only ever cleared and refilled in place, never reassigned; this same instance is what
     * initView hands to the adapter and the group decoration.
     */
    private List<UserBean> shwoUserList = new ArrayList<>();
    private UserLetterAdapter adapter;

    /**
     * Users passed in as already chosen; inviteFriend prunes and extends this list.
     */
    private List<UserBean> pickUsers; //已经选择的人
    /**
     * Replaced in initIntent by the IDs of pickUsers. The loaders use it to pre-select matching
     * rows, and it is the list handed to the adapter.
     */
    private List<Long> pickUserIDs = new ArrayList<>(); //已经选择的人id

    /**
     * Set only by the TYPE_DIY overload, which supplies the rows directly instead of loading them.
     */
    private List<UserBean> userList;



    /**
     * Shortest entry point: no class, and no picked, already-listed or hidden users.
     */
    public static void start(Activity activity, int showType, int pickCount, long projectID) {
        start(activity, showType, pickCount, projectID, null, null);
    }

    /**
     * @param showType     显示类型
     * @param pickCount    选择个数
     * @param projectID    项目ID
     * @param pickUsers    已经选择的人
     * @param hideUsers    隐藏显示的人
     */
    public static void start(Activity activity, int showType, int pickCount, long projectID, List<UserBean> pickUsers, List<Long> hideUsers) {
        // Passes classID -1 and no alreadyUsers or hidden roles.
        start(activity, showType, pickCount, projectID, -1, null, pickUsers, hideUsers);
    }

    /**
     * @param showType     显示类型
     * @param pickCount    选择个数
     * @param projectID    项目ID
     * @param alreadyUsers 已经在名单的人
     * @param pickUsers    已经选择的人
     * @param hideUsers    隐藏显示的人
     */
    public static void start(Activity activity, int showType, int pickCount, long projectID, long classID, List<Long> alreadyUsers, List<UserBean> pickUsers, List<Long> hideUsers) {
        start(activity, showType, pickCount, projectID, classID, alreadyUsers, pickUsers, hideUsers, null);
    }

    /**
     * @param showType     显示类型
     * @param pickCount    选择个数
     * @param projectID    项目ID
     * @param alreadyUsers 已经在名单的人
     * @param pickUsers    已经选择的人
     * @param hideUsers    隐藏显示的人
     * @param hideRole     隐藏显示的角色
     */
    public static void start(Activity activity, int showType, int pickCount, long projectID, List<Long> alreadyUsers, List<UserBean> pickUsers, List<Long> hideUsers, List<Integer> hideRole) {
        start(activity, showType, pickCount, projectID, -1, alreadyUsers, pickUsers, hideUsers, hideRole);
    }

    /**
     * Every overload except the two below funnels into this one. The caller gets the result in its
     * onActivityResult under PICK_USER_REQUEST.
     */
    public static void start(Activity activity, int showType, int pickCount, long projectID, long classID, List<Long> alreadyUsers, List<UserBean> pickUsers, List<Long> hideUsers, List<Integer> hideRole) {
        Intent intent = new Intent(activity, UserLetterActivity.class);
        intent.putExtra("showType", showType);
        intent.putExtra("pickCount", pickCount);
        intent.putExtra("projectID", projectID);
        intent.putExtra("classID", classID);
        intent.putExtra("alreadyUsers", GsonUtils.toJson(alreadyUsers));
        intent.putExtra("pickUsers", GsonUtils.toJson(pickUsers));
        intent.putExtra("hideUsers", GsonUtils.toJson(hideUsers));
        intent.putExtra("hideRole", GsonUtils.toJson(hideRole));
        activity.startActivityForResult(intent, PICK_USER_REQUEST);
    }

    /**
     * Set only by the overload below; in initAllWorker it marks every loaded worker selected
     * instead of only those in pickUserIDs.
     */
    private boolean isAllSelect;
    /**
     * 选人
     *
     * @param showType     显示类型
     * @param pickCount    选择个数
     * @param projectID    项目ID
     * @param pickUsers    已经选择的人
     * @param isAllSelect  是否全部选中
     */
    public static void start(Activity activity,int showType, int pickCount, long projectID, List<UserBean> pickUsers,boolean isAllSelect) {

        // Omits classID, alreadyUsers, hideUsers and hideRole, so initIntent reads classID 0 and
        // gets no data for those lists.
        Intent intent = new Intent(activity, UserLetterActivity.class);
        intent.putExtra("showType", showType);
        intent.putExtra("pickCount", pickCount);
        intent.putExtra("projectID", projectID);

        intent.putExtra("pickUsers", GsonUtils.toJson(pickUsers));

        intent.putExtra("isAllSelect",isAllSelect);
        activity.startActivityForResult(intent, PICK_USER_REQUEST);
    }

    /**
     * Custom list mode: projectID is not sent and reads as 0, and initData shows the supplied list
     * as is.
     */
    public static void start(Activity activity, List<UserBean> list, int pickCount) {
        Intent intent = new Intent(activity, UserLetterActivity.class);
        intent.putExtra("showType", TYPE_DIY);
        intent.putExtra("pickCount", pickCount);
        intent.putExtra("userList", GsonUtils.toJson(list));
        activity.startActivityForResult(intent, PICK_USER_REQUEST);
    }


    @Override
    protected void initIntent(Intent intent) {
        this.showType = intent.getIntExtra("showType", 0);
        this.pickCount = intent.getIntExtra("pickCount", 0);
        this.projectID = intent.getLongExtra("projectID", 0);
        this.classID = intent.getLongExtra("classID", 0);
        alreadyUsers = GsonUtils.toList(intent.getStringExtra("alreadyUsers"), Long.class);
        hideUsers = GsonUtils.toList(intent.getStringExtra("hideUsers"), Long.class);
        pickUsers = GsonUtils.toList(intent.getStringExtra("pickUsers"), UserBean.class);
        // The IDs are derived here so that the loaders and the adapter can match selections by id
        // rather than by object.
        pickUserIDs = UserBean.extractId(pickUsers);
        hideRole = GsonUtils.toList(intent.getStringExtra("hideRole"), Integer.class);
        userList = GsonUtils.toList(intent.getStringExtra("userList"), UserBean.class);
        isAllSelect = intent.getBooleanExtra("isAllSelect",false);
    }


    private boolean isPick() {
        return pickCount > 0;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (tabLl != null) {
            ViewUtils.setViewHeight(tabLl, ConstantsColor.dp_05);
            tabLl.setBackgroundColor(ConstantsColor.split_line2_e6);
        }
    }

    @Override
    protected void init() {
        initHeader("", true, pickCount > 0, true);
        // Friend mode without picking gets an add-friend menu, and its clicks land in onClick,
        // which opens the friend search.
        if (showType == TYPE_FRIEND && this.pickCount == 0) {
            appendRightView(R.layout.menu_add_friend, this);
        } else if (pickCount > 0) {
            setStatusBarColor(ConstantsColor.content_color);
        }
        // Runs before initView and initData; besides returning the title, it sets the confirm
        // button's label and enabled state.
        setQueryTitle(showQueryTitle());
        initView();
        initData();
    }

    /**
     * Modes not listed here keep an empty title and leave the button untouched.
     */
    private String showQueryTitle() {
        String title = "";
        switch (showType) {
            case TYPE_FRIEND:
                title = "查找好友";
                inviteTv.setText("确定");
                setEnabled(true);
                break;
            case TYPE_PICK_USER:
            case TYPE_HELP_SIGNIN:
            case TYPE_PICK_NOCLASSMEMBER:

                title = "搜索工人";
                setHeaderBG(Color.WHITE);
                if (showType != TYPE_HELP_SIGNIN) {
                    inviteTv.setText("确定");
                } else {
                    inviteTv.setText("打卡");
                }
                // For TYPE_HELP_SIGNIN this passes false, so the button stays disabled until
                // onPick enables it.
                setEnabled(showType != TYPE_HELP_SIGNIN);
                break;
            case TYPE_DIY:
            case TYPE_CLASS_LEAD:
            case TYPE_ATTEND_CONFIRM:
            case TYPE_CLASS_ALLOT:
            case TYPE_MANAGER_LIST:
            case TYPE_ORG_MEMBER:
                title = "搜索";
                setHeaderBG(Color.WHITE);
                inviteTv.setText("确定");
                setEnabled(true);
                break;

        }
        return title;
    }

    /**
     * Toggles only clickability and colour; the button stays visible while disabled.
     */
    private void setEnabled(boolean isEnable) {
        inviteTv.setClickable(isEnable);
        inviteTv.setBackgroundColor(isEnable ? ConstantsColor.yellow_color_4 : ConstantsColor.hometab_n);
    }

    @Override
    public void onPick(boolean isPick, int pickCount) {
        switch (showType) {
            case TYPE_HELP_SIGNIN:
                setEnabled(pickCount > 0);
                break;
        }
    }

    private void initView() {
        bgLl.setBackgroundColor(Color.WHITE);

        // Org-member mode hides phone numbers and shows org roles; every other mode shows phones
        // and no roles.
        adapter = new UserLetterAdapter(this, shwoUserList, pickCount, pickUserIDs, isShowPhone(), isShowOrgRole());
        adapter.setPickListener(this);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);

        // The decoration groups rows using the same shwoUserList instance, so it follows every
        // refill in inflaterUser.
        contentRv.addItemDecoration(new DecorationDate(new GroupSimpleCallback((List) shwoUserList), 16, ConstantsColor.split_line2_e6));
        slb.setVisibility(View.VISIBLE);
        slb.setTextView(letterDialog);

        // The button stays hidden in view-only mode (pickCount 0).
        if (isPick()) {
            inviteTv.setVisibility(View.VISIBLE);
        }

    }

    private boolean isShowPhone() {
        switch (showType) {
            case TYPE_ORG_MEMBER:
                return false;
        }
        return true;
    }

    private boolean isShowOrgRole() {
        switch (showType) {
            case TYPE_ORG_MEMBER:
                return true;
        }
        return false;
    }

    /**
     * Except for TYPE_DIY, each branch loads asynchronously and fills the list from the callback;
     * unknown modes load nothing.
     */
    private void initData() {
        switch (showType) {
            case TYPE_DIY: //自定义显示
                initUserList();
                break;
            case TYPE_ATTEND_CONFIRM: //选人打卡
                initAttendConfirmList();
                break;
            case TYPE_MANAGER_LIST: //管理员列表
                initManagerList();
                break;
            case TYPE_CLASS_ALLOT: //分配工人
                initClassWorkerList();
                break;
            case TYPE_CLASS_LEAD: //班组负责人列表
                initClassLeadList();
                break;
            case TYPE_FRIEND: //加好友
                initFriendData();
                break;
            case TYPE_ORG_MEMBER: //机构人员
                initOrgMemberList();
                break;
            case TYPE_HELP_SIGNIN:
            case TYPE_PICK_NOCLASSMEMBER:
            case TYPE_PICK_USER:
                initAllWorker();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.invite_tv)
    public void onViewClicked() {
        // TYPE_FRIEND is the only mode that does not return the selection; it opens a follow-up
        // screen instead.
        switch (showType) {
            case TYPE_DIY: //自定义显示
                returnUser();
                break;
            case TYPE_ATTEND_CONFIRM:
                returnUser();
                break;
            case TYPE_MANAGER_LIST:
                returnUser();
                break;
            case TYPE_CLASS_ALLOT:
                returnUser();
                break;
            case TYPE_CLASS_LEAD:
                returnUser();
                break;
            case TYPE_FRIEND:
                inviteFriend();
                break;
            case TYPE_HELP_SIGNIN:
            case TYPE_PICK_NOCLASSMEMBER:
            case TYPE_ORG_MEMBER:
            case TYPE_PICK_USER:
                returnUser();
                break;

        }
    }

    /**
     * Users already in the roster get both the deselect and the selected flags, while users whose
     * id is in pickUserIDs only get selected.
     */
    private void initFriendData() {
        BookHelper.getBookFriend(this, (isOk, errorMessage, bean) -> {
            if (isOk) {
                for (int i = 0; i < bean.size(); i++) {
                    if (alreadyUsers != null && alreadyUsers.size() > 0) {
                        if (alreadyUsers.contains(bean.get(i).id)) {
                            bean.get(i).setDeselect(true);
                            bean.get(i).setSelected(true);
                        }
                    }
                    if (pickUserIDs.size() > 0) {
                        if (pickUserIDs.contains(bean.get(i).id)) {
                            bean.get(i).setSelected(true);
                        }
                    }

                }
                // An empty query keeps the rows that BookHelper.queryFriend returns for "".
                inflaterUser(bean, "");
            } else {
                ToastUtil.shortToast(errorMessage);
            }
        });
    }


    /**
     * With no prior picks, at least one new selection is needed to open AddWorkerPreviewActivity;
     * otherwise the prior picks and the new selection are merged for PickWorkerActivity.
     */
    private void inviteFriend() {
        List<UserBean> list = BookHelper.fleterDeselect(BookHelper.fleterSelected(shwoUserList));
        if (pickUsers == null || pickUsers.size() <= 0) {
            if (list.size() <= 0) {
                ToastUtil.shortToast("请先选择");
                return;
            }
            AddWorkerPreviewActivity.start(this,projectID, classID, alreadyUsers, list);
        } else {
            //如果已经选了一批人，过滤不是预定筛选人员
            for (int i = 0; i < pickUsers.size(); i++) {
                // pickUserIDs is the list handed to the adapter, so this drops earlier picks whose
                // id is no longer in it.
                boolean isChecked = pickUserIDs.contains(pickUsers.get(i).id);
                if (!isChecked) {
                    pickUsers.remove(i);
                    // Steps back after a removal so the element that shifted into index i is not
                    // skipped; removing index 2 of [a,b,c,d] moves d to index 2, which is checked
                    // next.
                    i--;
                }
            }

            //过滤掉相同的
            for (UserBean userBean : list) {
                // Merges by id, so a user both pre-picked and newly selected is added only once.
                boolean isPut = false;
                for (UserBean temp : pickUsers) {
                    if (userBean.id == temp.id) {
                        isPut = true;
                        break;
                    }
                }
                if (!isPut) {
                    pickUsers.add(userBean);
                }
            }


            if (pickUsers.size() <= 0) {
                ToastUtil.shortToast("请先选择");
                return;
            }
            PickWorkerActivity.start(this,projectID, classID, alreadyUsers, pickUsers);
        }
        // Reached only after one of the follow-up screens was started; the toast branches return
        // before this.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the add-friend menu view registered in init uses this activity as its listener.
        QueryActivity.start(this, QueryActivity.TYPE_USER_FRIEND, 0L);
    }

    private void initAllWorker() {
        //全选时所有人都标记为已选，否则只选中已经选择的人
        BookHelper.getBookOnlyPrj(this, projectID, 0, 1,showType == TYPE_PICK_NOCLASSMEMBER, (isOk, errorMessage, bean) -> {
            if (isOk) {
                for (int i = 0; i < bean.size(); i++) {
                    if(isAllSelect) {
                        bean.get(i).setSelected(true);
                    }else {
                        if (pickUserIDs.size() > 0) {
                            if (pickUserIDs.contains(bean.get(i).id)) {
                                bean.get(i).setSelected(true);
                            }
                        }
                    }
                }
                inflaterUser(bean, "");
            } else {
                ToastUtil.shortToast(errorMessage);
            }
        });
    }


    private void returnUser() {
        // Reads the currently shown rows, so while a search is active only the selected rows that
        // match the query are returned; the local variable shadows the field.
        List<UserBean> pickUsers = BookHelper.fleterSelected(shwoUserList);
        // A selection is required only in picking modes; view-only mode may return an empty list.
        if (this.pickCount > 0) {
            if (pickUsers == null || pickUsers.size() == 0) {
                ToastUtil.shortToast("请选择人员");
                return;
            }
        }
        Intent intent = new Intent();
        intent.putExtra(PICK_USER_RESULT_KEY, GsonUtils.toJson(pickUsers));
        // Uses the custom PICK_USER_RESULT rather than RESULT_OK, which parsePcikUser checks for.
        setResult(PICK_USER_RESULT, intent);
        finish();
    }

    /**
     * Returns null when the codes do not match or data is null, so callers can pass every
     * onActivityResult through it.
     */
    public static List<UserBean> parsePcikUser(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_USER_REQUEST && resultCode == PICK_USER_RESULT && data != null) {
            return GsonUtils.toList(data.getStringExtra(PICK_USER_RESULT_KEY), UserBean.class);
        }
        return null;
    }

    /**
     * 班组负责人
     */
    private void initClassLeadList() {
        BookHelper.classLeadList(this, projectID, classID, (isOk, errorMessage, beanList) -> {
            if (isOk) {
                inflaterUser(beanList, null);
            } else {
                ToastUtil.shortToast(errorMessage);
            }
        });
    }

    /**
     * 分配组员列表
     */
    private void initClassWorkerList() {

        // The boolean argument is true here, and the callback then removes each non-worker and
        // each group manager before inflating.
        BookHelper.getBookOnlyPrj(this, projectID, 0, 1,true, (isOk, errorMessage, bean) -> {
            if (isOk) {
                for (int i = 0; i < bean.size(); i++) {
                    if (!bean.get(i).isWorker() || bean.get(i).groupManagerFlag) {
                        bean.remove(i);
                        i--;
                    }
                }
                inflaterUser(bean, null);
            } else {
                ToastUtil.shortToast(errorMessage);
            }
        });
    }

    /**
     * If no list was supplied, nothing is inflated and the adapter keeps its empty contents.
     */
    private void initUserList() {
        if (userList != null) {
            inflaterUser(userList, "");
        }
    }

    /**
     * 机构人员
     */
    private void initOrgMemberList() {
        OrgHelper.orgMemberList(this, projectID, (isOk, errorMessage, bean) -> {
            if (isOk) {
                inflaterUser(bean, null);
            } else {
                ToastUtil.shortToast(errorMessage);
            }
        });
    }

    private void initAttendConfirmList() {
        SigninHelper.attendConfirmUsers(this, projectID, (isOk, errorMessage, bean) -> {
            if (isOk) {
                inflaterUser(bean, null);
            } else {
                ToastUtil.shortToast(errorMessage);
            }
        });
    }

    /**
     * 管理员列表
     */
    private void initManagerList() {
        BookHelper.managerList(this, projectID, (isOk, errorMessage, beanList) -> {
            if (isOk) {
                inflaterUser(beanList, null);
            } else {
                ToastUtil.shortToast(errorMessage);
            }
        });
    }

    /**
     * A non-null list is filtered in place (the caller's list is mutated), sorted and cached; a
     * null list skips straight to refiltering the cache with the query.
     */
    private void inflaterUser(List<UserBean> userList, String query) {
        if (userList != null) {
            for (int i = 0; i < userList.size(); i++) {
                if (hideUsers != null && hideUsers.size() > 0) {
                    // Removes each user whose id is in hideUsers; i-- keeps the shifted element
                    // from being skipped.
                    boolean isHide = hideUsers.contains(userList.get(i).id);
                    if (isHide) {
                        userList.remove(i);
                        i--;
                        continue;
                    }
                }
                // No size check is needed here: an empty hideRole never contains a role, so
                // nothing is removed.
                if (hideRole != null) {
                    boolean isHide = hideRole.contains(userList.get(i).roleType);
                    if (isHide) {
                        userList.remove(i);
                        i--;
                        continue;
                    }
                }
            }
            // Uses UserBean's natural ordering, so UserBean must implement Comparable.
            Collections.sort(userList);
            this.alreadyUserList = userList;
        }
        shwoUserList.clear();
        // Loaders pass "" or null and searches pass the typed text; the result replaces the shown
        // rows in place.
        shwoUserList.addAll(BookHelper.queryFriend(alreadyUserList, query));

        // Restores a single pick across a refilter by id. If the picked id 42 is now at row 3, row
        // 3 is selected and setPickPosition(3) is called; if it is filtered out, every row is
        // unselected and no position is set.
        if (pickCount == 1) {
            int pickPosition = -1;
            for (int i = 0; i < shwoUserList.size(); i++) {
                boolean isChecked = shwoUserList.get(i).id == adapter.getPickUserId();
                shwoUserList.get(i).setSelected(isChecked);
                if (isChecked) {
                    pickPosition = i;
                }
            }
            if (pickPosition > -1) {
                adapter.setPickPosition(pickPosition);
            }
        }
        adapter.notifyDataSetChanged();
        // The side bar is rebuilt against the new rows so its letters match what is shown.
        slb.contactSideBar(shwoUserList, contentRv);
    }


    @Override
    protected void onEditConirm(String content) {
        super.onEditConirm(content);
        query(content);
    }

    private void query(String content) {
        // A null list tells inflaterUser to reuse alreadyUserList instead of replacing it.
        inflaterUser(null, content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_rv_letter;
    }

    @Override
    protected boolean isInstantQuery() {
        return true;
    }

}
