/*
 * Holds a category name and whether its row is currently highlighted.
 */
package com.fenvonia.modulecourse.adapter

data class ScNewsCategoryData(
    val scNewsCategoryName:String,
    var selected:Boolean = false
)
