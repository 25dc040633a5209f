package com.fenvonia.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.fenvonia.backendstub.BackendStub.ok;
import static com.fenvonia.backendstub.BackendStub.result;
import static com.fenvonia.backendstub.BackendStub.str;

/**
 * Learning statistics and pharmacy management (modulestatistics' StatisticService and the
 * endpoints of moduleregulation's RegulationService that the pharmacy screens call). Every figure
 * is computed from the stored learning records. listAdmin is in ClassEndpoints, listAreaCodeV2 in
 * MinePayEndpoints.
 *
 * Table "statsAreas": areaCode, areaName, adminIdList [] (the units of a district; "310000", the
 * city, covers every unit). Table "admins" (see MinePayEndpoints) also holds imageId and manager.
 * Table "statsMembers": memberRoleId, name, phone, imageId, adminId (the unit).
 * Table "statsCourses": teachingGatherId, teachingGatherName, teachingGatherImgId, className,
 * updateTime (ms), statsYear (the plan of that year; none: of every year), classAdminId (the
 * statistics' courses) or unitType (the pharmacy's), lessons [{teachingRefId, classNo, planName}].
 * Table "statsLearning": memberRoleId, teachingRefId, statsYear, learningSeconds, percentage (the
 * share of right answers, 0-100): one lesson learned. A seeded row may give yearsAgo instead of
 * statsYear: it is dated that many years before the current year when the seed is loaded.
 * Table "statsExports": memberId, sendMail, areaCode, type, teachingGatherList [] (exports asked for).
 * Table "pharmacyStores": id, unitName, imageId, address, licenseNumber, unitType, street, areaCode,
 * adminName (the supervising office). Table "pharmacyStaff": memberRoleId, unitId, name, phone,
 * imageId, personType ("51" licensed pharmacist, "52" pharmacist, "53" sales clerk).
 * Table "pharmacyDynamics": unitId, type ("0" personnel, "1" enterprise), memberName, content,
 * operator, createTime (ms).
 *
 * A person has finished a year when the year's plan has lessons and every one is learned.
 */
final class StatsregEndpoints {

    private static final String CITY = "310000";
    private static final String[] PERSON_TYPES = {"51", "52", "53"};

    private StatsregEndpoints() {
    }

    static void register(BackendStub stub) {
        for (JsonObject row : stub.rows("statsLearning")) {
            if (row.has("yearsAgo")) {
                row.addProperty("statsYear", String.valueOf(Integer.parseInt(thisYear()) - row.remove("yearsAgo").getAsInt()));
            }
        }
        stub.endpoint("statsAdminTeachingCheckByAreaCode", true, StatsregEndpoints::statsByArea);
        stub.endpoint("statsAdminTeachingCheckById", true, StatsregEndpoints::statsByUnit);
        stub.endpoint("statsAdminMemberTeachingCheckById", true, StatsregEndpoints::statsByMember);
        stub.endpoint("listGatherAndTeachingRefAdmin", true, r -> courses(r, courseFilter(r)));
        stub.endpoint("listAdminUnfinished", true, StatsregEndpoints::unfinishedUnits);
        stub.endpoint("listAdminUnfinishedMember", true, StatsregEndpoints::unfinishedMembers);
        stub.endpoint("listAdminMember", true, StatsregEndpoints::unitMembers);
        stub.endpoint("listGatherRefForSC", true, StatsregEndpoints::exportableCourses);
        stub.endpoint("sendGatherStatsSC", true, StatsregEndpoints::sendExport);

        stub.endpoint("listUnitCount", true, StatsregEndpoints::storesPerStreet);
        stub.endpoint("listUnitMemberCount", true, StatsregEndpoints::staffPerStreet);
        stub.endpoint("statsUnitTeachingByAreaCode", true, StatsregEndpoints::pharmacyStats);
        stub.endpoint("listMsaMemberCorrectPercentage", true, StatsregEndpoints::accuracyPerOffice);
        stub.endpoint("listUnit", true, StatsregEndpoints::stores);
        stub.endpoint("statsUnitTeaching", true, StatsregEndpoints::storeStats);
        stub.endpoint("listUnitMember", true, StatsregEndpoints::storeStaff);
        stub.endpoint("listUnitDynamic", true, StatsregEndpoints::storeChanges);
        stub.endpoint("statsUnitTeachingMember", true, StatsregEndpoints::staffStats);
        stub.endpoint("listGatherAndTeachingRef", true, StatsregEndpoints::staffCourses);
    }

