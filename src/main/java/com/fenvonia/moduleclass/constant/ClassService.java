/*
 * Declares the HTTP calls the class module makes to its server. Retrofit builds the implementation
 * from these annotations. Each method returns an RxJava 1 Observable that sends its request only
 * when subscribed and then emits the parsed response. Most calls send one request object as the
 * POST body through the converter the Retrofit instance is configured with. getClassByCode instead
 * puts the invite code in the URL query string, and joinPremiumClass sends the class id as a
 * form-encoded field, so neither of those two has a serialized body.
 */
package com.fenvonia.moduleclass.constant;

import com.fenvonia.moduleclass.bean.ApplyJoinClassBean;
import com.fenvonia.modulebbs.bean.ClassBean;
import com.fenvonia.moduleclass.bean.GetClassByCodeBean;
import com.fenvonia.moduleclass.bean.JoinPremiumClassBean;
import com.fenvonia.moduleclass.bean.ListAdminBean;
import com.fenvonia.moduleclass.bean.ListClassMemberBean;
import com.fenvonia.moduleclass.bean.ListClassMemberManageBean;
import com.fenvonia.moduleclass.bean.PostVoteEntity;
import com.fenvonia.moduleclass.bean.QuitclassBean;
import com.fenvonia.moduleclass.bean.SearchClassForJoinBean;
import com.fenvonia.moduleclass.bean.SearchInfoLinkLabelEntity;
import com.fenvonia.moduleclass.bean.SearchVoteEntity;
import com.fenvonia.moduleclass.bean.SelectAuthorityEntity;
import com.fenvonia.moduleclass.bean.SelectClassDetailBean;
import com.fenvonia.moduleclass.bean.SelectSingleVoteEntity;
import com.fenvonia.moduleclass.entity.ApplyJoinClassEntity;
import com.fenvonia.moduleclass.entity.AuthorityFormEntity;
import com.fenvonia.moduleclass.entity.ListAdminEntity;
import com.fenvonia.modulelogin.entity.ListClassEntity;
import com.fenvonia.moduleclass.entity.ListClassMemberEntity;
import com.fenvonia.moduleclass.entity.ListClassMemberManageEntity;
import com.fenvonia.moduleclass.entity.PostVoteFormEntity;
import com.fenvonia.moduleclass.entity.QuitclassEntity;
import com.fenvonia.moduleclass.entity.SearchClassForJoinEntity;
import com.fenvonia.moduleclass.entity.SearchInfoLinkLabelFormEntity;
import com.fenvonia.moduleclass.entity.SearchVoteFormEntity;
import com.fenvonia.moduleclass.entity.SelectClassDetailEntity;
import com.fenvonia.moduleclass.entity.SelectSingleVoteFormEntity;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths are relative, so each one resolves against the base URL of the Retrofit instance that
 * creates this interface; that base URL must end in a slash, or its last segment is replaced. The
 * Observable return type only works if an RxJava 1 call adapter factory is registered on that
 * instance. Response types differ per call, some named Bean and some Entity. Each must match the
 * JSON the server returns for its path, or the converter fails and the Observable emits an error.
 */
public interface ClassService {

    //分页获取班级列表
    @POST("listClass.json")
    Observable<ClassBean> listClass(@Body ListClassEntity listClassEntity);

    //搜索班级列表，排除⾃己已经加⼊入的班级
    @POST("searchClassForJoin.json")
    Observable<SearchClassForJoinBean> searchClassForJoin(@Body SearchClassForJoinEntity searchClassForJoinEntity);

    //根据邀请码获取班级详细信息
    @POST("getClassByCode.json")
    Observable<GetClassByCodeBean> getClassByCode(@Query("classCode") String classCode);

    //申请加入班级
    @POST("applyJoinClass.json")
    Observable<ApplyJoinClassBean> applyJoinClass(@Body ApplyJoinClassEntity joinClassEntity);

    //付费加入班级
    @FormUrlEncoded
    @POST("joinPremiumClass.json")
    Observable<JoinPremiumClassBean> joinPremiumClass(@Field("classId") String classId);

    //查询班级详细信息
    @POST("selectClassDetail.json")
    Observable<SelectClassDetailBean> selectClassDetail(@Body SelectClassDetailEntity entity);

    //查询班级成员
    @POST("listClassMember.json")
    Observable<ListClassMemberBean> listClassMember(@Body ListClassMemberEntity entity);

    //查询班级成员管理
    @POST("listClassMemberManage.json")
    Observable<ListClassMemberManageBean> listClassMemberManage(@Body ListClassMemberManageEntity entity);

    //退出班级
    @POST("quitclass.json")
    Observable<QuitclassBean> quitclass(@Body QuitclassEntity entity);

    //搜索带信息链接的标签
    @POST("searchInfoLinkLabel.json")
    Observable<SearchInfoLinkLabelEntity> searchInfoLinkLabel(@Body SearchInfoLinkLabelFormEntity entity);

    //发布投票或问卷
    @POST("postVote.json")
    Observable<PostVoteEntity> postVote(@Body PostVoteFormEntity entity);

    //查询单个选择题投票
    @POST("selectSingleVote.json")
    Observable<SelectSingleVoteEntity> selectSingleVote(@Body SelectSingleVoteFormEntity entity);

    //搜索选择题投票
    @POST("searchVote.json")
    Observable <SearchVoteEntity>searchVote(@Body SearchVoteFormEntity entity);

    //查询权限
    @POST("selectAuthority.json")
    Observable<SelectAuthorityEntity> selectAuthority(@Body AuthorityFormEntity entity);

    //获取管理员列表
    @POST("listAdmin.json")
    Observable<ListAdminBean> listAdmin(@Body ListAdminEntity entity);
}
