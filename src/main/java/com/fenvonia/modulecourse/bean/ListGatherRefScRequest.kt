/*
 * Paged request; the class, label and name filters default to null and stay reassignable.
 */
package com.fenvonia.modulecourse.bean

data class ListGatherRefScRequest(
    var classId: String? = null,
    val curPageNo: Number,
    var labelName: String? = null,
    val pageSize: Number,
    var teachingGatherName: String? = null,
    val year: Number?
)
