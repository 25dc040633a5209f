/*
 * Groups one teachingGather's name, description, labels, sendTime and its TeachingRefLearning
 * list.
 */
package com.fenvonia.modulecourse.bean

data class TeachingGatherVo(
    val classId: String,
    val content: String?,
    val finishTime: Long?,
    val accomplishTime: Long?,
    val gatherDesc: String,
    val labelNames: String,
    val sendTime: Long,
    val teachingGatherId: String,
    val teachingGatherImgId: String,
    val teachingGatherName: String,
    val teachingRefLearningList: List<TeachingRefLearning>
)
