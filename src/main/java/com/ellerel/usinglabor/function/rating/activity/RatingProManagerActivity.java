/*
 * Rates one person on a project with a star score, optional tags, a remark and images, then
 * submits the rating. The start overloads put the target user, project, parent and mode into the
 * intent, and initIntent reads them back. initView builds the screen, and initData loads a tag
 * table keyed by star count. Each rating change refills the shared tags list from that table. The
 * submit button runs check, then uplaod, which repeatedly uploads local image paths and rewrites
 * their imageList entries to URLs until none remain. After that, submit posts everything, and on
 * success it may broadcast events before finishing. imageList, mappingCache and tags are state
 * shared across these steps.
 */
package com.ellerel.usinglabor.function.rating.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.api.helper.RatingHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.RatingTagDBBean;
import com.ellerel.usinglabor.common.bean.newbean.UploadBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.FileUploadCallBack;
import com.ellerel.usinglabor.common.net.HttpMap;
import com.ellerel.usinglabor.common.net.YFile;
import com.ellerel.usinglabor.common.ui.MYEditText;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.rating.adapter.RatingTagAdapter;
import com.ellerel.usinglabor.function.task.adapter.ImagePickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.wsj.library.AndRatingBar;

/**
 * Description:项目评价、计件评价
 * <p>
 */
