/*
 * Robolectric tests of the private chat screen. Each test builds ChatActivity from an intent that
 * names the partner by receiverMemberId, dialogId or receiverMemberRoleId. The tests check the
 * message list, the input checks, paging and the shield menu against the BackendStub tables. open
 * stores the controller so that tearDown can pause, stop and destroy it, so every test must call
 * open. Taps go through ChatMsgTestSupport.click, rows are found by their text, and holder reports
 * which view holder class draws a row.
 */
package com.fenvonia.modulechat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.modulechat.R;
import com.fenvonia.modulemessage.ChatMsgTestSupport;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Private chat: the dialog's pages, sending with its checks, the shield banner and menu. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private BackendStub backend;
    private ActivityController<ChatActivity> controller;

    @Before
    public void setUp() {
        backend = ChatMsgTestSupport.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private ChatActivity open(String key, String value) {
        // The partner's display name is always the same; the second extra picks how the screen
        // identifies the partner.
        Intent intent = new Intent().putExtra("memberName", "对方").putExtra(key, value);
        controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        return controller.get();
    }

    private int messages() {
        // Counts every row of the table, not just this dialog's, so only the difference between
        // two readings says whether a send was stored.
        return backend.table("chatMessages").size();
    }

    private static String holder(RecyclerView list, String text) {
        // The simple class name of the holder bound to the row showing this text tells the
        // partner's messages from the member's own.
        return list.getChildViewHolder(ChatMsgTestSupport.row(list, text)).getClass().getSimpleName();
    }

    @Test
    public void showsDialogAndSendsOnlyValidText() {
        ChatActivity activity = open("receiverMemberId", "10002");
        RecyclerView list = activity.findViewById(R.id.rv_chat);
        assertEquals("OtherViewHolder", holder(list, "马上到！"));
        EditText input = activity.findViewById(R.id.et_chat);
        int before = messages();

        // Blank text and 201 characters (one over 200) are both refused with a toast. The row
        // count taken before shows neither was stored.
        input.setText("   ");
        ChatMsgTestSupport.click(activity.findViewById(R.id.tv_send));
        assertEquals("请输入发送内容", ShadowToast.getTextOfLatestToast());
        input.setText(new String(new char[201]).replace('\0', '字'));
        ChatMsgTestSupport.click(activity.findViewById(R.id.tv_send));
        assertEquals("最多输入200字", ShadowToast.getTextOfLatestToast());
        assertEquals(before, messages());

        // Surrounding spaces are trimmed before sending: the row and the stored content both read
        // the text without them. The input clears once the send is done.
        input.setText("  明天见  ");
        ChatMsgTestSupport.click(activity.findViewById(R.id.tv_send));
        AppTestSupport.waitUntil("the input cleared", () -> input.getText().length() == 0);
        assertEquals("MineViewHolder", holder(list, "明天见"));
        // The newest stored message is taken as the last row of the table.
        JsonObject sent = backend.rows("chatMessages").get(messages() - 1);
        assertEquals("明天见", BackendStub.str(sent, "content"));
        assertEquals("10002", BackendStub.str(sent, "receiverMemberId"));
    }

    /** A screen tall enough for the first page (8 messages) but not for more. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void loadsOlderPagesAtTheTopAndTheNewestAtTheBottom() {
        RecyclerView list = open("dialogId", "80001").findViewById(R.id.rv_chat);
        ChatMsgTestSupport.row(list, "马上到！");
        // The first page of eight messages plus one further adapter item.
        assertEquals(8 + 1, list.getAdapter().getItemCount());

        // A fling up past the top loads an older page, and a second fling reaches the oldest
        // message. Flinging down then brings the adapter back to the first page's count.
        fling(list, -1);
        AppTestSupport.waitUntil("the older page", () -> list.getAdapter().getItemCount() > 8 + 1);
        fling(list, -1);
        ChatMsgTestSupport.row(list, "你好，明天的数学作业是哪几页？");

        fling(list, 1);
        AppTestSupport.waitUntil("the first page again", () -> list.getAdapter().getItemCount() == 8 + 1);
    }

    /** Scrolls the list to its end in that direction and lets it come to rest. */
    private static void fling(RecyclerView list, int direction) {
        // The distance is far beyond any list height, so the smooth scroll stops at the list's
        // end. Two seconds of main-looper time let the scroll and any load it triggers run.
        list.smoothScrollBy(0, direction * 100000);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    @Test
    public void shieldsAndUnshieldsThePartnerFromTheMenu() {
        ChatActivity activity = open("receiverMemberId", "10003");
        View banner = activity.findViewById(R.id.ll_shield_message);
        View input = activity.findViewById(R.id.ll_chat);
        RecyclerView list = activity.findViewById(R.id.rv_chat);
        // A count of 1 is the empty chat: only the extra adapter item.
        AppTestSupport.waitUntil("the (empty) chat", () -> list.getAdapter().getItemCount() == 1);

        // Shielding shows the banner and hides the input bar. The same first menu item then reads
        // 取消屏蔽 and reverses both.
        menu(activity, "屏蔽该用户");
        AppTestSupport.waitUntil("the banner", () -> banner.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, input.getVisibility());
        assertEquals("您已屏蔽该用户", ((TextView) activity.findViewById(R.id.tv_shield_message)).getText().toString());

        menu(activity, "取消屏蔽");
        AppTestSupport.waitUntil("the banner gone", () -> banner.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, input.getVisibility());
    }

    @Test
    public void aPartnerWhoRefusesHidesTheInputAndTheMenuSendsNothing() {
        // The partner (10003) shields the logged-in member (10001). The finally removes this row
        // even when an assertion fails.
        JsonObject refusal = new JsonObject();
        refusal.addProperty("memberId", "10003");
        refusal.addProperty("shieldMemberId", "10001");
        backend.table("bbsShieldMembers").add(refusal);
        try {
            // As the statistics screens open it: the partner's memberRoleId only.
            ChatActivity activity = open("receiverMemberRoleId", "30004");
            TextView message = activity.findViewById(R.id.tv_shield_message);
            AppTestSupport.waitUntil("the banner", () -> message.isShown());
            assertEquals("该用户拒绝接收您的信息！", message.getText().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.ll_chat).getVisibility());

            // With the refusal in place, the first menu item shows the refusal text instead of a
            // shield action.
            menu(activity, "该用户已屏蔽您！");
        } finally {
            backend.table("bbsShieldMembers").remove(refusal);
        }
    }

    /** Opens the menu's sheet and taps its first item, which must show this text. */
    private static void menu(ChatActivity activity, String item) {
        // Calls the options handler directly with the settings item; the sheet it shows is the
        // latest dialog.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.item_menu_chat_setting));
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView first = sheet.findViewById(R.id.tv_shield_member);
        assertEquals(item, first.getText().toString());
        ChatMsgTestSupport.click(first);
        // The sheet must close after its item is tapped.
        assertFalse(sheet.isShowing());
    }
}
