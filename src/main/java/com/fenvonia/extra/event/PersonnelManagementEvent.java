/*
 * Marker event with no data; its type alone carries the signal.
 */
package com.fenvonia.extra.event;

/**
 *  描述：人员管理
 */

public class PersonnelManagementEvent {

    public PersonnelManagementEvent() {

    }
}
