/*
 * Empty class with no fields; its type alone is the whole message.
 */
package com.yh.priverio.homeworkaid.event;

public class TurnToNextEvent {
}
