/*
 * Holds a year as a Number and its count as a String.
 */
package com.fenvonia.modulecourse.bean

data class Year(
    val count: String,
    val year: Number
)
