/*
 * Lets a user choose which workers' attendance on one past day of a project should be corrected,
 * then hands the choice to AttendModifyActivity. start gates on two permission checks and a
 * non-zero project id, normalises the day and passes both as extras that initIntent reads back.
 * init builds the list and then loads the day's workers through SigninHelper.attendDay into
 * userList, which the adapter was given at construction. Row taps and the select-all row change
 * each UserBean's selected flag, and refreshBottom recounts them. A picked calendar date reloads
 * the list, and an ATTEND_MODIFY_EVENT closes the screen.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.attendance.adapter.AttendModifyPickAdapter;
import com.ellerel.usinglabor.function.calendar.activity.CalendarActivity;
import com.ellerel.usinglabor.function.task.activity.TaskListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's item listener in initView, so row taps arrive in onItemClick.
 */
public class AttendModifyPickActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.date_title_tv)
    TextView dateTv;
    @BindView(R.id.date_iv)
    ImageView dateIv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.next_tv)
    TextView nextTv;

    @BindView(R.id.all_selector_iv)
    ImageView allSelectorIv;
    @BindView(R.id.order_count_tv)
    TextView orderCountTv;
    @BindView(R.id.describe_tv)
    TextView describeTv;
    @BindView(R.id.worker_count_tv)
    TextView workerCountTv;

    /**
     * Zero means missing: start refuses it, and initIntent falls back to it when the extra is
     * absent.
     */
    private long projectID;
    /**
     * Shown in dateTv and sent to attendDay, AttendModifyActivity and TaskListActivity; a date
     * chosen in the calendar replaces it.
     */
    private String day;

    private AttendModifyPickAdapter adapter;
    /**
     * Refilled in place by initData's callback rather than replaced, and each refill is followed
     * by a notify call on the adapter.
     */
    private List<UserBean> userList = new ArrayList<>();


    /**
     * If either permission check fails, it returns with no toast and starts nothing.
     */
    public static void start(Context context,long projectID,String day){
        if(!PermitHelper.exampleEnable("attendance-correctiontime"))return;
        if(!PermitHelper.permitEnable("attendance-correctiontime"))return;

        if(projectID==0L){
            ToastUtil.shortToast("项目编号为空");
            return;
        }
        // an empty day, today or a later day falls back to yesterday
        String today = StringUtils.getToday();
        String beforeDay = StringUtils.getBeforeDay();
        day = TextUtils.isEmpty(day)||StringUtils.compare(day,today)>=0?beforeDay:day;
        // The extra keys "projectID" and "day" must match the ones initIntent reads.
        Intent o=new Intent(context, AttendModifyPickActivity.class);
        o.putExtra("projectID",projectID);
        o.putExtra("day",day);
        context.startActivity(o);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendmodify_pick;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID",0);
        day = intent.getStringExtra("day");
    }

    @Override
    protected void init() {
        initHeader("考勤校正",true,true);
        // initView must run first, because initData's callback uses adapter and refreshBottom
        // writes to the bound bottom views.
        initView();
        initData();

    }
    private void initView(){
        adapter = new AttendModifyPickAdapter(userList);
        adapter.setOnItemClickListener(this);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this,contentRv);

        // The description and worker-count views are hidden on this screen; only the selected
        // count is updated.
        describeTv.setVisibility(View.GONE);
        workerCountTv.setVisibility(View.GONE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty result leaves day unchanged and skips the reload, whatever the request was.
        String date = CalendarActivity.parseDate(requestCode,resultCode,data);
        if(!TextUtils.isEmpty(date)){
            this.day = date;
            initData();
        }
    }
    private void initData(){

        dateTv.setText(day);
        // On failure the previous list and selections stay on screen with a toast. On success a
        // null item or a null userList leaves the list empty.
        SigninHelper.attendDay(this, projectID, day, 0, (success, message, item) -> {
            if (success) {
                userList.clear();
                if (item!=null&&item.userList!=null){
                    userList.addAll(item.userList);
                }
                adapter.notifyDataSetChanged();
                refreshBottom();
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores positions past the end of userList, so a tap on a row that isn't a data row
        // changes nothing.
        if(position<userList.size()){
            UserBean item = userList.get(position);
            // The checks run in order: a confirmed worker is refused first, then one whose
            // repairApplyFlag is false, and only the remaining workers toggle.
            if(item.confirmed()){
                ToastUtil.shortToast(item.getName()+"已确认考勤，不可进行修改");
            }else if(!item.repairApplyFlag){
                ToastUtil.shortToast("当前工人本月考勤修改次数已用完");
            }else {
                item.setSelected(!item.getSelected());
                this.adapter.notifyItemChanged(position);
                refreshBottom();
            }
        }
    }
    /**
     * Counts only users where pickEnable() is true. isAll stays true unless one of them is
     * unselected. Example: 3 pickable, 2 selected gives isAll false and count 2. An empty list or
     * one with no pickable users gives isAll true and count 0.
     */
    private void refreshBottom(){
        boolean isAll = true;
        int count = 0;
        List<UserBean> items= userList;
        for(UserBean item: items){
            if(item.pickEnable()){
                if(item.getSelected())count++;
                else isAll=false;
            }
        }
        allSelectorIv.setSelected(isAll);
        orderCountTv.setText(String.valueOf(count));
    }
    @OnClick({R.id.date_title_tv, R.id.date_iv, R.id.next_tv,R.id.look_order_tv,R.id.all_selector_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_title_tv:
            case R.id.date_iv:
                // Limits the calendar to the range from StringUtils.getBeforeDayX(7) to
                // StringUtils.getBeforeDay().
                CalendarActivity.startPick(this,StringUtils.getBeforeDayX(7),StringUtils.getBeforeDay());
                break;
            case R.id.next_tv:
                // Collects every user whose selected flag is set; an empty result shows a toast
                // instead of opening the next screen.
                List<UserBean> list = new ArrayList<>();
                List<UserBean> items= userList;
                for(UserBean item: items){
                    if(item.getSelected())list.add(item);
                }
                if(list.size()>0){
                    AttendModifyActivity.startAdjust(this,projectID,day,list);
                }else {
                    ToastUtil.shortToast("请先选择需要考勤校正的人员");
                }
                break;
            case R.id.look_order_tv:
                TaskListActivity.startProject(this,projectID,day);
                break;
            case R.id.all_selector_ll:
                // Reads the icon's current state and flips every pickable user to the opposite.
                // refreshBottom then recomputes the icon from the data, so the setSelected call
                // just before it can be overridden.
                boolean isAll = allSelectorIv.isSelected();
                for(UserBean item: userList){
                    if(item.pickEnable()){
                        item.setSelected(!isAll);
                    }
                }
                adapter.notifyDataSetChanged();
                allSelectorIv.setSelected(!isAll);
                refreshBottom();
                break;
        }
    }
    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        if(EventMessage.ATTEND_MODIFY_EVENT==event.code){
            finish();
        }
    }
}
