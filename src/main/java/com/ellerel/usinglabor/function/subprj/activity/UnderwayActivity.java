/*
 * Shows one piece order that is running or finishing and lets the user end it. start packs the
 * order id and status into the intent, initIntent reads them back (0 when absent), and init sets
 * the header, the right-hand link and the contract label before initData requests the order's
 * detail. The asynchronous callback hands the bean to inflatePage, which draws the progress bar,
 * worker info and sub-item list and keeps the bean and its item list in fields. The contract tap
 * and finishCheck read those fields later, so before the detail arrives they see null. Ending the
 * order goes through finishCheck, which may ask for confirmation, then through finishSubpackage.
 */
package com.ellerel.usinglabor.function.subprj.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.SubpackageHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageBean;
import com.ellerel.usinglabor.common.bean.newbean.SubpackageSubBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;
import com.ellerel.usinglabor.function.rating.activity.RatingProManagerActivity;
import com.ellerel.usinglabor.function.subprj.SubpackageStuatusBar;
import com.ellerel.usinglabor.function.subprj.adapter.SubpackageSubStatusAdapter;

import java.util.List;

/**
 * 进行中、完成中的计件
 */
@Deprecated
public class UnderwayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.progress_v)
    View progressV;
    @BindView(R.id.progress_bg_ll)
    LinearLayout progressBgLl;
    @BindView(R.id.duration_real_tv)
    TextView durationRealTv;
    @BindView(R.id.slipper_iv)
    ImageView slipperIv;
    @BindView(R.id.slipper_rl)
    RelativeLayout slipperRl;
    @BindView(R.id.duration_predict_tv)
    TextView durationPredictTv;
    @BindView(R.id.underway_ll)
    LinearLayout underwayLl;
    @BindView(R.id.worker_name_tv)
    TextView workerNameTv;

    /**
     * Order id read from the intent; every request and the details screen use it, and it is 0 when
     * the extra is missing.
     */
    private long pieceOrderId;
    /**
     * Status passed by the caller; it picks the contract label text and is forwarded to the
     * details screen.
     */
    private int status;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.look_tv)
    TextView lookTv;
    @BindView(R.id.head_iv)
    ImageView headIv;
    /**
     * Detail bean from the last successful load; it is null until inflatePage runs, which is why
     * the contract tap and the rating step check it.
     */
    private SubpackageBean data;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.finish_tv)
    TextView finishTv;
    /**
     * Sub-items of the loaded order, scanned by finishCheck for uncompleted entries; null until
     * the detail loads.
     */
    private List<SubpackageSubBean> subList;

    public static void start(Context context, long pieceOrderId, int status) {
        Intent intent = new Intent(context, UnderwayActivity.class);
        intent.putExtra("pieceOrderId", pieceOrderId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        pieceOrderId = intent.getLongExtra("pieceOrderId", 0);
        status = intent.getIntExtra("status", 0);
    }

    @Override
    protected void init() {
        initHeader("", true);

        // The right-hand text is wired to this activity's onClick, which opens the task details
        // screen.
        setRightTv("任务详情", false, this);

        initData();

        //劳务合同
        lookTv.setText(SubpackageStuatusBar.getLookProtocolText(status));
    }

    private void initData() {
        // On failure only the error message is toasted, and the page keeps its empty views.
        SubpackageHelper.subpackageDetail(this, pieceOrderId, (isSuccess, errorMsg, data) -> {
            if(isSuccess){
                inflatePage(data);
            }else{
                ToastUtil.shortToast(errorMsg);
            }
        });
    }

    private void inflatePage(SubpackageBean data) {
        this.data = data;

        nameTv.setText(data.title);
        dayTv.setText("已进行" + data.actualDays + "天");

        // The bar's pixel width is the background row's current width times the progress fraction;
        // for example, a 300 px row at progress 0.4 gives 120 px.
        int mProWidth = (int) (progressBgLl.getWidth() * data.getProgress());
        ViewUtils.setViewWidth(progressV, mProWidth);
        // The slider is placed just past the bar's end: with a 120 px bar its left margin is 120
        // plus dp_6.
        ViewUtils.setViewMargins(slipperRl, mProWidth + ConstantsColor.dp_6, 0, 0, 0);
        progressV.setBackgroundResource(data.isTimeout() ? R.drawable.shape_red_bg_10 : R.drawable.shape_yellow2_bg_10);
        slipperIv.setImageResource(data.isTimeout() ? R.drawable.point_red : R.drawable.point_yellow);

        //当实际进度为1的时候，隐藏履行时长 实际
        durationRealTv.setText(data.actualDays + "天");
        // Only a progress of exactly 1 hides the actual-duration label; any other value, including
        // values close to 1, keeps it visible.
        durationRealTv.setVisibility(data.getProgress() == 1 ? View.GONE : View.VISIBLE);
        durationPredictTv.setText(data.planDays + "天");

        // 图片
        ImageLoadUtils.loadHead(this, data.avatar, headIv);
        // 工人名字
        workerNameTv.setText(data.realName);
        // 时间区间
        timeTv.setText(data.getTilte());

        // Kept so finishCheck can test completion without another request.
        this.subList = data.itemList;

        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(new SubpackageSubStatusAdapter(data.itemList));
    }

    @Override
    public void onClick(View v) {
        // Only the right-hand header text registers this listener, so every call opens the details
        // for the same order.
        SubpackageDetailsActivity.start(this, pieceOrderId, true, status);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subpackage_underway;
    }

    @OnClick({R.id.finish_tv, R.id.look_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_tv:
                finishCheck();
                break;
            case R.id.look_ll:
                // The contract opens only after the detail has loaded and carries a contract link;
                // otherwise the tap does nothing.
                if (data != null && data.contractPdfUrl != null) {
                    WebViewActivity.start(this,
                            SubpackageStuatusBar.getLookProtocolText(status),
                            data.contractPdfUrl.previewH5Url);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 结束前检查是否还有任务未完成
     */
    private void finishCheck() {
        // Starts true, so an empty list counts as all finished and ends the order without asking.
        boolean isAllFinish = true;
        if (subList != null) {
            // Stops at the first item that is not completed; one such item is enough to ask for
            // confirmation.
            for (SubpackageSubBean subpackageSubBean : subList) {
                if (!subpackageSubBean.completed) {
                    isAllFinish = false;
                    break;
                }
            }
            if (!isAllFinish) {
                // The buttons are 否 and 是; only 是 (isAccept true) goes on to finish, and 否 leaves
                // the order running.
                DialogUtils.showTwoDialog(this, "", "还有任务未完成，确定结束计件吗？", new String[]{"否", "是"},
                        true, isAccept -> {
                            if (isAccept) {
                                finishSubpackage();
                            }
                        });
            } else {
                finishSubpackage();
            }
        } else {
            // A list that was never loaded skips the check and finishes directly.
            finishSubpackage();
        }
    }

    /**
     * 结束计件
     */
    private void finishSubpackage() {
        SubpackageHelper.subpackageFinish(this, pieceOrderId, (isSuccess, errorMsg, result) -> {
            // The server message is toasted on success as well as on failure.
            ToastUtil.shortToast(errorMsg);
            if (isSuccess) {
                // Posted before closing so that screens subscribed to this event can reload.
                EventBusUtils.post(new EventMessage<>(EventMessage.SUBPACKAGE_REFRESH_EVENT));
                // Without loaded detail there is no worker to rate, so the rating screen is
                // skipped, but the activity still closes.
                if (UnderwayActivity.this.data != null) {
                    RatingProManagerActivity.start(UnderwayActivity.this, UnderwayActivity.this.data.userId,
                            UnderwayActivity.this.data.avatar, UnderwayActivity.this.data.realName,
                            UnderwayActivity.this.data.projectId);
                }
                finish();
            }
        });
    }
}
