/*
 * A dialog-style list of the places available on one date. The places arrive as a JSON extra, are
 * shown through PickSiteAdapter with a grouping decoration, and the chosen place is returned as
 * JSON under a fixed result code. Child clicks on look_ll open a map at the place's coordinates,
 * and clicks on confirm_ll return the place. Both clicks work only for places whose bePersonCount
 * is above zero. Callers read the result through the static parse.
 */
package com.ellerel.usinglabor.function.skill.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SkillApplyDateBean;
import com.ellerel.usinglabor.common.ui.decoration.DecorationDate;
import com.ellerel.usinglabor.common.ui.decoration.GroupSimpleCallback;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.function.publish.activity.MapActivty;
import com.ellerel.usinglabor.function.skill.adapter.PickSiteAdapter;

import java.util.List;

/**
 * 自定义dialog
 * 选择预约详细地点
 */
public class SkillExamApplyPickSiteActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    //请求码、结果码以及key码
    private static final int PICK_REQUEST_CODE = 3008;
    private static final int PICK_RESULT_CODE = 3006;
    private static final String PICK_STIE_KEY_CODE = "PICK_STIE_KEY_CODE";

    /***
     * 地点列表以Gson序列化后传入
     */
    public static void startForResult(Activity activity, List<SkillApplyDateBean.PlaceBean> list) {
        Intent intent = new Intent(activity, SkillExamApplyPickSiteActivity.class);
        // The list travels as a JSON string and is rebuilt in initIntent.
        intent.putExtra("placeList", GsonUtils.toJson(list));
        activity.startActivityForResult(intent, PICK_REQUEST_CODE);
    }

    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private List<SkillApplyDateBean.PlaceBean> placeList;

    @Override
    protected void initIntent(Intent intent) {
        // initView hands this list to the adapter and the decoration, so it must be set before
        // init runs.
        placeList = GsonUtils.toList(intent.getStringExtra("placeList"), SkillApplyDateBean.PlaceBean.class);
    }

    @Override
    protected void init() {
        initView();
    }

    /**
     * rv实现
     * 地址集成rv
     */
    private void initView() {
        PickSiteAdapter adapter = new PickSiteAdapter(placeList);
        adapter.setOnItemChildClickListener(this);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
        // The decoration is built from the same list as the adapter, so its grouping lines up with
        // the adapter positions.
        DecorationDate decorationD = new DecorationDate(new GroupSimpleCallback((List) placeList), 16);
        contentRv.addItemDecoration(decorationD);
    }

    /**
     * 选择地点点击
     * BaseQuickAdapter adapter 对应PickSiteAdapter适配器
     * View view 被点击的子控件
     * int position 获取选择地点（item）
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions at or beyond the list size are ignored.
        if (position < placeList.size()) {
            SkillApplyDateBean.PlaceBean site = placeList.get(position);
            // A place with bePersonCount of zero or less ignores both the map click and the
            // confirm click.
            if (site.bePersonCount > 0) {
                switch (view.getId()) {
                    case R.id.look_ll:
                        MapActivty.start(this, site.latitude, site.longitude);
                        break;
                    case R.id.confirm_ll:
                        Intent intent = new Intent();
                        // The whole place is serialized, and SkillExamApplyPickDateActivity
                        // forwards this string unchanged to its own caller.
                        intent.putExtra(PICK_STIE_KEY_CODE, GsonUtils.toJson(site));
                        this.setResult(PICK_RESULT_CODE, intent);
                        finish();
                        break;
                }
            }

        }

    }

    /**
     * 接收返回值
     * int requestcode 请求码
     * int resultcode 结果码
     * Intent intent 请求发送数据
     */
    public static String parse(int requestCode, int resultCode, Intent intent) {
        // Returns null unless the data is present and both codes match this class's constants.
        if (intent != null && requestCode == PICK_REQUEST_CODE && resultCode == PICK_RESULT_CODE) {
            return intent.getStringExtra(PICK_STIE_KEY_CODE);
        }
        return null;
    }

    @Override
    public int getAnimType() {
        return 1522;
    }

    @Override
    protected boolean startDialog() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_picksite;
    }
}
