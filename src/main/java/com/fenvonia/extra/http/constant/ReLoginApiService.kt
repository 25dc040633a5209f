package com.fenvonia.extra.http.constant

import com.fenvonia.extra.http.bean.LoginForMobileMSABean
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface ReLoginApiService {

    //登录
    @POST("loginForMobileApp.json")
    suspend fun loginForMobileApp(
        @Query("userId") userId: String,
        @Query("password") password: String,
        @Query("terminalType") terminalType: String
    ): Response<LoginForMobileMSABean>

}
