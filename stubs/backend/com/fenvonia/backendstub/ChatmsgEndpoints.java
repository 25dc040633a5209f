package com.fenvonia.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.fenvonia.backendstub.BackendStub.array;
import static com.fenvonia.backendstub.BackendStub.ok;
import static com.fenvonia.backendstub.BackendStub.page;
import static com.fenvonia.backendstub.BackendStub.result;
import static com.fenvonia.backendstub.BackendStub.str;

/**
 * Private chat and the message centre (modulechat's ChatService, modulemessage's MessageService).
 *
 * The partner of a chat is named by receiverMemberId (a memberId), receiverMemberRoleId (a
 * memberRoleId of table "users"' roles) or dialogId.
 * Table "chatDialogs": dialogId, memberIds [two memberIds].
 * Table "chatMessages": dialogId, senderMemberId, receiverMemberId, content, createTime
 * (milliseconds as text), readStatus ("0" unread by the receiver).
 * Shields are the rows of BbsResEndpoints' table "bbsShieldMembers" (memberId blocks
 * shieldMemberId), set by updateBbsShieldMember / removeBbsShieldMember there; a shield in either
 * direction stops the chat.
 * Table "sysNotices": sysNoticeId, memberId (the receiver), noticeType, contentType, sender,
 * noticeContent, createTime ("yyyy-MM-dd HH:mm:ss"), readStatus, imageList [].
 * Table "notices": noticeId, groupId (a classId), noticeTitle, noticeContent, sender, createTime
 * (milliseconds as text), imageIds [], labels [] (label names).
 * Table "noticeMembers": noticeMemberId, noticeId, memberId (a receiver), readStatus; deleting a
 * notice removes the receiver's row.
 */
final class ChatmsgEndpoints {

    private static final String REFUSED = "该用户拒绝接收您的信息！";
    private static final String SHIELDED = "您已屏蔽该用户";

