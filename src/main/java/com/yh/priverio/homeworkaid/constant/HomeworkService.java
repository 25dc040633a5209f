/*
 * Declares nine POST endpoints as a Retrofit interface. Each call takes one body and returns an
 * RxJava 1 Observable of the reply type. The Observable is cold, so nothing is sent until it is
 * subscribed, and each new subscription sends the request again. Entity bodies go through whatever
 * converter the Retrofit instance has, while upLoadFile passes a prebuilt MultipartBody as it is.
 */
package com.yh.priverio.homeworkaid.constant;

import com.fenvonia.extra.http.bean.ResultBean;
import com.yh.priverio.homeworkaid.bean.AnswerHomeworkItemV2Bean;
import com.yh.priverio.homeworkaid.bean.ListHomeworkBean;
import com.yh.priverio.homeworkaid.bean.SelectItemPoolDetailByHomeworkIdBean;
import com.yh.priverio.homeworkaid.bean.SelectMyHomeworkDetailBean;
import com.yh.priverio.homeworkaid.bean.SelectSingleHomeworkItemBean;
import com.yh.priverio.homeworkaid.bean.SelectSingleHomeworkItemFinishedBean;
import com.yh.priverio.homeworkaid.bean.SubmitHomeworkItemBean;
import com.yh.priverio.homeworkaid.bean.UploadFileLocalBean;
import com.yh.priverio.homeworkaid.entity.AnswerHomeworkItemV2Entity;
import com.yh.priverio.homeworkaid.entity.ListHomeworkEntity;
import com.yh.priverio.homeworkaid.entity.SelectItemPoolDetailByHomeworkIdEntity;
import com.yh.priverio.homeworkaid.entity.SelectMyHomeworkDetailEntity;
import com.yh.priverio.homeworkaid.entity.SelectSingleHomeworkItemEntity;
import com.yh.priverio.homeworkaid.entity.SubmitHomeworkItemEntity;
import com.yh.priverio.homeworkaid.entity.UpdateHomeworkLearningSecondsEntity;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The paths are relative, so they resolve against the base URL of the Retrofit instance that
 * creates this interface, and that base URL must end in a slash. Both item-list calls take
 * SelectSingleHomeworkItemEntity, so one request object can query either list.
 * updateHomeworkLearningSeconds replies with the shared ResultBean instead of a bean of its own,
 * and upLoadFile takes no entity at all. The caller builds the multipart form with the objectName
 * and upload parts before calling it.
 */
public interface HomeworkService {

    /**
     * 作业（考核）列表：按状态或班级分页
     */
    @POST("listHomework.json")
    Observable<ListHomeworkBean> listHomework(@Body ListHomeworkEntity listHomeworkEntity);

    /**
     * 作业详情（科目、教师、时间、要求、答题用时）
     */
    @POST("selectMyHomeworkDetailFinished.json")
    Observable<SelectMyHomeworkDetailBean> selectMyHomeworkDetailFinished(@Body SelectMyHomeworkDetailEntity selectMyHomeworkDetailEntity);

    /**
     * 作答中的题目列表（是否已作答）
     */
    @POST("selectSingleHomeworkItem.json")
    Observable<SelectSingleHomeworkItemBean> selectSingleHomeworkItem(@Body SelectSingleHomeworkItemEntity selectSingleHomeworkItemEntity);

    /**
     * 已批改的题目列表（对错）
     */
    @POST("selectSingleHomeworkItemFinished.json")
    Observable<SelectSingleHomeworkItemFinishedBean> selectSingleHomeworkItemFinished(@Body SelectSingleHomeworkItemEntity selectSingleHomeworkItemEntity);

    /**
     * 提交整份作业
     */
    @POST("submitHomeworkItem.json")
    Observable<SubmitHomeworkItemBean> submitHomeworkItem(@Body SubmitHomeworkItemEntity submitHomeworkItemEntity);

    /**
     * 保存一道题的答案
     */
    @POST("answerHomeworkItemV2.json")
    Observable<AnswerHomeworkItemV2Bean> answerHomeworkItemV2(@Body AnswerHomeworkItemV2Entity answerHomeworkItemV2Entity);

    /**
     * 保存考核答题用时
     */
    @POST("updateHomeworkLearningSeconds.json")
    Observable<ResultBean> updateHomeworkLearningSeconds(@Body UpdateHomeworkLearningSecondsEntity updateHomeworkLearningSecondsEntity);

    /**
     * 一道题的详情（选项、图片、我的答案，批改后含答案与解析）
     */
    @POST("selectItemPoolDetailByHomeworkId.json")
    Observable<SelectItemPoolDetailByHomeworkIdBean> selectItemPoolDetailByHomeworkId(@Body SelectItemPoolDetailByHomeworkIdEntity selectItemPoolDetailByHomeworkIdEntity);

    /**
     * 上传图片（表单：objectName、upload）
     */
    @POST("uploadFileLocal.json")
    Observable<UploadFileLocalBean> upLoadFile(@Body MultipartBody requestBody);
}
