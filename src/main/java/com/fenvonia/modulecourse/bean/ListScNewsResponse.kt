/*
 * Response body pairing an ScNews list with count fields, where requestCount may be null.
 */
package com.fenvonia.modulecourse.bean

import com.fenvonia.librarycommon.bean.BaseResponseBody

data class ListScNewsResponse(
        val count: Number,
        val requestCount: Number?,
        val scNewsList: List<ScNews>
): BaseResponseBody()
