/*
 * Hosts a three-page ViewPager2 flow for publishing a recruit and owns the RecruitBean that the
 * pages read and edit through getParam. publish first runs uplaod, which keeps uploading local
 * images until none remain. Each pass swaps the returned URLs into imageList and records a
 * url-to-path entry in mappingCache. getParamMap then builds the request from the bean, and
 * getImageApiUrl maps those URLs back to server paths. On success it posts a refresh event, opens
 * the share screen and finishes. Back steps one page back, asks before leaving from the first
 * page, and exits directly once the add request has returned.
 */
package com.ellerel.usinglabor.function.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.api.helper.RecruitHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseVP2Adapter;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitBean;
import com.ellerel.usinglabor.common.bean.newbean.RecruitItemBean;
import com.ellerel.usinglabor.common.bean.newbean.TagBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.recruit.fragment.PublishInfoFragment;
import com.ellerel.usinglabor.function.recruit.fragment.PublishTaskFragment;
import com.ellerel.usinglabor.function.recruit.fragment.PublisherFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布招工
 */
public class RecruitPublishActivity extends BaseActivity {

    @BindView(R.id.content_vp)
    ViewPager2 contentVp;

    /**
     * Created in initIntent and shared with the fragments, so every page edits the same request
     * data.
     */
    private RecruitBean param;
    /**
     * Set as soon as the add request answers, whether or not it succeeded, after which back
     * finishes without asking.
     */
    private boolean isPublish;
    private List<PrjBean> projectList = new ArrayList<>();

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, RecruitPublishActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_vp;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        // Starting state: one empty work item, a tag list holding the entry added by appendAddBT,
        // and an image list holding the "add" placeholder.
        param = new RecruitBean();
        param.workType = intent.getIntExtra("type", 0);
        param.workItemList = new ArrayList<>();
        param.workItemList.add(new RecruitItemBean());
        param.tagIdListDIY = new ArrayList<TagBean>();
        TagBean.appendAddBT(param.tagIdListDIY);
        param.imageList = new ArrayList<>();
        // The "add" placeholder is skipped by uplaod and dropped by getImageApiUrl, so it is never
        // uploaded or sent.
        param.imageList.add("add");
    }

    @Override
    protected void init() {
        initHeader("", true, true);
        initPickPrj();
        initFragment();
    }

    private void initPickPrj() {
        //可以发布招工的项目
        for (PrjBean item : ProjectHelper.getAllProject()) {
            // Only projects that are not closed and where the user is not a worker are offered.
            if (!item.isClose() && !item.isWorker()) {
                projectList.add(item);
            }
        }
        if (!projectList.isEmpty()) {
            // The PrjBean(0) head entry is added only when at least one project qualified, so an
            // empty list stays empty.
            projectList.add(0, new PrjBean(0));
        }
    }

    public List<PrjBean> getPickPrj() {
        return projectList;
    }

    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PublishTaskFragment.newInstance(0));//工作内容
        fragments.add(PublishInfoFragment.newInstance(1));//发布信息
        fragments.add(PublisherFragment.newInstance(2));//发布人
        BaseVP2Adapter adapter = new BaseVP2Adapter(this, fragments);
        // Paging can only happen through switchPage, and an offscreen limit of 2 keeps all three
        // pages alive at once.
        contentVp.setUserInputEnabled(false);//禁止滑动
        contentVp.setOffscreenPageLimit(2);
        contentVp.setAdapter(adapter);
        contentVp.setSaveEnabled(false);
        contentVp.setCurrentItem(0);
    }

    //切换到相应的fragment  0 ：PublishTaskFragment  1：PublishInfoFragment
    public void switchPage(int index) {
        // contentVp is nulled by the view binding's unbind, so a late call does nothing instead of
        // throwing.
        if (contentVp != null) {
            contentVp.setCurrentItem(index);
        }
    }

    public RecruitBean getParam() {
        return param;
    }

    //获取发布信息的请求参数map内容
    public HashMap<String, Object> getParamMap() {
        HashMap<String, Object> map = new HashMap<>();
        if (param != null) {
            map.put("workType", param.workType);
            map.put("workItemList", param.workItemList);
            map.put("months", param.months);
            map.put("address", param.address);
            map.put("areaId", param.areaId);
            map.put("gps", param.gps);
            map.put("province", param.province);
            map.put("city", param.city);
            map.put("district", param.district);
            map.put("recruitmentType", param.recruitmentType);
            // tags is read after parseTagName runs, so any change it makes to tags is what goes
            // into the map.
            param.parseTagName();
            map.put("tags", param.tags);
            map.put("imageList", getImageApiUrl());
            map.put("relationProjectId", param.relationProjectId);
        }
        return map;
    }

    //上传本地图片，上传后用返回的地址替换本地图片
    public void uplaod(DialogUtils.BoolenCallBack callBack) {
        // Collects only local files: the "add" placeholder, empty entries and anything starting
        // with http, which is already uploaded, are skipped.
        List<YFile> fileList = new ArrayList<>();
        for (String img : param.imageList) {
            if (!"add".equals(img) && !TextUtils.isEmpty(img) && !img.startsWith("http")) {
                fileList.add(new YFile(img));
            }
        }
        if (fileList.size() > 0) {
            MYHttp.uploadFile(this, fileList, "PIECE_WORK_TASK", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                // Filled by compressFileMapping; onResultOk checks it for null, and without it no
                // image is replaced.
                private Map<String, String> mapping;

                @Override
                public void compressFileMapping(Map<String, String> mapping) {
                    super.compressFileMapping(mapping);
                    this.mapping = mapping;
                }

                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> bean) {
                    super.onResultOk(bean);
                    if (mapping != null && bean.data != null && bean.data.size() > 0) {
                        for (UploadBean item : bean.data) {
                            // The mapping looks up the local name for each uploaded fileName, and
                            // syncImage then matches image entries by that name as a suffix.
                            syncImage(mapping.get(item.fileName), item.path, item.url);
                        }
                    }
                    // Re-scans the list, and once every image is an http URL the file list is
                    // empty and the callback gets true.
                    uplaod(callBack);//替换后重新检查是否还有未上传的图片
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> bean) {
                    super.onResultError(bean);
                    ToastUtil.shortToast("图片上传失败，请稍后重试。" + bean.msg);
                    callBack.onResult(false);
                }

                @Override
                public void onNull() {
                    super.onNull();
                    ToastUtil.shortToast("图片上传失败，请稍后重试");
                    callBack.onResult(false);
                }
            });
        } else {
            callBack.onResult(true);
        }
    }

    //上传图片后回显图片信息
    private Map<String, String> mappingCache = new HashMap<>();

    /**
     * Replaces only the first entry that ends with fileName, at the same index, so image order is
     * kept; for example, ["/sdcard/a.jpg","add"] with fileName "a.jpg" and url U becomes
     * [U,"add"].
     */
    private void syncImage(String fileName, String path, String url) {
        mappingCache.put(url, path);
        for (int i = 0; i < param.imageList.size(); i++) {
            if (!TextUtils.isEmpty(param.imageList.get(i)) && param.imageList.get(i).endsWith(fileName)) {
                param.imageList.remove(i);
                param.imageList.add(i, url);
                return;
            }
        }
    }

    //过滤上传图片后的图片信息Url，必须与服务器一致
    private List<String> getImageApiUrl() {
        List<String> imageList = new ArrayList<>();
        // Each entry with a cached path is sent as that path, other entries are sent as they are,
        // and "add" is dropped; for example, [U,"add"] with U mapped to P gives [P].
        for (String image : param.imageList) {
            if (!"add".equals(image)) {
                if (TextUtils.isEmpty(mappingCache.get(image))) {
                    imageList.add(image);
                } else {
                    imageList.add(mappingCache.get(image));
                }
            }
        }
        return imageList;
    }

    //发布招工
    public void publish() {
        // Upload has to finish first, so getParamMap sees the replaced URLs. A failed upload
        // reports false, and nothing is published; its toast was already shown.
        uplaod(isOk -> {
            if (isOk) {
                RecruitHelper.recruitAdd(this, getParamMap(), (isOk1, msg, bean) -> {
                    isPublish = true;
                    ToastUtil.shortToast(msg);
                    if (isOk1) {
                        EventBusUtils.post(new EventMessage<>(EventMessage.RECRUIT_PUBLISH_SUCCEED_EVENT));//通知刷新招工列表
                        RecruitPublishShareActivity.start(this, bean.workId);
                        finish();
                    }
                });
            }
        });
    }

    //返回按钮
    @Override
    protected boolean disableExit() {
        // Before publishing, back moves one page back (page 2 goes to page 1) and only page 0 asks
        // for confirmation before finishing.
        if (!isPublish) {
            int position = contentVp.getCurrentItem();
            if (position == 0) {
                DialogUtils.showTwoDialog(this, "", "还未发布招工，是否退出？", new String[]{"取消", "确定"}, true, (isOk) -> {
                    if (isOk) {
                        finish();
                    }
                });
            } else {
                switchPage(--position);
            }
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
    }
}
