/*
 * Retrofit API for the teaching-reference lookup. It sends a form-encoded POST to
 * listTeachingRef.json with the teaching set id and class id, and returns an RxJava Observable of
 * ListTeachingRefBean.
 */
package com.fenvonia.modulejpush.constant;

import com.fenvonia.modulejpush.bean.ListTeachingRefBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface JpushService {
    /**
     * 查询教学资源关联信息
     */
    @FormUrlEncoded
    @POST("listTeachingRef.json")
    Observable<ListTeachingRefBean> listTeachingRef(@Field("teachingGatherId") String teachingGatherId,
                                                    @Field("classId") String classId);
}
