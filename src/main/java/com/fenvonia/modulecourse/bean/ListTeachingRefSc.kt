/*
 * Response body wrapping one TeachingGatherVo, along with the fields inherited from
 * BaseResponseBody.
 */
package com.fenvonia.modulecourse.bean

import com.fenvonia.librarycommon.bean.BaseResponseBody

data class ListTeachingRefSc(
    val teachingGatherVo: TeachingGatherVo
) : BaseResponseBody()
