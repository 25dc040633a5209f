/*
 * Seeds three classes with different join rules through ClassTestSupport.addClass, searches for
 * them in SearchClassActivity, and taps each result row. The taps check the paid-class refusal,
 * the approval request and the direct join, both on screen and in the backend. The apply helper
 * presses the positive button of the MaterialDialog a tap opens, then waits for the reply text.
 * tearDown removes the seeded classes so they do not carry over into later tests.
 */
package com.fenvonia.moduleclass.activity;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvonia.moduleclass.R;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.fenvonia.moduleclass.ClassTestSupport.addClass;
import static com.fenvonia.moduleclass.ClassTestSupport.click;
import static com.fenvonia.moduleclass.ClassTestSupport.login;
import static com.fenvonia.moduleclass.ClassTestSupport.removeClass;
import static com.fenvonia.moduleclass.ClassTestSupport.shows;
import static com.fenvonia.moduleclass.ClassTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Finding a class to join: paid classes are refused, others joined at once or on approval. */
@RunWith(RobolectricTestRunner.class)
public class SearchClassActivityTest {

    @After
    public void tearDown() {
        // JUnit runs this after each test, including one that fails midway; the ids are the three
        // classes the test adds.
        for (String id : new String[]{"29401", "29402", "29403"}) {
            removeClass(id);
        }
    }

    /**
     * Taps the row, presses the positive button of the latest dialog, and polls until the given
     * answer text is shown.
     */
    private static void apply(SearchClassActivity activity, RecyclerView rv, int position, String answer) {
        tapRow(rv, position);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppTestSupport.waitUntil(answer, () -> shows(activity, answer));
    }

    @Test
    public void searchListsOtherClassesAndJoiningFollowsTheClassRule() {
        login("13800000002", "abc12345");
        // The third addClass argument sets the join rule. "2" is the paid class, "0" the class
        // that needs approval and "1" the class joined at once, as the later taps check.
        addClass("29401", "测试付费班", "2", "10003");
        addClass("29402", "测试审批班", "0", "10003");
        // The returned object is kept so that the join can be checked on its memberIds after the
        // tap.
        JsonObject open = addClass("29403", "测试自由班", "1", "10003");
        SearchClassActivity activity = Robolectric.buildActivity(SearchClassActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_search_class);
        // Before any search, the list shows classes the user has not joined.
        AppTestSupport.waitUntil("classes not joined", () -> shows(activity, "阳光小学 科学兴趣小组"));

        ((EditText) activity.findViewById(R.id.et_search_class)).setText("测试");
        click(activity.findViewById(R.id.iv_search_class));
        // Three classes match the search, yet the adapter holds four items, so it has one item
        // besides the results.
        AppTestSupport.waitUntil("three found", () -> rv.getAdapter().getItemCount() == 4);

        // Row 0, the paid class, is tapped without the apply step because the check only waits for
        // the refusal text.
        tapRow(rv, 0);
        AppTestSupport.waitUntil("paid refused", () -> shows(activity, "该班级需要付费，暂不开放"));
        apply(activity, rv, 1, "您的申请提交成功，请等待班主任审批。");
        // Joining by approval leaves a classRequests record for class 29402 in the backend.
        assertNotNull(AppTestSupport.backend().find("classRequests", "classId", "29402"));
        apply(activity, rv, 2, "成功加入该班级。");
        assertTrue(open.getAsJsonArray("memberIds").toString().contains("10002"));
        // The direct join is read back on the kept object: memberIds now contains 10002 and holds
        // two ids in total.
        assertEquals(2, open.getAsJsonArray("memberIds").size());
    }
}
