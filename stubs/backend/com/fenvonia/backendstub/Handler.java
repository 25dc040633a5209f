package com.fenvonia.backendstub;

/**
 * One endpoint of the stand-in server. It gets the request view and returns the reply: a Gson
 * JsonElement, or any object Gson can serialize (null means a plain "00" reply).
 */
@FunctionalInterface
public interface Handler {
    Object handle(Request request) throws Exception;
}
