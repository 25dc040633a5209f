/*
 * Response body pairing a non-null list of GatherRef records with a year list.
 */
package com.fenvonia.modulecourse.bean

import com.fenvonia.librarycommon.bean.BaseResponseBody

data class ListGatherRefForYearBean(
    val gatherRefList: List<GatherRef>,
    val yearList: List<Year>
) : BaseResponseBody()
