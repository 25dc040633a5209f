/*
 * Declares the statistics module's server calls as a Retrofit interface. Each method POSTs its
 * argument as the request body to a .json path and returns an RxJava 1 Observable of the matching
 * bean. Request entities come from the entity package and replies map onto the bean classes, one
 * pair per call. Every call is built the same way: the annotation fixes the path, the parameter
 * becomes the body and the return type fixes how the reply is read.
 */
package com.fenvonia.modulestatistics.constant;

import com.fenvonia.modulestatistics.bean.ListAdminBean;
import com.fenvonia.modulestatistics.bean.ListAdminUnfinishedBean;
import com.fenvonia.modulestatistics.bean.ListAreaCodeV2Bean;
import com.fenvonia.modulestatistics.bean.ListGatherAndTeachingRefBean;
import com.fenvonia.modulestatistics.bean.ListGatherRefForSCBean;
import com.fenvonia.modulestatistics.bean.ListMemberBean;
import com.fenvonia.modulestatistics.bean.ListUnfinishedMemberBean;
import com.fenvonia.modulestatistics.bean.SendGatherStatsSCBean;
import com.fenvonia.modulestatistics.bean.StatsAdminMemberTeachingCheckByIdBean;
import com.fenvonia.modulestatistics.bean.StatsAdminTeachingCheckByAreaCodeBean;
import com.fenvonia.modulestatistics.bean.StatsAdminTeachingCheckByIdBean;
import com.fenvonia.modulestatistics.entity.ListAdminEntity;
import com.fenvonia.modulestatistics.entity.ListAdminMemberEntity;
import com.fenvonia.modulestatistics.entity.ListAdminUnfinishedEntity;
import com.fenvonia.modulestatistics.entity.ListAdminUnfinishedMemberEntity;
import com.fenvonia.modulestatistics.entity.ListGatherAndTeachingRefAdminEntity;
import com.fenvonia.modulestatistics.entity.ListGatherRefForSCEntity;
import com.fenvonia.modulestatistics.entity.SendGatherStatsSCEntity;
import com.fenvonia.modulestatistics.entity.StatsAdminMemberTeachingCheckByIdEntity;
import com.fenvonia.modulestatistics.entity.StatsAdminTeachingCheckByAreaCodeEntity;
import com.fenvonia.modulestatistics.entity.StatsAdminTeachingCheckByIdEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Paths are relative, so Retrofit resolves them against the base URL of the instance that creates
 * this interface. With Retrofit's RxJava adapter nothing is sent when a method is called; the
 * request runs on subscription, and each new subscription sends it again. Network and HTTP
 * failures reach subscribers through onError rather than as a bean. listAreaCodeV2 takes a plain
 * Object, so any value the configured converter can serialize can be sent as its body.
 */
public interface StatisticService {
    //sendGatherStatsSC.json	推送收藏夹统计
    @POST("sendGatherStatsSC.json")
    Observable<SendGatherStatsSCBean> sendGatherStatsSC(@Body SendGatherStatsSCEntity statsSCEntity);

    /**
     * 任务名称：listGatherAndTeachingRefAdmin 栏目下面的教案
     */
    @POST("listGatherAndTeachingRefAdmin.json")
    Observable<ListGatherAndTeachingRefBean> listGatherAndTeachingRefAdmin(@Body ListGatherAndTeachingRefAdminEntity refAdminEntity);

    /**
     * 任务名称：listAreaCodeV2.json 获取区域信息
     */
    @POST("listAreaCodeV2.json")
    Observable<ListAreaCodeV2Bean> listAreaCodeV2(@Body Object o);

    /**
     * 任务名称：statsAdminTeachingCheckByAreaCode.json 根据区域统计教案完成情况
     */
    @POST("statsAdminTeachingCheckByAreaCode.json")
    Observable<StatsAdminTeachingCheckByAreaCodeBean> statsAdminTeachingCheckByAreaCode(@Body StatsAdminTeachingCheckByAreaCodeEntity entity);

    /**
     * 任务名称：listAdmin
     * <p>
     * 管理员台查询当前区域及其子区域的已完成的门店直营
     */
    @POST("listAdmin.json")
    Observable<ListAdminBean> listAdmin(@Body ListAdminEntity listAdminEntity);

    /**
     * 任务名称：listAdminUnfinished
     * <p>
     * 管理员台查询当前区域及其子区域的未完成的门店直营
     */
    @POST("listAdminUnfinished.json")
    Observable<ListAdminUnfinishedBean> listAdminUnfinished(@Body ListAdminUnfinishedEntity listAdminUnfinishedEntity);

    /**
     * 任务名称：listAdminMember
     * <p>
     * 管理员台查询未完成的门店直营当前区域及其子区域的已完成员工
     */
    @POST("listAdminMember.json")
    Observable<ListMemberBean> listAdminMember(@Body ListAdminMemberEntity entity);

    /**
     * 任务名称：listAdminUnfinishedMember
     * <p>
     * 管理员台查询未完成的门店直营当前区域及其子区域的未完成员工
     */
    @POST("listAdminUnfinishedMember.json")
    Observable<ListUnfinishedMemberBean> listAdminUnfinishedMember(@Body ListAdminUnfinishedMemberEntity entity);

    /**
     * 任务名称：statsAdminTeachingCheckById 管理员台摸底区域的课程统计
     */
    @POST("statsAdminTeachingCheckById.json")
    Observable<StatsAdminTeachingCheckByIdBean> statsAdminTeachingCheckById(@Body StatsAdminTeachingCheckByIdEntity entity);

    /**
     * 任务名称：statsAdminMemberTeachingCheckById  管理员台查询课程完成统计
     */
    @POST("statsAdminMemberTeachingCheckById.json")
    Observable<StatsAdminMemberTeachingCheckByIdBean> statsAdminMemberTeachingCheckById(@Body StatsAdminMemberTeachingCheckByIdEntity entity);

    /**
     * 任务名称：listGatherRefForSC 获取收藏夹的已评价和待评价
     * <p>
     * 收藏夹传递的bean
     */
    @POST("listGatherRefForSC.json")
    Observable<ListGatherRefForSCBean> ListGatherRefForSC(@Body ListGatherRefForSCEntity entity);
}
