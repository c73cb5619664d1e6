/*
 * Supplies the list adapter for the export menu: a fixed list of export type codes becomes the
 * item list, and each row shows an icon and a title taken from two parallel arrays by the row's
 * adapter position rather than by the item code.
 */
package com.ellerel.usinglabor.function.export.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExportAdapter extends MYBaseQuickAdapter<Integer, BaseViewHolder> {

    public static final int export_salary = 2;//工资导出
    public static final int export_attend = 1;//考勤导出
    public static final int export_roster = 4;//花名册
    @Deprecated
    public static final int export_pay = 3;//支付凭证
    public static final int export_cost = 5;//记账明细
    public static final int export_day_work = 7;//施工日记导出
    /**
     * Codes shown, in display order; the pay and cost codes are not included, so those entries
     * never appear in the list.
     */
    private static int[] data = {export_salary, export_attend, export_roster, export_day_work};


    private static final int export_image = R.drawable.export_salary;
    private static final int attend_image = R.drawable.export_attend;
    private static final int roster_image = R.drawable.export_roster;
    private static final int pay_image = R.drawable.export_pay;
    private static final int day_work_image = R.drawable.export_attend;
    private static final String cost_name = "记账明细导出";
    private static final String day_work_name = "施工日记导出";
    private static final String pay_name = "支付凭证导出";
    private static final String export_name = "工资数据导出";
    private static final String attend_name = "考勤数据导出";
    private static final String roster_name = "花名册导出";
    /**
     * Must keep the same order and length as data, since convert indexes it by position; the
     * day-work entry reuses the attendance icon.
     */
    private static int[] itemImage = {export_image, attend_image, roster_image, day_work_image};
    private static String[] itenName = {export_name, attend_name, roster_name, day_work_name};

    private static List<Integer> getShowData() {
        List<Integer> list = new ArrayList<>();
        for (Integer i : data) {
            list.add(i);
        }
        return list;
    }


    public ExportAdapter() {
        super(R.layout.item_export, getShowData());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Both arrays are looked up by absolute position, e.g. position 3 shows the day-work icon
        // and name whatever its Integer item holds.
        helper.setImageResource(R.id.export_iv, itemImage[helper.getAbsoluteAdapterPosition()])
                .setText(R.id.export_tv, itenName[helper.getAbsoluteAdapterPosition()]);
    }
}
