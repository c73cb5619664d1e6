/*
 * Fills the About page with the app version and, when the app's system settings enable it, a
 * titled column of qualification images. The settings come from the SystemInfoBean held by the
 * application object. If that bean, its qualification module, the show flag or the image list is
 * missing or empty, the title and the image container are hidden. Otherwise one full-width image
 * view per URL is added, in list order.
 */
package com.ellerel.usinglabor.function.qualification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.base.BaseApp;
import com.ellerel.usinglabor.common.bean.newbean.SystemInfoBean;
import com.ellerel.usinglabor.common.utils.PackageUtils;
import com.ellerel.usinglabor.common.utils.ScreenUtil;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

/**
 * 关于我们（设置页进入）：版本号，及系统配置中开启时展示的资质证照。
 */
public class QualificationActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, QualificationActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qualification;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("关于我们", true, true);
        TextView versionTv = findViewById(R.id.version_tv);
        versionTv.setText("版本号 " + PackageUtils.getVersionName());

        TextView titleTv = findViewById(R.id.qualification_title_tv);
        LinearLayout imagesLl = findViewById(R.id.qualification_ll);
        SystemInfoBean systemInfo = BaseApp.getContext().getSystemInfoBean();
        QualificationInfo info = systemInfo != null ? systemInfo.qualificationModule : null;
        if (info == null || !info.showFlag || info.urlList == null || info.urlList.isEmpty()) {
            titleTv.setVisibility(View.GONE);
            imagesLl.setVisibility(View.GONE);
            return;
        }
        // An empty or missing title falls back to the default heading.
        titleTv.setText(!TextUtils.isEmpty(info.title) ? info.title : "资质证照");
        for (String url : info.urlList) {
            ImageView imageView = new ImageView(this);
            // Width fills the container, and adjustViewBounds with a wrap-content height keeps
            // each image's aspect ratio. Every image, including the first, gets 10 dp of space
            // above it.
            imageView.setAdjustViewBounds(true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = ScreenUtil.dip2px(10);
            imagesLl.addView(imageView, params);
            ImageLoadUtils.loadImage(this, url, imageView);
        }
    }
}
