/*
 * Form for sending feedback or a report, chosen by the "mode" extra, which changes only the title
 * and input hint. It shows the user's phone, device model, API level and network type. On submit,
 * non-empty text is required. Picked images, other than the "add" marker, are uploaded first
 * through MYHttp.uploadFile, and their server paths go with the content, app type and version name
 * to UserHelper.feedback. The screen closes only when that call succeeds.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.api.helper.UserHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.PackageUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.crash.NetworkUtil;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {
    /**
     * Mode values read from the "mode" extra; only these two have a title and hint.
     */
    public static final int MODE_FEEDBACK = 3020;// 意见反馈
    public static final int MODE_INFORM = 3021;// 举报

    @BindView(R.id.phone_num_tv)
    TextView phoneNumTv;
    @BindView(R.id.phone_device_tv)
    TextView phoneDeviceTv;
    @BindView(R.id.api_tv)
    TextView apiTv;
    @BindView(R.id.network_type_tv)
    TextView networkTypeTv;
    @BindView(R.id.content_et)
    MYEditText contentEt;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private int mode;
    private List<String> imageList = new ArrayList<>();

    /**
     * Without a mode, initIntent falls back to MODE_FEEDBACK.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, int mode) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        mode = intent.getIntExtra("mode", MODE_FEEDBACK);
    }

    private String getShowTitle() {
        switch (mode) {
            case MODE_FEEDBACK:
                return "意见反馈";
            case MODE_INFORM:
                return "举报";
        }
        // An unknown mode gives an empty title.
        return "";
    }

    @Override
    protected void init() {
        initHeader(getShowTitle(), true, true);
        initView();
        ViewUtils.setInputLength(contentEt, Constants.FEEDBACK_LENG_LIMITE);
    }

    private void initView() {
        switch (mode) {
            case MODE_FEEDBACK:
                contentEt.setHint("请输入您的建议...");
                break;
            case MODE_INFORM:
                contentEt.setHint("请输入举报内容...");
                break;
        }
        // imageList begins with an "add" marker and is given to the picker adapter. uoloadImage
        // reads the same list at submit time and skips the marker.
        imageList.add("add");
        contentRv.setLayoutManager(new GridLayoutManager(this, 3));
        contentRv.setAdapter(new ImagePickAdapter(this, ImagePickAdapter.MODE_NOTICE_MANAGE, imageList));
        // Nested scrolling is turned off so the grid scrolls with the surrounding page instead of
        // on its own.
        contentRv.setNestedScrollingEnabled(false);

        // Any exception here is only logged. For example, a null LoginHelper.user throws on the
        // first line, which leaves all four info labels unset.
        try {
            phoneNumTv.setText("手机号：".concat(LoginHelper.user.getPhone(false)));
            phoneDeviceTv.setText("手机型号：".concat(Build.BRAND.concat("-").concat(Build.MODEL)));
            apiTv.setText("安卓版本：".concat(String.valueOf(Build.VERSION.SDK_INT)));
            networkTypeTv.setText("网络环境：".concat(NetworkUtil.getNetworkType(this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.submit_tv)
    public void onViewClicked() {
        String content;
        // The text is trimmed, so input made only of whitespace counts as empty.
        content = contentEt.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortToast("请输入内容");
            return;
        }

        uoloadImage(content);
    }

    private void uoloadImage(String content) {
        List<String> serverPaths = new ArrayList<>();


        List<YFile> uploadList = new ArrayList<>();
        // For example, ["add", p1, p2] uploads two files.
        for (String path : imageList) {
            if (!"add".equals(path)) {
                uploadList.add(new YFile(path));
            }
        }
        // With no picked images, submission goes ahead at once with an empty path list.
        if (uploadList.size() > 0) {
            MYHttp.uploadFile(this, uploadList, "FEED_BACK", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                    super.onResultOk(bean);
                    // Server paths are collected in the order of bean.data. Feedback is submitted
                    // only when that data is present.
                    if (bean.data != null) {
                        for (UploadBean uploadBean : bean.data) {
                            serverPaths.add(uploadBean.path);
                        }
                        submit(content, serverPaths);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> bean) {
                    super.onResultError(bean);
                    // On an upload error the server message is toasted and nothing is submitted.
                    ToastUtil.shortToast(bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }
            });
        } else {
            submit(content, serverPaths);
        }
    }

    private void submit(String content, List<String> serverPaths) {

        // Fields are added through the consumer given to HttpMap.getMap.
        UserHelper.feedback(this, HttpMap.getMap(map -> {
            map.put("appType", "ANDROID");
            map.put("version", PackageUtils.getVersionName());
            map.put("content", content);
            map.put("enclosureList", serverPaths);
        }), (success, status, tip) -> {
            ToastUtil.shortToast(tip);
            // The screen closes only on success. On failure the text and images stay in place so
            // the user can submit again.
            if (success) {
                finish();
            }
        });
    }

}
