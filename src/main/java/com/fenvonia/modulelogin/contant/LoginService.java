/*
 * Declares the Retrofit endpoints the login module calls: signing in, listing classes, fetching an
 * identify code, sending and verifying SMS codes, checking whether a phone number is registered,
 * registering and resetting a password. Each method maps to one POST path relative to the Retrofit
 * base URL. Each returns an RxJava Observable that emits the parsed response bean, and the request
 * goes out only once that Observable is subscribed. Methods marked FormUrlEncoded send their Field
 * parameters as a form body. The others serialize a single Body object with the converter the
 * Retrofit instance was built with.
 */
package com.fenvonia.modulelogin.contant;

import com.fenvonia.extra.http.bean.LoginForMobileMSABean;
import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.modulebbs.bean.ClassBean;
import com.fenvonia.modulelogin.bean.GetIdentifyCodeBean;
import com.fenvonia.modulelogin.entity.ListClassEntity;
import com.fenvonia.modulelogin.entity.SendMsgCodeForAppEntity;
import com.fenvonia.modulelogin.entity.SendVerCodeForAppEntity;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * In checkLoginPhone, registerMemberForApp and resetMemberByPhoneForApp the phone number travels
 * under the form key username. getIdentifyCode takes a plain Object body, so its JSON shape is set
 * only by what the caller passes.
 */
public interface LoginService {


    /**
     * 登录
     *
     * @param password     密码
     */
    @FormUrlEncoded
    @POST("loginForMobileApp.json")
    Observable<LoginForMobileMSABean> loginForMobileApp(@Field("userId") String userId,
                                                        @Field("password") String password,
                                                        @Field("terminalType") String terminalType);

    /**
     * 获取在校班级
     */
    @POST("listClass.json")
    Observable<ClassBean> listClass(@Body ListClassEntity entity);

    /**
     * 获取用户验证码
     */
    @POST("getIdentifyCode.json")
    Observable<GetIdentifyCodeBean> getIdentifyCode(
            @Body Object body
    );

    /**
     * 发送短信验证码
     */
    @POST("sendMsgCodeForApp.json")
    Observable<ResultBean> sendMsgCodeForApp(
            @Body SendMsgCodeForAppEntity entity
    );

    /**
     * 检查手机号是已经被注册
     */
    @FormUrlEncoded
    @POST("checkLoginPhone.json")
    Observable<ResultBean> checkLoginPhone(
            @Field("username") String phone
    );

    /**
     * 注册用户
     */
    @FormUrlEncoded
    @POST("registerMemberForApp.json")
    Observable<ResultBean> registerMemberForApp(
            @Field("username") String phone,
            @Field("msgCaptcha") String msgCaptcha,
            @Field("password") String password,
            @Field("fullname") String fullname,
            @Field("memberRoleType") String memberRoleType,
            @Field("terminalType") String terminalType
    );

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("resetMemberByPhoneForApp.json")
    Observable<ResultBean> resetMemberByPhoneForApp(@Field("registerMemberType") String registerMemberType,
                                                    @Field("username") String username,
                                                    @Field("msgCaptcha") String msgCaptcha,
                                                    @Field("newpassword") String newPassword
    );

    /**
     * 验证验证码
     */
    @POST("sendVerCodeForApp.json")
    Observable<ResultBean> sendVerCodeForApp(
            @Body SendVerCodeForAppEntity entity
    );
}
