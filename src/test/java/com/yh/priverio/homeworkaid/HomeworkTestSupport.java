package com.yh.priverio.homeworkaid;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.LoginForMobileMSABean;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulelogin.contant.LoginService;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yh.priverio.homeworkaid.activity.HomeworkInClassActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Lists read from the screen, row taps, and the way from a class's homework list to a homework. */
public final class HomeworkTestSupport {

    private HomeworkTestSupport() {
    }

    /** Logs the user in through the app's login service and stores what LoginActivity stores. */
    public static void login(String phone, String password) {
        AppTestSupport.backend();
        String id = Base64.encodeToString(phone.getBytes(), Base64.DEFAULT);
        String pw = Base64.encodeToString(password.getBytes(), Base64.DEFAULT);
        LoginForMobileMSABean bean = HttpMethod.getInstance().create(LoginService.class)
                .loginForMobileApp(id, pw, "15").toBlocking().first();
        Context c = RuntimeEnvironment.getApplication();
        PreferencesUtils.clearPreferences(c);
        PreferencesUtils.putString(c, "USERINFO", new Gson().toJson(bean.getLoginInfo()));
        PreferencesUtils.putString(c, "LOGINID", id);
        PreferencesUtils.putString(c, "PASSWORD", pw);
        PreferencesUtils.putString(c, "CURRENTMEMBERROLEID", bean.getLoginInfo().getCurrentMemberRoleId());
    }

    /** Whether a TextView showing this text is on the activity's window (snackbars included). */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The text of view id in each row shown, in order. */
    public static List<String> texts(RecyclerView rv, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView view = rv.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** A finger tap on the row at this adapter position, as OnRecyclerItemClickListener reads it. */
    public static void tap(RecyclerView rv, int position) {
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the row whose text (view id) is this one and returns the intent it started. */
    public static Intent open(Activity activity, RecyclerView rv, int id, String text) {
        AppTestSupport.waitUntil(text, () -> texts(rv, id).contains(text));
        tap(rv, texts(rv, id).indexOf(text));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Logs the user in, opens the class's homework list and taps the homework: the detail intent. */
    public static Intent detailIntent(String phone, String password, String classId, String homeworkName) {
        login(phone, password);
        ActivityController<HomeworkInClassActivity> list = Robolectric.buildActivity(HomeworkInClassActivity.class,
                new Intent().putExtra("classId", classId)).setup();
        Intent intent = open(list.get(), list.get().findViewById(R.id.rv_class_detail_homework), R.id.tv_homework_name, homeworkName);
        list.destroy();
        return intent;
    }

    /** The stand-in's answer row of this result and question, or null. */
    public static JsonObject answer(String homeworkResultId, String itemId) {
        for (JsonObject row : AppTestSupport.backend().rows("homeworkItemResults")) {
            if (homeworkResultId.equals(row.get("homeworkResultId").getAsString()) && itemId.equals(row.get("itemId").getAsString())) {
                return row;
            }
        }
        return null;
    }

    /** The status the stand-in keeps for this homework result. */
    public static String status(String homeworkResultId) {
        return AppTestSupport.backend().find("homeworkResults", "homeworkResultId", homeworkResultId).get("status").getAsString();
    }
}
