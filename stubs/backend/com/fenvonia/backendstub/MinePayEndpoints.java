package com.fenvonia.backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import static com.fenvonia.backendstub.BackendStub.ok;
import static com.fenvonia.backendstub.BackendStub.result;
import static com.fenvonia.backendstub.BackendStub.str;

/**
 * The Mine tab, settings and payment (modulemine's MineService, modulepay's PayService).
 *
 * Table "users" (see LoginEndpoints) gains sex ("0"/"1"), birthday (milliseconds as text) and
 * clanId; memberName, slogan, memberImageUrl, password and loginId are changed here.
 * Table "areaRegulators": memberId, type, areaCode, areaName, adminIdList [] (listAreaCode).
 * Table "areaStatsMembers": memberId, areaCode, areaName, adminIdList [] (listAreaCodeV2's
 * areaCodePsoList). Table "areaPersonnelManagers": memberId, areaCode, areaName, adminIds []
 * (listAreaCodeV2's areaCodeList, each admin named from table "admins": adminId, name; requestCount
 * counts the rows of "personnelRequests" (adminId, memberId, status) of those admins with status "0").
 * Table "appVersions": appType, versionCode, versionName, downloadUrl (newest last).
 * Table "products": productId, classId, name, price, imageId. Table "orders": orderId, memberId,
 * productId, amount, payType ("0" Alipay, "1" WeChat), terminalType, status ("0" unpaid), createTime.
 * Table "smsCodes" (see LoginEndpoints) holds codes of purpose "change" for a new phone.
 */
final class MinePayEndpoints {

    private static final String PHONE = "^1[0-9]{10}$";
    /** The stand-in merchant's WeChat app id (the app's placeholder) and merchant number. */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_PARTNER_ID = "1000000001";
    private static final String WX_KEY = "backend-stand-in";

    private MinePayEndpoints() {
    }

    static void register(BackendStub stub) {
        stub.endpoint("selectMemberInfo", true, MinePayEndpoints::selectMemberInfo);
        stub.endpoint("updateMemberInfo", true, MinePayEndpoints::updateMemberInfo);
        stub.endpoint("uploadFileLocal", true, MinePayEndpoints::uploadFile);
        stub.endpoint("updateMemberInfoForPersonImg", true, MinePayEndpoints::updateMemberImage);
        stub.endpoint("checkPassword", true, MinePayEndpoints::checkPassword);
        stub.endpoint("updatePasswordForPerson", true, MinePayEndpoints::updatePassword);
        stub.endpoint("sendChangeMsgCodeForApp", true, MinePayEndpoints::sendChangeCode);
        stub.endpoint("updateLoginPhone", true, MinePayEndpoints::updateLoginPhone);
        stub.endpoint("logout", false, MinePayEndpoints::logout);
        stub.endpoint("selectAppVersion", false, MinePayEndpoints::selectAppVersion);
        stub.endpoint("listAreaCode", true, MinePayEndpoints::listAreaCode);
        stub.endpoint("listAreaCodeV2", true, MinePayEndpoints::listAreaCodeV2);
        stub.endpoint("joinPremiumClass", true, MinePayEndpoints::joinPremiumClass);
        stub.endpoint("createOrderForApp", true, r -> createOrder(r, false));
        stub.endpoint("createWxOrderForApp", true, r -> createOrder(r, true));
    }

    // ---------------------------------------------------------------- profile

    private static Object selectMemberInfo(Request r) {
        JsonObject user = r.user();
        JsonObject info = new JsonObject();
        info.addProperty("memberId", str(user, "memberId"));
        info.addProperty("memberImageId", str(user, "memberImageUrl"));
        info.addProperty("memberName", str(user, "memberName"));
        info.addProperty("memberSlogan", str(user, "slogan"));
        info.addProperty("sex", str(user, "sex"));
        info.addProperty("birthday", str(user, "birthday"));
        // Without a clan number of its own, a member's number is its id.
        info.addProperty("clanId", str(user, "clanId") != null ? str(user, "clanId") : str(user, "memberId"));
        info.addProperty("loginPhone", str(user, "loginId"));
        JsonObject reply = ok();
        reply.add("memberInfo", info);
        return reply;
    }

