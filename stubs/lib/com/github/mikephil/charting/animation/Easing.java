/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served: small charts
 * that draw their data on a Canvas, with only the members this app calls. The easing curves of
 * the chart animations.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption {
        Linear, EaseInOutQuad
    }

    public static TimeInterpolator get(EasingOption option) {
        if (option == EasingOption.EaseInOutQuad) {
            return t -> t < 0.5f ? 2f * t * t : 1f - (float) Math.pow(-2f * t + 2f, 2) / 2f;
        }
        return t -> t;
    }
}
