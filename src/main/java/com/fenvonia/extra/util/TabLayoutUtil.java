/*
 * Narrows TabLayout tabs by clearing each tab view's padding and giving it equal-weight layout
 * params, with dp margins converted by SizeUtil.
 */
package com.fenvonia.extra.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * 标签栏
 */
public class TabLayoutUtil {

    /**
     * 每个标签左右各留 leftDip、rightDip 的边距，使下划线比标签窄
     */
    public static void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        if (tabLayout.getChildCount() == 0) {
            return;
        }
        // Child 0 is used as the strip that holds the tab views; with no children there is nothing
        // to adjust.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes the tabs share the strip width equally; the margins then
            // shrink each tab from both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = SizeUtil.dp2px(leftDip);
            params.rightMargin = SizeUtil.dp2px(rightDip);
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }
}
