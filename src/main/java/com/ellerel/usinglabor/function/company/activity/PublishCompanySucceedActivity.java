/*
 * Confirmation screen shown after a company is created, receiving the org as a JSON string extra.
 * It shows the name and a rounded cover image and offers three taps: add a project to the org,
 * enter it by posting a PICK_ORG event with its id, or view the license images full screen. Adding
 * and entering both close the screen.
 */
package com.ellerel.usinglabor.function.company.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.companymenu.project.activity.CompanyAddProjectActivity;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;

public class PublishCompanySucceedActivity extends BaseActivity {
    @BindView(R.id.type_name_tv)
    TextView typeNameTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.company_name_ll)
    LinearLayout companyNameLl;
    @BindView(R.id.license_iv)
    ImageView licenseIv;
    @BindView(R.id.license_ll)
    LinearLayout licenseLl;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.level_ll)
    LinearLayout levelLl;
    /**
     * Parsed from the extra; when null the fields stay empty and every tap is ignored.
     */
    private OrgBean org;

    public static void start(final Context context, OrgBean orgBean) {
        Intent intent = new Intent(context, PublishCompanySucceedActivity.class);
        // The bean travels as JSON, so only the fields Gson serialises survive;
        // PublishCompanyActivity sets orgId and the license URLs before calling this.
        intent.putExtra("org", GsonUtils.toJson(orgBean));
        context.startActivity(intent);
    }


    @Override
    protected void initIntent(Intent intent) {
        org = GsonUtils.toBean(intent.getStringExtra("org"), OrgBean.class);
    }


    @Override
    protected void init() {
        initHeader("创建成功", true, true);
        initView();
    }

    private void initView() {
        if (org != null) {
            nameTv.setText(org.orgName);
            ImageLoadUtils.loadCornersImage(this, org.getCover(), licenseIv, 10);
        }
    }

    @OnClick({R.id.add_ll, R.id.enter_tv, R.id.license_iv})
    public void onViewClicked(View view) {
        if (org == null) return;
        switch (view.getId()) {
            case R.id.add_ll:
                CompanyAddProjectActivity.start(this, org.orgId);
                finish();
                break;
            case R.id.enter_tv:
                // The id is boxed as a Long payload for EventBus subscribers.
                EventBusUtils.post(new EventMessage<>(EventMessage.PICK_ORG, Long.valueOf(org.orgId)));
                finish();
                break;
            case R.id.license_iv:
                // businessLicenseList holds the display URLs set by the publish screen, not server
                // paths.
                PhotoActivity.start(this, org.businessLicenseList);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_publish_succeed;
    }


    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

}
