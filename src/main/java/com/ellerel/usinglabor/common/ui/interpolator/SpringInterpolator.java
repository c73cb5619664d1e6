/*
 * Turns animation progress into a spring curve whose swings shrink until it settles at 1.
 */
package com.ellerel.usinglabor.common.ui.interpolator;

import android.view.animation.Interpolator;

/**
 * 弹簧插值器：指数衰减乘以正弦振荡，factor 决定振荡周期。
 */
public class SpringInterpolator implements Interpolator {

    private final float factor;

    public SpringInterpolator(float factor) {
        this.factor = factor;
    }


    @Override
    public float getInterpolation(float input) {
        // At input 0 the sine term is sin(-π/2) = -1, giving 0; at input 1 the 2^-10 factor leaves
        // roughly 1.
        return (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * Math.PI * 2.0 / factor) + 1);
    }
}
