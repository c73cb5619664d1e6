/*
 * A contacts screen that lists PhonebookContactBean rows with selection and a confirm button.
 * initView sets a white background and a vertical list with an empty view over showList, then
 * shows the confirm button. On confirm with a non-zero projectID, the selected contacts are
 * collected, and a toast appears when none is selected.
 */
package com.ellerel.usinglabor.function.book.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.base.BaseActivity;
import com.ellerel.usinglabor.common.bean.PhonebookContactBean;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.function.book.adapter.PhoneBookAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录Activity
 */
@Deprecated
public class PhoneBookActivity extends BaseActivity {
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.bg_ll)
    LinearLayout bgLl;
    /**
     * 0 when the extra is absent.
     */
    private long projectID;
    private int mode;
    /**
     * Passed to the adapter at construction and scanned with getSelected on confirm.
     */
    private List<PhonebookContactBean> showList = new ArrayList<>();
    private PhoneBookAdapter adapter;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });


    public static void start(Context context, long projectID, int mode) {
        Intent starter = new Intent(context, PhoneBookActivity.class);
        starter.putExtra("projectID", projectID);
        starter.putExtra("mode", mode);
        context.startActivity(starter);
    }

    @Override
    protected void initIntent(Intent intent) {
        projectID = intent.getLongExtra("projectID", 0);
        mode = intent.getIntExtra("mode", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_head_rv_letter;
    }

    @Override
    protected void init() {
        initHeader("手机通讯录", true, true);
        initView();
        initData();

    }

    private void initView() {
        // The background is set in code, so it applies whatever the shared layout defines.
        bgLl.setBackgroundColor(Color.WHITE);
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PhoneBookAdapter(showList, true);
        contentRv.setAdapter(adapter);
        adapter.initEmptyView(this, contentRv);
        confirmTv.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.confirm_tv)
    public void onViewClicked() {
        // A projectID of 0 skips the selection check entirely.
        if (projectID == 0) {
        } else {
            List<PhonebookContactBean> addUsers = new ArrayList<>();
            for (PhonebookContactBean userBean : showList) {
                if (userBean.getSelected()) {
                    addUsers.add(userBean);
                }
            }
            // With no contact selected, a toast is shown and the method returns.
            if (addUsers.size() < 1) {
                ToastUtil.shortToast("请先选择");
                return;
            }
        }
    }

    private void initData() {
    }

}
