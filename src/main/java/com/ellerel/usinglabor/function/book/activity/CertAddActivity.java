/*
 * Runs the screen for adding a certificate. The user types a name, picks a date from a bottom
 * calendar dialog and gathers images in a grid. The chosen date is kept in time and shown in
 * queryEt. On confirm, uploadImage checks the input, splits the adapter's images into remote
 * entries and local files, uploads the local ones and passes every resulting path to addCert.
 * addCert sends the name, date and paths through CertHelper.userCertAdd. Nothing is sent until
 * both a name and a date are set, and a successful reply closes the activity.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.ObjectCallback;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.CertHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.DateUtil;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.PickerUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.clouds.BottomCalendarDialog;
import com.ellerel.usinglabor.function.clouds.BottomChooseDialog;
import com.ellerel.usinglabor.function.clouds.punch.QaAddImgAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CertAddActivity extends BaseActivity implements PickerUtils.PickFileCallback {

    /**
     * Puts projectId into the intent as a long extra, where initIntent reads it back.
     */
    public static void start(Context context, long projectId) {
 
        Intent intent = new Intent(context, CertAddActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @BindView(R.id.qetZhengShu)
    EditText qetZhengShu;
    @BindView(R.id.query_et)
    TextView queryEt;
    @BindView(R.id.rvZhengShu)
    RecyclerView rvZhengShu;
    @BindView(R.id.tvSure)
    TextView tvSure;
    private QaAddImgAdapter maddImgAdapter;

    /**
     * Holds the "projectId" extra, or 0 when the launching intent did not carry it.
     */
    private long projectId;
    private ArrayList<String> imgUrls;
    /**
     * Formatted date from the calendar dialog; it stays null until a day is chosen, and
     * uploadImage will not submit while it is empty.
     */
    private String time;

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        projectId = intent.getLongExtra("projectId", 0);
    }

    @Override
    protected void init() {
        initHeader("添加证书", true, true);
        // Lays the image grid out in three columns.
        rvZhengShu.setLayoutManager(new GridLayoutManager(this, 3));
        maddImgAdapter = new QaAddImgAdapter(this);
        rvZhengShu.setAdapter(maddImgAdapter);
        // When imgUrls is null an empty list is passed instead, so addNewImgs is never handed
        // null.
        if (imgUrls != null) {
            maddImgAdapter.addNewImgs(imgUrls);
        } else {
            maddImgAdapter.addNewImgs(new ArrayList<>());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_zheng_shu;
    }

    @OnClick({R.id.query_et, R.id.tvSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.query_et:
                // The dialog reports the picked day to onChoose, which formats its milliseconds
                // with DateUtil.dateToStrLongYMD and keeps the text both in time and on screen.
                BottomCalendarDialog mBottomCalendarDialog = new BottomCalendarDialog.Builder(CertAddActivity.this)
                        .setOnChooseListener(new BottomCalendarDialog.ChooseListener() {
                            @Override
                            public void onChoose(List<Calendar> list, Calendar calendarObject) {
                                // A null selection leaves any earlier date as it was.
                                if (calendarObject != null) {
                                    time = DateUtil.dateToStrLongYMD(new Date(calendarObject.getTimeInMillis()));
                                    queryEt.setText(time);
                                }
                            }

                            @Override
                            public void onMonthChange(int year, int month) {

                            }
                        }).create();
                mBottomCalendarDialog.setCalendarRange2();
                mBottomCalendarDialog.show();
                break;
            // The confirm button goes through uploadImage, which checks the input and uploads
            // before addCert sends anything.
            case R.id.tvSure:
                uploadImage();
                break;
        }
    }


    @Override
    public void onPickFile(boolean success, List<String> paths, List<String> urls) {
        // The pick is taken only when it succeeded and the first path is non-empty; in that case
        // all returned paths are added to both the grid and imgPaths.
        if (success && paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
            maddImgAdapter.addNewImgs(paths);
            imgPaths.addAll(paths);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The camera request carries a capture whose file path is in the "path" extra; a
            // null data intent adds nothing.
            case BottomChooseDialog.REQUEST_CAMERA:
                if (data != null) {
                    String cameraPath = data.getStringExtra("path");
                    List<String> cameraList = new ArrayList<>();
                    cameraList.add(cameraPath);
                    // The single capture path is wrapped in a one-element list because addNewImgs
                    // takes a list, and notifyDataSetChanged then redraws the grid.
                    maddImgAdapter.addNewImgs(cameraList);
                    maddImgAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Picked paths gathered here are replaced by the adapter's own list in uploadImage, so the
     * adapter's contents are what gets submitted.
     */
    private List<String> imgPaths = new ArrayList<>();

    /**
     * Sends the certificate with the name as currently typed, the picked date and the given
     * attachment paths; the outcome is toasted and a success closes the screen.
     */
    private void addCert(List<String> attachmentList){
        // The map carries attachmentList, certName (the current EditText text) and certTime (the
        // picked date string).
        HashMap<String,Object> params = new HashMap<>();
        params.put("attachmentList",attachmentList);
        params.put("certName",qetZhengShu.getText().toString());
        params.put("certTime",time);
        // The reply message is toasted whatever the outcome; only a true result finishes the
        // screen.
        CertHelper.userCertAdd(this, params, new ObjectCallback() {
            @Override
            public void onResult(boolean result, String msg, Object data) {
                ToastUtil.shortToast(msg);
                if (result)
                    finish();
            }
        });
    }

    /**
     * Checks the input, splits the images, uploads the local files if there are any, then submits
     * through addCert.
     */
    private void uploadImage() {
        // The name is checked before the date, so with neither filled in only the name message
        // appears.
        if (TextUtils.isEmpty(qetZhengShu.getText().toString())) {
            ToastUtil.shortToast("请输入证书名称");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtil.shortToast("请添加获取时间");
            return;
        }
        List<String> serverPaths = new ArrayList<>();
        List<YFile> ylist = new ArrayList<>();
        // The adapter's list becomes imgPaths, and remove(null) drops its first null entry, which
        // would otherwise fail on startsWith in the loop.
        imgPaths = maddImgAdapter.getData();
        imgPaths.remove(null);
        for (String item : imgPaths) {
            // Example: one entry that starts with "http" and one local file path give serverPaths
            // one entry and ylist one YFile.
            if (item.startsWith("http")) {
                serverPaths.add(item);
            } else {
                YFile yFile = new YFile(item);
                ylist.add(yFile);
            }
        }

        // An upload is made only when local files exist; otherwise addCert runs at once, with an
        // empty list if no images were added.
        if (ylist.size() > 0) {
            MYHttp.uploadFile(this, ylist, "PROJECT", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                    super.onResultOk(bean);
                    // Uploaded paths are appended after the remote ones; addCert runs only when
                    // data is non-null.
                    List<UploadBean> data = bean.data;
                    if (data != null) {
                        for (UploadBean item: data){
                            serverPaths.add(item.path);
                        }
                        addCert(serverPaths);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> bean) {
                    super.onResultError(bean);
                    // The server's message is shown and the certificate is not submitted.
                    ToastUtil.shortToast(bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // With no response body, a fixed failure message is shown and nothing is
                    // submitted.
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }
            });
        } else {
            addCert(serverPaths);
        }
    }
}
