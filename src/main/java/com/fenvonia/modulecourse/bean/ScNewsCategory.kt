package com.fenvonia.modulecourse.bean

/**
 * 经验分享的一个分类
 */
data class ScNewsCategory(
    val id: String,
    val name: String
)