@Deprecated
public class RatingProManagerActivity extends BaseActivity implements View.OnClickListener, AndRatingBar.OnRatingChangeListener {
    /**
     * The mode is sent as rateType, passed to ratingTag to choose the tag set, and picks the label
     * text.
     */
    public static final int MODE_SUBPACKAGE = 1;
    public static final int MODE_PARENT = 2;
    public static final int MODE_MANAGER = 3;

    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.label_tv)
    TextView labelTv;

    private List<String> imageList = new ArrayList<>();

    @BindView(R.id.ratingbar)
    AndRatingBar ratingbar;
    @BindView(R.id.rating_name_tv)
    TextView ratingNameTv;
    @BindView(R.id.tags_rv)
    RecyclerView tagsRv;

    @BindView(R.id.unfold_ll)
    LinearLayout unfoldLl;
    @BindView(R.id.content_et)
    MYEditText contentEt;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    public static void start(Context context, long toUserId, String toUserAvatar, String toUserName,
                             long projectId, long parentId, int mode) {
        // A projectId of 0 starts nothing and shows no message.
        if (projectId != 0) {
            Intent intent = new Intent(context, RatingProManagerActivity.class);
            intent.putExtra("toUserId", toUserId);
            intent.putExtra("toUserAvatar", toUserAvatar);
            intent.putExtra("toUserName", toUserName);
            intent.putExtra("projectId", projectId);
            intent.putExtra("parentId", parentId);
            intent.putExtra("mode", mode);
            context.startActivity(intent);
        }
    }

    /**
     * The parentId extra is never set here, so initIntent reads 0, and the mode is fixed to
     * MODE_SUBPACKAGE.
     */
    public static void start(Context context, long toUserId, String toUserAvatar, String toUserName, long projectId) {
        if (projectId != 0) {
            Intent intent = new Intent(context, RatingProManagerActivity.class);
            intent.putExtra("toUserId", toUserId);
            intent.putExtra("toUserAvatar", toUserAvatar);
            intent.putExtra("toUserName", toUserName);
            intent.putExtra("projectId", projectId);
            intent.putExtra("mode", MODE_SUBPACKAGE);
            context.startActivity(intent);
        }
    }

    private long toUserId;
    private String toUserAvatar;
    private String toUserName;
    private long projectId;
    private long parentId;
    /**
     * A score of 0 means no star has been chosen, and check refuses to submit.
     */
    private int score;
    private List<RatingTagDBBean.RatingTagDIYBean> tags = new ArrayList<>();
    private RatingTagAdapter ratingTagAdapter;
    /**
     * Keyed by whole-star score; it stays null until the ratingTag callback arrives.
     */
    private Map<Integer, List<RatingTagDBBean.RatingTagDIYBean>> tagListDB;
    private int mode;

    @Override
    protected void initIntent(Intent intent) {
        toUserId = intent.getLongExtra("toUserId", 0);
        toUserAvatar = intent.getStringExtra("toUserAvatar");
        toUserName = intent.getStringExtra("toUserName");
        projectId = intent.getLongExtra("projectId", 0);
        parentId = intent.getLongExtra("parentId", 0);
        // A missing mode reads as 0, which matches no case in initView, so the label keeps its
        // layout text.
        mode = intent.getIntExtra("mode", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rating_subpackage;
    }

    @Override
    protected void init() {
        initHeader("项目评价", true, true);
        // The activity itself is the listener, so onClick below handles this submit button.
        appendRightButton("提交", this);

        initView();
        initData();
    }

    private void initView() {
        ImageLoadUtils.loadHead(this, toUserAvatar, headIv);
        nameTv.setText(toUserName);

        ratingbar.setOnRatingChangeListener(this);
        ratingTagAdapter = new RatingTagAdapter(tags, true);
        tagsRv.setLayoutManager(MYBaseQuickAdapter.getFlexboxLM(context));
        tagsRv.setAdapter(ratingTagAdapter);

        // The remark box and image grid stay hidden until the unfold row is tapped.
        contentEt.setVisibility(View.GONE);
        contentRv.setVisibility(View.GONE);
        ViewUtils.setInputLength(contentEt, Constants.RATING_PRO_MANAGER_LIMITE);

        // The "add" entry is a placeholder that uplaod and getImageApiUrl both skip.
        imageList.add("add");
        contentRv.setLayoutManager(new GridLayoutManager(this, 3));
        contentRv.setAdapter(new ImagePickAdapter(this, ImagePickAdapter.MODE_NOTICE_MANAGE, imageList));

        switch (mode) {
            case MODE_SUBPACKAGE:
                labelTv.setText("计件承包人");
                break;
            case MODE_PARENT:
                labelTv.setText("计件发布人");
                break;
            case MODE_MANAGER:
                labelTv.setText("项目负责人");
                break;
        }
        // Tags stay hidden until a rating above 0 is chosen.
        refreshStep(0);
    }

    private void refreshStep(int step) {
        tagsRv.setVisibility(step > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Indexed by whole-star score, with index 0 blank for no rating.
     */
    String[] ratingNames = {"", "很差", "差", "一般", "好", "很好"};

    @Override
    public void onRatingChanged(AndRatingBar ratingBar, float rating, boolean fromUser) {
        // The cast truncates the rating, so 3.5 becomes 3 and shows ratingNames[3].
        score = (int) rating;
        ratingNameTv.setText(ratingNames[score]);
        if (rating > 0) {
            refreshStep(1);

            // If the tag table has not loaded yet, the tags keep their previous contents until the
            // next rating change.
            if (tagListDB != null) {
                inflaterTags(tagListDB.get(score));
            }
        } else {
            refreshStep(0);
        }
    }

    /**
     * Refills the list the adapter shares, in place. A null list, such as a score with no entry,
     * leaves it empty. Each entry added is whatever bean.reset() returns.
     */
    private void inflaterTags(List<RatingTagDBBean.RatingTagDIYBean> list) {
        tags.clear();
        if (list != null) {
            for (RatingTagDBBean.RatingTagDIYBean bean : list) {
                tags.add(bean.reset());
            }
        }
        ratingTagAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.unfold_ll)
    public void onViewClicked(View view) {
        // This change is one-way; nothing shows the row again.
        unfoldLl.setVisibility(View.GONE);
        contentEt.setVisibility(View.VISIBLE);
        contentRv.setVisibility(View.VISIBLE);
    }

    private void initData() {
        // Ratings made before this callback arrives show no tags.
        RatingHelper.ratingTag(this, mode, (isSuccess, errMsg, dataList) -> tagListDB = RatingTagDBBean.parse(dataList));
    }

    @Override
    public void onClick(View v) {
        // Images are uploaded first, and submit runs only if the chain ends with true.
        if (check()) {
            uplaod(bool -> {
                if (bool)
                    submit();
            });
        }
    }

    private boolean check() {
        if (score == 0) {
            ToastUtil.shortToast("请选择评价星级");
            return false;
        }

        return true;
    }

    /**
     * 上传图片
     */
    public void uplaod(DialogUtils.BoolenCallBack callBack) {
        List<YFile> fileList = new ArrayList<>();
        // Collects entries that are not the placeholder, not empty and not starting with "http",
        // meaning local paths still waiting to upload.
        for (String s : imageList) {
            if (!"add".equals(s)) {
                if (!TextUtils.isEmpty(s) && !s.startsWith("http")) {
                    //未上传成功，执行上传
                    fileList.add(new YFile(s));
                }
            }
        }
        if (fileList.size() > 0) {
            MYHttp.uploadFile(this, fileList, "PIECE_WORK_TASK", true, new FileUploadCallBack<BaseBean2<List<UploadBean>>>() {
                //映射关系
                private Map<String, String> mapping;

                @Override
                public void compressFileMapping(Map<String, String> mapping) {
                    super.compressFileMapping(mapping);
                    this.mapping = mapping;
                }

                @Override
                public void onResultOk(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultOk(baseBean);
                    // After the matched entries are rewritten to URLs, uplaod runs again.
                    // Rewritten entries are then skipped, so the loop ends with true once no local
                    // path remains. A null mapping rewrites nothing.
                    if (mapping != null && baseBean.data != null && baseBean.data.size() > 0) {
                        for (UploadBean bean : baseBean.data) {
                            syncImage(mapping.get(bean.fileName), bean.path, bean.url);
                        }
                    }

                    //递归
                    uplaod(callBack);
                }

                @Override
                public void onResultError(BaseBean2<List<UploadBean>> baseBean) {
                    super.onResultError(baseBean);
                    ToastUtil.shortToast("图片上传失败，请稍后重试。" + baseBean.msg);
                    // A failure ends the chain with false, so submit never runs. Entries already
                    // rewritten keep their URLs.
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
            // With no local images, including none at all, the result is true at once.
            callBack.onResult(true);
        }
    }

    /**
     * Records url to picPath for getImageApiUrl. It then replaces the first imageList entry ending
     * with path by url at the same index; for example ["/x/a.jpg","add"] with path "a.jpg" becomes
     * [url,"add"].
     */
    private void syncImage(String path, String picPath, String url) {
        mappingCache.put(url, picPath);
        for (int i = 0; i < imageList.size(); i++) {
            String item = imageList.get(i);
            if (!TextUtils.isEmpty(item)) {
                if (item.endsWith(path)) {
                    imageList.remove(i);
                    imageList.add(i, url);
                    break;
                }
            }
        }
    }

    /**
     * Maps each uploaded URL to the server path that is sent on submit.
     */
    private Map<String, String> mappingCache = new HashMap<>();

    /**
     * For each non-placeholder entry, returns its cached server path if one exists, otherwise the
     * entry itself; so [url1,"add"] with url1 mapped to p1 gives [p1].
     */
    private List<String> getImageApiUrl() {
        List<String> result = new ArrayList<>();
        for (String item : imageList) {
            if (!"add".equals(item)) {
                if (TextUtils.isEmpty(mappingCache.get(item))) {
                    result.add(item);
                } else {
                    result.add(mappingCache.get(item));
                }
            }
        }
        return result;
    }

    /**
     * 提交评价
     */
    private void submit() {
        // Only the text of selected tags is sent.
        List<String> tagList = new ArrayList<>();
        for (RatingTagDBBean.RatingTagDIYBean bean : tags) {
            if (bean.getSelected()) {
                tagList.add(bean.tag);
            }
        }
        // A null text yields an empty remark.
        String content = contentEt.getText() != null ? contentEt.getText().toString().trim() : "";
        RatingHelper.ratingProManagerList(this, HttpMap.getMap(params -> {
            params.put("toUserId", toUserId);
            params.put("score", score);
            params.put("tagList", tagList);
            params.put("remark", content);
            params.put("imageUrlList", getImageApiUrl());
            params.put("rateType", mode);
            params.put("relationId", projectId);
            params.put("parentId", parentId);
        }), (isSuccess, resultCode, response) -> {
            // The response text is shown whether or not the call succeeded.
            ToastUtil.shortToast(response);

            if (isSuccess) {
                // Every mode other than MODE_SUBPACKAGE, including 0, broadcasts both events.
                if (mode != MODE_SUBPACKAGE) {
                    EventBusUtils.post(new EventMessage<>(EventMessage.RATING_MANGER_EVENT, projectId));
                    EventBusUtils.post(new EventMessage<>(EventMessage.RATING_COUNT_EVENT, 0, 1));
                }

                // The screen closes only on success; on failure it stays open for another try.
                finish();
            }
        });
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }
}
