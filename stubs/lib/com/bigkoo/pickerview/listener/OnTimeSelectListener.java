/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served: date and option
 * pickers shown as dialogs of wheels (NumberPicker), with only the members this app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
