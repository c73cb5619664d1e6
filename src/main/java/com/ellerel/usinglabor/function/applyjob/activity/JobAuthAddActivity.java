/*
 * Lets the user create or edit a certificate record (name, date obtained, images) and delete an
 * existing one. The jobAuthId extra picks the mode: zero means add, any other value loads that
 * record's detail into the fields and shows a delete icon in the header. Saving checks the name
 * and time, uploads any local image paths first, merges the returned server paths with images that
 * were already remote, then calls the save API. On success the saved bean or the deleted id is
 * posted on the event bus and the activity finishes.
 */
package com.ellerel.usinglabor.function.applyjob.activity;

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

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.ApplyJobHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.JobAuthBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JobAuthAddActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passing 0 opens the screen in add mode; any other id opens that record for editing and
     * deletion.
     */
    public static void start(Context context, long jobAuthId) {
        Intent intent = new Intent(context, JobAuthAddActivity.class);
        intent.putExtra("jobAuthId", jobAuthId);
        context.startActivity(intent);
    }

    private long jobAuthId;
    @Override
    protected void initIntent(Intent intent) {
        // Defaults to 0 when the extra is absent, so a launch without it is treated as add mode.
        jobAuthId = intent.getLongExtra("jobAuthId", 0);
    }

    @BindView(R.id.name_tv)
    EditText nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.img_rv)
    RecyclerView imgRv;

    /**
     * Filled only by the detail request in edit mode; stays null when adding.
     */
    private JobAuthBean jobAuth;
    public boolean isAdd(){
        return jobAuthId == 0;
    };
    @Override
    protected void init() {
        initHeader(isAdd()? "添加证书" : "编辑证书", true, true);
        initView();
        initData();
    }

    private void initView() {
        if(!isAdd()){
            setRightIv(true, R.drawable.delete, this);
        }
        ViewUtils.setInputLength(nameTv, Constants.APPLYJOB_JOB_AUTH_LIMITE);
        // The "add" entry is placed in imageList before any real image; uoloadImage skips it when
        // collecting paths.
        imageList.add("add");
        // The adapter receives this same list instance, so any change to imageList must be
        // followed by a notify call to show up.
        pickAdapter = new ImagePickAdapter(this, ImagePickAdapter.MAX_77_9, imageList);
        imgRv.setLayoutManager(new GridLayoutManager(this, 4));
        imgRv.setAdapter(pickAdapter);
    }

    private void initData() {
        if(!isAdd()){
            // On failure only the message is shown and the fields stay empty, so saving then needs
            // everything entered again.
            ApplyJobHelper.applyjobAuthDetail(this, jobAuthId, (success, msg, bean) -> {
                if(success){
                    jobAuth = bean;
                    inflater();
                }else {
                    ToastUtil.shortToast(msg);
                }
            });
        }
    }

    private void inflater() {
        if(jobAuth != null){
            nameTv.setText(jobAuth.certName);
            timeTv.setText(jobAuth.certTime);
            // Record images are appended after the "add" entry, e.g. two stored images give
            // ["add", img1, img2].
            imageList.addAll(jobAuth.getImages());
            pickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Computed once when the class loads and shared by every instance; used as the latest date the
     * picker allows.
     */
    public static final String today = StringUtils.getToday();
    @OnClick({R.id.time_ll, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time_ll:
                // The picked date is written into timeTv, which save later reads back as the
                // certificate time.
                DialogUtils.datePicker(this, null, 3, null, "1949-10-01", today, date -> timeTv.setText(date), null);
                break;
            case R.id.save_tv:
                save();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Reached from the header delete icon that initView registers only in edit mode; deletion
        // runs only when the dialog callback passes true.
        DialogUtils.showTwoDialog(this, "", "确定要删除吗？", new String[]{"否", "是"}, true, chooseLeft -> {
            if(chooseLeft){
                ApplyJobHelper.applyjobAuthDelete(this, jobAuthId, (success, msg, bean) -> {
                    ToastUtil.shortToast(msg);
                    if(success){
                        // Broadcasts the deleted id so the list screen can drop the matching
                        // entry.
                        EventBusUtils.post(new EventMessage<>(EventMessage.APPLYJOB_JOB_AUTH_DELETE_EVENT, jobAuthId));
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Name is checked before time, so when both are empty only the name prompt is shown.
     */
    private void save() {
        String name = ViewUtils.getText(nameTv);
        String time = ViewUtils.getText(timeTv);
        if(TextUtils.isEmpty(name)){
            ToastUtil.shortToast("请输入证书名称");
            return;
        }
        if(TextUtils.isEmpty(time)){
            ToastUtil.shortToast("请选择获取时间");
            return;
        }
        // Only name and time go in here; attachmentList is added by saveAPI once the final image
        // paths are known.
        HashMap<String, Object> map = HttpMap.getMap(map1 -> {
            map1.put("certName", name);
            map1.put("certTime", time);
        });
        uoloadImage(map);
    }

    private ImagePickAdapter pickAdapter;
    private List<String> imageList = new ArrayList<>();
    /**
     * Entries beginning with "http" count as already on the server and are kept as paths; every
     * other entry except "add" is wrapped as a file to upload. Example: ["add", an http URL,
     * "/storage/x.jpg"] gives one kept path and one file.
     */
    private void uoloadImage(HashMap<String, Object> map) {
        List<String> serverPaths = new ArrayList<>();
        List<YFile> yFileList = new ArrayList<>();
        for (String image : imageList) {
            if(!"add".equals(image)){
                if(image.startsWith("http")){
                    serverPaths.add(image);
                }else {
                    yFileList.add(new YFile(image));
                }
            }
        }
        if(yFileList.size() > 0 ){
            // Returned upload paths are appended after the kept remote paths; when data.data is
            // null, neither saveAPI nor a message runs from this callback.
            MYHttp.uploadFile(this, yFileList, "UserCert", true , new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> data) {
                    super.onResultOk(data);
                    if(data.data != null){
                        for (UploadBean bean : data.data)
                            serverPaths.add(bean.path);
                        saveAPI(map, serverPaths);
                    }
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> data) {
                    super.onResultError(data);
                    ToastUtil.shortToast(data.msg);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                }
            });
        }else {
            // With nothing new to upload the kept paths go straight to the save call; an empty
            // list is rejected there.
            saveAPI(map, serverPaths);
        }
    }

    private void saveAPI(HashMap<String, Object> map, List<String> serverPaths) {
        // At least one image is required; the check runs after any upload, on the merged list.
        if(serverPaths.size() == 0){
            ToastUtil.shortToast("请至少上传1张证书图片");
            return;
        }
        map.put("attachmentList", serverPaths);
        // jobAuthId goes along with the form map, and it is 0 in add mode.
        ApplyJobHelper.applyjobAuthSave(this, map, jobAuthId, (success, msg, bean) -> {
            ToastUtil.shortToast(msg);
            if(success){
                // Posts the bean returned by the server so the list screen can replace or insert
                // the entry.
                EventBusUtils.post(new EventMessage<>(EventMessage.APPLYJOB_JOB_AUTH_SAVE_EVENT, bean));
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jobauth_add;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
