/*
 * Shows one paged list of join applications for a project, either in progress or finished,
 * depending on the type argument. newInstance puts projectID and type into the arguments, and
 * initArguments reads them back. type has to be read before initView, because the adapter captures
 * it when it is built. From the first show onward, PageHelper calls startPageRequest, which
 * fetches a page through BookHelper.joinListF2F and reports the outcome back to PageHelper. An
 * APPROVE_JOIN_EVENT restarts loading from the first page.
 */
package com.ellerel.usinglabor.function.member.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.base.page.PageHelper;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ViewUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.member.activity.ProjectApplyListActivity;
import com.ellerel.usinglabor.function.member.adapter.ProjectApplyAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProjectApplyListFragment extends BaseFragment implements PageHelper.PageRequest {
    /**
     * These values are sent through the arguments, decide which flag the request passes, and are
     * forwarded to the details screen through the adapter.
     */
    public static final int TYPE_ING = 1;
    public static final int TYPE_FINISH = 2;

    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.easylayout)
    EasyRefreshLayout easylayout;

    private PageHelper pageHelper;
    private ProjectApplyAdapter adapter;
    /**
     * haveData and getData read this list, the same object the adapter was constructed with.
     */
    private List<UserBean> data = new ArrayList<>();


    public boolean haveData() {
        return !data.isEmpty();
    }

    public List<UserBean> getData() {
        return data;
    }

    private long projectID;
    private int type;

    public static ProjectApplyListFragment newInstance(long projectId, int type) {
        ProjectApplyListFragment fragment = new ProjectApplyListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("projectID", projectId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // A missing key yields 0, so a missing type matches neither TYPE constant and is requested
        // as an unfinished list.
        projectID = bundle.getLong("projectID");
        type = bundle.getInt("type");
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        initView(view);

    }

    private void initView(View view) {
        adapter = new ProjectApplyAdapter(data, type);
        contentRv.setLayoutManager(new LinearLayoutManager(mActivity));
        contentRv.setBackgroundColor(ConstantsColor.all_bg_color);
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(mActivity, contentRv);
        // The only padding is 8dp at the top, which separates the first row from the content above
        // it.
        ViewUtils.setViewPadding(contentRv,0,ConstantsColor.dp_8,0,0);
    }



    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // Loading is deferred until the fragment is first shown; pageHelper stays null before
        // that, so refresh events received earlier are skipped.
        pageHelper = PageHelper.init().setView(easylayout, adapter).setRequest(this).startLoadFrist();
    }


    @Override
    public void startPageRequest(PageHelper helper, int requestId, int pageNo, int id, int pageSize) {
        // The flag is true only for TYPE_FINISH. pageNo is not sent to the server and is only
        // handed back to onResult. The lambda parameter data shadows the field, so inside this
        // block data means the fetched page.
        BookHelper.joinListF2F(mActivity, projectID, TYPE_FINISH == type, id, pageSize, (success, msg, data) -> {
            if (success) {
                // CODE_SUCCEED carries a non-empty page; CODE_NONE means success with no rows, also
                // used for a null list; CODE_FAIL means failure.
                if (data != null && data.size() > 0) {
                    pageHelper.onResult(requestId, PageHelper.CODE_SUCCEED, data, pageNo, msg);
                } else {
                    pageHelper.onResult(requestId, PageHelper.CODE_NONE, null, pageNo, msg);
                }
                // This runs after both empty and non-empty successes but not after a failure, and
                // only for the in-progress list when the host is ProjectApplyListActivity.
                if (TYPE_ING == type && mActivity instanceof ProjectApplyListActivity) {
                    ((ProjectApplyListActivity) mActivity).refreshBottom();
                }
            } else {
                pageHelper.onResult(requestId, PageHelper.CODE_FAIL, null, pageNo, msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_rv_paging;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);

        // Any other event code, and any event arriving before the first show, leaves the list
        // untouched.
        if (message.code == EventMessage.APPROVE_JOIN_EVENT && pageHelper != null) {
            pageHelper.startLoadFrist();
        }
    }
}
