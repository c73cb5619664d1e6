/*
 * Shows the workers of one project whose attendance on a given day has a given status, with a
 * search box that filters them by name. start() packs the project ID, day and status code into the
 * Intent, and initIntent reads them back. init sets the title from the status, wires the views and
 * then requests the list through SigninHelper. Fetched rows are cached in allList, and each search
 * edit rebuilds showList from that cache; showList is the list the adapter displays. Tapping a row
 * opens that worker's attendance details for the same project and day.
 */
package com.ellerel.usinglabor.function.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.attendance.adapter.AttendWorkerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 出勤工人类型显示列表
 */
public class AttendListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.query_et)
    EditText queryEt;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private long projectID;
    private String day;
    private int type;//出勤类型

    private List<UserBean> allList = new ArrayList<>();
    private List<UserBean> showList = new ArrayList<>();
    private AttendWorkerAdapter adapter;


    /**
     * The extra keys must match the ones read back in initIntent.
     */
    public static void start(Context context, long projectID, String day, int type) {
        Intent starter = new Intent(context, AttendListActivity.class);
        starter.putExtra("projectID", projectID);
        starter.putExtra("day", day);
        starter.putExtra("type", type);
        //启动
        context.startActivity(starter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_query_rv;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing project ID reads as 0. The toast only warns, and the screen still loads and
        // queries with 0.
        projectID = intent.getLongExtra("projectID",0);
        day = intent.getStringExtra("day");
        type = intent.getIntExtra("type",0);
        if (projectID == 0){
            ToastUtil.shortToast("项目编号为空");
        }
    }

    @Override
    protected void init() {
        // The title depends on type, so it is valid only once initIntent has set the field.
        initHeader(getShowTitle(),true,true);

        // initView runs before initData because inflatePage calls notifyDataSetChanged on the
        // adapter that initView creates.
        initView();
        initData();
    }

    /**
     *  根据出勤状态确定标题要显示的内容
     * @return 返回值及要显示的标题内容
     */
    private String getShowTitle(){
        String showTitle = "";
        // Codes 1 to 6 map to normal clock-in, late, early leave, missed punch, absent and on
        // leave, so type 3 gives the early-leave title. Any other code leaves the title empty.
        switch (type){
            case 1://正常打卡
                showTitle = "正常打卡";
                break;
                case 2://迟到
                    showTitle = "迟到";
                    break;
                    case 3://早退
                        showTitle = "早退";
                        break;
                        case 4://漏打卡
                            showTitle = "漏打卡";
                            break;
                            case 5://旷工
                                showTitle = "旷工";
                                break;
                                case 6://请假
                                    showTitle = "请假";
                                    break;
            default:
                break;
        }
        return showTitle;
    }


    private void initView() {
        /*
         *   搜索框的实现
         */
        queryEt.setOnEditorActionListener((v, actionId, event) -> {
            // This accepts either the keyboard's Done action or a hardware Enter key-down.
            // Returning false leaves the event unconsumed, so the keyboard still applies its
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                inflatePage(null, queryEt.getText().toString());
            }
            return false;
        });
        queryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passing a null list keeps the cached rows and only re-filters them, so every
                // keystroke filters locally without a new request.
                inflatePage(null, queryEt.getText().toString());
            }
        });

        // The adapter holds showList itself, so inflatePage refills that same list in place rather
        // than replacing it.
        adapter = new AttendWorkerAdapter(showList);
        adapter.setOnItemClickListener(this);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);

        adapter.initEmptyView(this,contentRv);
    }

    private void initData(){
        SigninHelper.attendTypeList(this, projectID, day, type, (isOk, msg, list) -> {
            if (isOk) {
                inflatePage(list, null);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     *  刷新页面的UI
     * @param list 来自网络的数据集合
     * @param keyWord 关键字
     */
    private void inflatePage (List<UserBean> list,String keyWord) {

        // A non-null list replaces the cache, and a null list reuses it.
        if (list != null){
            allList.clear();
            allList.addAll(list);
        }
        showList.clear();
        for (UserBean userBean : allList) {
            // A null or empty keyword keeps every row; otherwise the match is a case-sensitive
            // substring test. For example, with names "Li Ming" and "Wang Li", the keyword "Li"
            // keeps both rows and "Ming" keeps one.
            if (!TextUtils.isEmpty(keyWord) && !userBean.getName().contains(keyWord)) continue;
            showList.add(userBean);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes showList, which is the filtered list the adapter shows, not
        // allList.
        WorkerAttendDetailsActivity.start(this,projectID,showList.get(position).id,showList.get(position).getName(),day);
    }
}
