/*
 * A LinearLayout that consumes every touch event reaching its own onTouchEvent.
 */
package com.priverio.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class TouchLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true even for ACTION_DOWN keeps the remaining gesture here instead of passing
        // it to views behind.
        return true
    }
}
