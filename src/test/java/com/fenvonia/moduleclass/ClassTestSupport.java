/*
 * Test helpers for the class module. login makes the login call through HttpMethod against the
 * backend and writes the user info, login id, password and admin id to preferences, so screens
 * built afterwards start logged in. The other helpers tap views and list rows, search a view tree
 * for text, and add or remove class rows in the backend's tables. addClass and removeClass pair
 * up: a class added for a test is removed by its classId in tearDown.
 */
package com.fenvonia.moduleclass;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.LoginForMobileMSABean;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulelogin.contant.LoginService;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Logs a user in as LoginActivity stores it, taps views and list rows, and adds test classes. */
public final class ClassTestSupport {

    private ClassTestSupport() {
    }

    public static void login(String phone, String password) {
        AppTestSupport.backend();
        // Base64.DEFAULT wraps and ends with a newline, and the same encoded values go to the
        // request and into LOGINID and PASSWORD. The stored strings therefore match what was sent
        // exactly.
        String id = Base64.encodeToString(phone.getBytes(), Base64.DEFAULT);
        String pw = Base64.encodeToString(password.getBytes(), Base64.DEFAULT);
        // toBlocking().first() waits for the call's first result, so the preferences below are
        // written only after the login has answered.
        LoginForMobileMSABean bean = HttpMethod.getInstance().create(LoginService.class)
                .loginForMobileApp(id, pw, "15").toBlocking().first();
        Context c = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(c, "USERINFO", new Gson().toJson(bean.getLoginInfo()));
        PreferencesUtils.putString(c, "LOGINID", id);
        PreferencesUtils.putString(c, "PASSWORD", pw);
        // A missing admin id is stored as an empty string rather than left out.
        PreferencesUtils.putString(c, "ADMINID", bean.getAdminId() == null ? "" : bean.getAdminId());
    }

    /** A class of the stand-in for one test (remove it with removeClass); members by memberId. */
    public static JsonObject addClass(String classId, String name, String isOpen, String... memberIds) {
        // classCode is T followed by the id, classNo repeats the name, and isOpen keeps the string
        // passed in. The tests pass "1" and "0".
        JsonObject row = new JsonObject();
        row.addProperty("classId", classId);
        row.addProperty("className", name);
        row.addProperty("classCode", "T" + classId);
        row.addProperty("classNo", name);
        row.addProperty("schoolName", "测试学校");
        row.addProperty("isOpen", isOpen);
        JsonArray members = new JsonArray();
        for (String id : memberIds) {
            members.add(id);
        }
        row.add("memberIds", members);
        // Callers change the returned row afterwards (adminId) and read its memberIds after
        // leaving. This relies on the row being the object held in the table.
        AppTestSupport.backend().table("classes").add(row);
        return row;
    }

    public static void removeClass(String classId) {
        BackendStub backend = AppTestSupport.backend();
        // Besides the class row, removes the rows that these other tables key by the same classId.
        for (String table : new String[]{"classes", "products", "classPrivileges", "classRequests", "classRoles"}) {
            backend.removeWhere(table, "classId", classId);
        }
    }

    /** A tap as the user makes it; ButterKnife's debounce needs the looper run around it. */
    public static void click(View view) {
        AppTestSupport.click(view);
    }

    /** A touch on the row at this adapter position (the lists listen to touches, not clicks). */
    public static void tapRow(RecyclerView rv, int position) {
        // Scrolls first and runs the looper so the holder is laid out;
        // findViewHolderForAdapterPosition gives null for a position that is not laid out.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are relative to the list, so this is the row's centre in the
        // coordinates the list's touch handling reads.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart reach the list's touch listeners as a
        // tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a TextView showing this text is on the activity's window (snackbars included). */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    public static boolean shows(View view, String text) {
        // isShown needs the view and all its ancestors visible. contentEquals compares only the
        // characters, so styled text still matches.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Searches depth first and stops at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
