/*
 * Tests the vote list, casting a vote and the vote detail screen. The addVote overloads insert a
 * vote for class 29301 with numbered options, plus a voteMembers row for member 10001, and casting
 * a vote is recorded on that row. goVote scrolls to a row and returns its go-vote button, choices
 * waits for the list dialog, and waitToast waits for a toast text. The list and detail tests use
 * class 20001 and vote 81003, which are not added here. tearDown deletes only the votes and
 * voteMembers rows the tests seeded.
 */
package com.fenvonia.moduleclass.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvonia.moduleclass.R;
import com.fenvonia.testsupport.AppTestSupport;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fenvonia.moduleclass.ClassTestSupport.login;
import static com.fenvonia.moduleclass.ClassTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The votes of a class: the list and who may add, casting a vote, and a vote's detail. */
@RunWith(RobolectricTestRunner.class)
public class VoteActivityTest {

    @After
    public void tearDown() {
        // Votes are removed by class 29301 and voteMembers rows by the two ids addVote is given,
        // so the data for class 20001 is left untouched.
        AppTestSupport.backend().removeWhere("votes", "classId", "29301");
        for (String id : new String[]{"89101", "89102"}) {
            AppTestSupport.backend().removeWhere("voteMembers", "voteMemberId", id);
        }
    }

    private static VoteActivity votes(String classId) {
        // Starts VoteActivity with the "classId" extra and runs it through setup.
        return Robolectric.buildActivity(VoteActivity.class, new Intent().putExtra("classId", classId)).setup().get();
    }

    private static MenuItem addVote(VoteActivity activity) {
        // findItem returns null when the toolbar menu lacks the add item, and the list test reads
        // null as "this user may not add a vote".
        return ((Toolbar) activity.findViewById(R.id.tb_class_detail_vote)).getMenu().findItem(R.id.item_add_vote);
    }

