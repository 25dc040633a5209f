/*
 * Declares the resource module's Retrofit endpoints. Each method sends its entity as the request
 * body of a POST to a relative path. It returns an RxJava 1 Observable of the parsed response
 * bean, and no request is sent until that Observable is subscribed.
 */
package com.fenvonia.moduleresource.constant;

import com.fenvonia.extra.http.bean.ResultBean;
import com.fenvonia.moduleresource.bean.ClassBean;
import com.fenvonia.moduleresource.bean.ListResourceBean;
import com.fenvonia.moduleresource.bean.SearchResourceBean;
import com.fenvonia.moduleresource.entity.DownloadResourceEntity;
import com.fenvonia.moduleresource.entity.ListClassEntity;
import com.fenvonia.moduleresource.entity.ListResourceEntity;
import com.fenvonia.moduleresource.entity.SearchResourceEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 资源的 api 接口
 *
 */

public interface SourceService {

    /**
     * 下载资源
     */
    @POST("downloadResource.json")
    Observable<ResultBean> downloadResource(@Body DownloadResourceEntity entity);

    /**
     * 列出资源种类
     */
    @POST("listClass.json")
    Observable<ClassBean> listClass(@Body ListClassEntity listClassEntity);

    /**
     * 列出资源
     */
    @POST("listResource.json")
    Observable<ListResourceBean> listResource(@Body ListResourceEntity listResourceEntity);

    /**
     * Searches resources. Like the other paths, this one is relative, so it resolves against the
     * base URL of whichever Retrofit instance creates this service.
     */
    @POST("searchResource.json")
    Observable<SearchResourceBean> searchResource(@Body SearchResourceEntity entity);

}
