/*
 * Sorts a string's characters by char value, so equal choice sets compare equal; null passes
 * through unchanged.
 */
package com.fenvonia.extra.util;

import java.util.Arrays;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 字符按顺序排列，如多选题的答案 "CA" 变为 "AC"
     */
    public static String sortString(String s) {
        if (s == null) {
            return null;
        }
        char[] chars = s.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }
}
