/*
 * Describes one income or expense category. It also builds two placeholder entries, "add" and
 * "more", identified by negative ids. setIcon shows a bundled drawable for a placeholder id and
 * loads any other icon by URL or path. compareTo orders categories by sort, and the selected flag
 * is kept per instance. showChangeDialog gathers a new or changed category name.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.Selected;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;

public class CostCategoryBean implements Comparable<CostCategoryBean>,Selected {
    public String icon;
    public String bookkeepingTypeIcon;
    public long  bookkeepingTypeId;
    public String name;
    public int inOutType; //1 收入 2 支出
    public int sort;
    public boolean includedBillFlag; //可计入工资
    public boolean systemFlag;
    //1收入 2 支出 -101是加号 -201是更多
    public static final int BILL_TYPE_IN = 1;
    public static final int BILL_TYPE_OUT = 2;
    public static final int TYPE_ADD = -101;
    public static final int TYPE_MORE = -201;

    @Override
    public String toString() {
        return name;
    }

    /**
     * Sets only the id and name, so inOutType, sort and the flags keep their defaults. createMore
     * does the same.
     */
    public static CostCategoryBean createAdd() {
        CostCategoryBean bean = new CostCategoryBean();
        bean.bookkeepingTypeId = TYPE_ADD;
        bean.name = "添加";
        return bean;
    }
    public static CostCategoryBean createMore() {
        CostCategoryBean bean = new CostCategoryBean();
        bean.bookkeepingTypeId = TYPE_MORE;
        bean.name = "更多";
        return bean;
    }

    /**
     * Input is limited to COST_CATEGORY_LIMITE characters. An empty entry or the reserved name
     * "工资" is rejected with a toast and back is not called.
     */
    public static void showChangeDialog(Context context,boolean add,String text, DialogUtils.StringCallBack back){
        // The title depends on add. The returned flag is true only for empty text, so the
        // reserved-name case returns false even though back is skipped.
        DialogUtils.showInput(context,add  ? "添加类型" : "修改类型", "请填写类型名称（最多五个字）"
                ,text,null,Constants.COST_CATEGORY_LIMITE,null
                , s -> {

                    boolean callBack = TextUtils.isEmpty(s);
                            if (callBack) {
                                ToastUtil.shortToast("请输入支出类型");
                            } else {
                                if("工资".equals(s)){
                                    ToastUtil.shortToast("工资类型为系统类型，不可添加");
                                }else {
                                    if (back != null) {
                                        back.onResult(s);
                                    }
                                }
                            }


                    return callBack;
                });


    }

    public void setIcon(Context context, ImageView ivIcon){
        // Casting the long id to int keeps -101 and -201 intact for the switch. The
        // bookkeepingTypeIcon field is used, not icon.
        setIcon(context, ivIcon, (int) bookkeepingTypeId, bookkeepingTypeIcon);
    }
    public static void setIcon(Context context, ImageView ivIcon,int type,String icon){
        // A null ImageView makes the call do nothing.
        if (ivIcon != null) {
            switch (type) {
                case TYPE_ADD:
                    ivIcon.setImageResource(R.drawable.add_icon);
                    break;
                case TYPE_MORE:
                    ivIcon.setImageResource(R.drawable.more_icon);
                    break;
                default:
                    ImageLoadUtils.loadImage(context, icon, ivIcon);
                    break;
            }
        }
    }

    @Override
    public int compareTo(CostCategoryBean bean) {
        // Sorts ascending: sort 3 against 5 gives -2, so 3 comes first.
        return this.sort - bean.sort ;
    }


    /**
     * Selection state for this instance only. It starts false.
     */
    private boolean selectedDIY;
    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean b) {
        selectedDIY = b;
    }
}
