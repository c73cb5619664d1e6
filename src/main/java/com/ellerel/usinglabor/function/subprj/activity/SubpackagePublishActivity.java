/*
 * Runs a two-step form that creates or edits a subpackage, with both steps sharing one
 * SubpackageBean decoded from the intent JSON. Page 0 hosts SubpackageInfoFragment; page 1 shows
 * the item list and contract remark. switchPage swaps which container is visible, and back steps
 * from page 1 to page 0 before leaving. publish validates the items and builds the request map
 * from the bean. It then calls subpackageUpdate with the modify flag and, on success, posts
 * SUBPACKAGE_REFRESH_EVENT and finishes.
 */
package com.ellerel.usinglabor.function.subprj.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SubpackageHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SkillBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageSubBean;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.skill.activity.PickSkillActivity;
import com.ellerel.usinglabor.function.subprj.adapter.SubpackageSubDesAdapter;
import com.ellerel.usinglabor.function.subprj.fragment.SubpackageInfoFragment;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布/修改计件分包，分两步：
 * 0 基本信息（SubpackageInfoFragment，直接改 getParam() 里的字段）
 * 1 分项与协议备注，然后提交 addV2/updateV2。
 */
public class SubpackagePublishActivity extends BaseActivity {
    /**
     * Shared mutable state: the fragment edits it through getParam and the item adapter holds its
     * itemList directly.
     */
    private SubpackageBean param;
    private SubpackageInfoFragment infoFragment;
    private View infoFl;
    private View itemLl;
    private EditText contractRemarkEt;
    private SubpackageSubDesAdapter subAdapter;
    /**
     * Index of the visible step, 0 or 1; onBackPressed uses it to step back.
     */
    private int page;

    /**
     * @param data 修改时为原分包；发布时只需带 projectId
     */
    public static void start(Context context, SubpackageBean data) {
        Intent intent = new Intent(context, SubpackagePublishActivity.class);
        intent.putExtra("param", GsonUtils.toJson(data));
        context.startActivity(intent);
    }

    public SubpackageBean getParam() {
        // Returns the live bean rather than a copy, so the fragment's edits are what publish
        // sends.
        return param;
    }

    public boolean isModify() {
        // Edit mode depends only on a non-zero projectPieceOrderId; a bean with just projectId
        // means a new publish.
        return param.projectPieceOrderId != 0;
    }

