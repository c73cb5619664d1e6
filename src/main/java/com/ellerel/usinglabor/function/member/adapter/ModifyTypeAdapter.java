/*
 * Lists two ways a salary adjustment can apply, each shown as a title plus an example sentence
 * with the effective date inserted. The static list [0, 1] serves as both the row data and the
 * index into title and content, so those arrays must hold at least as many entries as the list.
 * The picked row is highlighted by marking pick_iv and item_bg_ll selected.
 */
package com.ellerel.usinglabor.function.member.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ModifyTypeAdapter extends
        MYBaseQuickAdapter<Integer, BaseViewHolder> {
    private final String date;

    public static String[] title = {
            "仅修改今日及往后工资",
            "修改全部工资"
    };

    public String[] content = {
            "例：调整生效日期为%s，则该日期前的工资不受影响，从该日期开始往后的工资按调整工资标准计算",
            "例：调整生效日期为%s，则加入项目后的工资都按照调整后的工资标准计算"
    };

    /**
     * Every instance hands this same static list to the base adapter.
     */
    static List<Integer> data;

    static {
        data = new ArrayList<>();
        data.add(0);
        data.add(1);
    }

    private int pickPosition;

    /**
     * Only stores the index. Rows show the new choice once they are bound again.
     */
    public void setPickPosition(int selected) {
        pickPosition = selected;
    }

    public ModifyTypeAdapter(String date) {
        super(R.layout.item_modify_type, data);
        this.date = date;
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer type) {
        // The comparison uses the row position, not the Integer item. Because pickPosition starts
        // at 0, the first row is selected until a caller changes it.
        holder.getView(R.id.pick_iv).setSelected(holder.getAbsoluteAdapterPosition() == pickPosition);
        holder.getView(R.id.item_bg_ll).setSelected(holder.getAbsoluteAdapterPosition() == pickPosition);

        // The %s in the chosen example sentence is replaced by the date passed to the constructor.
        holder.setText(R.id.title_tv, title[type])
                .setText(R.id.content_tv, String.format(content[type], date));
    }
}
