/*
 * A dialog that hides the soft keyboard when a touch goes down outside the focused EditText. On
 * each ACTION_DOWN, dispatchTouchEvent checks the focused view with isShouldHideKeyboard and hides
 * the keyboard through InputMethodManager if needed. It then passes the event on, so normal touch
 * handling continues.
 */
package com.ellerel.usinglabor.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class MyDialog extends Dialog {
    public MyDialog(Context context) {
        super(context);
    }

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //判断手指点击区域是否在EditText之外
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                //将键盘隐藏
                hideKeyboard(view.getWindowToken());
            }
        }
        // Runs even after hiding, so the tap still reaches its target.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断点击区域是否在获得焦点的EditText之外，是的话返回true
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event){
        // With no focus, or focus on anything other than an EditText, this returns false and the
        // keyboard is left alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框控件上下左右的坐标
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right
                    = left + v.getWidth();

            //点击的是输入框区域则不隐藏键盘
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY()
                    < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager)getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
