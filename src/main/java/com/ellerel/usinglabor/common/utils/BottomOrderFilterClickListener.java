/*
 * Bundles the state that a bottom order-filter click needs and hands it, together with the clicked
 * view, to DialogUtils._lambda$showBottomOrderFilter$158. The filter bean, four image/text view
 * pairs and four TextSelectedAdapter instances are captured once in the constructor and held in
 * final fields. Every click therefore passes the same objects, and the listener keeps no state of
 * its own between clicks.
 */
package com.ellerel.usinglabor.common.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerel.usinglabor.common.bean.newbean.OrderFilterInfoBean;
import com.ellerel.usinglabor.function.cost.adapter.TextSelectedAdapter;

public final class BottomOrderFilterClickListener implements View.OnClickListener {
    /**
     * Held by reference, so changes made to this bean elsewhere are seen on the next click.
     */
    private final OrderFilterInfoBean bean;

    private final ImageView imageView0;

    private final TextView textView0;

    private final ImageView imageView1;

    private final TextView textView1;

    private final ImageView imageView2;

    private final TextView textView2;

    private final ImageView imageView3;

    private final TextView textView3;

    private final TextSelectedAdapter adapter0;

    private final TextSelectedAdapter adapter1;

    private final TextSelectedAdapter adapter2;

    private final TextSelectedAdapter adapter3;

    /**
     * No null checks are made; each argument, null included, reaches the DialogUtils call
     * unchanged.
     */
    public BottomOrderFilterClickListener(OrderFilterInfoBean bean, ImageView imageView0, TextView textView0, ImageView imageView1, TextView textView1, ImageView imageView2, TextView textView2, ImageView imageView3, TextView textView3, TextSelectedAdapter adapter0, TextSelectedAdapter adapter1, TextSelectedAdapter adapter2, TextSelectedAdapter adapter3) {
        this.bean = bean;
        this.imageView0 = imageView0;
        this.textView0 = textView0;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
        this.imageView3 = imageView3;
        this.textView3 = textView3;
        this.adapter0 = adapter0;
        this.adapter1 = adapter1;
        this.adapter2 = adapter2;
        this.adapter3 = adapter3;
    }

    @Override
    public final void onClick(View view) {
        // Arguments go in the static method's parameter order; the views share types, so swapping
        // two pairs would still compile but pass the wrong views.
        DialogUtils._lambda$showBottomOrderFilter$158(this.bean, this.imageView0, this.textView0, this.imageView1, this.textView1, this.imageView2, this.textView2, this.imageView3, this.textView3, this.adapter0, this.adapter1, this.adapter2, this.adapter3, view);
    }
}
