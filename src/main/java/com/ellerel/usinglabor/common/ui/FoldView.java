/*
 * A LinearLayout that inflates a label-and-arrow layout and switches both with the view's selected
 * state: the label shows "收起" when selected and "展开" otherwise, and the arrow's selected state
 * follows. An optional arrows drawable from XML replaces the arrow image, and setText swaps both
 * labels.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerel.usinglabor.R;

/**
 * 展开收起view
 */
public class FoldView extends LinearLayout {
    private Drawable arrows;
    /**
     * Label shown while selected; unselectedText is shown otherwise.
     */
    private String   selectedText = "收起";
    private String   unselectedText = "展开";
    private TextView expandTv;
    private ImageView expandIv;
    private Context context;
    public FoldView(Context context) {
        this(context, null);
    }

    public FoldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    public FoldView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Read before initView runs, because initView applies arrows to the image; if the
        // attribute is absent, the layout's own image stays.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FoldView);
        arrows = typedArray.getDrawable(R.styleable.FoldView_arrows);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated without attaching so that it can be added explicitly as this layout's only
        // child.
        View view = LayoutInflater.from(context).inflate(R.layout.foldview, this, false);
        addView(view);
        expandTv = (TextView) view.findViewById(R.id.expand_tv);
        expandIv = (ImageView) view.findViewById(R.id.expand_iv);
        if (arrows != null) {
            expandIv.setImageDrawable(arrows);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        expandTv.setText(selected ? selectedText : unselectedText);
        expandIv.setSelected(selected);
    }

    public void setText(String sText, String uText) {
        selectedText = sText;
        unselectedText = uText;
        // New labels take effect at once, according to the current selected state.
        expandTv.setText(isSelected() ? selectedText : unselectedText);
    }
}
