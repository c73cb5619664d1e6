/*
 * Chat row for a request to exchange phone numbers, with reject and agree buttons. onSetUpView
 * reads "operateStatus" to choose between the action card with live buttons and the result text.
 * It then reads "action" to pick the result wording by isSender(), or takes the card title from
 * "content" for a pending request. A button tap calls request, which sends the choice through
 * MessageViewModel.agreePhone. On success it stores the new status and action on the message and
 * re-runs onSetUpView to show the result.
 */
package com.ellerel.usinglabor.easeim.section.chat.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.gdt.bean.ChatMessageBean;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.easeim.recruit.VMHelper;
import com.ellerel.usinglabor.easeim.section.chat.viewmodel.MessageViewModel;

import java.util.Map;

public class RecruitPhoneConfirmChatRow extends EaseChatRow {

    private TextView phoneTitleTv, phoneResultTv, phoneNoTv, phoneYesTv;
    private LinearLayout phoneCardLl;

    /**
     * Obtained in onSetUpView only while the request is unoperated and the context is a
     * ViewModelStoreOwner.
     */
    private MessageViewModel messageViewModel;

    public RecruitPhoneConfirmChatRow(Context context, boolean isSender) {
        super(context, isSender);
    }

    public RecruitPhoneConfirmChatRow(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.item_chat_phone_request, this);
    }

    @Override
    protected void onFindViewById() {

        phoneResultTv = findViewById(R.id.phone_result_tv);
        phoneCardLl = findViewById(R.id.phone_card_ll);
        phoneTitleTv = findViewById(R.id.phone_title_tv);
        phoneNoTv = findViewById(R.id.phone_no_tv);
        phoneYesTv = findViewById(R.id.phone_yes_tv);
    }

    @Override
    protected void onSetUpView() {
        try {
            Map<String, Object> extMsg = message.ext();
            //0.未操作 1.已操作
            int operateStatus = Integer.parseInt(extMsg.get("operateStatus").toString());
            if (operateStatus == ChatMessageBean.MsgExt.OPERATE_STATUS_UNOPTRATE) {
                // The reject and agree codes match the action codes read below.
                phoneNoTv.setOnClickListener(v -> request(ChatMessageBean.PhoneConfirm.REQUEST_REJECT));
                phoneYesTv.setOnClickListener(v -> request(ChatMessageBean.PhoneConfirm.REQUEST_AGREE));
                // The view model is fetched here, not in onFindViewById, so it is set only for
                // rows that showed the active card and its listeners.
                if (context instanceof ViewModelStoreOwner) {
                    messageViewModel = VMHelper.getVM(((ViewModelStoreOwner) context), MessageViewModel.class);
                }
                phoneResultTv.setVisibility(GONE);
                phoneCardLl.setVisibility(VISIBLE);
            } else {
                phoneResultTv.setVisibility(VISIBLE);
                phoneCardLl.setVisibility(GONE);
                // Clearing the listeners stops a second answer once the request has been handled.
                phoneNoTv.setOnClickListener(null);
                phoneYesTv.setOnClickListener(null);
            }
            //1.同意交换 2.拒绝交换 其他.请求交换手机号
            int action = Integer.parseInt(extMsg.get("action").toString());
            switch (action) {
                case ChatMessageBean.PhoneConfirm.REQUEST_AGREE:
                    // isSender() picks the wording: the requester reads the other side's answer,
                    // and the receiver reads their own.
                    phoneResultTv.setText(isSender() ? "对方已同意您交换手机号的请求" : "您已同意对方交换手机号的请求");
                    break;
                case ChatMessageBean.PhoneConfirm.REQUEST_REJECT:
                    phoneResultTv.setText(isSender() ? "您的交换手机号的请求已被拒绝" : "您已拒绝了对方交换手机号的请求");
                    break;
                default:
                    // Any other action is treated as a pending request, so only the card title is
                    // filled and the result text is left as it was.
                    phoneTitleTv.setText(String.valueOf(extMsg.get("content")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void request(int action) {
        if (context instanceof LifecycleOwner) {
            //1 同意 2 拒绝
            messageViewModel.agreePhone(context, action, message.getMsgId()).observe(((LifecycleOwner) context), isSuccess -> {
                if (isSuccess) {
                    // Both attributes are written before setup re-runs, so it reads the operated
                    // status and the chosen action. For example, an agree switches the row to the
                    // result text with the agreed wording.
                    message.setAttribute("operateStatus", ChatMessageBean.MsgExt.OPERATE_STATUS_OPTRATED);
                    message.setAttribute("action", action);
                    onSetUpView();
                } else {
                    ToastUtil.shortToast("操作失败，请稍后重试");
                }
            });
        }
    }
}
