/*
 * Open base class for response bodies, holding a nullable result code and a nullable message.
 */
package com.fenvonia.librarycommon.bean

open class BaseResponseBody {
    var resultCd: String? = null
    var resultMsg: String? = null
}
