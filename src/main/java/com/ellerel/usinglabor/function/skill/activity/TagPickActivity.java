/*
 * Lets the user pick up to three skill tags, starting from a list passed in by the caller, and
 * returns the final selection as JSON. The chosen tags appear in a flow layout of chips above a
 * list of grouped tags fetched from the server. Taps on a group's tag go through onClickTag, and
 * taps on a chip go through onItemChildClick. Both update one shared selection list and refresh
 * the two adapters. The "完成" button sends the selection back to the caller.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.flowlayout.FlowLayoutManager;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.TagGroupBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.skill.adapter.SkillRvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 技能标签页
 */
public class TagPickActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.skill_selected_rv)
    RecyclerView skillSelectedRv;
    @BindView(R.id.skill_list_rv)
    RecyclerView skillListRv;

    private SkillRvAdapter skillSelectedAdapter;
    /**
     * The single source for chips and for the returned result; the selected-chip adapter is built
     * over this same list object.
     */
    private ArrayList<TagBean> skillSelectedList = new ArrayList<>();

    /**
     * Enforced only when a tag is added through onClickTag; tags passed in by the caller are not
     * counted against it.
     */
    public static final int MAX_COUNT = 3;

    private List<TagGroupBean> skillList = new ArrayList<>();
    private SkillGroupAdapter skillAdapter;

    /**
     * Callers should match requestCode 3001 and resultCode 3002. The result is set with
     * RESULT_CODE and not RESULT_OK, so a check against RESULT_OK will not match.
     */
    public static final int REQUEST_CODE = 3001;
    public static final int RESULT_CODE = 3002;

    public static void startForResult(Activity context, List<TagBean> skillList) {
        Intent intent = new Intent(context, TagPickActivity.class);
        intent.putExtra("skillList", GsonUtils.toJson(skillList));
        context.startActivityForResult(intent, REQUEST_CODE);

    }

    @Override
    protected void initIntent(Intent bundle) {
        String json = bundle.getStringExtra("skillList");
        List<TagBean> list = GsonUtils.toList(json, TagBean.class);
        // A missing, unparsable or empty extra leaves the selection empty rather than failing.
        if (list != null && list.size() > 0) {
            skillSelectedList.addAll(list);
        }
    }

    @Override
    protected void init() {
        initHeader("我的技能", true, true);
        setRightTv("完成", true, this);
        initView();
        initData();
    }

    private void initView() {
        skillSelectedAdapter = new SkillRvAdapter(skillSelectedList, SkillRvAdapter.MODE_SELECTED);
        skillSelectedAdapter.setOnItemChildClickListener(this);
        skillSelectedRv.setLayoutManager(new FlowLayoutManager());
        skillSelectedRv.setAdapter(skillSelectedAdapter);

        skillAdapter = new SkillGroupAdapter(skillList, this);
        skillListRv.setLayoutManager(new LinearLayoutManager(this));
        skillListRv.setAdapter(skillAdapter);
    }

    private void initData() {
        JobHelper.tagListGroup(this, TagGroupBean.TAG_USER, (success, errorMessage, dataList) -> {
            if (success) inflaterView(dataList);
            else ToastUtil.shortToast(errorMessage);
        });
    }

    private void inflaterView(List<TagGroupBean> dataList) {
        // The groups and the current selection are both handed to TagGroupBean.parse before the
        // groups are added to the list the group adapter shows.
        TagGroupBean.parse(dataList, skillSelectedList);
        skillList.addAll(dataList);
        skillAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the chip adapter, which shows skillSelectedList, so it indexes
        // that list directly. The removed tag's key is then passed to every group's noPick.
        final TagBean tagBean = skillSelectedList.remove(position);
        skillSelectedAdapter.notifyDataSetChanged();
        for (TagGroupBean groupBean : skillList) {
            groupBean.noPick(tagBean.tag);
        }
        skillAdapter.notifyDataSetChanged();
    }

    public void onClickTag(TagBean tagBean) {
        // Toggles on the tag object's own selected flag. When deselecting, it removes only the
        // first selected entry whose tag string is equal, which matches even a different but
        // equivalent object.
        if (tagBean.getSelected()) {
            tagBean.setSelected(false);
            for (int i = 0; i < skillSelectedList.size(); i++) {
                if (skillSelectedList.get(i).tag.equals(tagBean.tag)) {
                    skillSelectedList.remove(i);
                    break;
                }
            }
        } else {
            // With three tags already chosen, tapping a fourth only shows a toast. Nothing changes
            // in either list, so there is no refresh.
            if (skillSelectedList.size() >= MAX_COUNT) {
                ToastUtil.shortToast("最多选择" + MAX_COUNT + "个技能标签");
                return;
            }
            tagBean.setSelected(true);
            skillSelectedList.add(tagBean);
        }
        // Both adapters are refreshed: the chips show the new list, and the groups re-render their
        // tags' selected state.
        skillSelectedAdapter.notifyDataSetChanged();
        skillAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Writes the selection under the same "skillList" key that parseResult reads, then
        // finishes with RESULT_CODE.
        intent.putExtra("skillList", GsonUtils.toJson(skillSelectedList, true, false));
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * Reads the JSON set by onClick and parses it back into a tag list.
     */
    public static List<TagBean> parseResult(Intent data) {
        String json = data.getStringExtra("skillList");
        return GsonUtils.toList(json, TagBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_pick;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    public static class SkillGroupAdapter extends MYBaseQuickAdapter<TagGroupBean, BaseViewHolder> {
        private final TagPickActivity activity;

        public SkillGroupAdapter(List<TagGroupBean> data, TagPickActivity activity) {
            super(R.layout.item_skill_group, data);
            this.activity = activity;
        }

        @Override
        protected void convert(BaseViewHolder holder, TagGroupBean item) {
            holder.setText(R.id.title_tv, item.categoryName);
            RecyclerView tagRV = (RecyclerView) holder.getView(R.id.content_rv);
            // A fresh nested adapter is built on every bind, so an outer notifyDataSetChanged
            // rebuilds each group's tags from the current TagBean objects.
            final SkillRvAdapter skillRvAdapter = new SkillRvAdapter(item.tagListDIY, SkillRvAdapter.MODE_DB);
            tagRV.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(mContext));
            tagRV.setAdapter(skillRvAdapter);
            skillRvAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The bounds check keeps a position that is stale after the data changes from
                // indexing past the group's tag list.
                if (activity != null && position < item.tagListDIY.size()) {
                    TagBean tagBean = item.tagListDIY.get(position);
                    activity.onClickTag(tagBean);
                }
            });
        }
    }
}
