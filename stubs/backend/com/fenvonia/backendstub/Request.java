package com.fenvonia.backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * What a handler sees of one request: the parameters from the query string, a form body and the
 * top-level values of a JSON object body, merged into one view (later sources win); the parsed
 * JSON body itself; the session; and the server with its state.
 */
public final class Request {
    private final BackendStub stub;
    private final String endpoint;
    private final Session session;
    private final Map<String, String> params;
    private final JsonElement body;
    private final Map<String, List<Multipart.Part>> uploads;

    Request(BackendStub stub, String endpoint, Session session, Map<String, String> params, JsonElement body,
            Map<String, List<Multipart.Part>> uploads) {
        this.uploads = uploads;
        this.stub = stub;
        this.endpoint = endpoint;
        this.session = session;
        this.params = params;
        this.body = body == null ? JsonNull.INSTANCE : body;
    }

    public BackendStub stub() {
        return stub;
    }

    /** The endpoint name, without ".json". */
    public String endpoint() {
        return endpoint;
    }

    public Session session() {
        return session;
    }

    /** The value of a parameter, or null when it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The value of a parameter, or def when it was not sent or is blank. */
    public String param(String name, String def) {
        String value = params.get(name);
        return value == null || value.trim().isEmpty() ? def : value;
    }

    /** A whole-number parameter, or def when it is absent or not a number. */
    public int intParam(String name, int def) {
        String value = params.get(name);
        if (value == null) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The parsed JSON body (JsonNull when the body was not JSON). */
    public JsonElement body() {
        return body;
    }

    /** The JSON body when it is an object, otherwise an empty object. */
    public JsonObject json() {
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The file part of a multipart request sent under this field name, or null. */
    public Multipart.Part upload(String name) {
        List<Multipart.Part> parts = uploads.get(name);
        return parts == null ? null : parts.get(0);
    }

    /** All file parts sent under this field name, in order (empty when none). */
    public List<Multipart.Part> uploads(String name) {
        List<Multipart.Part> parts = uploads.get(name);
        return parts == null ? Collections.<Multipart.Part>emptyList() : parts;
    }

    /** The row of the user logged in on this session, or null. */
    public JsonObject user() {
        return session.memberId() == null ? null : stub.find("users", "memberId", session.memberId());
    }
}
