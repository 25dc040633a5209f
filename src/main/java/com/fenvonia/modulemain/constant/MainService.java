/*
 * Retrofit API with one call: it posts the given object as the request body and emits the parsed
 * subject list response as an RxJava Observable.
 */
package com.fenvonia.modulemain.constant;

import com.fenvonia.modulemain.bean.ListGatherRefSubjectBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface MainService {

    @POST("listGatherRefSubject.json")
    Observable<ListGatherRefSubjectBean> listGatherRefSubject(@Body Object object);
}
