/*
 * Routes alias and tag requests to JPush through a handler bound to the main looper, so the calls
 * run on the main thread whichever thread sends the message.
 */
package com.fenvonia.extra.jpush;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenvonia.extra.LCApplication;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送的别名和标签：消息 1001 设置别名（obj 为登录名），消息 1002 设置标签（obj 为班级 id 的集合）
 */
public class JpushUtil {

    public static final int MSG_SET_ALIAS = 1001;
    public static final int MSG_SET_TAGS = 1002;

    private static final int SEQUENCE = 1;

    public static final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAlias(LCApplication.getInstance(), SEQUENCE, (String) msg.obj);
                    break;
                case MSG_SET_TAGS:
                    // Because the cast is unchecked, an obj that is not a Set throws
                    // ClassCastException on the main thread; both calls reuse sequence 1.
                    JPushInterface.setTags(LCApplication.getInstance(), SEQUENCE, (Set<String>) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };
}
