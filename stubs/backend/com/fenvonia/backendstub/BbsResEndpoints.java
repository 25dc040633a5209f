/*
 * Registers the handlers for the class board and the class resources on the BackendStub, each
 * reading its parameters from the Request and answering ok() or a "01" result whose message gives
 * the reason. All handlers read and change the stub's in-memory tables in place, checking class
 * membership through a class row's memberIds and ownership through the session's memberId.
 * Block-list rows of the logged-in member filter the class board and set the shieldClass and
 * shieldMember flags in the class and member lists. The shield handler checks every id before it
 * changes any row, so one unknown id leaves the table as it was. Post and resource views turn
 * seeded image names, colours and texts into generated files through storeFile on their first
 * read, then write the served address back into the row so later reads reuse that file.
 */
package com.fenvonia.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import static com.fenvonia.backendstub.BackendStub.array;
import static com.fenvonia.backendstub.BackendStub.ok;
import static com.fenvonia.backendstub.BackendStub.page;
import static com.fenvonia.backendstub.BackendStub.result;
import static com.fenvonia.backendstub.BackendStub.str;

/**
 * The class board and the class resources (modulebbs's BBSService and moduleresource's
 * SourceService; their listClass.json is LoginEndpoints').
 *
 * Table "bbsPosts": bbsId, memberId, classId, bbsType ("0" personal, "1" class), content,
 * createTime (epoch ms), images [addresses, or seed file names], positiveBy [memberId],
 * negativeBy [memberId].
 * Table "bbsComments": commentId, objectId (the bbsId), memberId, authorMemberRoleId,
 * replyMemberRoleId ("" for a comment on the post), content, createTime.
 * Tables "bbsShieldClasses" (memberId, classId) and "bbsShieldMembers" (memberId, shieldMemberId):
 * what each member has blocked.
 * Table "resources": resourceId, orgId (the classId), parentResId ("0" at the class root),
 * resType ("1" folder, "0" file), resourceFileName, memberId (uploader), createTime (epoch ms);
 * files also text (the seeded content, served as a file named resourceFileName) or image (a colour,
 * served as a PNG); fileUrl is set once the file is served.
 * Table "resourceDownloads": memberId, resourceId, createTime.
 */
final class BbsResEndpoints {

