/*
 * Lets the user choose construction workers for an order and hands them back to the calling
 * screen. start() packs IDs, other orders' workers and earlier time periods into intent extras,
 * with lists as JSON, and initIntent reads them back. Once the project's classes and members load,
 * they are narrowed to one class when classId is set, merged with earlier time periods,
 * pre-selected and kept in memberDB. Search text rebuilds the shown memberList from memberDB. The
 * header's confirm button gathers the selected workers into a PickMemberBean result that parse()
 * decodes for the caller.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.app.Activity;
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

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.ProjectMemberBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.book.adapter.PickWorkerOrderAdapter;
import com.ellerel.usinglabor.function.book.adapter.PickWorkerOrderAdapter.OrderWorker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PickWorkerOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code used by start(); parse() accepts a result only when it comes back under this
     * code.
     */
    public static final int WORKERS_REQUEST = 1207;
    public static final int ADD_PROGRESS = 1208;
    public static final int WORKERS_RESULT = 1208;
    public static final String WORKERS_RESULT_KEY = "WORKERS_RESULT_KEY";

    /**
     * These values arrive as intent extras and default to 0 or null when absent; a classId of 0
     * means no class filter is applied.
     */
    private long excludeOrderId;
    private long projectId;
    private long classId;
    private String workDay;
    private List<Long> pickClassIDs;
    private List<Long> pickWorkerIDs;
    private List<OrderWorker> otherOrderworkers;
    /**
     * Time periods already chosen for workers and classes; filterTimePeriod replaces any null part
     * with an empty list before merging them into the loaded data.
     */
    private PickMemberBean orderTimePeriod;
    private int curOrderTimePeriod;

    @BindView(R.id.query_et)
    EditText queryEt;
    @BindView(R.id.query_ll)
    LinearLayout queryLl;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.confirm_fl)
    FrameLayout confirmFl;

    private PickWorkerOrderAdapter adapter;
    //原始 数据集合
    private List<MultiItemEntity> memberDB;
    /**
     * The list the adapter shows: the same instance is handed to it in initView, so it is only
     * cleared and refilled, never reassigned.
     */
    private List<MultiItemEntity> memberList = new ArrayList<>();
    /**
     * @param activity      调用页面
     * @param excludeOrderId 排除的订单id
     * @param projectId     项目ID
     * @param workDay       工作日期
     * @param pickClassIDs  预选的班组id
     * @param pickWorkerIDs 预选的工人id
     */
    public static void start(Activity activity, long excludeOrderId, long projectId, long classId, String workDay,
                             List<Long> pickClassIDs, List<Long> pickWorkerIDs,
                             List<OrderWorker> otherOrderworkers,PickMemberBean orderTimePeriod,int curOrderTimePeriod) {
        // The lists and the period bean travel as JSON strings under the keys initIntent reads
        // back, and the request code lets parse() match the returned result.
        Intent intent = new Intent(activity, PickWorkerOrderActivity.class);
        intent.putExtra("excludeOrderId", excludeOrderId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("classId", classId);
        intent.putExtra("workDay", workDay);
        intent.putExtra("classIDs", GsonUtils.toJson(pickClassIDs));
        intent.putExtra("workerIDs", GsonUtils.toJson(pickWorkerIDs));
        intent.putExtra("otherOrderworkers", GsonUtils.toJson(otherOrderworkers));
        intent.putExtra("orderTimePeriod", GsonUtils.toJson(orderTimePeriod));
        intent.putExtra("curOrderTimePeriod", curOrderTimePeriod);
        activity.startActivityForResult(intent, WORKERS_REQUEST);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_order;
    }

    @Override
    protected void initIntent(Intent intent) {
        excludeOrderId = intent.getLongExtra("excludeOrderId", 0);
        projectId = intent.getLongExtra("projectId", 0);
        classId = intent.getLongExtra("classId", 0);
        workDay = intent.getStringExtra("workDay");
        pickClassIDs = GsonUtils.toList(intent.getStringExtra("classIDs"), Long.class);
        pickWorkerIDs = GsonUtils.toList(intent.getStringExtra("workerIDs"), Long.class);
        otherOrderworkers = GsonUtils.toList(intent.getStringExtra("otherOrderworkers"), OrderWorker.class);
        orderTimePeriod = GsonUtils.toBean(intent.getStringExtra("orderTimePeriod"),PickMemberBean.class);
        curOrderTimePeriod = intent.getIntExtra("curOrderTimePeriod",0);
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("选择施工人员", true,true);
        // The header's confirm button calls onClick, which takes the place of the bottom confirm
        // bar hidden on the next line.
        appendRightButton("确定",this);
        confirmFl.setVisibility(View.GONE);
        // initView must run before initDate, because inflatePage notifies the adapter that
        // initView creates.
        initView();
        initDate();
    }

    private void initView(){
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
                onEditConirm(queryEt.getText().toString());
            }
        });
        adapter = new PickWorkerOrderAdapter(memberList,projectId,workDay,excludeOrderId, otherOrderworkers,curOrderTimePeriod);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this,contentRv);
    }

    private void initDate() {
        // On success the three steps run in this order: the class filter can move workers into
        // memberList before time periods are merged and selections applied.
        BookHelper.getMemberClassOrder(this, projectId, workDay, (success, message, bean) -> {
            if (success) {
                filterThiningClass(bean);
                filterTimePeriod(bean);
                inflatePage(bean);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    /**
     * When classId is set and a class with that id has users, those users become the flat member
     * list and all classes are dropped, so only that class's workers are shown; with no match the
     * bean stays as loaded.
     */
    private void filterThiningClass(ProjectMemberBean bean) {
        if (classId > 0 && bean != null && bean.groupList != null) {
            for (ClassBean classBean : bean.groupList) {
                if (classBean.projectGroupId == classId && classBean.userList != null) {
                    bean.memberList = new ArrayList<>();
                    bean.memberList.addAll(classBean.userList);
                    // The break that follows is required, because continuing the for-each over
                    // groupList after clearing it would throw ConcurrentModificationException.
                    bean.groupList.clear();
                    break;
                }
            }
        }
    }

    /**
     * Merges earlier time periods into the loaded users with bitwise OR, so existing bits are
     * kept: a user at 1 who was picked earlier with 2 ends at 3.
     */
    private void filterTimePeriod(ProjectMemberBean bean){
        try {

            if(orderTimePeriod == null){
                orderTimePeriod = new PickMemberBean();
            }
            if(orderTimePeriod.pickWorker == null){
                orderTimePeriod.pickWorker = new ArrayList<>();
            }
            if(orderTimePeriod.pickClass == null){
                orderTimePeriod.pickClass = new ArrayList<>();
            }
            if(bean != null){
                if(bean.groupList != null){
                    for (ClassBean classBean : bean.groupList) {
                        if(classBean.userList != null){
                            for (UserBean user : classBean.userList) {
                                UserBean pickWorker = UserBean.existWorker(orderTimePeriod.pickWorker, user.id);
                                if(pickWorker != null){
                                    user.timePeriod |= pickWorker.timePeriod;
                                }
                            }

                            // A class picked earlier adds its timePeriodDIY bits to every one of
                            // its users, on top of their individual periods.
                            ClassBean pickclass = ClassBean.existClass(orderTimePeriod.pickClass, classBean.projectGroupId);
                            if(pickclass != null){
                                for (UserBean user : classBean.userList) {
                                    user.timePeriod |= pickclass.timePeriodDIY;
                                }
                            }
                        }
                    }
                }

                // Loose members get only their individual periods, and each is marked deselected
                // when loanPick() is false; grouped users are not marked here.
                if(bean.memberList != null){
                    for (UserBean user : bean.memberList) {
                        UserBean pickWorker = UserBean.existWorker(orderTimePeriod.pickWorker, user.id);
                        if(pickWorker != null){
                            user.timePeriod |= pickWorker.timePeriod;
                        }
                        user.setDeselect(!user.loanPick());
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void inflatePage(ProjectMemberBean bean) {
        // sortProjectMember yields a mixed list of ClassBean and UserBean items, told apart below
        // with instanceof.
        memberDB = BookHelper.sortProjectMember(bean);

        // Counts distinct user ids, so a worker listed both in a class and loosely is counted
        // once: class users 5 and 7 plus loose user 7 give 2 people.
        Set<Long> pickUsers = new HashSet<>();
        for (MultiItemEntity item : memberDB) {
            if (item instanceof ClassBean) {
                ClassBean classBean = (ClassBean) item;
                // A class in pickClassIDs is selected together with all its users; otherwise each
                // user is selected only if its id is in pickWorkerIDs.
                boolean isSelected = pickClassIDs != null && pickClassIDs.contains(classBean.projectGroupId);
                classBean.setSelected(isSelected);
                if (classBean.userList != null) {
                    for (UserBean user : classBean.userList) {
                        boolean userSelected = isSelected ||
                                (pickWorkerIDs != null && pickWorkerIDs.contains(user.id));
                        user.setSelected(userSelected);
                        pickUsers.add(user.id);
                    }
                }
            } else if (item instanceof UserBean) {
                UserBean user = (UserBean) item;
                boolean isSelected = (pickWorkerIDs != null && pickWorkerIDs.contains(user.id));
                user.setSelected(isSelected);
                pickUsers.add(user.id);
            }
        }
        totalTv.setText("全部人员（" + pickUsers.size() + "人）");
        // memberDB keeps the full data for searching, while memberList holds the references the
        // adapter currently shows.
        memberList.addAll(memberDB);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onEditConirm(String queryString) {
        super.onEditConirm(queryString);
        if (memberDB == null) {
            return;
        }
        // The visible list is rebuilt from memberDB on every call rather than narrowed from the
        // previous result.
        memberList.clear();
        if(!TextUtils.isEmpty(queryString)){
            adapter.setQuery(true);
            // memberDB is still null until the network call returns, so typing before then is
            // skipped above.
            for (MultiItemEntity item : memberDB) {
                if (item instanceof ClassBean) {
                    ClassBean classBean = (ClassBean) item;
                    if (classBean.query(queryString,true)) {
                        // A matching class is shown as a copy holding only its matching users, so
                        // the class objects in memberDB keep their full user lists.
                        ClassBean cloneClass = classBean.getBaseInfo(false);
                        for (UserBean user : classBean.userList) {
                            if(user.query(queryString,true)){
                                cloneClass.addSubItem(user);
                            }
                        }
                        memberList.add(cloneClass);
                    }
                } else if (item instanceof UserBean) {
                    if(((UserBean)item).query(queryString,true)){
                        memberList.add(item);
                    }
                }
            }
        }else {
            adapter.setQuery(false);
            memberList.addAll(memberDB);
        }
        adapter.refresh();
    }

    /**
     * Carries picked classes and workers into this screen as earlier time periods, and back out as
     * the result JSON.
     */
    public static class PickMemberBean{
        public List<ClassBean> pickClass;
        public List<UserBean> pickWorker;

        public UserBean findWorker(long workerID){
            return null;
        }
    }

    /**
     * The confirm button's handler gathers the selected workers from memberDB, returns them and
     * closes the screen; before the data loads it does nothing.
     */
    @Override
    public void onClick(View v) {
        ArrayList<ClassBean> arrayList = new ArrayList<>();
        List<UserBean> workers = new ArrayList<>();
        Set<Long> pickIDs = new HashSet<>();
        if (memberDB == null) {
            return;
        }
        for (MultiItemEntity item : memberDB) {
            if (item instanceof ClassBean) {
                ClassBean classBean = (ClassBean) item;
                if (classBean.userList != null) {
                    // When checkAllPick() is true every user of the class is taken; otherwise only
                    // selected users whose id is not yet in pickIDs, so a worker shown in several
                    // places is returned once.
                    if(classBean.checkAllPick()){
                        for (UserBean user : classBean.userList) {
                            pickIDs.add(user.id);
                            workers.add(user);
                        }
                    }else {
                        for (UserBean user : classBean.userList) {
                            if (user.getSelected()) {
                                if(pickIDs.contains(user.id)){
                                }else {
                                    pickIDs.add(user.id);
                                    workers.add(user);
                                }
                            }
                        }
                    }
                }
            } else if (item instanceof UserBean) {
                UserBean user = (UserBean) item;
                if (user.getSelected()) {
                    if(pickIDs.contains(user.id)){
                    } else {
                        pickIDs.add(user.id);
                        workers.add(user);
                    }
                }
            }
        }
        PickMemberBean data = new PickMemberBean();
        // pickClass stays an empty list, so chosen classes reach the caller only as their workers
        // in pickWorker.
        data.pickClass = arrayList;
        data.pickWorker = workers;

        Intent intent = new Intent();
        intent.putExtra(WORKERS_RESULT_KEY, GsonUtils.toJson(data, true, false));
        setResult(WORKERS_RESULT, intent);
        finish();
    }

    public static PickMemberBean parse(int requestCode, int resultCode, Intent data) {
        // Returns null unless the intent is present and both codes match; for example, a cancelled
        // screen's RESULT_CANCELED of 0 differs from 1208 and yields null.
        if (data != null && requestCode == WORKERS_REQUEST && resultCode == WORKERS_RESULT) {
            String json = data.getStringExtra(WORKERS_RESULT_KEY);
            return GsonUtils.toBean(json, PickMemberBean.class);
        }
        return null;
    }
}
