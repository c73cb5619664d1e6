/*
 * Shows one sealed-accounts record: its period, creation time and user, its in and out totals, and
 * its income and expense entries in two separate lists. projectId and lockId come from the start
 * intent. init sets up both lists and then fetches the detail once by lockId. Tapping tvDelete
 * asks for confirmation and then removes the seal. On success the screen closes, and the list
 * screen fetches again in its onResume.
 */
package com.ellerel.usinglabor.function.cost.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.Callback.BooleanCallback;
import com.ellerel.usinglabor.common.api.helper.CostHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.BookBookkeepingListBean;
import com.ellerel.usinglabor.common.bean.newbean.SealAcountsRecordBean;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.cost.adapter.BookkeepingListAdapter;

import java.util.List;

public class SealAcountsListDetailActivity extends BaseActivity {

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.tvOut)
    TextView tvOut;
    @BindView(R.id.tvIn)
    TextView tvIn;
    @BindView(R.id.rvOut)
    RecyclerView rvOut;
    @BindView(R.id.rvIn)
    RecyclerView rvIn;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    /**
     * Two instances of the same adapter type, one for the out entries and one for the in entries,
     * each tied to its own RecyclerView.
     */
    private BookkeepingListAdapter outAdapter;
    private BookkeepingListAdapter inAdapter;

    /**
     * Used by the detail fetch and the delete; it is null if the screen was started without a
     * "lockId" extra.
     */
    private String lockId;
    private long projectId;


    /**
     * Both extra keys must match what init reads back.
     */
    public static void start(Context context, long projectId, String lockId) {
        Intent starter = new Intent(context, SealAcountsListDetailActivity.class);
        starter.putExtra("projectID", projectId);
        starter.putExtra("lockId", lockId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seal_acounts_list_detail;
    }

    @Override
    protected void init() {
        initHeader("封账详情", true, true);
        // projectId is read only for the delete call; the detail fetch uses lockId alone.
        projectId = getIntent().getLongExtra("projectID", 0);
        lockId = getIntent().getStringExtra("lockId");
        outAdapter = new BookkeepingListAdapter();
        inAdapter = new BookkeepingListAdapter();

        rvOut.setLayoutManager(new LinearLayoutManager(this));
        rvOut.setAdapter(outAdapter);
        // Each list shows its empty view until matching entries arrive.
        outAdapter.setEmptyView(ViewUtils.getEmptyView(context, 0, rvOut, null));


        rvIn.setLayoutManager(new LinearLayoutManager(this));
        rvIn.setAdapter(inAdapter);
        inAdapter.setEmptyView(ViewUtils.getEmptyView(context, 0, rvIn, null));

        // The detail is fetched once here, not in onResume, so it does not reload when the user
        // returns to this screen.
        bookkeepingLockDetail();
    }

    /**
     * The binding class routes tvDelete clicks here.
     */
    @OnClick({R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tvDelete:
                // This uses the same confirmation as the list screen, and only a true flag goes on
                // to the delete.
                DialogUtils.showTwoDialog(this, "是否确认解封此封存账目?", "解封后，此封存周期的账目将会从列表删除，不再限制其他人员账目录入", new String[]{"取消", "确定"}, true,
                        (flag) -> {
                            if (flag) {
                                bookkeepingLockDelete(lockId);
                            }
                        });
                break;
        }
    }

    private void bookkeepingLockDetail() {
        CostHelper.bookkeepingLockDetail(this, lockId, new CostHelper.SealAcountsRecordDetailCallback() {
            @Override
            public void onResult(boolean status, String msg, SealAcountsRecordBean bean) {
                if (bean != null) {

                    List<BookBookkeepingListBean> inList = bean.getBookkeepingInList();
                    List<BookBookkeepingListBean> outList = bean.getBookkeepingOutList();
                    // A list replaces the adapter's data only when it is non-null and non-empty. A
                    // missing or empty list leaves the adapter as it is, so its empty view stays
                    // visible.
                    if (inList != null && inList.size() > 0) {
                        inAdapter.replaceData(inList);

                    }


                    if (outList != null && outList.size() > 0) {
                        outAdapter.replaceData(outList);

                    }

                    // The period is the start and end joined by a hyphen, so start s and end e
                    // show as "s-e"; a null part appears as the text "null" through string
                    // concatenation.
                    tvTime.setText(bean.getStartDate() + "-" + bean.getEndDate());
                    tvDate.setText(bean.getCreateTime());
                    tvUser.setText(bean.getCreateUser());
                    // Concatenating with "" turns each total into text whatever its numeric type,
                    // so a total of 1200.5 shows as 1200.5.
                    tvIn.setText(bean.getTotalInAmount() + "");
                    tvOut.setText(bean.getTotalOutAmount() + "");

                } else {
                    // A null bean means nothing is shown except the returned message.
                    ToastUtil.shortToast(msg);
                }


            }
        });
    }

    private void bookkeepingLockDelete(String id) {
        CostHelper.bookkeepingLockDelete(this, projectId, id, new BooleanCallback() {
            @Override
            public void onResult(boolean status, String msg, Boolean aBoolean) {
                if (status) {
                    // Closing on success returns to the list screen, whose onResume fetches the
                    // records again without this seal.
                    finish();
                }
                ToastUtil.shortToast(msg);
            }
        });
    }

}
