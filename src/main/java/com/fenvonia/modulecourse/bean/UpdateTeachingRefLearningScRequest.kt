/*
 * Pairs a teachingRefLearningId with learningSeconds, which may be any non-null Number.
 */
package com.fenvonia.modulecourse.bean

data class UpdateTeachingRefLearningScRequest(
    val teachingRefLearningId: String,
    val learningSeconds: Number
)
