/*
 * Shows one user's blacklist records read-only. start passes the user id as an extra, and
 * initIntent reads it back. init sets the header and the list, then loads the blacklist tag
 * groups. Only when that succeeds does it request the records, and each record's tags are resolved
 * against those groups before the adapter gets the list. Either request failing shows a short
 * toast of the result and leaves the list empty.
 */
package com.ellerel.usinglabor.function.blacklist.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BlacklistHelper;
import com.ellerel.usinglabor.common.api.helper.JobHelper;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.newbean.TagGroupBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.blacklist.adapter.BlacklistDetailsAdapter;

import java.util.List;

public class BlacklistRecordActivity extends BaseActivity {
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private BlacklistDetailsAdapter adapter;
    private long userId;

    /**
     * The id travels as the "userId" long extra that initIntent reads.
     */
    public static void start(Context mContext, long userId) {
        Intent intent = new Intent(mContext, BlacklistRecordActivity.class);
        intent.putExtra("userId", userId);
        mContext.startActivity(intent);
    }

    @Override
    protected void initIntent(Intent intent) {
        // A missing extra yields 0, which is passed to the record request unchanged.
        userId = intent.getLongExtra("userId", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_tab_rv;
    }

    @Override
    protected boolean isDarkStatusBar() {
        return true;
    }

    @Override
    protected void init() {
        initHeader("黑名单详情", true, true);

        initView();

        getTagList();
    }

    private void initView() {
        // mode 3: details (read-only)
        adapter = new BlacklistDetailsAdapter(null, 3);

        contentRv.setLayoutManager(new LinearLayoutManager(this));
        contentRv.setAdapter(adapter);
    }

    private void getTagList() {
        // The groups must arrive first because initData marks each record's tags against them. If
        // this call fails, the records are never requested.
        JobHelper.tagListGroup(this, TagGroupBean.TAG_BLACKLIST,
                (isOk, resultMap, data) -> {
                    if (isOk) {
                        initData(data);
                    } else {
                        ToastUtil.shortToast(resultMap);
                    }
                });
    }

    private void initData(List<TagGroupBean> causeList) {
        BlacklistHelper.blacklistDetailRecord(this, userId, (isOk, resultMap, data) -> {
            if (isOk) {
                // Tags are resolved on every record before setNewData, so each row is bound with
                // its tags already prepared.
                for (UserBean user : data) {
                    user.initBlacklistTag(causeList, true);
                }
                adapter.setNewData(data);
            } else {
                ToastUtil.shortToast(resultMap);
            }
        });
    }
}
