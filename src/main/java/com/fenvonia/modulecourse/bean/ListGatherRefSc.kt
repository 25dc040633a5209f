package com.fenvonia.modulecourse.bean

import com.fenvonia.librarycommon.bean.BaseResponseBody

//教学集锦
data class ListGatherRefSc(
    val count: Int,
    val gatherRefList: List<GatherRef>
) : BaseResponseBody()