    // ---------------------------------------------------------------- learning figures

    /** Which courses count: those of a class admin (statistics) or of a unit type (pharmacy). */
    private static final class CourseFilter {
        final String field;
        final String value;
        final String year;

        CourseFilter(String field, String value, String year) {
            this.field = field;
            this.value = value;
            this.year = year;
        }

        boolean matches(JsonObject course) {
            String courseYear = str(course, "statsYear");
            return value != null && value.equals(str(course, field)) && (courseYear == null || courseYear.equals(year));
        }
    }

    private static CourseFilter courseFilter(Request r) {
        return new CourseFilter("classAdminId", r.param("classAdminId"), r.param("statsYear", ""));
    }

    /** The lesson ids of the plan. */
    private static Set<String> lessons(Request r, CourseFilter filter) {
        Set<String> lessons = new HashSet<>();
        for (JsonObject course : r.stub().rows("statsCourses")) {
            if (filter.matches(course)) {
                for (JsonElement lesson : course.getAsJsonArray("lessons")) {
                    lessons.add(str(lesson.getAsJsonObject(), "teachingRefId"));
                }
            }
        }
        return lessons;
    }

    /** What one person learned of the plan in the year. */
    private static final class Learning {
        final Set<String> learned = new HashSet<>();
        long seconds;
        final List<Integer> percentages = new ArrayList<>();
    }

    private static Learning learning(Request r, String memberRoleId, Set<String> lessons, String year) {
        Learning learning = new Learning();
        for (JsonObject row : r.stub().rows("statsLearning")) {
            if (memberRoleId != null && memberRoleId.equals(str(row, "memberRoleId"))
                    && year.equals(str(row, "statsYear")) && lessons.contains(str(row, "teachingRefId"))) {
                learning.learned.add(str(row, "teachingRefId"));
                learning.seconds += Long.parseLong(str(row, "learningSeconds"));
                if (str(row, "percentage") != null) {
                    learning.percentages.add(Integer.parseInt(str(row, "percentage")));
                }
            }
        }
        return learning;
    }

    private static boolean finished(Learning learning, Set<String> lessons) {
        return !lessons.isEmpty() && learning.learned.containsAll(lessons);
    }

    /** The rounded mean, or null without values. */
    private static Integer mean(List<Integer> values) {
        if (values.isEmpty()) {
            return null;
        }
        long sum = 0;
        for (int value : values) {
            sum += value;
        }
        return (int) Math.round(sum / (double) values.size());
    }

    /**
     * The figures of a group of people: totalMember and certMember (the people counted), countTeaching
     * (the lessons of the plan), countLearning (lessons learned, all people), learningSeconds,
     * countFinished (people who learned the whole plan), countStartLearning (people who learned
     * any), percentage (mean of the right-answer shares, null without answers).
     */
    private static JsonObject figures(Request r, List<String> memberRoleIds, CourseFilter filter) {
        Set<String> lessons = lessons(r, filter);
        long countLearning = 0;
        long seconds = 0;
        int finished = 0;
        int started = 0;
        List<Integer> percentages = new ArrayList<>();
        for (String memberRoleId : memberRoleIds) {
            Learning learning = learning(r, memberRoleId, lessons, filter.year);
            countLearning += learning.learned.size();
            seconds += learning.seconds;
            percentages.addAll(learning.percentages);
            if (finished(learning, lessons)) {
                finished++;
            }
            if (!learning.learned.isEmpty()) {
                started++;
            }
        }
        JsonObject reply = ok();
        reply.addProperty("totalMember", String.valueOf(memberRoleIds.size()));
        reply.addProperty("certMember", String.valueOf(memberRoleIds.size()));
        reply.addProperty("countTeaching", String.valueOf(lessons.size()));
        reply.addProperty("countLearning", String.valueOf(countLearning));
        reply.addProperty("learningSeconds", String.valueOf(seconds));
        reply.addProperty("countFinished", String.valueOf(finished));
        reply.addProperty("countStartLearning", String.valueOf(started));
        Integer percentage = mean(percentages);
        reply.addProperty("percentage", percentage == null ? null : String.valueOf(percentage));
        return reply;
    }

