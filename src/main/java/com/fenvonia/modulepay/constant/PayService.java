/*
 * Declares three form-encoded POST calls as a Retrofit interface, each returning an RxJava
 * Observable of its response bean. The productId in JoinPremiumClassBean matches the productId
 * field that both order-creation calls take.
 */
package com.fenvonia.modulepay.constant;

import com.fenvonia.modulepay.bean.CreateOrderResponseBean;
import com.fenvonia.modulepay.bean.CreateWxOrderResponseBean;
import com.fenvonia.modulepay.bean.JoinPremiumClassBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit builds the implementation, and a request is sent only when the returned Observable is
 * subscribed.
 */
public interface PayService {

    /**
     * 付费班级的商品
     */
    @FormUrlEncoded
    @POST("joinPremiumClass.json")
    Observable<JoinPremiumClassBean> joinPremiumClass(@Field("classId") String classId);

    /**
     * 创建支付宝订单
     *
     * @param payType 0：支付宝
     */
    @FormUrlEncoded
    @POST("createOrderForApp.json")
    Observable<CreateOrderResponseBean> createOrderForApp(@Field("productId") String productId, @Field("terminalType") String terminalType, @Field("payType") String payType);

    /**
     * 创建微信订单
     *
     * @param payType 1：微信
     */
    @FormUrlEncoded
    @POST("createWxOrderForApp.json")
    Observable<CreateWxOrderResponseBean> createWxOrderForApp(@Field("productId") String productId, @Field("terminalType") String terminalType, @Field("payType") String payType);
}
