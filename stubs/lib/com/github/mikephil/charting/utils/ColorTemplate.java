/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, 3.0.x API), which is not served:
 * only the members the app calls. Ready-made colour sets for data sets.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {

    public static final int[] COLORFUL_COLORS = {
            Color.rgb(193, 37, 82), Color.rgb(255, 102, 0), Color.rgb(245, 199, 0),
            Color.rgb(106, 150, 31), Color.rgb(179, 100, 53)
    };

    private ColorTemplate() {
    }
}
