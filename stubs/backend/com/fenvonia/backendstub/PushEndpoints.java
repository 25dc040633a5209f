package com.fenvonia.backendstub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.fenvonia.backendstub.BackendStub.ok;
import static com.fenvonia.backendstub.BackendStub.result;
import static com.fenvonia.backendstub.BackendStub.str;

/**
 * Push handling (modulejpush's JpushService): the lessons of a teaching gather for a class, asked
 * when a course notification is opened (modulecourse's CourseService asks the same for its lesson list).
 *
 * Table "teachingRefs": teachingRefId, teachingGatherId, classId, planName, learningType,
 * learningTime, isNew.
 */
final class PushEndpoints {

    private PushEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.endpoint("listTeachingRef", true, PushEndpoints::listTeachingRef);
    }

    /**
     * "00" with teachingRefLearningBoList (the lessons in order) when the gather has lessons for the
     * class, else "12".
     */
    private static Object listTeachingRef(Request r) {
        String gatherId = r.param("teachingGatherId", "");
        String classId = r.param("classId", "");
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject row : r.stub().rows("teachingRefs")) {
            if (gatherId.equals(str(row, "teachingGatherId")) && classId.equals(str(row, "classId"))) {
                lessons.add(row.deepCopy());
            }
        }
        if (lessons.isEmpty()) {
            return result("12", "暂无课时");
        }
        lessons.sort(Comparator.comparing(row -> str(row, "teachingRefId")));
        JsonObject reply = ok();
        reply.add("teachingRefLearningBoList", BackendStub.array(lessons));
        return reply;
    }
}
