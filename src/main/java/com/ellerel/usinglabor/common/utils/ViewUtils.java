/*
 * Static helpers for Android views: they resize, pad and place views, read screen and window
 * positions, switch paired tabs, inflate ready-made item layouts, build pager indicators and
 * snapshots, and bind input rules to text fields. Each method stands alone and keeps no state
 * between calls. Several of them write back a view's existing layout params, so the view must
 * already hold params, usually from being inflated or added to a parent. The callbacks (the
 * global-layout hook, the touch relay, the text watcher and the length filter) run later, on the
 * UI thread, after the method that installs them has returned.
 */
package com.ellerel.usinglabor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.SkillLevelBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.common.utils.image.ImageUtils;
import com.to.aboomy.pager2banner.Indicator;
import com.to.aboomy.pager2banner.IndicatorView;

import static com.ellerel.usinglabor.common.constants.ConstantsColor.dp_100;
import static com.ellerel.usinglabor.common.constants.ConstantsColor.dp_13;
import static com.ellerel.usinglabor.common.constants.ConstantsColor.dp_15;
import static com.ellerel.usinglabor.common.constants.ConstantsColor.dp_17;
import static com.ellerel.usinglabor.common.constants.ConstantsColor.dp_21;
import static com.ellerel.usinglabor.common.constants.ConstantsColor.dp_5;

public class ViewUtils {


    /**
     * Callback for showView, called once after the next global layout pass, when the view's
     * measured width and height can be read.
     */
    public interface GlobalLayoutListener {
        void onShow();
    }

    /**
     * 显示或隐藏view
     *
     * @param view
     * @param b
     */
    public static void setVisibility(View view, boolean b) {
        // Showing resets the size to wrap-content height and match-parent width, so any fixed size
        // set earlier is lost. Hiding also zeroes both dimensions on top of GONE.
        if (null != view) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (b) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                view.setVisibility(View.VISIBLE);
                view.setLayoutParams(layoutParams);
            } else {
                view.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    public static void setViewPadding(View view, int left, int top, int right, int bottom) {
        if (null != view)
            view.setPadding(left, top, right, bottom);
    }

    /**
     * Margins are only applied when the params support them; otherwise the call does nothing.
     */
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (null != view) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(left, top, right, bottom);
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 调整textView的width
     *
     * @param total   总的width
     * @param view    要调整width的控件
     * @param otherTv 其它控件
     */
    public static void adjustWidth(int total, final TextView view, final TextView... otherTv) {
        // Any non-positive total or a null target view skips the whole adjustment.
        if (total <= 0 || view == null)
            return;
        try {
            // A dp_100 cap holds at once, until the delayed pass below can compute a better one.
            view.setMaxWidth(dp_100);
            // The 50 ms delay gives the other views time to be laid out, because getWidth returns
            // 0 before layout. For example, total 600 with other widths 200 and 150 gives a max
            // width of 250.
            view.postDelayed(() -> {
                int otherWith = 0;
                if (otherTv != null) {
                    for (TextView item : otherTv) {
                        if (item != null)
                            otherWith += item.getWidth();
                    }
                }

                int maxWidth = total - otherWith;
                // If the other views already fill the total, the dp_100 cap stays in place.
                if (maxWidth > 0)
                    view.setMaxWidth(maxWidth);
            }, 50);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置宽
     *
     * @param view
     * @param width
     */
    public static void setViewWidth(View view, int width) {
        if (null != view) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置高
     *
     * @param view
     * @param height
     */
    public static void setViewHeight(View view, int height) {
        if (null != view) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    public static void setViewSzie(View view, int width, int height) {
        if (null != view) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 获取view相对屏幕的位置
     *
     * @param view
     * @return
     */
    public static int[] getLocation2Screen(View view) {
        // With a null view the result is {0, 0}, not null.
        int[] ints = new int[2];
        if (null != view) {
            view.getLocationOnScreen(ints);
        }
        return ints;
    }

    /**
     * 获取view相对window的位置
     *
     * @param view
     * @return
     */
    public static int[] getLocation2Window(View view) {
        int[] ints = new int[2];
        if (null != view) {
            view.getLocationInWindow(ints);
        }
        return ints;
    }


    /**
     * Returns {left, top, right, bottom}: the view's distances to the edges of the area sized by
     * Constants.Width and Constants.Height. A null view gives four zeros.
     */
    public static int[] getMargins2Window(View view) {
        int[] iMargins = new int[4];
        if (view == null)
            return iMargins;

        int[] location = new int[2];
        view.getLocationInWindow(location);
        //根据view的xy坐标获取x到右边距离，点击区域左上为坐标0点
        int right = Constants.Width - location[0] - view.getWidth();
        int bottom = Constants.Height - location[1] - view.getHeight();

        iMargins[0] = location[0] + 0;
        iMargins[1] = location[1] + 0;
        iMargins[2] = right + 0;
        iMargins[3] = bottom + 0;
        return iMargins;
    }

    /**
     * 获取第二个view距离第一个view高度间的距离
     *
     * @param view1
     * @param view2
     * @return
     */
    public static int get2ViewYSpace(View view1, View view2) {
        if (view1 != null && view2 != null) {
            int[] location1 = new int[2];
            int[] location2 = new int[2];
            view1.getLocationInWindow(location1);
            view2.getLocationInWindow(location2);

            // Positive when view2 sits below view1. For example, y positions 200 and 350 give 150.
            // It returns 0 if either view is null.
            return location2[1] - location1[1];
        }

        return 0;
    }

    /**
     * view创建后回调，获取宽高
     *
     * @param view
     * @param listener
     */
    public static void showView(View view, GlobalLayoutListener listener) {
        if (view != null && listener != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed before the callback runs, so onShow fires only once
                    // and not on every later layout.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    listener.onShow();
                }
            });
        }
    }

    /**
     * 触摸滑动的view事件触发点击的view
     *
     * @param moveView
     * @param clickView
     */
    public static void moveClick(View moveView, View clickView) {
        if (moveView != null && clickView != null) {
            // Every ACTION_UP clicks clickView, including one that ends a drag.
            moveView.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        clickView.performClick();
                        break;
                }
                // Returning false leaves the event unconsumed, so moveView's own touch handling
                // still runs.
                return false;
            });
        }
    }

