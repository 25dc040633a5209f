/*
 * Drives three class-member screens and the person-row adapter under Robolectric for class 20001.
 * Each test logs in through ClassTestSupport before building its activity, so the stored user info
 * is in place when the screen loads. It then polls with AppTestSupport.waitUntil until the lists,
 * which load asynchronously, reach their expected sizes. Rows are reached through the row helper.
 * The checks cover item counts and labels, whether tapping a person row opens a bottom-sheet
 * dialog, and whether the adapter attaches a click listener to a row at all.
 */
package com.fenvonia.moduleclass.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.adapter.ClassDetailPersonAdapter;
import com.fenvonia.moduleclass.bean.ListClassMemberManageBean.ClassMemberListBean;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static com.fenvonia.moduleclass.ClassTestSupport.login;
import static com.fenvonia.moduleclass.ClassTestSupport.shows;
import static com.fenvonia.moduleclass.ClassTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member screens of a class: the admin's, the teachers and students, and the members' one. */
@RunWith(RobolectricTestRunner.class)
public class ClassMembersTest {

    /**
     * Builds the launch intent that passes the class through the "classId" extra; all three screen
     * tests here use class 20001.
     */
    private static Intent forClass(String classId) {
        return new Intent().putExtra("classId", classId);
    }

    /**
     * Scrolling and then idling the main looper lets the RecyclerView lay out the row, because
     * findViewHolderForAdapterPosition returns null for a position that has no laid-out holder.
     */
    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void adminListCountsStudentsNamesTheAdminAndOffersChatOnlyWithOthers() {
        login("13800000002", "abc12345");
        AdminClassDetailActivity activity = Robolectric.buildActivity(AdminClassDetailActivity.class, forClass("20001")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_admin_class_detail);
        // The adapter reaches three items while the count label reads two people, so the adapter
        // count is more than the number of students.
        AppTestSupport.waitUntil("students", () -> rv.getAdapter().getItemCount() == 3);
        // The test waits for tv_street to be filled before reading tv_member_count, so the count
        // is checked only after the admin's data has arrived.
        AppTestSupport.waitUntil("admin", () -> "青浦区社区卫生服务中心".equals(text(activity, R.id.tv_street)));
        assertEquals("：2人", text(activity, R.id.tv_member_count));

        // Row 1 is the signed-in user's own entry. It is tapped before any other row so that
        // getLatestDialog is still null if the tap opens nothing.
        row(rv, 1).itemView.findViewById(R.id.rl_person).performClick();
        assertNull("own row", ShadowDialog.getLatestDialog());
        // Row 0 belongs to another member, and tapping it must open a BottomSheetDialog that is
        // showing.
        row(rv, 0).itemView.findViewById(R.id.rl_person).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void personnelSwitchesBetweenTeachersAndStudentsKeepingTheSearch() {
        login("13800000001", "123456");
        ClassPersonnelActivity activity = Robolectric.buildActivity(ClassPersonnelActivity.class, forClass("20001")).setup().get();
        RecyclerView teachers = activity.findViewById(R.id.rv_teacher);
        RecyclerView students = activity.findViewById(R.id.rv_student);
        // The teacher list loads first, with two adapter items and the first teacher's name on
        // screen.
        AppTestSupport.waitUntil("teachers", () -> teachers.getAdapter().getItemCount() == 2);
        assertTrue(shows(activity, "王老师"));

        ((AppCompatSpinner) activity.findViewById(R.id.acs_search_regulation)).setSelection(1);
        // Spinner index 1 switches to students: the student adapter reaches three items and
        // tv_personnel_type shows the student label.
        AppTestSupport.waitUntil("students", () -> students.getAdapter().getItemCount() == 3);
        assertEquals("学生", text(activity, R.id.tv_personnel_type));

        ((EditText) activity.findViewById(R.id.et_search)).setText("李");
        // A search with the box text narrows the student adapter from three items to two.
        activity.findViewById(R.id.tv_search_btn).performClick();
        AppTestSupport.waitUntil("one student", () -> students.getAdapter().getItemCount() == 2);
        // switching away and back keeps the text in the box as the filter
        ((AppCompatSpinner) activity.findViewById(R.id.acs_search_regulation)).setSelection(0);
        // Back on index 0, the same box text filters the teachers, and their adapter drops from
        // two items to one.
        AppTestSupport.waitUntil("no teacher named 李", () -> teachers.getAdapter().getItemCount() == 1);
        ((AppCompatSpinner) activity.findViewById(R.id.acs_search_regulation)).setSelection(1);
        // Idling lets the work posted by the second selection run before the student count is
        // polled again.
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.waitUntil("still one student", () -> students.getAdapter().getItemCount() == 2);
        assertTrue(shows(activity, "李小红"));
    }

    @Test
    public void membersScreenListsTeachersAndStudentsInTheirSections() {
        login("13800000001", "123456");
        // The wait passes only once a teacher name and a student name are both on screen, so both
        // sections have been filled.
        AidClassDetailActivity activity = Robolectric.buildActivity(AidClassDetailActivity.class, forClass("20001")).setup().get();
        AppTestSupport.waitUntil("both sections", () -> shows(activity, "王老师") && shows(activity, "李小红"));
        assertTrue(shows(activity, "学生"));
        // The exact text "clanId:10001" must appear somewhere in the view tree.
        assertTrue(shows(activity, "clanId:10001"));
    }

    /**
     * Gson fills only memberId and memberName. The values are spliced into the JSON unescaped, so
     * they must not contain quotes or backslashes.
     */
    private static ClassMemberListBean member(String memberId, String name) {
        return new Gson().fromJson("{\"memberId\":\"" + memberId + "\",\"memberName\":\"" + name + "\"}", ClassMemberListBean.class);
    }

    @Test
    public void personRowReusedForTheUsersOwnEntryOffersNoChat() {
        login("13800000001", "123456");
        // A bare Activity is enough as the adapter's context, because rows are created and bound
        // by hand here.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClassDetailPersonAdapter<ClassMemberListBean> adapter = new ClassDetailPersonAdapter<>(activity);
        // another member first, then the signed-in user (memberId 10001 in USERINFO)
        adapter.setList(new ArrayList<>(Arrays.asList(member("10002", "李小红"), member("10001", "张小明"))));
        // One holder, created for the view type of position 0, is bound to both positions in turn,
        // as a recycled row would be. The second bind therefore has to remove the listener set by
        // the first.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        View row = holder.itemView.findViewById(R.id.rl_person);

        adapter.onBindViewHolder(holder, 0);
        assertTrue("other member's row", row.hasOnClickListeners());
        // Rebinding the same holder to position 1, the signed-in user's entry with memberId 10001,
        // must leave rl_person with no click listener.
        adapter.onBindViewHolder(holder, 1);
        assertFalse("own row keeps the chat with 李小红", row.hasOnClickListeners());
    }
}
