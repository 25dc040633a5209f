package com.fenvonia.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static com.fenvonia.backendstub.BackendStub.ok;
import static com.fenvonia.backendstub.BackendStub.result;
import static com.fenvonia.backendstub.BackendStub.str;

/**
 * Homework and timed assessments (homeworkaid's HomeworkService; its photo upload is
 * uploadFileLocal of MinePayEndpoints).
 *
 * Table "homework": homeworkId, homeworkName, subjectName, teacherName, homeworkContent, type ("0"
 * homework, "1" timed assessment), homeworkType, sendTime and finishTime (milliseconds as text).
 * Table "homeworkClasses": homeworkClassId, homeworkId, classId (a homework set to a class).
 * Table "homeworkItems": itemId, homeworkId, itemType ("0"/"2" single choice, "1"/"3" multiple
 * choice, "4" true/false ("T"/"F"), others open), itemTypeName, itemContent, itemAnswer, itemAnalysis,
 * poolImageList [{imageId}], poolAnswerList [{optionNo, optionContent, optionImage}]; a homework's
 * questions in table order.
 * Table "homeworkResults": homeworkResultId, homeworkClassId, memberId, status ("0" not submitted,
 * "1" submitted), learningSeconds; made when a member's homework is first listed or opened.
 * Table "homeworkItemResults": homeworkItemResultId, homeworkResultId, itemId, optionNo,
 * answerContent, answerImage, answerResult ("0" right, "1" wrong, "2" part of the right options).
 */
final class HomeworkEndpoints {

