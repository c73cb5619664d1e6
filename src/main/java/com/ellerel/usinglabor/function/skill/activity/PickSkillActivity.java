/*
 * Lets the user build a list of required skill certificates. The library is loaded by
 * SkillHelper.skillDB, tapping a library skill opens a level picker, and tapped entries can be
 * removed from the selected grid. The selected list arrives and leaves as JSON: start sends it
 * under "picked", and the confirm button returns it under "skills" with RESULT_CODE. pick keeps
 * one entry per skillId, and refresh keeps the library's selected marks and both grids in step
 * with pickedList.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SkillHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.skill.adapter.PickSkillAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择技能证要求：上方是已选（可删），下方是技能库，点一个技能再选等级；每个技能只留一个等级。
 */
public class PickSkillActivity extends BaseActivity {
    public static final int REQUEST_CODE = 3061;
    /**
     * This code is private, so callers should read results through parseSkill rather than checking
     * it themselves.
     */
    private static final int RESULT_CODE = 3062;
    private static final String RESULT_KEY = "skills";

    private final List<SkillBean> pickedList = new ArrayList<>();
    private final List<SkillBean> skillList = new ArrayList<>();
    private PickSkillAdapter pickedAdapter;
    private PickSkillAdapter skillAdapter;

    public static void start(Activity activity, List<SkillBean> picked) {
        Intent intent = new Intent(activity, PickSkillActivity.class);
        intent.putExtra("picked", GsonUtils.toJson(picked));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * @return 选中的技能证；不是本页的结果为 null
     */
    public static List<SkillBean> parseSkill(int requestCode, int resultCode, Intent data) {
        // Any other request code, a different result code such as a back-press cancel, or missing
        // data gives null. Callers can pass every onActivityResult through here.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            return GsonUtils.toList(data.getStringExtra(RESULT_KEY), SkillBean.class);
        }
        return null;
    }

    @Override
    protected void initIntent(Intent intent) {
        List<SkillBean> picked = GsonUtils.toList(intent.getStringExtra("picked"), SkillBean.class);
        // A missing or unparsable extra leaves the selection empty.
        if (picked != null) {
            pickedList.addAll(picked);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pick_skill;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("选择技能要求", true, true);
        appendRightButton("确定", v -> {
            Intent intent = new Intent();
            // The whole current selection is returned, including entries that came in through
            // start and were not touched.
            intent.putExtra(RESULT_KEY, GsonUtils.toJson(pickedList));
            setResult(RESULT_CODE, intent);
            finish();
        });
        RecyclerView pickedRv = findViewById(R.id.picked_rv);
        pickedRv.setLayoutManager(new GridLayoutManager(this, 4));
        pickedAdapter = new PickSkillAdapter(pickedList, true);
        pickedRv.setAdapter(pickedAdapter);
        pickedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.close_iv) {
                // Removal is by adapter position, which matches pickedList because that list backs
                // pickedAdapter.
                pickedList.remove(position);
                refresh();
            }
        });

        RecyclerView contentRv = findViewById(R.id.content_rv);
        contentRv.setLayoutManager(new GridLayoutManager(this, 4));
        skillAdapter = new PickSkillAdapter(skillList, false);
        contentRv.setAdapter(skillAdapter);
        skillAdapter.setOnItemClickListener((adapter, view, position) -> {
            SkillBean skill = skillList.get(position);
            // The picker offers the skill's certList, and the chosen level object is what ends up
            // in pickedList.
            DialogUtils.showShillLevelPick(this, skill.certList, level -> pick(skill, level));
        });

        SkillHelper.skillDB(this, (success, msg, list) -> {
            if (success) {
                skillList.clear();
                skillList.addAll(list);
                // refresh runs after loading so that skills selected before the page opened show
                // as selected in the library.
                refresh();
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void pick(SkillBean skill, SkillBean level) {
        // Removes an earlier level of the same skill, so each skillId appears at most once. For
        // example, picking level B for a skill that already has level A replaces A with B.
        for (int i = 0; i < pickedList.size(); i++) {
            if (pickedList.get(i).skillId == skill.skillId) {
                pickedList.remove(i);
                break;
            }
        }
        // The level bean is changed in place to carry its parent skill's id, name and icon, so the
        // selected grid and the returned JSON can show and identify it.
        level.skillId = skill.skillId;
        level.skillName1 = skill.skillName;
        level.skillIconUrl = skill.iconUrl;
        // The new level is appended at the end, so a replaced skill moves to the end of the
        // selected list.
        pickedList.add(level);
        refresh();
    }

    /**
     * 已选的技能在技能库里变淡
     */
    private void refresh() {
        // A nested scan: a library skill is marked selected when any picked entry has the same
        // skillId.
        for (SkillBean skill : skillList) {
            boolean picked = false;
            for (SkillBean bean : pickedList) {
                if (bean.skillId == skill.skillId) {
                    picked = true;
                    break;
                }
            }
            skill.setSelected(picked);
        }
        pickedAdapter.notifyDataSetChanged();
        skillAdapter.notifyDataSetChanged();
    }
}
