/*
 * Creates or updates one member's hands-on certification record, either from ids passed at launch
 * or from an existing CertDetailBean. On start it fills the form and shows any existing attachment
 * URLs in a three-column image grid. It also fetches the selectable work-type tags. The user picks
 * a tag, adds images, then taps tvSure or tvRefuse. Either button sets auditStatus, uploads the
 * local images first, merges the returned server paths with the already-remote ones and submits
 * everything in one add-or-update call. Three static strings hold the current occupation and
 * personnel names while the screen lives and are cleared in onDestroy.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.CertHelper;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.api.helper.LoginHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.cert.CertDetailBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.PickerUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.clouds.BottomChooseDialog;
import com.ellerel.usinglabor.function.clouds.punch.QaAddImgAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HandsCertAddActivity extends BaseActivity implements PickerUtils.PickFileCallback {

    /**
     * Both ids are 0 when absent from the intent; in edit mode init overwrites them from
     * certDetailBean.
     */
    private long projectId;
    private long userId;
    /**
     * Non-null only in edit mode. Its presence decides whether init reads the existing record and
     * whether addCert sends the record id.
     */
    private CertDetailBean certDetailBean;
    @BindView(R.id.query_et)
    TextView queryEt;
    private QaAddImgAdapter maddImgAdapter;
    @BindView(R.id.rvZhengShu)
    RecyclerView rvZhengShu;

    /**
     * Filled by onPickFile; uploadImage replaces this reference with the adapter's data list
     * before building the upload.
     */
    private List<String> imgPaths = new ArrayList<>();
    /**
     * Attachment URLs of an existing record, shown in the grid at start; stays null for a new
     * record.
     */
    private ArrayList<String> imgUrls;

    //操作工种  认证人员   考核人员
    public static String certificationOccupation = "", certificationPersonnel = "", assessmentPersonnel = "";
    private String memberName;
    @BindView(R.id.tvRefuse)
    TextView tvRefuse;
    @BindView(R.id.tvSure)
    TextView tvSure;
    /**
     * Set by the last tvSure or tvRefuse click and sent as 1 or 0 in addCert.
     */
    boolean auditStatus = false;
    private String time;
    /**
     * Sent as workTypeId, and 0 blocks submission in uploadImage. In edit mode init fills only the
     * text, so this stays 0 until the user picks a tag again.
     */
    long tagId;
    /**
     * Loaded asynchronously by getData and null until that request succeeds, so clicking the field
     * earlier opens nothing.
     */
    List<TagBean> tagBeans;

    /**
     * Create mode: memberName becomes the certified person's name shown through
     * certificationPersonnel.
     */
    public static void start(Context context, long projectId, long userId, String memberName) {
        Intent intent = new Intent(context, HandsCertAddActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("userId", userId);
        intent.putExtra("memberName", memberName);
        context.startActivity(intent);
    }

    /**
     * Edit mode: the bean travels as a Serializable extra and supplies project, user, work type
     * and attachments.
     */
    public static void start(Context context, CertDetailBean certDetailBean) {
        Intent intent = new Intent(context, HandsCertAddActivity.class);
        intent.putExtra("certDetailBean", certDetailBean);
        context.startActivity(intent);
    }


    /**
     * Reads the extras of both start variants; those the chosen variant did not put come back as 0
     * or null.
     */
    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        projectId = intent.getLongExtra("projectId", 0);
        userId = intent.getLongExtra("userId", 0);
        memberName = intent.getStringExtra("memberName");
        certDetailBean = (CertDetailBean) intent.getSerializableExtra("certDetailBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_hands_cert;
    }

    @Override
    protected void init() {
        initHeader("实操认证", true, true);
        // Edit mode copies ids and display values from the record; in both modes the assessor is
        // the logged-in user.
        if (certDetailBean != null) {
            projectId = certDetailBean.getProjectId();
            userId = certDetailBean.getUserId();
            imgUrls = certDetailBean.getAttachmentUrlList();
            queryEt.setText(certDetailBean.getWorkType());

            certificationOccupation = certDetailBean.getWorkType();
            certificationPersonnel = certDetailBean.getAuditUserName();
            assessmentPersonnel = LoginHelper.getUserName();
        } else {
            certificationPersonnel = memberName;
            assessmentPersonnel = LoginHelper.getUserName();
        }
        rvZhengShu.setLayoutManager(new GridLayoutManager(this, 3));
        maddImgAdapter = new QaAddImgAdapter(this);
        rvZhengShu.setAdapter(maddImgAdapter);
        if (imgUrls != null) {
            maddImgAdapter.addNewImgs(imgUrls);
        } else {
            maddImgAdapter.addNewImgs(new ArrayList<>());
        }
        // Only starts the tag request; the response arrives later and fills tagBeans.
        getData();
    }

    @OnClick({R.id.query_et, R.id.tvRefuse, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.query_et:
                // The position is checked against the list size before the tag is read.
                if (tagBeans != null && tagBeans.size() > 0) {
                    DialogUtils.showBottomList(this, tagBeans, position -> {
                        if (position < tagBeans.size()) {
                            TagBean tagBean = tagBeans.get(position);
                            tagId = tagBean.tagId;
                            queryEt.setText(tagBean.tag);
                            certificationOccupation = tagBean.tag;
                        }
                    });
                }
                break;
            case R.id.tvSure:
                // Both buttons share the same upload-and-submit path and differ only in this flag.
                auditStatus = true;
                uploadImage();
                break;
            case R.id.tvRefuse:
                auditStatus = false;
                uploadImage();
                break;
        }
    }

    @Override
    public void onPickFile(boolean result, List<String> paths, List<String> srcPath) {
        // Ignores a failed pick or one whose first path is empty; otherwise the paths go both to
        // the grid and to imgPaths.
        if (result && paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
            maddImgAdapter.addNewImgs(paths);
            imgPaths.addAll(paths);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request is handled; the returned "path" extra is added as one image.
        if (requestCode == BottomChooseDialog.REQUEST_CAMERA) {
            if (data != null) {
                // Unlike onPickFile this does not touch imgPaths; uploadImage collects images from
                // the adapter's getData instead.
                String path = data.getStringExtra("path");
                List<String> strings = new ArrayList<>();
                strings.add(path);
                maddImgAdapter.addNewImgs(strings);
                maddImgAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Requests tags of type 5, the same type HandsCertDetailActivity uses to name work types;
     * failure only shows the server message.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tagType", 5);
        JobHelper.tagList(this, map, (b, msg, list) -> {
            if (b) {
                tagBeans = list;
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    private void addCert(List<String> paths) {
        HashMap<String, Object> map = new HashMap<>();
        if (paths != null && paths.size() > 0) {
            // strip the storage host so only relative paths are submitted
            for (String s : paths) {
                // set at the index found by indexOf leaves the size unchanged, so the for-each
                // loop keeps iterating; with duplicate URLs each pass finds the next unreplaced
                // copy.
                if (s.startsWith("https://")) {
                    paths.set(paths.indexOf(s), s.replace("https://files.example/", ""));
                }
            }
        }
        map.put("attachmentUrlList", paths);
        map.put("projectId", projectId);
        map.put("userId", userId);
        map.put("workTypeId", tagId);
        // The logged-in user is recorded as the auditor.
        map.put("auditUserId", LoginHelper.getUserID());
        // Only edit mode sends the record's id.
        if (certDetailBean != null) {
            map.put("id", certDetailBean.getId());
        }

        map.put("auditStatus", auditStatus ? 1 : 0);
        CertHelper.certAddOrUpdate(this, map, new BooleanCallback() {
            @Override
            public void onResult(boolean b, String msg, Boolean aBoolean) {
                // The screen closes whether or not the call succeeded; a failure only shows a
                // toast first.
                if (!b) {
                    ToastUtil.shortToast(msg);
                }
                finish();
            }
        });
    }

    /**
     * Requires a chosen work type first. Entries starting with http are kept as server paths, and
     * the rest are wrapped in YFile for upload. Example: one http URL plus one local path keeps
     * the URL, uploads the file, then submits both paths.
     */
    private void uploadImage() {
        if (tagId == 0) {
            ToastUtil.shortToast("请选择工种");
            return;
        }
        List<String> serverPaths = new ArrayList<>();
        List<YFile> yFiles = new ArrayList<>();
        imgPaths = maddImgAdapter.getData();
        // remove(Object) drops at most one null entry before the loop calls startsWith on each
        // element.
        imgPaths.remove(null);
        for (String imgPath : imgPaths) {
            if (imgPath.startsWith("http")) {
                serverPaths.add(imgPath);
            } else {
                yFiles.add(new YFile(imgPath));
            }
        }
        // Without local files the request goes out at once; otherwise only after the upload
        // returns.
        if (yFiles.size() > 0) {
            MYHttp.uploadFile(this, yFiles, "PROJECT", false, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> response) {
                    super.onResultOk(response);
                    // Uploaded paths are appended after the existing remote ones, and submission
                    // happens only when data is non-null; error and null responses just toast and
                    // leave the screen open.
                    if (response.data != null) {
                        for (UploadBean uploadBean : response.data) {
                            serverPaths.add(uploadBean.path);
                        }
                        addCert(serverPaths);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> bean2) {
                    super.onResultError(bean2);
                    ToastUtil.shortToast(bean2.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }
            });
        } else {
            addCert(serverPaths);
        }
    }

    @Override
    protected void onDestroy() {
        // The fields are static and outlive this instance, so they are reset here to keep the next
        // instance from inheriting them.
        super.onDestroy();
        certificationOccupation = "";
        certificationPersonnel = "";
        assessmentPersonnel = "";
    }
}
