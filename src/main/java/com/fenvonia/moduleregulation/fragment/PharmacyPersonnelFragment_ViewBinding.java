/*
 * Binds a pharmacy-personnel fragment's five views (three text views, a pie chart and a horizontal
 * bar chart) from a root view, and clears them on unbind; no listeners are attached.
 */
package com.fenvonia.moduleregulation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;

public class PharmacyPersonnelFragment_ViewBinding implements Unbinder {
    private PharmacyPersonnelFragment target;

    /**
     * Each lookup throws on a missing id or a view of another type, naming the field in its
     * message.
     */
    public PharmacyPersonnelFragment_ViewBinding(PharmacyPersonnelFragment target, View source) {
        this.target = target;

        target.tvStoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_store_total, "field 'tvStoreTotal'", TextView.class);
        target.pcStoreNumber = Utils.findRequiredViewAsType(source, R.id.pc_store_number, "field 'pcStoreNumber'", PieChart.class);
        target.tvPersonnelTotal = Utils.findRequiredViewAsType(source, R.id.tv_personnel_total, "field 'tvPersonnelTotal'", TextView.class);
        target.tvTypeTotal = Utils.findRequiredViewAsType(source, R.id.tv_type_total, "field 'tvTypeTotal'", TextView.class);
        target.hbcPersonnel = Utils.findRequiredViewAsType(source, R.id.hbc_personnel, "field 'hbcPersonnel'", HorizontalBarChart.class);
    }

    @Override
    public void unbind() {
        PharmacyPersonnelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind fails at the null check above.
        this.target = null;

        target.tvStoreTotal = null;
        target.pcStoreNumber = null;
        target.tvPersonnelTotal = null;
        target.tvTypeTotal = null;
        target.hbcPersonnel = null;
    }
}
