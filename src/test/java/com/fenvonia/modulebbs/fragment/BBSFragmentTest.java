/*
 * Robolectric tests of the class board tab. Each test logs in through BbsResTestSupport and opens
 * the board route with showTab. It then waits until the feed shows a known post, drives rows found
 * by their text, and checks both the views and the rows held in the BackendStub tables. The row
 * helpers scan only the list's attached children, so the tall window qualifier lets more of the
 * feed lay out at once. Some reads of backend rows take the backend's monitor, and destroyAll runs
 * after every test.
 */
package com.fenvonia.modulebbs.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.dialog.PhotoViewDialog;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fenvonia.modulebbs.BbsResTestSupport.destroyAll;
import static com.fenvonia.modulebbs.BbsResTestSupport.login;
import static com.fenvonia.modulebbs.BbsResTestSupport.row;
import static com.fenvonia.modulebbs.BbsResTestSupport.showTab;
import static com.fenvonia.modulebbs.BbsResTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The class board tab (route /bbs/BBSFragment), logged in as 张小明 (10001). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class BBSFragmentTest {

    /**
     * Returned by login and used both to seed tables before a screen opens and to check what the
     * screen wrote.
     */
    private BackendStub backend;
    private BaseActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        backend = login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        destroyAll();
    }

    private void openBoard() {
        activity = showTab("/bbs/BBSFragment");
        // The list is assigned inside the wait condition because it exists only once the tab's
        // layout is up. The wait ends when the feed holds the post used as its loaded marker.
        // Every test must call openBoard before it uses list or activity.
        AppTestSupport.waitUntil("the board", () -> (list = activity.findViewById(R.id.rv_fragment_individual_bbs)) != null
                && row(list, "我们的小实验成功啦！") != null);
    }

    private View post(String content) {
        return row(list, content);
    }

    /** The comment row (ll_comment_item) showing this text. */
    private View comment(String text) {
        // The row is the parent of the TextView that text finds, so clicks and long clicks reach
        // the comment row's own listeners rather than the text.
        return (View) text(list, text).getParent();
    }

    /** The row of the sports-day notice (5001), whose text runs over several lines. */
    private View notice() {
        // Only attached children are scanned, and the match is on the content's opening characters
        // because the notice's text is long. The result is null when the notice is not laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_bbs_content);
            if (content != null && content.getText().toString().startsWith("同学们")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private boolean stored(String table, String field, String value) {
        // Holds the backend's monitor while reading, the same lock the like test takes around its
        // read of positiveBy.
        synchronized (backend) {
            return backend.find(table, field, value) != null;
        }
    }

    @Test
    public void feedShowsClassPostsWithTheirTogglesAndHidesBlockedAuthors() {
        // The shield row is seeded before the board opens, so the first load already filters
        // member 10002. That member's post must be missing while another member's post stays.
        JsonObject shield = new JsonObject();
        shield.addProperty("memberId", "10001");
        shield.addProperty("shieldMemberId", "10002");
        backend.table("bbsShieldMembers").add(shield);
        openBoard();

        assertNull(post("今天的黑板报是我们小组画的，大家觉得怎么样？"));
        assertNotNull(post("兴趣小组本周五停课一次。"));
        View notice = notice();
        // The toggle is visible because the notice overflows its folded height. One click expands
        // the text and sets the label to 收起.
        TextView full = notice.findViewById(R.id.tv_bbs_show_content);
        assertEquals(View.VISIBLE, full.getVisibility());
        full.performClick();
        assertEquals("收起", full.getText().toString());
        RecyclerView comments = notice.findViewById(R.id.rv_comment);
        // Comments start folded at three; the show-more click lists all four.
        assertEquals(3, comments.getAdapter().getItemCount());
        notice.findViewById(R.id.tv_comment_show_more).performClick();
        assertEquals(4, comments.getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) notice.findViewById(R.id.rv_bbs_image)).getAdapter().getItemCount());
    }

    @Test
    public void likeCountsOnceAndShowsTheNewCount() {
        openBoard();
        View drawing = post("今天的黑板报是我们小组画的，大家觉得怎么样？");
        // Each poll below finds the row again, since the like may rebind the row and replace what
        // a kept view reference shows.
        drawing.findViewById(R.id.ll_positive).performClick();

        AppTestSupport.waitUntil("the like", () -> "1".equals(((TextView) post("今天的黑板报是我们小组画的，大家觉得怎么样？")
                .findViewById(R.id.tv_positive_count)).getText().toString()));
        synchronized (backend) {
            // positiveBy of post 5002 holds exactly one id, the logged-in member's, so one click
            // records one like.
            assertEquals("[\"10001\"]", backend.find("bbsPosts", "bbsId", "5002").get("positiveBy").toString());
        }
    }

    @Test
    public void commentChecksTheTextThenPostsAndAReplyNamesTheMember() {
        openBoard();
        // Tapping the post's comment button shows the comment bar with the plain hint; it has no
        // reply target yet.
        post("今天的黑板报是我们小组画的，大家觉得怎么样？").findViewById(R.id.ll_comment).performClick();
        EditText input = activity.findViewById(R.id.et_comment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_comment).getVisibility());
        assertEquals("评论", input.getHint().toString());
        View send = activity.findViewById(R.id.tv_send);
        // A blank input is refused with a toast, and nothing is posted.
        input.setText("  ");
        send.performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // A char array of 141 NULs, each replaced by the same character, gives a 141-character
        // string: one over the 140 limit, so it is refused too.
        input.setText(new String(new char[141]).replace('\0', '好'));
        send.performClick();
        assertEquals("最多输入140字", ShadowToast.getTextOfLatestToast());
        input.setText("画得真棒");
        send.performClick();
        // A valid comment appears in the list prefixed by its author's name and a colon.
        AppTestSupport.waitUntil("the comment in the list", () -> text(list, "张小明：画得真棒") != null);

        // Clicking another member's comment switches the bar to reply mode. The hint names that
        // member, and the stored comment carries their role id 30002.
        comment("李小红：老师辛苦了！").performClick();
        assertEquals("回复 李小红：", input.getHint().toString());
        input.setText("一起加油");
        send.performClick();
        // The wait checks the stored rows rather than the list, since the following assertion
        // reads the backend.
        AppTestSupport.waitUntil("the reply", () -> stored("bbsComments", "content", "一起加油"));
        assertEquals("30002", backend.find("bbsComments", "content", "一起加油").get("replyMemberRoleId").getAsString());
    }

    @Test
    public void ownPostCanBeDeletedAndAnotherMembersPostBlocksItsAuthor() {
        openBoard();
        // On the member's own post the menu has no shield item. Delete removes both the row and
        // stored post 5003.
        post("我们的小实验成功啦！").findViewById(R.id.tv_bbs_menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNull(menu.findViewById(R.id.tv_shield_member));
        menu.findViewById(R.id.tv_delete_bbs).performClick();
        AppTestSupport.waitUntil("the deletion", () -> post("我们的小实验成功啦！") == null);
        assertNull(backend.find("bbsPosts", "bbsId", "5003"));

        // On another member's post, shielding its author hides that author's posts on reload while
        // others' posts stay. It also stores a shield row for 10003.
        post("兴趣小组本周五停课一次。").findViewById(R.id.tv_bbs_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shield_member).performClick();
        AppTestSupport.waitUntil("the author's posts hidden", () -> post("兴趣小组本周五停课一次。") == null);
        assertNotNull(post("今天的黑板报是我们小组画的，大家觉得怎么样？"));
        assertNotNull(backend.find("bbsShieldMembers", "shieldMemberId", "10003"));
    }

    @Test
    public void afterAnEarlierPostIsDeletedTheTogglesAndLikeOfALaterPostChangeThatPostOnly() {
        openBoard();
        post("我们的小实验成功啦！").findViewById(R.id.tv_bbs_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_bbs).performClick();
        AppTestSupport.waitUntil("the deletion", () -> post("我们的小实验成功啦！") == null);

        // The notice's row moved up one place without being bound again. The like binds it again
        // from its model and flags, so both toggles must have been kept for the notice.
        notice().findViewById(R.id.tv_bbs_show_content).performClick();
        notice().findViewById(R.id.tv_comment_show_more).performClick();
        notice().findViewById(R.id.ll_positive).performClick();
        // The notice starts with one like, so 2 shows this click counted on the notice.
        AppTestSupport.waitUntil("the like", () -> "2".equals(((TextView) notice().findViewById(R.id.tv_positive_count)).getText().toString()));
        View notice = notice();
        // Both labels still read 收起 and all four comments show, so the toggles followed the
        // notice. The other post's count stays 0, so the like changed only the notice.
        assertEquals("收起", ((TextView) notice.findViewById(R.id.tv_bbs_show_content)).getText().toString());
        assertEquals("收起", ((TextView) notice.findViewById(R.id.tv_comment_show_more)).getText().toString());
        assertEquals(4, ((RecyclerView) notice.findViewById(R.id.rv_comment)).getAdapter().getItemCount());
        assertEquals("0", ((TextView) post("兴趣小组本周五停课一次。").findViewById(R.id.tv_positive_count)).getText().toString());
    }

    @Test
    public void ownCommentCanBeDeletedButNotAnotherMembersUnderTheirPost() {
        openBoard();
        // A long click on another member's comment under that member's post opens no menu at all.
        comment("李小红：老师辛苦了！").performLongClick();
        assertNull(ShadowDialog.getLatestDialog());

        // A long click on the member's own comment opens a menu whose delete item removes comment
        // 6005. Comment 6001 stays stored.
        comment("张小明：画得真好看！").performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tv_delete_comment).performClick();
        AppTestSupport.waitUntil("the toast", () -> "删除评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, stored("bbsComments", "commentId", "6005"));
        assertEquals(true, stored("bbsComments", "commentId", "6001"));
    }

    @Test
    public void tappingAnImageOpensThePicturePagerAtThatImage() {
        openBoard();
        RecyclerView grid = notice().findViewById(R.id.rv_bbs_image);
        // Tapping the third cell of the notice's image grid opens PhotoViewDialog. Its pager holds
        // all three images and starts at index 2.
        grid.getChildAt(2).findViewById(R.id.iv_bbs_image).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(PhotoViewDialog.class, dialog.getClass());
        ViewPager pager = dialog.findViewById(R.id.vp_photo_view);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }
}
