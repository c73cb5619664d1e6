/*
 * Lets the user edit a text remark and optionally attach images, then either returns the text to
 * the caller or submits it with the images as a rectification record. Callers launch it through
 * the start overloads with request code 100. The extras read in init decide the text limit,
 * whether the image grid shows, and which pair of buttons appears. Images come from the picker
 * callback or the camera result and build up in the adapter. On submit, uploadImage sends any
 * images first, then setFormRemark posts the text, image paths and ids through WatermarkHelper and
 * closes the screen on success.
 */
package com.ellerel.usinglabor.function.clouds.punch;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.WatermarkHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.PickerUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.clouds.BottomChooseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑
 */

public class EditActivity extends BaseActivity implements PickerUtils.PickFileCallback {

    @BindView(R.id.asaContent)
    EditText asaContent;
    @BindView(R.id.tvTextNum)
    TextView tvTextNum;
    @BindView(R.id.asaContents)
    RelativeLayout asaContents;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.asaqaimgs)
    RecyclerView asaqaimgs;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    private QaAddImgAdapter maddImgAdapter;
    /**
     * Text length limit. It is 300 by default, init lowers it to 50 for one title, and both the
     * text watcher and the counter read it.
     */
    private int MAX_CONTENT_LENGTH = 300;
    private boolean isShowImg;

    public static void start(Activity activity, String name) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("title", name);
        activity.startActivityForResult(intent, 100);
    }

    public static void start(Activity activity, String name, boolean isShowImg) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("isShowImg", isShowImg);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Only this overload supplies projectId, rectificationId and rectificationRecordType. The
     * other overloads leave them at 0 in init, which makes tvSure return the text instead of
     * submitting it.
     */
    public static void start(Activity activity, String name, boolean isShowImg, long id, long rectificationId, int rectificationRecordType) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("isShowImg", isShowImg);
        intent.putExtra("projectId", id);
        intent.putExtra("rectificationId", rectificationId);
        intent.putExtra("rectificationRecordType", rectificationRecordType);
        activity.startActivityForResult(intent, 100);
    }

    private String title;
    private long projectId;
    private long rectificationId;
    private int rectificationRecordType;

    @Override
    protected void init() {
        title = getIntent().getStringExtra("title");
        // For this one title the limit drops to 50, and the counter starts by showing just the
        // limit.
        if ("整改部位".equals(title)) {
            MAX_CONTENT_LENGTH = 50;
            tvTextNum.setText(MAX_CONTENT_LENGTH+"");
        }
        isShowImg = getIntent().getBooleanExtra("isShowImg", false);
        projectId = getIntent().getLongExtra("projectId", 0);
        rectificationId = getIntent().getLongExtra("rectificationId", 0);
        rectificationRecordType = getIntent().getIntExtra("rectificationRecordType", 0);
        initHeader(title, true, true);
        asaqaimgs.setVisibility(isShowImg ? View.VISIBLE : View.GONE);
        tvDesc.setVisibility(isShowImg ? View.VISIBLE : View.GONE);
        asaqaimgs.setLayoutManager(new GridLayoutManager(this, 3));
        maddImgAdapter = new QaAddImgAdapter(this);
        asaqaimgs.setAdapter(maddImgAdapter);
        asaContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The limit is tested on trimmed text, so surrounding whitespace alone never
                // triggers truncation. Example with limit 300: pasting to 305 characters cuts the
                // text to its first 300 and puts the cursor at 300. The setText call re-enters
                // this watcher, but the text is then at most 300 long, so this branch is skipped.
                if (s.toString().trim().length() > MAX_CONTENT_LENGTH) {
                    asaContent.setText(s.toString().substring(0, MAX_CONTENT_LENGTH));
                    asaContent.setSelection(MAX_CONTENT_LENGTH);
                    ToastUtil.shortToast("最多只能输入" + MAX_CONTENT_LENGTH + "字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the untrimmed length, for example "42/300".
                tvTextNum.setText("" + s.toString().length() + "/" + MAX_CONTENT_LENGTH);
            }
        });
        Log.e("TAG", "===rectificationRecordType===" + rectificationRecordType);
        // Record types 1, 4 and 5 show Cancel/Sure, and 2 and 3 show Progress/Submit. Any other
        // positive type shows neither pair, while zero or a negative value falls back to
        // Cancel/Sure.
        if (rectificationRecordType > 0) {
            switch (rectificationRecordType) {
                case 1:
                case 4:
                case 5:
                    tvCancel.setVisibility(View.VISIBLE);
                    tvSure.setVisibility(View.VISIBLE);
                    break;

                case 2:
                case 3:
                    tvProgress.setVisibility(View.VISIBLE);
                    tvSubmit.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

        } else {
            tvCancel.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    @OnClick({R.id.tvSure, R.id.tvProgress, R.id.tvCancel, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                // Sure submits when a record type or a project id was passed. Only when neither
                // was passed does it return the text to the caller with result code 200 and the
                // "content" extra.
                if (rectificationRecordType > 0) {
                    uploadImage();
                    return;
                }
                Intent intent = new Intent();
                if (projectId > 0) {
                    uploadImage();
                    return;
                }
                intent.putExtra("content", asaContent.getText().toString());
                setResult(200, intent);
                finish();
                break;
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvProgress:
                // Progress and Submit overwrite the record type before submitting. setFormRemark
                // sends the type minus one, so Progress sends 1 and Submit sends 2.
                rectificationRecordType = 2;
                uploadImage();
                break;
            case R.id.tvSubmit:
                rectificationRecordType = 3;
                uploadImage();
                break;
        }
    }

    private ArrayList<String> imgPaths = new ArrayList<>();

    @Override
    public void onPickFile(boolean isOriginal, List<String> pathList, List<String> selected) {
        // Picks are accepted only when isOriginal is true and the first path is non-empty.
        // Otherwise the whole list is dropped.
        if (isOriginal && pathList.size() > 0 && !TextUtils.isEmpty(pathList.get(0))) {
            maddImgAdapter.addNewImgs(pathList);
            imgPaths.addAll(pathList);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result carries a single image path under "path"; a null data intent is
        // ignored.
        if (requestCode == BottomChooseDialog.REQUEST_CAMERA && data != null) {
            String result = data.getStringExtra("path");
            List<String> pathLists = new ArrayList<>();
            pathLists.add(result);
            imgPaths.add(result);
            maddImgAdapter.addNewImgs(pathLists);
            maddImgAdapter.notifyDataSetChanged();

        }
    }

    private void uploadImage() {
        List<String> images = new ArrayList<>();
        List<YFile> yFiles = new ArrayList<>();
        // The adapter's list decides what gets uploaded, replacing the paths gathered by the pick
        // and camera callbacks.
        imgPaths = (ArrayList<String>) maddImgAdapter.getData();
        // List.remove(Object) removes only the first null entry, if there is one, so that null is
        // not wrapped in a YFile.
        imgPaths.remove(null);
        for (String path : imgPaths) {
            yFiles.add(new YFile(path));
        }
        // With no images, the remark is posted straight away with an empty image list.
        if (yFiles.size() > 0) {
            FileUploadCallBack<BaseBean2<List<UploadBean>>> callback = new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> result) {
                    super.onResultOk(result);
                    // Returned server paths are collected in response order. If data is null,
                    // nothing is posted and the screen stays open.
                    if (result.data != null) {
                        for (UploadBean uploadBean : result.data) {
                            images.add(uploadBean.path);
                        }
                        setFormRemark(images);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> result) {
                    super.onResultError(result);
                    ToastUtil.shortToast(result.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }
            };
            MYHttp.uploadFile(this, yFiles, "PROJECT", true, callback);
        } else {
            setFormRemark(images);
        }
    }

    private void setFormRemark(List<String> yFiles) {
        // The empty-text check happens only here, so when images exist it runs after their upload
        // has finished.
        String remark = asaContent.getText().toString();
        if (TextUtils.isEmpty(remark)) {
            ToastUtil.shortToast("编辑内容不能为空");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("rectificationId", rectificationId);
        // Stored types are one above what the server receives: a type of 3 is sent as 2.
        params.put("rectificationRecordType", rectificationRecordType - 1);
        params.put("rectificationDesc", remark);
        params.put("rectificationImages", yFiles);
        // On success the activity finishes without setting a result, unlike the text-only path in
        // onViewClicked.
        WatermarkHelper.setFormRemark(this, params, (isOk, msg, data) -> {
            if (isOk) {
                finish();
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

}
