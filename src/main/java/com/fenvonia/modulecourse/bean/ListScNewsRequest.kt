/*
 * Holds paging, search text and an optional category for listing ScNews.
 */
package com.fenvonia.modulecourse.bean

data class ListScNewsRequest(
        val categoryId: String?,
        val curPageNo: Number,
        val pageSize: Number,
        val searchText: String
)