    private BbsResEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.endpoint("selectBbsListForClass", true, r -> bbsList(r, true));
        stub.endpoint("selectBbsListForPerson", true, r -> bbsList(r, false));
        stub.endpoint("addBbs", true, BbsResEndpoints::addBbs);
        stub.endpoint("uploadFileListLocal", true, BbsResEndpoints::uploadFiles);
        stub.endpoint("addAppraise", true, BbsResEndpoints::addAppraise);
        stub.endpoint("addCommentInfo", true, BbsResEndpoints::addComment);
        stub.endpoint("deleteBbsInfo", true, BbsResEndpoints::deleteBbs);
        stub.endpoint("deleteByCommentId", true, BbsResEndpoints::deleteComment);
        stub.endpoint("getShieldInfoForClass", true, BbsResEndpoints::shieldedClasses);
        stub.endpoint("getShieldInfoForPerson", true, BbsResEndpoints::shieldedMembers);
        stub.endpoint("updateBbsShieldClass", true, r -> shield(r, "bbsShieldClasses", "classId", "classIds", true));
        stub.endpoint("removeBbsShieldClass", true, r -> shield(r, "bbsShieldClasses", "classId", "classIds", false));
        stub.endpoint("updateBbsShieldMember", true, r -> shield(r, "bbsShieldMembers", "shieldMemberId", "memberIds", true));
        stub.endpoint("removeBbsShieldMember", true, r -> shield(r, "bbsShieldMembers", "shieldMemberId", "memberIds", false));
        stub.endpoint("selectClassIncludeHis", true, BbsResEndpoints::classesWithShield);
        stub.endpoint("selectClassMemberForBbs", true, BbsResEndpoints::classMembers);
        stub.endpoint("searchResource", true, BbsResEndpoints::searchResource);
        stub.endpoint("listResource", true, BbsResEndpoints::listResource);
        stub.endpoint("downloadResource", true, BbsResEndpoints::downloadResource);
    }

    // ---------------------------------------------------------------- board

    /** Class posts of the member's classes, or the member's own posts; blocked ones left out. */
    private static Object bbsList(Request r, boolean classBoard) {
        String me = r.session().memberId();
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : r.stub().rows("bbsPosts")) {
            if (classBoard) {
                JsonObject classRow = r.stub().find("classes", "classId", str(post, "classId"));
                if (!"1".equals(str(post, "bbsType")) || classRow == null || !isMember(classRow, me)
                        || shielded(r, "bbsShieldClasses", "classId", str(post, "classId"))
                        || shielded(r, "bbsShieldMembers", "shieldMemberId", str(post, "memberId"))) {
                    continue;
                }
            } else if (!me.equals(str(post, "memberId"))) {
                continue;
            }
            posts.add(post);
        }
        posts.sort(Comparator.comparing((JsonObject p) -> Long.parseLong(str(p, "createTime"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject post : page(posts, r)) {
            list.add(postView(r, post, me));
        }
        JsonObject reply = ok();
        reply.addProperty("totalCount", String.valueOf(posts.size()));
        reply.add("bbsList", list);
        return reply;
    }

    private static JsonObject postView(Request r, JsonObject post, String me) {
        String bbsId = str(post, "bbsId");
        JsonObject author = r.stub().find("users", "memberId", str(post, "memberId"));
        JsonObject classRow = r.stub().find("classes", "classId", str(post, "classId"));
        JsonObject view = new JsonObject();
        view.addProperty("bbsId", bbsId);
        view.addProperty("bbsType", str(post, "bbsType"));
        view.addProperty("classId", str(post, "classId"));
        view.addProperty("className", classRow == null ? null : str(classRow, "className"));
        view.addProperty("memberId", str(post, "memberId"));
        view.addProperty("memberName", author == null ? null : str(author, "memberName"));
        view.addProperty("memberImageId", author == null ? null : str(author, "memberImageUrl"));
        view.addProperty("content", str(post, "content"));
        view.addProperty("createTime", str(post, "createTime"));
        JsonArray positive = list(post, "positiveBy");
        JsonArray negative = list(post, "negativeBy");
        view.addProperty("positiveCount", String.valueOf(positive.size()));
        view.addProperty("negativeCount", String.valueOf(negative.size()));
        view.addProperty("appraiseViewType", positive.contains(new JsonPrimitive(me)) ? "0"
                : negative.contains(new JsonPrimitive(me)) ? "1" : "2");
        JsonArray images = new JsonArray();
        JsonArray stored = list(post, "images");
        for (int i = 0; i < stored.size(); i++) {
            String address = stored.get(i).getAsString();
            if (!address.startsWith("http")) {
                address = r.stub().storeFile(new Multipart.Part(address, "image/png", png(address)));
                stored.set(i, new JsonPrimitive(address));
            }
            JsonObject image = new JsonObject();
            image.addProperty("imageId", address);
            image.addProperty("bbsId", bbsId);
            image.addProperty("serialNo", String.valueOf(i + 1));
            images.add(image);
        }
        view.add("bbsImageBaseList", images);
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject comment : r.stub().rows("bbsComments")) {
            if (bbsId.equals(str(comment, "objectId"))) {
                comments.add(commentView(r, comment));
            }
        }
        comments.sort(Comparator.comparing((JsonObject c) -> Long.parseLong(str(c, "createTime"))));
        view.addProperty("commentCount", String.valueOf(comments.size()));
        view.add("commentList", array(comments));
        return view;
    }

    private static JsonObject commentView(Request r, JsonObject comment) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"commentId", "objectId", "memberId", "content", "createTime",
                "authorMemberRoleId", "replyMemberRoleId"}) {
            view.addProperty(field, str(comment, field));
        }
        view.addProperty("commentType", "0");
        JsonObject author = r.stub().find("users", "memberId", str(comment, "memberId"));
        view.addProperty("authorMemberRoleName", author == null ? null : str(author, "memberName"));
        JsonObject replied = userByRoleId(r, str(comment, "replyMemberRoleId"));
        view.addProperty("replyMemberRoleName", replied == null ? null : str(replied, "memberName"));
        return view;
    }

    /** JSON: bbsImageInfoList (addresses), bbsType, content, classId. */
    private static Object addBbs(Request r) {
        String content = r.param("content", "").trim();
        String bbsType = r.param("bbsType", "");
        String classId = r.param("classId");
        if (content.isEmpty()) {
            return result("01", "请输入板报内容");
        }
        if (content.length() > 500) {
            return result("01", "最多输入500字");
        }
        if (!"0".equals(bbsType) && !"1".equals(bbsType)) {
            return result("01", "板报类型不正确");
        }
        JsonObject classRow = r.stub().find("classes", "classId", classId);
        if ("1".equals(bbsType) && (classRow == null || !isMember(classRow, r.session().memberId()))) {
            return result("01", "请选择发布班级");
        }
        JsonArray images = new JsonArray();
        JsonElement sent = r.json().get("bbsImageInfoList");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement image : sent.getAsJsonArray()) {
                images.add(image.getAsString());
            }
        }
        JsonObject post = new JsonObject();
        post.addProperty("bbsId", r.stub().nextId());
        post.addProperty("memberId", r.session().memberId());
        post.addProperty("classId", "1".equals(bbsType) ? classId : null);
        post.addProperty("bbsType", bbsType);
        post.addProperty("content", content);
        post.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        post.add("images", images);
        post.add("positiveBy", new JsonArray());
        post.add("negativeBy", new JsonArray());
        r.stub().table("bbsPosts").add(post);
        return ok("发布成功");
    }

    /** Multipart: objectName and the files "upload"; answers each file's address. */
    private static Object uploadFiles(Request r) {
        List<Multipart.Part> files = r.uploads("upload");
        if (files.isEmpty()) {
            return result("01", "请选择要上传的文件");
        }
        JsonArray infos = new JsonArray();
        for (Multipart.Part file : files) {
            if (file.bytes.length == 0) {
                return result("01", "文件为空：" + file.fileName);
            }
            JsonObject info = new JsonObject();
            info.addProperty("fileFullPath", r.stub().storeFile(file));
            infos.add(info);
        }
        JsonObject reply = ok("上传成功");
        reply.add("uploadFileInfoList", infos);
        return reply;
    }

    /** JSON: appraiseFlag ("0" positive, "1" negative), appraiseType, bbsId; once per member. */
    private static Object addAppraise(Request r) {
        JsonObject post = r.stub().find("bbsPosts", "bbsId", r.param("bbsId"));
        String flag = r.param("appraiseFlag", "");
        if (post == null) {
            return result("01", "板报不存在");
        }
        if (!"0".equals(flag) && !"1".equals(flag)) {
            return result("01", "评价类型不正确");
        }
        JsonPrimitive me = new JsonPrimitive(r.session().memberId());
        if (list(post, "positiveBy").contains(me) || list(post, "negativeBy").contains(me)) {
            return result("01", "已经评价过了");
        }
        list(post, "0".equals(flag) ? "positiveBy" : "negativeBy").add(me);
        return ok();
    }

    /** JSON: commentType, content, objectId (the bbsId), replyMemberRoleId ("" or a role id). */
    private static Object addComment(Request r) {
        JsonObject post = r.stub().find("bbsPosts", "bbsId", r.param("objectId"));
        String content = r.param("content", "").trim();
        String reply = r.param("replyMemberRoleId", "");
        if (post == null) {
            return result("01", "板报不存在");
        }
        if (content.isEmpty() || r.param("content").length() > 140) {
            return result("01", "评论内容为1到140字");
        }
        if (!reply.isEmpty() && userByRoleId(r, reply) == null) {
            return result("01", "回复的人不存在");
        }
        JsonObject user = r.user();
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", r.stub().nextId());
        comment.addProperty("objectId", str(post, "bbsId"));
        comment.addProperty("memberId", str(user, "memberId"));
        comment.addProperty("authorMemberRoleId", roleId(user));
        comment.addProperty("replyMemberRoleId", reply);
        comment.addProperty("content", r.param("content"));
        comment.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        r.stub().table("bbsComments").add(comment);
        return ok("评论成功");
    }

    /** JSON: bbsId; only the author's own post, with its comments. */
    private static Object deleteBbs(Request r) {
        JsonObject post = r.stub().find("bbsPosts", "bbsId", r.param("bbsId"));
        if (post == null) {
            return result("01", "板报不存在");
        }
        if (!r.session().memberId().equals(str(post, "memberId"))) {
            return result("01", "只能删除自己的板报");
        }
        r.stub().removeWhere("bbsPosts", "bbsId", str(post, "bbsId"));
        r.stub().removeWhere("bbsComments", "objectId", str(post, "bbsId"));
        return ok("删除成功");
    }

    /** JSON: commentId, objectId; the comment's author or the post's author may delete it. */
    private static Object deleteComment(Request r) {
        JsonObject comment = r.stub().find("bbsComments", "commentId", r.param("commentId"));
        if (comment == null || !str(comment, "objectId").equals(r.param("objectId"))) {
            return result("01", "评论不存在");
        }
        String me = r.session().memberId();
        JsonObject post = r.stub().find("bbsPosts", "bbsId", str(comment, "objectId"));
        if (!me.equals(str(comment, "memberId")) && (post == null || !me.equals(str(post, "memberId")))) {
            return result("01", "只能删除自己的评论或自己板报下的评论");
        }
        r.stub().removeWhere("bbsComments", "commentId", str(comment, "commentId"));
        return ok("删除成功");
    }

    // ---------------------------------------------------------------- block lists

    /** JSON: curPageNo, pageSize; the classes the member has blocked. */
    private static Object shieldedClasses(Request r) {
        List<JsonObject> classes = new ArrayList<>();
        for (JsonObject row : myShields(r, "bbsShieldClasses")) {
            JsonObject classRow = r.stub().find("classes", "classId", str(row, "classId"));
            if (classRow != null) {
                classes.add(classView(classRow));
            }
        }
        JsonObject reply = ok();
        reply.addProperty("totalCount", String.valueOf(classes.size()));
        reply.add("classlist", array(page(classes, r)));
        return reply;
    }

    /** JSON: curPageNo, pageSize; the members the member has blocked. */
    private static Object shieldedMembers(Request r) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject row : myShields(r, "bbsShieldMembers")) {
            JsonObject user = r.stub().find("users", "memberId", str(row, "shieldMemberId"));
            if (user != null) {
                members.add(memberView(user));
            }
        }
        JsonObject reply = ok();
        reply.addProperty("totalCount", String.valueOf(members.size()));
        reply.add("personlist", array(page(members, r)));
        return reply;
    }

    /** Blocks (add) or unblocks the comma-separated ids of the field idsParam. */
    private static Object shield(Request r, String table, String field, String idsParam, boolean add) {
        String me = r.session().memberId();
        String ids = r.param(idsParam, "").trim();
        if (ids.isEmpty()) {
            return result("01", "请选择");
        }
        for (String id : ids.split(",")) {
            id = id.trim();
            boolean known = "classId".equals(field) ? r.stub().find("classes", "classId", id) != null
                    : r.stub().find("users", "memberId", id) != null;
            if (!known) {
                return result("01", "不存在：" + id);
            }
            if (add && me.equals(id)) {
                return result("01", "不能把自己加入黑名单");
            }
        }
        for (String id : ids.split(",")) {
            id = id.trim();
            JsonArray rows = r.stub().table(table);
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject row = rows.get(i).getAsJsonObject();
                if (me.equals(str(row, "memberId")) && id.equals(str(row, field))) {
                    rows.remove(i);
                }
            }
            if (add) {
                JsonObject row = new JsonObject();
                row.addProperty("memberId", me);
                row.addProperty(field, id);
                rows.add(row);
            }
        }
        return ok(add ? "加入黑名单成功" : "取消黑名单成功");
    }

    /** JSON: searchText; the member's classes (history ones too) with shieldClass "1" or "0". */
    private static Object classesWithShield(Request r) {
        String me = r.session().memberId();
        String search = r.param("searchText", "").trim();
        JsonArray data = new JsonArray();
        for (JsonObject row : r.stub().rows("classes")) {
            String className = str(row, "className");
            if (!isMember(row, me) || (!search.isEmpty() && (className == null || !className.contains(search)))) {
                continue;
            }
            JsonObject item = classView(row);
            item.addProperty("shieldClass", shielded(r, "bbsShieldClasses", "classId", str(row, "classId")) ? "1" : "0");
            data.add(item);
        }
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** JSON: classId, searchText; the other members of one of the member's classes. */
    private static Object classMembers(Request r) {
        String me = r.session().memberId();
        JsonObject classRow = r.stub().find("classes", "classId", r.param("classId"));
        if (classRow == null || !isMember(classRow, me)) {
            return result("01", "不是这个班级的成员");
        }
        String search = r.param("searchText", "").trim();
        JsonArray members = new JsonArray();
        for (JsonElement id : list(classRow, "memberIds")) {
            JsonObject user = r.stub().find("users", "memberId", id.getAsString());
            if (user == null || me.equals(id.getAsString())
                    || (!search.isEmpty() && !str(user, "memberName").contains(search))) {
                continue;
            }
            JsonObject item = memberView(user);
            item.addProperty("loginId", str(user, "loginId"));
            item.addProperty("shieldMember", shielded(r, "bbsShieldMembers", "shieldMemberId", id.getAsString()) ? "1" : "0");
            members.add(item);
        }
        JsonObject reply = ok();
        reply.add("classMemberInfo", members);
        return reply;
    }

    // ---------------------------------------------------------------- resources

    /** JSON: orgId, orgType, parentResId, searchName, order, sort ("create_time"), date. */
    private static Object searchResource(Request r) {
        JsonObject classRow = r.stub().find("classes", "classId", r.param("orgId"));
        if (classRow == null || !isMember(classRow, r.session().memberId())) {
            return result("01", "不是这个班级的成员");
        }
        String parent = r.param("parentResId", "0");
        String search = r.param("searchName", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : r.stub().rows("resources")) {
            if (str(row, "orgId").equals(str(classRow, "classId")) && parent.equals(str(row, "parentResId"))
                    && (search.isEmpty() || str(row, "resourceFileName").contains(search))) {
                rows.add(row);
            }
        }
        Comparator<JsonObject> byTime = Comparator.comparing((JsonObject row) -> Long.parseLong(str(row, "createTime")));
        rows.sort("asc".equals(r.param("order")) ? byTime : byTime.reversed());
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            data.add(resourceView(r, row));
        }
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** JSON: orgId, parentResId; every file in the folder and its sub-folders. */
    private static Object listResource(Request r) {
        JsonObject classRow = r.stub().find("classes", "classId", r.param("orgId"));
        JsonObject folder = r.stub().find("resources", "resourceId", r.param("parentResId"));
        if (classRow == null || !isMember(classRow, r.session().memberId())) {
            return result("01", "不是这个班级的成员");
        }
        if (folder == null || !"1".equals(str(folder, "resType")) || !str(folder, "orgId").equals(str(classRow, "classId"))) {
            return result("01", "文件夹不存在");
        }
        JsonArray files = new JsonArray();
        addFiles(r, str(folder, "resourceId"), files);
        JsonObject reply = ok();
        reply.add("resourceVoList", files);
        return reply;
    }

    private static void addFiles(Request r, String folderId, JsonArray into) {
        for (JsonObject row : r.stub().rows("resources")) {
            if (folderId.equals(str(row, "parentResId"))) {
                if ("1".equals(str(row, "resType"))) {
                    addFiles(r, str(row, "resourceId"), into);
                } else {
                    into.add(resourceView(r, row));
                }
            }
        }
    }

    /** JSON: orgId, orgType, resourceFileId, resourceFileName, resourceId; records the download. */
    private static Object downloadResource(Request r) {
        JsonObject row = r.stub().find("resources", "resourceId", r.param("resourceId"));
        if (row == null || "1".equals(str(row, "resType"))) {
            return result("01", "资源不存在");
        }
        JsonObject download = new JsonObject();
        download.addProperty("memberId", r.session().memberId());
        download.addProperty("resourceId", str(row, "resourceId"));
        download.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        r.stub().table("resourceDownloads").add(download);
        return ok();
    }

    private static JsonObject resourceView(Request r, JsonObject row) {
        boolean folder = "1".equals(str(row, "resType"));
        JsonObject uploader = r.stub().find("users", "memberId", str(row, "memberId"));
        JsonObject view = new JsonObject();
        view.addProperty("resourceId", str(row, "resourceId"));
        view.addProperty("resourceFileName", str(row, "resourceFileName"));
        view.addProperty("resType", folder ? "1" : "0");
        view.addProperty("orgId", str(row, "orgId"));
        view.addProperty("orgType", "0");
        view.addProperty("parentResId", str(row, "parentResId"));
        view.addProperty("peopleName", uploader == null ? null : str(uploader, "memberName"));
        view.addProperty("sendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(str(row, "createTime")))));
        if (folder) {
            view.addProperty("filesize", "0");
            view.addProperty("resourceFileId", "");
            view.addProperty("resourceImgId", "");
            return view;
        }
        byte[] bytes = row.has("image") ? png(str(row, "image")) : str(row, "text").getBytes(StandardCharsets.UTF_8);
        if (str(row, "fileUrl") == null) {
            String type = row.has("image") ? "image/png" : "application/octet-stream";
            row.addProperty("fileUrl", r.stub().storeFile(new Multipart.Part(str(row, "resourceFileName"), type, bytes)));
        }
        view.addProperty("filesize", String.valueOf(bytes.length));
        view.addProperty("resourceFileId", str(row, "fileUrl"));
        view.addProperty("resourceImgId", row.has("image") ? str(row, "fileUrl") : "");
        return view;
    }

    // ---------------------------------------------------------------- helpers

    private static boolean isMember(JsonObject classRow, String memberId) {
        return memberId != null && list(classRow, "memberIds").contains(new JsonPrimitive(memberId));
    }

    /** Whether the logged-in member has blocked this class or member. */
    private static boolean shielded(Request r, String table, String field, String id) {
        for (JsonObject row : myShields(r, table)) {
            if (id != null && id.equals(str(row, field))) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> myShields(Request r, String table) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : r.stub().rows(table)) {
            if (r.session().memberId().equals(str(row, "memberId"))) {
                mine.add(row);
            }
        }
        return mine;
    }

    /** The array field of a row, created empty when missing. */
    private static JsonArray list(JsonObject row, String field) {
        if (!row.has(field) || !row.get(field).isJsonArray()) {
            row.add(field, new JsonArray());
        }
        return row.getAsJsonArray(field);
    }

    /** The id of the user's current role (roles {roleType: memberRoleId}). */
    private static String roleId(JsonObject user) {
        JsonObject roles = user.has("roles") ? user.getAsJsonObject("roles") : new JsonObject();
        return str(roles, str(user, "currentMemberRole"));
    }

    private static JsonObject userByRoleId(Request r, String roleId) {
        if (roleId == null || roleId.isEmpty()) {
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

    private static JsonObject classView(JsonObject classRow) {
        JsonObject item = classRow.deepCopy();
        item.remove("memberIds");
        return item;
    }

    private static JsonObject memberView(JsonObject user) {
        JsonObject item = new JsonObject();
        item.addProperty("memberId", str(user, "memberId"));
        item.addProperty("memberName", str(user, "memberName"));
        item.addProperty("clanId", str(user, "memberId"));
        item.addProperty("memberImageId", str(user, "memberImageUrl"));
        return item;
    }

    /** A small PNG of one colour: "#RRGGBB", or any other text for a colour made from it. */
    private static byte[] png(String colour) {
        System.setProperty("java.awt.headless", "true");
        Color color = colour.matches("#[0-9A-Fa-f]{6}") ? Color.decode(colour) : new Color(colour.hashCode() & 0xFFFFFF);
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
