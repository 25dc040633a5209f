/*
 * Robolectric tests for the statistics export screen, run against the backend stub after a login.
 * pickDate drives the system date dialog and waits for the course list that the new range
 * produces. setMailbox fills in the mailbox screen and hands its result back, as the framework
 * would on return. The tests cover choosing courses, a successful export recorded in the stub's
 * "statsExports" table, an export refused after sessions expire, and a deleted mailbox that stays
 * deleted when the screen is opened again.
 */
package com.fenvonia.modulestatistics.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.StatsregTestSupport;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.fenvonia.modulestatistics.StatsregTestSupport.click;
import static com.fenvonia.modulestatistics.StatsregTestSupport.nextStarted;
import static com.fenvonia.modulestatistics.StatsregTestSupport.open;
import static com.fenvonia.modulestatistics.StatsregTestSupport.tapRow;
import static com.fenvonia.modulestatistics.StatsregTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing courses by date and exporting their statistics to the mailboxes set for the role. */
@RunWith(RobolectricTestRunner.class)
public class ExportTest {

    /**
     * Kept so the tests can read the exports the stub recorded, and expire its sessions.
     */
    private BackendStub backend;

    @Before
    public void setUp() {
        StatsregTestSupport.login("13800000003", "teach123");
        backend = AppTestSupport.backend();
    }

    /**
     * Months are zero-based, as DatePickerDialog uses them: month 0 is January and 11 is December.
     */
    private void pickDate(DerivedDataActivity activity, int rowId, int year, int month, int day, String what, int rows) {
        click(activity.findViewById(rowId));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        // Tapping the dialog's positive button applies the date, and the list is then waited for
        // until it has exactly this many rows.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        RecyclerView courses = activity.findViewById(R.id.rv_course);
        AppTestSupport.waitUntil(what, () -> courses.getAdapter().getItemCount() == rows);
    }

    /** Sets one mailbox on the mailbox screen and hands it back to the export screen. */
    private static void setMailbox(DerivedDataActivity export, String address) {
        // Mailboxes are set on a separate screen, opened through the intent this tap starts.
        click(export.findViewById(R.id.tv_mailbox_settings));
        Intent mailboxIntent = nextStarted(export);
        AreaMailboxSettingsActivity mailbox = open(mailboxIntent);
        click(mailbox.findViewById(R.id.tv_add_custom_email));
        ((EditText) mailbox.findViewById(R.id.et_custom_email_first)).setText(address);
        click(mailbox.findViewById(R.id.tv_send));
        // Delivers the mailbox screen's result to the export screen through the same request
        // intent, as returning from it would.
        shadowOf(export).receiveResult(mailboxIntent, Activity.RESULT_OK, shadowOf(mailbox).getResultIntent());
    }

    /** The export screen of the district 310118. */
    private static Intent areaExport() {
        // Both extras are needed: the type picks the district export, and the area code picks
        // which district.
        return new Intent(RuntimeEnvironment.getApplication(), DerivedDataActivity.class)
                .putExtra("type", "area").putExtra("areaCode", "310118");
    }

