package com.fenvonia.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static com.fenvonia.backendstub.BackendStub.ok;
import static com.fenvonia.backendstub.BackendStub.result;
import static com.fenvonia.backendstub.BackendStub.str;

/**
 * Login, classes of the user, registration, password reset and roles (modulelogin's LoginService,
 * extra.http's ReLoginApiService and ReLoginService).
 *
 * Table "users": memberId, loginId (the phone number), password (plain text), memberName,
 * memberImageUrl, slogan, currentMemberRole, roles {roleType: memberRoleId}, unitId, adminId,
 * scInfo {adminId, adminName, authority, positionNames}, msaRoleTypeList [].
 * Table "classes": the fields of ClassBean.DataBean plus memberIds [] (studentCount is counted).
 * Table "smsCodes": phone, purpose ("register" or "reset"), code; one row per phone.
 */
final class LoginEndpoints {

    private static final String CAPTCHA = "imgCaptcha";
    private static final String PHONE = "^1[0-9]{10}$";

    private LoginEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.endpoint("loginForMobileApp", false, LoginEndpoints::login);
        stub.endpoint("listClass", true, LoginEndpoints::listClass);
        stub.endpoint("getIdentifyCode", false, LoginEndpoints::identifyCode);
        stub.endpoint("checkLoginPhone", false, LoginEndpoints::checkLoginPhone);
        stub.endpoint("sendMsgCodeForApp", false, r -> sendSmsCode(r, "register"));
        stub.endpoint("sendVerCodeForApp", false, r -> sendSmsCode(r, "reset"));
        stub.endpoint("registerMemberForApp", false, LoginEndpoints::registerMember);
        stub.endpoint("resetMemberByPhoneForApp", false, LoginEndpoints::resetPassword);
        stub.endpoint("getRegisteredRole", true, LoginEndpoints::registeredRoles);
        stub.endpoint("changeRole", true, LoginEndpoints::changeRole);
    }

    /** userId and password come Base64-encoded (android.util.Base64.DEFAULT, with a line break). */
    private static Object login(Request r) {
        if (r.param("userId", "").trim().isEmpty() || r.param("password", "").trim().isEmpty()) {
            return result("01", "用户名或密码不能为空");
        }
        String loginId = decodeBase64(r.param("userId"));
        String password = decodeBase64(r.param("password"));
        JsonObject user = r.stub().find("users", "loginId", loginId);
        if (user == null || password == null || !password.equals(str(user, "password"))) {
            return result("01", "用户名或密码错误");
        }
        r.session().login(str(user, "memberId"));

        String role = str(user, "currentMemberRole");
        JsonObject info = new JsonObject();
        info.addProperty("currentMemberRoleId", roleId(user, role));
        info.addProperty("memberId", str(user, "memberId"));
        info.addProperty("memberName", str(user, "memberName"));
        info.addProperty("loginId", str(user, "loginId"));
        info.addProperty("memberImageUrl", str(user, "memberImageUrl"));
        info.addProperty("slogan", str(user, "slogan"));
        info.addProperty("currentMemberRole", role);
        if (user.has("scInfo") && user.get("scInfo").isJsonObject()) {
            info.add("scInfo", user.get("scInfo").deepCopy());
        }
        JsonObject reply = ok("登录成功");
        reply.add("loginInfo", info);
        reply.addProperty("adminId", str(user, "adminId"));
        reply.addProperty("unitId", str(user, "unitId"));
        JsonElement msa = user.get("msaRoleTypeList");
        reply.add("msaRoleTypeList", msa != null && msa.isJsonArray() ? msa.deepCopy() : new JsonArray());
        return reply;
    }

    /** The classes the logged-in user belongs to; searchText filters by className. */
    private static Object listClass(Request r) {
        String memberId = r.session().memberId();
        String search = r.param("searchText", "").trim();
        JsonArray data = new JsonArray();
        for (JsonObject row : r.stub().rows("classes")) {
            JsonArray members = row.has("memberIds") ? row.getAsJsonArray("memberIds") : new JsonArray();
            String className = str(row, "className");
            if (!members.contains(new JsonPrimitive(memberId))
                    || (!search.isEmpty() && (className == null || !className.contains(search)))) {
                continue;
            }
            JsonObject item = row.deepCopy();
            item.remove("memberIds");
            item.addProperty("studentCount", String.valueOf(members.size()));
            item.addProperty("authorityTime", ClassEndpoints.authorityTime(r, row, memberId));
            data.add(item);
        }
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** A new 4-digit image captcha for the session; result is the PNG in Base64, no data: prefix. */
    private static Object identifyCode(Request r) {
        String code = r.stub().randomDigits(4);
        r.session().put(CAPTCHA, code);
        r.stub().setLastImageCaptcha(code);
        JsonObject reply = ok();
        reply.addProperty("result", CaptchaImage.pngBase64(code, r.stub().random()));
        return reply;
    }

    /** "00" when the number is free, "10" when it is registered. */
    private static Object checkLoginPhone(Request r) {
        String phone = r.param("username", "").trim();
        if (phone.isEmpty()) {
            return result("01", "手机号不能为空");
        }
        if (r.stub().find("users", "loginId", phone) != null) {
            return result("10", "该手机号已注册");
        }
        return ok("该手机号未注册");
    }

    /** Checks the session's image captcha, then keeps a new 4-digit SMS code for the phone. */
    private static Object sendSmsCode(Request r, String purpose) {
        String phone = r.param("username", "").trim();
        String captcha = r.param("imgCaptcha", "").trim();
        if (!phone.matches(PHONE)) {
            return result("01", "手机号格式不正确");
        }
        Object expected = r.session().get(CAPTCHA);
        if (expected == null) {
            return result("01", "图片验证码已失效，请刷新");
        }
        if (!expected.toString().equalsIgnoreCase(captcha)) {
            return result("01", "图片验证码错误");
        }
        boolean registered = r.stub().find("users", "loginId", phone) != null;
        if ("register".equals(purpose) && registered) {
            return result("10", "该手机号已注册");
        }
        if ("reset".equals(purpose) && !registered) {
            return result("01", "该手机号未注册");
        }
        // The new code is only stored in table smsCodes, and nothing here sends it to the phone,
        // although the reply says it was sent.
        r.stub().removeWhere("smsCodes", "phone", phone);
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("purpose", purpose);
        row.addProperty("code", r.stub().randomDigits(4));
        r.stub().table("smsCodes").add(row);
        return ok("验证码已发送");
    }

    /** The password arrives in plain text. */
    private static Object registerMember(Request r) {
        String phone = r.param("username", "").trim();
        String password = r.param("password", "");
        String fullname = r.param("fullname", "").trim();
        String role = r.param("memberRoleType", "1").trim();
        if (!phone.matches(PHONE)) {
            return result("01", "手机号格式不正确");
        }
        if (r.stub().find("users", "loginId", phone) != null) {
            return result("10", "该手机号已注册");
        }
        if (!smsCodeMatches(r, phone, "register")) {
            return result("01", "短信验证码错误或已失效");
        }
        if (password.isEmpty()) {
            return result("01", "密码不能为空");
        }
        if (fullname.isEmpty()) {
            return result("01", "姓名不能为空");
        }
        JsonObject roles = new JsonObject();
        roles.addProperty(role, r.stub().nextId());
        JsonObject user = new JsonObject();
        user.addProperty("memberId", r.stub().nextId());
        user.addProperty("loginId", phone);
        user.addProperty("password", password);
        user.addProperty("memberName", fullname);
        user.addProperty("memberImageUrl", "");
        user.addProperty("slogan", "");
        user.addProperty("currentMemberRole", role);
        user.add("roles", roles);
        user.add("msaRoleTypeList", new JsonArray());
        r.stub().table("users").add(user);
        r.stub().removeWhere("smsCodes", "phone", phone);
        return ok("注册成功");
    }

    /** The new password arrives in plain text. */
    private static Object resetPassword(Request r) {
        String phone = r.param("username", "").trim();
        String password = r.param("newpassword", "");
        JsonObject user = r.stub().find("users", "loginId", phone);
        if (user == null) {
            return result("01", "该手机号未注册");
        }
        if (!smsCodeMatches(r, phone, "reset")) {
            return result("01", "短信验证码错误或已失效");
        }
        if (password.isEmpty()) {
            return result("01", "密码不能为空");
        }
        user.addProperty("password", password);
        r.stub().removeWhere("smsCodes", "phone", phone);
        return ok("密码修改成功");
    }

    private static Object registeredRoles(Request r) {
        JsonObject user = r.user();
        JsonArray data = new JsonArray();
        if (user.has("roles")) {
            for (String role : user.getAsJsonObject("roles").keySet()) {
                data.add(role);
            }
        }
        JsonObject reply = ok();
        reply.add("data", data);
        reply.addProperty("nowRole", str(user, "currentMemberRole"));
        return reply;
    }

    private static Object changeRole(Request r) {
        JsonObject user = r.user();
        String role = r.param("memberRoleType", "").trim();
        if (roleId(user, role) == null) {
            return result("01", "您没有注册该角色");
        }
        user.addProperty("currentMemberRole", role);
        return ok("切换成功");
    }

    private static boolean smsCodeMatches(Request r, String phone, String purpose) {
        JsonObject row = r.stub().find("smsCodes", "phone", phone);
        return row != null && purpose.equals(str(row, "purpose"))
                && str(row, "code").equals(r.param("msgCaptcha", "").trim());
    }

    /** The memberRoleId of the user's role of this type, or null when not registered. */
    private static String roleId(JsonObject user, String role) {
        if (role == null || role.isEmpty() || !user.has("roles") || !user.get("roles").isJsonObject()) {
            return null;
        }
        return str(user.getAsJsonObject("roles"), role);
    }

    /** Decodes Base64 text, ignoring line breaks; a '+' turned into a space is put back. */
    private static String decodeBase64(String text) {
        if (text == null) {
            return null;
        }
        String clean = text.replace("\r", "").replace("\n", "").trim().replace(' ', '+');
        try {
            return new String(Base64.getDecoder().decode(clean), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
