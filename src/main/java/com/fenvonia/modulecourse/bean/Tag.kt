/*
 * Named tag with a mutable selected flag, false by default, that also takes part in equality.
 */
package com.fenvonia.modulecourse.bean

data class Tag(
    val name:String,
    var selected:Boolean = false
)