    /**
     * Subtracts from the current height value, so the result only makes sense when the height is a
     * fixed pixel size.
     */
    public static void reduceViewHeight(View bgV, int reduceHeight) {
        if (null != bgV) {
            ViewGroup.LayoutParams layoutParams = bgV.getLayoutParams();
            layoutParams.height -= reduceHeight;
            bgV.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置view大小，维持头部和image顶部对齐
     *
     * @param topView
     * @param imgV
     * @param resetView
     */
    public static void setViewAnchor(View topView, ImageView imgV, View resetView) {
        if (topView == null || resetView == null)
            return;

        // With an image view, resetView's height is set to topView's screen y minus the status bar
        // height, and a bitmap of topView is shown in imgV.
        if (imgV != null) {
            int[] location_2_screen = new int[2];
            topView.getLocationOnScreen(location_2_screen);
            ViewGroup.LayoutParams layoutParams = resetView.getLayoutParams();

            layoutParams.height = location_2_screen[1] - Constants.StatusBarHeight;

            resetView.setLayoutParams(layoutParams);

            Bitmap bitmap = ImageUtils.getViewBp(topView);
            imgV.setImageBitmap(bitmap);
        } else {
            int[] location_2_screen = new int[2];
            topView.getLocationOnScreen(location_2_screen);
            ViewGroup.LayoutParams layoutParams = resetView.getLayoutParams();

            // With no image view, the height reaches topView's bottom edge on screen. For example,
            // y = 300 and height 120 give 420.
            layoutParams.height = location_2_screen[1] + topView.getHeight();

            resetView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Passes 0 for both colors, so text colors are left unchanged and only size, weight and
     * indicators switch.
     */
    public static void toggleTab(int type, TextView tv1, View view1, TextView tv2, View view2) {
        toggleTab(type, tv1, view1, tv2, view2, 0, 0);
    }

    /**
     * 设置选项tab显示
     *
     * @param type   选中的tab
     * @param tv1
     * @param view1
     * @param tv2
     * @param view2
     * @param color0
     * @param color1
     */
    public static void toggleTab(int type, TextView tv1, View view1, TextView tv2, View view2, int color0, int color1) {
        toggleTab(type, tv1, null, view1, tv2, null, view2, color0, color1);
    }

    /**
     * Forwards null for both sub-labels and 0 for both colors.
     */
    public static void toggleTab(int type, TextView tv1, TextView tv1Sub, View view1, TextView tv2, TextView tv2Sub, View view2) {
        toggleTab(type, tv1, null, view1, tv2, null, view2, 0, 0);
    }

    /**
     * Type 0 selects the first tab and 1 the second. Any other value leaves both unselected: dp_15
     * text, not bold, indicators GONE. Colors are applied only when both are non-zero, with color1
     * for the selected tab and color0 for the other.
     */
    public static void toggleTab(int type, TextView tv1, TextView tv1Sub, View view1, TextView tv2, TextView tv2Sub, View view2, int color0, int color1) {
        if (tv1 != null) {
            if (color0 != 0 && color1 != 0) {
                tv1.setTextColor(type == 0 ? color1 : color0);
            }
            tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, type == 0 ? dp_17 : dp_15);
            setBoldText(tv1, type == 0);
        }
        if (tv1Sub != null && color0 != 0 && color1 != 0)
            tv1Sub.setTextColor(type == 0 ? color1 : color0);

        if (view1 != null) {
            view1.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        }

        if (tv2 != null) {
            if (color0 != 0 && color1 != 0) {
                tv2.setTextColor(type == 1 ? color1 : color0);
            }
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, type == 1 ? dp_17 : dp_15);
            setBoldText(tv2, type == 1);
        }

        if (tv2Sub != null && color0 != 0 && color1 != 0)
            tv2Sub.setTextColor(type == 1 ? color1 : color0);

        if (view2 != null) {
            view2.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取添加按钮的item
     *
     * @param context
     * @param type     类型
     * @param listener
     * @return
     */
    public static View getAddView(Context context, int type, ViewGroup parent, View.OnClickListener listener) {
        // Inflated with the parent's layout params but not attached, so the caller adds it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_add, parent, false);
        ImageView addIv = inflate.findViewById(R.id.add_iv);
        TextView addTv = inflate.findViewById(R.id.add_tv);
        // Types other than 1–3 keep the icon and text from the layout.
        switch (type) {
            case 1: {
                addIv.setImageResource(R.drawable.recruit);
                addTv.setText("施工内容");
            }
            break;
            case 2: {
                addIv.setImageResource(R.drawable.add_subjob);
                addTv.setText("添加工序");
            }
            break;
            case 3: {
                addIv.setImageResource(R.drawable.add_yellow);
                addTv.setText("新建工程明细");
            }
            break;
        }

        if (listener != null)
            inflate.setOnClickListener(listener);

        return inflate;
    }


    /**
     * Dark gray marks unselected pages and the app's minor color marks the selected one.
     */
    public static Indicator getIndicator(Activity activity) {
        return new IndicatorView(activity)
                .setIndicatorColor(Color.DKGRAY)
                .setIndicatorSelectorColor(ConstantsColor.app_minor_color);
    }

    public static View getEmptyView(Context context, int type, ViewGroup parent, View.OnClickListener listener) {
        // item_task_empty is the fallback for any type without a case, such as 2.
        int id = R.layout.item_task_empty;
        switch (type) {
            case 0:
                id = R.layout.item_empty_default;
                break;
            case 1:
                id = R.layout.item_empty;
                break;
            case 3: {
                id = R.layout.item_order_empty;
            }
            break;
            case 4: {
                id = R.layout.item_empty_offsite;
            }
            break;
            case 5: {
                id = R.layout.item_empty_default2;
            }
            break;
            case 6: {
                id = R.layout.item_cost_type_head;
            }
            break;
            case 7: {
                id = R.layout.item_cost_head;
            }
            break;
            case 8: {
                id = R.layout.item_subpackage_sub_add;
                break;
            }
            case 9: {
                id = R.layout.module_tab;
                break;
            }
            case 10: {
                id = R.layout.module_query;
                break;
            }
            case 11: {
                id = R.layout.item_empty_nonsupport_skill;
                break;
            }
            case 12: {
                id = R.layout.item_add_order;
                break;
            }
            case 13: {
                id = R.layout.item_add_recruit;
                break;
            }
            case 14: {
                id = R.layout.item_recruit_add;
                break;
            }
            case 15: {
                id = R.layout.item_chat_bottom;
                break;
            }
            case 16: {
                id = R.layout.bt_add;
                break;
            }
            case -1: {
                id = R.layout.item_empty_tv;
                break;
            }
            case -2: {
                id = R.layout.item_empty_space;
                break;
            }
            case -3: {
                id = R.layout.item_empty_division;
                break;
            }
            case 17: {
                id = R.layout.item_empty_my_company;
                break;
            }
            case 18: {
                id = R.layout.item_empty_my_policy;
                break;
            }
        }
        // Inflated against parent for its layout params but not attached. The listener is set on
        // the root view.
        View inflate = LayoutInflater.from(context).inflate(id, parent, false);

        if (listener != null)
            inflate.setOnClickListener(listener);

        return inflate;
    }

    public static View getSkillView(Context context, SkillLevelBean level, ViewGroup parent) {
        View infalte = LayoutInflater.from(context).inflate(R.layout.item_skill_badge, parent, false);
        ImageView levelIv = infalte.findViewById(R.id.level_iv);
        TextView levelTv = infalte.findViewById(R.id.level_tv);
        // level is dereferenced without a check, so it must not be null.
        ImageLoadUtils.loadImage(context, level.iconUrl, levelIv);
        levelTv.setText(level.name);

        return infalte;
    }

    public static void setBoldText(TextView view, boolean isBold) {
        if (view != null) {
            TextPaint paint = view.getPaint();
            // Fake bold thickens the strokes drawn by the existing paint without changing the
            // typeface.
            paint.setFakeBoldText(isBold);
        }
    }

    public static void setUnderline(TextView particularTv, String s) {
        if (particularTv != null) {
            particularTv.setText(StringUtils.setUnderline(s));
        }
    }

    public static String getText(TextView tv) {
        // Returns an empty string instead of null, and the text is trimmed of surrounding
        // whitespace.
        if (null == tv)
            return "";
        try {
            return tv.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void changeInput(Activity mA, EditText et, boolean editable) {
        if (et != null) {
            et.setFocusable(editable);
            // TYPE_NULL stops the soft keyboard from editing the field while it is locked.
            et.setInputType(editable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
            // The keyboard is shown or hidden only when an activity is supplied. Focus and input
            // type change either way.
            if (mA != null) {
                if (editable) {
                    InputMethodUtils.show(mA, et);
                } else {
                    InputMethodUtils.hide(mA, et);
                }
            }
        }
    }

    /**
     * 获取view位图
     *
     * @param view
     * @return
     */
    public static Bitmap viewToBitmap(View view) {
        // UNSPECIFIED specs let the view measure at its natural size, and it is then laid out at
        // the origin so the drawing cache has bounds to render.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Rebuilds the dots from scratch on each call. The selected one is a dp_21 × dp_5 bar and the
     * others are dp_5 squares. For example, count 3 and index 1 give dot, bar, dot with dp_13
     * gaps. An index out of range leaves all of them gray.
     */
    public static void setIndicator(Context context, LinearLayout indicator, int count, int index) {
        if (indicator != null) {
            indicator.removeAllViews();
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(context);
                if (i == index) {
                    imageView.setImageResource(R.drawable.shape_yellow_bg_2);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp_21, dp_5);
                    // The last dot gets no right margin, so no gap trails after the row.
                    if (i != count - 1)
                        params.rightMargin = dp_13;
                    indicator.addView(imageView, params);
                } else {
                    imageView.setImageResource(R.drawable.shape_gray_oval);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp_5, dp_5);
                    if (i != count - 1)
                        params.rightMargin = dp_13;
                    indicator.addView(imageView, params);
                }
            }
        }
    }


    /**
     * Defaults to closing clicks with no callback.
     */
    public static void dynamicBG(View dynamicTv, TextView... tvForVerification) {
        dynamicBG(dynamicTv, true, null, tvForVerification);
    }


    /**
     * 根据指定tvForVerification动态改变背景色，和是否可点击
     *
     * @param dynamicTv           背景view
     * @param tvForVerification   校验数据来源tv
     * @param closeClick「默认true」 是否关闭点击
     * @param callBack            判断回调
     */
    public static void dynamicBG(View dynamicTv, boolean closeClick, DialogUtils.BoolenCallBack callBack, TextView... tvForVerification) {
        // With no fields to watch, the view's state is left untouched.
        if (null == dynamicTv || null == tvForVerification || tvForVerification.length <= 0)
            return;


        // The view stays unclickable until the first text change in a watched field runs the
        // check.
        if (closeClick)
            dynamicTv.setClickable(false);

        // One watcher instance is shared by all fields. Each change in any of them rechecks every
        // field.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean b = true;
                for (TextView tv : tvForVerification) {
                    // Null entries count as filled. One empty field is enough to mark the set
                    // incomplete.
                    if (tv != null && TextUtils.isEmpty(tv.getText())) {
                        b = false;
                        break;
                    }
                }
                if (callBack != null)
                    callBack.onResult(b);

                // When closeClick is false, only the selected state follows the result;
                // clickability and enabled state stay as they were.
                setEnabled(dynamicTv, closeClick, b);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        for (TextView item : tvForVerification) {
            item.addTextChangedListener(textWatcher);
        }
    }


    /**
     * Sets clickable, enabled and selected together.
     */
    public static void setEnabled(View view, boolean enable) {
        setEnabled(view, true, enable);
    }

    private static void setEnabled(View view, boolean closeClick, boolean enable) {
        if (view != null) {
            if (closeClick) {
                view.setClickable(enable);
                view.setEnabled(enable);
            }
            view.setSelected(enable);
        }
    }

    /**
     * 设置EditText 长度限制
     *
     * @param editText
     * @param length
     */
    public static void setInputLength(EditText editText, int length) {
        if (editText != null) {
            // Replaces any filters already on the field with this single length filter.
            editText.setFilters(new InputFilter[]{new MaxTextLengthFilter(length)});
        }
    }

    private static class MaxTextLengthFilter implements InputFilter {

        private int mMaxLength;  //录入框允许输入的最大长度
        /**
         * Format pattern filled with the maximum length for the toast.
         */
        private String hintStr = "最多输入%1$s个字符";

        public MaxTextLengthFilter(int mMaxLength) {
            this.mMaxLength = mMaxLength;
        }


        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            //计算剩余可输入字数
            int keep = mMaxLength - dest.length() + (dend - dstart);

            // The toast fires whenever the new text is cut short, whether it is then dropped or
            // truncated.
            if (keep < (end - start)) {
                ToastUtil.shortToast(String.format(hintStr, mMaxLength));
            }


            // Returning an empty string rejects the whole insertion.
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                //返回null表示接收输入的字符
                return null;
            } else {
                //返回source的一个子区域,并重定义起始位置
                return source.subSequence(start, start + keep);
            }


        }

    }

    public static void requestFocus(View view) {

        if (view == null)
            return;

        // Focusable in touch mode is set too, because otherwise requestFocus can fail while the
        // device is in touch mode.
        try {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            // For an EditText, the cursor moves to the end of the existing text.
            if (view instanceof EditText) {
                ((EditText) view).setSelection(((EditText) view).getText().toString().length());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断RecyclerView是否已经滑动到底部
     * @param recyclerView
     * @return
     */
    public static boolean isScrollLast(RecyclerView recyclerView) {
        boolean result = false;
        if (null != recyclerView) {
            // The layout manager must be a LinearLayoutManager, because it is cast directly.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (null != manager) {
                int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                // With an empty list, the item count minus 1 is -1, which matches
                // RecyclerView.NO_POSITION, so this returns true.
                if (lastVisibleItemPosition == (manager.getItemCount() - 1)) {
                    result = true;
                }
            }
        }
        return result;
    }

}
