/*
 * Backs a picker dialog in which each row holds a search box above a nested list. The row at
 * adapter position 0 lists companies from orgList, and every other row lists projects from
 * projectList. A tap on a nested entry stores the choice in ProjectHelper, redraws that nested
 * list and reports the id and its type to the ItemClickListener given through
 * setItemClickListener. Typing in a row's search box swaps in a new nested adapter built from the
 * matching entries. findSelectedOrg and findSelectedPrj flag the entry that matches
 * ProjectHelper's current choice, and the list scrolls to it when it sits at index 9 or later.
 */
package com.ellerel.usinglabor.main.workbench.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.bean.newbean.PickOrgPrjBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 选择项目单位那里的adapter
 */
public class PickOrgPrjDialogAdapter extends MYBaseQuickAdapter<PickOrgPrjBean, BaseViewHolder> {


    /**
     * Every nested click handler reads this field at click time, including handlers built in the
     * text watcher.
     */
    private ItemClickListener clickListener;

    /**
     * Each bind creates a new nested adapter, click handler and layout manager, so the nested list
     * shows the lists in item as they are at bind time.
     */
    @Override
    protected void convert(BaseViewHolder helper, PickOrgPrjBean item) {
        EditText query = helper.getView(R.id.query);
        RecyclerView contentRv = helper.getView(R.id.content_rv);
        contentRv.setLayoutManager(new LinearLayoutManager(mContext));

        if (helper.getAbsoluteAdapterPosition() == 0) {
            //公司
            query.setHint("公司名称");
            PickOrgAdapter orgAdapter = new PickOrgAdapter(item.orgList);
            contentRv.setAdapter(orgAdapter);
            orgAdapter.initEmptyView(mContext, contentRv);

            OnItemClickListener onItemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions at or past the nested data size are ignored.
                    if (position < orgAdapter.getData().size()) {
                        ProjectHelper.setCurOrg(orgAdapter.getData().get(position));
                        //刷新
                        orgAdapter.notifyDataSetChanged();
                        // TYPE_ORG marks a company click, matching the ItemClickListener contract;
                        // a click with no listener set throws a NullPointerException.
                        clickListener.onclick(orgAdapter.getData().get(position).orgId, PickOrgPrjBean.TYPE_ORG);
                    }
                }
            };
            orgAdapter.setOnItemClickListener(onItemClickListener);

