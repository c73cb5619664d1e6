/*
 * An EditText with optional helpers: moving the cursor to the end on focus, and keeping the parent
 * from intercepting touches during a gesture. EditTextWatcher rewrites salary-style input as it is
 * typed, limiting decimal places, adding a leading zero and capping the value at a maximum.
 * InputFilterMinMax rejects any keystroke that would leave the text outside a numeric range,
 * unless the text could still grow into that range. setTextChangedListener keeps at most one such
 * watcher attached through it, and setMax or setInputRange installs the filter.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.ellerel.usinglabor.common.utils.StringUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;

/**
 * 优化EditText, 选中时光标移动至最后
 * 处理事件滑动冲突
 */
public class MYEditText extends AppCompatEditText {
    /**
     * Kept so that the watcher can be removed when a new one replaces it.
     */
    private EditTextWatcher beforeListeners;

    public MYEditText(Context context) {
        super(context);
    }

    public MYEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MYEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 光标移动至最后
     */
    public void selectionLast(){
        // The cursor goes to the length of the trimmed text; empty or blank text leaves the cursor
        // where it was.
        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                try {
                    String text = getText().toString().trim();
                    if (!TextUtils.isEmpty(text)){
                        setSelection(text.length());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 处理EditText x/y轴滑动冲突
     */
    public void solveScrollClash(){
        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (MotionEvent.ACTION_UP == event.getAction()) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the EditText still handle the touch itself, for cursor
            // placement and scrolling its text.
            return false;
        });
    }

    /**
     * afterTextChanged is left to subclasses. length is the number of decimal places allowed in
     * salary mode, and max defaults to no limit.
     */
    public static abstract class EditTextWatcher implements TextWatcher {
        private boolean isSalary;
        private EditText editText;
        private double max = Double.MAX_VALUE;
        private int length = 2;

        public EditTextWatcher() {
        }

        public EditTextWatcher(EditText editText, boolean isSalary, double max) {
            this.editText = editText;
            this.isSalary = isSalary;
            this.max = max;
        }

        public EditTextWatcher(EditText editText, boolean isSalary) {
            this(editText, isSalary, Double.MAX_VALUE);
        }

        /**
         * @param length 小数点后位数
         */
        public EditTextWatcher(EditText editText, int length) {
            // This constructor turns on salary mode with no upper bound.
            this(editText, true, Double.MAX_VALUE);
            this.length = length;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                //此block只适用于工资输入类 默认保留两位小数
                if (isSalary && editText != null) {
                    String nn = s.toString().trim();
                    if (nn.contains(".")) {
                        // With length 2, "3.141" gives 5 - 1 - 1 = 3 > 2 and is cut to "3.14".
                        // setText calls this watcher again on the shortened text.
                        if (s.length() - 1 - nn.indexOf(".") > length) {
                            s = s.subSequence(0, nn.indexOf(".") + (length + 1));
                            editText.setText(s);
                            editText.setSelection(s.length());
                        }
                    }
                    // ".5" becomes "0.5".
                    if (nn.startsWith(".")) {
                        s = "0" + s;
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                    // A leading zero not followed by a point, as in "05", is parsed to 5,
                    // formatted with any ".00" removed, and written back. The return skips the max
                    // check here, since setText runs this method again on the new text.
                    if (nn.startsWith("0") && nn.length() > 1) {
                        if (!nn.substring(1, 2).equals(".")) {
                            String value = StringUtils.formatNum2(Double.parseDouble(nn));
                            if (value.endsWith(".00")) {
                                value = value.replace(".00", "");
                            }
                            editText.setText(value);
                            editText.setSelection(value.length());
                            return;
                        }
                    }
                }
                // This runs in every mode. Text that does not parse, such as an empty field,
                // throws and is caught, and the text is left as it is.
                if (Double.parseDouble(s.toString()) > max) {
                    String val = StringUtils.formatNum2(max);
                    if (val.endsWith(".00")) {
                        val = val.replace(".00", "");
                    }
                    editText.setText(val);
                    editText.setSelection(val.length());
                    ToastUtil.shortToast("最大 " + val);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void setValue(CharSequence s, String nn) {
            if (s instanceof SpannableStringBuilder) {
                SpannableStringBuilder spannable = (SpannableStringBuilder) s;
                spannable.clear();
                spannable.append(nn);
            }
        }
    }

    public void setTextChangedListener(EditTextWatcher listener) {
        if (beforeListeners != null) {
            removeTextChangedListener(beforeListeners);
        }
        this.beforeListeners = listener;
        addTextChangedListener(beforeListeners);
    }

    public void setMax(double max) {
        // setFilters replaces the whole filter array, so any earlier filters are dropped; the
        // lower bound here is 0.
        setFilters(new InputFilter[]{new InputFilterMinMax(max)});
    }

    public void setInputRange(double min, double max) {
        setFilters(new InputFilter[]{new InputFilterMinMax(min, max)});
    }

    public class InputFilterMinMax implements InputFilter {
        private double min, max;

        public InputFilterMinMax(double max) {
            this(0, max);
        }

        public InputFilterMinMax(double min, double max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // The candidate is the text as it would read after the edit; an empty field is
                // allowed, so is a lone "-" when the range goes below zero, and other text that
                // does not parse, like ".", is rejected.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                if (result.isEmpty() || result.equals("-") && Math.min(min, max) < 0)
                    return null;
                double input = Double.parseDouble(result);
                if (isInRange(min, max, input) || canGrowIntoRange(result, input))
                    return null;
            } catch (Exception nfe) {
                nfe.printStackTrace();
            }
            return "";
        }

        private boolean isInRange(double a, double b, double c) {
            // The bounds may be given in either order.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }

        /**
         * Text still being typed: more digits before the point only move the value away from zero,
         * so a value short of the range may still reach it, e.g. "5" on the way to "50" in
         * [10, 100], or "0" and "0." on the way to "0.5" in [0.5, 10].
         */
        private boolean canGrowIntoRange(String text, double input) {
            boolean negative = text.startsWith("-");
            double low = Math.min(min, max), high = Math.max(min, max);
            double value = Math.abs(input), near = negative ? -high : low, far = negative ? -low : high;
            // For [10, 100] and "5", near is 10 and far is 100; 5 ≤ 100 and 5 > 0, so it is kept,
            // while "500" exceeds far and is rejected. For [-50, -10] and "-5", the sign flips the
            // bounds to near 10 and far 50, so it is kept.
            return value <= far && (text.contains(".") ? Math.floor(value) + 1 > near : value > 0 || near < 1);
        }
    }
}
