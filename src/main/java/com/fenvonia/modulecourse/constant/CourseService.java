package com.fenvonia.modulecourse.constant;

import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.modulecourse.bean.AnswerLearningItemBean;
import com.fenvonia.modulecourse.bean.GetTeachingGatherInfoBean;
import com.fenvonia.modulecourse.bean.GetTeachingRefAllItemLearningInfoBean;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoBean;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoByIdBean;
import com.fenvonia.modulecourse.bean.ListBbsForTeachingGatherBean;
import com.fenvonia.modulecourse.bean.ListCollectedGatherReturnBean;
import com.fenvonia.modulecourse.bean.ListGatherRefBean;
import com.fenvonia.modulecourse.bean.ListLiveVoBean;
import com.fenvonia.modulecourse.bean.ListPlatformGatherReturnBean;
import com.fenvonia.modulecourse.bean.ListTeachingRefBean;
import com.fenvonia.modulecourse.bean.SelectTeachingRefForLearningBean;
import com.fenvonia.modulecourse.bean.UpdateLearningAnswerItemBean;
import com.fenvonia.modulecourse.bean.UpdateTeachingRefLearningBean;
import com.fenvonia.modulecourse.entity.AddBBSEntity;
import com.fenvonia.modulecourse.entity.AnswerLearningItemEntity;
import com.fenvonia.modulecourse.entity.GetTeachingRefAllItemLearningInfoEntity;
import com.fenvonia.modulecourse.entity.GetTeachingRefItemLearningInfoByIdEntity;
import com.fenvonia.modulecourse.entity.GetTeachingRefItemLearningInfoEntity;
import com.fenvonia.modulecourse.entity.ListBbsForTeachingGatherEntity;
import com.fenvonia.modulecourse.entity.ListCollectedGatherEntity;
import com.fenvonia.modulecourse.entity.ListGatherRefEntity;
import com.fenvonia.modulecourse.entity.ListLiveVoEntity;
import com.fenvonia.modulecourse.entity.ListPlatformGatherEntity;
import com.fenvonia.modulecourse.entity.SelectTeachingRefForLearningEntity;
import com.fenvonia.modulecourse.entity.UpdateCollectedGatherEntity;
import com.fenvonia.modulecourse.entity.UpdateLearningAnswerItemEntity;
import com.fenvonia.modulecourse.entity.UpdateTeachingRefLearningEntity;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 课程模块的接口（RxJava）
 */
public interface CourseService {

    /**
     * 课程的课时列表
     */
    @FormUrlEncoded
    @POST("listTeachingRef.json")
    Observable<ListTeachingRefBean> listTeachingRef(@Field("teachingGatherId") String teachingGatherId,
                                                    @Field("classId") String classId);

    /**
     * 课程信息
     */
    @FormUrlEncoded
    @POST("getTeachingGatherInfo.json")
    Observable<GetTeachingGatherInfoBean> getTeachingGatherInfo(@Field("teachingGatherId") String teachingGatherId);

    /**
     * 直播课程的评论
     */
    @POST("listBbsForTeachingGather.json")
    Observable<ListBbsForTeachingGatherBean> listBbsForTeachingGather(@Body ListBbsForTeachingGatherEntity entity);

    /**
     * 发表评论
     */
    @POST("addBbs.json")
    Observable<ResultBean> addBbs(@Body AddBBSEntity entity);

    /**
     * 直播课程列表
     */
    @POST("listLiveVo.json")
    Observable<ListLiveVoBean> listLiveVo(@Body ListLiveVoEntity entity);

    /**
     * 打开一个课时学习
     */
    @POST("selectTeachingRefForLearning.json")
    Observable<SelectTeachingRefForLearningBean> selectTeachingRefForLearning(@Body SelectTeachingRefForLearningEntity entity);

    /**
     * 保存学习进度
     */
    @POST("updateTeachingRefLearning.json")
    Observable<UpdateTeachingRefLearningBean> updateTeachingRefLearning(@Body UpdateTeachingRefLearningEntity entity);

    /**
     * 一次学习中全部题目的作答情况
     */
    @POST("getTeachingRefAllItemLearningInfo.json")
    Observable<GetTeachingRefAllItemLearningInfoBean> getTeachingRefAllItemLearningInfo(@Body GetTeachingRefAllItemLearningInfoEntity entity);

    /**
     * 班级课程列表
     */
    @POST("listGatherRef.json")
    Observable<ListGatherRefBean> listGatherRef(@Body ListGatherRefEntity entity);

    /**
     * 关注或取消关注课程
     */
    @POST("updateCollectedGather.json")
    Observable<ResultBean> updateCollectedGather(@Body UpdateCollectedGatherEntity entity);

    /**
     * 我关注的课程
     */
    @POST("listCollectedGather.json")
    Observable<ListCollectedGatherReturnBean> listCollectedGather(@Body ListCollectedGatherEntity entity);

    /**
     * 平台课程
     */
    @POST("listPlatformGather.json")
    Observable<ListPlatformGatherReturnBean> listPlatformGather(@Body ListPlatformGatherEntity entity);

    /**
     * 回答互动题
     */
    @POST("answerLearningItem.json")
    Observable<AnswerLearningItemBean> answerLearningItem(@Body AnswerLearningItemEntity entity);

    /**
     * 一页中的互动题及作答情况
     */
    @POST("getTeachingRefItemLearningInfo.json")
    Observable<GetTeachingRefItemLearningInfoBean> getTeachingRefItemLearningInfo(@Body GetTeachingRefItemLearningInfoEntity entity);

    /**
     * 一道拖动答题的题目
     */
    @POST("getTeachingRefItemLearningInfoById.json")
    Observable<GetTeachingRefItemLearningInfoByIdBean> getTeachingRefItemLearningInfoById(@Body GetTeachingRefItemLearningInfoByIdEntity entity);

    /**
     * 提交拖动答题的答案
     */
    @POST("updateLearningAnswerItem.json")
    Observable<UpdateLearningAnswerItemBean> updateLearningAnswerItem(@Body UpdateLearningAnswerItemEntity entity);
}
