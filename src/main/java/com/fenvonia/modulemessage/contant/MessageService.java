/*
 * Declares the message module's HTTP endpoints for Retrofit. Each method POSTs its argument as the
 * request body to a relative ".json" path and returns an RxJava 1 Observable of the parsed
 * response bean. The calls cover unread counts, system messages (page, detail, delete), notices
 * (recent groups, group page, class page, detail, delete) and recent private dialogs. Paths
 * resolve against the base URL of the Retrofit instance that creates the service. With Retrofit's
 * RxJava adapter, no request is sent until the Observable is subscribed.
 */
package com.fenvonia.modulemessage.contant;

import com.fenvonia.extra.http.bean.ResultBean;
import com.fenvonia.modulemessage.bean.CountNoticeBean;
import com.fenvonia.modulemessage.bean.GetNoticeBean;
import com.fenvonia.modulemessage.bean.ListNoticeBean;
import com.fenvonia.modulemessage.bean.ListRecentDialogBean;
import com.fenvonia.modulemessage.bean.ListRecentNoticeBean;
import com.fenvonia.modulemessage.bean.SelectNoticeListBean;
import com.fenvonia.modulemessage.bean.SelectSysNoticeDetailBean;
import com.fenvonia.modulemessage.bean.SelectSysNoticeListBean;
import com.fenvonia.modulemessage.entity.DeleteNoticeMemberEntity;
import com.fenvonia.modulemessage.entity.DeleteSysNoticeMemberEntity;
import com.fenvonia.modulemessage.entity.GetNoticeEntity;
import com.fenvonia.modulemessage.entity.ListNoticeEntity;
import com.fenvonia.modulemessage.entity.ListRecentDialogEntity;
import com.fenvonia.modulemessage.entity.ListRecentNoticeEntity;
import com.fenvonia.modulemessage.entity.SelectNoticeListEntity;
import com.fenvonia.modulemessage.entity.SelectSysNoticeDetailEntity;
import com.fenvonia.modulemessage.entity.SelectSysNoticeListEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface MessageService {

    //未读的系统消息数和通知数
    @POST("countNotice.json")
    Observable<CountNoticeBean> countNotice(@Body Object object);

    //分页获取系统消息
    @POST("selectSysNoticeList.json")
    Observable<SelectSysNoticeListBean> selectSysNoticeList(@Body SelectSysNoticeListEntity entity);

    //删除系统消息
    @POST("deleteSysNoticeMember.json")
    Observable<ResultBean> deleteSysNoticeMember(@Body DeleteSysNoticeMemberEntity entity);

    //系统消息详情
    @POST("selectSysNoticeDetail.json")
    Observable<SelectSysNoticeDetailBean> selectSysNoticeDetail(@Body SelectSysNoticeDetailEntity entity);

    //分页获取有通知的群组
    @POST("listRecentNotice.json")
    Observable<ListRecentNoticeBean> listRecentNotice(@Body ListRecentNoticeEntity entity);

    //分页获取群组内的通知
    @POST("listNotice.json")
    Observable<ListNoticeBean> listNotice(@Body ListNoticeEntity entity);

    //删除通知
    @POST("deleteNoticeMember.json")
    Observable<ResultBean> deleteNoticeMember(@Body DeleteNoticeMemberEntity entity);

    //通知详情
    @POST("getNotice.json")
    Observable<GetNoticeBean> getNotice(@Body GetNoticeEntity entity);

    //分页获取班级通知
    @POST("selectNoticeList.json")
    Observable<SelectNoticeListBean> selectNoticeList(@Body SelectNoticeListEntity entity);

    //分页获取最近的私信对话
    @POST("listRecentDialog.json")
    Observable<ListRecentDialogBean> listRecentDialog(@Body ListRecentDialogEntity entity);
}
