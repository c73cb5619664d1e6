/*
 * Loads a watermark's details, lists its items for editing and saves the result as a watermark
 * template. Item edits, additions and deletions come back from WatermarkAddItemActivity and are
 * applied to the WatermarkBean. itemList is then rebuilt from the bean for the adapter. Saving
 * sends the bean as returned by cleanItemNewId. On success it posts WATERMARK_CHANGE_CHANGE with
 * the returned id and finishes. On failure it calls resetItemNewId and stays open.
 */
package com.ellerel.usinglabor.function.watermark.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkTemplateBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.watermark.adapter.WatermarkItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑水印：勾选显示的项目、修改或新增自定义项（WatermarkAddItemActivity），保存为新的水印模板，
 * 以 57001 和模板 id 通知相机等页面重新加载水印。
 */
public class WatermarkEditActivity extends BaseActivity {

    private MYHttp.WatermarkDetailJson detailJson;
    /**
     * Zero keeps the markCode loaded from the server; any other value overrides it after loading.
     */
    private int markCode;
    /**
     * Null until the detail loads; until then save does nothing and item results are dropped.
     */
    private WatermarkBean watermark;
    /**
     * Shared by reference with the adapter and refilled in place after each change.
     */
    private final List<WatermarkTemplateBean.WatermarkItemsBean> itemList = new ArrayList<>();
    private WatermarkItemAdapter adapter;

    public static void start(Context context, MYHttp.WatermarkDetailJson detailJson) {
        // Without a code, 0 is passed, which keeps the loaded markCode.
        start(context, detailJson, 0);
    }

    public static void start(Context context, MYHttp.WatermarkDetailJson detailJson, int markCode) {
        // With no detailJson, nothing is started.
        if (detailJson == null) {
            return;
        }
        Intent intent = new Intent(context, WatermarkEditActivity.class);
        intent.putExtra("detailJson", GsonUtils.toJson(detailJson));
        intent.putExtra("markCode", markCode);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        detailJson = GsonUtils.toBean(intent.getStringExtra("detailJson"), MYHttp.WatermarkDetailJson.class);
        markCode = intent.getIntExtra("markCode", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watermark_edit;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("编辑水印", true, true);
        appendRightButton("保存", v -> save());
        RecyclerView contentRv = findViewById(R.id.content_rv);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WatermarkItemAdapter(itemList);
        contentRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            WatermarkTemplateBean.WatermarkItemsBean item = itemList.get(position);
            // An existing item opens with its id, label and value; the add button uses startNew
            // instead.
            WatermarkAddItemActivity.start(this, item.id, item.label, item.value);
        });
        findViewById(R.id.add_tv).setOnClickListener(v -> WatermarkAddItemActivity.startNew(this));
        // If the extra did not decode, the list stays empty and save stays a no-op because
        // watermark is never set.
        if (detailJson == null) {
            return;
        }
        WatermarkHelper.watermarkDetail(this, detailJson, (success, msg, data) -> {
            if (success && data != null) {
                watermark = data;
                if (markCode != 0) {
                    watermark.markCode = markCode;
                }
                itemList.clear();
                List<WatermarkTemplateBean.WatermarkItemsBean> items = watermark.getItem();
                // A null item list from getItem leaves the list empty.
                if (items != null) {
                    itemList.addAll(items);
                }
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored before the detail has loaded, when the template JSON is missing, or
        // for other request codes.
        if (watermark == null || watermark.watermarkTemplateJson == null
                || requestCode != WatermarkAddItemActivity.REQUEST_CODE) {
            return;
        }
        String id = WatermarkAddItemActivity.parseResultId(requestCode, resultCode, data);
        // A result without an id cannot be matched to an item, so it is dropped.
        if (id == null || id.isEmpty()) {
            return;
        }
        // A true parseResult updates the item with the returned title and content; false deletes
        // it.
        if (WatermarkAddItemActivity.parseResult(requestCode, resultCode, data)) {
            watermark.updateItem(id, WatermarkAddItemActivity.parseResultTitle(requestCode, resultCode, data),
                    WatermarkAddItemActivity.parseResultContent(requestCode, resultCode, data));
        } else {
            watermark.deleteItem(id);
        }
        // 显示列表与水印的显示项是同一组对象，重新取一次
        itemList.clear();
        itemList.addAll(watermark.watermarkTemplateJson.itemsShowDIY);
        adapter.notifyDataSetChanged();
    }

    private void save() {
        if (watermark == null) {
            return;
        }
        // cleanItemNewId supplies the bean that is sent. On failure resetItemNewId is called
        // before the user can try again.
        WatermarkHelper.watermarkSave(this, watermark.cleanItemNewId(), (success, msg, id) -> {
            if (success && id != null) {
                // The event carries the id returned by the server.
                EventBusUtils.post(new EventMessage<>(EventMessage.WATERMARK_CHANGE_CHANGE, id));
                finish();
            } else {
                ToastUtil.shortToast(msg);
                watermark.resetItemNewId();
            }
        });
    }
}
