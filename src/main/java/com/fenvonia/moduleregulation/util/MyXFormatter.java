/*
 * Turns bar-chart x values into labels taken from a list of names.
 */
package com.fenvonia.moduleregulation.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * 柱状图 X 轴标签：第 i 根柱子（x = i）显示 names 的第 i 个名称，其余位置不显示
 */
public class MyXFormatter implements IAxisValueFormatter {

    private final List<String> names;

    public MyXFormatter(List<String> names) {
        this.names = names;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        // A name is shown only when the value is within 0.01 of an index inside the list. For
        // example, 2.0 gives names.get(2), while 2.5 rounds to 3 but is 0.5 away and so gives "".
        // Negative values and values at or past the list size also give "".
        if (index < 0 || index >= names.size() || Math.abs(value - index) > 0.01f) {
            return "";
        }
        return names.get(index);
    }
}
