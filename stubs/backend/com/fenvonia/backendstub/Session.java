package com.fenvonia.backendstub;

import java.util.HashMap;
import java.util.Map;

/**
 * A session of the stand-in server, found by the JSESSIONID cookie like a servlet session. It
 * knows the member who logged in on it and holds a few values (such as the image captcha).
 */
public final class Session {
    private final String id;
    private String memberId;
    private final Map<String, Object> attributes = new HashMap<>();

    Session(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    /** The memberId of the user logged in on this session, or null. */
    public String memberId() {
        return memberId;
    }

    public boolean loggedIn() {
        return memberId != null;
    }

    /** Whether a login or a value is kept in this session. */
    boolean inUse() {
        return memberId != null || !attributes.isEmpty();
    }

    public void login(String memberId) {
        this.memberId = memberId;
    }

    public void logout() {
        this.memberId = null;
    }

    public Object get(String key) {
        return attributes.get(key);
    }

    public void put(String key, Object value) {
        attributes.put(key, value);
    }

    public Object remove(String key) {
        return attributes.remove(key);
    }
}
