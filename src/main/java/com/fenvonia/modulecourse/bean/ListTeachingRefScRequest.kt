/*
 * Request body pairing a teachingGatherId with a classId; neither may be null.
 */
package com.fenvonia.modulecourse.bean

data class ListTeachingRefScRequest(
    val teachingGatherId: String,
    val classId: String
)
