/*
 * Chat row for a system hint whose "content" may embed fields that IMHelperBase.parseField
 * extracts. Each field becomes a blue clickable span mapped to the ext map's "phone" entry.
 * Tapping a span of type "phone" starts a call through CallUtils when the context is an Activity.
 * Content with no fields is shown as plain text.
 */
package com.ellerel.usinglabor.easeim.section.chat.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.gdt.IMHelperBase;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.CallUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecruitSystemChatRow extends EaseChatRow {

    private TextView hintTv;

    public RecruitSystemChatRow(Context context, boolean isSender) {
        super(context, isSender);
    }

    public RecruitSystemChatRow(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.item_chat_system_hint, this);
    }

    @Override
    protected void onFindViewById() {
        hintTv = findViewById(R.id.hint_tv);
    }

    @Override
    protected void onSetUpView() {
        try {
            Map<String, Object> extMsg = message.ext();
            String content = String.valueOf(extMsg.get("content"));
            // A missing phone key becomes the string "null" through String.valueOf, and that
            // string becomes the mapped value.
            String phone = String.valueOf(extMsg.get("phone"));
            List<String> fieldList = IMHelperBase.parseField(content);
            if (fieldList.isEmpty()) {
                hintTv.setText(content);
            } else {
                List<String> mappingList = new ArrayList<>();
                // One phone entry per field keeps mappingList the same length and order as
                // fieldList; for example, two fields give [phone, phone].
                for (String field : fieldList) {
                    mappingList.add(phone);
                }
                CharSequence spanStr = IMHelperBase.parseMsgEvent(content, fieldList, mappingList, ConstantsColor.bule_color_27, (text, type) -> {
                    // Only spans of type "phone" react; the call uses the text passed to the
                    // callback and needs an Activity context.
                    if (TextUtils.equals(type, "phone") && context instanceof Activity) {
                        CallUtils.call(((Activity) this.context), text);
                    }
                });
                hintTv.setText(spanStr);
                // Without this movement method the spans would not receive taps.
                hintTv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
