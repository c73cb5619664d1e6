/*
 * Screen for writing a rejection opinion on a skill application. submit trims the text, refuses an
 * empty opinion, and sends it to SkillHelper.skillAudit with the pass flag set to false. On
 * success it posts SKILL_AUDIT_EVENT with the application id and closes. The server message is
 * shown either way.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SkillHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

/**
 * 技能认证审核驳回：填写驳回意见后提交，成功后以 20011 通知审核页和列表。
 */
public class SkillAuditAdviceActivity extends BaseActivity {

    private long applyId;
    private EditText contentEt;

    public static void start(Context context, long applyId, long userId) {
        Intent intent = new Intent(context, SkillAuditAdviceActivity.class);
        intent.putExtra("applyId", applyId);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // Defaults to 0 when the extra is absent.
        applyId = intent.getLongExtra("applyId", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_audit_advice;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("驳回意见", true, true);
        contentEt = findViewById(R.id.content_et);
        findViewById(R.id.submit_tv).setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = contentEt.getText().toString().trim();
        // Whitespace-only input also counts as empty, because of the trim above.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortToast("请填写[驳回意见]");
            return;
        }
        // false is passed as the audit result, so this request always records a rejection together
        // with the text.
        SkillHelper.skillAudit(this, applyId, false, content, (success, msg, data) -> {
            ToastUtil.shortToast(msg);
            if (success) {
                EventBusUtils.post(new EventMessage<>(EventMessage.SKILL_AUDIT_EVENT, applyId));
                finish();
            }
        });
    }
}
