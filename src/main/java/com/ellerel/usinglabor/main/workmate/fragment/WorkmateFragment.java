/*
 * Shows the user's friends and projects as a searchable, grouped list. getData clears both lists,
 * loads friends, and loads projects only if that succeeds. Each result goes through addData, which
 * keeps at most one friend group and one project group in allList, with the friend group first.
 * showList is what the adapter displays: it either mirrors allList or holds filtered groups built
 * by query, which runs on every text change.
 */
package com.ellerel.usinglabor.main.workmate.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.BookHelper;
import com.ellerel.usinglabor.common.api.helper.PermitHelper;
import com.ellerel.usinglabor.common.base.BaseFragment;
import com.ellerel.usinglabor.common.bean.newbean.Level0TypeBean;
import com.ellerel.usinglabor.common.bean.newbean.Level2MemberBean;
import com.ellerel.usinglabor.common.bean.newbean.Level2ProjectBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.function.blacklist.activity.BlacklistHomeActivity;
import com.ellerel.usinglabor.function.book.activity.QueryActivity;
import com.ellerel.usinglabor.main.workmate.adapter.WorkmateAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkmateFragment extends BaseFragment {
    protected static String mTag = "WorkmateFragment";

    @BindView(R.id.workmate_query_et)
    EditText workmateQueryEt;
    @BindView(R.id.blacklist_ll)
    LinearLayout blacklistLl;
    @BindView(R.id.workmate_rv)
    RecyclerView workmateRv;

    private List<MultiItemEntity> allList = new ArrayList<>();
    private List<MultiItemEntity> showList = new ArrayList<>();

    private WorkmateAdapter workmateAdapter;

    public static WorkmateFragment newInstance() {
        WorkmateFragment frag = new WorkmateFragment();
        Bundle bundle = new Bundle();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workmate;
    }

    @Override
    protected void init(View root, Bundle savedInstanceState) {
        initHeader("我的工友");
        // The add-friend menu opens the user search only when the permission check passes.
        appendRightView(R.layout.menu_add_friend, v -> {
            if (PermitHelper.exampleEnable("workfriend-add")) {
                QueryActivity.start(mActivity, QueryActivity.TYPE_USER_FRIEND, 0L);
            }
        });

        initView();
    }

    @Override
    protected void onShow() {
        super.onShow();

        setDarkStautsBar(false);
    }

    private void initView() {
        workmateQueryEt.setOnEditorActionListener(this);
        // Every edit re-runs the search through onEditConirm, so results follow each keystroke.
        workmateQueryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                onEditConirm(workmateQueryEt.getText().toString());
            }
        });

        // The adapter is given showList itself, so clearing or filling showList changes what it
        // displays once a refresh is called.
        showList.clear();
        workmateAdapter = new WorkmateAdapter(showList);
        workmateRv.setLayoutManager(new LinearLayoutManager(mActivity));
        workmateRv.setAdapter(workmateAdapter);
        workmateAdapter.initEmptyView(mActivity, workmateRv);
    }

    @Override
    public void onRefreshUser() {
        getData();
    }

    /**
     * Both lists are emptied and the adapter is notified first, so stale rows disappear while the
     * requests run.
     */
    private synchronized void getData() {
        allList.clear();
        showList.clear();
        workmateAdapter.notifyDataSetChanged();

        BookHelper.getBookFriend(mActivity, (success, msg, data) -> {
            if (success) {
                //好友
                Level0TypeBean friendBean = Level0TypeBean.createFriend();
                // Friends are sorted by UserBean's natural order and placed at tier 1 under the
                // friend group.
                Collections.sort(data);
                for (UserBean user : data) {
                    user.setTier(1);
                    friendBean.addSubItem(user);
                }
                // Flags the final friend so its row draws as the end of the group; with only one
                // friend, no flag is set here.
                if (data.size() > 1) {
                    data.get(data.size() - 1).isLastDIY = true;
                }
                addData(friendBean);

                //盒子
                BookHelper.getBookPrj(mActivity, (success1, msg1, data1) -> {
                    if (success1) {
                        Level0TypeBean prjBean = BookHelper.prj2Level2(data1);
                        addData(prjBean);
                    }
                });
            }
        });
    }

    /**
     * An empty allList takes the group. With one group present, the new group is added only if it
     * is the other kind: friends go to index 0 and projects go after. A duplicate kind or a third
     * group is dropped, so projects arriving second give [friends, projects].
     */
    private synchronized void addData(Level0TypeBean bean) {
        if (allList.size() == 0) {
            allList.add(bean);
        } else if (allList.size() == 1) {
            if (((Level0TypeBean) allList.get(0)).isFriend ^ bean.isFriend) {
                if (bean.isFriend) {
                    allList.add(0, bean);
                } else {
                    allList.add(bean);
                }
            }
        }

        showList.clear();
        showList.addAll(allList);
        // Passing an empty query makes the adapter show only the work-mate group expanded.
        refreshPage("");
    }

    private void refreshPage(String query) {
        workmateAdapter.refresh(!TextUtils.isEmpty(query));
    }

    public void logout() {
        allList.clear();
        showList.clear();
        workmateAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isInstantQuery() {
        return true;
    }

    @Override
    protected void onEditConirm(String query) {
        super.onEditConirm(query);

        query(query);
    }

    /**
     * Filtering builds new group objects so allList keeps its full children; the matched UserBean
     * objects themselves are shared with allList.
     */
    private void query(String query) {
        try {
            showList.clear();

            if (!TextUtils.isEmpty(query)) {
                for (MultiItemEntity i : allList) {
                    Level0TypeBean parent = new Level0TypeBean();

                    if (i instanceof Level0TypeBean) {
                        parent.isFriend = ((Level0TypeBean) i).isFriend;

                        List<Level2MemberBean> subList = ((Level0TypeBean) i).getSubItems();

                        if (subList == null) {
                            continue;
                        }

                        for (Level2MemberBean k : subList) {
                            //项目
                            if (k instanceof Level2ProjectBean) {
                                // A matching project is copied, and the copy is given only the
                                // members that match the query.
                                if (((Level2ProjectBean) k).query(query, true)) {
                                    Level2ProjectBean rightProj = ((Level2ProjectBean) k).copy();
                                    List<UserBean> historyList = ((Level2ProjectBean) k).userList;
                                    for (UserBean l : historyList) {
                                        if (l.query(query, true)) {
                                            rightProj.addSubItem(l);
                                        }
                                    }
                                    parent.addSubItem(rightProj);
                                }
                            } else if (k instanceof UserBean) { //人员
                                if (((UserBean) k).query(query, true)) {
                                    parent.addSubItem(k);
                                }
                            }
                        }
                    }
                    //有满足条件的人员或项目，再添加这一行
                    if (parent.getSubItems() != null && parent.getSubItems().size() > 0) {
                        showList.add(parent);
                        if (parent.isFriend){
                            for (int k = 0; k < parent.getSubItems().size(); ++k) {
                                parent.getSubItem(k).isLastDIY = parent.getSubItems().size() - 1 == k;
                            }
                        }
                    }
                }
            } else {
                // Filtering wrote isLastDIY on friend objects shared with allList, so clearing the
                // query recomputes it over the full group and only the final friend keeps it.
                showList.addAll(allList);

                for (MultiItemEntity i : showList) {
                    if (i instanceof Level0TypeBean) {
                        if (((Level0TypeBean) i).isFriend && ((Level0TypeBean) i).getSubItems() != null) {
                            Level0TypeBean type = (Level0TypeBean) i;
                            for (int k = 0; k < type.getSubItems().size(); ++k) {
                                type.getSubItem(k).isLastDIY = type.getSubItems().size() - 1 == k;
                            }
                        }
                    }
                }
            }
            // A non-empty query expands all groups, while an empty one restores the default state;
            // an exception is printed and the refresh is skipped.
            refreshPage(query);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.blacklist_ll)
    public void onViewClicked() {
        BlacklistHomeActivity.start(mActivity);
    }
}
