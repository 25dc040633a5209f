package com.fenvonia.moduleregulation.event;

/**
 * @类描述: 街道维稳人员管理事件
 */

public class StreetPeopleManageEvent {
}
