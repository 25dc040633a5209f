/*
 * Part of the small TitleBar replacement (com.hjq.bar, not served; see TitleBar).
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
