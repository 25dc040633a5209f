/*
 * Boots the app the way a launch would. It starts a BackendStub, points HttpMethod's base URL
 * setting at it, resolves the launcher activity through the package manager and runs it through
 * setup. Then it idles the main looper so that posted work finishes. Next it reads every window
 * root from WindowManagerGlobal's private mViews, prints the visible texts of each window and
 * paints the windows into one PNG. The stub is stopped in finally, so a failed step still shuts it
 * down.
 */
package com.fenvonia.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.extra.http.HttpMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the app under Robolectric as Android would, against the backend
 * stand-in: the Application from the manifest, then the launcher activity. It prints the texts of
 * the windows on screen and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStub backend = BackendStub.start();
        // This is set before any activity is built, so the app's requests go to the stub's URL.
        System.setProperty(HttpMethod.BASE_URL_SETTING, backend.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName() + ", server " + backend.baseUrl());
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            System.out.println("Launcher: " + launcher.getName());
            // setup takes the activity through create, start and resume and makes it visible.
            Robolectric.buildActivity(launcher, launch).setup();
            // Runs whatever the launch posted to the main looper, such as delayed screens or
            // dialogs, before the windows are read.
            shadowOf(Looper.getMainLooper()).idle();

            List<View> windows = rootViews();
            for (View window : windows) {
                System.out.println("== window " + window.getClass().getSimpleName());
                printTexts(window, "  ");
            }
            File png = new File("target/start-screen.png");
            screenshot(windows, png);
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }

    @SuppressWarnings("unchecked")
    static List<View> rootViews() throws Exception {
        // WindowManagerGlobal is hidden API, so it is reached by name. getInstance is static,
        // hence invoke(null).
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        // Copies the list, so the sort below does not reorder the framework's own list.
        List<View> windows = new ArrayList<>((List<View>) views.get(instance));
        // Activity windows first, then the dialogs over them.
        windows.sort((a, b) -> Integer.compare(type(a), type(b)));
        return windows;
    }

    /**
     * Window types order the windows for drawing: an activity's window has TYPE_BASE_APPLICATION
     * (1) and a dialog has TYPE_APPLICATION (2), so the activity comes first. A view without
     * WindowManager params counts as 0, and List.sort keeps equal types in their original order.
     */
    static int type(View window) {
        ViewGroup.LayoutParams params = window.getLayoutParams();
        return params instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) params).type : 0;
    }

    static void printTexts(View view, String indent) {
        // The return comes before the child loop, so a hidden or gone view skips its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString().trim();
            String hint = textView.getHint() == null ? "" : textView.getHint().toString();
            // Prints nothing when both text and hint are empty, and prints the hint in brackets
            // when only the text is empty. Newlines become " / " so that each text stays on one
            // line.
            if (!text.isEmpty() || !hint.isEmpty()) {
                System.out.println(indent + (text.isEmpty() ? "[" + hint + "]" : text.replace("\n", " / ")));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    /** Draws the windows bottom to top, each centred like a dialog when smaller than the screen. */
    static void screenshot(List<View> windows, File png) throws Exception {
        // The first window after the sort sets the bitmap size, so this needs at least one window.
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows) {
            ViewGroup.LayoutParams params = window.getLayoutParams();
            if (window != base && params instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) params).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // A dialog with FLAG_DIM_BEHIND darkens everything already drawn. For example,
                // dimAmount 0.6 gives an alpha of (int) 153.0 = 153.
                int alpha = (int) (255 * ((WindowManager.LayoutParams) params).dimAmount);
                canvas.drawColor(Color.argb(alpha, 0, 0, 0));
            }
            canvas.save();
            // Centres each window on the base, for example a 600 px wide dialog on a 720 px screen
            // is moved 60 px right. save and restore stop one window's offset from carrying over
            // to the next.
            canvas.translate((base.getWidth() - window.getWidth()) / 2f, (base.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        // Creates the target folder if it is missing. PNG is lossless, so the quality value 100
        // has no effect.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