    private HomeworkEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.endpoint("listHomework", true, HomeworkEndpoints::listHomework);
        stub.endpoint("selectMyHomeworkDetailFinished", true, HomeworkEndpoints::homeworkDetail);
        stub.endpoint("selectSingleHomeworkItem", true, r -> itemList(r, false));
        stub.endpoint("selectSingleHomeworkItemFinished", true, r -> itemList(r, true));
        stub.endpoint("selectItemPoolDetailByHomeworkId", true, HomeworkEndpoints::itemDetail);
        stub.endpoint("answerHomeworkItemV2", true, HomeworkEndpoints::answer);
        stub.endpoint("submitHomeworkItem", true, HomeworkEndpoints::submit);
        stub.endpoint("updateHomeworkLearningSeconds", true, HomeworkEndpoints::updateLearningSeconds);
    }

    /**
     * The homework of the member's classes, newest first: of one class (classId), or by status
     * ("0" not submitted, "1" submitted).
     */
    private static Object listHomework(Request r) {
        String memberId = r.session().memberId();
        String classId = r.param("classId", null);
        String status = r.param("status", null);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject homeworkClass : r.stub().rows("homeworkClasses")) {
            JsonObject clazz = r.stub().find("classes", "classId", str(homeworkClass, "classId"));
            JsonObject homework = r.stub().find("homework", "homeworkId", str(homeworkClass, "homeworkId"));
            if (clazz == null || homework == null || !clazz.getAsJsonArray("memberIds").contains(new JsonPrimitive(memberId))
                    || (classId != null && !classId.equals(str(clazz, "classId")))) {
                continue;
            }
            JsonObject result = homeworkResult(r.stub(), str(homeworkClass, "homeworkClassId"), memberId);
            boolean submitted = !"0".equals(str(result, "status"));
            if (status != null && submitted != "1".equals(status)) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String field : new String[]{"homeworkId", "homeworkName", "subjectName", "sendTime", "finishTime",
                    "homeworkType", "type"}) {
                row.addProperty(field, str(homework, field));
            }
            row.addProperty("classId", str(clazz, "classId"));
            row.addProperty("className", str(clazz, "className"));
            row.addProperty("classNo", str(clazz, "classNo"));
            row.addProperty("homeworkClassId", str(homeworkClass, "homeworkClassId"));
            row.addProperty("homeworkResultId", str(result, "homeworkResultId"));
            row.addProperty("status", str(result, "status"));
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(Long.parseLong(str(b, "sendTime")), Long.parseLong(str(a, "sendTime"))));
        JsonObject reply = ok();
        reply.addProperty("count", String.valueOf(rows.size()));
        reply.add("homeworkVoList", BackendStub.array(BackendStub.page(rows, r)));
        return reply;
    }

    private static Object homeworkDetail(Request r) {
        JsonObject result = ownResult(r);
        if (result == null) {
            return fail("01", "作业不存在");
        }
        JsonObject homework = homeworkOf(r.stub(), result);
        JsonObject data = new JsonObject();
        for (String field : new String[]{"subjectName", "teacherName", "sendTime", "finishTime", "homeworkContent"}) {
            data.addProperty(field, str(homework, field));
        }
        data.addProperty("learningSeconds", str(result, "learningSeconds"));
        JsonObject reply = ok();
        reply.add("homeworkDetaildata", data);
        return reply;
    }

    /** A page of the member's questions, answered or not ("finished"), or graded (answerResult). */
    private static Object itemList(Request r, boolean graded) {
        JsonObject homeworkClass = r.stub().find("homeworkClasses", "homeworkClassId", r.param("homeworkClassId"));
        if (homeworkClass == null) {
            return fail("01", "作业不存在");
        }
        JsonObject result = homeworkResult(r.stub(), str(homeworkClass, "homeworkClassId"), student(r));
        List<JsonObject> items = items(r.stub(), str(homeworkClass, "homeworkId"));
        List<JsonObject> rows = new ArrayList<>();
        int finished = 0;
        for (JsonObject item : items) {
            JsonObject answer = itemResult(r.stub(), str(result, "homeworkResultId"), str(item, "itemId"));
            JsonObject row = new JsonObject();
            for (String field : new String[]{"itemId", "itemType", "itemTypeName", "itemContent"}) {
                row.addProperty(field, str(item, field));
            }
            if (graded) {
                row.addProperty("answerResult", answer == null ? null : str(answer, "answerResult"));
            } else {
                row.addProperty("finished", answer == null ? "0" : "1");
            }
            finished += answer == null ? 0 : 1;
            rows.add(row);
        }
        JsonObject reply = ok();
        reply.addProperty("totalCount", String.valueOf(items.size()));
        reply.addProperty("finishedCount", String.valueOf(finished));
        reply.add("data", BackendStub.array(BackendStub.page(rows, r)));
        return reply;
    }

    /**
     * Question itemNo (0-based) with the member's answer; the right answer, the analysis and the
     * grading only once the homework is in review (a submitted assessment, or past its finish time).
     */
    private static Object itemDetail(Request r) {
        JsonObject homeworkClass = r.stub().find("homeworkClasses", "homeworkClassId", r.param("homeworkClassId"));
        int itemNo = r.intParam("itemNo", -1);
        List<JsonObject> items = homeworkClass == null ? new ArrayList<>() : items(r.stub(), str(homeworkClass, "homeworkId"));
        if (itemNo < 0 || itemNo >= items.size()) {
            return fail("01", "题目不存在");
        }
        JsonObject result = homeworkResult(r.stub(), str(homeworkClass, "homeworkClassId"), student(r));
        JsonObject homework = homeworkOf(r.stub(), result);
        boolean review = ("1".equals(str(homework, "type")) && !"0".equals(str(result, "status")))
                || System.currentTimeMillis() > Long.parseLong(str(homework, "finishTime"));
        JsonObject item = items.get(itemNo).deepCopy();
        item.remove("homeworkId");
        if (!review) {
            item.remove("itemAnswer");
            item.remove("itemAnalysis");
        }
        JsonObject answer = itemResult(r.stub(), str(result, "homeworkResultId"), str(item, "itemId"));
        if (answer != null) {
            answer = answer.deepCopy();
            answer.addProperty("homeworkId", str(homework, "homeworkId"));
            answer.addProperty("studentMemberRoleId", r.param("memberRoleId"));
            if (review) {
                item.addProperty("answerResult", str(answer, "answerResult"));
            } else {
                answer.remove("answerResult");
            }
            item.add("homeworkItemResult", answer);
        }
        JsonObject reply = ok();
        reply.add("itemPoolDetail", item);
        return reply;
    }

    /** Saves (or replaces) the answer to one question, graded at once, and the time spent so far. */
    private static Object answer(Request r) {
        JsonObject result = ownResult(r);
        if (result == null) {
            return fail("01", "作业不存在");
        }
        JsonObject homework = homeworkOf(r.stub(), result);
        String closed = closed(homework, result);
        if (closed != null) {
            return fail("02", closed);
        }
        JsonObject item = null;
        for (JsonObject row : items(r.stub(), str(homework, "homeworkId"))) {
            if (str(row, "itemId").equals(r.param("itemId"))) {
                item = row;
            }
        }
        if (item == null) {
            return fail("01", "题目不存在");
        }
        String optionNo = r.param("optionNo", null);
        String content = r.param("answerContent");
        String image = r.param("answerImage", null);
        if (optionNo == null && (content == null || content.trim().isEmpty()) && image == null) {
            return fail("03", "请先作答");
        }
        JsonObject answer = itemResult(r.stub(), str(result, "homeworkResultId"), str(item, "itemId"));
        if (answer == null) {
            answer = new JsonObject();
            answer.addProperty("homeworkItemResultId", r.stub().nextId());
            answer.addProperty("homeworkResultId", str(result, "homeworkResultId"));
            answer.addProperty("itemId", str(item, "itemId"));
            r.stub().table("homeworkItemResults").add(answer);
        }
        answer.addProperty("optionNo", optionNo);
        answer.addProperty("answerContent", content);
        answer.addProperty("answerImage", image);
        answer.addProperty("answerResult", grade(item, optionNo, content));
        if (r.param("learningSeconds") != null) {
            result.addProperty("learningSeconds", String.valueOf(r.intParam("learningSeconds", 0)));
        }
        return ok("保存成功");
    }

    /** Hands the homework in once every question is answered; homework (type "0") may be handed in again. */
    private static Object submit(Request r) {
        JsonObject result = ownResult(r);
        if (result == null) {
            return fail("01", "作业不存在");
        }
        JsonObject homework = homeworkOf(r.stub(), result);
        String closed = closed(homework, result);
        if (closed != null) {
            return fail("02", closed);
        }
        int open = 0;
        for (JsonObject item : items(r.stub(), str(homework, "homeworkId"))) {
            open += itemResult(r.stub(), str(result, "homeworkResultId"), str(item, "itemId")) == null ? 1 : 0;
        }
        if (open > 0) {
            return fail("04", "还有" + open + "道题未作答");
        }
        if (r.param("learningSeconds") != null) {
            result.addProperty("learningSeconds", String.valueOf(r.intParam("learningSeconds", 0)));
        }
        result.addProperty("status", "1");
        return ok("提交成功");
    }

    private static Object updateLearningSeconds(Request r) {
        JsonObject result = ownResult(r);
        if (result == null) {
            return fail("01", "作业不存在");
        }
        result.addProperty("learningSeconds", String.valueOf(r.intParam("learningSeconds", 0)));
        return ok();
    }

    // ---------------------------------------------------------------- rules

    /** Why answers are no longer taken, or null: past the finish time, or an assessment handed in. */
    private static String closed(JsonObject homework, JsonObject result) {
        if (System.currentTimeMillis() > Long.parseLong(str(homework, "finishTime"))) {
            return "已过截止时间";
        }
        if ("1".equals(str(homework, "type")) && !"0".equals(str(result, "status"))) {
            return "考核已提交，不能再修改";
        }
        return null;
    }

    /**
     * "0" right, "1" wrong, "2" for multiple choice with only some of the right options. Single
     * choice and true/false compare the option, multiple choice the set of options, an open question
     * its text with the reference answer (blanks ignored).
     */
    private static String grade(JsonObject item, String optionNo, String content) {
        String type = str(item, "itemType");
        String key = str(item, "itemAnswer") == null ? "" : str(item, "itemAnswer");
        if ("1".equals(type) || "3".equals(type)) {
            TreeSet<Character> right = letters(key);
            TreeSet<Character> given = letters(optionNo == null ? "" : optionNo);
            if (given.equals(right)) {
                return "0";
            }
            return !given.isEmpty() && right.containsAll(given) ? "2" : "1";
        }
        if ("0".equals(type) || "2".equals(type) || "4".equals(type)) {
            return key.trim().equalsIgnoreCase(optionNo == null ? "" : optionNo.trim()) ? "0" : "1";
        }
        String text = content == null ? "" : content.replaceAll("\\s", "");
        return !text.isEmpty() && text.equals(key.replaceAll("\\s", "")) ? "0" : "1";
    }

    private static TreeSet<Character> letters(String options) {
        TreeSet<Character> set = new TreeSet<>();
        for (char c : options.toUpperCase().toCharArray()) {
            if (Character.isLetter(c)) {
                set.add(c);
            }
        }
        return set;
    }

    // ---------------------------------------------------------------- state

    /** The session member's homework result named by homeworkResultId, or null. */
    private static JsonObject ownResult(Request r) {
        JsonObject result = r.stub().find("homeworkResults", "homeworkResultId", r.param("homeworkResultId"));
        return result != null && r.session().memberId().equals(str(result, "memberId")) ? result : null;
    }

    /** The member whose answers are asked for: the owner of memberRoleId, else the session member. */
    private static String student(Request r) {
        String roleId = r.param("memberRoleId", null);
        for (JsonObject user : r.stub().rows("users")) {
            JsonElement roles = user.get("roles");
            if (roleId != null && roles != null && roles.isJsonObject()) {
                for (Map.Entry<String, JsonElement> role : roles.getAsJsonObject().entrySet()) {
                    if (roleId.equals(role.getValue().getAsString())) {
                        return str(user, "memberId");
                    }
                }
            }
        }
        return r.session().memberId();
    }

    /** The member's result of a homework set to a class, made (not submitted) when missing. */
    private static JsonObject homeworkResult(BackendStub stub, String homeworkClassId, String memberId) {
        for (JsonObject row : stub.rows("homeworkResults")) {
            if (homeworkClassId.equals(str(row, "homeworkClassId")) && memberId.equals(str(row, "memberId"))) {
                return row;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("homeworkResultId", stub.nextId());
        row.addProperty("homeworkClassId", homeworkClassId);
        row.addProperty("memberId", memberId);
        row.addProperty("status", "0");
        stub.table("homeworkResults").add(row);
        return row;
    }

    private static JsonObject homeworkOf(BackendStub stub, JsonObject result) {
        JsonObject homeworkClass = stub.find("homeworkClasses", "homeworkClassId", str(result, "homeworkClassId"));
        return stub.find("homework", "homeworkId", str(homeworkClass, "homeworkId"));
    }

    private static List<JsonObject> items(BackendStub stub, String homeworkId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : stub.rows("homeworkItems")) {
            if (homeworkId.equals(str(item, "homeworkId"))) {
                items.add(item);
            }
        }
        return items;
    }

    private static JsonObject itemResult(BackendStub stub, String homeworkResultId, String itemId) {
        for (JsonObject row : stub.rows("homeworkItemResults")) {
            if (homeworkResultId.equals(str(row, "homeworkResultId")) && itemId.equals(str(row, "itemId"))) {
                return row;
            }
        }
        return null;
    }

    /** A refusal: the beans of this service read its text from error_msg. */
    private static JsonObject fail(String code, String message) {
        JsonObject reply = result(code, message);
        reply.addProperty("error_msg", message);
        return reply;
    }
}
