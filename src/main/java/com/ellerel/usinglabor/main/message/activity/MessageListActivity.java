/*
 * Shows one category of messages, chosen by the type extra, as a paged list that can be limited to
 * one project. init builds the adapter for the type, then either loads the project list first or
 * starts paging at once. PageHelper then calls startPageRequest with page numbers, which queries
 * MessageHelper with the current projectId and type and passes the rows back. The projectId field
 * is shared state: inflatePrjName sets it before each first-page load, so requests use the
 * selected project. Long-press deletes a row, the header's right text marks every row read,
 * EventBus events update read or join results in place, and each finish() call posts a refresh
 * event.
 */
package com.ellerel.usinglabor.main.message.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.MessageBean;
import com.ellerel.usinglabor.common.bean.newbean.MessageDesBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.decoration.DecorationDate;
import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.login.adapter.TextSimpleAdapter;
import com.ellerel.usinglabor.main.message.adapter.CloudsNewAdapter;
import com.ellerel.usinglabor.main.message.adapter.MsgCloudsAdapter;
import com.ellerel.usinglabor.main.message.adapter.MsgContractAdapter;
import com.ellerel.usinglabor.main.message.adapter.MsgFriendsAdapter;
import com.ellerel.usinglabor.main.message.adapter.MsgJoinPrjAdapter;
import com.ellerel.usinglabor.main.message.adapter.MsgLoanAdapter;
import com.ellerel.usinglabor.main.message.adapter.MsgNoticeAdapter;
import com.ellerel.usinglabor.main.message.adapter.MsgPayAdapter;
import com.ellerel.usinglabor.main.message.adapter.MsgPolicyAdapter;
import com.ellerel.usinglabor.main.message.adapter.MsgProjectAdapter;
import com.ellerel.usinglabor.main.message.adapter.MsgSystemAdapter;
import com.ellerel.usinglabor.main.message.adapter.MsgTaskAdapter;
import com.ellerel.usinglabor.main.message.adapter.PickPrjAdapter;
import com.ellerel.usinglabor.main.message.adapter.PunchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseActivity implements PageHelper.PageRequest, View.OnClickListener, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.tab_ll)
    LinearLayout tabLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;
    @BindView(R.id.page_ll)
    LinearLayout pageLl;
    @BindView(R.id.pick_project_ll)
    LinearLayout pickProjectLl;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;

    /**
     * Project whose messages are listed; 0 when the intent has no projectId, and replaced by
     * inflatePrjName whenever a project is loaded.
     */
    private long projectId;
    /**
     * Message category from the intent; it selects the title, adapter, background and picker
     * visibility, and is sent with every list and mark-all-read request.
     */
    private int type;
    /**
     * Null when type has no case in getAdapter; later uses either check it first or run only for
     * TYPE_WORK, which always has an adapter.
     */
    private MYBaseQuickAdapter adapter;
    private PageHelper pageHelper;
    /**
     * Projects loaded by initProject, used to label the current project and to fill the picker
     * popup; stays null until the first successful load.
     */
    private List<PrjBean> prjList;

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv_paging;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing extra gives 0, which initProject treats as non-negative and so loads directly
        // instead of opening the picker.
        projectId = intent.getLongExtra("projectId", 0L);
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void init() {
        initHeader(MessageBean.getSystemTitle(type), true, true);
        // Passing this makes onClick the handler for the right-hand header text, so onClick serves
        // only the mark-all-read action.
        setRightTv("一键已读", true, this);
        initView();
        // Picker-enabled types load the project list first so the name label can be filled; other
        // types page immediately with the intent's projectId.
        if (enablePickPrj()) {
            initProject(projectId);
        } else {
            initPageData(projectId);
        }
    }

    private void initView() {
        // For every type except announcement, work, pay and loan, the page background is forced to
        // opaque white.
        if (getAllBG()) {
            pageLl.setBackgroundColor(0xFFFFFFFF);
        }
        tabLl.setVisibility(View.GONE);
        pickProjectLl.setVisibility(enablePickPrj() ? View.VISIBLE : View.GONE);
        // For a type with no adapter the list gets no layout manager or adapter, but pageHelper
        // below is still built.
        adapter = getAdapter();
        if (adapter != null) {
            contentRv.setLayoutManager(new LinearLayoutManager(this));
            contentRv.setAdapter(adapter);
            adapter.initEmptyView(this, contentRv);
            if (haveDecoration()) {
                contentRv.addItemDecoration(new DecorationDate(new GroupSimpleCallback(adapter.getData()), 16));
            }
            // Long presses on rows go to onItemLongClick.
            adapter.setOnItemLongClickListener(this);
        }
        // PageHelper drives refresh and load-more on easylayout and calls back into
        // startPageRequest through setRequest(this).
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this);
    }

    private boolean getAllBG() {
        if (type != MessageBean.TYPE_ANNOUNCEMENT && type != MessageBean.TYPE_LOAN
                && type != MessageBean.TYPE_WORK && type != MessageBean.TYPE_PAY) {
            return true;
        }
        return false;
    }

    private boolean enablePickPrj() {
        // The announcement case has no return and falls through to the shared return true, like the
        // cases below it.
        switch (type) {
            case MessageBean.TYPE_ANNOUNCEMENT:
                //公告
            case MessageBean.TYPE_CONTRACT:
            case MessageBean.TYPE_TASK:
            case MessageBean.TYPE_PROJECT:
            case MessageBean.TYPE_WORK:
            case MessageBean.TYPE_PAY:
            case MessageBean.TYPE_POLICY:
            case MessageBean.TYPE_CLOUDS:
                return true;
        }
        return false;
    }

    /**
     * Maps each listed type to its row adapter; any other type yields null.
     */
    private MYBaseQuickAdapter getAdapter() {
        switch (type) {
            case MessageBean.TYPE_SYSTEM:
                return new MsgSystemAdapter(null);
            case MessageBean.TYPE_ANNOUNCEMENT:
                return new MsgNoticeAdapter(null);
            case MessageBean.TYPE_FRIEND:
                return new MsgFriendsAdapter(null);
            case MessageBean.TYPE_CONTRACT:
                return new MsgContractAdapter(null);
            case MessageBean.TYPE_PROJECT:
                return new MsgProjectAdapter(null);
            case MessageBean.TYPE_TASK:
                return new MsgTaskAdapter(null);
            case MessageBean.TYPE_WORK:
                // Only the join-project adapter is also given the activity.
                return new MsgJoinPrjAdapter(this, null);
            case MessageBean.TYPE_PAY:
                return new MsgPayAdapter(null);
            case MessageBean.TYPE_LOAN:
                return new MsgLoanAdapter(null);
            case MessageBean.TYPE_CLOUDS:
                return new MsgCloudsAdapter(null);
            case MessageBean.TYPE_POLICY:
                return new MsgPolicyAdapter(null);
            // The clouds-new and punch types build their adapters without an initial data argument.
            case MessageBean.TYPE_CLOUDS_NEW:
                return new CloudsNewAdapter();
            case MessageBean.TYPE_PUNCH:
                return new PunchAdapter();
            default:
                break;
        }
        return null;
    }

    private boolean haveDecoration() {
        return false;
    }


    /**
     * 项目内消息列表 获取项目列表
     */
    private void initProject(long projectId) {
        // On success a non-negative projectId loads that project at once, while a negative one
        // (the project bar passes -1) opens the picker instead.
        ProjectHelper.prjChange(this, type, (success, code, data) -> {
            if (success) {
                prjList = data;
                if (projectId >= 0L) {
                    initPageData(projectId);
                } else {
                    // A null or empty list opens no popup, so the current page stays as it was.
                    if (data != null && data.size() > 0) {
                        DialogUtils.pickListPopupWindow(this, pickProjectLl, new PickPrjAdapter(prjList), 0,
                                position -> {
                                    // The chosen row's project is loaded; for example, tapping the
                                    // second row loads prjList.get(1).id.
                                    initPageData(prjList.get(position).id);
                                    return false;
                                });
                    }
                }
            } else {
                ToastUtil.shortToast(code);
            }
        });
    }

    /**
     * 获取项目数据
     */
    private void initPageData(long projectId) {
        // Order matters: inflatePrjName stores projectId before the first page is requested,
        // because startPageRequest reads the field, not a parameter.
        inflatePrjName(projectId);
        pageHelper.startLoadFrist();
    }

    /**
     * 设置或刷新项目
     */
    private void inflatePrjName(long projectId) {
        // The field is updated even when prjList has no entry with this id.
        this.projectId = projectId;
        if (prjList != null) {
            // No match leaves the label unchanged; if two entries share the id, the later name
            // wins.
            for (PrjBean be : prjList) {
                if (projectId == be.id) {
                    projectNameTv.setText(be.name);
                }
            }
        }
    }

    /**
     * Tapping the project bar passes -1, so once the list arrives the picker is shown rather than
     * the current project being reloaded.
     */
    @OnClick(R.id.pick_project_ll)
    public void onViewClicked() {
        //切换项目
        initProject(-1L);
    }


    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions outside the loaded data are ignored.
        if (this.adapter != null && position < this.adapter.getData().size()) {
            List<String> list = new ArrayList<>();
            // Delete sits at index 0 and cancel at index 1; only index 0 acts.
            list.add("删除");
            list.add("取消");
            DialogUtils.showMiddlePopWindowList(this, contentRv, ConstantsColor.dp_400, new TextSimpleAdapter<>(list, ConstantsColor.dp_250, ConstantsColor.dp_48, true, false,
                    "删除"), position2 -> {
                if (position2 == 0) {
                    Object bean = this.adapter.getData().get(position);
                    // Only MessageDesBean rows carry a messageId, so other row types are not
                    // deleted.
                    if (bean instanceof MessageDesBean) {
                        MessageHelper.messageDelete(this, ((MessageDesBean) bean).messageId, (success, code, data) -> {
                            ToastUtil.shortToast(code);
                            // The row is removed locally only after the server reports success, at
                            // the position captured when the long press began.
                            if (success) {
                                this.adapter.getData().remove(position);
                                this.adapter.notifyItemRemoved(position);
                            }
                        });
                    }
                }
                return false;
            });
        }
        return false;
    }

    @Override
    public void startPageRequest(PageHelper helper, int requestID, int other, int pageIndex, int pageSize) {
        // Uses the projectId field set by inflatePrjName; each outcome is passed back with the
        // requestID and other values PageHelper supplied.
        MessageHelper.messageTypeList(this, projectId, type, pageIndex, pageSize, (success, code, data) -> {
            if (success) {
                // A null or empty rows list is reported as CODE_NONE rather than as a page with no
                // items.
                if (data.messageList != null && data.messageList.rows != null && data.messageList.rows.size() > 0) {
                    pageHelper.onResult(requestID, PageHelper.CODE_SUCCEED, data.messageList.rows, other, code);
                } else {
                    pageHelper.onResult(requestID, PageHelper.CODE_NONE, null, other, code);
                }
            } else {
                // A failed request is reported as CODE_FAIL with the server code, and no rows.
                pageHelper.onResult(requestID, PageHelper.CODE_FAIL, null, other, code);
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Any exception while handling an event, such as a failed cast, is printed and the event
        // is otherwise ignored.
        try {
            switch (event.code) {
                // finish() here also posts REFRESH_MESSAGE before the activity closes.
                case EventMessage.SIGN_CONTRACT_EVENT:
                    finish();
                    // 关闭后继续同步已读状态
                case 5002:
                    // Both this code and the contract-signed event mark the matching row read when
                    // data is a Long message id.
                    if (event.data instanceof Long) {
                        readMessage((Long) event.data);
                    }
                    break;
                // Reloads from the first page with the current projectId and type.
                case EventMessage.REFRESH_MESSAGE_LIST:
                    pageHelper.startLoadFrist();
                    break;
                case EventMessage.READ_MESSAGE_JOIN_EVENT:
                    // Only the work list is updated; data must be the message id and extendData
                    // whether the request was agreed.
                    if (event.data instanceof Long
                            && event.extendData instanceof Boolean
                            && type == MessageBean.TYPE_WORK) {
                        long messageId = (long) event.data;
                        boolean agree = (boolean) event.extendData;
                        List list = adapter.getData();
                        // Only the first row's type is checked; every row is then cast to
                        // MessageDesBean.
                        if (list != null && list.size() > 0 && list.get(0) instanceof MessageDesBean) {
                            for (int i = 0; i < list.size(); i++) {
                                MessageDesBean bean = (MessageDesBean) list.get(i);
                                // The loop does not stop at a match, so every row with this id is
                                // updated.
                                if (messageId == bean.messageId) {
                                    // Status 1 and the agreed or refused text are set locally, so
                                    // the row shows the answer without a reload.
                                    bean.status = 1;
                                    bean.contentDto.result = agree ? "已同意" : "已拒绝";
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readMessage(long messageId) {
        try {
            if (adapter != null) {
                // Stops at the first row whose id matches; if none matches, nothing changes.
                List<MessageDesBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).messageId == messageId) {
                        data.get(i).setRead();
                        adapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 一键已读
     */
    @Override
    public void onClick(View v) {
        // isSuccess is not read: the returned msg is toasted and every loaded row is marked read
        // and redrawn.
        MessageHelper.allRead(this, type, (isSuccess, code, msg) -> {
            try {
                ToastUtil.shortToast(msg);
                if (adapter != null) {
                    for (MessageDesBean bean : ((List<MessageDesBean>) adapter.getData())) {
                        bean.setRead();
                    }
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void finish() {
        // Every finish() call, including the one from the contract event, posts REFRESH_MESSAGE
        // with data 0 before closing.
        EventBusUtils.post(new EventMessage(EventMessage.REFRESH_MESSAGE, 0));
        super.finish();
    }

    public static void start(Context context, long projectId, int type) {
        // When this check fails, nothing opens and no message is shown.
        if (PermitHelper.exampleEnable("message-list")) {
            // Type 0 is refused; it is also the value initIntent reads when the extra is missing.
            if (type == 0) {
                ToastUtil.shortToast("消息类型异常");
                return;
            }
            Intent intent = new Intent(context, MessageListActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }
}
