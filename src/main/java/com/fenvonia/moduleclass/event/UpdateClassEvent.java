/*
 * Carries no data; posting it on the bus signals that the classes changed.
 */
package com.fenvonia.moduleclass.event;

public class UpdateClassEvent {

    public UpdateClassEvent() {

    }
}
