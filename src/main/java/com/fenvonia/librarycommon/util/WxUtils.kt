/*
 * Shares a web page link to WeChat through its open SDK. shareHtml wraps the URL in a webpage
 * object and then in a media message with a title and description. It adds a 200x200 JPEG
 * thumbnail of a bundled logo and sends the request through a lazily created API instance.
 * initWxApi separately creates, registers and returns its own instance with the same app ID.
 */
package com.fenvonia.librarycommon.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.blankj.utilcode.util.Utils
import com.fenvonia.extra.LCApplication
import com.fenvonia.librarycommon.R
import com.fenvonia.librarycommon.constant.AccountConstant
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.ByteArrayOutputStream

object WxUtils {
    /**
     * Created on first share from the application context and reused for every later share.
     */
    private val api by lazy {
        WXAPIFactory.createWXAPI(Utils.getApp(), AccountConstant.WX_APP_ID)
    }

    /*
    * 分享网页链接到微信
    * */
    fun shareHtml(
        url: String,
        title: String,
        description: String,
        scene: Int = SendMessageToWX.Req.WXSceneSession,
    ) {
        val webpage: WXWebpageObject = WXWebpageObject()
        webpage.webpageUrl = url //微信最终的浏览链接
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = description
        val bmp = BitmapFactory.decodeResource(
            LCApplication.getInstance().resources,
            R.mipmap.icon_logo_share
        )
        // Scaled to a fixed 200x200 whatever the logo's aspect ratio; the true flag enables
        // filtering while scaling.
        val thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true)
        // Passing true recycles the thumbnail after it is compressed, so it must not be touched
        // after this call.
        msg.thumbData = bmpToByteArray(thumbBmp, true)
        val req = SendMessageToWX.Req()
        // Yields "webpage" followed by the current epoch milliseconds, so each request gets its
        // own transaction string.
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = scene//将你的对象发送给朋友圈设置SendMessageToWX.Req.WXSceneTimeline，微信朋友发送SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }


    fun initWxApi(): IWXAPI {
        val api = WXAPIFactory.createWXAPI(Utils.getApp(), AccountConstant.WX_APP_ID)
        api.registerApp(AccountConstant.WX_APP_ID)
        return api
    }

    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }

    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        return ByteArrayOutputStream().use {
            // Quality 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, it)
            if (needRecycle) {
                bmp.recycle()
            }
             // As the last expression of use, these bytes become the return value; they are read
             // before use closes the stream.
             it.toByteArray()
        }
    }
}
