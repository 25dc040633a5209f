/*
 * Shared intent and bundle keys for the activity and its fragments.
 */
@file:JvmName("AreaPeopleManageV2ActivityKt")

package com.fenvonia.moduleregulation.activity

const val ADMIN_ID = "adminId"
const val AREA_NAME = "areaName"
