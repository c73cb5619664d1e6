/*
 * Lets the user create, edit or delete one custom watermark option made of a title and content,
 * then hands the outcome back to the calling activity. Callers open it with start() or startNew(),
 * which pass id, title and content as extras that initIntent() reads back. An empty id marks a new
 * item and gets a fresh id, while an existing id adds a delete action. Saving, deleting and the
 * save choice in the exit dialog all end in result(). The caller decodes that Intent with the
 * static parse methods, passing the request code, result code and Intent it received.
 */
package com.ellerel.usinglabor.function.watermark.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkTemplateBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;

/**
 * 添加
 */
public class WatermarkAddItemActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Public so the caller can match it. start() launches with this request code, and every parse
     * method requires it.
     */
    public static final int REQUEST_CODE = 19101;
    /**
     * A custom result code rather than RESULT_OK. The parse methods read the Intent only when
     * resultCode equals this value.
     */
    private static final int RESULT_CODE = 19102;
    private static final String RESULT_ADD_KEY = "RESULT_ADD_KEY";
    private static final String RESULT_ID_KEY = "RESULT_ID_KEY";
    private static final String RESULT_TITLE_KEY = "RESULT_TITLE_KEY";
    private static final String RESULT_CONTENT_KEY = "RESULT_CONTENT_KEY";
    @BindView(R.id.title_et)
    MYEditText titleEt;
    @BindView(R.id.content_et)
    MYEditText contentEt;
    /**
     * Values from the launching Intent. disableExit() compares the edited text against title and
     * content to detect unsaved changes.
     */
    private String watermarkItemId;
    private String title;
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_add_item;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    public static void startNew(Activity activity) {
        // An empty id, title and content mark a new item, and init() then assigns it a fresh id.
        start(activity, "", "", "");
    }

    public static void start(Activity activity, String watermarkItemId, String title, String content) {
        Intent intent = new Intent(activity, WatermarkAddItemActivity.class);
        intent.putExtra("watermarkItemId", watermarkItemId);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void initIntent(Intent intent) {
        this.watermarkItemId = intent.getStringExtra("watermarkItemId");
        this.title = intent.getStringExtra("title");
        this.content = intent.getStringExtra("content");
    }

    @Override
    protected void init() {
        initHeader("自定义选项", true, true);
        if (TextUtils.isEmpty(watermarkItemId)) {
            // A new item gets its id now, before any editing, so result() has an id to report.
            // Only an existing item gets the delete action, whose listener is this activity's
            // onClick().
            watermarkItemId = WatermarkTemplateBean.WatermarkItemsBean.getNewItemId();
        } else {
            setRightTv("删除", ConstantsColor.red_color_7, this);
        }
        initView();
    }

    private void initView() {
        ViewUtils.setInputLength(titleEt, 10);
        titleEt.setText(title);

        ViewUtils.setInputLength(contentEt, 100);
        contentEt.setText(content);
    }


    /**
     * This listener is registered only for the delete action in init(), so any call here means
     * delete. The result carries isAdd false, empty title and content, and the current id.
     */
    @Override
    public void onClick(View v) {
        // 删除
        String title = "";
        String content = "";
        result(false, title, content);
    }

    /**
     * Save path. Both fields must be non-empty; if either is empty, a toast is shown and the
     * method returns without finishing, so the screen stays open. For example, title "A" with
     * empty content shows the content prompt.
     */
    @OnClick(R.id.save_tv)
    public void onViewClicked() {
        String title = ViewUtils.getText(titleEt);
        String content = ViewUtils.getText(contentEt);
        if (TextUtils.isEmpty(title)) {
            ToastUtil.shortToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortToast("请输入内容");
            return;
        }
        result(true, title, content);
    }

    /**
     * Returns true after showing a save-or-discard dialog when either field differs from the value
     * the activity was opened with, and returns false when both match. Choosing save runs
     * onViewClicked(), so an empty field still keeps the screen open. Choosing not to save calls
     * finish() without calling result().
     */
    @Override
    protected boolean disableExit() {
        String title = ViewUtils.getText(titleEt);
        String content = ViewUtils.getText(contentEt);
        if (!TextUtils.equals(title, this.title)
                || !TextUtils.equals(content, this.content)) {
            DialogUtils.showTwoDialog(this, "是否保存修改的内容？", "",
                    new String[]{"不保存", "保存"}, false,
                    confirm -> {
                        if (confirm) {
                            onViewClicked();
                        } else {
                            finish();
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * Packs the outcome under the private keys and closes. The id is always watermarkItemId, so a
     * delete result still reports which item it refers to.
     */
    private void result(boolean isAdd, String title, String content) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_ADD_KEY, isAdd);
        intent.putExtra(RESULT_ID_KEY, watermarkItemId);
        intent.putExtra(RESULT_TITLE_KEY, title);
        intent.putExtra(RESULT_CONTENT_KEY, content);
        setResult(RESULT_CODE, intent);
        finish();
    }


    // 解析返回结果
    public static boolean parseResult(int requestCode, int resultCode, Intent intent) {
        // Reads the add flag only when both codes match and the Intent is present. In any other
        // case, such as a screen closed without a result, this returns true, while the other parse
        // methods return an empty string.
        if ((requestCode == WatermarkAddItemActivity.REQUEST_CODE)
                && (resultCode == WatermarkAddItemActivity.RESULT_CODE) && intent != null) {
            return intent.getBooleanExtra(RESULT_ADD_KEY, true);
        }
        return true;
    }

    // 解析返回结果
    public static String parseResultId(int requestCode, int resultCode, Intent intent) {
        // Uses the same code checks as parseResult(). A matching result yields the id set in
        // result(); anything else yields an empty string.
        if ((requestCode == WatermarkAddItemActivity.REQUEST_CODE)
                && (resultCode == WatermarkAddItemActivity.RESULT_CODE) && intent != null) {
            return intent.getStringExtra(RESULT_ID_KEY);
        }
        return "";
    }

    // 解析返回结果
    public static String parseResultTitle(int requestCode, int resultCode, Intent intent) {
        // A delete result also yields an empty title and content, because onClick() sends empty
        // strings, so parseResult() is what tells a delete from an add.
        if ((requestCode == WatermarkAddItemActivity.REQUEST_CODE)
                && (resultCode == WatermarkAddItemActivity.RESULT_CODE) && intent != null) {
            return intent.getStringExtra(RESULT_TITLE_KEY);
        }
        return "";
    }

    // 解析返回结果
    public static String parseResultContent(int requestCode, int resultCode, Intent intent) {
        if ((requestCode == WatermarkAddItemActivity.REQUEST_CODE)
                && (resultCode == WatermarkAddItemActivity.RESULT_CODE) && intent != null) {
            return intent.getStringExtra(RESULT_CONTENT_KEY);
        }
        return "";
    }


}
