/*
 * Registers a click listener on this view through ClickUtils' global debouncing.
 */
package com.priverio.base.extutils

import android.view.View
import com.blankj.utilcode.util.ClickUtils

fun View.applyGlobalDebouncing(listener: View.OnClickListener) = ClickUtils.applyGlobalDebouncing(this, listener)
