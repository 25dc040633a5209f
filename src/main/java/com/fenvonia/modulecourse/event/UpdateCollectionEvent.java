/*
 * Empty class with no fields, so only its type carries meaning.
 */
package com.fenvonia.modulecourse.event;

public class UpdateCollectionEvent {
}
