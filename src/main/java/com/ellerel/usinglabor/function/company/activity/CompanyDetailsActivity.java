/*
 * Shows one organization's details, fetched by id. start puts the id into the intent as "orgId",
 * and initIntent reads it back with 0 as the default. init hides the change button and calls
 * initData, which loads the org through OrgHelper and fills the name, credit code, licence image
 * and publisher fields. The loaded OrgBean is kept for the licence-image click, and an
 * ORG_CHANGE_EVENT reloads the data.
 */
package com.ellerel.usinglabor.function.company.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.OrgHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;

public class CompanyDetailsActivity extends BaseActivity {
    @BindView(R.id.type_name_tv)
    TextView typeNameTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.company_name_ll)
    LinearLayout companyNameLl;
    @BindView(R.id.code_tv)
    TextView codeTv;
    @BindView(R.id.company_code_v)
    View companyCodeV;
    @BindView(R.id.company_code_ll)
    LinearLayout companyCodeLl;
    @BindView(R.id.license_iv)
    ImageView licenseIv;
    @BindView(R.id.license_ll)
    LinearLayout licenseLl;
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.level_ll)
    LinearLayout levelLl;
    @BindView(R.id.ceo_tv)
    TextView ceoTv;
    @BindView(R.id.change_tv)
    TextView changeTv;

    /**
     * 0 means no id was passed, and initData then makes no request.
     */
    private long orgId;

    public static void start(Context context, long orgId) {
        Intent starter = new Intent(context, CompanyDetailsActivity.class);
        starter.putExtra("orgId", orgId);
        context.startActivity(starter);
    }

    @Override
    protected void initIntent(Intent intent) {
        orgId = intent.getLongExtra("orgId", 0L);
    }

    /**
     * Set on each successful load, even to null; read by the licence-image click.
     */
    private OrgBean orgBean;

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_details;
    }

    @Override
    protected void init() {
        initHeader("公司详情", true, true);
        // Stays hidden until a loaded org has updateOrgFlag true, so it remains hidden when the
        // load fails or returns null.
        changeTv.setVisibility(View.GONE);
        initData();
    }

    private void initData() {
        if (orgId != 0L) {
            OrgHelper.orgDetail(this, orgId, (isSuccess, message, result) -> {
                if (isSuccess) {
                    // Assigned before the null check, so a null result also clears a bean loaded
                    // earlier.
                    orgBean = result;
                    if (result != null) {
                        nameTv.setText(result.orgName);
                        codeTv.setText(result.creditCode);
                        ImageLoadUtils.loadCornersImage(this, result.getCover(), licenseIv, 10);
                        ceoTv.setText(result.getPublisherName());
                        changeTv.setVisibility(result.updateOrgFlag ? View.VISIBLE : View.GONE);
                    }
                } else {
                    ToastUtil.shortToast(message);
                }
            });
        }
    }


    @OnClick({R.id.license_iv, R.id.change_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.license_iv:
                // Opens the photo viewer only when a cover is known; before the load finishes
                // orgBean is null and the tap does nothing.
                if (orgBean != null && !TextUtils.isEmpty(orgBean.getCover())) {
                    PhotoActivity.start(this, new String[]{orgBean.getCover()});
                }
                break;
            case R.id.change_tv:
                // Passes the current orgId, where MyCompanyActivity passes 0L.
                PublishCompanyActivity.start(this, orgId);
                break;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Fetches the same orgId again so the fields show the change.
        if (event.code == EventMessage.ORG_CHANGE_EVENT) {
            initData();
        }
    }
}
