/*
 * Declares the remote calls of the regulation module for Retrofit, which builds the implementation
 * at runtime from the annotations. Every method issues an HTTP POST to a relative .json path and
 * returns an RxJava 1 Observable that emits the reply converted into the named bean type. Most
 * calls send one request object as the body, serialized by the converter the Retrofit instance is
 * built with. listAdminSC and listAreaCode send a form-encoded field instead, and
 * listAdminPosition sends no parameters. The methods share no state and need no particular call
 * order.
 */
package com.fenvonia.moduleregulation.constant;

import com.fenvonia.extra.http.bean.ResultBean;
import com.fenvonia.moduleregulation.bean.GetSendMailParamForStatsBean;
import com.fenvonia.moduleregulation.bean.ListAdminBean;
import com.fenvonia.moduleregulation.bean.ListAdminPosition;
import com.fenvonia.moduleregulation.bean.ListAdminSCBean;
import com.fenvonia.moduleregulation.bean.ListAdminUnfinishedBean;
import com.fenvonia.moduleregulation.bean.ListAreaCodeBean;
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;
import com.fenvonia.moduleregulation.bean.ListGatherRefForSCBean;
import com.fenvonia.moduleregulation.bean.ListMemberBean;
import com.fenvonia.moduleregulation.bean.ListMemberRequestSCBean;
import com.fenvonia.moduleregulation.bean.ListMsaMemberCorrectPercentageBean;
import com.fenvonia.moduleregulation.bean.ListUnfinishedMemberBean;
import com.fenvonia.moduleregulation.bean.ListUnitBean;
import com.fenvonia.moduleregulation.bean.ListUnitCountBean;
import com.fenvonia.moduleregulation.bean.ListUnitDynamicBean;
import com.fenvonia.moduleregulation.bean.ListUnitMemberBean;
import com.fenvonia.moduleregulation.bean.ListUnitMemberCountBean;
import com.fenvonia.moduleregulation.bean.SendGatherStatsSCBean;
import com.fenvonia.moduleregulation.bean.StatsAdminMemberTeachingCheckByIdBean;
import com.fenvonia.moduleregulation.bean.StatsAdminTeachingByAreaCodeBean;
import com.fenvonia.moduleregulation.bean.StatsAdminTeachingCheckByAreaCodeBean;
import com.fenvonia.moduleregulation.bean.StatsAdminTeachingCheckByIdBean;
import com.fenvonia.moduleregulation.bean.StatsMemberTeachingByIdBean;
import com.fenvonia.moduleregulation.bean.StatsTeachingByIdBean;
import com.fenvonia.moduleregulation.bean.StatsUnitTeachingBean;
import com.fenvonia.moduleregulation.bean.StatsUnitTeachingByAreaCodeBean;
import com.fenvonia.moduleregulation.bean.StatsUnitTeachingMemberBean;
import com.fenvonia.moduleregulation.entity.AddMemberRequestSCEntity;
import com.fenvonia.moduleregulation.entity.ListAdminEntity;
import com.fenvonia.moduleregulation.entity.ListAdminMemberEntity;
import com.fenvonia.moduleregulation.entity.ListAdminUnfinishedEntity;
import com.fenvonia.moduleregulation.entity.ListAdminUnfinishedMemberEntity;
import com.fenvonia.moduleregulation.entity.ListGatherAndTeachingRefAdminEntity;
import com.fenvonia.moduleregulation.entity.ListGatherAndTeachingRefEntity;
import com.fenvonia.moduleregulation.entity.ListGatherRefForSCEntity;
import com.fenvonia.moduleregulation.entity.ListMemberEntity;
import com.fenvonia.moduleregulation.entity.ListMemberRequestSCEntity;
import com.fenvonia.moduleregulation.entity.ListMsaMemberCorrectPercentageEntity;
import com.fenvonia.moduleregulation.entity.ListUnitCountEntity;
import com.fenvonia.moduleregulation.entity.ListUnitDynamicEntity;
import com.fenvonia.moduleregulation.entity.ListUnitEntity;
import com.fenvonia.moduleregulation.entity.ListUnitMemberCountEntity;
import com.fenvonia.moduleregulation.entity.ListUnitMemberEntity;
import com.fenvonia.moduleregulation.entity.SendGatherStatsSCEntity;
import com.fenvonia.moduleregulation.entity.StatsAdminMemberTeachingByIdEntity;
import com.fenvonia.moduleregulation.entity.StatsAdminMemberTeachingCheckByIdEntity;
import com.fenvonia.moduleregulation.entity.StatsAdminTeachingByAreaCodeEntity;
import com.fenvonia.moduleregulation.entity.StatsAdminTeachingByIdEntity;
import com.fenvonia.moduleregulation.entity.StatsAdminTeachingCheckByAreaCodeEntity;
import com.fenvonia.moduleregulation.entity.StatsAdminTeachingCheckByIdEntity;
import com.fenvonia.moduleregulation.entity.StatsUnitTeachingByAreaCodeEntity;
import com.fenvonia.moduleregulation.entity.StatsUnitTeachingEntity;
import com.fenvonia.moduleregulation.entity.StatsUnitTeachingMemberEntity;
import com.fenvonia.moduleregulation.entity.UpdateMemberRequestSCEntity;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Paths have no leading slash, so Retrofit resolves each one against the path of the base URL: a
 * base path ending in a slash keeps its last segment, while one without a trailing slash loses it.
 * With the usual RxJava call adapter, a request is sent only when its Observable is subscribed,
 * and each new subscription sends it again.
 */
