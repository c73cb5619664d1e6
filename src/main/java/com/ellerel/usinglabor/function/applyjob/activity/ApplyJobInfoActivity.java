/*
 * Edits the logged-in user's job card. applyjobDetail loads it into data and fills the form. The
 * nation and level pickers write their choice straight into data. save copies the text fields into
 * data, sends six fields through applyjobUpdate, then posts APPLYJOB_BASE_INFO_EVENT and closes on
 * success. data is the shared state: until the load succeeds, the pickers and save all do nothing.
 */
package com.ellerel.usinglabor.function.applyjob.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ApplyJobHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ApplyJobDetailsBean;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;

/**
 * 求职名片的基本信息：姓名、民族、工种级别、籍贯、个人介绍；保存后以 50266 通知名片刷新。
 */
public class ApplyJobInfoActivity extends BaseActivity {

    /**
     * Null until applyjobDetail succeeds. Every handler checks it first.
     */
    private ApplyJobDetailsBean data;
    private EditText nameEt;
    private TextView nationTv;
    private TextView levelTv;
    private EditText hometownEt;
    private EditText introEt;

    public static void start(Context context) {
        // The card screen opens only once checkLogin passes.
        if (LoginHelper.checkLogin(context)) {
            context.startActivity(new Intent(context, ApplyJobInfoActivity.class));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyjob_info;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("基本信息", true, true);
        nameEt = findViewById(R.id.name_et);
        nationTv = findViewById(R.id.nation_tv);
        levelTv = findViewById(R.id.level_tv);
        hometownEt = findViewById(R.id.hometown_et);
        introEt = findViewById(R.id.intro_et);
        nationTv.setOnClickListener(v -> {
            // Before the load finishes there is no list to show, so the tap is ignored.
            if (data == null) return;
            String[] list = data.getNationList();
            DialogUtils.showBottomList(this, list, position -> {
                // The chosen label is stored, and the text shown is read back through getNation.
                data.setNation(list[position]);
                nationTv.setText(data.getNation());
            });
        });
        levelTv.setOnClickListener(v -> {
            if (data == null) return;
            DialogUtils.showBottomList(this, data.getlevelList(), position -> {
                // Stores the chosen index rather than its label. The text shown comes from
                // getlevel.
                data.setlevel(position);
                levelTv.setText(data.getlevel());
            });
        });
        findViewById(R.id.save_tv).setOnClickListener(v -> save());
        // The request is made for the current user's id. On failure only a toast appears, and data
        // stays null, so every action on the screen stays inactive.
        ApplyJobHelper.applyjobDetail(this, LoginHelper.getUserID(), (success, msg, bean) -> {
            if (success) {
                data = bean;
                nameEt.setText(bean.getName());
                nationTv.setText(bean.getNation());
                levelTv.setText(bean.getlevel());
                hometownEt.setText(bean.hometown);
                introEt.setText(bean.getIntro());
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void save() {
        // Tapping save before the load succeeds does nothing at all.
        if (data == null) {
            return;
        }
        String name = nameEt.getText().toString().trim();
        // Only the name is required. Hometown and intro may be saved blank.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.shortToast("请填写[姓名]");
            return;
        }
        data.setName(name);
        data.hometown = hometownEt.getText().toString().trim();
        data.description = introEt.getText().toString().trim();
        // Only these six keys are sent. Nation and level come from data as last picked, not from
        // the text views.
        ApplyJobHelper.applyjobUpdate(this, HttpMap.getMap(map -> {
            map.put("userId", data.userId);
            map.put("realName", data.realName);
            map.put("nation", data.nation);
            map.put("workLevel", data.workLevel);
            map.put("hometown", data.hometown);
            map.put("description", data.description);
        }), (success, msg, result) -> {
            // The server message is shown on both outcomes, and only success posts the refresh
            // event and closes.
            ToastUtil.shortToast(msg);
            if (success) {
                EventBusUtils.post(new EventMessage<>(EventMessage.APPLYJOB_BASE_INFO_EVENT));
                finish();
            }
        });
    }
}
