/*
 * A LinearLayout that wraps the home_status layout and exposes one toggle call to set the card's
 * selected state and its text. The layout is inflated once in the three-argument constructor,
 * which the shorter constructors reach by chaining.
 */
package com.ellerel.usinglabor.function.live.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.FileUtils;

public class OnDutyStatusView extends LinearLayout {
    /**
     * Same values as the width and height FloatingManager gives the overlay window.
     */
    public static final int width = ConstantsColor.dp_66;

    public static final int height = ConstantsColor.dp_44;
    private LinearLayout statusCard;
    private TextView workStatusTv;


    public OnDutyStatusView(Context context) {
        this(context, null);
    }

    public OnDutyStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public OnDutyStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context ctx) {
        // Inflated with attachToRoot false so the root's XML layout params are kept, then added as
        // this layout's only child.
        View borderView = LayoutInflater.from(ctx).inflate(R.layout.home_status, this, false);
        addView(borderView);
        // The lookups are cached; if either id is missing, the field stays null and toggle skips
        // it.
        statusCard = (LinearLayout) borderView.findViewById(R.id.status_card);
        workStatusTv = (TextView) borderView.findViewById(R.id.work_status_tv);

    }

    private void timer() {
        new Thread(() -> {
            try {
                while (true){
                    Thread.sleep(1000 * 60 );
                    FileUtils.appendContent("工作状态flag-测试线程运行" ,
                            Constants.UOLOAD_GPS_PATH);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * @param onDuty 是否上班
     * @param time   显示的状态文字
     */
    public void toggle(boolean onDuty, String time) {
        if (statusCard != null) {
            // onDuty is stored as the card's selected state, and time replaces the text.
            statusCard.setSelected(onDuty);
        }
        if (workStatusTv != null) {
            workStatusTv.setText(time);
        }
    }

}
