/*
 * Builds one tab item from the view_tab layout: an icon and a title whose look switches between a
 * normal and a pressed state. The constructor inflates the layout before reading the XML
 * attributes, because initAttrs writes into the icon and text views that initView looks up.
 * setToggle swaps the icon and the text color together.
 */
package com.ellerel.usinglabor.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.constants.ConstantsColor;

public class TabItemView extends LinearLayout {
    private ImageView tabIv;
    private TextView tabTv;
    /**
     * Icon for the unselected state. It is null when the attribute is absent, which clears the
     * image.
     */
    private Drawable logo_n;
    private Drawable logo_p;
    /**
     * Text color when unselected. It defaults to ConstantsColor.hometab_n if the attribute is
     * missing.
     */
    private int color_n;
    private int color_p;
    /** 是否被选中 */
    private boolean toggle;
    private boolean bigSize;

    public TabItemView(Context context) {
        this(context, null);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context, attrs);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_tab, this, false);
        this.addView(view);

        tabIv = view.findViewById(R.id.tab_iv);
        tabTv = view.findViewById(R.id.tab_tv);
    }

    /**
     * Icon edge lengths in pixels, read from dimension resources. dp_44 is used when bigSize is
     * set, otherwise dp_27.
     */
    private int dp_27;
    private int dp_44;

    private void initAttrs(Context context, AttributeSet attrs) {
        dp_27 = context.getResources().getDimensionPixelOffset(R.dimen.dp_27);
        dp_44 = context.getResources().getDimensionPixelOffset(R.dimen.dp_44);
        // Attributes are read by index into R.styleable.TabItemView: 3 and 4 are the two icons, 5
        // the title, 1 and 2 the colors, 6 the initial selection and 0 the large-icon flag.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabItemView);
        logo_n = typedArray.getDrawable(3);
        logo_p = typedArray.getDrawable(4);
        String title = typedArray.getString(5);

        color_n = typedArray.getColor(1, ConstantsColor.hometab_n);
        color_p = typedArray.getColor(2, ConstantsColor.hometab_p);
        toggle = typedArray.getBoolean(6, false);
        bigSize = typedArray.getBoolean(0, false);
        // Recycled right after reading, so every value must be copied out before this point.
        typedArray.recycle();

        // Applies the initial look; it depends on the icons and colors being assigned above.
        setToggle(toggle);

        // Reuses the icon's params from the inflated layout and overrides only width and height.
        ViewGroup.LayoutParams layoutParams = tabIv.getLayoutParams();
        if (bigSize) {
            layoutParams.width = dp_44;
            layoutParams.height = dp_44;
        } else {
            layoutParams.width = dp_27;
            layoutParams.height = dp_27;
        }
        tabIv.setLayoutParams(layoutParams);

        // An empty or missing title leaves the text the layout already supplies.
        if (!TextUtils.isEmpty(title)) {
            tabTv.setText(title);
        }
    }

    /**
     * Picks the pressed icon and color when toggle is true, otherwise the normal ones.
     */
    public void setToggle(boolean toggle) {
        tabIv.setImageDrawable(toggle ? logo_p : logo_n);
        tabTv.setTextColor(toggle ? color_p : color_n);
    }
}
