/*
 * Shows one job posting, identified by workId, through two independent requests that can return in
 * either order. The first fills the title, work type and image strip. The second fills the apply,
 * contract, view and collection counts and the applicant list. The status given at start only
 * decides whether a cancel action appears. Cancel asks for confirmation, calls recruitCancel, and
 * on success broadcasts RECRUIT_CANCEL_EVENT with workId before closing.
 */
package com.ellerel.usinglabor.function.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.RecruitHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.RecruitStatusBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.CallUtils;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.recruit.adapter.ApplicantAdapter;
import com.ellerel.usinglabor.function.recruit.adapter.RecruitImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 招工管理详情：招工信息、图片、报名/签约/浏览/收藏数，报名人列表（可发消息），招工中的可取消。
 */
public class RecruitManageDetailsActivity extends BaseActivity {

    private long workId;
    /**
     * Read once from the intent and never refreshed. It defaults to STATUS_ING, so the cancel
     * action appears when no status is passed.
     */
    private int status;
    /**
     * Shared by reference with imageAdapter, which is why initData refills it in place.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Shared with applicantAdapter. Click positions index into this same list.
     */
    private final List<UserBean> applicants = new ArrayList<>();
    private RecruitImageAdapter imageAdapter;
    private ApplicantAdapter applicantAdapter;

    public static void start(Context context, long workId, int status) {
        Intent intent = new Intent(context, RecruitManageDetailsActivity.class);
        intent.putExtra("workId", workId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        workId = intent.getLongExtra("workId", 0);
        status = intent.getIntExtra("status", RecruitStatusBean.STATUS_ING);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_manage_details;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("招工管理", true, true);
        // Cancelling is offered only for postings that are still recruiting.
        if (RecruitStatusBean.isIng(status)) {
            setRightTv("取消招工", true, v -> cancel());
        }
        RecyclerView imageRv = findViewById(R.id.image_rv);
        // The images scroll sideways in a single row.
        imageRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new RecruitImageAdapter(this, images);
        imageRv.setAdapter(imageAdapter);

        RecyclerView contentRv = findViewById(R.id.content_rv);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        applicantAdapter = new ApplicantAdapter(applicants);
        contentRv.setAdapter(applicantAdapter);
        applicantAdapter.initEmptyView(this, contentRv, "暂无人报名");
        applicantAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.session_fl) {
                // Passes the tapped applicant's user id to CallUtils.sms.
                CallUtils.sms(this, applicants.get(position).id);
            }
        });
        initData();
    }

    private void initData() {
        RecruitHelper.recruitDetail(this, workId, true, false, (success, desc, bean) -> {
            if (success && bean != null) {
                ((TextView) findViewById(R.id.title_tv)).setText(bean.title);
                ((TextView) findViewById(R.id.type_tv)).setText(bean.getWorkType());
                images.clear();
                // A null imageList is treated as no images.
                if (bean.imageList != null) {
                    images.addAll(bean.imageList);
                }
                // The strip is hidden when there are no images, so no empty gap is left.
                findViewById(R.id.image_rv).setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
                imageAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.shortToast(desc);
            }
        });
        RecruitHelper.recruitDetailUser(this, workId, 0, (success, desc, bean) -> {
            if (success && bean != null) {
                ((TextView) findViewById(R.id.count_tv)).setText("报名 " + bean.applyNum + "  签约 " + bean.contractNum
                        + "  浏览 " + bean.viewNum + "  收藏 " + bean.collectionNum);
                // The list is replaced only on a successful reply with a bean. Otherwise the
                // previous applicants stay.
                applicants.clear();
                if (bean.userList != null) {
                    applicants.addAll(bean.userList);
                }
                applicantAdapter.notifyDataSetChanged();
            } else if (!success) {
                ToastUtil.shortToast(desc);
            }
        });
    }

    private void cancel() {
        DialogUtils.showTwoDialog(this, "确定取消该招工吗？", "", new String[]{"取消", "确定"}, false, confirm -> {
            // Any answer other than confirm leaves the posting untouched.
            if (!confirm) return;
            RecruitHelper.recruitCancel(this, workId, (success, msg, data) -> {
                ToastUtil.shortToast(msg);
                if (success) {
                    // workId travels with the event so listeners know which posting ended.
                    // RecruitMineActivity refreshes its tab counts on this event.
                    EventBusUtils.post(new EventMessage<>(EventMessage.RECRUIT_CANCEL_EVENT, workId));
                    finish();
                }
            });
        });
    }
}