    /** One field at a time: memberName, memberSlogan, sex or birthday ("yyyy-MM-dd"). */
    private static Object updateMemberInfo(Request r) {
        JsonObject user = r.user();
        if (!str(user, "memberId").equals(r.param("memberId"))) {
            return result("01", "只能修改自己的资料");
        }
        String name = r.param("memberName");
        if (name != null) {
            if (name.trim().isEmpty() || name.length() > 12) {
                return result("01", "昵称为1到12个字");
            }
            user.addProperty("memberName", name);
        }
        String slogan = r.param("memberSlogan");
        if (slogan != null) {
            if (slogan.length() > 25) {
                return result("01", "个性签名不超过25个字");
            }
            user.addProperty("slogan", slogan);
        }
        String sex = r.param("sex");
        if (sex != null) {
            if (!"0".equals(sex) && !"1".equals(sex)) {
                return result("01", "性别不正确");
            }
            user.addProperty("sex", sex);
        }
        String birthday = r.param("birthday");
        if (birthday != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                format.setLenient(false);
                user.addProperty("birthday", String.valueOf(format.parse(birthday).getTime()));
            } catch (ParseException e) {
                return result("01", "生日格式不正确");
            }
        }
        return ok("修改成功");
    }

    /** Multipart: objectName (the kind of file) and the file "upload"; answers its address. */
    private static Object uploadFile(Request r) {
        Multipart.Part file = r.upload("upload");
        if (file == null || file.bytes.length == 0) {
            return result("01", "请选择要上传的文件");
        }
        JsonObject reply = ok("上传成功");
        reply.addProperty("url", r.stub().storeFile(file));
        return reply;
    }

    private static Object updateMemberImage(Request r) {
        JsonObject user = r.user();
        if (!str(user, "memberId").equals(r.param("memberId"))) {
            return result("01", "只能修改自己的头像");
        }
        String image = r.param("memberImageId", "").trim();
        if (image.isEmpty()) {
            return result("01", "头像地址不能为空");
        }
        user.addProperty("memberImageUrl", image);
        return ok("修改成功");
    }

    // ---------------------------------------------------------------- password and phone

    /** The password arrives in plain text. */
    private static Object checkPassword(Request r) {
        return passwordMatches(r) ? ok() : result("01", "密码错误");
    }

    private static Object updatePassword(Request r) {
        if (!passwordMatches(r)) {
            return result("01", "旧密码不正确");
        }
        String password = r.param("newpassword", "");
        if (password.length() < 6) {
            return result("01", "密码长度太短");
        }
        r.user().addProperty("password", password);
        return ok("密码修改成功");
    }

    /** A code for a new phone number, which must be free. */
    private static Object sendChangeCode(Request r) {
        String phone = r.param("username", "").trim();
        if (!phone.matches(PHONE)) {
            return result("01", "手机号格式不正确");
        }
        if (r.stub().find("users", "loginId", phone) != null) {
            return result("10", "该手机号已注册");
        }
        // As with the register and reset codes, the change code is only stored in table smsCodes,
        // and no message goes to the phone.
        r.stub().removeWhere("smsCodes", "phone", phone);
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("purpose", "change");
        row.addProperty("code", r.stub().randomDigits(4));
        r.stub().table("smsCodes").add(row);
        return ok("验证码已发送");
    }

    private static Object updateLoginPhone(Request r) {
        String phone = r.param("loginPhone", "").trim();
        if (!passwordMatches(r)) {
            return result("01", "密码错误");
        }
        if (!phone.matches(PHONE)) {
            return result("01", "手机号格式不正确");
        }
        if (r.stub().find("users", "loginId", phone) != null) {
            return result("10", "该手机号已注册");
        }
        JsonObject code = r.stub().find("smsCodes", "phone", phone);
        if (code == null || !"change".equals(str(code, "purpose"))
                || !str(code, "code").equals(r.param("msgCaptcha", "").trim())) {
            return result("01", "短信验证码错误或已失效");
        }
        r.user().addProperty("loginId", phone);
        r.stub().removeWhere("smsCodes", "phone", phone);
        return ok("修改成功");
    }

    private static boolean passwordMatches(Request r) {
        String password = r.param("oldpassword");
        return password != null && password.equals(str(r.user(), "password"));
    }

    // ---------------------------------------------------------------- settings

    private static Object logout(Request r) {
        r.session().logout();
        return ok("已退出登录");
    }

    /** The versions of the app type, newest first. */
    private static Object selectAppVersion(Request r) {
        String appType = r.param("appType", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : r.stub().rows("appVersions")) {
            if (appType.equals(str(row, "appType"))) {
                rows.add(0, row.deepCopy());
            }
        }
        JsonObject reply = ok();
        reply.add("data", BackendStub.array(rows));
        return reply;
    }

    // ---------------------------------------------------------------- admin rows

    /** The areas the member regulates for this type. */
    private static Object listAreaCode(Request r) {
        String memberId = r.session().memberId();
        String type = r.param("type", "");
        JsonArray areas = new JsonArray();
        for (JsonObject row : r.stub().rows("areaRegulators")) {
            if (memberId.equals(str(row, "memberId")) && type.equals(str(row, "type"))) {
                areas.add(area(row, "adminIdList"));
            }
        }
        JsonObject reply = ok();
        reply.add("areaCodeList", areas);
        return reply;
    }

    /** The areas whose learning data the member sees, and those whose personnel it manages. */
    private static Object listAreaCodeV2(Request r) {
        String memberId = r.session().memberId();
        JsonArray statsAreas = new JsonArray();
        for (JsonObject row : r.stub().rows("areaStatsMembers")) {
            if (memberId.equals(str(row, "memberId"))) {
                statsAreas.add(area(row, "adminIdList"));
            }
        }
        JsonArray managedAreas = new JsonArray();
        for (JsonObject row : r.stub().rows("areaPersonnelManagers")) {
            if (!memberId.equals(str(row, "memberId"))) {
                continue;
            }
            JsonObject area = area(row, null);
            JsonArray admins = new JsonArray();
            int requests = 0;
            for (JsonElement id : row.getAsJsonArray("adminIds")) {
                JsonObject admin = r.stub().find("admins", "adminId", id.getAsString());
                JsonObject vo = new JsonObject();
                vo.addProperty("adminId", id.getAsString());
                vo.addProperty("name", admin == null ? null : str(admin, "name"));
                admins.add(vo);
                for (JsonObject request : r.stub().rows("personnelRequests")) {
                    if (id.getAsString().equals(str(request, "adminId")) && "0".equals(str(request, "status"))) {
                        requests++;
                    }
                }
            }
            area.add("adminVoList", admins);
            area.addProperty("requestCount", String.valueOf(requests));
            managedAreas.add(area);
        }
        JsonObject reply = ok();
        reply.add("areaCodePsoList", statsAreas);
        reply.add("areaCodeList", managedAreas);
        return reply;
    }

    private static JsonObject area(JsonObject row, String adminList) {
        JsonObject area = new JsonObject();
        area.addProperty("areaCode", str(row, "areaCode"));
        area.addProperty("areaName", str(row, "areaName"));
        if (adminList != null) {
            area.add(adminList, row.has(adminList) ? row.get(adminList).deepCopy() : new JsonArray());
        }
        return area;
    }

    // ---------------------------------------------------------------- payment

    /** The product to buy for a paid class. */
    private static Object joinPremiumClass(Request r) {
        String classId = r.param("classId", "");
        if (r.stub().find("classes", "classId", classId) == null) {
            return result("01", "班级不存在");
        }
        JsonObject product = r.stub().find("products", "classId", classId);
        if (product == null) {
            return result("01", "该班级无需付费");
        }
        JsonObject reply = ok();
        reply.add("product", product.deepCopy());
        return reply;
    }

    /**
     * A new unpaid order of the product. For Alipay the result is the order string handed to the
     * Alipay client; for WeChat, the fields that call up WeChat Pay, signed with the merchant key.
     */
    private static Object createOrder(Request r, boolean weChat) throws UnsupportedEncodingException {
        JsonObject product = r.stub().find("products", "productId", r.param("productId"));
        if (product == null) {
            return result("01", "商品不存在");
        }
        String orderId = r.stub().nextId();
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("memberId", r.session().memberId());
        order.addProperty("productId", str(product, "productId"));
        order.addProperty("amount", str(product, "price"));
        order.addProperty("payType", r.param("payType"));
        order.addProperty("terminalType", r.param("terminalType"));
        order.addProperty("status", "0");
        order.addProperty("createTime", String.valueOf(now));
        r.stub().table("orders").add(order);

        JsonObject reply = ok();
        if (!weChat) {
            // An app-pay order string from Alipay puts these fields inside biz_content, next to
            // app_id, method, charset, timestamp and version, and it is signed with a sign field.
            // This one has only four top-level fields and no signature.
            reply.addProperty("result", "out_trade_no=" + orderId
                    + "&total_amount=" + URLEncoder.encode(str(product, "price"), "UTF-8")
                    + "&subject=" + URLEncoder.encode(str(product, "name"), "UTF-8")
                    + "&product_code=QUICK_MSECURITY_PAY");
            return reply;
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", WX_APP_ID);
        pay.addProperty("partnerid", WX_PARTNER_ID);
        // WeChat Pay issues a real prepay id from its unified order request. Here the id is built
        // from the order id and the current time, and no request is sent to WeChat.
        pay.addProperty("prepayid", "wx" + orderId + now);
        pay.addProperty("noncestr", r.stub().randomDigits(16));
        pay.addProperty("timestamp", String.valueOf(now / 1000));
        pay.addProperty("sign", md5("appid=" + WX_APP_ID + "&noncestr=" + str(pay, "noncestr")
                + "&package=Sign=WXPay&partnerid=" + WX_PARTNER_ID + "&prepayid=" + str(pay, "prepayid")
                + "&timestamp=" + str(pay, "timestamp") + "&key=" + WX_KEY));
        reply.add("result", pay);
        return reply;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