    private ChatmsgEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.endpoint("checkDialogShield", true, ChatmsgEndpoints::checkDialogShield);
        stub.endpoint("listDialogReceiverByDialogId", true, ChatmsgEndpoints::listDialogMessages);
        stub.endpoint("addDialogReceiver", true, ChatmsgEndpoints::addDialogMessage);
        stub.endpoint("listRecentDialog", true, ChatmsgEndpoints::listRecentDialog);
        stub.endpoint("countNotice", true, ChatmsgEndpoints::countNotice);
        stub.endpoint("selectSysNoticeList", true, ChatmsgEndpoints::selectSysNoticeList);
        stub.endpoint("deleteSysNoticeMember", true, ChatmsgEndpoints::deleteSysNotices);
        stub.endpoint("selectSysNoticeDetail", true, ChatmsgEndpoints::selectSysNoticeDetail);
        stub.endpoint("listRecentNotice", true, ChatmsgEndpoints::listRecentNotice);
        stub.endpoint("listNotice", true, ChatmsgEndpoints::listNotice);
        stub.endpoint("deleteNoticeMember", true, ChatmsgEndpoints::deleteNotices);
        stub.endpoint("getNotice", true, ChatmsgEndpoints::getNotice);
        stub.endpoint("selectNoticeList", true, ChatmsgEndpoints::selectNoticeList);
    }

    // ---------------------------------------------------------------- chat

    /** The "00" reply's message tells the shield state; it is empty when there is none. */
    private static Object checkDialogShield(Request r) {
        JsonObject partner = partner(r);
        if (partner == null) {
            return result("01", "该用户不存在");
        }
        return ok(shieldState(r, me(r), str(partner, "memberId")));
    }

    /** A page of the dialog's messages, the newest first; the partner's messages become read. */
    private static Object listDialogMessages(Request r) {
        JsonObject partner = partner(r);
        if (partner == null) {
            return result("01", "该用户不存在");
        }
        String me = me(r);
        JsonObject dialog = dialog(r, me, str(partner, "memberId"));
        List<JsonObject> messages = new ArrayList<>();
        if (dialog != null) {
            for (JsonObject message : r.stub().rows("chatMessages")) {
                if (str(message, "dialogId").equals(str(dialog, "dialogId"))) {
                    messages.add(message);
                    if (me.equals(str(message, "receiverMemberId"))) {
                        message.addProperty("readStatus", "1");
                    }
                }
            }
        }
        messages.sort(newestFirst());
        JsonArray list = new JsonArray();
        for (JsonObject message : page(messages, r)) {
            JsonObject sender = r.stub().find("users", "memberId", str(message, "senderMemberId"));
            JsonObject item = new JsonObject();
            item.addProperty("receiverMemberId", str(message, "receiverMemberId"));
            item.addProperty("memberImageId", sender == null ? "" : str(sender, "memberImageUrl"));
            item.addProperty("createTime", str(message, "createTime"));
            item.addProperty("content", str(message, "content"));
            list.add(item);
        }
        JsonObject reply = ok();
        reply.addProperty("memberId", me);
        reply.add("dialogReceiverVoList", list);
        return reply;
    }

    private static Object addDialogMessage(Request r) {
        JsonObject partner = partner(r);
        String content = r.param("content", "").trim();
        if (partner == null) {
            return result("01", "该用户不存在");
        }
        if (content.isEmpty()) {
            return result("01", "请输入发送内容");
        }
        if (content.length() > 200) {
            return result("01", "最多输入200字");
        }
        String me = me(r);
        String partnerId = str(partner, "memberId");
        String shield = shieldState(r, me, partnerId);
        if (!shield.isEmpty()) {
            return result("02", shield);
        }
        JsonObject dialog = dialog(r, me, partnerId);
        if (dialog == null) {
            dialog = new JsonObject();
            dialog.addProperty("dialogId", r.stub().nextId());
            JsonArray members = new JsonArray();
            members.add(me);
            members.add(partnerId);
            dialog.add("memberIds", members);
            r.stub().table("chatDialogs").add(dialog);
        }
        JsonObject message = new JsonObject();
        message.addProperty("dialogId", str(dialog, "dialogId"));
        message.addProperty("senderMemberId", me);
        message.addProperty("receiverMemberId", partnerId);
        message.addProperty("content", content);
        message.addProperty("createTime", String.valueOf(now(r, "chatMessages")));
        message.addProperty("readStatus", "0");
        r.stub().table("chatMessages").add(message);
        return ok("发送成功");
    }

    /** The user's dialogs with messages, the latest first, each with its partner and unread count. */
    private static Object listRecentDialog(Request r) {
        String me = me(r);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject dialog : r.stub().rows("chatDialogs")) {
            JsonArray members = dialog.getAsJsonArray("memberIds");
            if (!members.contains(new JsonPrimitive(me))) {
                continue;
            }
            JsonObject last = null;
            int unread = 0;
            for (JsonObject message : r.stub().rows("chatMessages")) {
                if (!str(message, "dialogId").equals(str(dialog, "dialogId"))) {
                    continue;
                }
                if (last == null || newestFirst().compare(message, last) < 0) {
                    last = message;
                }
                if (me.equals(str(message, "receiverMemberId")) && "0".equals(str(message, "readStatus"))) {
                    unread++;
                }
            }
            if (last == null) {
                continue;
            }
            String partnerId = me.equals(members.get(0).getAsString()) ? members.get(1).getAsString()
                    : members.get(0).getAsString();
            JsonObject partner = r.stub().find("users", "memberId", partnerId);
            JsonObject item = new JsonObject();
            item.addProperty("dialogId", str(dialog, "dialogId"));
            item.addProperty("receiverMemberId", partnerId);
            item.addProperty("memberName", partner == null ? "" : str(partner, "memberName"));
            item.addProperty("memberImageId", partner == null ? "" : str(partner, "memberImageUrl"));
            item.addProperty("content", str(last, "content"));
            item.addProperty("createTime", str(last, "createTime"));
            item.addProperty("noReadCount", String.valueOf(unread));
            items.add(item);
        }
        items.sort(newestFirst());
        JsonObject reply = ok();
        reply.add("dialogVoList", array(page(items, r)));
        return reply;
    }

    // ---------------------------------------------------------------- system messages

    private static Object countNotice(Request r) {
        String me = me(r);
        int sysNotices = 0;
        for (JsonObject row : mine(r, "sysNotices")) {
            sysNotices += "0".equals(str(row, "readStatus")) ? 1 : 0;
        }
        int notices = 0;
        for (JsonObject row : mine(r, "noticeMembers")) {
            notices += "0".equals(str(row, "readStatus")) ? 1 : 0;
        }
        JsonObject reply = ok();
        reply.addProperty("countSysNotice", String.valueOf(sysNotices));
        reply.addProperty("countNotice", String.valueOf(notices));
        return reply;
    }

    /** The user's system messages, the newest first; contentType, when sent, filters them. */
    private static Object selectSysNoticeList(Request r) {
        String contentType = r.param("contentType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : mine(r, "sysNotices")) {
            if (contentType == null || contentType.equals(str(row, "contentType"))) {
                rows.add(row);
            }
        }
        rows.sort(newestFirst());
        JsonArray data = new JsonArray();
        for (JsonObject row : page(rows, r)) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"sysNoticeId", "noticeType", "contentType", "sender",
                    "noticeContent", "createTime", "readStatus"}) {
                item.addProperty(field, str(row, field));
            }
            data.add(item);
        }
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    private static Object deleteSysNotices(Request r) {
        List<String> ids = idList(r, "sysNoticeIdList");
        for (JsonObject row : mine(r, "sysNotices")) {
            if (ids.contains(str(row, "sysNoticeId"))) {
                r.stub().table("sysNotices").remove(row);
            }
        }
        return ok("删除成功");
    }

    /** The detail carries the read status from before this reading, which marks it read. */
    private static Object selectSysNoticeDetail(Request r) {
        JsonObject row = mineBy(r, "sysNotices", "sysNoticeId", r.param("sysNoticeId"));
        if (row == null) {
            return result("01", "该消息不存在");
        }
        JsonObject base = new JsonObject();
        for (String field : new String[]{"contentType", "sender", "createTime", "noticeContent", "readStatus"}) {
            base.addProperty(field, str(row, field));
        }
        row.addProperty("readStatus", "1");
        JsonObject data = new JsonObject();
        data.add("sysNoticeBase", base);
        data.add("sysNoticeImageList", row.has("imageList") ? row.get("imageList").deepCopy() : new JsonArray());
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    // ---------------------------------------------------------------- notices

    /** The groups (classes) the user has notices in, with the latest notice and the unread count. */
    private static Object listRecentNotice(Request r) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject member : mine(r, "noticeMembers")) {
            JsonObject notice = r.stub().find("notices", "noticeId", str(member, "noticeId"));
            if (notice == null) {
                continue;
            }
            String groupId = str(notice, "groupId");
            JsonObject group = groups.get(groupId);
            if (group == null) {
                JsonObject classRow = r.stub().find("classes", "classId", groupId);
                group = new JsonObject();
                group.addProperty("groupId", groupId);
                group.addProperty("imageId", classRow == null ? null : str(classRow, "imageId"));
                group.addProperty("groupName", classRow == null ? "" : str(classRow, "className"));
                group.addProperty("noReadCount", "0");
                groups.put(groupId, group);
            }
            if (!group.has("createTime") || newestFirst().compare(notice, group) < 0) {
                group.addProperty("noticeTitle", str(notice, "noticeTitle"));
                group.addProperty("createTime", str(notice, "createTime"));
            }
            if ("0".equals(str(member, "readStatus"))) {
                group.addProperty("noReadCount", String.valueOf(Integer.parseInt(str(group, "noReadCount")) + 1));
            }
        }
        List<JsonObject> items = new ArrayList<>(groups.values());
        items.sort(newestFirst());
        JsonObject reply = ok();
        reply.add("noticeVoList", array(page(items, r)));
        return reply;
    }

    /** The user's notices of one group, the newest first, with their total count. */
    private static Object listNotice(Request r) {
        List<JsonObject> items = noticesOfGroup(r, r.param("groupId"));
        JsonObject reply = ok();
        reply.addProperty("totalCount", String.valueOf(items.size()));
        reply.add("noticeVoList", array(page(items, r)));
        return reply;
    }

    /** The user's notices of one class (groupId), the newest first. */
    private static Object selectNoticeList(Request r) {
        JsonObject reply = ok();
        reply.add("data", array(page(noticesOfGroup(r, r.param("groupId")), r)));
        return reply;
    }

    private static Object deleteNotices(Request r) {
        List<String> ids = idList(r, "noticeIdList");
        for (JsonObject row : mine(r, "noticeMembers")) {
            if (ids.contains(str(row, "noticeId"))) {
                r.stub().table("noticeMembers").remove(row);
            }
        }
        return ok("删除成功");
    }

    /** One notice of the user, by its noticeMemberId; reading it marks it read. */
    private static Object getNotice(Request r) {
        JsonObject member = mineBy(r, "noticeMembers", "noticeMemberId", r.param("noticeMemberId"));
        JsonObject notice = member == null ? null : r.stub().find("notices", "noticeId", str(member, "noticeId"));
        if (notice == null) {
            return result("01", "该通知不存在");
        }
        member.addProperty("readStatus", "1");
        JsonObject classRow = r.stub().find("classes", "classId", str(notice, "groupId"));
        JsonObject details = new JsonObject();
        details.addProperty("groupImageId", classRow == null ? null : str(classRow, "imageId"));
        for (String field : new String[]{"noticeTitle", "sender", "createTime", "noticeContent"}) {
            details.addProperty(field, str(notice, field));
        }
        JsonArray images = new JsonArray();
        for (JsonElement imageId : listOf(notice, "imageIds")) {
            JsonObject image = new JsonObject();
            image.add("imageId", imageId);
            images.add(image);
        }
        details.add("noticeImageList", images);
        JsonArray labels = new JsonArray();
        for (JsonElement name : listOf(notice, "labels")) {
            JsonObject label = new JsonObject();
            label.add("labelName", name);
            labels.add(label);
        }
        JsonObject label = new JsonObject();
        label.add("linkLabelList", labels);
        JsonObject reply = ok();
        reply.add("noticeDetailsVo", details);
        reply.add("label", label);
        return reply;
    }

    private static List<JsonObject> noticesOfGroup(Request r, String groupId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject member : mine(r, "noticeMembers")) {
            JsonObject notice = r.stub().find("notices", "noticeId", str(member, "noticeId"));
            if (notice == null || !str(notice, "groupId").equals(groupId)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("noticeId", str(notice, "noticeId"));
            item.addProperty("noticeMemberId", str(member, "noticeMemberId"));
            item.addProperty("noticeTitle", str(notice, "noticeTitle"));
            item.addProperty("sender", str(notice, "sender"));
            item.addProperty("createTime", str(notice, "createTime"));
            item.addProperty("readStatus", str(member, "readStatus"));
            items.add(item);
        }
        items.sort(newestFirst());
        return items;
    }

    // ---------------------------------------------------------------- helpers

    private static String me(Request r) {
        return r.session().memberId();
    }

    /** The chat partner named by receiverMemberId, receiverMemberRoleId or dialogId, or null. */
    private static JsonObject partner(Request r) {
        String memberId = r.param("receiverMemberId");
        if (memberId != null) {
            return r.stub().find("users", "memberId", memberId);
        }
        String roleId = r.param("receiverMemberRoleId");
        if (roleId != null) {
            return userByRoleId(r, roleId);
        }
        JsonObject dialog = r.stub().find("chatDialogs", "dialogId", r.param("dialogId"));
        if (dialog == null || !dialog.getAsJsonArray("memberIds").contains(new JsonPrimitive(me(r)))) {
            return null;
        }
        for (JsonElement id : dialog.getAsJsonArray("memberIds")) {
            if (!id.getAsString().equals(me(r))) {
                return r.stub().find("users", "memberId", id.getAsString());
            }
        }
        return null;
    }

    private static JsonObject userByRoleId(Request r, String roleId) {
        if (roleId == null) {
            return null;
        }
        for (JsonObject user : r.stub().rows("users")) {
            if (user.has("roles") && user.getAsJsonObject("roles").entrySet().stream()
                    .anyMatch(e -> roleId.equals(e.getValue().getAsString()))) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject dialog(Request r, String a, String b) {
        for (JsonObject dialog : r.stub().rows("chatDialogs")) {
            JsonArray members = dialog.getAsJsonArray("memberIds");
            if (members.contains(new JsonPrimitive(a)) && members.contains(new JsonPrimitive(b))) {
                return dialog;
            }
        }
        return null;
    }

    /** "" when neither shields the other; otherwise the text the chat screen shows. */
    private static String shieldState(Request r, String me, String partnerId) {
        if (shieldRow(r, me, partnerId) != null) {
            return SHIELDED;
        }
        return shieldRow(r, partnerId, me) != null ? REFUSED : "";
    }

    private static JsonObject shieldRow(Request r, String memberId, String shieldMemberId) {
        for (JsonObject row : r.stub().rows("bbsShieldMembers")) {
            if (memberId.equals(str(row, "memberId")) && shieldMemberId.equals(str(row, "shieldMemberId"))) {
                return row;
            }
        }
        return null;
    }

    /** The rows of a table that belong to the logged-in user (field memberId). */
    private static List<JsonObject> mine(Request r, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : r.stub().rows(table)) {
            if (me(r).equals(str(row, "memberId"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonObject mineBy(Request r, String table, String field, String value) {
        for (JsonObject row : mine(r, table)) {
            if (value != null && value.equals(str(row, field))) {
                return row;
            }
        }
        return null;
    }

    private static List<String> idList(Request r, String field) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : listOf(r.json(), field)) {
            ids.add(id.getAsString());
        }
        return ids;
    }

    private static JsonArray listOf(JsonObject row, String field) {
        JsonElement list = row.get(field);
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    /** Newest first by createTime (milliseconds or "yyyy-MM-dd HH:mm:ss", compared as text). */
    private static Comparator<JsonObject> newestFirst() {
        return (a, b) -> {
            String x = str(a, "createTime");
            String y = str(b, "createTime");
            return x.length() != y.length() ? y.length() - x.length() : y.compareTo(x);
        };
    }

    /** The current time in milliseconds, after the newest createTime of the table. */
    private static long now(Request r, String table) {
        long now = System.currentTimeMillis();
        for (JsonObject row : r.stub().rows(table)) {
            now = Math.max(now, Long.parseLong(str(row, "createTime")) + 1);
        }
        return now;
    }
}
