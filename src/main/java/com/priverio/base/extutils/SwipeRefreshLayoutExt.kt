/*
 * Styles a SwipeRefreshLayout's spinner color and start position, then registers the caller's
 * refresh listener.
 */
package com.priverio.base.extutils

import android.util.TypedValue
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenvonia.libraryextra.R

fun SwipeRefreshLayout.setOnRefreshCallBack(listener: SwipeRefreshLayout.OnRefreshListener) {
    setColorSchemeResources(R.color.colorAccent)

    // false leaves the spinner unscaled; it travels from 0 px to 24dp converted to pixels with the
    // current density, for example 72 px at density 3.
    setProgressViewOffset(
        false,
        0,
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            resources.displayMetrics
        ).toInt()
    )

    setOnRefreshListener(listener)
}
