/*
 * Logs in before each test, then starts the class notice list, NoticeDetailActivity and
 * PhotoViewActivity directly from intents. detail() opens the detail screen for a noticeMemberId
 * and waits until its content text has arrived, so callers can check images and labels right away.
 * Two detail layouts are covered. A notice with one image shows it in iv_image, hides the grid and
 * lists two labels. A notice with two images fills the grid, hides iv_image and hides the label
 * row.
 */
package com.fenvonia.modulemessage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulemessage.ChatMsgTestSupport;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.event.BackPressedEvent;
import com.fenvonia.modulemessage.util.PhotoViewActivity;
import com.fenvonia.testsupport.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Class notices, a notice's detail with its images and labels, and the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class NoticeInClassActivityTest {

    @Before
    public void setUp() {
        ChatMsgTestSupport.login("13800000001", "123456");
    }

    /**
     * A content text longer than zero is taken as the sign that the detail request has replied and
     * been bound.
     */
    private static NoticeDetailActivity detail(String noticeMemberId) {
        Intent intent = new Intent().putExtra("noticeMemberId", noticeMemberId);
        NoticeDetailActivity activity = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
        TextView content = activity.findViewById(R.id.tv_notice_content);
        AppTestSupport.waitUntil("the notice", () -> content.length() > 0);
        return activity;
    }

    @Test
    public void aClassNoticeOpensItsDetail() {
        Intent intent = new Intent().putExtra("classId", "20001");
        NoticeInClassActivity activity = Robolectric.buildActivity(NoticeInClassActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_notice);
        // Waiting for a first row confirms the list has loaded. A different row is then tapped.
        ChatMsgTestSupport.row(list, "家长会通知");
        ChatMsgTestSupport.touch(list, ChatMsgTestSupport.row(list, "春游通知"), false);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), next.getComponent().getClassName());

        // The noticeMemberId from the started intent is passed on, so the detail shown is the one
        // the list chose.
        NoticeDetailActivity detail = detail(next.getStringExtra("noticeMemberId"));
        assertEquals("发送人：王老师", ((TextView) detail.findViewById(R.id.tv_sender)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.rv_image).getVisibility());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_label)).getAdapter().getItemCount());
        // Clicking the single image must open the viewer with exactly that one path in listBeans.
        detail.findViewById(R.id.iv_image).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(Arrays.asList("notice/route.jpg"), viewer.getStringArrayListExtra("listBeans"));
    }

    @Test
    public void onlyImagesGoIntoTheGridAndNoLabelsHideTheirRow() {
        // 83002 is a stock record with two images and no labels.
        NoticeDetailActivity detail = detail("83002");
        assertEquals(View.GONE, detail.findViewById(R.id.iv_image).getVisibility());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_image)).getAdapter().getItemCount());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_label).getVisibility());
    }

    @Test
    public void theViewerShowsTheChosenImageAndClosesOnTheEvent() {
        // Two image paths are given, and currentItem 1 must select the second of them in the
        // pager.
        Intent intent = new Intent().putStringArrayListExtra("listBeans",
                new java.util.ArrayList<>(Arrays.asList("notice/room.png", "notice/seats.png")))
                .putExtra("currentItem", 1).putExtra("width", 100).putExtra("height", 100);
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.vp_photo_view)).getCurrentItem());
        // Posting BackPressedEvent on the bus must finish the viewer, so the viewer is subscribed
        // once setup has run.
        BusProvider.getInstance().post(new BackPressedEvent());
        assertTrue(viewer.isFinishing());
    }
}
