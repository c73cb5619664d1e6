/*
 * Share screen shown after publishing. start() puts the type, title, summary and ShareBean into
 * the intent, with the bean sent as JSON through GsonUtils, and initIntent decodes them again.
 * init picks the header and hint texts by type, loads the preview image when one is given and
 * wires the share and finish buttons. share() copies the title, summary, link and preview into an
 * AppShareBean and passes it to ShareDialogActivity.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.ShareBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.other.AppShareBean;
import com.ellerel.usinglabor.function.other.activity.ShareDialogActivity;

/**
 * 发布成功后的分享页：type 1 派工信息，2 公告消息。预览图和链接来自发布接口返回的 ShareBean。
 */
public class ShareActivity extends BaseActivity {
    public static final int TYPE_ORDER = 1;
    public static final int TYPE_NOTICE = 2;

    /**
     * Only TYPE_NOTICE selects the notice texts; any other value, including the TYPE_ORDER default
     * used when the extra is missing, gets the order texts.
     */
    private int type;
    private String title;
    private String summary;
    private ShareBean shareBean;

    public static void start(Context context, int type, String title, String summary, ShareBean shareBean) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("summary", summary);
        intent.putExtra("shareBean", GsonUtils.toJson(shareBean));
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        type = intent.getIntExtra("type", TYPE_ORDER);
        title = intent.getStringExtra("title");
        summary = intent.getStringExtra("summary");
        // The bean comes back from its JSON string, and both init and share check it for null
        // before reading it.
        shareBean = GsonUtils.toBean(intent.getStringExtra("shareBean"), ShareBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_publish;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader(type == TYPE_NOTICE ? "发布公告" : "派工成功", true, true);
        TextView hintTv = findViewById(R.id.hint_tv);
        TextView summaryTv = findViewById(R.id.summary_tv);
        ImageView previewIv = findViewById(R.id.preview_iv);
        hintTv.setText(type == TYPE_NOTICE ? "公告发布成功" : "派工发布成功");
        summaryTv.setText(summary);
        // The preview is loaded only when a non-empty image URL exists; otherwise the image view
        // keeps whatever the layout gives it.
        if (shareBean != null && !TextUtils.isEmpty(shareBean.previewImage)) {
            ImageLoadUtils.loadImage(this, shareBean.previewImage, previewIv);
        }
        findViewById(R.id.share_tv).setOnClickListener(v -> share());
        findViewById(R.id.finish_tv).setOnClickListener(v -> finish());
    }

    private void share() {
        // Without a share URL there is nothing to share, so a toast takes the place of the dialog.
        if (shareBean == null || TextUtils.isEmpty(shareBean.shareUrl)) {
            ToastUtil.shortToast("暂无分享链接");
            return;
        }
        AppShareBean bean = new AppShareBean();
        bean.title = title;
        bean.summary = summary;
        bean.url = shareBean.shareUrl;
        // Only shareUrl is checked above, so the thumbnail may be empty or null here.
        bean.thumbUrl = shareBean.previewImage;
        ShareDialogActivity.start(this, bean);
    }
}
