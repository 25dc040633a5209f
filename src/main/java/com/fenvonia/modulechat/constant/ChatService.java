/*
 * Declares the chat endpoints as Retrofit POST calls, each sending its entity as the request body.
 * Each call returns an RxJava Observable that makes no request until it is subscribed, and the
 * caller chooses the threads with subscribeOn and observeOn. The shield check, sending a message,
 * blocking and unblocking all share the generic ResultBean. Only the message-history call returns
 * its own page type.
 */
package com.fenvonia.modulechat.constant;

import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.modulechat.bean.ListDialogReceiverByDialogIdBean;
import com.fenvonia.modulechat.entity.AddDialogReceiverEntity;
import com.fenvonia.modulechat.entity.DialogShieldEntity;
import com.fenvonia.modulechat.entity.ListDialogReceiverByDialogIdEntity;
import com.fenvonia.modulechat.entity.RemoveBbsShieldMemberEntity;
import com.fenvonia.modulechat.entity.UpdateBbsShieldMemberEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ChatService {

    //检查屏蔽状态（resultMsg 为空表示未屏蔽）
    @POST("checkDialogShield.json")
    Observable<ResultBean> checkDialogShield(@Body DialogShieldEntity dialogShieldEntity);

    //分页获取私信记录
    @POST("listDialogReceiverByDialogId.json")
    Observable<ListDialogReceiverByDialogIdBean> listDialogReceiverByDialogId(@Body ListDialogReceiverByDialogIdEntity listDialogReceiverByDialogIdEntity);

    //发送私信
    @POST("addDialogReceiver.json")
    Observable<ResultBean> addDialogReceiver(@Body AddDialogReceiverEntity addDialogReceiverEntity);

    //屏蔽成员
    @POST("updateBbsShieldMember.json")
    Observable<ResultBean> updateBbsShieldMember(@Body UpdateBbsShieldMemberEntity updateBbsShieldMemberEntity);

    //取消屏蔽成员
    @POST("removeBbsShieldMember.json")
    Observable<ResultBean> removeBbsShieldMember(@Body RemoveBbsShieldMemberEntity removeBbsShieldMemberEntity);
}