    // ---------------------------------------------------------------- statistics: units and people

    /** The unit ids of a district; the city covers every unit of every district. */
    private static List<String> unitsOfArea(Request r, String areaCode) {
        List<String> units = new ArrayList<>();
        for (JsonObject area : r.stub().rows("statsAreas")) {
            if (CITY.equals(areaCode) || str(area, "areaCode").equals(areaCode)) {
                for (JsonElement id : area.getAsJsonArray("adminIdList")) {
                    if (!units.contains(id.getAsString())) {
                        units.add(id.getAsString());
                    }
                }
            }
        }
        return units;
    }

    private static List<JsonObject> membersOf(Request r, List<String> units) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject member : r.stub().rows("statsMembers")) {
            if (units.contains(str(member, "adminId"))) {
                members.add(member);
            }
        }
        return members;
    }

    private static List<String> ids(List<JsonObject> rows, String field) {
        List<String> ids = new ArrayList<>();
        for (JsonObject row : rows) {
            ids.add(str(row, field));
        }
        return ids;
    }

    /** JSON: statsYear, classAdminId, type, areaCode. The figures of the district's (or city's) people. */
    private static Object statsByArea(Request r) {
        List<JsonObject> members = membersOf(r, unitsOfArea(r, r.param("areaCode", "")));
        return figures(r, ids(members, "memberRoleId"), courseFilter(r));
    }

    /** JSON: classAdminId, id (the unit), statsYear. The figures of the unit's people and its name. */
    private static Object statsByUnit(Request r) {
        JsonObject admin = r.stub().find("admins", "adminId", r.param("id"));
        if (admin == null) {
            return result("01", "单位不存在");
        }
        List<JsonObject> members = membersOf(r, Collections.singletonList(str(admin, "adminId")));
        JsonObject reply = figures(r, ids(members, "memberRoleId"), courseFilter(r));
        reply.addProperty("name", str(admin, "name"));
        return reply;
    }

    /** JSON: id, memberRoleId, statsYear, classAdminId. One person's lessons, time and right answers. */
    private static Object statsByMember(Request r) {
        CourseFilter filter = courseFilter(r);
        Learning learning = learning(r, r.param("memberRoleId"), lessons(r, filter), filter.year);
        JsonObject reply = ok();
        reply.addProperty("countLearning", String.valueOf(learning.learned.size()));
        reply.addProperty("learningSeconds", String.valueOf(learning.seconds));
        Integer percentage = mean(learning.percentages);
        reply.addProperty("percentage", percentage == null ? null : String.valueOf(percentage));
        return reply;
    }

    /** The plan's courses, each lesson with countLearning "1" when the person learned it, else "0". */
    private static Object courses(Request r, CourseFilter filter) {
        Learning learning = learning(r, r.param("memberRoleId"), lessons(r, filter), filter.year);
        JsonArray list = new JsonArray();
        for (JsonObject course : r.stub().rows("statsCourses")) {
            if (!filter.matches(course)) {
                continue;
            }
            JsonObject gather = new JsonObject();
            gather.addProperty("teachingGatherId", str(course, "teachingGatherId"));
            gather.addProperty("teachingGatherName", str(course, "teachingGatherName"));
            JsonArray lessons = new JsonArray();
            for (JsonElement element : course.getAsJsonArray("lessons")) {
                JsonObject lesson = element.getAsJsonObject().deepCopy();
                lesson.addProperty("countLearning", learning.learned.contains(str(lesson, "teachingRefId")) ? "1" : "0");
                lessons.add(lesson);
            }
            gather.add("teachingVoList", lessons);
            list.add(gather);
        }
        JsonObject reply = ok();
        reply.add("teachingGatherVoList", list);
        return reply;
    }

    private static boolean matches(JsonObject row, String search, String... fields) {
        if (search.isEmpty()) {
            return true;
        }
        for (String field : fields) {
            String value = str(row, field);
            if (value != null && value.contains(search)) {
                return true;
            }
        }
        return false;
    }

    /** The lessons of the plan a person has not learned. */
    private static int unlearned(Request r, String memberRoleId, Set<String> lessons, String year) {
        Learning learning = learning(r, memberRoleId, lessons, year);
        return lessons.size() - learning.learned.size();
    }

    /**
     * JSON: classAdminId, statsYear, areaCode, searchText (part of the name), curPageNo, pageSize.
     * The district's units with people who have not finished, and how many.
     */
    private static Object unfinishedUnits(Request r) {
        CourseFilter filter = courseFilter(r);
        Set<String> lessons = lessons(r, filter);
        String search = r.param("searchText", "").trim();
        List<JsonObject> units = new ArrayList<>();
        for (String unitId : unitsOfArea(r, r.param("areaCode", ""))) {
            JsonObject admin = r.stub().find("admins", "adminId", unitId);
            if (admin == null || !matches(admin, search, "name")) {
                continue;
            }
            int unfinished = 0;
            for (JsonObject member : membersOf(r, Collections.singletonList(unitId))) {
                if (!finished(learning(r, str(member, "memberRoleId"), lessons, filter.year), lessons)) {
                    unfinished++;
                }
            }
            if (unfinished > 0) {
                JsonObject unit = new JsonObject();
                for (String field : new String[]{"adminId", "name", "imageId", "manager"}) {
                    unit.addProperty(field, str(admin, field));
                }
                unit.addProperty("countUnfinished", String.valueOf(unfinished));
                units.add(unit);
            }
        }
        JsonObject reply = ok();
        reply.add("adminList", BackendStub.array(BackendStub.page(units, r)));
        return reply;
    }

    /**
     * JSON: classAdminId, statsYear, id (a unit) or areaCode (a district), searchText (part of the
     * name or phone), curPageNo, pageSize. The people who have not finished, with their unlearned
     * lessons.
     */
    private static Object unfinishedMembers(Request r) {
        CourseFilter filter = courseFilter(r);
        Set<String> lessons = lessons(r, filter);
        String id = r.param("id", "");
        List<String> units = id.isEmpty() ? unitsOfArea(r, r.param("areaCode", "")) : Collections.singletonList(id);
        String search = r.param("searchText", "").trim();
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject member : membersOf(r, units)) {
            int unlearned = unlearned(r, str(member, "memberRoleId"), lessons, filter.year);
            if (lessons.isEmpty() || unlearned == 0 || !matches(member, search, "name", "phone")) {
                continue;
            }
            JsonObject item = person(member);
            JsonObject admin = r.stub().find("admins", "adminId", str(member, "adminId"));
            item.addProperty("adminId", str(member, "adminId"));
            item.addProperty("adminName", admin == null ? null : str(admin, "name"));
            item.addProperty("countUnfinished", String.valueOf(unlearned));
            members.add(item);
        }
        JsonObject reply = ok();
        reply.add("memberList", BackendStub.array(BackendStub.page(members, r)));
        return reply;
    }

    private static JsonObject person(JsonObject member) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"memberRoleId", "name", "phone", "imageId"}) {
            item.addProperty(field, str(member, field));
        }
        return item;
    }

    /** JSON: id (the unit), searchText (part of the name or phone), curPageNo, pageSize. */
    private static Object unitMembers(Request r) {
        String unitId = r.param("id", "");
        JsonObject admin = r.stub().find("admins", "adminId", unitId);
        String search = r.param("searchText", "").trim();
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject member : membersOf(r, Collections.singletonList(unitId))) {
            if (matches(member, search, "name", "phone")) {
                JsonObject item = person(member);
                item.addProperty("unitId", unitId);
                item.addProperty("unitName", admin == null ? null : str(admin, "name"));
                members.add(item);
            }
        }
        JsonObject reply = ok();
        reply.addProperty("count", String.valueOf(members.size()));
        reply.add("memberList", BackendStub.array(BackendStub.page(members, r)));
        return reply;
    }

    // ---------------------------------------------------------------- statistics: export

    private static long day(String text, boolean end) {
        try {
            long start = new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime();
            return end ? start + 24L * 3600 * 1000 - 1 : start;
        } catch (ParseException | NullPointerException e) {
            return end ? Long.MAX_VALUE : Long.MIN_VALUE;
        }
    }

    /** JSON: classAdminId, startTime, endTime (yyyy-MM-dd). The courses updated in those days. */
    private static Object exportableCourses(Request r) {
        long from = day(r.param("startTime"), false);
        long to = day(r.param("endTime"), true);
        JsonArray list = new JsonArray();
        for (JsonObject course : r.stub().rows("statsCourses")) {
            long updated = Long.parseLong(str(course, "updateTime"));
            if (r.param("classAdminId", "").equals(str(course, "classAdminId")) && updated >= from && updated <= to) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"teachingGatherId", "teachingGatherName", "teachingGatherImgId", "className", "updateTime"}) {
                    item.addProperty(field, str(course, field));
                }
                list.add(item);
            }
        }
        JsonObject reply = ok();
        reply.addProperty("count", String.valueOf(list.size()));
        reply.add("gatherRefVoList", list);
        return reply;
    }

    /** JSON: sendMail, areaCode, type, teachingGatherList [{teachingGatherId, ...}]. Stores the export. */
    private static Object sendExport(Request r) {
        JsonElement courses = r.json().get("teachingGatherList");
        if (r.param("sendMail", "").trim().isEmpty() || courses == null || !courses.isJsonArray()
                || courses.getAsJsonArray().size() == 0) {
            return result("01", "请选择课程并设置邮箱");
        }
        JsonObject export = new JsonObject();
        export.addProperty("memberId", r.session().memberId());
        export.addProperty("sendMail", r.param("sendMail"));
        export.addProperty("areaCode", r.param("areaCode"));
        export.addProperty("type", r.param("type"));
        export.add("teachingGatherList", courses.deepCopy());
        r.stub().table("statsExports").add(export);
        return ok("导出成功");
    }

    // ---------------------------------------------------------------- pharmacy

    private static List<JsonObject> storesOf(Request r, String areaCode, List<String> unitTypes) {
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject store : r.stub().rows("pharmacyStores")) {
            if ((areaCode == null || areaCode.equals(str(store, "areaCode"))) && unitTypes.contains(str(store, "unitType"))) {
                stores.add(store);
            }
        }
        return stores;
    }

    private static List<JsonObject> staffOf(Request r, List<JsonObject> stores) {
        List<String> ids = ids(stores, "id");
        List<JsonObject> staff = new ArrayList<>();
        for (JsonObject person : r.stub().rows("pharmacyStaff")) {
            if (ids.contains(str(person, "unitId"))) {
                staff.add(person);
            }
        }
        return staff;
    }

    private static List<String> unitTypes(Request r) {
        List<String> types = new ArrayList<>();
        JsonElement list = r.json().get("unitTypeList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement type : list.getAsJsonArray()) {
                types.add(type.getAsString());
            }
        } else if (r.param("unitType") != null) {
            types.add(r.param("unitType"));
        }
        return types;
    }

    /** The stores by street, in the order the streets first appear. */
    private static Map<String, List<JsonObject>> byStreet(List<JsonObject> stores) {
        Map<String, List<JsonObject>> streets = new LinkedHashMap<>();
        for (JsonObject store : stores) {
            streets.computeIfAbsent(str(store, "street"), k -> new ArrayList<>()).add(store);
        }
        return streets;
    }

    /** JSON: areaCode, unitType. The number of stores of each street. */
    private static Object storesPerStreet(Request r) {
        JsonArray streets = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> street : byStreet(storesOf(r, r.param("areaCode"), unitTypes(r))).entrySet()) {
            JsonObject vo = new JsonObject();
            vo.addProperty("name", street.getKey());
            vo.addProperty("countUnit", String.valueOf(street.getValue().size()));
            streets.add(vo);
        }
        JsonObject reply = ok();
        reply.add("streetVoList", streets);
        return reply;
    }

    /** JSON: areaCode, unitType. The staff of each street by person type (every type, 0 included). */
    private static Object staffPerStreet(Request r) {
        JsonArray streets = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> street : byStreet(storesOf(r, r.param("areaCode"), unitTypes(r))).entrySet()) {
            List<JsonObject> staff = staffOf(r, street.getValue());
            JsonArray types = new JsonArray();
            for (String type : PERSON_TYPES) {
                int count = 0;
                for (JsonObject person : staff) {
                    if (type.equals(str(person, "personType"))) {
                        count++;
                    }
                }
                JsonObject vo = new JsonObject();
                vo.addProperty("personType", type);
                vo.addProperty("count", String.valueOf(count));
                types.add(vo);
            }
            JsonObject vo = new JsonObject();
            vo.addProperty("name", street.getKey());
            vo.addProperty("countUnit", String.valueOf(street.getValue().size()));
            vo.add("personTypeVoList", types);
            streets.add(vo);
        }
        JsonObject reply = ok();
        reply.add("streetVoList", streets);
        return reply;
    }

    private static CourseFilter pharmacyCourses(String unitType, String year) {
        return new CourseFilter("unitType", unitType, year);
    }

    /** This year's figures of a group of staff, under the pharmacy's names; percentages are "0" without answers. */
    private static JsonObject staffFigures(Request r, List<JsonObject> staff, String unitType, String year) {
        JsonObject figures = figures(r, ids(staff, "memberRoleId"), pharmacyCourses(unitType, year));
        if (figures.get("percentage").isJsonNull()) {
            figures.addProperty("percentage", "0");
        }
        return figures;
    }

    private static String thisYear() {
        return String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
    }

    /**
     * JSON: unitTypeList. This year's figures of all the stores' staff: certMember (staff),
     * startLearning, finishTeaching (lessons learned), finishLearning (staff who finished),
     * learningSeconds, correctPercentage.
     */
    private static Object pharmacyStats(Request r) {
        List<String> types = unitTypes(r);
        List<JsonObject> staff = staffOf(r, storesOf(r, null, types));
        JsonObject figures = staffFigures(r, staff, types.isEmpty() ? null : types.get(0), thisYear());
        JsonObject vo = new JsonObject();
        vo.addProperty("certMember", str(figures, "certMember"));
        vo.addProperty("startLearning", str(figures, "countStartLearning"));
        vo.addProperty("finishTeaching", str(figures, "countLearning"));
        vo.addProperty("finishLearning", str(figures, "countFinished"));
        vo.addProperty("learningSeconds", str(figures, "learningSeconds"));
        vo.addProperty("correctPercentage", str(figures, "percentage"));
        JsonObject reply = ok();
        reply.add("msaAdminVo", vo);
        return reply;
    }

    /** JSON: unitTypeList. This year's right-answer share of the staff of each supervising office. */
    private static Object accuracyPerOffice(Request r) {
        List<String> types = unitTypes(r);
        Map<String, List<JsonObject>> offices = new LinkedHashMap<>();
        for (JsonObject store : storesOf(r, null, types)) {
            offices.computeIfAbsent(str(store, "adminName"), k -> new ArrayList<>()).add(store);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> office : offices.entrySet()) {
            JsonObject figures = staffFigures(r, staffOf(r, office.getValue()), types.get(0), thisYear());
            JsonObject vo = new JsonObject();
            vo.addProperty("adminName", office.getKey());
            vo.addProperty("correctPercentage", str(figures, "percentage"));
            list.add(vo);
        }
        JsonObject reply = ok();
        reply.add("msaAdminVo", list);
        return reply;
    }

    /** JSON: areaCode, unitType, searchText (part of the store's name), curPageNo, pageSize. */
    private static Object stores(Request r) {
        String search = r.param("searchText", "").trim();
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject store : storesOf(r, r.param("areaCode"), unitTypes(r))) {
            if (matches(store, search, "unitName")) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "unitName", "imageId", "address", "licenseNumber", "unitType", "street"}) {
                    item.addProperty(field, str(store, field));
                }
                stores.add(item);
            }
        }
        JsonObject reply = ok();
        reply.add("unitList", BackendStub.array(BackendStub.page(stores, r)));
        return reply;
    }

    private static List<JsonObject> staffOfStore(Request r) {
        JsonObject store = r.stub().find("pharmacyStores", "id", r.param("id"));
        return store == null ? Collections.emptyList() : staffOf(r, Collections.singletonList(store));
    }

    /** JSON: id (the store), statsYear, unitType. The year's figures of the store's staff. */
    private static Object storeStats(Request r) {
        return staffFigures(r, staffOfStore(r), r.param("unitType"), r.param("statsYear", ""));
    }

    /** JSON: id (the store), unitType, statsYear. The staff with their learned and unlearned lessons. */
    private static Object storeStaff(Request r) {
        List<JsonObject> staff = staffOfStore(r);
        CourseFilter filter = pharmacyCourses(r.param("unitType"), r.param("statsYear", ""));
        Set<String> lessons = lessons(r, filter);
        JsonArray list = new JsonArray();
        for (JsonObject person : staff) {
            Learning learning = learning(r, str(person, "memberRoleId"), lessons, filter.year);
            JsonObject item = person(person);
            item.addProperty("personType", str(person, "personType"));
            item.addProperty("countFinished", String.valueOf(learning.learned.size()));
            item.addProperty("countUnfinished", String.valueOf(lessons.size() - learning.learned.size()));
            list.add(item);
        }
        JsonObject reply = ok();
        reply.addProperty("count", String.valueOf(staff.size()));
        reply.add("memberList", list);
        return reply;
    }

    /** JSON: id (the store), type ("0" personnel, "1" enterprise), curPageNo, pageSize; newest first. */
    private static Object storeChanges(Request r) {
        List<JsonObject> changes = new ArrayList<>();
        for (JsonObject row : r.stub().rows("pharmacyDynamics")) {
            if (r.param("id", "").equals(str(row, "unitId")) && r.param("type", "").equals(str(row, "type"))) {
                changes.add(row);
            }
        }
        changes.sort((a, b) -> Long.compare(Long.parseLong(str(b, "createTime")), Long.parseLong(str(a, "createTime"))));
        JsonArray list = new JsonArray();
        for (JsonObject row : BackendStub.page(changes, r)) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"memberName", "content", "operator", "createTime"}) {
                item.addProperty(field, str(row, field));
            }
            list.add(item);
        }
        JsonObject reply = ok();
        reply.add("unitDynamicVoList", list);
        return reply;
    }

    private static String storeUnitType(Request r) {
        JsonObject store = r.stub().find("pharmacyStores", "id", r.param("id"));
        return store == null ? null : str(store, "unitType");
    }

    /**
     * JSON: id (the store), memberRoleId, statsYear. One staff member's year: countTeaching (the
     * plan's lessons), countFinished and countLearning (lessons learned), learningSeconds, percentage.
     */
    private static Object staffStats(Request r) {
        CourseFilter filter = pharmacyCourses(storeUnitType(r), r.param("statsYear", ""));
        Set<String> lessons = lessons(r, filter);
        Learning learning = learning(r, r.param("memberRoleId"), lessons, filter.year);
        JsonObject reply = ok();
        reply.addProperty("countTeaching", String.valueOf(lessons.size()));
        reply.addProperty("countFinished", String.valueOf(learning.learned.size()));
        reply.addProperty("countLearning", String.valueOf(learning.learned.size()));
        reply.addProperty("learningSeconds", String.valueOf(learning.seconds));
        Integer percentage = mean(learning.percentages);
        reply.addProperty("percentage", percentage == null ? "0" : String.valueOf(percentage));
        return reply;
    }

    /** JSON: id (the store), memberRoleId, statsYear. The plan's courses of the store's type. */
    private static Object staffCourses(Request r) {
        return courses(r, pharmacyCourses(storeUnitType(r), r.param("statsYear", "")));
    }
}
