/*
 * Carries no data; an instance signals only through its type.
 */
package com.fenvonia.modulecourse.event;

public class SelectTeachingRefForLearningEvent {
}
