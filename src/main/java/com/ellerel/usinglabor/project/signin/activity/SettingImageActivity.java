/*
 * Edits one of two image settings in a sign-in config. In MODE_EDU it holds a list of education
 * photos plus a signature image, and in MODE_SEAL a single seal image. The config comes as JSON in
 * the intent or, when there is none, is fetched by project id; inflatePage then fills the shared
 * list and signaturePath from it. Picks from PickerUtils and the signature screen add local paths.
 * On 完成, onClick checks the input, and uploadFile uploads only entries not starting with "http",
 * merges the returned URLs with the remote ones already shown, and saves them through
 * SigninHelper.setSafety.
 */
package com.ellerel.usinglabor.project.signin.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.SigninHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SignInConfigBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.PickerUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.project.signin.adapter.SecureDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片设置
 */
public class SettingImageActivity extends BaseActivity implements View.OnClickListener, PickerUtils.PickFileCallback {

    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, long projectId) {
        // When checkProjectClose returns true, the screen is not opened at all.
        if (ProjectHelper.checkProjectClose(projectId, true)) {
            return;
        }
        Intent intent = new Intent(context, SettingImageActivity.class);
        intent.putExtra("projectID", projectId);
        // This overload always opens edu mode with no config extra, so initPage fetches the config
        // by projectID.
        intent.putExtra("mode", MODE_EDU);
        context.startActivity(intent);
    }

    /**
     * This overload sends no projectID, so the config is passed as JSON and parsed back in
     * initIntent.
     */
    public static void start(Context context, SignInConfigBean config, int mode) {
        Intent intent = new Intent(context, SettingImageActivity.class);
        intent.putExtra("config", GsonUtils.toJson(config));
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @BindView(R.id.data_iv)
    ImageView dataIv;
    @BindView(R.id.data_rv)
    RecyclerView dataRv;
    @BindView(R.id.signin_fl)
    FrameLayout signinFl;
    @BindView(R.id.signin_iv)
    ImageView signinIv;
    @BindView(R.id.clean_tv)
    TextView cleanTv;

    private SecureDataAdapter adapter;
    private List<String> list = new ArrayList<>();
    public static final int MODE_EDU = 2015;
    public static final int MODE_SEAL = 2016;

    private int mode;
    private SignInConfigBean config;
    private long projectID;
    private String signaturePath;

    @Override
    protected void initIntent(Intent intent) {
        projectID = ProjectHelper.checkProjectNo(intent.getLongExtra("projectID", 0), true);
        // Launches through the project-id overloads carry no config extra; initPage fetches
        // whenever config ends up null here.
        config = GsonUtils.toBean(intent.getStringExtra("config"), SignInConfigBean.class);
        // A missing mode extra falls back to edu mode.
        mode = intent.getIntExtra("mode", MODE_EDU);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin_safety;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader(getShowTitle(), true, true);
        setRightTv("完成", true, this);
        initView();
        initPage();
    }

    /**
     * Any mode other than the two constants gives an empty title.
     */
    private String getShowTitle() {
        String title = "";
        switch (mode) {
            case MODE_EDU:
                title = "班前教育";
                break;
            case MODE_SEAL:
                title = "电子印章";
                break;
        }
        return title;
    }

    private boolean isEdu() {
        return mode == MODE_EDU;
    }

    private void initView() {
        dataIv.setImageResource(isEdu() ? R.drawable.setting_class_safety : R.drawable.setting_seal);
        adapter = new SecureDataAdapter(list);
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        dataRv.setAdapter(adapter);

        // The signature area exists only in edu mode; seal mode hides it.
        signinFl.setVisibility(isEdu() ? View.VISIBLE : View.GONE);
    }

    private void initPage() {
        if (config != null) {
            inflatePage(config);
        } else {
            initData();
        }
    }

    /**
     * On failure only the message is shown, and the list stays empty.
     */
    private void initData() {
        SigninHelper.getConfigDetail(this, projectID, (isSuccess, msg, bean) -> {
            if (isSuccess) {
                inflatePage(bean);
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void inflatePage(SignInConfigBean bean) {
        // The field is replaced even when bean is null, and in that case nothing else changes.
        this.config = bean;
        if (config != null) {
            List<String> urlList = new ArrayList<>();
            if (isEdu()) {
                if (config.eduUrlList != null) {
                    urlList.addAll(config.eduUrlList);
                }
                // The signature view is shown in edu mode even when there is no signUrl, but
                // signaturePath is only set when one exists.
                signinIv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(config.signUrl)) {
                    signaturePath = config.signUrl;
                    ImageLoadUtils.loadImage(this, config.signUrl, signinIv);
                }
            } else {
                // Seal mode shows at most one entry, the stored sealUrl.
                if (!TextUtils.isEmpty(config.sealUrl)) {
                    urlList.add(config.sealUrl);
                }
            }
            // The list is cleared before refilling, so inflating twice does not duplicate entries.
            list.clear();
            list.addAll(urlList);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.data_iv, R.id.signin_fl, R.id.clean_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.data_iv:
                if (isEdu()) {
                    // Edu mode passes Integer.MAX_VALUE as the pick count, which sets no practical
                    // limit; seal mode allows one image and refuses while one is already listed.
                    PickerUtils.openImage(this, Integer.MAX_VALUE, this);
                } else {
                    if (list.size() >= 1) {
                        ToastUtil.shortToast("电子印章只能上传一张，请清空后在选择");
                    } else {
                        PickerUtils.openImage(this, 1, this);
                    }
                }
                break;
            case R.id.signin_fl:
                SignatureActivity.start(this);
                break;
            case R.id.clean_tv:
                // Clearing empties both the images and the signature, and the empty signaturePath
                // makes onClick ask for a new signature in edu mode.
                list.clear();
                adapter.notifyDataSetChanged();
                signaturePath = "";
                signinIv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPickFile(boolean isSuccess, List<String> fileList, List<String> errList) {
        // Picked paths are appended after the existing entries, and errList is ignored.
        if (isSuccess && fileList.size() > 0) {
            list.addAll(fileList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The path parsed by SignatureActivity.parseResutl replaces signaturePath and is shown as
        // a local file.
        signaturePath = SignatureActivity.parseResutl(requestCode, resultCode, data);
        signinIv.setVisibility(View.VISIBLE);
        ImageLoadUtils.loadFile(this, signaturePath, signinIv, true);
    }

    @Override
    public void onClick(View v) {
        // The checks run in order: an empty list is refused first, then in edu mode a missing
        // signature.
        if (list.size() < 1) {
            ToastUtil.shortToast(isEdu() ?
                    "请拍照上传安全教育资料" : "请上传电子印章");
            return;
        }
        if (isEdu() && TextUtils.isEmpty(signaturePath)) {
            ToastUtil.shortToast("请设置签名");
            return;
        }
        uploadFile();
    }

    private void uploadFile() {
        List<YFile> files = new ArrayList<>();
        for (String str : list) {
            // Entries starting with "http" are already remote and are skipped, so only local paths
            // are uploaded, with a local signature appended last.
            if (!TextUtils.isEmpty(str) && !str.startsWith("http")) {
                files.add(new YFile(str));
            }
        }
        if (!TextUtils.isEmpty(signaturePath) && !signaturePath.startsWith("http")) {
            files.add(new YFile(signaturePath));
        }
        // If every entry is already remote, nothing is uploaded and no save call is made, only the
        // toast.
        if (files.size() > 0) {
            // The upload category string depends on the mode.
            MYHttp.uploadFile(this, files, isEdu() ? "PROJECT" : "CONTRACT_SEAL", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> response) {
                    super.onResultOk(response);
                    if (response.data != null) {
                        // This local list shadows the field, which is why the field is reached as
                        // SettingImageActivity.this.list below.
                        List<String> list = new ArrayList<>();
                        // signUrl starts as the existing remote signature, or "" if the signature
                        // is local or absent.
                        String signUrl = !TextUtils.isEmpty(signaturePath) && signaturePath.startsWith("http") ? signaturePath : "";
                        for (UploadBean bean : response.data) {
                            // A returned file whose fileName appears inside signaturePath is taken
                            // as the signature, and every other file is treated as an image URL.
                            if (!TextUtils.isEmpty(signaturePath) && signaturePath.contains(bean.fileName)) {
                                signUrl = bean.path;
                            } else {
                                list.add(bean.path);
                            }
                        }
                        if (isEdu()) {
                            // Remote URLs already shown in the list are sent ahead of the new
                            // uploads.
                            List<String> eduUrls = new ArrayList<>();
                            for (String str : SettingImageActivity.this.list) {
                                if (!TextUtils.isEmpty(str) && str.startsWith("http")) {
                                    eduUrls.add(str);
                                }
                            }
                            eduUrls.addAll(list);
                            // The merged list keeps the remote URLs first, followed by the paths
                            // uploaded now.
                            setSafety(eduUrls, signUrl);
                        } else {
                            if (list.size() > 0) {
                                // Seal mode submits only the first uploaded path, and if none was
                                // returned nothing is submitted and no message appears.
                                setSeal(list.get(0));
                            }
                        }
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> response) {
                    super.onResultError(response);
                    ToastUtil.shortToast(response.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }
            });
        } else {
            ToastUtil.shortToast("没有图片可以上传");
        }
    }

    private void setSafety(List<String> eduUrlList, String signUrl) {
        // Edu mode fills the sign and edu-list arguments and leaves the seal null. The result
        // message is always shown, and on success the change event is posted and the screen
        // closes.
        SigninHelper.setSafety(this, config, signUrl, eduUrlList, null, (isSuccess, code, msg) -> {
            ToastUtil.shortToast(msg);
            if (isSuccess) {
                EventBusUtils.post(new EventMessage(EventMessage.PRJ_SETTING_CHANGE_EVENT));
                finish();
            }
        });
    }

    private void setSeal(String sealUrl) {
        // The same call as setSafety, but only the seal argument is filled.
        SigninHelper.setSafety(this, config, null, null, sealUrl, (isSuccess, code, msg) -> {
            ToastUtil.shortToast(msg);
            if (isSuccess) {
                EventBusUtils.post(new EventMessage(EventMessage.PRJ_SETTING_CHANGE_EVENT));
                finish();
            }
        });
    }
}
