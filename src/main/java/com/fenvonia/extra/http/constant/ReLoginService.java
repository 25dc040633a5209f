/*
 * Retrofit service for the relogin calls, obtained through HttpMethod.create; each path is
 * resolved against the base URL, and each Observable sends its request only when subscribed.
 */
package com.fenvonia.extra.http.constant;

import com.fenvonia.extra.http.bean.GetRegisteredRoleBean;
import com.fenvonia.extra.http.bean.LoginForMobileMSABean;
import com.fenvonia.extra.http.bean.ResultBean;
import com.fenvonia.extra.http.entity.ChangeRoleToEntity;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 重新登录
 */
public interface ReLoginService {

    /**
     * Sent as a form body with the three named fields; the other two methods send their argument
     * as JSON through the Gson converter.
     */
    @FormUrlEncoded
    @POST("loginForMobileApp.json")
    Observable<LoginForMobileMSABean> loginForMobileApp(@Field("userId") String userId,
                                                        @Field("password") String password,
                                                        @Field("terminalType") String terminalType);

    /**
     * 获取已注册的角色
     */
    @POST("getRegisteredRole.json")
    Observable<GetRegisteredRoleBean> getRegisteredRole(@Body Object object);

    /**
     * 切换角色
     */
    @POST("changeRole.json")
    Observable<ResultBean> changeRole(@Body ChangeRoleToEntity entity);
}
