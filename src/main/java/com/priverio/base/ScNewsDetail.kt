/*
 * Holds the shared link, title and text read from the bridge's JSON.
 */
package com.priverio.base

data class ScNewsDetail(val url: String, val title: String, val content: String)
