package com.fenvonia.moduleregulation.entity;

/**
 * 查询人员列表（接口已声明，未调用）
 */
public class ListMemberEntity {

}
