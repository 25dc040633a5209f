/*
 * Response body carrying a non-null list of ScNewsCategory entries.
 */
package com.fenvonia.modulecourse.bean

import com.fenvonia.librarycommon.bean.BaseResponseBody

data class ListScNewsCategoryResponse(
    val scNewsCategoryList: List<ScNewsCategory>
) : BaseResponseBody()
