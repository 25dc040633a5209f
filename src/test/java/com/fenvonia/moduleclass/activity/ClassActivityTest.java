/*
 * Tests the My classes screen reached by its ARouter route. The route's started intent is captured
 * and used to build the activity. The list is awaited to a given size, and its cards are checked
 * for the paid tag and tapped to check the intent they start for the class detail. One extra
 * class, 29102, is added by the test and removed again in tearDown.
 */
package com.fenvonia.moduleclass.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.event.UpdateClassEvent;
import com.fenvonia.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.fenvonia.moduleclass.ClassTestSupport.addClass;
import static com.fenvonia.moduleclass.ClassTestSupport.login;
import static com.fenvonia.moduleclass.ClassTestSupport.removeClass;
import static com.fenvonia.moduleclass.ClassTestSupport.shows;
import static com.fenvonia.moduleclass.ClassTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My classes: the Mine tab's route, the cards of ClassFragment and the way into a class. */
@RunWith(RobolectricTestRunner.class)
public class ClassActivityTest {

    @After
    public void tearDown() {
        removeClass("29102");
    }

    private static ClassActivity myClasses(int count) {
        // Under Robolectric the route's start is recorded rather than run. The intent is checked
        // to name ClassActivity and then used to build it.
        ARouter.getInstance().build("/class/ClassActivity").navigation();
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClassActivity.class.getName(), routed.getComponent().getClassName());
        ClassActivity activity = Robolectric.buildActivity(ClassActivity.class, routed).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_fragment_class);
        AppTestSupport.waitUntil(count + " classes", () -> rv.getAdapter().getItemCount() == count);
        return activity;
    }

    /** Whether the card at this position shows 付费. */
    private static boolean paid(ClassActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv_fragment_class);
        // Scrolls and runs the looper so the card at this position has a holder before its views
        // are searched.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return shows(rv.findViewHolderForAdapterPosition(position).itemView, "付费");
    }

    @Test
    public void routeOpensMyClassesWithPaidTagAndCardsOpenTheDetail() {
        login("13800000001", "123456");
        // A third class holding the logged-in member, with adminId 198 set on the stored row,
        // which its card passes on to the detail.
        addClass("29102", "管理班", "1", "10001").addProperty("adminId", "198");

        // the paid class that this member has not paid for is tagged, as its detail shows the pay bar
        ClassActivity activity = myClasses(3);
        RecyclerView rv = activity.findViewById(R.id.rv_fragment_class);
        assertTrue(shows(activity, "三年级（1）班"));
        assertTrue(shows(activity, "编号：YG0301"));
        // The first card has no tag and the second has one.
        assertFalse(paid(activity, 0));
        assertTrue(paid(activity, 1));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_fragment_class_no_data).getVisibility());

        tapRow(rv, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("20001", detail.getStringExtra("classId"));
        assertEquals("class", detail.getStringExtra("from"));
        // A class with no adminId starts the detail without that extra; the third card passes 198.
        assertNull(detail.getStringExtra("adminId"));
        tapRow(rv, 2);
        assertEquals("198", shadowOf(activity).getNextStartedActivity().getStringExtra("adminId"));

        // leaving a class elsewhere posts UpdateClassEvent: the list is asked for again
        removeClass("29102");
        BusProvider.getInstance().post(new UpdateClassEvent());
        AppTestSupport.waitUntil("two classes", () -> rv.getAdapter().getItemCount() == 2);

        // the class's administrator needs no payment: no tag
        login("13800000003", "teach123");
        // This member sees two classes, and neither card carries the tag.
        ClassActivity teacher = myClasses(2);
        assertFalse(paid(teacher, 0) || paid(teacher, 1));
    }
}
