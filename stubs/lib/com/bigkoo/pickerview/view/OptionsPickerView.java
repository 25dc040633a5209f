/*
 * Stand-in for Android-PickerView (see listener/OnTimeSelectListener): one wheel of options;
 * submit hands the chosen index to the listener.
 */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder options;
    private final NumberPicker wheel;

    public OptionsPickerView(OptionsPickerBuilder options) {
        super(options.context, options.cancelText, options.submitText);
        this.options = options;
        wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheels.addView(wheel);
    }

    /**
     * Only one wheel here: the library's setPicker also has overloads taking second- and
     * third-level lists for linked wheels, which this stub does not offer.
     */
    public void setPicker(List<T> items) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) {
            String[] shown = new String[items.size()];
            for (int i = 0; i < shown.length; i++) {
                shown[i] = String.valueOf(items.get(i));
            }
            wheel.setDisplayedValues(shown);
        }
        wheel.setValue(0);
        wheel.setEnabled(!items.isEmpty());
    }


    @Override
    protected void onSubmit(android.view.View submitButton) {
        if (wheel.isEnabled() && options.listener != null) {
            options.listener.onOptionsSelect(wheel.getValue(), 0, 0, submitButton);
        }
    }
}
