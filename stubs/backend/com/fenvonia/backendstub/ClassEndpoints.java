package com.fenvonia.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import static com.fenvonia.backendstub.BackendStub.ok;
import static com.fenvonia.backendstub.BackendStub.result;
import static com.fenvonia.backendstub.BackendStub.str;

/**
 * Classes: detail, members, leaving, searching and joining, and the class votes (moduleclass's
 * ClassService). listClass is in LoginEndpoints, joinPremiumClass in MinePayEndpoints.
 *
 * Table "classes" (see LoginEndpoints): isOpen is "0" (joining and leaving need the head teacher's
 * approval), "1" (open) or "2" (paid); also nickname, imageId, adminId.
 * Table "classRoles": classId, memberId, isAdministrator, isClassCommittee ("1" or "0"). A member's
 * role in a class is teacher ("0") when the user has the teacher role ("2" in roles), otherwise
 * student ("1").
 * Table "classPrivileges": classId, memberId, premiumTime (ms): paid use of a paid class until then.
 * Table "products" (see MinePayEndpoints): the product of a paid class.
 * Table "classRequests": classId, memberId, type ("join" or "leave"): requests awaiting approval.
 * Table "admins" (see MinePayEndpoints): adminId, name.
 * Table "votes": voteId, classId, voteTitle, voteType ("1" one pick, "2" two, N picks), createTime,
 * startTime, endTime (ms), options [{optionNo, optionContent}].
 * Table "voteMembers": voteMemberId, voteId, memberId (who may vote), and once voted: isGiveup ("2"
 * for giving up, "" otherwise) and optionNos [].
 * Table "linkLabels": objectType ("5" a vote), objectId, labelName.
 */
final class ClassEndpoints {

    private static final String TEACHER = "0";
    private static final String STUDENT = "1";

