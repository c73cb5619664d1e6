package com.ellerel.usinglabor.easeim.section.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.gdt.IMHelperBase;
import com.hyphenate.easeui.gdt.bean.ChatMessageBean;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.easeim.DemoHelper;
import com.ellerel.usinglabor.easeim.common.livedatas.LiveDataBus;
import com.ellerel.usinglabor.easeim.recruit.ChatAPI;
import com.ellerel.usinglabor.easeim.recruit.IMHelper;
import com.ellerel.usinglabor.easeim.recruit.ProviderHelper;
import com.ellerel.usinglabor.easeim.recruit.VMHelper;
import com.ellerel.usinglabor.easeim.section.chat.viewholder.ChatConferenceInviteViewHolder;
import com.ellerel.usinglabor.easeim.section.chat.viewholder.ChatRecallViewHolder;
import com.ellerel.usinglabor.easeim.section.chat.viewholder.RecruitCardViewHolder;
import com.ellerel.usinglabor.easeim.section.chat.viewholder.RecruitContractHintLeaderViewHolder;
import com.ellerel.usinglabor.easeim.section.chat.viewholder.RecruitContractHintWorkerViewHolder;
import com.ellerel.usinglabor.easeim.section.chat.viewholder.RecruitPhoneConfirmViewHolder;
import com.ellerel.usinglabor.easeim.section.chat.viewholder.RecruitSystemViewHolder;
import com.ellerel.usinglabor.easeim.section.chat.viewmodel.MessageViewModel;
import com.ellerel.usinglabor.easeim.section.chat.views.ChatRowText;
import com.ellerel.usinglabor.easeim.section.chat.views.RecruitCardChatRow;
import com.ellerel.usinglabor.easeim.section.chat.views.RecruitContractHintLeaderChatRow;
import com.ellerel.usinglabor.easeim.section.chat.views.RecruitContractHintWorkerChatRow;
import com.ellerel.usinglabor.easeim.section.chat.views.RecruitPhoneConfirmChatRow;
import com.ellerel.usinglabor.easeim.section.chat.views.RecruitSystemChatRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 聊天页：消息列表（环信会话，并合入服务端的聊天记录）+ 输入框发送文本消息
 */
public class ChatActivity extends BaseActivity {

    public static final String CONVERSATION_ID_KEY = "CONVERSATION_ID_KEY";
    public static final String CHAT_TYPE_KEY = "CHAT_TYPE_KEY";
    public static final String WORK_ID_KEY = "WORK_ID_KEY";

    /**
     * 消息扩展：撤回提示、会议邀请
     */
    public static final String MSG_ATTR_RECALL = "message_recall";
    public static final String MSG_ATTR_CONF_ID = "conferenceId";

    /**
     * 首次加载的服务端聊天记录条数
     */
    private static final int HISTORY_PAGE_SIZE = 20;

    private RecyclerView messageRv;
    private EditText inputEt;
    private TextView sendTv;

    private String conversationId;
    private int chatType;
    private long workId;

    private final List<EMMessage> messageList = new ArrayList<>();
    private MessageAdapter adapter;
    private MessageViewModel messageViewModel;

    /**
     * 打开聊天
     *
     * @param conversationId 会话ID（单聊为对方环信ID）
     * @param chatType       聊天类型（EaseCommonUtils.CHATTYPE_*）
     */
    public static void start(Context context, String conversationId, int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(CONVERSATION_ID_KEY, conversationId);
        intent.putExtra(CHAT_TYPE_KEY, chatType);
        context.startActivity(intent);
    }

    /**
     * 从招工进入单聊，并向对方发送该招工的名片
     */
    public static void startRecruit(Context context, String conversationId, long workId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(CONVERSATION_ID_KEY, conversationId);
        intent.putExtra(CHAT_TYPE_KEY, EaseCommonUtils.CHATTYPE_SINGLE);
        intent.putExtra(WORK_ID_KEY, workId);
        context.startActivity(intent);
    }

