/*
 * Declares the Retrofit endpoint used for re-login: a form-encoded POST with user id, password and
 * terminal type that returns the raw HTTP response with its parsed body.
 */
package com.fenvonia.extra.http.constant

import com.fenvonia.extra.http.bean.LoginForMobileMSABean
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ReLoginApiService {

    //登录
    @FormUrlEncoded
    @POST("loginForMobileApp.json")
    suspend fun loginForMobileApp(
        @Field("userId") userId: String,
        @Field("password") password: String,
        @Field("terminalType") terminalType: String
    ): Response<LoginForMobileMSABean>

}
