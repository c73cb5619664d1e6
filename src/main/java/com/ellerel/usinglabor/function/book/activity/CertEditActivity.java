/*
 * Runs the edit screen, which uses the same layout and flow as the add screen but relabels the
 * confirm button. A name typed in, a date chosen from the bottom calendar dialog, and the grid's
 * images are checked and uploaded by uploadImage. addCert then sends them with projectId from the
 * launching intent through CertHelper.certAddOrUpdate. The name and date are both required, and a
 * successful reply closes the activity.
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
import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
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

public class CertEditActivity extends BaseActivity implements PickerUtils.PickFileCallback {

    /**
     * Passes projectId as a long extra; addCert later includes it in the request.
     */
    public static void start(Context context, long projectId) {

        Intent intent = new Intent(context, CertEditActivity.class);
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
     * Taken from the "projectId" extra with a default of 0, and sent as the projectId parameter.
     */
    private long projectId;
    private ArrayList<String> imgUrls;
    /**
     * Stays null until a date is picked; uploadImage refuses to submit while it is empty.
     */
    private String time;
    
    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        projectId = intent.getLongExtra("projectId", 0);
    }

    @Override
    protected void init() {

        initHeader("编辑证书",true);
        // The shared layout is reused, so only the button text changes here.
        tvSure.setText("保存");
        rvZhengShu.setLayoutManager(new GridLayoutManager(this, 3));
        maddImgAdapter = new QaAddImgAdapter(this);
        rvZhengShu.setAdapter(maddImgAdapter);
        // An empty list stands in for a null imgUrls, so the adapter is never given null.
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
                // onChoose turns the selected day's milliseconds into text with
                // DateUtil.dateToStrLongYMD and stores it in time and queryEt.
                BottomCalendarDialog mBottomCalendarDialog = new BottomCalendarDialog.Builder(CertEditActivity.this)
                        .setOnChooseListener(new BottomCalendarDialog.ChooseListener() {
                            @Override
                            public void onChoose(List<Calendar> list, Calendar calendarObject) {
                                // Leaves the previous date as it is when no day comes back.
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
            case R.id.tvSure:
                uploadImage();
                break;
        }
    }


    @Override
    public void onPickFile(boolean success, List<String> paths, List<String> urls) {
        // All returned paths go to the grid and imgPaths, but only if picking succeeded and the
        // first path is non-empty.
        if (success && paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
            maddImgAdapter.addNewImgs(paths);
            imgPaths.addAll(paths);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The camera request returns a camera capture path in the "path" extra; a null data
            // intent is ignored.
            case BottomChooseDialog.REQUEST_CAMERA:
                if (data != null) {
                    String cameraPath = data.getStringExtra("path");
                    List<String> cameraList = new ArrayList<>();
                    cameraList.add(cameraPath);
                    // addNewImgs takes a list, so the one capture path is wrapped, and
                    // notifyDataSetChanged refreshes the grid.
                    maddImgAdapter.addNewImgs(cameraList);
                    maddImgAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * uploadImage overwrites this with the adapter's data, so the images that are submitted come
     * from the adapter.
     */
    private List<String> imgPaths = new ArrayList<>();

    /**
     * Sends projectId with the name as currently typed, the picked date and the given attachment
     * paths. The outcome is toasted and a success closes the screen.
     */
    private void addCert(List<String> attachmentList){
        HashMap<String,Object> params = new HashMap<>();
        // Unlike the add screen, the request also carries projectId, which is 0 when the extra was
        // missing.
        params.put("projectId",projectId);
        params.put("attachmentList",attachmentList);
        params.put("certName",qetZhengShu.getText().toString());
        params.put("certTime",time);
        // The reply's message is always toasted; the screen closes only when result is true.
        CertHelper.certAddOrUpdate(this, params, new BooleanCallback() {
            @Override
            public void onResult(boolean result, String msg, Boolean data) {
                ToastUtil.shortToast(msg);
                if (result)
                    finish();
            }
        });
    }

    /**
     * Checks the name and then the date, uploads any local images, and passes the combined paths
     * to addCert.
     */
    private void uploadImage() {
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
        // remove(null) takes out the first null in the adapter's list, so startsWith below is not
        // called on it.
        imgPaths = maddImgAdapter.getData();
        imgPaths.remove(null);
        for (String item : imgPaths) {
            // Entries starting with "http" are sent as they are; every other entry is treated as a
            // local file and wrapped in a YFile for upload.
            if (item.startsWith("http")) {
                serverPaths.add(item);
            } else {
                YFile yFile = new YFile(item);
                ylist.add(yFile);
            }
        }

        // With no local files there is no upload, and addCert is called with the remote paths
        // only, which may be none.
        if (ylist.size() > 0) {
            MYHttp.uploadFile(this, ylist, "PROJECT", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                    super.onResultOk(bean);
                    // Uploaded paths follow the remote ones in serverPaths; when data is null,
                    // addCert is not called.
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
                    // The server message is toasted and no submit follows.
                    ToastUtil.shortToast(bean.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    // A missing response shows a fixed message, and the certificate is not sent.
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }
            });
        } else {
            addCert(serverPaths);
        }
    }
}