    @Test
    public void coursesOfTheDatesAreExportedToTheChosenMailboxes() {
        Intent intent = areaExport();
        DerivedDataActivity export = open(intent);
        CheckBox all = export.findViewById(R.id.cb_all_election);
        // the 2025 courses are not in this year's dates
        AppTestSupport.waitUntil("this year's courses", () -> text(export, R.id.tv_course_number).equals("全部课程"));

        // From 1 January 2025 to the default end date, the range takes in the two 2025 courses.
        pickDate(export, R.id.rl_start_time, 2025, 0, 1, "the courses since 2025", 2);
        // Checking 全部 selects every row, which enables the export button.
        all.setChecked(true);
        assertEquals("全部课程（已选2/2）", text(export, R.id.tv_course_number));
        assertTrue(export.findViewById(R.id.tv_confirm_export).isEnabled());

        // dates without courses: no rows, nothing chosen, nothing to export
        pickDate(export, R.id.rl_end_time, 2025, 1, 1, "no courses", 0);
        // An empty list clears both the 全部 check and the selection, so there is nothing to export.
        assertFalse(all.isChecked());
        assertFalse(export.findViewById(R.id.tv_confirm_export).isEnabled());

        pickDate(export, R.id.rl_end_time, 2025, 11, 31, "the 2025 courses", 2);
        // When the courses come back, none are selected; the earlier choice is not restored.
        assertEquals("全部课程（已选0/2）", text(export, R.id.tv_course_number));
        tapRow(export.findViewById(R.id.rv_course), 1);
        assertEquals("全部课程（已选1/2）", text(export, R.id.tv_course_number));

        click(export.findViewById(R.id.tv_mailbox_settings));
        Intent mailboxIntent = nextStarted(export);
        AreaMailboxSettingsActivity mailbox = open(mailboxIntent);
        click(mailbox.findViewById(R.id.tv_add_custom_email));
        ((EditText) mailbox.findViewById(R.id.et_custom_email_first)).setText("stats@example.cn");
        click(mailbox.findViewById(R.id.tv_add_custom_email));
        ((EditText) mailbox.findViewById(R.id.et_custom_email_second)).setText("office@example.cn");
        click(mailbox.findViewById(R.id.tv_send));
        // Sending from the mailbox screen returns RESULT_OK together with the chosen addresses.
        assertEquals(Activity.RESULT_OK, shadowOf(mailbox).getResultCode());
        shadowOf(export).receiveResult(mailboxIntent, Activity.RESULT_OK, shadowOf(mailbox).getResultIntent());
        assertEquals("邮箱设置（已选2个）", text(export, R.id.tv_mailbox_settings));
        // The addresses are also saved joined by a comma, and that saved value is what the next
        // visit reads.
        assertTrue(PreferencesUtils.getPermanentString(export, "MAILSETTINGS").contains("stats@example.cn,office@example.cn"));

        click(export.findViewById(R.id.tv_confirm_export));
        // the toast and the close wait for the server's reply
        AppTestSupport.waitUntil("the reply", export::isFinishing);
        assertEquals("文件已导出，请注意查收邮件", ShadowToast.getTextOfLatestToast());
        assertTrue(export.isFinishing());
        // The stub records the request separately, so its table is polled too.
        AppTestSupport.waitUntil("the export", () -> backend.table("statsExports").size() == 1);
        JsonObject sent = backend.table("statsExports").get(0).getAsJsonObject();
        assertEquals("stats@example.cn,office@example.cn", sent.get("sendMail").getAsString());
        assertEquals("310118", sent.get("areaCode").getAsString());
        assertEquals("42", sent.get("type").getAsString());
        assertEquals("71002", sent.getAsJsonArray("teachingGatherList").get(0).getAsJsonObject().get("teachingGatherId").getAsString());
        // Removes the recorded export, so the stub's table does not keep this test's entry.
        backend.table("statsExports").remove(0);
    }

    @Test
    public void anExportRefusedByTheServerKeepsTheScreenAndMayBeSentAgain() {
        DerivedDataActivity export = open(areaExport());
        AppTestSupport.waitUntil("this year's courses", () -> text(export, R.id.tv_course_number).equals("全部课程"));
        pickDate(export, R.id.rl_start_time, 2025, 0, 1, "the courses since 2025", 2);
        ((CheckBox) export.findViewById(R.id.cb_all_election)).setChecked(true);
        setMailbox(export, "stats@example.cn");

        // the session runs out while the user chooses, so the server refuses the export with "91"
        backend.expireSessions();
        click(export.findViewById(R.id.tv_confirm_export));
        // Waits for either outcome, so the test fails on the assertions below instead of timing
        // out if the screen closes.
        AppTestSupport.waitUntil("the reply", () -> export.isFinishing() || export.findViewById(R.id.tv_confirm_export).isEnabled());
        assertEquals("登录超时，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(export.isFinishing());
        // After a refusal the button is enabled again, so the export can be sent once more.
        assertTrue(export.findViewById(R.id.tv_confirm_export).isEnabled());
    }

    @Test
    public void aDeletedMailboxIsNotSetAgainOnTheNextVisit() {
        Intent intent = areaExport();
        DerivedDataActivity export = open(intent);
        setMailbox(export, "stats@example.cn");

        // the user deletes the mailbox and confirms
        click(export.findViewById(R.id.tv_mailbox_settings));
        Intent deleteIntent = nextStarted(export);
        AreaMailboxSettingsActivity delete = open(deleteIntent);
        // Deleting the only mailbox and confirming sends back an empty choice.
        click(delete.findViewById(R.id.tv_delete_first));
        click(delete.findViewById(R.id.tv_send));
        shadowOf(export).receiveResult(deleteIntent, Activity.RESULT_OK, shadowOf(delete).getResultIntent());

        // A new screen built from the same intent reads the saved setting, which now holds no
        // mailbox.
        assertEquals("邮箱设置（未设置）", text(open(intent), R.id.tv_mailbox_settings));
    }
}
