/*
 * Java callers reach CATEGORY_ID through the class ScNewsKt, as set by JvmName.
 */
@file:JvmName("ScNewsKt")

package com.fenvonia.modulecourse.bean

const val CATEGORY_ID = "categoryId"
