package com.fenvonia.backendstub;

import com.google.gson.JsonObject;

import static com.fenvonia.backendstub.BackendStub.array;
import static com.fenvonia.backendstub.BackendStub.ok;

/**
 * The main screen's course subject filter (modulemain's MainService).
 *
 * Table "subjects": subjectId, subjectName.
 */
final class MainEndpoints {

    private MainEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.endpoint("listGatherRefSubject", true, MainEndpoints::subjects);
    }

    private static Object subjects(Request r) {
        JsonObject reply = ok();
        reply.add("subjectVoList", array(r.stub().rows("subjects")));
        return reply;
    }
}