    /**
     * 打开单聊
     */
    public static void startSingle(Context context, String conversationId) {
        start(context, conversationId, EaseCommonUtils.CHATTYPE_SINGLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_chat;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        conversationId = intent.getStringExtra(CONVERSATION_ID_KEY);
        chatType = intent.getIntExtra(CHAT_TYPE_KEY, EaseCommonUtils.CHATTYPE_SINGLE);
        workId = intent.getLongExtra(WORK_ID_KEY, 0);
    }

    @Override
    protected void init() {
        mTag = "Chat";
        EaseUser user = ProviderHelper.getUser2Provider(conversationId);
        initHeader(user != null ? user.getNickname() : conversationId, true, false);
        initView();
        initViewModel();

        refreshMessages();
        LiveDataBus.get().with("conversation_read").postValue(new EaseEvent("conversation_read", EaseEvent.TYPE.MESSAGE));
        loadServerHistory();

        // 从招工进入：发送招工名片
        if (workId > 0) {
            messageViewModel.sendRecruitCard(this, workId, IMHelper.imId2userId(conversationId));
        }
    }

    private void initView() {
        messageRv = findViewById(R.id.message_rv);
        inputEt = findViewById(R.id.input_et);
        sendTv = findViewById(R.id.send_tv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        messageRv.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        messageRv.setAdapter(adapter);

        sendTv.setOnClickListener(v -> sendTextMessage());
    }

    private void initViewModel() {
        messageViewModel = VMHelper.getVM(this, MessageViewModel.class);

        // 对方的名称作为标题，并更新用户缓存（通知、会话列表使用）
        messageViewModel.getUserInfoObservable().observe(this, bean -> {
            if (bean != null) {
                setHeader(bean.getName());
                DemoHelper.getInstance().updateUser(IMHelper.User2EaseUser(bean));
            }
        });
        long userId = IMHelper.imId2userId(conversationId);
        if (userId > 0) {
            messageViewModel.getUserInfo(this, userId);
        }

        // 收到新消息
        LiveDataBus.get().with("message_change", EaseEvent.class).observe(this, event -> refreshMessages());
    }

    /**
     * 加载服务端的聊天记录，导入会话后刷新
     */
    private void loadServerHistory() {
        long userId = IMHelper.imId2userId(conversationId);
        if (userId <= 0) {
            return;
        }
        ChatAPI.chatHistory(this, userId, 0, HISTORY_PAGE_SIZE, (success, msg, beans) -> {
            if (success && beans != null && !beans.isEmpty()) {
                List<EMMessage> messages = new ArrayList<>();
                for (ChatMessageBean bean : beans) {
                    messages.add(bean.transformIMMsg());
                }
                EMClient.getInstance().chatManager().importMessages(messages);
                refreshMessages();
            }
        });
    }

    /**
     * 从环信会话重新读取消息（页面打开即视为已读）
     */
    private void refreshMessages() {
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(conversationId, EaseCommonUtils.getConversationType(chatType), true);
        messageList.clear();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messageList.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
        if (!messageList.isEmpty()) {
            messageRv.scrollToPosition(messageList.size() - 1);
        }
    }

    /**
     * 发送文本消息
     */
    private void sendTextMessage() {
        String content = inputEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortToast("请输入消息内容");
            return;
        }
        EMMessage message = IMHelperBase.createSendMsgTxt(content, conversationId);
        IMHelperBase.sendMessage(message);
        inputEt.setText("");
        refreshMessages();
        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
    }

    /**
     * 消息列表：按消息类型（自定义消息按事件，文本消息按扩展字段）与收发方向选择消息行
     */
    private class MessageAdapter extends RecyclerView.Adapter<EaseChatRowViewHolder> {
        private static final int TYPE_TEXT = 0;
        private static final int TYPE_RECALL = 1;
        private static final int TYPE_CONFERENCE_INVITE = 2;
        private static final int TYPE_PHONE_CONFIRM = 3;
        private static final int TYPE_CONTRACT_HINT_WORKER = 4;
        private static final int TYPE_CONTRACT_HINT_LEADER = 5;
        private static final int TYPE_SYSTEM = 6;
        private static final int TYPE_RECRUIT_CARD = 7;

        @Override
        public int getItemViewType(int position) {
            EMMessage message = messageList.get(position);
            // 发送方为奇数，接收方为偶数
            return getMessageType(message) * 2 + (message.direct() == EMMessage.Direct.SEND ? 1 : 0);
        }

        private int getMessageType(EMMessage message) {
            if (message.getBody() instanceof EMCustomMessageBody) {
                int event;
                try {
                    event = Integer.parseInt(((EMCustomMessageBody) message.getBody()).event());
                } catch (NumberFormatException e) {
                    return TYPE_TEXT;
                }
                switch (event) {
                    case ChatMessageBean.PhoneConfirm.MSG_TYPE:
                        return TYPE_PHONE_CONFIRM;
                    case ChatMessageBean.ContractHintWork.MSG_TYPE:
                        return TYPE_CONTRACT_HINT_WORKER;
                    case ChatMessageBean.ContractHintLeader.MSG_TYPE:
                        return TYPE_CONTRACT_HINT_LEADER;
                    case ChatMessageBean.System.MSG_TYPE:
                        return TYPE_SYSTEM;
                    case ChatMessageBean.RecruitCard.MSG_TYPE:
                        return TYPE_RECRUIT_CARD;
                    default:
                        return TYPE_TEXT;
                }
            }
            Map<String, Object> ext = message.ext();
            if (Boolean.TRUE.equals(ext.get(MSG_ATTR_RECALL))) {
                return TYPE_RECALL;
            }
            if (ext.containsKey(MSG_ATTR_CONF_ID)) {
                return TYPE_CONFERENCE_INVITE;
            }
            return TYPE_TEXT;
        }

        @NonNull
        @Override
        public EaseChatRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            boolean isSender = viewType % 2 == 1;
            Context context = parent.getContext();
            EaseChatRowViewHolder holder;
            switch (viewType / 2) {
                case TYPE_RECALL:
                    holder = ChatRecallViewHolder.create(parent, isSender, null);
                    break;
                case TYPE_CONFERENCE_INVITE:
                    holder = ChatConferenceInviteViewHolder.create(parent, isSender, null);
                    break;
                case TYPE_PHONE_CONFIRM:
                    holder = new RecruitPhoneConfirmViewHolder(new RecruitPhoneConfirmChatRow(context, isSender), null);
                    break;
                case TYPE_CONTRACT_HINT_WORKER:
                    holder = new RecruitContractHintWorkerViewHolder(new RecruitContractHintWorkerChatRow(context, isSender), null);
                    break;
                case TYPE_CONTRACT_HINT_LEADER:
                    holder = new RecruitContractHintLeaderViewHolder(new RecruitContractHintLeaderChatRow(context, isSender), null);
                    break;
                case TYPE_SYSTEM:
                    holder = new RecruitSystemViewHolder(new RecruitSystemChatRow(context, isSender), null);
                    break;
                case TYPE_RECRUIT_CARD:
                    holder = new RecruitCardViewHolder(new RecruitCardChatRow(context, isSender), null);
                    break;
                default:
                    holder = new EaseChatRowViewHolder(new ChatRowText(context, isSender), null);
                    break;
            }
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull EaseChatRowViewHolder holder, int position) {
            holder.setData(messageList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return messageList.size();
        }
    }
}
