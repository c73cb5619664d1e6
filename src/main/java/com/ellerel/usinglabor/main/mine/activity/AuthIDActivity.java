/*
 * Read-only display of the user's submitted ID document. initIntent parses the AuthBean JSON from
 * start() into the name, ID number and the two image paths, and init calls switchUI to fill the
 * texts and set view visibility. switchUI also makes the contact number in phoneTv tappable to
 * dial it, and downloads both images. The front image is passed through
 * AuthCaptureActivity.landscape before display; the emblem image is shown as downloaded. The only
 * click handled opens the authentication agreement page.
 */
package com.ellerel.usinglabor.main.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.AuthBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.CallUtils;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;

/**
 * 证件照
 */
public class AuthIDActivity extends BaseActivity {
    public static void start(Context context, AuthBean userAuth) {
        Intent intent = new Intent(context, AuthIDActivity.class);
        String json = GsonUtils.toJson(userAuth);
        intent.putExtra("userAuth", json);
        context.startActivity(intent);
    }

    /**
     * Remote image locations from idcardImage1 and idcardImage2; nothing in this screen modifies
     * them after initIntent.
     */
    public String headPath;
    public String emblemPath;

    @BindView(R.id.capture_hint_ll)
    LinearLayout captureHintLl;
    @BindView(R.id.id_info_ll)
    LinearLayout idInfoLl;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.idcard_head_tv)
    TextView idcardHeadTv;
    @BindView(R.id.idcard_head_iv)
    ImageView idcardHeadIv;
    @BindView(R.id.idcard_emblem_tv)
    TextView idcardEmblemTv;
    @BindView(R.id.idcard_emblem_iv)
    ImageView idcardEmblemIv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.selected_ll)
    LinearLayout selectedLl;
    @BindView(R.id.phone_tv)
    TextView phoneTv;

    private String name;
    private String idcard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_id;
    }

    @Override
    protected void initIntent(Intent intent) {
        String userAuth = intent.getStringExtra("userAuth");
        AuthBean bean = GsonUtils.toBean(userAuth, AuthBean.class);
        // With a null bean, all four fields stay null: the texts show empty and the image
        // downloads receive null paths.
        if (bean != null) {
            name = bean.realName;
            idcard = bean.idcard;
            headPath = bean.idcardImage1;
            emblemPath = bean.idcardImage2;
        }

    }

    @Override
    protected void init() {
        initHeader("证件照", true);
        switchUI();

    }


    private void switchUI() {
        captureHintLl.setVisibility(View.GONE);
        idInfoLl.setVisibility(View.VISIBLE);
        nameTv.setText(name);
        idTv.setText(idcard);
        idcardHeadTv.setVisibility(View.VISIBLE);
        idcardEmblemTv.setVisibility(View.VISIBLE);
        submitTv.setVisibility(View.GONE);
        selectedLl.setVisibility(View.VISIBLE);
        phoneTv.setVisibility(View.VISIBLE);


        // changeColor is given the full text, a color, a click callback and the suffix to mark.
        // The callback dials any non-empty string it receives through CallUtils.
        String content = "如需修改证件信息，请联系0000-0000000";
        String suffix = "0000-0000000";
        phoneTv.setText(StringUtils.changeColor(content, ConstantsColor.yellow_color_4, s -> {
            if (!TextUtils.isEmpty(s)) {
                CallUtils.call(context, s);
            }
        }, suffix));
        // Clickable spans in a TextView receive taps only when LinkMovementMethod is set.
        phoneTv.setMovementMethod(LinkMovementMethod.getInstance());
        downHead(headPath);
        downEmblem(emblemPath);
    }

    private void downHead(String path) {
        // The downloaded front image is rotated when it is portrait, so both orientations appear
        // in landscape.
        ImageLoadUtils.downImage2Bitmap(this, path, false, bitmap -> idcardHeadIv.setImageBitmap(AuthCaptureActivity.landscape(bitmap)));
    }

    private void downEmblem(String path) {
        ImageLoadUtils.downImage2Bitmap(this, path, false, bitmap -> idcardEmblemIv.setImageBitmap(bitmap));
    }


    @OnClick({R.id.privacy_tv})
    public void onViewClicked(View view) {
        // privacy_tv is the only id bound to this handler.
        switch (view.getId()) {
            case R.id.privacy_tv:
                WebViewActivity.start(this, WebViewActivity.MODE_AUTH);
                break;
        }
    }

}
