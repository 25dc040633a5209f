/*
 * Declares the course module's Retrofit endpoints, each a suspending POST whose path is resolved
 * against the Retrofit instance's base URL. Callers get the raw Response wrapper, so they must
 * check the HTTP status and a possibly null body themselves. The update calls return only the
 * shared BaseResponseBody, while the list and get calls return endpoint-specific beans.
 */
package com.fenvonia.modulecourse.service

import com.fenvonia.librarycommon.bean.BaseResponseBody
import com.fenvonia.modulecourse.bean.GetTeachingForLearningSc
import com.fenvonia.modulecourse.bean.ListGatherRefForYearBean
import com.fenvonia.modulecourse.bean.ListGatherRefLabel
import com.fenvonia.modulecourse.bean.ListGatherRefLabelRequest
import com.fenvonia.modulecourse.bean.ListGatherRefSc
import com.fenvonia.modulecourse.bean.ListGatherRefScRequest
import com.fenvonia.modulecourse.bean.ListScNewsCategoryResponse
import com.fenvonia.modulecourse.bean.ListScNewsRequest
import com.fenvonia.modulecourse.bean.ListScNewsResponse
import com.fenvonia.modulecourse.bean.ListTeachingRefSc
import com.fenvonia.modulecourse.bean.ListTeachingRefScRequest
import com.fenvonia.modulecourse.bean.UpdateTeachingGatherFeedbackRequest
import com.fenvonia.modulecourse.bean.UpdateTeachingRefLearningScRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CourseApiService {

    /**
     * This is the only form-encoded call: teachingRefId is sent as a single form field instead of
     * a serialized request object.
     */
    @POST("getTeachingForLearning_SC.json")
    @FormUrlEncoded
    suspend fun getTeachingForLearningSc(
        @Field("teachingRefId") teachingRefId: String
    ): Response<GetTeachingForLearningSc>

    /**
     * The request object is serialized by whichever converter the Retrofit instance was built
     * with.
     */
    @POST("listGatherRef_SC.json")
    suspend fun listGatherRefSc(
        @Body listGatherRefSc: ListGatherRefScRequest
    ): Response<ListGatherRefSc>

    @POST("listTeachingRef_SC.json")
    suspend fun listTeachingRefSc(
        @Body listTeachingRefScRequest: ListTeachingRefScRequest
    ): Response<ListTeachingRefSc>

    /**
     * Takes no arguments and posts with no body.
     */
    @POST("listGatherRefForYear.json")
    suspend fun listGatherRefForYear(): Response<ListGatherRefForYearBean>

    @POST("updateTeachingRefLearning_SC.json")
    suspend fun updateTeachingRefLearningSc(@Body request: UpdateTeachingRefLearningScRequest): Response<BaseResponseBody>

    @POST("listGatherRefLabel.json")
    suspend fun listGatherRefLabel(@Body request: ListGatherRefLabelRequest): Response<ListGatherRefLabel>

    @POST("listScNews.json")
    suspend fun getListScNews(@Body request: ListScNewsRequest): Response<ListScNewsResponse>

    /**
     * Takes no arguments, like listGatherRefForYear.
     */
    @POST("listScNewsCategory.json")
    suspend fun getListScNewsCategory(): Response<ListScNewsCategoryResponse>

    @POST("updateTeachingGatherFeedback.json")
    suspend fun updateTeachingGatherFeedback(@Body request: UpdateTeachingGatherFeedbackRequest): Response<BaseResponseBody>

}
