/*
 * Binds ScanActivity's toolbar field tlScan and barcode view field cbvScan by id for ButterKnife,
 * with no click handlers. unbind clears both fields and throws if the bindings were already
 * cleared.
 */
package com.fenvonia.moduleclass.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleclass.R;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    /**
     * Takes views from the window's decor view, so the activity's layout must be set before
     * binding.
     */
    public ScanActivity_ViewBinding(ScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanActivity_ViewBinding(ScanActivity target, View source) {
        this.target = target;

        // Each lookup fails, naming the quoted field, if the id is absent or the view has a
        // different type.
        target.tlScan = Utils.findRequiredViewAsType(source, R.id.tl_scan, "field 'tlScan'", Toolbar.class);
        target.cbvScan = Utils.findRequiredViewAsType(source, R.id.cbv_scan, "field 'cbvScan'", CompoundBarcodeView.class);
    }

    @Override
    public void unbind() {
        ScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlScan = null;
        target.cbvScan = null;
    }
}
