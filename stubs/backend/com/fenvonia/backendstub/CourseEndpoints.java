package com.fenvonia.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import static com.fenvonia.backendstub.BackendStub.array;
import static com.fenvonia.backendstub.BackendStub.ok;
import static com.fenvonia.backendstub.BackendStub.page;
import static com.fenvonia.backendstub.BackendStub.result;
import static com.fenvonia.backendstub.BackendStub.str;

/**
 * Courses (modulecourse's CourseService and CourseApiService). The lessons of a gather are the
 * rows of "teachingRefs" (shared with PushEndpoints, whose listTeachingRef serves both).
 *
 * Table "teachingGathers": teachingGatherId, classId ("" for shared courses), type ("5" shared),
 * year, teachingGatherName, teachingGatherImgId, rectangle2ImageId, subjectName, bookName,
 * labelNames ("a,b"), gatherDesc, sendTime, finishTime (ms or null).
 * Table "teachingRefs": teachingRefId, teachingGatherId, classId, planName, learningType ("2"
 * extension), learningTime (ms text of the last study), isNew, countLearning, type ("2" video),
 * fileId (a file of stubs/backend/files), teachingId, sendTime, updateTime.
 * Table "teachingContents": the pages of a lesson: teachingContentId, teachingRefId, serialNo,
 * contenType, teachingTxt, fileUrl and audioFileUrl (files of stubs/backend/files), itemId,
 * randomOption, isPoint, notePoint.
 * Table "learningItems": interaction questions of a type-"1" page (teachingContentId).
 * Table "poolItems": drag-to-answer questions by itemId, with poolAnswerList.
 * State: "teachingRefLearnings" (one study record per member and lesson), "learningAnswers"
 * (teachingRefLearningId, itemId, userAnswer, right), "gatherFeedbacks", "gatherCollections",
 * "scNewsCategories", "scNews" (status "1" published, "0" waiting for review), "courseLives".
 */
final class CourseEndpoints {

    private CourseEndpoints() {
    }

    static void register(BackendStub stub) {
        // CourseApiService
        stub.endpoint("listGatherRefForYear", true, CourseEndpoints::listGatherRefForYear);
        stub.endpoint("listGatherRef_SC", true, CourseEndpoints::listGatherRefSc);
        stub.endpoint("listGatherRefLabel", true, CourseEndpoints::listGatherRefLabel);
        stub.endpoint("listTeachingRef_SC", true, CourseEndpoints::listTeachingRefSc);
        stub.endpoint("getTeachingForLearning_SC", true, CourseEndpoints::getTeachingForLearningSc);
        stub.endpoint("updateTeachingRefLearning_SC", true, CourseEndpoints::updateTeachingRefLearningSc);
        stub.endpoint("updateTeachingGatherFeedback", true, CourseEndpoints::updateFeedback);
        stub.endpoint("listScNewsCategory", true, CourseEndpoints::listScNewsCategory);
        stub.endpoint("listScNews", true, CourseEndpoints::listScNews);
        // CourseService (listTeachingRef is PushEndpoints', addBbs BbsResEndpoints')
        stub.endpoint("getTeachingGatherInfo", true, CourseEndpoints::getTeachingGatherInfo);
        stub.endpoint("listGatherRef", true, CourseEndpoints::listGatherRef);
        stub.endpoint("listPlatformGather", true, CourseEndpoints::listPlatformGather);
        stub.endpoint("listCollectedGather", true, CourseEndpoints::listCollectedGather);
        stub.endpoint("updateCollectedGather", true, CourseEndpoints::updateCollectedGather);
        stub.endpoint("selectTeachingRefForLearning", true, CourseEndpoints::selectTeachingRefForLearning);
        stub.endpoint("updateTeachingRefLearning", true, CourseEndpoints::updateTeachingRefLearning);
        stub.endpoint("getTeachingRefItemLearningInfo", true, CourseEndpoints::getTeachingRefItemLearningInfo);
        stub.endpoint("answerLearningItem", true, CourseEndpoints::answerLearningItem);
        stub.endpoint("getTeachingRefItemLearningInfoById", true, CourseEndpoints::getItemById);
        stub.endpoint("updateLearningAnswerItem", true, CourseEndpoints::updateLearningAnswerItem);
        stub.endpoint("getTeachingRefAllItemLearningInfo", true, CourseEndpoints::getAllItemLearningInfo);
        stub.endpoint("listLiveVo", true, CourseEndpoints::listLiveVo);
        stub.endpoint("listBbsForTeachingGather", true, CourseEndpoints::listBbsForTeachingGather);
    }

