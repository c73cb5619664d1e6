/*
 * Renders the second category level, and each row holds a nested list of its children built with a
 * new Tier3Adapter on every bind. Tapping a child toggles its selected flag and reports the change
 * through PickJobCallback. Tapping the custom entry (id -1 with the custom-category label) opens
 * an input dialog and inserts a new sibling named with the entered text. queryTier2 and queryTier3
 * set the highlighted id and rebind a single row.
 */
package com.ellerel.usinglabor.function.publish.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.CategoryBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class Tier2Adapter extends MYBaseQuickAdapter<CategoryBean, BaseViewHolder> {
    private long pickID=0;
    /**
     * Index of the child to highlight and scroll to inside nested lists, where -1 means none. The
     * value is held by the adapter, so once set it applies to every row bound afterwards, not only
     * the row passed to queryTier3.
     */
    private int tier2Index = -1;
    private PickJobCallback mCallback;
    public Tier2Adapter(List<CategoryBean> data) {
        super(R.layout.item_tier2, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CategoryBean item) {
        TextView titleTV = helper.getView(R.id.sub_job_tv);
        String text= item.name;
        titleTV.setText(pickID==item.id?StringUtils.changeColor(text,ConstantsColor.app_primary_color,item.name):text);
        RecyclerView rv = helper.getView(R.id.tier3_rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        Tier3Adapter adapter = new Tier3Adapter(item.children);
        rv.setAdapter(adapter);
        if(tier2Index>=0){
            adapter.queryTier3(pickID,tier2Index);
            rv.scrollToPosition(tier2Index);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Ignores a click position that lies past the end of this row's children.
                    if(item.children.size()>position){
                        CategoryBean bean = item.children.get(position);
                        if(-1L == bean.id && "自定义项目类别".equals(bean.name)){
                            DialogUtils.showInput(mContext, null, "请输入...", null,null, -1, new DialogUtils.StringCallBack() {
                                @Override
                                public void onResult(String text) {
                                    if (!TextUtils.isEmpty(text)) {
                                        // The new entry goes in at the custom entry's position,
                                        // which pushes the custom entry one row down, and the new
                                        // entry is selected at once. Empty input changes nothing.
                                        CategoryBean content = CategoryBean.createBrother(bean, text);
                                        item.children.add( position,content);
                                        pickSubJob( content);
                                        // The insert is reported so the rows below shift with it.
                                        adapter.notifyItemInserted(position);
                                    }
                                }
                            });
                        }else{
                            pickSubJob( bean);
                            adapter.notifyDataSetChanged();// 只改变selected
                        }
                    }
            }
        });
    }

    /**
     * The flag is toggled rather than set, so tapping a selected child deselects it. The callback
     * receives the new state, for example false on a second tap.
     */
    private void pickSubJob(CategoryBean item) {
        item.setSelected(!item.getSelected());
        if(mCallback!=null){
            mCallback.pickJob(item.getSelected(), item);
        }
    }


    public void queryTier2(long id, int position) {
        pickID=id;
        notifyItemChanged(position);
    }

    /**
     * Rebinds only the given row. Its nested list then highlights id and scrolls to index.
     */
    public void queryTier3(long id, int position, int index) {
        pickID=id;
        tier2Index = index;
        notifyItemChanged(position);
    }

    public void setPickJobCallback(PickJobCallback mCallback) {
        this.mCallback = mCallback;
    }

    public interface PickJobCallback{
        void pickJob(boolean isSelect,CategoryBean item);
    }

}
