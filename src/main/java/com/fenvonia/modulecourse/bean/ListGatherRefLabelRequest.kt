/*
 * Request data whose one parameter is a nullable year value.
 */
package com.fenvonia.modulecourse.bean

data class ListGatherRefLabelRequest(
    val year: Int?
)
