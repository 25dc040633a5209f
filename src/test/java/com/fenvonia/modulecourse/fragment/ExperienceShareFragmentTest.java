/*
 * Drives the experience-sharing fragment against the shared backend, hosted in a plain
 * BaseActivity, and checks what each logged-in account sees. Each test logs in first, then
 * attaches the fragment and polls until the news list holds its seeded three rows before asserting
 * anything else. One test empties the backend's category table in place and restores it in a
 * finally block.
 */
package com.fenvonia.modulecourse.fragment;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvonia.extra.BaseActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.modulecourse.R;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonArray;
import com.priverio.base.BaseWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fenvonia.modulecourse.CourseTestSupport.click;
import static com.fenvonia.modulecourse.CourseTestSupport.login;
import static com.fenvonia.testsupport.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Experience sharing: the category pages, the search, the reviewer's pending count and a news page. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceShareFragmentTest {

    /**
     * commitNow makes the fragment's views exist on return, but its lists fill only after network
     * loads, which is why callers poll.
     */
    private AppCompatActivity show() {
        AppCompatActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ExperienceShareFragment()).commitNow();
        return host;
    }

    /**
     * Null until the fragment's layout is in the host, hence the null checks in the polls.
     */
    private static RecyclerView firstPage(AppCompatActivity host) {
        return host.findViewById(R.id.rvScNews);
    }

    @Test
    public void newsPagesSearchAndReviewCount() {
        login("13800000002", "abc12345");
        AppCompatActivity host = show();
        // Reaching three news rows means the first load has ended, so the category list and the
        // review banner read next are settled.
        waitUntil("the news", () -> firstPage(host) != null && firstPage(host).getAdapter().getItemCount() == 3);
        assertEquals(3, ((RecyclerView) host.findViewById(R.id.rvScNewsCategory)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, host.findViewById(R.id.llRequest).getVisibility());
        assertEquals("有1条经验待审核", ((TextView) host.findViewById(R.id.tvRequestText)).getText().toString());

        EditText search = host.findViewById(R.id.etSearch);
        search.setText("阅读");
        // Sending IME_ACTION_SEARCH plays the keyboard's search key; setting the text alone starts
        // no search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the search", () -> firstPage(host).getAdapter().getItemCount() == 2);
        // Row 0 has a view holder only because the list was laid out after the search result
        // arrived.
        View news = firstPage(host).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("如何让孩子爱上阅读", ((TextView) news.findViewById(R.id.tvTitle)).getText().toString());
        click(news);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        // Only the tail is checked, since the URL starts with the backend's base URL.
        assertTrue(page.getStringExtra("key_web_view_url").endsWith("/experienceSharing/92001/0"));
    }

    @Test
    public void pendingCountHiddenForOtherUsers() {
        login("13800000001", "123456");
        AppCompatActivity host = show();
        waitUntil("the news", () -> firstPage(host) != null && firstPage(host).getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, host.findViewById(R.id.llRequest).getVisibility());
    }

    @Test
    public void allTabShownWithoutCategories() {
        login("13800000001", "123456");
        // table returns the backend's live array, so emptying it changes what the server answers;
        // deepCopy keeps the seeded rows for the restore.
        JsonArray categories = AppTestSupport.backend().table("scNewsCategories");
        JsonArray seeded = categories.deepCopy();
        while (categories.size() > 0) {
            categories.remove(0);
        }
        try {
            AppCompatActivity host = show();
            waitUntil("the news", () -> firstPage(host) != null && firstPage(host).getAdapter().getItemCount() == 3);
            // With no categories the tab list still holds one entry, while the news still loads
            // three items.
            assertEquals(1, ((RecyclerView) host.findViewById(R.id.rvScNewsCategory)).getAdapter().getItemCount());
        } finally {
            categories.addAll(seeded);
        }
    }
}
