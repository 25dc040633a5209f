package com.fenvonia.modulemessage;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.extra.event.MessageReadEvent;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.LoginForMobileMSABean;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulelogin.contant.LoginService;
import com.fenvonia.modulemessage.event.NoticeReadEvent;
import com.fenvonia.modulemessage.event.SysNoticeReadEvent;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Chat and message tests: a logged-in user, rows found by their text, taps and long presses on rows. */
public final class ChatMsgTestSupport {

    private ChatMsgTestSupport() {
    }

    /** Logs in through the login endpoint and stores what LoginActivity stores. */
    public static BackendStub login(String phone, String password) {
        BackendStub backend = AppTestSupport.backend();
        String id = Base64.encodeToString(phone.getBytes(), Base64.DEFAULT);
        String pw = Base64.encodeToString(password.getBytes(), Base64.DEFAULT);
        LoginForMobileMSABean bean = HttpMethod.getInstance().create(LoginService.class)
                .loginForMobileApp(id, pw, "15").toBlocking().first();
        Context c = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(c, "USERINFO", new Gson().toJson(bean.getLoginInfo()));
        PreferencesUtils.putString(c, "LOGINID", id);
        PreferencesUtils.putString(c, "PASSWORD", pw);
        return backend;
    }

    /** The first TextView under root showing exactly this text, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row showing this text, once the list shows it. */
    public static View row(RecyclerView list, String text) {
        AppTestSupport.waitUntil("a row showing " + text, () -> text(list, text) != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    /** A click, then the main looper runs (ButterKnife takes further clicks only after that). */
    public static void click(View view) {
        AppTestSupport.click(view);
    }

    /** A finger on the row of the list, lifted at once (a tap) or after the long-press time. */
    public static void touch(RecyclerView list, View row, boolean longPress) {
        long down = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Counts the read events posted on the bus from register() to unregister(). */
    public static final class ReadEvents {
        public int messageRead;
        public int noticeRead;
        public int sysNoticeRead;

        @Subscribe
        public void on(MessageReadEvent event) {
            messageRead++;
        }

        @Subscribe
        public void on(NoticeReadEvent event) {
            noticeRead++;
        }

        @Subscribe
        public void on(SysNoticeReadEvent event) {
            sysNoticeRead++;
        }

        public ReadEvents register() {
            BusProvider.getInstance().register(this);
            return this;
        }

        public void unregister() {
            BusProvider.getInstance().unregister(this);
        }
    }
}