public interface RegulationService {
    /**
     * Form-encoded, so the body is adminId=value, URL-encoded by Retrofit; a null adminId is left
     * out of the form rather than sent as an empty value.
     */
    @POST("listAdminSC.json")
    @FormUrlEncoded
    Observable<ListAdminSCBean> listAdminSC(@Field("adminId") String adminId);

    /**
     * Body parameters throughout this interface must be non-null, because Retrofit throws
     * IllegalArgumentException when a null request object is passed.
     */
    @POST("listGatherRefForSC.json")
    Observable<ListGatherRefForSCBean> ListGatherRefForSC(
            @Body ListGatherRefForSCEntity listGatherRefForSCEntity);

    /**
     * Takes no arguments, so every call sends the same request and the reply depends only on
     * server-side state.
     */
    @POST("listAdminPosition.json")
    Observable<ListAdminPosition> listAdminPosition();

    @POST("listUnit.json")
    Observable<ListUnitBean> listUnit(@Body ListUnitEntity listUnitEntity);

    @POST("listUnitDynamic.json")
    Observable<ListUnitDynamicBean> listUnitDynamic(
            @Body ListUnitDynamicEntity listUnitDynamicEntity);

    @POST("statsUnitTeaching.json")
    Observable<StatsUnitTeachingBean> statsUnitTeaching(
            @Body StatsUnitTeachingEntity statsUnitTeachingEntity);

    /**
     * The reply is StatsUnitTeachingByAreaCodeBean, whose single nested MsaAdminVoBean carries the
     * per-admin figures; the converter fills both levels from the reply body.
     */
    @POST("statsUnitTeachingByAreaCode.json")
    Observable<StatsUnitTeachingByAreaCodeBean> statsUnitTeachingByAreaCode(
            @Body StatsUnitTeachingByAreaCodeEntity statsUnitTeachingByAreaCodeEntity);

    @POST("listMsaMemberCorrectPercentage.json")
    Observable<ListMsaMemberCorrectPercentageBean> listMsaMemberCorrectPercentage(
            @Body ListMsaMemberCorrectPercentageEntity listMsaMemberCorrectPercentageEntity);

    /**
     * The reply is the flat StatsUnitTeachingMemberBean. The parameter name differs from its type,
     * which has no effect because Retrofit reads only the annotation.
     */
    @POST("statsUnitTeachingMember.json")
    Observable<StatsUnitTeachingMemberBean> statsUnitTeachingMember(
            @Body StatsUnitTeachingMemberEntity statsTeachingMemberEntity);

    @POST("listUnitCount.json")
    Observable<ListUnitCountBean> listUnitCount(@Body ListUnitCountEntity listUnitCountEntity);

    @POST("listUnitMemberCount.json")
    Observable<ListUnitMemberCountBean> listUnitMemberCount(
            @Body ListUnitMemberCountEntity listUnitMemberCountEntity);

    @POST("listUnitMember.json")
    Observable<ListUnitMemberBean> listUnitMember(@Body ListUnitMemberEntity listUnitMemberEntity);

    // 单位成员列表
    @POST("listAdminMember.json")
    Observable<ListMemberBean> listAdminMember(@Body ListAdminMemberEntity listAdminMemberEntity);

    @POST("statsAdminTeachingById.json")
    Observable<StatsTeachingByIdBean> statsAdminTeachingById(
            @Body StatsAdminTeachingByIdEntity statsAdminTeachingByIdEntity);

    @POST("statsAdminTeachingByAreaCode.json")
    Observable<StatsAdminTeachingByAreaCodeBean> statsAdminTeachingByAreaCode(
            @Body StatsAdminTeachingByAreaCodeEntity statsAdminTeachingByAreaCodeEntity);

