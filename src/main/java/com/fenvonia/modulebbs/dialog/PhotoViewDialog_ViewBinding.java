/*
 * Generated-style ButterKnife binding for PhotoViewDialog: it finds the pager in the dialog's
 * window and assigns it to vpPhotoView, and unbind() clears that field again.
 */
package com.fenvonia.modulebbs.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class PhotoViewDialog_ViewBinding implements Unbinder {
    private PhotoViewDialog target;

    public PhotoViewDialog_ViewBinding(PhotoViewDialog target) {
        // The decor view is searched, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public PhotoViewDialog_ViewBinding(PhotoViewDialog target, View source) {
        this.target = target;

        target.vpPhotoView = Utils.findRequiredViewAsType(source, R.id.vp_photo_view, "field 'vpPhotoView'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PhotoViewDialog target = this.target;
        // A second unbind throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpPhotoView = null;
    }
}
