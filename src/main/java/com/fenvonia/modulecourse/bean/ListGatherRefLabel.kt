/*
 * Response body whose only payload is a non-null list of label name strings.
 */
package com.fenvonia.modulecourse.bean

import com.fenvonia.librarycommon.bean.BaseResponseBody

data class ListGatherRefLabel(
    val labelNameList: List<String>
) : BaseResponseBody()
