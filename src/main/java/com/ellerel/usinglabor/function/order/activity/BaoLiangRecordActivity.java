/*
 * Shows the quantity-report history of one order. start passes the order id as an Intent extra,
 * initIntent reads it back, and init builds the list before asking MYHttp.blHistory for the
 * history. One response feeds both the summary panel, through initDetail, and the RecyclerView,
 * through the adapter. initDetail formats amounts as 万 or 元 labels and drives the two progress
 * bars. It colours the panel green with an up arrow or red with a down arrow by comparing the two
 * output values.
 */
package com.ellerel.usinglabor.function.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.MYHttp;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.net.BaseBean2;
import com.ellerel.usinglabor.common.net.CallBack;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.order.adapter.BaoLiangRecordAdapter;
import com.ellerel.usinglabor.function.order.bean.BaoLiangRecordAllBean;
import com.ellerel.usinglabor.function.order.bean.BaoLiangRecordBean;

import java.util.HashMap;
import java.util.List;

/**
 * 类说明 ： 报量记录
 */
public class BaoLiangRecordActivity extends BaseActivity {
    @BindView(R.id.llDetail)
    LinearLayout llDetail;
    @BindView(R.id.tvOrderName)
    TextView tvOrderName;
    @BindView(R.id.tvPersonName)
    TextView tvPersonName;
    @BindView(R.id.order_count_tv)
    TextView order_count_tv;
    @BindView(R.id.order_price_tv)
    TextView order_price_tv;
    @BindView(R.id.bao_liang_total_tv)
    TextView bao_liang_total_tv;
    @BindView(R.id.send_order_rate_tv)
    TextView send_order_rate_tv;
    @BindView(R.id.tvBaoLiang)
    TextView tvBaoLiang;
    @BindView(R.id.tvBaoLiangRate)
    TextView tvBaoLiangRate;
    @BindView(R.id.tvDianGong)
    TextView tvDianGong;
    @BindView(R.id.tvDianGongRate)
    TextView tvDianGongRate;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.pbBaoLiang)
    ProgressBar pbBaoLiang;
    @BindView(R.id.pbDianGong)
    ProgressBar pbDianGong;
    @BindView(R.id.ivRateState)
    ImageView ivRateState;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    private String title = "报量记录";
    private BaoLiangRecordAdapter adapter;
    /**
     * Order id from the "orderId" extra. It stays 0 when the extra is absent, and that 0 is then
     * sent to the server and to the order detail screen.
     */
    private long orderId;

    /**
     * Open this screen through start so that the "orderId" extra is stored under the exact key
     * initIntent reads.
     */
    public static void start(Context context, long orderId) {
        Intent intent = new Intent(context, BaoLiangRecordActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bao_liang_record;
    }

    @Override
    protected void init() {
        initHeader(title, true, true);
        initData();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        orderId = intent.getLongExtra("orderId", 0);
    }

    private void initData() {
        // initAdapter must run before blBatchReport, because the response callback calls
        // replaceData on the adapter created here.
        initAdapter();
        blBatchReport();
    }


    private void initAdapter() {
        adapter = new BaoLiangRecordAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
    }

    @OnClick({R.id.ivToOrder/*工单详情*/, R.id.fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ivToOrder://工单详情
                // Opens the detail screen of the same order whose history is shown, reusing
                // orderId.
                OrderDetailsActivity.start(this, orderId, false,false);
                break;
            case R.id.fl:
                break;
            default:
                break;
        }
    }

    /**
     * 获取批量计价报量历史
     */
    private void blBatchReport() {
        HashMap<String, Object> map = new HashMap<>();
        // The history request carries this single orderId parameter.
        map.put("orderId", orderId);
        MYHttp.blHistory(this, map, new CallBack<BaseBean2<BaoLiangRecordAllBean>>() {
            @Override
            public void onResultOk(BaseBean2<BaoLiangRecordAllBean> bean) {
                super.onResultOk(bean);
                if (bean != null) {
                    BaoLiangRecordAllBean data = bean.data;
                    // initDetail is called even when data is null, so a reply without data hides
                    // the whole detail panel instead of leaving old or empty labels.
                    initDetail(data);
                    if (data != null) {
                        List<BaoLiangRecordBean> reportProductionInfoList = data.reportProductionInfoList;
                        // Only a non-null list is passed to replaceData, so a missing list leaves
                        // the current rows in place.
                        if (reportProductionInfoList != null) {
                            adapter.replaceData(reportProductionInfoList);
                        }
                    }
                }
            }

            @Override
            public void onResultError(BaseBean2<BaoLiangRecordAllBean> bean) {
                super.onResultError(bean);
                // On failure the server's msg is shown as a short toast, and the panel and list
                // keep their current state.
                ToastUtil.shortToast(bean.msg);
            }
        });
    }

    /**
     * A null bean hides llDetail and returns before any field is read. Otherwise every label, bar
     * and colour is set from the bean.
     */
    private void initDetail(BaoLiangRecordAllBean bean) {
        if (bean == null) {
            llDetail.setVisibility(View.GONE);
            return;
        }
        tvOrderName.setText(bean.workProcessName);
        tvPersonName.setText(bean.personInChargeName);
        // Amount and unit are concatenated with no space between them.
        order_count_tv.setText(bean.projectAmount + bean.projectUnit);
        order_price_tv.setText(bean.unitPrice);
        bao_liang_total_tv.setText(bean.productionValue + bean.projectUnit);
        send_order_rate_tv.setText(bean.projectOrderEfficiency + "%");
        /**
         * 报量产值
         * 单位：元
         */
        tvBaoLiang.setText("报量产值进度("
                + (bean.productionValueAmount >= 10000 ? (String.format("%.2f", bean.productionValueAmount / 10000) + "万)") : (bean.productionValueAmount + "元)"))
        );
        // The label set just above switches units at 10000. An amount of 25000 is divided by 10000
        // and formatted with two decimals as 2.50万, while anything below 10000 is printed as is
        // with 元. String.format uses the default locale, so the decimal mark can differ by device.
        tvBaoLiangRate.setText(bean.reportProductionAmountPercent + "%");
        // The bar takes the percentage cast to int, which drops the fraction: 66.7 fills 66 while
        // the text shows 66.7%. ProgressBar clamps values outside its range.
        pbBaoLiang.setProgress((int) bean.reportProductionAmountPercent);
        /**
         * 点工产值
         * 单位：元
         */
        tvDianGong.setText("点工产值进度("
                + (bean.totalWagesAmount >= 10000 ? (String.format("%.2f", bean.totalWagesAmount / 10000) + "万)") : (bean.totalWagesAmount + "元)"))
        );
        // The 点工 label above uses the same 10000 threshold and 万/元 formatting, applied to
        // totalWagesAmount.
        tvDianGongRate.setText(bean.payAmountPercent + "%");
        // payAmountPercent reaches the bar truncated by the int cast, like the 报量 bar.
        pbDianGong.setProgress((int) bean.payAmountPercent);
        /**
         * 附件列表
         */
        int count = 0;
        // count stays 0 for a null or empty attachment list and otherwise becomes its size, shown
        // with a leading plus such as +3.
        if (bean.enclosureList != null && bean.enclosureList.size() > 0) {
            count = bean.enclosureList.size();
        }
        fl.setVisibility(View.GONE);
        tvCount.setText("+" + count);

        // Equal values take the green branch because the test is >=, so 5000 against 5000 shows
        // green with the up arrow. Only a strictly larger totalWagesAmount turns the rate text and
        // both bars red.
        if (bean.productionValueAmount >= bean.totalWagesAmount) {
            /**
             * 点工产值<=报量产值 绿色箭头朝上
             */
            send_order_rate_tv.setTextColor(ContextCompat.getColor(this, R.color.green_color_1));
            pbBaoLiang.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.shape_progressbar_green1));
            pbDianGong.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.shape_progressbar_green1));
            ivRateState.setImageResource(R.drawable.hz_rate_up);
        } else {
            /**
             * 点工产值>报量产值 红色箭头朝下
             */
            send_order_rate_tv.setTextColor(ContextCompat.getColor(this, R.color.red_color_46));
            pbBaoLiang.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.shape_progressbar_red46));
            pbDianGong.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.shape_progressbar_red46));
            ivRateState.setImageResource(R.drawable.hz_rate_down);
        }
    }
}