    /**
     * The reply type StatsMemberTeachingByIdBean does not follow the endpoint name, so when
     * tracing where the reply goes, search for this method rather than for a bean named after the
     * path.
     */
    @POST("statsAdminMemberTeachingById.json")
    Observable<StatsMemberTeachingByIdBean> statsAdminMemberTeachingById(
            @Body StatsAdminMemberTeachingByIdEntity StatsAdminMemberTeachingByIdEntity);

    /**
     * 教学考评 -中心
     */
    @POST("statsAdminTeachingCheckById.json")
    Observable<StatsAdminTeachingCheckByIdBean> statsAdminTeachingCheckById(
            @Body StatsAdminTeachingCheckByIdEntity statsAdminTeachingCheckByIdEntity);

    @POST("statsAdminTeachingCheckByAreaCode.json")
    Observable<StatsAdminTeachingCheckByAreaCodeBean> statsAdminTeachingCheckByAreaCode(
            @Body StatsAdminTeachingCheckByAreaCodeEntity statsAdminTeachingCheckByAreaCodeEntity);

    @POST("statsAdminMemberTeachingCheckById.json")
    Observable<StatsAdminMemberTeachingCheckByIdBean> statsAdminMemberTeachingCheckById(
            @Body StatsAdminMemberTeachingCheckByIdEntity statsAdminMemberTeachingCheckByIdEntity);

    /**
     * Form-encoded like listAdminSC; the single type field is the only input, and a null value is
     * omitted from the form.
     */
    @POST("listAreaCode.json")
    @FormUrlEncoded
    Observable<ListAreaCodeBean> listAreaCode(@Field("type") String type);

    /**
     * Shares ListMemberBean with listAdminMember, so a change to that bean's fields affects how
     * both replies are read.
     */
    @POST("listMember.json")
    Observable<ListMemberBean> listMember(@Body ListMemberEntity listMemberEntity);

    @POST("listAdmin.json")
    Observable<ListAdminBean> listAdmin(@Body ListAdminEntity listAdminEntity);

    @POST("listAdminUnfinished.json")
    Observable<ListAdminUnfinishedBean> listAdminUnfinished(
            @Body ListAdminUnfinishedEntity listAdminUnfinishedEntity);

    @POST("listAdminUnfinishedMember.json")
    Observable<ListUnfinishedMemberBean> listAdminUnfinishedMember(
            @Body ListAdminUnfinishedMemberEntity listAdminUnfinishedMemberEntity);

    /**
     * Declared with Object, so any value passed is serialized by the converter according to its
     * runtime class. There is no compile-time check of what the body contains, and a null argument
     * is still rejected.
     */
    @POST("getSendMailParamForStats.json")
    Observable<GetSendMailParamForStatsBean> getSendMailParamForStats(@Body Object object);

    @POST("sendGatherStatsSC.json")
    Observable<SendGatherStatsSCBean> sendGatherStatsSC(
            @Body SendGatherStatsSCEntity sendGatherStatsSCEntity);

    /**
     * This and listGatherAndTeachingRefAdmin post different request types, but both convert the
     * reply into ListGatherAndTeachingRefBean.
     */
    @POST("listGatherAndTeachingRef.json")
    Observable<ListGatherAndTeachingRefBean> listGatherAndTeachingRef(
            @Body ListGatherAndTeachingRefEntity listGatherAndTeachingRefEntity);

    @POST("listGatherAndTeachingRefAdmin.json")
    Observable<ListGatherAndTeachingRefBean> listGatherAndTeachingRefAdmin(
            @Body ListGatherAndTeachingRefAdminEntity listGatherAndTeachingRefAdminEntity);

    /**
     * 市场准入 中心发起社群添加成员请求
     */
    @POST("addMemberRequestSC.json")
    Observable<ResultBean> addMemberRequestSC(
            @Body AddMemberRequestSCEntity addMemberRequestSCEntity);

    /**
     * Like addMemberRequestSC, this returns the shared ResultBean rather than a call-specific
     * bean, so only what ResultBean declares is read from the reply.
     */
    @POST("updateMemberRequestSC.json")
    Observable<ResultBean> updateMemberRequestSC(
            @Body UpdateMemberRequestSCEntity updateMemberRequestSCEntity);

    /**
     * Subscribers should handle onError, because with the usual adapter, network failures and
     * non-2xx replies arrive there instead of as a bean.
     */
    @POST("listMemberRequestSC.json")
    Observable<ListMemberRequestSCBean> listMemberRequestSC(
            @Body ListMemberRequestSCEntity listMemberRequestSCEntity);
}
