/*
 * Holds the WeChat app ID that WxUtils uses to create and register the SDK API.
 */
package com.fenvonia.librarycommon.constant

object AccountConstant {
    const val WX_APP_ID = "YOUR_WX_APP_ID"
}
