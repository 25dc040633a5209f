/*
 * Loads an image from a string source into this ImageView with Glide, center-cropped.
 */
package com.priverio.base.extutils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenvonia.libraryextra.R

fun ImageView.load(string: String) {

    // The placeholder is shown while the request is still pending.
    var options = RequestOptions.placeholderOf(R.mipmap.no_img).centerCrop()
    Glide.with(this).load(string).apply(options).into(this)

}
