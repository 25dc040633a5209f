/*
 * Holds one learning record; only teachingNo is mutable (default 1), and countLearning may be
 * null.
 */
package com.fenvonia.modulecourse.bean

data class TeachingRefLearning(
    var teachingNo:Int=1,
    val countLearning: Number?,
    val planName: String,
    val teachingId: String,
    val teachingRefId: String,
    val type: String,
    val updateTime: Long
)
