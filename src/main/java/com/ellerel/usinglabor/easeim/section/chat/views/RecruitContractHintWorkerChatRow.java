/*
 * Chat row showing a contract hint and a button that reminds the other party to create the
 * contract. onFindViewById binds the views and, when the context is a ViewModelStoreOwner, obtains
 * MessageViewModel. onSetUpView shows the "content" text and enables the button only while
 * "operateStatus" equals the unoperated constant. A successful reminder writes the operated status
 * back onto the message and re-runs onSetUpView, which switches the button to its sent state.
 */
package com.ellerel.usinglabor.easeim.section.chat.views;

import android.content.Context;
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

public class RecruitContractHintWorkerChatRow extends EaseChatRow {

    private TextView hintTv, hintBtTv;

    /**
     * Stays null when the context is not a ViewModelStoreOwner.
     */
    private MessageViewModel messageViewModel;

    public RecruitContractHintWorkerChatRow(Context context, boolean isSender) {
        super(context, isSender);
    }

    public RecruitContractHintWorkerChatRow(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.item_chat_contract_hint_worker, this);
    }

    @Override
    protected void onFindViewById() {
        hintTv = findViewById(R.id.hint_tv);
        hintBtTv = findViewById(R.id.hint_bt_tv);
        if (context instanceof ViewModelStoreOwner) {
            messageViewModel = VMHelper.getVM(((ViewModelStoreOwner) context), MessageViewModel.class);
        }
    }

    @Override
    protected void onSetUpView() {
        try {
            Map<String, Object> extMsg = message.ext();
            hintTv.setText(String.valueOf(extMsg.get("content")));
            //0.未操作 1.已操作
            int operateStatus = Integer.parseInt(extMsg.get("operateStatus").toString());
            btEnable(operateStatus == ChatMessageBean.MsgExt.OPERATE_STATUS_UNOPTRATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void btEnable(boolean enable) {
        if (hintBtTv == null) {
            return;
        }
        // The button is marked selected only while the reminder is still unsent.
        hintBtTv.setSelected(enable);
        if (enable) {
            hintBtTv.setText("提醒对方创建");
            hintBtTv.setOnClickListener(v -> {
                if (context instanceof LifecycleOwner) {
                    // The click path relies on messageViewModel having been obtained in
                    // onFindViewById, and the observer is bound to the context's lifecycle.
                    messageViewModel.remindCreateContract(context, message.getMsgId()).observe(((LifecycleOwner) context), isSuccess -> {
                        if (isSuccess) {
                            // The attribute is set before re-running setup so that the status read
                            // back is the operated one, which takes the else branch below and
                            // shows the sent text.
                            message.setAttribute("operateStatus", ChatMessageBean.MsgExt.OPERATE_STATUS_OPTRATED);
                            onSetUpView();
                        } else {
                            ToastUtil.shortToast("操作失败，请稍后重试");
                        }
                    });
                }
            });
        } else {
            hintBtTv.setText("提醒已发送");
            // Clearing the listener stops repeat reminders once the status is operated.
            hintBtTv.setOnClickListener(null);
        }
    }
}
