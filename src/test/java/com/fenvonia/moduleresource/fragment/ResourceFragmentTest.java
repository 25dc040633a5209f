/*
 * Robolectric tests for the resource tab, reached by its route after logging in against the
 * backend stub. They cover folder navigation, the class strip, downloads of single files and whole
 * folders, and the 我的下载 screens built from files placed in the download folder. The tab and its
 * list are kept in fields: openTab sets the tab, and shows refreshes the list each time it polls
 * for a named row. Every test waits for a row by name before tapping it, because the rows arrive
 * asynchronously. tearDown destroys everything the support class tracked, so no screen carries
 * over into the next test.
 */
package com.fenvonia.moduleresource.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.util.FileUtil;
import com.fenvonia.moduleresource.R;
import com.fenvonia.moduleresource.activity.MyDownloadActivity;
import com.fenvonia.moduleresource.activity.MyDownloadCategoryActivity;
import com.fenvonia.moduleresource.dialog.MyDownloadPhotoViewDialog;
import com.fenvonia.moduleresource.dialog.PhotoViewDialog;
import com.fenvonia.testsupport.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import static com.fenvonia.modulebbs.BbsResTestSupport.destroyAll;
import static com.fenvonia.modulebbs.BbsResTestSupport.login;
import static com.fenvonia.modulebbs.BbsResTestSupport.row;
import static com.fenvonia.modulebbs.BbsResTestSupport.showTab;
import static com.fenvonia.modulebbs.BbsResTestSupport.tap;
import static com.fenvonia.modulebbs.BbsResTestSupport.text;
import static com.fenvonia.modulebbs.BbsResTestSupport.track;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The resource tab (route /resource/ResourceAtMainFragment), logged in as 张小明 (10001). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ResourceFragmentTest {

    /**
     * The stub kept from the login, searched directly to check what a download recorded.
     */
    private BackendStub backend;
    /**
     * Set by openTab; every lookup of views on the tab goes through it.
     */
    private BaseActivity tab;
    /**
     * Reassigned on each poll in shows, so it always points at the list currently on the tab.
     */
    private RecyclerView list;

    /**
     * Each test logs in first; the tab's requests depend on that session.
     */
    @Before
    public void setUp() {
        backend = login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Screens left open by one test would otherwise still be running during the next one.
        destroyAll();
    }

    private void openTab() {
        tab = showTab("/resource/ResourceAtMainFragment");
        // This file is at the class root, so seeing it means the first listing has loaded.
        shows("期末复习提纲.doc");
    }

    /** Waits until the resource list shows a row with this name, and returns the row. */
    private View shows(String name) {
        // The list is looked up again inside the condition because the view may not exist yet when
        // waiting starts.
        AppTestSupport.waitUntil(name, () -> (list = tab.findViewById(R.id.rv_fragment_resource_resource)) != null
                && row(list, name) != null);
        return row(list, name);
    }

    private static Intent nextStarted() {
        // get removes the intent it returns, so repeated calls walk through the started screens in
        // order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void foldersOpenAndGoBackUpToTheClassRootAndTheStripSwitchesClass() {
        openTab();
        assertEquals("资源", ((TextView) tab.findViewById(R.id.tv_title)).getText().toString());
        View back = tab.findViewById(R.id.tv_fragment_go_back);
        // The back control is hidden at the class root and appears only once a folder has been
        // opened.
        assertEquals(View.GONE, back.getVisibility());
        shows("课件").performClick();
        shows("练习").performClick();
        shows("练习一.txt");
        assertEquals(View.VISIBLE, back.getVisibility());
        // Back goes up one level, from 练习 to 课件, where 板书.png is listed.
        back.performClick();
        shows("板书.png").performClick();
        // An image opens in the photo dialog and not in an external app.
        assertSame(PhotoViewDialog.class, ShadowDialog.getLatestDialog().getClass());
        ShadowDialog.getLatestDialog().dismiss();
        back.performClick();
        shows("朗读示范.mp3");
        // A second back returns to the class root, so the control is hidden again.
        assertEquals(View.GONE, back.getVisibility());

        RecyclerView classes = tab.findViewById(R.id.rv_fragment_resource_class);
        // Picking another class in the strip replaces the list with that class's root.
        tap(classes, row(classes, "科学兴趣小组"));
        shows("实验记录.txt");
    }

    @Test
    public void aDownloadedFileIsMarkedAndOpensOnTheNextTap() {
        // Downloads need the storage permission; without the grant the download would not start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openTab();
        View review = shows("期末复习提纲.doc");
        assertNotNull(text(review, "大小0.05KB"));
        // Tapping a row that has not been downloaded starts its download.
        review.performClick();
        row(list, "朗读示范.mp3").findViewById(R.id.tv_resource_download).performClick();
        // Only one file downloads at a time, so a second request is refused with a toast while the
        // first is running.
        assertEquals("请等待前一个文件下载完成", ShadowToast.getTextOfLatestToast());
        AppTestSupport.waitUntil("downloaded", () -> {
            View row = row(list, "期末复习提纲.doc");
            return row != null && text(row, "已下载") != null;
        });
        Dialog done = ShadowDialog.getLatestDialog();
        assertNotNull(text(done.getWindow().getDecorView(), "下载成功"));
        // The stub is read under its own lock, since the download may record into it from another
        // thread.
        synchronized (backend) {
            assertNotNull(backend.find("resourceDownloads", "resourceId", "3004"));
        }
        // Exactly one file is in the download folder, with the resource's name.
        assertArrayEquals(new String[]{"期末复习提纲.doc"}, new File(FileUtil.getDestFileRir("20001")).list());

        // Discards any intent started earlier, so the next one read is the one the tap below
        // starts.
        nextStarted();
        row(list, "期末复习提纲.doc").performClick();
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // A downloaded file is opened through the app's file provider with a view intent, not
        // downloaded again.
        assertTrue(open.getData().toString().startsWith("content://com.fenvonia.learningclanaid.fileProvider/"));
    }

    @Test
    public void aFolderDownloadFetchesEveryFileInIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openTab();
        shows("课件").findViewById(R.id.tv_resource_download).performClick();
        // The toast appears after the last file of the folder has finished.
        AppTestSupport.waitUntil("all downloaded", () -> "文件夹下所有文件下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // The 课件 folder holds three files, and all of them land in the download folder.
        assertEquals(3, new File(FileUtil.getDestFileRir("20001")).list().length);
    }

    @Test
    public void myDownloadsListTheFilesOfOneKind() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One file of each kind is placed in the download folder, so each category should list
        // only its own one.
        for (String name : new String[]{"notes.pdf", "board.png", "reading.mp3"}) {
            assertTrue(new File(FileUtil.getDestFileRir("20001"), name).createNewFile());
        }
        openTab();
        tab.findViewById(R.id.tv_my_download).performClick();
        // track registers the built screen, so tearDown destroys it too.
        MyDownloadCategoryActivity category = track(Robolectric.buildActivity(MyDownloadCategoryActivity.class, nextStarted())).setup().get();

        category.findViewById(R.id.rl_doc).performClick();
        MyDownloadActivity docs = track(Robolectric.buildActivity(MyDownloadActivity.class, nextStarted())).setup().get();
        // Idling the looper lets the screen finish reading the folder before the count is checked.
        shadowOf(docs.getMainLooper()).idle();
        RecyclerView docList = docs.findViewById(R.id.rv_my_download_content);
        // Of the three files only notes.pdf is a document.
        assertEquals(1, docList.getAdapter().getItemCount());
        tap(docList, row(docList, "notes.pdf"));
        // A document opens in another app through a view intent.
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());

        category.findViewById(R.id.rl_pic).performClick();
        MyDownloadActivity photos = track(Robolectric.buildActivity(MyDownloadActivity.class, nextStarted())).setup().get();
        shadowOf(photos.getMainLooper()).idle();
        RecyclerView photoList = photos.findViewById(R.id.rv_my_download_content);
        tap(photoList, row(photoList, "board.png"));
        // An image opens in the download screen's own photo dialog instead.
        assertSame(MyDownloadPhotoViewDialog.class, ShadowDialog.getLatestDialog().getClass());
    }
}
