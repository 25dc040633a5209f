/*
 * Pairs a fileId with a teachingRefLearningId; both are non-null strings.
 */
package com.fenvonia.modulecourse.bean

data class TeachingVo(
    val fileId: String,
    val teachingRefLearningId: String
)
