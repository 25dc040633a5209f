/*
 * Response body adding one nullable TeachingVo to the shared base response.
 */
package com.fenvonia.modulecourse.bean

import com.fenvonia.librarycommon.bean.BaseResponseBody

data class GetTeachingForLearningSc(
    val teachingVo: TeachingVo?
) : BaseResponseBody()