    // ---------------------------------------------------------------- gathers

    /** The class courses of the classes the user belongs to. */
    private static List<JsonObject> myClassGathers(Request r) {
        String me = r.session().memberId();
        List<JsonObject> gathers = new ArrayList<>();
        for (JsonObject gather : r.stub().rows("teachingGathers")) {
            JsonObject classRow = r.stub().find("classes", "classId", str(gather, "classId"));
            if (classRow != null && contains(classRow.get("memberIds"), me)) {
                gathers.add(gather);
            }
        }
        gathers.sort(Comparator.comparingLong((JsonObject g) -> num(g, "sendTime")).reversed());
        return gathers;
    }

    private static JsonObject gatherRef(Request r, JsonObject gather) {
        JsonObject ref = new JsonObject();
        for (String field : new String[]{"classId", "gatherDesc", "labelNames", "teachingGatherId",
                "teachingGatherImgId", "teachingGatherName"}) {
            ref.addProperty(field, str(gather, field));
        }
        ref.addProperty("sendTime", num(gather, "sendTime"));
        ref.add("finishTime", gather.has("finishTime") ? gather.get("finishTime") : JsonNull.INSTANCE);
        ref.addProperty("content", feedback(r, str(gather, "teachingGatherId")));
        return ref;
    }

    /** The latest year's courses and every year with its course count, newest first. */
    private static Object listGatherRefForYear(Request r) {
        List<JsonObject> gathers = myClassGathers(r);
        TreeSet<Long> years = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject gather : gathers) {
            years.add(num(gather, "year"));
        }
        JsonArray yearList = new JsonArray();
        for (Long year : years) {
            int count = 0;
            for (JsonObject gather : gathers) {
                if (num(gather, "year") == year) {
                    count++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("year", year);
            row.addProperty("count", String.valueOf(count));
            yearList.add(row);
        }
        JsonArray gatherRefList = new JsonArray();
        for (JsonObject gather : gathers) {
            if (!years.isEmpty() && num(gather, "year") == years.first()) {
                gatherRefList.add(gatherRef(r, gather));
            }
        }
        JsonObject reply = ok();
        reply.add("gatherRefList", gatherRefList);
        reply.add("yearList", yearList);
        return reply;
    }

    /** Filtered by classId, year, one label and a part of the name; paged. */
    private static Object listGatherRefSc(Request r) {
        String classId = r.param("classId", "");
        String year = r.param("year", "");
        String label = r.param("labelName", "");
        String name = r.param("teachingGatherName", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject gather : myClassGathers(r)) {
            if ((classId.isEmpty() || classId.equals(str(gather, "classId")))
                    && (year.isEmpty() || year.equals(String.valueOf(num(gather, "year"))))
                    && (label.isEmpty() || labels(gather).contains(label))
                    && (name.isEmpty() || str(gather, "teachingGatherName").contains(name))) {
                found.add(gatherRef(r, gather));
            }
        }
        JsonObject reply = ok();
        reply.addProperty("count", found.size());
        reply.add("gatherRefList", array(page(found, r)));
        return reply;
    }

    private static Object listGatherRefLabel(Request r) {
        String year = r.param("year", "");
        TreeSet<String> names = new TreeSet<>();
        for (JsonObject gather : myClassGathers(r)) {
            if (year.isEmpty() || year.equals(String.valueOf(num(gather, "year")))) {
                names.addAll(labels(gather));
            }
        }
        JsonObject reply = ok();
        JsonArray list = new JsonArray();
        names.forEach(list::add);
        reply.add("labelNameList", list);
        return reply;
    }

    /** The old class course list: search by name (subjectId matches subjectName), paged. */
    private static Object listGatherRef(Request r) {
        String name = r.param("teachingGatherName", "").trim();
        String subject = r.param("subjectId", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject gather : myClassGathers(r)) {
            if ((name.isEmpty() || str(gather, "teachingGatherName").contains(name))
                    && (subject.isEmpty() || subject.equals(str(gather, "subjectName")))) {
                JsonObject row = new JsonObject();
                JsonObject classRow = r.stub().find("classes", "classId", str(gather, "classId"));
                row.addProperty("teachingGatherId", str(gather, "teachingGatherId"));
                row.addProperty("classId", str(gather, "classId"));
                row.addProperty("classNo", str(classRow, "className"));
                row.addProperty("teachingGatherName", str(gather, "teachingGatherName"));
                row.addProperty("teachingGatherImgId", str(gather, "teachingGatherImgId"));
                row.addProperty("updateTime", String.valueOf(num(gather, "sendTime")));
                row.addProperty("isNew", "0");
                row.addProperty("isOpen", gather.get("finishTime").isJsonNull() ? "1" : "2");
                row.addProperty("authorityTime", gather.get("finishTime").isJsonNull() ? null : String.valueOf(num(gather, "finishTime")));
                found.add(row);
            }
        }
        JsonObject reply = ok();
        reply.add("gatherRefList", array(page(found, r)));
        return reply;
    }

    private static Object getTeachingGatherInfo(Request r) {
        JsonObject gather = r.stub().find("teachingGathers", "teachingGatherId", r.param("teachingGatherId"));
        if (gather == null) {
            return result("12", "课程不存在");
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"teachingGatherName", "teachingGatherImgId", "rectangle2ImageId",
                "subjectName", "bookName", "gatherDesc"}) {
            data.addProperty(field, str(gather, field));
        }
        JsonArray labelVoList = new JsonArray();
        for (String label : labels(gather)) {
            JsonObject row = new JsonObject();
            row.addProperty("labelName", label);
            labelVoList.add(row);
        }
        data.add("labelVoList", labelVoList);
        JsonObject reply = ok();
        reply.add("gatherData", data);
        return reply;
    }

