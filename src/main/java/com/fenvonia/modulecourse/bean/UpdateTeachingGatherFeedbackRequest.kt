/*
 * Pairs a teachingGatherId with a content string; neither may be null.
 */
package com.fenvonia.modulecourse.bean

data class UpdateTeachingGatherFeedbackRequest(
    val teachingGatherId: String,
    val content: String
)
