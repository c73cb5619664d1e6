/*
 * An AppCompatImageView subclass that adds no behaviour. Its three constructors forward to the
 * parent, so it can be created from code or inflated from XML, with or without a style attribute.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MyImageView extends AppCompatImageView {
    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
