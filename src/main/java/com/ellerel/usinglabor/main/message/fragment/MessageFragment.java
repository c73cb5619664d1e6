package com.ellerel.usinglabor.main.message.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.Refresh;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.MessageHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.SystemHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.newbean.MessageBean;
import com.ellerel.usinglabor.common.bean.newbean.ReadMessageBean;
import com.ellerel.usinglabor.common.bean.newbean.SubscribeBean;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.MYLog;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.eventbus.OtherLoginEvent;
import com.ellerel.usinglabor.easeim.recruit.VMHelper;
import com.ellerel.usinglabor.easeim.recruit.activity.RecruitIMListActivity;
import com.ellerel.usinglabor.easeim.section.MainViewModel;
import com.ellerel.usinglabor.function.other.TencentUtils;
import com.ellerel.usinglabor.main.MainActivity;
import com.ellerel.usinglabor.main.message.activity.MessageListActivity;
import com.ellerel.usinglabor.main.message.adapter.MessageListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 消息中心
 */
public class MessageFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
        Refresh, EasyRefreshLayout.EasyEvent {

    public static final String CLEAN_LIST = "page_clean";
    public static final String REFRESH_LIST = "page_refresh";

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.focus_ll)
    LinearLayout focusLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    private MainActivity activity;
    private List<MessageBean> msgList = new ArrayList<>();
    private MessageListAdapter messageAdapter;
    private SubscribeBean focusSubscribeData;//公众号关注信息

    private MainViewModel viewModel;
    private int imUnRead;
    private static final int clearInterval = 5000;
    private static final int readInterval = 500;
    private long preTime;
    private Set<Long> sendList = Collections.synchronizedSet(new HashSet<Long>());//待发送的消息
    private Set<Long> sentDB = Collections.synchronizedSet(new HashSet<Long>());//已发送的消息
    private boolean clearFlag=false;

    private Handler mHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 11:
                    if(easylayout!=null)easylayout.loadMoreComplete();
                    break;
                case 12:
                    if(easylayout!=null)easylayout.refreshComplete();
                    break;
                case 111:
                    sendMsgRead(true);
                    break;
                case 222:
                    sentDB.clear();
                    clearFlag=false;
                    break;
            }
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void init(View root, Bundle savedInstanceState) {
        activity = (MainActivity) mActivity;
        initHeader("消息");

        initView();
        initIM();
        refreshMsgList();
    }

    private void initView() {
        messageAdapter = new MessageListAdapter(msgList);
        messageAdapter.setOnItemClickListener(this);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setAdapter(messageAdapter);
        messageAdapter.initEmptyView(mActivity, contentRv);

        easylayout.setLoadMoreModel(LoadModel.NONE);
        easylayout.addEasyEvent(this);
    }

    @Override
    protected void onShow() {
        super.onShow();
        setDarkStautsBar(false);
        initBjnews();
    }

    @Override
    public void onLoadMore() {
        mHandler.sendEmptyMessage(11);
    }

    @Override
    public void onRefreshing() {
        refreshMsgList();
    }

    @Override
    public void onRefreshUser() {
        refreshMsgList();
    }

    @Override
    public void onRefresh(String type) {
        switch (type) {
            case REFRESH_LIST:
                refreshMsgList();
                break;
            case CLEAN_LIST:
                cleanMsgList();
                break;
        }
    }

    private void cleanMsgList() {
        msgList.clear();
        messageAdapter.notifyDataSetChanged();
    }

    private void refreshMsgList() {
        if(!LoginHelper.checkLogin(mActivity)) return;
        MessageHelper.messageList(mActivity, (success, msg, info) -> {
            mHandler.sendEmptyMessage(12);
            if (success) {
                inflateView(info);

            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflateView(List<MessageBean> info) {
        if (info != null && info.size() > 0) {
            for (int i=0;i<info.size();i++) {
                MessageBean item = info.get(i);
                if (item.type == MessageBean.TYPE_RECRUIT
                        ||"找工作来【工地通】，海量工作任你找，靠谱老板随你挑！点击>>去找工作".equals(item.getTitle())
                ) {
                    info.remove(item);
                    i--;
                }
            }
        }
        msgList.clear();
        if (info != null) {
            msgList.addAll(info);
        }
        messageAdapter.notifyDataSetChanged();

        getIMUnread();
        inflateUnread();
    }

    private void inflateUnread() {
        int unReadCount = 0;
        for (MessageBean item : msgList) {
            if (item.type == MessageBean.TYPE_RECRUIT) {
                item.unreadCount = imUnRead;
            }
            unReadCount += item.unreadCount;
        }
        activity.setMessageUnread(unReadCount);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (msgList.get(position).type) {
            case MessageBean.TYPE_SYSTEM:
            case MessageBean.TYPE_ANNOUNCEMENT:
            case MessageBean.TYPE_FRIEND:
            case MessageBean.TYPE_CONTRACT:
            case MessageBean.TYPE_PROJECT:
            case MessageBean.TYPE_TASK:
            case MessageBean.TYPE_WORK:
            case MessageBean.TYPE_PAY:
            case MessageBean.TYPE_LOAN://系统消息
            case MessageBean.TYPE_POLICY://系统消息
            case MessageBean.TYPE_CLOUDS://系统消息
            case MessageBean.TYPE_PUNCH://系统消息
            case MessageBean.TYPE_CLOUDS_NEW://系统消息
                MessageListActivity.start(mActivity, 0L, msgList.get(position).type);
                break;
            case MessageBean.TYPE_RECRUIT:
                RecruitIMListActivity.start(mActivity);
                break;
        }
    }


    //初始化招工消息
    private void initIM() {
        initViewModel();
    }

    private void initViewModel() {
        viewModel = VMHelper.getVM(this, MainViewModel.class);
        viewModel.initListener(this).getIMUnReadLDInt().observe(this, unread -> {
            imUnRead = unread;
            Collections.sort(msgList);
            messageAdapter.notifyDataSetChanged();

            inflateUnread();
        });

    }

    private void getIMUnread() {
        if (null != viewModel) {
            viewModel.checkUnreadMsg();
        }
    }

    //根据是否已关注公众号显示关注入口
    private void initBjnews() {
        if (!LoginHelper.checkLogin(mActivity)) {
            return;
        }
        focusLl.setVisibility(LoginHelper.user.subscribeWxMpFlag ? View.GONE : View.VISIBLE);
    }
    @OnClick(R.id.focus_tv)
    public void onViewClicked() {
        if(!PermitHelper.exampleEnable("message-subscribe"))
            return;
        focus2();
    }
    //关注第二版
    private void focus2(){
        SystemHelper.addOfficialAccounts();
    }

    //开通公众号服务
    private void focus1() {
        SystemHelper.openSubscribe(mActivity, (success, msg, bean) -> {
            if (success) {
                focusSubscribeData = bean;
                if (bean.doBindLoginWxFlag) {
                    TencentUtils.loginWechat();
                } else {
                    focusSubscribe();
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }
    private void focusSubscribe() {
        if (null != focusSubscribeData) {
            List<Integer> imgs = new ArrayList<>();
            imgs.add(R.drawable.focus_bjnews1);
            imgs.add(R.drawable.focus_bjnews2);
            imgs.add(R.drawable.focus_bjnews3);
            imgs.add(R.drawable.focus_bjnews4);
            List<String> wrods = new ArrayList<>();
            wrods.add("点击确认接受");
            wrods.add("打开微信，点击服务通知");
            wrods.add("点击服务通知中的推送消息");
            wrods.add("点击关注，操作完成");
            DialogUtils.showOpenBjnews(mActivity, imgs, wrods, true, confirmed -> {
                if (confirmed) {
                    TencentUtils.openSubscribe(focusSubscribeData);
                }
            });
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        switch (event.code) {
            case 5002:
                if(event.data instanceof ReadMessageBean){
                    ReadMessageBean readMsg=(ReadMessageBean)event.data;
                    addReadList(readMsg.forceRead,readMsg.messageId);
                }
                break;
            case EventMessage.REFRESH_MESSAGE:
                if (event.data instanceof Integer) {
                    switch ((int) event.data) {
                        case 0:
                            onRefresh(REFRESH_LIST);
                            break;
                        case 1:
                            getIMUnread();
                            onRefresh(REFRESH_LIST);
                            break;
                    }
                }
                break;
            case EventMessage.OTHER_CODE_EVENT:
                if (event.data instanceof OtherLoginEvent && null!=focusSubscribeData) {
                    OtherLoginEvent bean = (OtherLoginEvent) event.data;
                    MYLog.d(mTag, "onReceiveEvent: 微信事件 关注前，开始绑定微信：" +
                            "三方（" + bean.otherMode + "）code（" + bean.code + "）" +
                            "verify（" + bean.verify + "）");
                    HashMap<String, Object> params = HttpMap.getMap();
                    params.put("code", bean.code);
                    params.put("authType", 1);
                    LoginHelper.login(mActivity, LoginHelper.MODE_BINDING, params, false, (success2, bindWechatOk, isClose, user, code, msg2) -> {
                        if (success2) {
                            EventBusUtils.post(new EventMessage<>(EventMessage.REFRESH_USER_INFO));
                            focusSubscribe();
                        } else {
                            ToastUtil.shortToast(msg2);
                        }
                    });
                }
                break;
            case 20005:
                if(event.data instanceof SubscribeBean){
                    SubscribeBean bean = (SubscribeBean) event.data;
                    SystemHelper.commitSubscribe(mActivity,bean,(success,msg1,param)->{
                        ToastUtil.shortToast(msg1);
                    });
                }
                break;
        }
    }

    private synchronized void addReadList(boolean force,long id){
        if(!sentDB.contains(id)) {//正在标记已读的消息，或者已经标已读的消息
            long time = System.currentTimeMillis();
            if (sendList.size() == 0) {
                preTime = time;
            }
            sendList.add(id);
            if (force || time - preTime > readInterval) {//当列表没有新增的时候，500ms后自动发送
                preTime = time;
                sendMsgRead(false);
            }
            mHandler.sendEmptyMessageDelayed(111, readInterval);
        }
        if(!clearFlag){
            clearFlag=true;
            mHandler.sendEmptyMessageDelayed(222, clearInterval);
        }
    }

    private synchronized void sendMsgRead(boolean timer){
        if (sendList.size() > 0) {
            ArrayList<Long> strLongs=new ArrayList<>(sendList);
            sendList.clear();
            sentDB.addAll(strLongs);
            MessageHelper.messageRead(mActivity, strLongs, null);
        }
    }
}
