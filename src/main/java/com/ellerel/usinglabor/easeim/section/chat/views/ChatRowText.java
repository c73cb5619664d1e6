/*
 * Renders a text chat message in the row's content view and turns recognised business keywords
 * found in the text into colored clickable spans. onSetUpView reads the text body and hands it to
 * the static showTextMessage. That method gets the fields that IMHelperBase.parseField extracts
 * and asks getBusinessMapping for their display labels. Spans are built only when at least one
 * field is a known keyword; otherwise the text is shown with smileys. Tapping a createContract
 * span opens the contract picker for the message sender.
 */
package com.ellerel.usinglabor.easeim.section.chat.views;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.gdt.IMHelperBase;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.easeim.recruit.IMHelper;
import com.ellerel.usinglabor.function.recruit.activity.RecruitPickContractActivity;

import java.util.ArrayList;
import java.util.List;

public class ChatRowText extends EaseChatRowText {

    public ChatRowText(Context context, boolean isSender) {
        super(context, isSender);
    }

    public ChatRowText(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    @Override
    public void onSetUpView() {
        try {
            // The cast assumes a text body; any other body type throws ClassCastException, which
            // the catch below swallows, so the row is not updated.
            EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
            if (textMessageBody != null) {
                String txt = textMessageBody.getMessage();
                // Only createContract has an action here; signContract and viewContract spans are
                // still made clickable by showTextMessage, but tapping them does nothing in this
                // callback.
                showTextMessage(context, contentView, txt, (text, type) -> {
                    switch (type) {
                        case "createContract":
                            //创建合同
                            RecruitPickContractActivity.start(context, IMHelper.imId2userId(message.getFrom()));
                            break;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showTextMessage(Context context, TextView contentView, String content, IMHelperBase.TextClickCallback callback) {
        // Without a context or a target view there is nothing to render, so the call silently
        // returns.
        if (context == null || contentView == null) {
            return;
        }
        List<String> fieldList = IMHelperBase.parseField(content);
        List<String> mappingList = new ArrayList<>();
        boolean mapping = getBusinessMapping(fieldList, mappingList);
        // Plain smiley text is the fallback when no fields were found or none matched a keyword;
        // for example, fields ["foo"] map to ["foo"] with mapping false, so no span is built.
        if (fieldList.isEmpty() || !mapping) {
            contentView.setText(EaseSmileUtils.getSmiledText(context, content), TextView.BufferType.SPANNABLE);
            return;
        }
        //让关键字具有事件
        CharSequence spanStr = IMHelperBase.parseMsgEvent(content, fieldList, mappingList, ConstantsColor.yellow_color_4, callback);
        contentView.setText(spanStr);
        //监听点击事件
        if (callback != null) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 常量名称|对应名称
     *
     * @param fields 常量列表
     * @param names  名称列表
     * @return 是否转换完成
     */
    private static boolean getBusinessMapping(List<String> fields, List<String> names) {
        // Null lists report no mapping, which sends the caller to the plain-text path.
        if (fields == null || names == null) {
            return false;
        }
        boolean isMapping = false;
        // Appends one name per field in order and never clears names, so the caller must pass an
        // empty list. For example, ["createContract","x"] gives ["前往创建","x"] and true, and an
        // empty field list gives false.
        for (String field : fields) {
            switch (field) {
                case "createContract":
                    //创建合同
                    names.add("前往创建");
                    isMapping = true;
                    break;
                case "signContract":
                    //合同签署
                    names.add("前往签署");
                    isMapping = true;
                    break;
                case "viewContract":
                    //查看合同
                    names.add("查看合同");
                    isMapping = true;
                    break;
                default:
                    names.add(field);
                    break;
            }
        }
        return isMapping;
    }
}