            // findSelectedOrg also flags the matching company as selected. Only indexes above 8
            // cause a scroll: a match at index 12 of 20 scrolls there, while a match at index 5 or
            // no match (which returns 0) leaves the scroll position unchanged.
            int position = findSelectedOrg(item.orgList);
            if (item.orgList != null && position < item.orgList.size() && position > 8) {
                contentRv.scrollToPosition(position);
            }

        } else {
            //项目
            query.setHint("项目名称");
            PickPrjAdapter prjAdapter = new PickPrjAdapter(item.projectList);
            contentRv.setAdapter(prjAdapter);
            prjAdapter.initEmptyView(mContext, contentRv);

            OnItemClickListener onItemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (position < prjAdapter.getData().size()) {
                        // The choice is stored before the redraw because each PickPrjAdapter row
                        // compares itself with ProjectHelper.getCurProject when it is rebound.
                        ProjectHelper.setCurPrj(prjAdapter.getData().get(position));
                        prjAdapter.notifyDataSetChanged();
                        // TYPE_PROJECT marks a project click, as opposed to TYPE_ORG for company.
                        clickListener.onclick(prjAdapter.getData().get(position).id, PickOrgPrjBean.TYPE_PROJECT);
                    }
                }
            };
            prjAdapter.setOnItemClickListener(onItemClickListener);

            // Projects follow the same scroll rule. When the list scrolls, the nested adapter's
            // showFinish flag is also turned on if the project at index pickPotsion[1] is closed.
            int position = findSelectedPrj(item.projectList);
            if (item.projectList != null && position < item.projectList.size() && position > 8) {
                if (item.projectList.get(pickPotsion[1]).isClose()) {
                    prjAdapter.setShowFinish(true);
                }
                contentRv.scrollToPosition(position);
            }
        }
        // Each keystroke replaces the nested adapter with a filtered one and does not filter in
        // place, so orgList and projectList in item stay whole.
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The row type is read again when the user types, using the same position test as
                // convert.
                if (helper.getAbsoluteAdapterPosition() == 0) {
                    //公司
                    List<OrgBean> orgList = new ArrayList<>();
                    // Matching is case-sensitive String.contains. Because && binds before ||, an
                    // empty query keeps every entry, even unnamed ones. For names Alpha, Beta and
                    // an empty name, the query "Al" keeps only Alpha, and an empty query keeps all
                    // three. A null orgList throws here.
                    for (OrgBean orgBean : item.orgList) {
                        if (!TextUtils.isEmpty(orgBean.orgName) && orgBean.orgName.contains(s.toString())
                                || TextUtils.isEmpty(s.toString())) {
                            orgList.add(orgBean);
                        }
                    }

                    // These handlers match the ones built in convert, but they index into the
                    // filtered list, so a click reports the id of the filtered entry.
                    PickOrgAdapter orgAdapter = new PickOrgAdapter(orgList);
                    contentRv.setAdapter(orgAdapter);
                    orgAdapter.initEmptyView(mContext, contentRv);

                    OnItemClickListener onItemClickListener = new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (position < orgAdapter.getData().size()) {
                                ProjectHelper.setCurOrg(orgAdapter.getData().get(position));
                                //刷新
                                orgAdapter.notifyDataSetChanged();
                                clickListener.onclick(orgAdapter.getData().get(position).orgId, PickOrgPrjBean.TYPE_ORG);
                            }
                        }
                    };
                    orgAdapter.setOnItemClickListener(onItemClickListener);

                    int position = findSelectedOrg(item.orgList);
                    if (item.orgList != null && position < item.orgList.size() && position > 8) {
                        contentRv.scrollToPosition(position);
                    }

                } else {
                    //项目
                    List<PrjBean> prjList = new ArrayList<>();
                    // Projects are filtered by name with the same rule; a null projectList throws
                    // here.
                    for (PrjBean prjBean : item.projectList) {
                        if (!TextUtils.isEmpty(prjBean.name) && prjBean.name.contains(s.toString())
                                || TextUtils.isEmpty(s.toString())) {
                            prjList.add(prjBean);
                        }
                    }

                    PickPrjAdapter prjAdapter = new PickPrjAdapter(prjList);
                    contentRv.setAdapter(prjAdapter);
                    prjAdapter.initEmptyView(mContext, contentRv);

                    OnItemClickListener onItemClickListener = new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (position < prjAdapter.getData().size()) {
                                ProjectHelper.setCurPrj(prjAdapter.getData().get(position));
                                prjAdapter.notifyDataSetChanged();
                                clickListener.onclick(prjAdapter.getData().get(position).id, PickOrgPrjBean.TYPE_PROJECT);
                            }
                        }
                    };
                    prjAdapter.setOnItemClickListener(onItemClickListener);

                    int position = findSelectedPrj(item.projectList);
                    if (item.projectList != null && position < item.projectList.size() && position > 8) {
                        if (item.projectList.get(pickPotsion[1]).isClose()) {
                            prjAdapter.setShowFinish(true);
                        }
                        contentRv.scrollToPosition(position);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Takes the id of ProjectHelper's current project, or 0 when there is none, flags the first
     * entry with that id as selected and returns its index. A null list, an empty list or no match
     * also returns 0, the same value as a match at index 0. Callers act only on indexes above 8.
     */
    public int findSelectedPrj(List<PrjBean> prjBeans) {
        PrjBean prjBean = null;
        prjBean = ProjectHelper.getCurProject();
        long id = 0;
        if (prjBean != null) {
            id = prjBean.id;
        }
        if (prjBeans != null && prjBeans.size() > 0) {
            for (int i = 0; i < prjBeans.size(); i++) {
                PrjBean data = prjBeans.get(i);
                if (data.id == id) {
                    data.setSelected(true);
                    return i;
                }
            }
        }
        return 0;
    }


    /**
     * Runs the same lookup for companies, matching orgId against ProjectHelper's current company.
     */
    public int findSelectedOrg(List<OrgBean> orgBeans) {
        OrgBean orgBean = null;
        orgBean = ProjectHelper.getCurOrg();
        long id = 0;
        if (orgBean != null) {
            id = orgBean.orgId;
        }
        if (orgBeans != null && orgBeans.size() > 0) {
            for (int i = 0; i < orgBeans.size(); i++) {
                OrgBean data = orgBeans.get(i);
                if (data.orgId == id) {
                    data.setSelected(true);
                    return i;
                }
            }
        }
        return 0;
    }


    /**
     * [pickPotsion[0]:代表公司  pickPotsion[1]:代表项目部]
     */
    public final int[] pickPotsion;

    /**
     * Keeps the caller's array itself rather than a copy, so later changes the caller makes show
     * through pickPotsion. Each outer row is inflated from module_rv.
     */
    public PickOrgPrjDialogAdapter(List<PickOrgPrjBean> data, int[] pickPotsion) {
        super(R.layout.module_rv,data);
        this.pickPotsion = pickPotsion;
    }

    /**
     * Replacing the listener also affects lists that are already bound, because their handlers
     * read the field only when a click happens.
     */
    public void setItemClickListener(ItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * clickPosition is PickOrgPrjBean.TYPE_ORG for a company row and TYPE_PROJECT for a project
     * row.
     */
    public interface ItemClickListener{
        /**
         *
         * @param id orgId || projectId
         * @param clickPosition 2 表示公司, 1 表示项目
         */
        public void onclick(long id,int clickPosition);
    }
}
