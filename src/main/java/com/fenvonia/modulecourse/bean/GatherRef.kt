/*
 * Immutable record for one teaching gather; content, description, finish time and the untyped
 * learning list may be null.
 */
package com.fenvonia.modulecourse.bean

data class GatherRef(
    val classId: String,
    val content: String?,
    val finishTime: Long?,
    val gatherDesc: String?,
    val labelNames: String,
    val sendTime: Long,
    val teachingGatherId: String,
    val teachingGatherImgId: String,
    val teachingGatherName: String,
    val teachingRefLearningList: Any?
)
