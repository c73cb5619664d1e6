/*
 * Shows a dialog-style screen for picking up to maxPick tags, grouped by category. Callers open it
 * with startForResult or startForResultTop and pass the tags already chosen as JSON, which
 * initIntent copies into skillSelectedList. init then builds three lists: the chosen tags as
 * chips, the groups, and the tags of the current group. After that it fetches the groups with
 * JobHelper.getTags and shows the first one. Tapping a tag or a chip changes both the tag's
 * selected flag and skillSelectedList, so both lists stay in step. Confirming returns the
 * selection and ext with RESULT_CODE, which callers read back through parseResult and parseExt.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.flowlayout.FlowLayoutManager;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.TagGroupBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.skill.adapter.SkillRvAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签选择dialog
 */
public class TagPickDialogActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.top)
    View top;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.pick_ll)
    LinearLayout pickLl;
    @BindView(R.id.skill_selected_rv)
    RecyclerView skillSelectedRv;
    @BindView(R.id.skill_group_list_rv)
    RecyclerView skillGroupListRv;
    @BindView(R.id.skill_list_rv)
    RecyclerView skillListRv;
    @BindView(R.id.operate1_ll)
    LinearLayout operate1Ll;
    @BindView(R.id.operate2_ll)
    LinearLayout operate2Ll;

    /**
     * Backs the chip list; the same instance is handed to skillSelectedAdapter, so every change
     * here must be followed by notifyDataSetChanged.
     */
    private SkillRvAdapter skillSelectedAdapter;
    private ArrayList<TagBean> skillSelectedList = new ArrayList<>();
    private SkillRvAdapter skillDBAdapter;
    private SkillGroupAdapter skillAdapter;
    private List<TagGroupBean> skillGroupList = new ArrayList<>();
    /**
     * Tags of the group picked last; pickGroup replaces its contents and skillDBAdapter displays
     * it.
     */
    private List<TagBean> skillList2Group = new ArrayList<>();
    private String ext;
    private int mode = MODE_BOTTOM;
    /**
     * topMargin is only used in MODE_TOP, as the pixel height of the top view; maxPick caps the
     * size of skillSelectedList.
     */
    private int topMargin, maxPick;

    public static final int MODE_BOTTOM = 1;
    /**
     * MODE_TOP is 2 and RESULT_CODE is 3002; both are compared by value in initView and the parse
     * methods.
     */
    public static final int MODE_TOP = MODE_BOTTOM + 1;
    public static final int REQUEST_CODE = 3001;
    public static final int RESULT_CODE = REQUEST_CODE + 1;

    /**
     * Opens the dialog in bottom mode with no ext; when the caller is a BaseActivity its
     * transition animation is turned off first. The result arrives in the caller's
     * onActivityResult under REQUEST_CODE.
     */
    public static void startForResult(Activity context, int maxPick, List<TagBean> skillList) {
        Intent intent = new Intent(context, TagPickDialogActivity.class);
        intent.putExtra("mode", MODE_BOTTOM);
        intent.putExtra("maxPick", maxPick);
        intent.putExtra("skillList", GsonUtils.toJson(skillList));
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).disableAnimate().startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * Opens the dialog in top mode, where the area above the dialog is topMargin pixels high. ext
     * is handed back unchanged on confirm so the caller can tell its requests apart.
     */
    public static void startForResultTop(Activity context, int maxPick, List<TagBean> skillList, int topMargin, String ext) {
        Intent intent = new Intent(context, TagPickDialogActivity.class);
        intent.putExtra("mode", MODE_TOP);
        intent.putExtra("topMargin", topMargin);
        intent.putExtra("maxPick", maxPick);
        intent.putExtra("skillList", GsonUtils.toJson(skillList));
        intent.putExtra("ext", ext);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).disableAnimate().startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected boolean startDialog() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_pick_dialog;
    }

    @Override
    public boolean enableExitAnimate() {
        return false;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        ext = intent.getStringExtra("ext");
        mode = intent.getIntExtra("mode", MODE_BOTTOM);
        topMargin = intent.getIntExtra("topMargin", 0);
        // With no maxPick extra, only one tag can be picked.
        maxPick = intent.getIntExtra("maxPick", 1);
        String skillString = intent.getStringExtra("skillList");
        List<TagBean> skillList = GsonUtils.toList(skillString, TagBean.class);
        // A missing or empty list leaves the selection empty; otherwise removeAddBT is applied to
        // the list before it is copied in.
        if (skillList != null && skillList.size() > 0) {
            TagBean.removeAddBT(skillList);
            skillSelectedList.addAll(skillList);
        }
    }

    @Override
    protected void init() {
        // initView must run first, because refreshPickUI needs the bound views and the getTags
        // callback calls pickGroup, which uses the adapters created there.
        initView();
        refreshPickUI();
        initData();
    }

    private void initView() {
        if (mode == MODE_BOTTOM) {
            bottom.setVisibility(View.GONE);
            operate1Ll.setVisibility(View.VISIBLE);
            operate2Ll.setVisibility(View.GONE);
        } else {
            // In top mode the top view gets a fixed height and weight 0, so topMargin takes effect
            // instead of a share of the weight. This is done only when the parent uses
            // LinearLayout params.
            ViewGroup.LayoutParams layoutParams = top.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                layoutParams.height = topMargin;
                ((LinearLayout.LayoutParams) layoutParams).weight = 0;
                top.setLayoutParams(layoutParams);
            }
            // Colour 0 is fully transparent, so whatever lies behind the dialog shows through
            // above it.
            top.setBackgroundColor(0);
            bottom.setVisibility(View.VISIBLE);
            operate1Ll.setVisibility(View.GONE);
            operate2Ll.setVisibility(View.VISIBLE);
        }
        skillSelectedAdapter = new SkillRvAdapter(skillSelectedList, SkillRvAdapter.MODE_SELECTED_2);
        skillSelectedRv.setLayoutManager(new FlowLayoutManager());
        skillSelectedRv.setAdapter(skillSelectedAdapter);
        skillSelectedAdapter.setOnItemChildClickListener(this);

        skillAdapter = new SkillGroupAdapter(skillGroupList);
        skillGroupListRv.setLayoutManager(new LinearLayoutManager(this));
        skillGroupListRv.setAdapter(skillAdapter);
        skillAdapter.setOnItemClickListener((adapter, view1, position) -> pickGroup(position));

        skillDBAdapter = new SkillRvAdapter(skillList2Group, SkillRvAdapter.MODE_DB_2);
        skillListRv.setLayoutManager(new LinearLayoutManager(this));
        skillListRv.setAdapter(skillDBAdapter);
        skillDBAdapter.initEmptyView(this, skillListRv);
        skillDBAdapter.setOnItemClickListener(this);
    }

    private void refreshPickUI() {
        // Hides the whole chip row when nothing is selected; every method that changes the
        // selection calls this afterwards.
        pickLl.setVisibility(skillSelectedList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    private void initData() {
        JobHelper.getTags(this, (success, msg, list) -> {
            if (success) {
                inflaterView(list);
            } else {
                // On failure the group lists stay empty and only the message is shown.
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflaterView(List<TagGroupBean> skillGroupBeans) {
        // TagGroupBean.parse is given the current selection before the groups are shown.
        // pickGroup(0) then opens the first group, and it does nothing when the list is empty.
        TagGroupBean.parse(skillGroupBeans, skillSelectedList);
        skillGroupList.clear();
        skillGroupList.addAll(skillGroupBeans);
        pickGroup(0);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The bound check ignores clicks on positions that no longer exist. The removed tag is
        // passed to noPick on every group, so its entry in the group lists is reset as well.
        if (position < skillSelectedList.size()) {
            TagBean removeBean = skillSelectedList.remove(position);
            skillSelectedAdapter.notifyDataSetChanged();
            for (TagGroupBean skillGroupBean : skillGroupList) {
                skillGroupBean.noPick(removeBean.tag);
            }
            skillDBAdapter.notifyDataSetChanged();
        }
        refreshPickUI();
    }

    private void pickGroup(int position) {
        // An out-of-range position does nothing. For example, with 3 groups and position 1, group
        // 1 is marked selected, groups 0 and 2 are cleared, and skillList2Group is replaced with
        // group 1's tagListDIY.
        if (skillGroupList.size() > position) {
            int i = 0;
            while (i < skillGroupList.size()) {
                if (i == position) {
                    // Stores the position in the adapter so that convert can style the picked row
                    // and its neighbours.
                    skillAdapter.pick(position);
                    skillGroupList.get(i).setSelected(true);
                    skillList2Group.clear();
                    skillList2Group.addAll(skillGroupList.get(i).tagListDIY);
                    skillDBAdapter.notifyDataSetChanged();
                } else {
                    skillGroupList.get(i).setSelected(false);
                }
                i++;
            }
            skillAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < skillList2Group.size()) {
            TagBean skillBean = skillList2Group.get(position);
            // A selected tag is removed from skillSelectedList by matching its tag value, not by
            // object identity, and only the first match is removed.
            if (skillBean.getSelected()) {
                skillBean.setSelected(false);
                for (int i = 0; i < skillSelectedList.size(); i++) {
                    if (skillSelectedList.get(i).tag.equals(skillBean.tag)) {
                        skillSelectedList.remove(i);
                        break;
                    }
                }
            } else {
                // The limit applies only when adding. For example, with maxPick 3 and 3 tags
                // chosen, a fourth tap shows the toast and returns before anything changes.
                if (skillSelectedList.size() >= maxPick) {
                    ToastUtil.shortToast("最多选择" + maxPick + "个标签");
                    return;
                }
                skillBean.setSelected(true);
                skillSelectedList.add(skillBean);
            }
            skillSelectedAdapter.notifyDataSetChanged();
            skillDBAdapter.notifyDataSetChanged();
            refreshPickUI();
        }
    }

    public static String parseExt(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            // Returns "" unless this is a confirmed result from this dialog; on a confirmed
            // result, a missing ext extra gives null.
            return data.getStringExtra("ext");
        }
        return "";
    }

    public static List<TagBean> parseResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            return parseResult(data);
        }
        // A cancelled dialog or an unrelated request yields an empty list, not null.
        return new ArrayList<>();
    }

    /**
     * data must be non-null; the single-argument form skips the request and result code checks.
     */
    public static List<TagBean> parseResult(Intent data) {
        String skillString = data.getStringExtra("skillList");
        return GsonUtils.toList(skillString, TagBean.class);
    }

    @OnClick({R.id.cancel2_tv, R.id.cancel1_tv, R.id.confirm1_tv, R.id.bottom, R.id.confirm2_tv, R.id.top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom:
            case R.id.cancel1_tv:
            case R.id.cancel2_tv:
            case R.id.top:
                // Finishing without setResult delivers RESULT_CANCELED, so parseResult returns an
                // empty list and the caller's selection is left unchanged.
                finish();
                break;
            case R.id.confirm1_tv:
            case R.id.confirm2_tv:
                Intent intent = new Intent();
                // Serializes the selection in its current order, which is the order in which the
                // tags were picked.
                intent.putExtra("skillList", GsonUtils.toJson(skillSelectedList, true, false));
                intent.putExtra("ext", ext);
                setResult(RESULT_CODE, intent);
                finish();
                break;
        }
    }

    /**
     * Draws the group column. pickPosition starts at 0, which matches the first pickGroup(0) call.
     */
    public static class SkillGroupAdapter extends MYBaseQuickAdapter<TagGroupBean, BaseViewHolder> {
        private int pickPosition;

        public SkillGroupAdapter(List<TagGroupBean> data) {
            super(R.layout.item_tag_group, data);
        }

        public void pick(int pickPosition) {
            this.pickPosition = pickPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, TagGroupBean item) {
            // The row matching pickPosition gets yellow text and the gray1 background; every other
            // row gets the hometab_p colour and a white background.
            int position = helper.getAbsoluteAdapterPosition();
            boolean isSelected = pickPosition == position;
            TextView textView = helper.getView(R.id.tag_group_tv);
            textView.setText(item.categoryName);
            textView.setTextSize(13);
            textView.setTextColor(isSelected ? ConstantsColor.yellow_color_4 : ConstantsColor.hometab_p);
            textView.setBackgroundResource(getPickDrawable(position));
            helper.setBackgroundRes(R.id.group_ll,isSelected ? R.drawable.shape_pure_gray1_bg : R.drawable.shape_pure_white_bg);
        }

        /**
         * Chooses the text background from the row's distance to the picked row. For example, with
         * pickPosition 2, row 1 gets the right-bottom shape, row 2 the white shape, row 3 the
         * right-top shape, and rows 0 and 4 the plain gray shape.
         */
        private int getPickDrawable(int position) {
            if (position == pickPosition - 1) {
                return R.drawable.shape_gray_only_right_bottom_bg_19;
            } else if (position == pickPosition) {
                return R.drawable.shape_white_miss_right_bg_96;
            } else if (position == pickPosition + 1) {
                return R.drawable.shape_gray_only_right_top_bg_19;
            }
            return R.drawable.shape_pure_gray1_bg;
        }

    }
}
