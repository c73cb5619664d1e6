/*
 * Shows a project's members grouped by class in an expandable list, filters that list as the user
 * types, and offers create-class and invite actions behind guide dialogs and permission checks.
 * Callers enter through the static start overloads, which write the project ID, name and
 * permission-bypass flag into the Intent that initIntent reads back. getData loads members through
 * BookHelper and fills both allList, the full result, and showList, the list the adapter displays.
 * The search path rebuilds only showList from allList. Events from the event bus reload the data,
 * close the screen or open dialogs.
 */
package com.ellerel.usinglabor.function.member.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.Level1ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.Level2MemberBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MatteUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.book.activity.BookActivity;
import com.ellerel.usinglabor.function.loan.activity.LoanActivity;
import com.ellerel.usinglabor.function.member.adapter.MemberAdapter;
import com.ellerel.usinglabor.function.qrcode.activity.QrcodeF2FInviteActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员管理
 */
public class WorkerManageActivity extends BaseActivity {

    @BindView(R.id.query_et)
    EditText queryEt;
    @BindView(R.id.query_ll)
    LinearLayout queryLl;
    @BindView(R.id.query_bg_ll)
    FrameLayout queryBgLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.create_class_ll)
    LinearLayout createClassLl;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.invite_ll)
    LinearLayout inviteLl;
    @BindView(R.id.invite_matte_ll)
    LinearLayout inviteMatteLl;
    @BindView(R.id.bottom_fl)
    LinearLayout bottomFl;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;
    private MemberAdapter adapter;
    private boolean ignorePermit;//不需要权限
    private long projectID;
    private String projectName;
    /**
     * Full result of the last successful load; the search path only reads it, and only getData
     * clears and refills it.
     */
    private List<MultiItemEntity> allList = new ArrayList<>();
    /**
     * Passed to the MemberAdapter constructor and only ever cleared and refilled in place, never
     * reassigned.
     */
    private List<MultiItemEntity> showList = new ArrayList<>();
    /**
     * Both ID lists go into sortMemberManager on each load; onJobIDList is later handed to
     * BookActivity when inviting through the book.
     */
    private List<Long> onJobIDList = new ArrayList<>();
    private List<Long> offJobIDList = new ArrayList<>();
    /**
     * Passed as an array into sortMemberManager, then role[0] goes to adapter.setRole; it starts
     * at 8 before the first load.
     */
    private int[] role = {8};//可管理的最高权限
    /**
     * Two-slot array passed to sortMemberManager on each load; nothing else in this class reads
     * it.
     */
    private int[] workerCount = new int[2];

    public static void start(Context context) {
        // Starts no activity itself; it only posts WORKER_MANAGE_EVENT on the event bus.
        EventBusUtils.post(new EventMessage<>(EventMessage.WORKER_MANAGE_EVENT));
    }

    public static void start(Context context, long projectID) {
        // Delegates with a null name and the permission check turned on.
        start(context, projectID, null, false);
    }

    public static void start(Context context, long projectID, String projectName) {
        start(context, projectID, projectName, false);
    }

    public static void start(Context context, long projectID, String projectName, boolean ignorePermit) {
        // Unless ignorePermit is true, a false PermitHelper.memberEnable() makes this return
        // without opening the screen and without any message from here.
        if (!ignorePermit && !PermitHelper.memberEnable()) {
            return;
        }
        Intent intent = new Intent(context, WorkerManageActivity.class);
        // These extra keys must match the ones read in initIntent.
        intent.putExtra("ignorePermit", ignorePermit);
        intent.putExtra("projectId", projectID);
        intent.putExtra("projectName", projectName);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        //防止不传projectrID的情况
        projectID = ProjectHelper.checkProjectNo(intent.getLongExtra("projectId", 0L), true);
        // A caller that omits this extra gets false, so the permission checks in onViewClicked
        // stay active.
        ignorePermit = intent.getBooleanExtra("ignorePermit", false);
        projectName = intent.getStringExtra("projectName");
    }

    @Override
    protected void init() {
        initHeader("成员管理", true, false);
        appendRightView(R.layout.menu_loan, view -> LoanActivity.startApply(this, projectID, 0L));
        // initView must run before getData, because the load callback calls methods on the adapter
        // that initView creates.
        initView();
        getData();
    }

    private void initView() {
        queryEt.setHint("搜索");
        queryEt.setOnEditorActionListener(this);
        queryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reruns the filter on the whole text after every change, so clearing the box
                // restores the full list.
                onEditConirm(queryEt.getText().toString());
            }
        });

        queryLl.setBackgroundResource(R.drawable.shape_white_bg_5);
        queryBgLl.setBackgroundColor(ConstantsColor.app_primary_color);

        adapter = new MemberAdapter(this, showList, projectID, projectName);

        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);

    }

    private void getData() {
        BookHelper.getMemberClass(this, projectID, (success, reason, memberBean) -> {
            if (success) {
                // sortMemberManager receives the response together with the ID lists and both
                // arrays; only its returned list is used directly here.
                List<MultiItemEntity> data = BookHelper.sortMemberManager(false, memberBean, onJobIDList, offJobIDList, role, workerCount);
                // Both lists are reset from the same data, so text already in the search box is
                // not reapplied after a reload; the full list shows until the next text change.
                allList.clear();
                showList.clear();
                allList.addAll(data);
                showList.addAll(data);
                // Read after sortMemberManager returns, so the adapter gets whatever role[0] holds
                // after this load.
                adapter.setRole(role[0]);
                adapter.notifyDataSetChanged();
                //默认展开第一个
                adapter.expand(0, false, true);
            } else {
                // On failure both lists and the adapter keep their previous content and only the
                // reason is shown.
                ToastUtil.shortToast(reason);
            }
        });

    }

    /**
     * 邀请引导未显示过时显示
     */
    private void checkShowMatte() {
        MatteUtils.queryMatte(this, MatteUtils.API_PROJECT_INVITE, MatteUtils.LABEL_PROJECT_INVITE, (success, reason, shown) -> {
            // A failed query shows nothing; the guide appears only when the query succeeds and
            // reports it has not been shown.
            if (success && !shown) {
                showMatte();
            }
        });
    }

    public void showMatte() {
        // The anchor's window position is taken once, before the guide appears, and its second
        // entry later sets the hint's top margin.
        int[] location = ViewUtils.getLocation2Window(inviteMatteLl);
        MatteUtils.showGuide(this, MatteUtils.LABEL_PROJECT_INVITE, false, (close, controller) -> {
            if (!close) {
                // When the guide ends with close false, the invite sheet opens as if the invite
                // row had been tapped.
                showInvite(true);
            }
        }, null, (index, view, controller) -> {
            TextView hintTv = (TextView) view.findViewById(R.id.hint_tv);
            ViewUtils.showView(hintTv, () -> {
                View dashV = view.findViewById(R.id.dash_v);
                // The top margin is the anchor's Y minus this space; for example, an anchor at
                // 1200 px, a hint-to-line gap of 150 and dp_5 of 15 give 1200 - 165 = 1035.
                int space = ViewUtils.get2ViewYSpace(hintTv, dashV) + ConstantsColor.dp_5;
                ViewUtils.setViewMargins(hintTv, 0, location[1] - space, ConstantsColor.dp_27, 0);
            });
            return false;
        }, new MatteUtils.MatteBean[]{MatteUtils.getMatte(R.layout.matte_worker_manage).setHighLight(inviteMatteLl)
                .setLayoutRes(R.id.dash_v).setHighLightShape(1, ConstantsColor.dp_5, 0)});
    }

    @OnClick({R.id.create_class_ll, R.id.invite_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_class_ll:
                // Both rows show a guide dialog first, then need ok plus either ignorePermit or
                // both the example and permit checks on the same "book-addgroup" key.
                MenuBean.getCreateClass().showGuideDialog(context, ignorePermit, ok -> {
                    if (ok && (ignorePermit || (PermitHelper.exampleEnable("book-addgroup") && PermitHelper.permitEnable("book-addgroup")))) {
                        CreateClassActivity.start(this, projectID);
                    }
                });
                break;
            case R.id.invite_ll:
                MenuBean.getInviteWorker().showGuideDialog(context, ignorePermit, ok -> {
                    if (ok && (ignorePermit || (PermitHelper.exampleEnable("book-addgroup") && PermitHelper.permitEnable("book-addgroup")))) {
                        // Invite also needs LoginHelper.checkAuth to pass before the sheet opens.
                        if (LoginHelper.checkAuth(context, true, "邀请之前")) {
                            showInvite(true);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 显示邀请人员
     */
    private void showInvite(boolean show) {
        DialogUtils.showBottomProjectInviteCheck(this, show, projectID, "项目", false,  type -> {
            // Type 0 opens the face-to-face QR invite; any other value opens BookActivity with
            // Integer.MAX_VALUE and the current onJobIDList.
            if (type == 0) {
                QrcodeF2FInviteActivity.start(this, projectID, 0L);
            } else {
                BookActivity.start(this, Integer.MAX_VALUE, projectID, 0L, onJobIDList, null);
            }
        });

    }

    @Override
    protected void onEditConirm(String text) {
        // For each top-level item a fresh Level1ProjectBean collects the matches, so the entries
        // in allList are not added to directly.
        showList.clear();
        if (!TextUtils.isEmpty(text)) {
            for (MultiItemEntity level0 : allList) {
                Level1ProjectBean searchP = new Level1ProjectBean();
                // Items that are not Level1ProjectBean never receive sub-items here, so they drop
                // out during a search.
                if (level0 instanceof Level1ProjectBean) {
                    Level1ProjectBean bean = ((Level1ProjectBean) level0);
                    searchP.projectName = bean.projectName;
                    List<Level2MemberBean> list = bean.getSubItems();
                    if (list != null) {
                        for (Level2MemberBean node : list) {
                            if (node instanceof ClassBean) {
                                ClassBean classBean = (ClassBean) node;
                                // A class is kept only when classBean.query returns true; within
                                // it only matching users are added, so a kept class can have no
                                // users, and users of a class that fails query are never checked.
                                if (classBean.query(text, true)) {
                                    ClassBean searchC = classBean.getBaseInfo(false);
                                    for (UserBean child : classBean.userList) {
                                        if (child.query(text, true)) {
                                            searchC.addSubItem(child);
                                        }
                                    }
                                    searchP.addSubItem(searchC);
                                }
                            } else if (node instanceof UserBean) {
                                // Users directly under a project are kept when they match on their
                                // own.
                                if (((UserBean) node).query(text, true)) {
                                    searchP.addSubItem(node);
                                }

                            }
                        }
                    }
                }
                // A project is listed only when at least one class or user inside it matched; its
                // name alone never keeps it.
                if (searchP.getSubItems() != null && searchP.getSubItems().size() > 0) {
                    showList.add(searchP);
                }
            }

        } else {
            showList.addAll(allList);
        }
        // Passes true while a search is active and false once the text is empty.
        adapter.refresh(!TextUtils.isEmpty(text));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_manage;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        // Base handling runs first; each change event listed below then reloads the member list.
        super.onReceiveEvent(message);
        switch (message.code) {
            case EventMessage.CREATE_CLASS_EVENT:
            case EventMessage.APPROVE_JOIN_EVENT:
            case EventMessage.CLASS_CHANGE_EVENT:
            case EventMessage.CLASS_DELETE_EVENT:
            case EventMessage.REFRESH_PRJ_MEMBER:
                getData();
                break;
            case EventMessage.CLOSE_PRJ_MEMBER:
                // Closes this screen.
                finish();
                break;
            case 52003:
                // Code 52003 calls showInvite with false.
                showInvite(false);
                break;
            case EventMessage.ROLE_CHANGE_EVENT:
                // Only a String payload opens the dialog, using that text as the message; the
                // callback reloads whatever its argument is, and other payloads are ignored.
                if (message.data instanceof String) {
                    DialogUtils.showTwoDialog(this, message.data.toString(), "", new String[]{"确定"}, false, ok -> {
                        getData();
                    });
                }
                break;
            default:
                break;
        }
    }
}