    // ---------------------------------------------------------------- shared courses

    private static boolean collected(Request r, String gatherId) {
        for (JsonObject row : r.stub().rows("gatherCollections")) {
            if (r.session().memberId().equals(str(row, "memberId")) && gatherId.equals(str(row, "teachingGatherId"))) {
                return true;
            }
        }
        return false;
    }

    private static Object listPlatformGather(Request r) {
        String type = r.param("type", "5");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject gather : r.stub().rows("teachingGathers")) {
            if (type.equals(str(gather, "type"))) {
                JsonObject row = new JsonObject();
                row.addProperty("teachingGatherId", str(gather, "teachingGatherId"));
                row.addProperty("teachingGatherName", str(gather, "teachingGatherName"));
                row.addProperty("teachingGatherImgId", str(gather, "teachingGatherImgId"));
                row.addProperty("collected", collected(r, str(gather, "teachingGatherId")) ? "1" : "0");
                found.add(row);
            }
        }
        JsonObject reply = ok();
        reply.add("listPlatformGather", array(page(found, r)));
        return reply;
    }

    private static Object listCollectedGather(Request r) {
        String type = r.param("type", "5");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : r.stub().rows("gatherCollections")) {
            JsonObject gather = r.stub().find("teachingGathers", "teachingGatherId", str(row, "teachingGatherId"));
            if (gather != null && r.session().memberId().equals(str(row, "memberId")) && type.equals(str(gather, "type"))) {
                JsonObject item = new JsonObject();
                item.addProperty("teachingGatherId", str(gather, "teachingGatherId"));
                item.addProperty("teachingGatherName", str(gather, "teachingGatherName"));
                item.addProperty("teachingGatherImgId", str(gather, "teachingGatherImgId"));
                item.addProperty("updateTime", str(row, "updateTime"));
                found.add(item);
            }
        }
        JsonObject reply = ok();
        reply.add("listCollectedGather", array(page(found, r)));
        return reply;
    }

    /** collected "1" follows the course, "0" stops following it. */
    private static Object updateCollectedGather(Request r) {
        String gatherId = r.param("teachingGatherId", "");
        if (r.stub().find("teachingGathers", "teachingGatherId", gatherId) == null) {
            return result("01", "课程不存在");
        }
        JsonArray rows = r.stub().table("gatherCollections");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (r.session().memberId().equals(str(row, "memberId")) && gatherId.equals(str(row, "teachingGatherId"))) {
                rows.remove(i);
            }
        }
        if ("1".equals(r.param("collected"))) {
            JsonObject row = new JsonObject();
            row.addProperty("memberId", r.session().memberId());
            row.addProperty("teachingGatherId", gatherId);
            row.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
            rows.add(row);
        }
        return ok();
    }

    // ---------------------------------------------------------------- lessons and studying

    private static List<JsonObject> lessons(Request r, String gatherId, String classId) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject row : r.stub().rows("teachingRefs")) {
            if (gatherId.equals(str(row, "teachingGatherId")) && classId.equals(String.valueOf(str(row, "classId")).replace("null", ""))) {
                lessons.add(row);
            }
        }
        lessons.sort(Comparator.comparing(row -> str(row, "teachingRefId")));
        return lessons;
    }

    /** The gather with its lessons (not the extension ones) and the user's feedback. */
    private static Object listTeachingRefSc(Request r) {
        String gatherId = r.param("teachingGatherId", "");
        JsonObject gather = r.stub().find("teachingGathers", "teachingGatherId", gatherId);
        if (gather == null) {
            return result("12", "课程不存在");
        }
        JsonObject vo = gatherRef(r, gather);
        JsonArray list = new JsonArray();
        long accomplished = 0;
        boolean allDone = true;
        for (JsonObject lesson : lessons(r, gatherId, r.param("classId", ""))) {
            if ("2".equals(str(lesson, "learningType"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("teachingRefId", str(lesson, "teachingRefId"));
            row.addProperty("teachingId", str(lesson, "teachingId"));
            row.addProperty("planName", str(lesson, "planName"));
            row.addProperty("type", lesson.has("type") ? str(lesson, "type") : "1");
            row.addProperty("updateTime", num(lesson, "updateTime"));
            row.addProperty("countLearning", num(lesson, "countLearning"));
            list.add(row);
            allDone &= num(lesson, "countLearning") > 0;
            accomplished = Math.max(accomplished, num(lesson, "learningTime"));
        }
        vo.add("teachingRefLearningList", list);
        if (allDone && list.size() > 0) {
            vo.addProperty("accomplishTime", accomplished);
        }
        JsonObject reply = ok();
        reply.add("teachingGatherVo", vo);
        return reply;
    }

    /** The study record of the user for a lesson, made on first use. */
    private static JsonObject learning(Request r, String teachingRefId) {
        for (JsonObject row : r.stub().rows("teachingRefLearnings")) {
            if (r.session().memberId().equals(str(row, "memberId")) && teachingRefId.equals(str(row, "teachingRefId"))) {
                return row;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("teachingRefLearningId", r.stub().nextId());
        row.addProperty("teachingRefId", teachingRefId);
        row.addProperty("memberId", r.session().memberId());
        row.addProperty("currentPageNo", "0");
        row.addProperty("learningSeconds", "0");
        row.addProperty("learningStatus", "0");
        row.addProperty("learningCounts", "0");
        r.stub().table("teachingRefLearnings").add(row);
        return row;
    }

    private static JsonObject learningById(Request r, String id) {
        JsonObject row = r.stub().find("teachingRefLearnings", "teachingRefLearningId", id);
        return row != null && r.session().memberId().equals(str(row, "memberId")) ? row : null;
    }

    /** Marks the lesson studied now; a finished study also counts it as learned. */
    private static void touchLesson(Request r, String teachingRefId, boolean finished) {
        for (JsonObject lesson : r.stub().rows("teachingRefs")) {
            if (teachingRefId.equals(str(lesson, "teachingRefId"))) {
                lesson.addProperty("learningTime", String.valueOf(System.currentTimeMillis()));
                if (finished) {
                    lesson.addProperty("countLearning", String.valueOf(num(lesson, "countLearning") + 1));
                }
            }
        }
    }

    private static Object getTeachingForLearningSc(Request r) {
        JsonObject lesson = r.stub().find("teachingRefs", "teachingRefId", r.param("teachingRefId"));
        if (lesson == null) {
            return result("01", "课时不存在");
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("fileId", r.stub().seededFile(str(lesson, "fileId")));
        vo.addProperty("teachingRefLearningId", str(learning(r, str(lesson, "teachingRefId")), "teachingRefLearningId"));
        JsonObject reply = ok();
        reply.add("teachingVo", vo);
        return reply;
    }

    /** One stretch of video watched: its seconds are added and the lesson counts as learned. */
    private static Object updateTeachingRefLearningSc(Request r) {
        JsonObject learning = learningById(r, r.param("teachingRefLearningId"));
        if (learning == null) {
            return result("17", "学习记录不存在");
        }
        long seconds = Math.max(0, r.intParam("learningSeconds", 0));
        learning.addProperty("learningSeconds", String.valueOf(num(learning, "learningSeconds") + seconds));
        touchLesson(r, str(learning, "teachingRefId"), true);
        return ok();
    }

    private static Object updateFeedback(Request r) {
        String content = r.param("content", "").trim();
        String gatherId = r.param("teachingGatherId", "");
        if (content.isEmpty()) {
            return result("01", "请输入反馈内容");
        }
        if (r.stub().find("teachingGathers", "teachingGatherId", gatherId) == null) {
            return result("01", "课程不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("teachingGatherId", gatherId);
        row.addProperty("memberId", r.session().memberId());
        row.addProperty("content", content);
        r.stub().table("gatherFeedbacks").add(row);
        return ok();
    }

    private static String feedback(Request r, String gatherId) {
        String content = null;
        for (JsonObject row : r.stub().rows("gatherFeedbacks")) {
            if (gatherId.equals(str(row, "teachingGatherId")) && r.session().memberId().equals(str(row, "memberId"))) {
                content = str(row, "content");
            }
        }
        return content;
    }

    private static List<JsonObject> pages(Request r, String teachingRefId) {
        List<JsonObject> pages = new ArrayList<>();
        for (JsonObject row : r.stub().rows("teachingContents")) {
            if (teachingRefId.equals(str(row, "teachingRefId"))) {
                pages.add(row);
            }
        }
        pages.sort(Comparator.comparingLong(p -> num(p, "serialNo")));
        return pages;
    }

    /** The lesson's pages and the user's study record; a finished study starts again at page 0. */
    private static Object selectTeachingRefForLearning(Request r) {
        String teachingRefId = r.param("teachingRefId", "");
        JsonObject lesson = r.stub().find("teachingRefs", "teachingRefId", teachingRefId);
        List<JsonObject> pages = pages(r, teachingRefId);
        if (lesson == null || pages.isEmpty()) {
            return result("01", "该课时暂无学习内容");
        }
        JsonObject learning = learning(r, teachingRefId);
        if ("1".equals(str(learning, "learningStatus"))) {
            learning.addProperty("learningStatus", "0");
            learning.addProperty("currentPageNo", "0");
            learning.addProperty("learningSeconds", "0");
            r.stub().removeWhere("learningAnswers", "teachingRefLearningId", str(learning, "teachingRefLearningId"));
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("teachingRefId", teachingRefId);
        dto.addProperty("planName", str(lesson, "planName"));
        dto.addProperty("learningType", str(lesson, "learningType"));
        JsonArray trcList = new JsonArray();
        for (JsonObject page : pages) {
            JsonObject trc = page.deepCopy();
            trc.addProperty("fileUrl", r.stub().seededFile(str(page, "fileUrl")));
            trc.addProperty("audioFileUrl", r.stub().seededFile(str(page, "audioFileUrl")));
            trcList.add(trc);
        }
        dto.add("trcList", trcList);
        JsonObject reply = ok();
        reply.add("teachingRefLearning", learning.deepCopy());
        reply.add("teachingRefDto", dto);
        return reply;
    }

    /**
     * Saves the page reached and the seconds studied; learningStatus "1" ends the study. An
     * unknown study record answers "17" (the lesson changed), and the app loads it again.
     */
    private static Object updateTeachingRefLearning(Request r) {
        JsonObject learning = learningById(r, r.param("teachingRefLearningId"));
        if (learning == null || !str(learning, "teachingRefId").equals(r.param("teachingRefId", str(learning, "teachingRefId")))) {
            return result("17", "课时内容已更新");
        }
        if ("0".equals(r.param("actionFlg"))) {
            r.stub().removeWhere("learningAnswers", "teachingRefLearningId", str(learning, "teachingRefLearningId"));
        }
        learning.addProperty("currentPageNo", r.param("currentPageNo", str(learning, "currentPageNo")));
        learning.addProperty("learningSeconds", r.param("learningSeconds", str(learning, "learningSeconds")));
        boolean finished = "1".equals(r.param("learningStatus"));
        learning.addProperty("learningStatus", finished ? "1" : "0");
        if (finished) {
            learning.addProperty("learningCounts", String.valueOf(num(learning, "learningCounts") + 1));
        }
        touchLesson(r, str(learning, "teachingRefId"), finished);
        return ok();
    }

    // ---------------------------------------------------------------- questions and answers

    private static JsonObject answer(Request r, String learningId, String itemId) {
        for (JsonObject row : r.stub().rows("learningAnswers")) {
            if (learningId.equals(str(row, "teachingRefLearningId")) && itemId.equals(str(row, "itemId"))) {
                return row;
            }
        }
        return null;
    }

    private static void saveAnswer(Request r, String learningId, String itemId, String userAnswer, boolean right) {
        JsonObject row = answer(r, learningId, itemId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("teachingRefLearningId", learningId);
            row.addProperty("itemId", itemId);
            r.stub().table("learningAnswers").add(row);
        }
        row.addProperty("userAnswer", userAnswer);
        row.addProperty("right", right ? "1" : "0");
    }

    /**
     * The interaction questions of a page, each with the user's answer (null when unanswered);
     * the item's answer and analysis are sent only once the user has answered it.
     */
    private static Object getTeachingRefItemLearningInfo(Request r) {
        String learningId = r.param("teachingRefLearningId", "");
        String contentId = r.param("teachingContentId", "");
        JsonArray list = new JsonArray();
        for (JsonObject item : r.stub().rows("learningItems")) {
            if (contentId.equals(str(item, "teachingContentId"))) {
                JsonObject row = item.deepCopy();
                JsonObject answer = answer(r, learningId, str(item, "itemId"));
                row.addProperty("userAnswer", answer == null ? null : str(answer, "userAnswer"));
                if (answer == null) {
                    row.remove("itemAnswer");
                    row.remove("itemAnalysis");
                }
                list.add(row);
            }
        }
        JsonObject reply = ok();
        reply.add("learningItemList", list);
        return reply;
    }

    /** The answer is right when it has the same letters as the item's answer (open types always). */
    private static Object answerLearningItem(Request r) {
        if (learningById(r, r.param("teachingRefLearningId")) == null) {
            return result("17", "课时内容已更新");
        }
        JsonObject item = r.stub().find("learningItems", "itemId", r.param("itemId"));
        String userAnswer = r.param("itemAnswer", "");
        if (item == null) {
            return result("01", "题目不存在");
        }
        if (userAnswer.isEmpty()) {
            return result("01", "请选择答案");
        }
        String type = str(item, "itemType");
        boolean right = "2".equals(type) || "3".equals(type) || sorted(userAnswer).equals(sorted(str(item, "itemAnswer")));
        saveAnswer(r, r.param("teachingRefLearningId"), str(item, "itemId"), userAnswer, right);
        return ok();
    }

    private static Object getItemById(Request r) {
        JsonObject item = r.stub().find("poolItems", "itemId", r.param("itemId"));
        if (item == null) {
            return result("01", "题目不存在");
        }
        JsonObject vo = item.deepCopy();
        JsonObject answer = answer(r, r.param("teachingRefLearningId", ""), str(item, "itemId"));
        vo.addProperty("right", answer == null ? null : str(answer, "right"));
        JsonObject reply = ok();
        reply.add("learningItemVo", vo);
        return reply;
    }

    /**
     * A drag-to-answer result. The app sends every option id (poolAnswerIdList or
     * poolAnswerItemIdList) once the question is answered right, and the one wrong option id
     * (poolAnswerId or poolAnswerItemId) for a wrong drop; the last result counts.
     */
    private static Object updateLearningAnswerItem(Request r) {
        String learningId = r.param("teachingRefLearningId", "");
        if (learningById(r, learningId) == null) {
            return result("17", "课时内容已更新");
        }
        JsonObject item = r.stub().find("poolItems", "itemId", r.param("itemId"));
        if (item == null) {
            return result("01", "题目不存在");
        }
        JsonObject body = r.json();
        boolean right = nonEmpty(body.get("poolAnswerIdList")) || nonEmpty(body.get("poolAnswerItemIdList"));
        String userAnswer = right ? str(item, "itemAnswer") : r.param("poolAnswerId", r.param("poolAnswerItemId", ""));
        saveAnswer(r, learningId, str(item, "itemId"), userAnswer, right);
        JsonObject reply = ok();
        reply.addProperty("answerResult", right ? "1" : "0");
        return reply;
    }

    /** The questions answered in this study, each with whether the last answer was right. */
    private static Object getAllItemLearningInfo(Request r) {
        JsonObject learning = learningById(r, r.param("teachingRefLearningId"));
        if (learning == null) {
            return result("17", "课时内容已更新");
        }
        JsonArray list = new JsonArray();
        for (JsonObject answer : r.stub().rows("learningAnswers")) {
            if (str(learning, "teachingRefLearningId").equals(str(answer, "teachingRefLearningId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("itemId", str(answer, "itemId"));
                row.addProperty("right", str(answer, "right"));
                list.add(row);
            }
        }
        JsonObject reply = ok();
        reply.add("allItemList", list);
        return reply;
    }

    // ---------------------------------------------------------------- experience sharing and live

    private static Object listScNewsCategory(Request r) {
        JsonObject reply = ok();
        reply.add("scNewsCategoryList", r.stub().table("scNewsCategories").deepCopy());
        return reply;
    }

    /**
     * Published news of a category (all when categoryId is empty) whose title has the search
     * text, newest first. Reviewers (users with scInfo) also get the number waiting for review.
     */
    private static Object listScNews(Request r) {
        String categoryId = r.param("categoryId", "");
        String search = r.param("searchText", "").trim();
        List<JsonObject> found = new ArrayList<>();
        int waiting = 0;
        for (JsonObject news : r.stub().rows("scNews")) {
            if (!"1".equals(str(news, "status"))) {
                waiting++;
            } else if ((categoryId.isEmpty() || categoryId.equals(str(news, "categoryId")))
                    && (search.isEmpty() || str(news, "title").contains(search))) {
                found.add(news);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject n) -> num(n, "updateTime")).reversed());
        JsonObject reply = ok();
        reply.addProperty("count", found.size());
        if (r.user().has("scInfo")) {
            reply.addProperty("requestCount", waiting);
        }
        reply.add("scNewsList", array(page(found, r)));
        return reply;
    }

    private static Object listLiveVo(Request r) {
        String gatherId = r.param("teachingGatherId", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject live : r.stub().rows("courseLives")) {
            if (gatherId.isEmpty() || gatherId.equals(str(live, "teachingGatherId"))) {
                found.add(live);
            }
        }
        JsonObject reply = ok();
        reply.addProperty("count", String.valueOf(found.size()));
        reply.add("liveVoList", array(found));
        return reply;
    }

    /** The comments (bbsType "3") on a live course, newest first, paged. */
    private static Object listBbsForTeachingGather(Request r) {
        String gatherId = r.param("teachingGatherId", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : r.stub().rows("bbsPosts")) {
            if ("3".equals(str(post, "bbsType")) && gatherId.equals(str(post, "teachingGatherId"))) {
                JsonObject user = r.stub().find("users", "memberId", str(post, "memberId"));
                JsonObject row = new JsonObject();
                row.addProperty("memberName", user == null ? null : str(user, "memberName"));
                row.addProperty("content", str(post, "content"));
                found.add(0, row);
            }
        }
        JsonObject reply = ok();
        reply.add("bbsVoList", array(page(found, r)));
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    private static long num(JsonObject row, String field) {
        String value = row == null ? null : str(row, field);
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<String> labels(JsonObject gather) {
        List<String> labels = new ArrayList<>();
        for (String label : String.valueOf(str(gather, "labelNames")).split(",")) {
            if (!label.trim().isEmpty() && !"null".equals(label)) {
                labels.add(label.trim());
            }
        }
        return labels;
    }

    private static boolean contains(JsonElement list, String value) {
        if (list != null && list.isJsonArray()) {
            for (JsonElement element : list.getAsJsonArray()) {
                if (element.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean nonEmpty(JsonElement list) {
        return list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0;
    }

    private static String sorted(String answer) {
        char[] chars = String.valueOf(answer).toCharArray();
        java.util.Arrays.sort(chars);
        return new String(chars);
    }
}
