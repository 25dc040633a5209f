/*
 * Reports a saved login by checking only that the stored user info string is non-null.
 */
package com.fenvonia.extra.util;

import com.fenvonia.librarycommon.util.PreferencesUtils;

/**
 * 登录用户信息
 */
public class UserInfoUtil {

    /**
     * 是否保存了登录用户的信息
     */
    public static boolean haveUserInfo() {
        return PreferencesUtils.getUserInfo() != null;
    }
}
