/*
 * Sets a toolbar's title and installs it as the activity's support action bar.
 */
package com.priverio.base.extutils

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

fun Toolbar.init(title: String, appCompatActivity: AppCompatActivity) {
    setTitle(title)
    appCompatActivity.setSupportActionBar(this)
}
