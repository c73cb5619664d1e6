/*
 * Shows the outcome of a wage payment and the workers it lists. start turns a PayDetailBean into
 * JSON in the intent, and initIntent parses it back. initView sets the icon and hint states and
 * text from paySuccess() and lists userAmountList. The go-home button only closes this screen.
 */
package com.ellerel.usinglabor.function.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.salary.PayDetailBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.function.pay.adapter.PayResultWorkerAdapter;

/**
 * 发放结果
 */
@Deprecated
public class PayResultActivity extends BaseActivity {

    @BindView(R.id.result_tv)
    ImageView resultTv;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.workers_rv)
    RecyclerView workersRv;
    @BindView(R.id.workers_ll)
    LinearLayout workersLl;
    /**
     * Parsed from the intent extra; when it is null, initView sets nothing and the layout stays as
     * defined.
     */
    private PayDetailBean resutlt;

    public static void start(Context context, PayDetailBean result) {
        Intent intent = new Intent(context, PayResultActivity.class);
        // The extra key "resutl" must match the key read in initIntent exactly, or the result
        // arrives as null.
        intent.putExtra("resutl", GsonUtils.toJson(result));
        context.startActivity(intent);
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void initIntent(Intent intent) {
        resutlt = GsonUtils.toBean(intent.getStringExtra("resutl"), PayDetailBean.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void init() {
        initHeader("工资发放结果", true, true);
        initView();
    }

    private void initView() {
        if (resutlt != null) {
            // The icon and the hint get opposite selected states, so on success the icon is
            // selected and the hint is not.
            resultTv.setSelected(resutlt.paySuccess());
            hintTv.setSelected(!resutlt.paySuccess());
            // On failure the hint asks the user to return home and retry, above the list of
            // workers from the result.
            hintTv.setText(resutlt.paySuccess() ? "发放成功" : "以下人员工资发放失败，请返回首页稍后重试");
            workersRv.setLayoutManager(new LinearLayoutManager(this));
            PayResultWorkerAdapter adapter = new PayResultWorkerAdapter(resutlt.userAmountList);
            workersRv.setAdapter(adapter);
        }
    }

    @OnClick({R.id.gohome_tv})
    public void onViewClicked() {
        // Only finishes this activity; it does not start any other screen.
        finish();
    }
}
