/*
 * Lists the members of a project who hold manager permission, each with message and call actions.
 * The static start methods put a project id into the Intent. initIntent reads that id back. init
 * builds the header, connects the RecyclerView to a CallPMAdapter over mangerList, and then
 * requests the member book. The request's callback appends matching members to that same list and
 * refreshes the adapter.
 */
package com.ellerel.usinglabor.function.call.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.function.call.adapter.CallPMAdapter;

import java.util.ArrayList;
import java.util.List;

public class CallPMActivity extends BaseActivity {
    @BindView(R.id.page_ll)
    LinearLayout pageLl;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private CallPMAdapter pmAdapter;

    private long projectId;

    /**
     * The adapter is built over this same list object, so the fetch callback only appends here and
     * then calls notifyDataSetChanged. No code here clears the list.
     */
    private List<UserBean> mangerList = new ArrayList<>();

    /**
     * Opens the screen with project id 0, which leaves initIntent to resolve the id through
     * ProjectHelper.checkProjectNo.
     */
    public static void start(Context context) {
        start(context, 0L);
    }

    public static void start(Context context, long projectID) {
        Intent intent = new Intent(context, CallPMActivity.class);
        intent.putExtra("projectID", projectID);
        context.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // The extra defaults to 0 when it is missing and is then passed through
        // ProjectHelper.checkProjectNo. If the result is still 0, a toast is shown, but the
        // activity is not finished.
        projectId = ProjectHelper.checkProjectNo(intent.getLongExtra("projectID", 0L), true);
        if (projectId == 0L) {
            ToastUtil.shortToast("项目编号为空");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }

    @Override
    protected void init() {
        initHeader("选择带班", true);
        initView();
        initData();
    }

    private void initView() {
        pageLl.setBackgroundColor(Color.WHITE);
        ViewUtils.setViewMargins(contentRv, 0, 0, 0, 0);
        pmAdapter = new CallPMAdapter(this, mangerList);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(pmAdapter);
    }

    /**
     * On success, only members whose memberType passes UserBean.haveManagerPermission are kept. A
     * null list leaves the screen empty without a toast. On failure, the returned message is shown
     * as a toast.
     */
    private void initData() {
        BookHelper.getBookOnlyPrj(this, projectId, 1, 1, false, (isOK, msg, list) -> {
            if (isOK) {
                if (list != null) {
                    for (UserBean userBean : list) {
                        if (UserBean.haveManagerPermission(userBean.memberType)) {
                            mangerList.add(userBean);
                        }
                    }
                    pmAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }
}
