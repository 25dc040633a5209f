/*
 * One ScNews list item holding its title, url, adminName, read and positive counts, and
 * updateTime.
 */
package com.fenvonia.modulecourse.bean

data class ScNews(
        val adminName: String,
        val id: String,
        val positiveCount: Number,
        val readCount: Number,
        val title: String,
        val updateTime: Number,
        val url: String
)
