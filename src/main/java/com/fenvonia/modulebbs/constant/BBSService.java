/*
 * Declares the forum HTTP API as a Retrofit interface. Each method POSTs its single @Body argument
 * to a ".json" path relative to the base URL of the Retrofit instance that creates it, and returns
 * an RxJava 1 Observable of the decoded reply. With an RxJava call adapter, no request is sent
 * until the Observable is subscribed. Write operations reply with the shared ResultBean, while
 * queries reply with their own bean types.
 */
package com.fenvonia.modulebbs.constant;

import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.modulebbs.bean.GetShieldInfoForClassBean;
import com.fenvonia.modulebbs.bean.GetShieldInfoForPersonBean;
import com.fenvonia.modulebbs.bean.ListClassBean;
import com.fenvonia.modulebbs.bean.SelectBbsListForPersonBean;
import com.fenvonia.modulebbs.bean.SelectClassIncludeHisBean;
import com.fenvonia.modulebbs.bean.SelectClassMemberForBbsBean;
import com.fenvonia.modulebbs.bean.UploadFileListLocalBean;
import com.fenvonia.modulebbs.entity.AddAppraiseEntity;
import com.fenvonia.modulebbs.entity.AddBBSEntity;
import com.fenvonia.modulebbs.entity.AddCommentInfoEntity;
import com.fenvonia.modulebbs.entity.DeleteBbsInfoEntity;
import com.fenvonia.modulebbs.entity.DeleteByCommentIdEntity;
import com.fenvonia.modulebbs.entity.GetShieldInfoForClassEntity;
import com.fenvonia.modulebbs.entity.ListClassEntity;
import com.fenvonia.modulebbs.entity.RemoveBbsShieldClassEntity;
import com.fenvonia.modulebbs.entity.RemoveBbsShieldMemberEntity;
import com.fenvonia.modulebbs.entity.SelectBbsListForPersonEntity;
import com.fenvonia.modulebbs.entity.SelectClassMemberForBbsEntity;
import com.fenvonia.modulebbs.entity.UpdateBbsShieldClassEntity;
import com.fenvonia.modulebbs.entity.UpdateBbsShieldMemberEntity;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface BBSService {

    /**
     * Takes a plain Object body, so any value the configured converter can serialize is accepted,
     * with no type checking at compile time.
     */
    @POST("listClass.json")
    Observable<ListClassBean> listClass(@Body Object object);

    /**
     * Replies with the generic ResultBean, like the other write calls such as deleting posts or
     * comments and updating or removing shield entries.
     */
    @POST("addAppraise.json")
    Observable<ResultBean> addAppraise(@Body AddAppraiseEntity addAppraiseEntity);

    /**
     * 添加评论
     *
     * @param addCommentInfoEntity
     * @return
     */
    @POST("addCommentInfo.json")
    Observable<ResultBean> addCommentInfo(@Body AddCommentInfoEntity addCommentInfoEntity);


    @POST("deleteBbsInfo.json")
    Observable<ResultBean> deleteBbsInfo(@Body DeleteBbsInfoEntity deleteBbsInfoEntity);


    @POST("deleteByCommentId.json")
    Observable<ResultBean> deleteByCommentId(@Body DeleteByCommentIdEntity deleteByCommentIdEntity);


    /**
     * The class shield query and the person shield query that follows take the same request entity
     * type, and differ only in path and reply type.
     */
    @POST("getShieldInfoForClass.json")
    Observable<GetShieldInfoForClassBean> getShieldInfoForClass(@Body GetShieldInfoForClassEntity getShieldInfoForClassEntity);


    /**
     * Reuses GetShieldInfoForClassEntity as its request body, so the person query carries the same
     * request fields as the class query.
     */
    @POST("getShieldInfoForPerson.json")
    Observable<GetShieldInfoForPersonBean> getShieldInfoForPerson(@Body GetShieldInfoForClassEntity getShieldInfoForClassEntity);


    /**
     * Creates a post from the request entity; the reply is the generic ResultBean.
     */
    @POST("addBbs.json")
    Observable<ResultBean> addBbs(@Body AddBBSEntity addBBSEntity);


    /**
     * The multipart body is sent as the whole request body, so the caller must build every part,
     * along with the multipart type and boundary, before calling.
     */
    @POST("uploadFileListLocal.json")
    Observable<UploadFileListLocalBean> uploadFileListLocal(@Body MultipartBody multipartBody);

    /**
     * Reuses ListClassEntity as its request body, while listClass accepts any Object.
     */
    @POST("selectClassIncludeHis.json")
    Observable<SelectClassIncludeHisBean> selectClassIncludeHis(@Body ListClassEntity listClassEntity);


    /**
     * Shares its request entity and reply bean with selectBbsListForClass, so both lists are
     * decoded into the same structure.
     */
    @POST("selectBbsListForPerson.json")
    Observable<SelectBbsListForPersonBean> selectBbsListForPerson(@Body SelectBbsListForPersonEntity selectBbsListForPersonEntity);

    /**
     * 获取成员信息，判断是否已屏蔽
     */
    @POST("selectClassMemberForBbs.json")
    Observable<SelectClassMemberForBbsBean> selectClassMemberForBbs(@Body SelectClassMemberForBbsEntity selectClassMemberForBbsEntity);

    /**
     * Member and class shielding each come as an update/remove pair, with a separate request
     * entity for each of the four calls.
     */
    @POST("updateBbsShieldMember.json")
    Observable<ResultBean> updateBbsShieldMember(@Body UpdateBbsShieldMemberEntity updateBbsShieldMemberEntity);


    @POST("updateBbsShieldClass.json")
    Observable<ResultBean> updateBbsShieldClass(@Body UpdateBbsShieldClassEntity updateBbsShieldClassEntity);


    @POST("removeBbsShieldMember.json")
    Observable<ResultBean> removeBbsShieldMember(@Body RemoveBbsShieldMemberEntity removeBbsShieldMemberEntity);

    @POST("removeBbsShieldClass.json")
    Observable<ResultBean> removeBbsShieldClass(@Body RemoveBbsShieldClassEntity removeBbsShieldClassEntity);


    /**
     * Only the path differs from selectBbsListForPerson; the request and reply types are the same.
     */
    @POST("selectBbsListForClass.json")
    Observable<SelectBbsListForPersonBean> selectBbsListForClass(@Body SelectBbsListForPersonEntity selectBbsListForPersonEntity);

}
