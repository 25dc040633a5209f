/*
 * Marker event with no data; its type alone signals the change.
 */
package com.fenvonia.extra.event;

/**
 *  描述：身份变更
 */

public class IdentifyStatusChangeEvent {

    public IdentifyStatusChangeEvent() {

    }
}