    @Override
    protected void initIntent(Intent intent) {
        param = GsonUtils.toBean(intent.getStringExtra("param"), SubpackageBean.class);
        // If the extra is missing or does not parse to a bean, an empty one is used so later code
        // never sees a null param.
        if (param == null) {
            param = new SubpackageBean();
        }
        // 现场图片列表末尾保留"添加"位
        if (param.imageList == null) {
            param.imageList = new ArrayList<>();
        }
        // Removing before appending moves an existing marker to the end instead of adding a second
        // one; for example, [a, add, b] becomes [a, b, add].
        param.imageList.remove(ImagePickAdapter.add);
        param.imageList.add(ImagePickAdapter.add);
        // Null lists are replaced so the adapter and publish can iterate without null checks.
        if (param.itemList == null) {
            param.itemList = new ArrayList<>();
        }
        if (param.certList == null) {
            param.certList = new ArrayList<>();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subpackage_publish;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader(isModify() ? "修改计件任务" : "发布计件任务", true, true);
        infoFl = findViewById(R.id.fragment_fl);
        itemLl = findViewById(R.id.item_ll);
        contractRemarkEt = findViewById(R.id.contract_remark_et);
        // In edit mode this prefills the saved remark; for a new bean it sets whatever
        // contractRemark holds.
        contractRemarkEt.setText(param.contractRemark);

        RecyclerView contentRv = findViewById(R.id.content_rv);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list object, so rows added to param.itemList show up once
        // notified.
        subAdapter = new SubpackageSubDesAdapter(this, param.itemList, false);
        contentRv.setAdapter(subAdapter);
        findViewById(R.id.add_item_tv).setOnClickListener(v -> {
            param.itemList.add(new SubpackageSubBean());
            // The new row's position is the last index; adding a third item notifies position 2.
            subAdapter.notifyItemInserted(param.itemList.size() - 1);
        });
        findViewById(R.id.publish_tv).setOnClickListener(v -> publish());

        infoFragment = SubpackageInfoFragment.newInstance(0);
        replaceFragment(R.id.fragment_fl, infoFragment);
        // Always opens on the basic-information step.
        switchPage(0);
    }

    /**
     * 0 基本信息，1 分项
     */
    public void switchPage(int index) {
        page = index;
        infoFl.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        itemLl.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        if (index == 1) {
            // 指定承包人时只能一口价
            subAdapter.refreshPublishType(param.publishType);
        }
    }

    @Override
    public void onBackPressed() {
        // From page 1 this returns to page 0; only on page 0 does back close the screen.
        if (page > 0) {
            switchPage(page - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 基本信息页里选承包人、选资质是由本页发起的，结果转给它
        if (infoFragment != null && (requestCode == UserLetterActivity.PICK_USER_REQUEST || requestCode == PickSkillActivity.REQUEST_CODE)) {
            infoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stops at the first failing rule with a single toast. There must be at least one item, and
     * each item needs a title and a workAmount above zero.
     */
    private boolean verifyItems() {
        if (param.itemList.isEmpty()) {
            ToastUtil.shortToast("请添加[分项]");
            return false;
        }
        for (SubpackageSubBean item : param.itemList) {
            if (TextUtils.isEmpty(item.title)) {
                ToastUtil.shortToast("请输入[分项名称]");
                return false;
            }
            if (!(item.workAmount > 0)) {
                ToastUtil.shortToast("请输入[" + item.title + "]的工程量");
                return false;
            }
        }
        return true;
    }

    private void publish() {
        if (!verifyItems()) {
            return;
        }
        // The remark is read from the field only here, trimmed, and written back into the bean.
        param.contractRemark = contractRemarkEt.getText().toString().trim();
        // Works on a copy so that param.imageList keeps its trailing add marker if publishing
        // fails and the form stays open.
        List<String> images = new ArrayList<>(param.imageList);
        images.remove(ImagePickAdapter.add);
        // Only certificate ids are sent, not the full skill beans.
        List<Long> certIdList = new ArrayList<>();
        for (SkillBean skill : param.certList) {
            certIdList.add(skill.certId);
        }
        SubpackageHelper.subpackageUpdate(this, isModify(), HttpMap.getMap(map -> {
            if (isModify()) {
                // The id is sent only when editing; without it the request is for a new
                // subpackage.
                map.put("id", param.projectPieceOrderId);
            }
            map.put("projectId", param.projectId);
            map.put("title", param.title);
            map.put("startDate", param.startDate);
            map.put("endDate", param.endDate);
            map.put("remark", param.remark);
            map.put("imageList", images);
            map.put("publishType", param.publishType);
            map.put("certIdList", certIdList);
            // A nominee is sent only for publishType 2 with a non-empty userList, and only its
            // first user is used.
            if (param.publishType == 2 && param.userList != null && !param.userList.isEmpty()) {
                map.put("nominateUserId", param.userList.get(0).id);
            }
            map.put("itemList", param.itemList);
            map.put("contractRemark", param.contractRemark);
        }), (success, msg, bean) -> {
            if (success) {
                ToastUtil.shortToast(isModify() ? "修改成功" : "发布成功");
                // SubpackageHomeActivity and TenderActivity both reload when they receive this
                // event.
                EventBusUtils.post(new EventMessage<>(EventMessage.SUBPACKAGE_REFRESH_EVENT));
                finish();
            } else {
                // On failure the screen stays open with every entered value kept.
                ToastUtil.shortToast(msg);
            }
        });
    }
}
