/*
 * Limits an EditText to one less than the max given to the constructor. It cuts typed or pasted
 * text down to the room left and shows a toast whenever input is cut.
 */
package com.ellerel.usinglabor.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 描述：限制EditText 输入字符个数
 *
 */
public class MaxInputLengthFilter  implements InputFilter {

    private int mMaxLength;

    public MaxInputLengthFilter(int max){
        this.mMaxLength = max - 1;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) { // 返回修改过的或未修改过的要插入dest的按照start，end截取过的source
        // Room left after the replaced range is removed. Max 10 gives 9; with 8 characters and
        // nothing selected, 1 is left, so typing "ab" toasts and keeps "a".
        int spaceCont = mMaxLength - (dest.length() - (dend - dstart));
        int inputCont = end - start;
        if (spaceCont < inputCont){
            ToastUtil.shortToast("最多输入"+mMaxLength+"个字符");
        }
        if ( spaceCont <= 0) {
            return "";
        } else if (spaceCont >= inputCont) {
            return null;
        } else {
            return source.subSequence(start, start + spaceCont);
        }
    }
}
