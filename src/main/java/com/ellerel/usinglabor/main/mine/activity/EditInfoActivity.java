/*
 * Profile editing screen: fields are filled from LoginHelper.user, and each row opens a dialog,
 * picker or child activity. When the chosen value differs from the current one, a single-key map
 * from HttpMap.getMap goes through save to UserHelper.updateUser, whose callback only toasts the
 * tip. Displayed fields are re-read only by inflaterPage, which runs at start and again on
 * USER_REFRESH_EVENT from the event bus. Sex, hometown and birthday rows are locked when the user
 * is authenticated. getData loads the tag options that the tag row offers in a bottom list.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.skill.activity.TagPickActivity;
import com.ellerel.usinglabor.function.skill.adapter.SkillRvAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditInfoActivity extends BaseActivity implements View.OnClickListener, DialogUtils.LocationSelectionCallBack {
    /**
     * The two values tell onLocation which row opened the shared location dialog. currentModel is
     * static, so it holds one value for the whole class, not one per screen.
     */
    public static final int LOCATION_MODEL = 101;
    public static final int HOMETOWN_MODEL = 102;
    public static int currentModel;
    /**
     * A snapshot of LoginHelper.user taken in inflaterPage; while it is null, onClick ignores
     * every row.
     */
    private UserBean user;

    private ImageView headIv;
    private TextView nicknameTv;
    private TextView sexTv;
    private ImageView sexIv;
    private TextView locationTv;
    private TextView hometownTv;
    private TextView birthdayTv;
    private TextView workingYearTv;
    private TextView introTv;

    private RecyclerView skillRv;
    private SkillRvAdapter adapter;
    /**
     * Shared with the skill adapter. It is changed in place and followed by notifyDataSetChanged,
     * so the adapter keeps the same list instance.
     */
    private List<TagBean> skillList = new ArrayList<>();
    /**
     * When true, the sex, hometown and birthday rows return early in onClick.
     */
    private boolean auth;
    private TextView tagTv;
    private ImageView hometownIv;
    private ImageView birthdayIv;

    public static void start(Context context) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void init() {
        initHeader("编辑个人资料", true, false);
        initView();
        // inflaterPage needs the views from initView, and it sets user, which every click handler
        // checks.
        inflaterPage();
        getData();
    }

    private void initView() {
        findViewById(R.id.head_rl).setOnClickListener(this);
        headIv = findViewById(R.id.head_iv);
        findViewById(R.id.nickname_rl).setOnClickListener(this);
        nicknameTv = findViewById(R.id.nickname_tv);
        findViewById(R.id.sex_rl).setOnClickListener(this);
        sexTv = findViewById(R.id.sex_tv);
        sexIv = findViewById(R.id.sex_iv);
        findViewById(R.id.location_rl).setOnClickListener(this);
        locationTv = findViewById(R.id.location_tv);
        findViewById(R.id.hometown_rl).setOnClickListener(this);
        hometownTv = findViewById(R.id.hometown_tv);
        hometownIv = findViewById(R.id.hometown_iv);
        findViewById(R.id.birthday_rl).setOnClickListener(this);
        birthdayTv = findViewById(R.id.birthday_tv);
        birthdayIv = findViewById(R.id.birthday_iv);

        findViewById(R.id.working_year_rl).setOnClickListener(this);
        workingYearTv = findViewById(R.id.working_year_tv);
        findViewById(R.id.intro_rl).setOnClickListener(this);
        introTv = findViewById(R.id.intro_tv);
        findViewById(R.id.skill_rl).setOnClickListener(this);
        skillRv = findViewById(R.id.skill_rv);
        tagTv = findViewById(R.id.tag_tv);
        findViewById(R.id.tag_rl).setOnClickListener(this);

        adapter = new SkillRvAdapter(skillList, SkillRvAdapter.MODE_SHOW_DATUM);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Skills are shown as one horizontal strip.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        skillRv.setLayoutManager(manager);
        skillRv.setAdapter(adapter);
    }

    private void inflaterPage() {
        user = LoginHelper.user;
        if (user != null) {

            auth = user.isAuth();
            if (auth) {
                // The arrows on locked rows use INVISIBLE rather than GONE, so row layout keeps
                // its spacing.
                sexIv.setVisibility(View.INVISIBLE);
                hometownIv.setVisibility(View.INVISIBLE);
                birthdayIv.setVisibility(View.INVISIBLE);
            }

            ImageLoadUtils.loadHead(this, user.avatar, headIv);
            nicknameTv.setText(inflateText(user.nickname));
            sexTv.setText(inflateText(user.getSexT()));
            locationTv.setText(inflateText(user.areaName));
            hometownTv.setText(inflateText(user.hometown));
            birthdayTv.setText(inflateText(user.birth));
            // A working year of 0 counts as unset and shows "未填写"; for example, 5 shows "5年".
            workingYearTv.setText(inflateText(user.workingYear == 0 ? "" : (user.workingYear + "年")));
            introTv.setText(inflateText(user.intro));

            skillList.clear();
            // Replaces rather than appends, so a refresh does not duplicate skills.
            skillList.addAll(TagBean.transform(user.tags));
            adapter.notifyDataSetChanged();

            // Only the first project tag is shown. With none, tagTv keeps whatever text it had.
            if (user.projectUserTag != null && user.projectUserTag.size() > 0) {
                tagTv.setText(user.projectUserTag.get(0));
            }
        }
    }

    private String inflateText(String content) {
        // Null or empty values show "未填写" instead of a blank row.
        return TextUtils.isEmpty(content) ? "未填写" : content;
    }

    @Override
    public void onClick(View v) {
        if (user == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.head_rl:
                ModifyAvatarActivity.start(this);
                break;
            case R.id.nickname_rl:
                // The nickname is captured when the dialog opens. An unchanged entry sends
                // nothing, and TextUtils.equals tolerates null on either side.
                String nickname = user.nickname;
                DialogUtils.showInput(this, "修改昵称", "输入新的昵称", nickname, null, Constants.NICKNAME_LENG_LIMITE, s -> {
                    if (!TextUtils.equals(nickname, s)) {
                        HashMap<String, Object> map = HttpMap.getMap();
                        map.put("nickname", s);
                        save(map);
                    }
                });
                break;
            case R.id.sex_rl:
                if (auth) {
                    return;
                }
                int sex = user.sex;
                DialogUtils.showSexDialog(this, sex, s -> {
                    // The dialog returns a label, and getSexPar turns it into the int code so it
                    // can be compared with user.sex.
                    int i = UserBean.getSexPar(s);
                    if (i != sex) {
                        HashMap<String, Object> map = HttpMap.getMap();
                        map.put("sex", i);
                        save(map);
                    }
                });
                break;
            case R.id.location_rl:
                // currentModel must be set before the dialog opens, because onLocation branches on
                // it when a place is picked.
                currentModel = LOCATION_MODEL;
                DialogUtils.showLocationSelectionOffline(this, this);
                break;
            case R.id.hometown_rl:
                if (auth) {
                    return;
                }
                currentModel = HOMETOWN_MODEL;
                DialogUtils.showLocationSelectionOffline(this, this);
                break;
            case R.id.birthday_rl:
                if (auth) {
                    return;
                }
                DialogUtils.showDatePicker(this, 3, user.birth, (s) -> {
                    if (!s.equals(user.birth)) {
                        HashMap<String, Object> map = HttpMap.getMap();
                        map.put("birth", s);
                        save(map);
                    }
                });
                break;
            case R.id.working_year_rl:
                DialogUtils.showInputWorkingYear(this, workingYear -> {
                    if (workingYear != user.workingYear) {
                        HashMap<String, Object> map = HttpMap.getMap();
                        map.put("workingYear", workingYear);
                        save(map);
                    }
                });
                break;
            case R.id.intro_rl:
                // The edited intro comes back through onActivityResult with INTRO_REQUEST_CODE.
                InputActivity.startForResult(this, InputActivity.MODE_INTRO, user.intro, Constants.INTRO_LENG_LIMITE);
                break;
            case R.id.skill_rl:
                TagPickActivity.startForResult(this, skillList);
                break;
            case R.id.tag_rl:
                // The row does nothing until getData has loaded tag options successfully.
                if (tagBeans != null && tagBeans.size() > 0) {
                    DialogUtils.showBottomList(this, tagBeans, selected -> {
                        // Only an index inside tagBeans is used; a larger index is ignored.
                        if (selected < tagBeans.size()) {
                            TagBean bean = tagBeans.get(selected);
                            tagId = bean.tagId;
                            tagTv.setText(bean.tag);

                            // The chosen tag is sent as a one-element list under projectUserTag.
                            List<String> tags = new ArrayList<>();
                            tags.add(bean.tag);
                            HashMap<String, Object> map = HttpMap.getMap();
                            map.put("projectUserTag", tags);
                            save(map);
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored for both request types.
        if (data != null) {
            if (requestCode == InputActivity.INTRO_REQUEST_CODE && resultCode == InputActivity.INTRO_RESULT_CODE) {
                String result = data.getStringExtra("result");

                // The new intro is compared with the text on screen, not with user.intro, and is
                // saved only if it differs.
                if (!introTv.getText().toString().equals(result)) {
                    HashMap<String, Object> map = HttpMap.getMap();
                    map.put("intro", result);
                    save(map);
                }

            } else if (requestCode == TagPickActivity.REQUEST_CODE && resultCode == TagPickActivity.RESULT_CODE) {
                // skillList is replaced only when parseResult returns a list. The tags request is
                // sent either way, built from skillList as it then stands.
                List<TagBean> tagBeans = TagPickActivity.parseResult(data);
                if (tagBeans != null) {
                    skillList.clear();
                    skillList.addAll(tagBeans);
                    adapter.notifyDataSetChanged();
                }
                HashMap<String, Object> map = HttpMap.getMap();
                map.put("tags", getTags());
                save(map);
            }
        }
    }

    /**
     * Maps each skill to its tag string, keeping list order, for the "tags" field.
     */
    private List<String> getTags() {
        List<String> tags = new ArrayList<>();
        for (TagBean bean : skillList) {
            tags.add(bean.tag);
        }
        return tags;
    }

    @Override
    public void onLocation(String location, String province, String city, String district, String areaId) {
        String result;
        // Hometown is stored as "province-city-district"; for example, parts A, B and C become
        // "A-B-C". The location row saves the location string together with areaId.
        result = province + "-" + city + "-" + district;
        boolean change = false;
        HashMap<String, Object> map = HttpMap.getMap();
        // If currentModel matches neither mode, change stays false and no request is sent.
        switch (currentModel) {
            case LOCATION_MODEL:
                // The comparison is against the displayed text, so picking the place already shown
                // sends nothing.
                change = !TextUtils.equals(ViewUtils.getText(locationTv), location);
                map.put("areaId", areaId);
                map.put("areaName", location);
                break;
            case HOMETOWN_MODEL:
                change = !TextUtils.equals(ViewUtils.getText(hometownTv), result);
                map.put("hometown", result);
                break;
        }
        if (change) {
            save(map);
        }
    }

    private void save(HashMap<String, Object> map) {
        // The callback only shows the tip. Fields on this screen change only when inflaterPage
        // re-reads the user on USER_REFRESH_EVENT.
        UserHelper.updateUser(this, map, (success, status, tip) -> {
            ToastUtil.shortToast(tip);
        });
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true opts this screen into event bus delivery, so onReceiveEvent receives
        // USER_REFRESH_EVENT.
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        if (eventMessage.code == EventMessage.USER_REFRESH_EVENT) {
            inflaterPage();
        }
    }

    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Requests tags with tagType 5. On success they are kept for the tag row; on failure the
        // tip is toasted and tagBeans keeps its previous value.
        map.put("tagType", 5);
        JobHelper.tagList(this, map, ((success, tip, tagBeans) -> {
            if (success) {
                this.tagBeans = tagBeans;
            } else {
                ToastUtil.shortToast(tip);
            }
        }));
    }

    /**
     * Null until getData succeeds, which keeps the tag row inert until then.
     */
    List<TagBean> tagBeans;
    long tagId;

}
