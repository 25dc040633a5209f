/*
 * Holds compile-time constants for the app: the server base URL, application id, version code, APK
 * file name and fixed id and code strings, plus two annotations with no members.
 */
package com.fenvonia.extra.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  基本常量
 */
public final class BaseConstant {

    public static final String BASE_URL = "https://www.school-service.example/campus/";

    public static final String AUTHORITY = "com.fenvonia.learningclanaid.fileProvider";

    public static final int VERSION_CODE = 47;

    public static final String APK_NAME = "学习部落-共享学校.apk";

    public static final String APPLICATION_ID = "com.fenvonia.learningclanaid";

    public static final String CLASSADMINID = "198";

    public static final String CLASSADMINIDS = "665";

    public static final int sequence = 1;

    public static final String SOURCE = "15";

    public static final String TERMINALTYPE = "15";

    /**
     * SOURCE retention means the marker is dropped after compilation and cannot be read at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Source {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface TerminalType {
    }
}
