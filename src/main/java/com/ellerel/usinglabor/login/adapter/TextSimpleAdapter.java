/*
 * Shows a list of items as single text rows, taking each row's text from toString().
 * OperateMenuBean items get their own colour, bold flag and hint. Any other item is red when its
 * text equals redText, yellow when it is the last row and lastYellow is set, and the default
 * colour otherwise. The constructors chain down to the seven-argument one, which fills in
 * defaults: a height of dp_48, a separator line, no red text, no width override and centred text.
 */
package com.ellerel.usinglabor.login.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OperateMenuBean;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.ui.list.MYBaseQuickAdapter;
import com.ellerel.usinglabor.common.utils.ViewUtils;

import java.util.List;

public class TextSimpleAdapter<T> extends MYBaseQuickAdapter<T, BaseViewHolder> {

    /**
     * -1 from the shorter constructors; convert resizes item_ll only when this is above zero.
     */
    private int width;
    private int heigt;

    private final boolean needLine;//是否需要分割线
    private final boolean lastYellow;//最后的item是否需要为黄色
    /**
     * Exact text that marks a row red; null from the shorter constructors, so by default no row
     * matches.
     */
    private final String redText;
    private int gravity;//默认为组件中央

    public TextSimpleAdapter(List<T> data) {
        this(data, false);
    }

    public TextSimpleAdapter(List<T> data, boolean lastYellow) {
        this(data, ConstantsColor.dp_48, true, lastYellow);
    }

    public TextSimpleAdapter(List<T> data, int height, boolean needLine, boolean lastYellow) {
        this(data, height, needLine, lastYellow, null);
    }

    public TextSimpleAdapter(List<T> data, int height, boolean needLine, boolean lastYellow, String redText) {
        this(data, -1, height, needLine, lastYellow, redText);
    }

    public TextSimpleAdapter(List<T> data, int width, int height, boolean needLine, boolean lastYellow, String redText) {
        this(data, width, height, needLine, lastYellow, redText, Gravity.CENTER);
    }

    public TextSimpleAdapter(List<T> data, int width, int height, boolean needLine, boolean lastYellow, String redText, int gravity) {
        super(R.layout.test_login, data);
        this.width = width;
        this.heigt = height;
        this.needLine = needLine;
        this.lastYellow = lastYellow;
        this.redText = redText;
        this.gravity = gravity;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        try {
            // Compares against the whole data list, so with three items only position 2 counts as
            // last.
            boolean isLast = helper.getAbsoluteAdapterPosition() == mData.size() - 1;
            String itemName = item.toString();
            TextView textView = helper.getView(R.id.account_tv);
            TextView hintTv = helper.getView(R.id.hint_tv);
            textView.setGravity(gravity);
            textView.setText(itemName);
            if (item instanceof OperateMenuBean) {
                OperateMenuBean menuBean = (OperateMenuBean) item;
                // A non-zero color wins; otherwise enable picks between hometab_p and hometab_n.
                textView.setTextColor(menuBean.color != 0 ? menuBean.color : (menuBean.enable ? ConstantsColor.hometab_p : ConstantsColor.hometab_n));
                ViewUtils.setBoldText(textView, menuBean.bold);
                hintTv.setText(menuBean.hint);
                // The hint view is collapsed for a null or empty hint, so rows without one take no
                // extra height.
                hintTv.setVisibility(!TextUtils.isEmpty(menuBean.hint) ? View.VISIBLE : View.GONE);
            } else {
                int itemColor = ConstantsColor.hometab_p;
                // Red is checked before yellow. If the last item's text equals redText, that row
                // is red even with lastYellow set. An empty text is never red.
                if (!TextUtils.isEmpty(itemName) && itemName.equals(redText)) {
                    itemColor = ConstantsColor.red_color_22;
                } else if (isLast && lastYellow) {
                    itemColor = ConstantsColor.yellow_color_6;
                }
                textView.setTextColor(itemColor);
            }

            // With needLine set, every row but the last shows the separator.
            helper.setGone(R.id.line_v, needLine && !isLast);
            if (width > 0) {
                ViewUtils.setViewWidth(helper.getView(R.id.item_ll), width);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
