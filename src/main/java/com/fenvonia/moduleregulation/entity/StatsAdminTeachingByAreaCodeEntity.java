package com.fenvonia.moduleregulation.entity;

/**
 * 按区域码查询学习统计（接口已声明，未调用）
 */
public class StatsAdminTeachingByAreaCodeEntity {

}
