/*
 * Extends EasyRefreshLayout so that, while ProjectHelper.checkVIPValidIntercept returns false, a
 * touch ending near where it started is taken from the children on release and their click does
 * not fire.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ajguan.library.EasyRefreshLayout;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;

public class VIPCheckEasyRefreshLayout extends EasyRefreshLayout {
    private int downX;
    private int downY;
    private final int MAX_DISTANCE_FOR_CLICK = 30;


    public VIPCheckEasyRefreshLayout(Context context) {
        super(context);
    }

    public VIPCheckEasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            // Returning true here makes the children receive ACTION_CANCEL instead of ACTION_UP.
            // As coded, a move under 30 pixels on either axis counts as a tap; for example, 5
            // across and 200 down qualifies.
            case MotionEvent.ACTION_UP:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                int disX = Math.abs(endX - downX);
                int disY = Math.abs(endY - downY);

                //多半是vip过期了，需要进行拦截
                boolean VIPIntercept = !ProjectHelper.checkVIPValidIntercept(getContext());
                //判断点击还是滑动
                boolean isClick = disX < MAX_DISTANCE_FOR_CLICK || disY < MAX_DISTANCE_FOR_CLICK;
                // Reset so the next gesture measures from its own ACTION_DOWN.
                downX = 0;
                downY = 0;

                //只拦截点击事件
                return VIPIntercept && isClick;

            default:
                break;

        }
        return false;
    }

}