    /**
     * As with a row holder elsewhere, scrolling and idling make sure the holder exists before its
     * go-vote button is read.
     */
    private static View goVote(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_class_detail_vote_go_vote);
    }

    private static void addVote(String voteId, String type, long createTime, String voteMemberId) {
        // The shorter form gives the vote three options.
        addVote(voteId, type, createTime, voteMemberId, 3);
    }

    private static void addVote(String voteId, String type, long createTime, String voteMemberId, int optionCount) {
        // Options are numbered 1 to optionCount, with a comma before each one except the first.
        // Each option's content is the i-th character of an eleven-character string, so
        // optionCount must stay between 1 and 11. For example, 3 gives optionNo "1", "2" and "3".
        StringBuilder options = new StringBuilder();
        for (int i = 1; i <= optionCount; i++) {
            options.append(i == 1 ? "" : ",").append("{\"optionNo\":\"").append(i)
                    .append("\",\"optionContent\":\"").append("甲乙丙丁戊己庚辛壬癸子".charAt(i - 1)).append("\"}");
        }
        // The casting test expects the vote with createTime 2000 at row 0 and the one with 1000 at
        // row 1.
        AppTestSupport.backend().table("votes").add(JsonParser.parseString("{\"voteId\":\"" + voteId
                + "\",\"classId\":\"29301\",\"voteTitle\":\"测试" + voteId + "\",\"voteType\":\"" + type
                + "\",\"createTime\":\"" + createTime + "\",\"startTime\":\"1000\",\"endTime\":\"4102444800000\","
                + "\"options\":[" + options + "]}"));
        // The voteMembers row links the vote to member 10001 and carries no optionNos yet; casting
        // fills it, and that is what the tests read back.
        AppTestSupport.backend().table("voteMembers").add(JsonParser.parseString("{\"voteMemberId\":\"" + voteMemberId
                + "\",\"voteId\":\"" + voteId + "\",\"memberId\":\"10001\"}"));
    }

    private static MaterialDialog choices(String toast) {
        // The dialog must be a MaterialDialog with a list view and must be showing, so a plain
        // dialog or a dismissed one does not pass. The parameter only labels the wait.
        AppTestSupport.waitUntil(toast, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView() != null
                && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void waitToast(String toast) {
        // Polls until the latest toast's text equals the given string.
        AppTestSupport.waitUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listOffersOpenVotesNotYetCastAndAddOnlyToCommitteeAndAdmins() {
        login("13800000001", "123456");
        VoteActivity student = votes("20001");
        RecyclerView rv = student.findViewById(R.id.rv_class_detail_vote);
        // Three votes appear as four adapter items.
        AppTestSupport.waitUntil("three votes", () -> rv.getAdapter().getItemCount() == 4);
        // For this user, rows 0 and 1 still offer voting, row 2 hides its button, and no add item
        // is shown.
        assertEquals(View.VISIBLE, goVote(rv, 0).getVisibility());
        assertEquals(View.VISIBLE, goVote(rv, 1).getVisibility());
        assertEquals(View.GONE, goVote(rv, 2).getVisibility());
        assertNull(addVote(student));

        // After the second login, the test waits for the add item to appear and finds row 1's
        // button hidden because that user has already voted.
        login("13800000002", "abc12345");
        VoteActivity committee = votes("20001");
        AppTestSupport.waitUntil("add vote", () -> addVote(committee) != null);
        RecyclerView committeeList = committee.findViewById(R.id.rv_class_detail_vote);
        AppTestSupport.waitUntil("votes", () -> committeeList.getAdapter().getItemCount() == 4);
        assertEquals("already voted", View.GONE, goVote(committeeList, 1).getVisibility());
    }

    @Test
    public void castingChecksTheNumberOfPicksRefreshesTheListAndAllowsGivingUp() {
        login("13800000001", "123456");
        // Vote 89001 is single choice with eleven options and the newer createTime, so it sits at
        // row 0. Vote 89002 is type "2" with three options, at row 1.
        addVote("89001", "1", 2000, "89101", 11);
        addVote("89002", "2", 1000, "89102");
        VoteActivity activity = votes("29301");
        RecyclerView rv = activity.findViewById(R.id.rv_class_detail_vote);
        AppTestSupport.waitUntil("two votes", () -> rv.getAdapter().getItemCount() == 3);

        // option 11 is sent whole
        goVote(rv, 0).performClick();
        MaterialDialog single = choices("single choice");
        // Index 10 is the eleventh option, whose optionNo is "11"; it must come back as a
        // one-element array holding "11".
        single.setSelectedIndex(10);
        single.getActionButton(DialogAction.POSITIVE).performClick();
        waitToast("投票成功！");
        JsonObject cast = AppTestSupport.backend().find("voteMembers", "voteMemberId", "89101");
        assertEquals("[\"11\"]", cast.get("optionNos").toString());
        // After the success toast the list reloads, and row 0's button is hidden because the vote
        // has been cast.
        AppTestSupport.waitUntil("list reloaded", () -> goVote(rv, 0).getVisibility() == View.GONE);

        goVote(rv, 1).performClick();
        MaterialDialog pair = choices("two choices");
        // A type "2" vote needs two picks, so one pick is refused with a toast and the dialog
        // stays open for the next button.
        pair.setSelectedIndices(new Integer[]{0});
        pair.getActionButton(DialogAction.POSITIVE).performClick();
        waitToast("要选2个哦");
        // The negative button gives up the vote. It also ends in the success toast and sets
        // isGiveup to "2" on row 89102.
        pair.getActionButton(DialogAction.NEGATIVE).performClick();
        waitToast("投票成功！");
        assertEquals("2", AppTestSupport.backend().find("voteMembers", "voteMemberId", "89102").get("isGiveup").getAsString());
    }

    @Test
    public void aTwoChoiceVoteCountsPicksAndSendsOptionsTenAndElevenWhole() {
        login("13800000001", "123456");
        // The same type "2" vote, now with eleven options, so that two-digit option numbers exist.
        addVote("89002", "2", 1000, "89102", 11);
        VoteActivity activity = votes("29301");
        RecyclerView rv = activity.findViewById(R.id.rv_class_detail_vote);
        AppTestSupport.waitUntil("the vote", () -> rv.getAdapter().getItemCount() == 2);

        goVote(rv, 0).performClick();
        MaterialDialog pair = choices("two choices");
        // Indices 9 and 10 are the options numbered "10" and "11".
        pair.setSelectedIndices(new Integer[]{9, 10});
        pair.getActionButton(DialogAction.POSITIVE).performClick();
        // The stand-in refuses unknown or repeated option numbers, so the vote is recorded only when both are whole.
        JsonObject cast = AppTestSupport.backend().find("voteMembers", "voteMemberId", "89102");
        // The row is fetched once and then polled. This relies on the cast updating this same
        // JsonObject in place.
        AppTestSupport.waitUntil("pair cast", () -> cast.has("optionNos"));
        assertEquals("[\"10\",\"11\"]", cast.get("optionNos").toString());
    }

    @Test
    public void detailShowsTheCountsMyVoteLabelsAndAChartOfTheOptions() {
        login("13800000001", "123456");
        ClassDetailVoteDetailActivity activity = Robolectric.buildActivity(ClassDetailVoteDetailActivity.class,
                new Intent().putExtra("voteId", "81003")).setup().get();
        // The detail screen is ready once the my-vote label lists the user's picks, 1, 2 and 4.
        AppTestSupport.waitUntil("detail", () -> "我的投票：1,2,4".equals(text(activity, R.id.tv_class_detail_vote_detail_my_vote)));
        assertEquals("投票类型：多选", text(activity, R.id.tv_class_detail_vote_detail_sender));
        // The labels below read due 2, cast 1, not cast 0 and abstained 1. The 1 cast plus the 1
        // abstention account for the 2 due.
        assertEquals("应投人数：2", text(activity, R.id.tv_class_detail_vote_detail_vote_count));
        assertEquals("实投人数：1", text(activity, R.id.tv_class_detail_vote_detail_vote_real_count));
        assertEquals("未投人数：0", text(activity, R.id.tv_class_detail_vote_detail_vote_no_count));
        assertEquals("弃权人数：1", text(activity, R.id.tv_class_detail_vote_detail_vote_abstain_count));
        RecyclerView labels = activity.findViewById(R.id.rv_class_detail_vote_detail_label);
        // One item in the label list.
        AppTestSupport.waitUntil("labels", () -> labels.getAdapter().getItemCount() == 1);
        BarChart chart = activity.findViewById(R.id.bc_class_detail_vote_detail);
        assertNotNull(chart.getData());
        StringBuilder counts = new StringBuilder();
        // Reads the Y value of the first four entries of the first data set as integers. "1101"
        // means options 1, 2 and 4 each got one vote and option 3 got none, matching the single
        // cast of 1,2,4.
        for (int i = 0; i < 4; i++) {
            counts.append((int) chart.getData().getDataSets().get(0).getEntryForIndex(i).getY());
        }
        assertEquals("1101", counts.toString());
    }
}
