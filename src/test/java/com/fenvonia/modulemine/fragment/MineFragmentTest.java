/*
 * Builds the Mine tab from its router path and hosts it in a plain BaseActivity after a login as
 * 13800000002. It then checks the header, the role-dependent rows, the response to an avatar event
 * on the Otto bus, and the settings entry.
 */
package com.fenvonia.modulemine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.librarycommon.event.UpdatePersonImgEvent;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulemine.MineTestSupport;
import com.fenvonia.modulemine.R;
import com.fenvonia.modulemine.activity.SettingActivity;
import com.fenvonia.testsupport.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, got from its route as MainActivity gets it. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void adminSeesHeaderAndAreaRowsAndFollowsAvatarEvents() {
        MineTestSupport.login("13800000002", "abc12345");
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The router returns the fragment for the path as a plain Object, hence the cast.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mine/MineFragment").navigation();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View v = fragment.getView();

        assertEquals("李小红（管理权限）", text(v, R.id.tv_user_name));
        assertEquals("卫生委员", text(v, R.id.tv_position_names));
        assertEquals("李小红", text(v, R.id.tv_admin_name));
        // The pharmacy row is visible as soon as the view exists, while the area rows appear only
        // after a reply, so only those are polled.
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_pharmacy_management).getVisibility());
        AppTestSupport.waitUntil("the area rows", () -> v.findViewById(R.id.rl_regulation).getVisibility() == View.VISIBLE
                && v.findViewById(R.id.rl_learning_data).getVisibility() == View.VISIBLE
                && v.findViewById(R.id.tv_people_number).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_people_manage).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.rl_people_list).getVisibility());
        // two admins of the area, one open request each
        assertEquals("2", text(v, R.id.tv_people_number));

        // Otto delivers the event on the posting thread, so the header and stored image URL are
        // checked straight after post.
        BusProvider.getInstance().post(new UpdatePersonImgEvent("http://127.0.0.1/new.jpg", "小红", ""));
        assertEquals("小红", text(v, R.id.tv_user_name));
        assertEquals("http://127.0.0.1/new.jpg", PreferencesUtils.getString(host, "USERIMG"));

        // Tapping settings starts SettingActivity from the host activity.
        MineTestSupport.click(v.findViewById(R.id.rl_setting));
        assertEquals(SettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