    private ClassEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.endpoint("selectClassDetail", true, ClassEndpoints::classDetail);
        stub.endpoint("selectAuthority", true, ClassEndpoints::authority);
        stub.endpoint("quitclass", true, ClassEndpoints::quitClass);
        stub.endpoint("listClassMember", true, r -> members(r, true));
        stub.endpoint("listClassMemberManage", true, r -> members(r, false));
        stub.endpoint("listAdmin", true, ClassEndpoints::listAdmin);
        stub.endpoint("searchClassForJoin", true, ClassEndpoints::searchClassForJoin);
        stub.endpoint("applyJoinClass", true, ClassEndpoints::applyJoinClass);
        stub.endpoint("searchVote", true, ClassEndpoints::searchVote);
        stub.endpoint("selectSingleVote", true, ClassEndpoints::selectSingleVote);
        stub.endpoint("postVote", true, ClassEndpoints::postVote);
        stub.endpoint("searchInfoLinkLabel", true, ClassEndpoints::searchInfoLinkLabel);
    }

    // ---------------------------------------------------------------- class

    /**
     * resultStatus: "0" not a member; "2" a paid class the member (not an administrator) has no
     * current use of while its product is on sale; "3" otherwise.
     */
    private static Object classDetail(Request r) {
        JsonObject classRow = r.stub().find("classes", "classId", r.param("classId"));
        if (classRow == null) {
            return result("01", "班级不存在");
        }
        String me = r.session().memberId();
        String classId = str(classRow, "classId");
        JsonObject product = r.stub().find("products", "classId", classId);
        JsonObject privilege = privilege(r, classId, me);
        String status = "3";
        if (!isMember(classRow, me)) {
            status = "0";
        } else if (mustPay(r, classRow, me)) {
            status = "2";
        }
        JsonObject pool = new JsonObject();
        pool.addProperty("className", str(classRow, "className"));
        pool.addProperty("studentCount", String.valueOf(classRow.has("memberIds") ? classRow.getAsJsonArray("memberIds").size() : 0));
        pool.addProperty("classCode", str(classRow, "classCode"));
        pool.addProperty("nickname", str(classRow, "nickname"));
        pool.addProperty("qrcode", codeImage(str(classRow, "classCode")));
        pool.addProperty("schoolName", str(classRow, "schoolName"));
        pool.addProperty("isOpen", str(classRow, "isOpen"));
        JsonObject reply = ok();
        reply.addProperty("resultStatus", status);
        reply.add("classPooldata", pool);
        if (product != null) {
            reply.add("product", product.deepCopy());
        }
        if (privilege != null) {
            JsonObject base = new JsonObject();
            base.addProperty("premiumTime", str(privilege, "premiumTime"));
            reply.add("classPrivilegeBase", base);
        }
        return reply;
    }

    /** JSON: classId, type. The member's rights in the class. */
    private static Object authority(Request r) {
        JsonObject classRow = r.stub().find("classes", "classId", r.param("classId"));
        String me = r.session().memberId();
        if (classRow == null || !isMember(classRow, me)) {
            return result("01", "您不是该班级成员");
        }
        String classId = str(classRow, "classId");
        JsonObject data = new JsonObject();
        data.addProperty("isAdministrator", flag(role(r, classId, me, "isAdministrator")));
        data.addProperty("isClassCommittee", flag(role(r, classId, me, "isClassCommittee")));
        data.addProperty("memberRole", memberRole(r.stub().find("users", "memberId", me)));
        data.addProperty("isApplyLeave", request(r, classId, me, "leave") != null ? "1" : "0");
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** JSON: classId. An open class lets the member go at once; isOpen "0" files a request. */
    private static Object quitClass(Request r) {
        JsonObject classRow = r.stub().find("classes", "classId", r.param("classId"));
        String me = r.session().memberId();
        if (classRow == null || !isMember(classRow, me)) {
            return result("01", "您不是该班级成员");
        }
        String classId = str(classRow, "classId");
        if ("1".equals(role(r, classId, me, "isAdministrator"))) {
            return result("01", "管理员不能退出当前班级");
        }
        String isOpen = str(classRow, "isOpen");
        if ("0".equals(isOpen)) {
            if (request(r, classId, me, "leave") == null) {
                addRequest(r, classId, me, "leave");
            }
        } else {
            classRow.getAsJsonArray("memberIds").remove(new JsonPrimitive(me));
        }
        JsonObject reply = ok("0".equals(isOpen) ? "已提交申请" : "已退出班级");
        reply.addProperty("isOpen", isOpen);
        return reply;
    }

    /**
     * JSON: classId, memberRole ("0" teachers, "1" students), searchText (part of the name),
     * curPageNo and pageSize (all when pageSize is not sent). listClassMember also counts them.
     */
    private static Object members(Request r, boolean withCount) {
        JsonObject classRow = r.stub().find("classes", "classId", r.param("classId"));
        if (classRow == null) {
            return result("01", "班级不存在");
        }
        String role = r.param("memberRole", STUDENT);
        String search = r.param("searchText", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : memberUsers(r, classRow)) {
            String name = str(user, "memberName");
            if (role.equals(memberRole(user)) && (search.isEmpty() || (name != null && name.contains(search)))) {
                found.add(user);
            }
        }
        List<JsonObject> page = r.param("pageSize") == null ? found : BackendStub.page(found, r);
        JsonArray list = new JsonArray();
        for (JsonObject user : page) {
            JsonObject item = new JsonObject();
            item.addProperty("memberId", str(user, "memberId"));
            item.addProperty("memberName", str(user, "memberName"));
            item.addProperty("memberImageId", str(user, "memberImageUrl"));
            item.addProperty("clanId", str(user, "clanId") != null ? str(user, "clanId") : str(user, "memberId"));
            list.add(item);
        }
        JsonObject reply = ok();
        if (withCount) {
            reply.addProperty("count", String.valueOf(found.size()));
        }
        reply.add("classMemberList", list);
        return reply;
    }

    /** JSON: idList, searchText (part of the name, optional); the admins of those ids. */
    private static Object listAdmin(Request r) {
        JsonArray admins = new JsonArray();
        JsonElement ids = r.json().get("idList");
        String search = r.param("searchText", "").trim();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject admin = r.stub().find("admins", "adminId", id.getAsString());
                if (admin != null && (search.isEmpty() || str(admin, "name").contains(search))) {
                    admins.add(admin.deepCopy());
                }
            }
        }
        JsonObject reply = ok();
        reply.add("adminList", admins);
        return reply;
    }

    /**
     * JSON: searchText (part of the name, the full name, the school or the code), curPageNo,
     * pageSize. The classes the member is not in, with applyStatus "0".
     */
    private static Object searchClassForJoin(Request r) {
        String me = r.session().memberId();
        String search = r.param("searchText", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : r.stub().rows("classes")) {
            if (isMember(row, me) || !(search.isEmpty() || contains(row, "className", search)
                    || contains(row, "classAllName", search) || contains(row, "schoolName", search)
                    || contains(row, "classCode", search))) {
                continue;
            }
            found.add(row);
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : BackendStub.page(found, r)) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"classId", "className", "classCode", "schoolName", "nickname",
                    "imageId", "isOpen", "createTimeStr", "adminId"}) {
                item.addProperty(field, str(row, field));
            }
            item.addProperty("memberName", str(row, "teacherName"));
            item.addProperty("applyStatus", "0");
            list.add(item);
        }
        JsonObject reply = ok();
        reply.add("classlist", list);
        return reply;
    }

    /** JSON: classCode. An open class takes the member at once; isOpen "0" files a request. */
    private static Object applyJoinClass(Request r) {
        JsonObject classRow = r.stub().find("classes", "classCode", r.param("classCode"));
        String me = r.session().memberId();
        if (classRow == null) {
            return result("01", "班级不存在");
        }
        String classId = str(classRow, "classId");
        String isOpen = str(classRow, "isOpen");
        if (isMember(classRow, me)) {
            return result("01", "您已加入该班级");
        }
        if ("2".equals(isOpen)) {
            return result("01", "该班级需要付费，暂不开放");
        }
        if ("0".equals(isOpen)) {
            if (request(r, classId, me, "join") != null) {
                return result("01", "已提交申请，请等待班主任审批");
            }
            addRequest(r, classId, me, "join");
        } else {
            classRow.getAsJsonArray("memberIds").add(me);
        }
        JsonObject reply = ok();
        reply.addProperty("isOpen", "0".equals(isOpen) ? "0" : "1");
        return reply;
    }

    // ---------------------------------------------------------------- votes

    /**
     * JSON: groupId (the class), curPageNo, pageSize; newest first. voteStatus "1" once the member
     * has voted; joinType "1" when the member may vote; isFinish the state by the current time.
     */
    private static Object searchVote(Request r) {
        String me = r.session().memberId();
        List<JsonObject> votes = new ArrayList<>();
        for (JsonObject vote : r.stub().rows("votes")) {
            if (vote.get("classId").getAsString().equals(r.param("groupId"))) {
                votes.add(vote);
            }
        }
        votes.sort(Comparator.comparingLong((JsonObject v) -> v.get("createTime").getAsLong()).reversed());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        JsonArray data = new JsonArray();
        for (JsonObject vote : BackendStub.page(votes, r)) {
            JsonObject mine = voteMember(r, str(vote, "voteId"), me);
            JsonObject item = new JsonObject();
            item.addProperty("voteId", str(vote, "voteId"));
            item.addProperty("voteTitle", str(vote, "voteTitle"));
            item.addProperty("startTime", day.format(new Date(vote.get("startTime").getAsLong())));
            item.addProperty("endTime", day.format(new Date(vote.get("endTime").getAsLong())));
            item.addProperty("isFinish", state(vote));
            item.addProperty("joinType", mine != null ? "1" : "0");
            item.addProperty("voteStatus", mine != null && mine.has("optionNos") ? "1" : "0");
            item.addProperty("voteMemberId", mine != null ? str(mine, "voteMemberId") : null);
            data.add(item);
        }
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** JSON: voteId. The vote, who may vote, who voted, who did not, who gave up, and the counts. */
    private static Object selectSingleVote(Request r) {
        JsonObject vote = r.stub().find("votes", "voteId", r.param("voteId"));
        if (vote == null) {
            return result("01", "投票不存在");
        }
        JsonObject base = new JsonObject();
        base.addProperty("voteTitle", str(vote, "voteTitle"));
        base.addProperty("voteType", str(vote, "voteType"));
        base.addProperty("voteStartTime", str(vote, "startTime"));
        base.addProperty("voteEndTime", str(vote, "endTime"));
        JsonArray can = new JsonArray();
        JsonArray voters = new JsonArray();
        JsonArray noVoters = new JsonArray();
        JsonArray giveUp = new JsonArray();
        String myVote = "未投票";
        int[] counts = new int[vote.getAsJsonArray("options").size()];
        for (JsonObject row : r.stub().rows("voteMembers")) {
            if (!str(row, "voteId").equals(str(vote, "voteId"))) {
                continue;
            }
            JsonObject user = r.stub().find("users", "memberId", str(row, "memberId"));
            JsonObject person = new JsonObject();
            person.addProperty("memberId", str(row, "memberId"));
            person.addProperty("memberName", user == null ? null : str(user, "memberName"));
            can.add(person);
            boolean mine = str(row, "memberId").equals(r.session().memberId());
            if (!row.has("optionNos")) {
                noVoters.add(person);
            } else if ("2".equals(str(row, "isGiveup"))) {
                giveUp.add(person);
                myVote = mine ? "弃权" : myVote;
            } else {
                voters.add(person);
                List<String> picked = new ArrayList<>();
                for (JsonElement no : row.getAsJsonArray("optionNos")) {
                    picked.add(no.getAsString());
                    int index = optionIndex(vote, no.getAsString());
                    if (index >= 0) {
                        counts[index]++;
                    }
                }
                myVote = mine ? String.join(",", picked) : myVote;
            }
        }
        JsonArray options = new JsonArray();
        JsonArray voteOptions = vote.getAsJsonArray("options");
        for (int i = 0; i < voteOptions.size(); i++) {
            JsonObject option = voteOptions.get(i).getAsJsonObject().deepCopy();
            option.addProperty("optionVoteCount", counts[i]);
            options.add(option);
        }
        JsonObject reply = ok();
        reply.add("voteBase", base);
        reply.add("canVoteList", can);
        reply.add("voterList", voters);
        reply.add("noVoterList", noVoters);
        reply.add("giveUpVoterList", giveUp);
        reply.addProperty("myVote", myVote);
        reply.add("voteOptionList", options);
        return reply;
    }

    /**
     * JSON: voteId, voteMemberId, isGiveup ("2" gives up), optionNoList. Once per member, while the
     * vote is open, with as many options as the vote type asks for.
     */
    private static Object postVote(Request r) {
        JsonObject vote = r.stub().find("votes", "voteId", r.param("voteId"));
        JsonObject row = r.stub().find("voteMembers", "voteMemberId", r.param("voteMemberId"));
        if (vote == null || row == null || !str(row, "voteId").equals(str(vote, "voteId"))
                || !str(row, "memberId").equals(r.session().memberId())) {
            return result("01", "您不能参加该投票");
        }
        if (row.has("optionNos")) {
            return result("01", "您已经投过票了");
        }
        if (!"投票中".equals(state(vote))) {
            return result("01", "投票" + state(vote));
        }
        JsonArray picked = new JsonArray();
        boolean giveUp = "2".equals(r.param("isGiveup"));
        if (!giveUp) {
            JsonElement list = r.json().get("optionNoList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement no : list.getAsJsonArray()) {
                    if (optionIndex(vote, no.getAsString()) < 0 || picked.contains(no)) {
                        return result("01", "选项不存在");
                    }
                    picked.add(no.getAsString());
                }
            }
            if (!String.valueOf(picked.size()).equals(str(vote, "voteType"))) {
                return result("01", "请选" + str(vote, "voteType") + "个选项");
            }
        }
        row.addProperty("isGiveup", giveUp ? "2" : "");
        row.add("optionNos", picked);
        return ok("投票成功");
    }

    /** JSON: objectType, objectId; the labels linked to that object. */
    private static Object searchInfoLinkLabel(Request r) {
        JsonArray labels = new JsonArray();
        for (JsonObject row : r.stub().rows("linkLabels")) {
            if (str(row, "objectType").equals(r.param("objectType")) && str(row, "objectId").equals(r.param("objectId"))) {
                JsonObject label = new JsonObject();
                label.addProperty("labelName", str(row, "labelName"));
                labels.add(label);
            }
        }
        JsonObject reply = ok();
        reply.add("linkLabelList", labels);
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    private static boolean isMember(JsonObject classRow, String memberId) {
        return memberId != null && classRow.has("memberIds")
                && classRow.getAsJsonArray("memberIds").contains(new JsonPrimitive(memberId));
    }

    private static List<JsonObject> memberUsers(Request r, JsonObject classRow) {
        List<JsonObject> users = new ArrayList<>();
        if (classRow.has("memberIds")) {
            for (JsonElement id : classRow.getAsJsonArray("memberIds")) {
                JsonObject user = r.stub().find("users", "memberId", id.getAsString());
                if (user != null) {
                    users.add(user);
                }
            }
        }
        return users;
    }

    private static String memberRole(JsonObject user) {
        return user != null && user.has("roles") && user.getAsJsonObject("roles").has("2") ? TEACHER : STUDENT;
    }

    /** A field of the member's row in classRoles, or null. */
    private static String role(Request r, String classId, String memberId, String field) {
        for (JsonObject row : r.stub().rows("classRoles")) {
            if (classId.equals(str(row, "classId")) && memberId.equals(str(row, "memberId"))) {
                return str(row, field);
            }
        }
        return null;
    }

    private static String flag(String value) {
        return "1".equals(value) ? "1" : "0";
    }

    private static JsonObject privilege(Request r, String classId, String memberId) {
        for (JsonObject row : r.stub().rows("classPrivileges")) {
            if (classId.equals(str(row, "classId")) && memberId.equals(str(row, "memberId"))) {
                return row;
            }
        }
        return null;
    }

    /** A paid class on sale that the member, not its administrator, has no current use of. */
    private static boolean mustPay(Request r, JsonObject classRow, String memberId) {
        String classId = str(classRow, "classId");
        return "2".equals(str(classRow, "isOpen")) && !"1".equals(role(r, classId, memberId, "isAdministrator"))
                && !valid(privilege(r, classId, memberId)) && r.stub().find("products", "classId", classId) != null;
    }

    /**
     * The end (ms) of the member's use of a paid class, as the class cards read it: the paid use's
     * end, or no end when the member need not pay; null when the member never paid.
     */
    static String authorityTime(Request r, JsonObject classRow, String memberId) {
        JsonObject privilege = privilege(r, str(classRow, "classId"), memberId);
        if (!valid(privilege) && !mustPay(r, classRow, memberId)) {
            return String.valueOf(Long.MAX_VALUE);
        }
        return privilege == null ? null : str(privilege, "premiumTime");
    }

    private static boolean valid(JsonObject privilege) {
        return privilege != null && privilege.get("premiumTime").getAsLong() > System.currentTimeMillis();
    }

    private static JsonObject request(Request r, String classId, String memberId, String type) {
        for (JsonObject row : r.stub().rows("classRequests")) {
            if (classId.equals(str(row, "classId")) && memberId.equals(str(row, "memberId")) && type.equals(str(row, "type"))) {
                return row;
            }
        }
        return null;
    }

    private static void addRequest(Request r, String classId, String memberId, String type) {
        JsonObject row = new JsonObject();
        row.addProperty("classId", classId);
        row.addProperty("memberId", memberId);
        row.addProperty("type", type);
        r.stub().table("classRequests").add(row);
    }

    private static boolean contains(JsonObject row, String field, String text) {
        String value = str(row, field);
        return value != null && value.contains(text);
    }

    private static JsonObject voteMember(Request r, String voteId, String memberId) {
        for (JsonObject row : r.stub().rows("voteMembers")) {
            if (voteId.equals(str(row, "voteId")) && memberId.equals(str(row, "memberId"))) {
                return row;
            }
        }
        return null;
    }

    /** "未开始", "投票中" or "已结束" by the current time. */
    private static String state(JsonObject vote) {
        long now = System.currentTimeMillis();
        if (now < vote.get("startTime").getAsLong()) {
            return "未开始";
        }
        return now <= vote.get("endTime").getAsLong() ? "投票中" : "已结束";
    }

    private static int optionIndex(JsonObject vote, String optionNo) {
        JsonArray options = vote.getAsJsonArray("options");
        for (int i = 0; i < options.size(); i++) {
            if (str(options.get(i).getAsJsonObject(), "optionNo").equals(optionNo)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The class's code image, a PNG in Base64: each character of the code is one row of eight
     * square modules, dark for its 1 bits, inside a quiet margin. It stands for the class's QR code
     * (it shows the code's bits, it is not a scannable QR code).
     */
    private static String codeImage(String code) {
        byte[] bytes = (code == null ? "" : code).getBytes(StandardCharsets.UTF_8);
        int module = 12;
        int margin = 2 * module;
        BufferedImage image = new BufferedImage(8 * module + 2 * margin, Math.max(1, bytes.length) * module + 2 * margin,
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        for (int row = 0; row < bytes.length; row++) {
            for (int bit = 0; bit < 8; bit++) {
                if ((bytes[row] >> (7 - bit) & 1) == 1) {
                    g.fillRect(margin + bit * module, margin + row * module, module, module);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
