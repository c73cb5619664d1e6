/*
 * Opens the contract creation screen through three start overloads that narrow down to one. The
 * short ones fill in zero ids and showHint true, and the last one stops early when the project is
 * closed, else packs the four ids as extras.
 */
package com.ellerel.usinglabor.function.contract.activity;

import android.content.Context;
import android.content.Intent;

import com.ellerel.usinglabor.common.api.helper.ProjectHelper;

/**
 * 创建劳动合同：页面与填写逻辑就是 ContractLabourActivity（选乙方、岗位、薪资、试用期、保险，
 * 预览后发送）；这里是各入口（合同管理、招工沟通、合同消息）打开它的地方。
 */
public class ContractCreateActivity extends ContractLabourActivity {

    /**
     * 合同管理：在项目下新建，乙方自己选
     */
    public static void start(Context context, long projectId) {
        start(context, projectId, 0, 0, 0);
    }

    /**
     * @param workId    关联的招工，可为 0
     * @param toId      乙方用户 id，0 为自己选
     * @param messageId 来自合同消息时的消息 id，否则 0
     */
    public static void start(Context context, long projectId, long workId, long toId, long messageId) {
        start(context, projectId, workId, toId, messageId, true);
    }

    /**
     * @param showHint 项目已关闭时是否提示
     */
    public static void start(Context context, long projectId, long workId, long toId, long messageId, boolean showHint) {
        // checkProjectClose returning true means the project is closed, so nothing opens; showHint
        // decides whether the user is told.
        if (ProjectHelper.checkProjectClose(projectId, showHint)) {
            return;
        }
        Intent intent = new Intent(context, ContractCreateActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("workId", workId);
        intent.putExtra("toId", toId);
        intent.putExtra("messageId", messageId);
        context.startActivity(intent);
    }
}
