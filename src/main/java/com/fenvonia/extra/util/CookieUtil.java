package com.fenvonia.extra.util;

import com.fenvonia.extra.http.HttpMethod;

/**
 * 会话 Cookie
 */
public class CookieUtil {

    /**
     * 当前登录会话的 JSESSIONID，形如 JSESSIONID=xxx；没有登录会话时返回 null
     */
    public static String getJsessionId() {
        return HttpMethod.getCookie("JSESSIONID");
    }
}
