/*
 * Lets the user write a project notice with a title, body text and picked images, posts it, and
 * then opens a share screen for the new notice. start checks that the project is open and that the
 * notice-add permission is enabled before launching. initIntent resolves the project id, and the
 * header's right-hand action runs onClick, which validates both fields. uoloadImage then uploads
 * any picked local images and passes their server paths to publish. The same imageList is handed
 * to ImagePickAdapter, and every entry other than the "add" placeholder is treated as a local
 * image path at upload time.
 */
package com.ellerel.usinglabor.function.notice.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.order.activity.ShareActivity;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoticePublishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Launches with project id 0. That value travels in the intent, and initIntent passes it to
     * ProjectHelper.checkProjectNo to be resolved.
     */
    public static void start(Context context) {
        start(context, 0);
    }

    /**
     * Returns without launching when checkProjectClose reports the project as closed. Otherwise it
     * launches only when the notice-add permission is enabled; without that permission nothing
     * happens.
     */
    public static void start(Context context, long projectId) {
        if (ProjectHelper.checkProjectClose(projectId, true)) {
            return;
        }
        if (PermitHelper.permitEnable("notice-add")) {
            Intent intent = new Intent(context, NoticePublishActivity.class);
            intent.putExtra("projectId", projectId);
            context.startActivity(intent);
        }
    }

    @BindView(R.id.title_et)
    MYEditText titleEt;

    @BindView(R.id.content_et)
    MYEditText contentEt;

    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    /**
     * Starts empty, and initView appends the "add" placeholder; uoloadImage skips that entry when
     * it builds the upload list.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * A value of 0 means no project, and onClick then ignores the publish action.
     */
    private long projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_publish;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // The raw extra defaults to 0 and goes through checkProjectNo. A 0 result shows a toast,
        // but the screen stays open.
        projectId = ProjectHelper.checkProjectNo(intent.getLongExtra("projectId", 0), true);
        if (projectId == 0) {
            ToastUtil.shortToast("项目编号为空");
        }
    }

    @Override
    protected void init() {
        initHeader("编辑公告", true, true);
        setRightTv("发布", true, this);
        initView();
    }

    private void initView() {
        // This entry must stay the literal string "add", because uoloadImage filters on that exact
        // value.
        imageList.add("add");
        contentRv.setLayoutManager(new GridLayoutManager(this, 3));
        contentRv.setAdapter(new ImagePickAdapter(this, ImagePickAdapter.MODE_NOTICE_MANAGE, imageList));
        contentRv.setNestedScrollingEnabled(false);
        // Caps the title and content fields at the notice length limits defined in Constants.
        ViewUtils.setInputLength(titleEt, Constants.NOTICE_TITLE_LENG_LIMITE);
        ViewUtils.setInputLength(contentEt, Constants.NOTICE_CONTENT_LENG_LIMITE);
    }

    @Override
    public void onClick(View v) {
        // Without a project id the click does nothing. With one, the title and then the content
        // are trimmed and checked; each empty value shows its own toast and stops before any
        // upload.
        if (projectId != 0) {
            String title = titleEt.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                ToastUtil.shortToast("请输入标题");
                return;
            }
            String content = contentEt.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.shortToast("请输入公告内容");
                return;
            }
            uoloadImage(title, content);

        }
    }

    private void uoloadImage(String title, String content) {
        // serverPaths is filled inside the upload callback and then passed to publish. When there
        // is nothing to upload it reaches publish empty, so a notice can be posted with no images.
        List<String> serverPaths = new ArrayList<>();
        List<YFile> list = new ArrayList<>();
        // Every entry except the placeholder becomes a YFile; for example, [add, /a.jpg, /b.jpg]
        // yields two files to upload.
        for (String name : imageList) {
            if (!"add".equals(name)) {
                list.add(new YFile(name));
            }
        }
        if (list.size() > 0) {
            MYHttp.uploadFile(this, list, "PROJECT", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> resource) {
                    super.onResultOk(resource);
                    // publish runs only when the response carries data, so a null list ends the
                    // flow with no toast. Paths are appended in the order the server returns them.
                    if (resource.data != null) {
                        for (UploadBean bean : resource.data) serverPaths.add(bean.path);
                        publish(title, content, serverPaths);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> resource) {
                    super.onResultError(resource);
                    // An upload error shows the server's message, and publish is not called, so
                    // the form stays open for a retry.
                    ToastUtil.shortToast(resource.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }
            });
        } else {
            publish(title, content, serverPaths);
        }
    }

    /**
     * Sends the title, content, image path list and project id. Every reply shows its message as a
     * toast. On success, the share title is built as the project name, a colon and the notice
     * title, the returned data goes to ShareActivity, and this screen finishes. On failure the
     * form stays open.
     */
    private void publish(String title, String content, List<String> urls) {
        ProjectHelper.annunciateAdd(this,
                HttpMap.getMap(map -> {
                    map.put("title", title);
                    map.put("content", content);
                    map.put("announcementUrlList", urls);
                    map.put("projectId", projectId);
                })
                , (result, msg, data) -> {
                    ToastUtil.shortToast(msg);
                    if (result) {
                        String shareTitle = ProjectHelper.getProject(projectId).name + "：" + title;
                        ShareActivity.start(context, ShareActivity.TYPE_NOTICE, "公告消息", shareTitle, data);
                        finish();
                    }
                });
    }

}
