/*
 * Stand-in for Android-PickerView (see listener/OnTimeSelectListener): a wheel for each of the
 * year, month and day columns that the type turns on, limited to the range; submit hands the
 * chosen date to the listener.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Only the start and end years limit the wheels, so months and days outside the range stay
 * choosable; Android-PickerView also limits the months and days of the first and last year.
 */
public class TimePickerView extends BasePickerView {
    private final TimePickerBuilder options;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public TimePickerView(TimePickerBuilder options) {
        super(options.context, options.cancelText, options.submitText);
        this.options = options;
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        year = wheel(options.type[0], start == null ? 1900 : start.get(Calendar.YEAR),
                end == null ? 2100 : end.get(Calendar.YEAR), date.get(Calendar.YEAR), "年");
        month = wheel(options.type[1], 1, 12, date.get(Calendar.MONTH) + 1, "月");
        // The day wheel always runs to 31, and submit clamps the day to the month's length, so 31
        // April gives 30 April; Android-PickerView shortens the wheel to the chosen month.
        day = wheel(options.type[2], 1, 31, date.get(Calendar.DAY_OF_MONTH), "日");
    }

    private NumberPicker wheel(boolean shown, int min, int max, int value, String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(Math.max(min, max));
        picker.setValue(Math.max(min, Math.min(value, Math.max(min, max))));
        picker.setWrapSelectorWheel(false);
        if (!options.centerLabelOnly) {
            picker.setFormatter(v -> v + label);
        }
        if (shown) {
            wheels.addView(picker);
        }
        return picker;
    }


    @Override
    protected void onSubmit(android.view.View submitButton) {
        Calendar chosen = Calendar.getInstance();
        if (options.date != null) {
            chosen.setTimeInMillis(options.date.getTimeInMillis());
        }
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        chosen.set(Calendar.YEAR, year.getValue());
        chosen.set(Calendar.MONTH, month.getValue() - 1);
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (options.listener != null) {
            options.listener.onTimeSelect(chosen.getTime(), submitButton);
        }
    }
}
