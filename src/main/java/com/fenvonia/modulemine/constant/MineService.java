/*
 * Declares the HTTP endpoints used by the mine module as a Retrofit interface. Each method is a
 * POST to a relative path ending in .json, resolved against the base URL of the Retrofit instance
 * that creates the implementation, and returns an RxJava 1 Observable of the parsed response.
 * Methods marked FormUrlEncoded send their Field arguments as form parameters. The others
 * serialize their single Body argument with the instance's converter, except upLoadFile, which
 * sends a caller-built multipart body unchanged.
 */
package com.fenvonia.modulemine.constant;

import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.modulemine.bean.ListAreaCodeBean;
import com.fenvonia.modulemine.bean.ListAreaCodeV2Bean;
import com.fenvonia.modulemine.bean.LogoutBean;
import com.fenvonia.modulemine.bean.SelectAppVersionBean;
import com.fenvonia.modulemine.bean.SelectMemberInfoBean;
import com.fenvonia.modulemine.bean.UploadFileLocalBean;
import com.fenvonia.modulemine.entity.SelectAppVersionEntity;
import com.fenvonia.modulemine.entity.SendChangeMsgCodeForAppEntity;
import com.fenvonia.modulemine.entity.UpdateMemberInfoForPersonEntity;
import com.fenvonia.modulemine.entity.UpdateMemberInfoForPersonImgEntity;
import com.fenvonia.modulemine.entity.UpdatePasswordForPersonEntity;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Calls are lazy: with Retrofit's RxJava adapter the request is sent only when the returned
 * Observable is subscribed, and each new subscription sends it again. Failures arrive through
 * onError, so callers pick threads and handle errors where they subscribe. logout, listAreaCodeV2
 * and selectMemberInfo take an untyped Object body, so whatever object is passed is exactly what
 * the converter serializes.
 */
public interface MineService {

    /**
     * 修改密码
     *
     * @param updatePasswordForPersonEntity:修改密码参数
     */
    @POST("updatePasswordForPerson.json")
    Observable<ResultBean> updatePasswordForPerson(@Body UpdatePasswordForPersonEntity updatePasswordForPersonEntity);

    /**
     * 获取区号列表
     */
    @FormUrlEncoded
    @POST("listAreaCode.json")
    Observable<ListAreaCodeBean> listAreaCode(@Field("type") String type);

    /**
     * 更新手机号码
     */
    @FormUrlEncoded
    @POST("updateLoginPhone.json")
    Observable<ResultBean> updateLoginPhone(@Field("oldpassword") String oldpassword, @Field("loginPhone") String loginPhone, @Field("msgCaptcha") String msgCaptcha);

    /**
     * 校验登录密码
     */
    @FormUrlEncoded
    @POST("checkPassword.json")
    Observable<ResultBean> checkPassword(@Field("oldpassword") String oldpassword);

    /**
     * App发送短信验证码
     */
    @POST("sendChangeMsgCodeForApp.json")
    Observable<ResultBean> sendChangeMsgCodeForApp(@Body SendChangeMsgCodeForAppEntity sendChangeMsgCodeForAppEntity);

    /**
     * 修改个人信息
     */
    @POST("updateMemberInfo.json")
    Observable<ResultBean> updateMemberInfoForPerson(@Body UpdateMemberInfoForPersonEntity updateMemberInfoForPersonEntity);

    /**
     * 校验登录名
     */
    @FormUrlEncoded
    @POST("checkLoginPhone.json")
    Observable<ResultBean> checkLoginPhone(@Field("username") String username);

    /**
     * 退出登录
     */
    @POST("logout.json")
    Observable<LogoutBean> logout(@Body Object object);

    /**
     * 查询区号
     */
    @POST("listAreaCodeV2.json")
    Observable<ListAreaCodeV2Bean> listAreaCodeV2(@Body Object object);

    /**
     * 上传文件
     */
    @POST("uploadFileLocal.json")
    Observable<UploadFileLocalBean> upLoadFile(@Body MultipartBody requestBody);

    /**
     * 修改用户头像
     */
    @POST("updateMemberInfoForPersonImg.json")
    Observable<ResultBean> updateMemberInfoForPersonImg(@Body UpdateMemberInfoForPersonImgEntity updateMemberInfoForPersonImgEntity);

    /**
     * 查询App版本
     */
    @POST("selectAppVersion.json")
    Observable<SelectAppVersionBean> selectAppVersion(@Body SelectAppVersionEntity selectAppVersionEntity);


    /**
     * 查询个人信息
     */
    @POST("selectMemberInfo.json")
    Observable<SelectMemberInfoBean> selectMemberInfo(@Body Object object);
}
