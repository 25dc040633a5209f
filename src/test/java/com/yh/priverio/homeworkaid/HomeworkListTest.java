/*
 * Opens homework screens through their ARouter paths instead of their classes, after
 * HomeworkTestSupport.login. Each test builds a plain BaseActivity as the host. The tab fragment
 * is added to the host's content view, while the class route is navigated from the host and the
 * recorded intent is then built into HomeworkInClassActivity. Lists are checked through texts(),
 * which reads only the rows currently laid out, and the waits poll until the answers from the stub
 * have filled them.
 */
package com.yh.priverio.homeworkaid;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.testsupport.AppTestSupport;
import com.yh.priverio.homeworkaid.activity.HomeworkDetailActivity;
import com.yh.priverio.homeworkaid.activity.HomeworkInClassActivity;
import com.yh.priverio.homeworkaid.fragment.HomeworkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import static com.yh.priverio.homeworkaid.HomeworkTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The homework tab (new and old homework) and a class's homework, reached by their routes. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkListTest {

    @Test
    public void tabListsNewThenOldHomeworkAndOpensOne() {
        HomeworkTestSupport.login("13800000001", "123456");
        ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class).setup();
        // A fragment route navigated without a context returns a new fragment instance instead of
        // starting anything.
        Fragment tab = (Fragment) ARouter.getInstance().build("/homework/HomeworkWrapFragment").navigation();
        // commitNow adds the fragment at once, so getView is not null on the next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View v = tab.getView();
        RecyclerView rv = v.findViewById(R.id.rv_fragment_homework);

        // The count is polled first, and the order of the three names is then checked exactly.
        AppTestSupport.waitUntil("the new homework", () -> texts(rv, R.id.tv_homework_name).size() == 3);
        assertEquals(Arrays.asList("第一单元练习", "期中考核", "植物观察"), texts(rv, R.id.tv_homework_name));

        // The old homework replaces the rows in the same RecyclerView, so rv stays valid.
        v.findViewById(R.id.tv_homework_old).performClick();
        AppTestSupport.waitUntil("the old homework", () -> texts(rv, R.id.tv_homework_name).equals(Collections.singletonList("古诗默写")));
        assertEquals(Collections.singletonList("已提交"), texts(rv, R.id.tv_status));

        // The rows react to touch events through OnRecyclerItemClickListener, so the tap is sent
        // as a down and up at the row's centre, not as performClick.
        HomeworkTestSupport.tap(rv, 0);
        Intent detail = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(HomeworkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("73001", detail.getStringExtra("homeworkResultId"));
        // The status passed on is "1", the row that shows the submitted label.
        assertEquals("1", detail.getStringExtra("status"));
        assertEquals("古诗默写", detail.getStringExtra("homeworkName"));
        host.destroy();
    }

    @Test
    public void aRecreatedTabShowsOneHomeworkList() {
        HomeworkTestSupport.login("13800000001", "123456");
        ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class).setup();
        Fragment tab = (Fragment) ARouter.getInstance().build("/homework/HomeworkWrapFragment").navigation();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // recreate destroys the host and builds a new one that restores its fragments from saved
        // state.
        host.recreate();
        int lists = 0;
        // Counts only HomeworkFragment children of the restored tab. A recreated tab that added
        // its list again on top of the restored one would count 2.
        for (Fragment f : host.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeworkFragment) {
                lists++;
            }
        }
        assertEquals(1, lists);
        host.destroy();
    }

    @Test
    public void classRouteListsThatClassOnly() {
        HomeworkTestSupport.login("13800000001", "123456");
        ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class).setup();
        // Navigating with a context starts the activity. Robolectric only records the intent, so
        // the test builds the screen from that intent.
        ARouter.getInstance().build("/homework/HomeworkInClassActivity").withString("classId", "20002").navigation(host.get());
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        ActivityController<HomeworkInClassActivity> screen = Robolectric.buildActivity(HomeworkInClassActivity.class, started).setup();
        RecyclerView rv = screen.get().findViewById(R.id.rv_class_detail_homework);

        // The wait ends on any row, and the exact assertion after it then fails if homework from
        // other classes appears in the list.
        AppTestSupport.waitUntil("the class's homework", () -> !texts(rv, R.id.tv_homework_name).isEmpty());
        assertEquals(Collections.singletonList("植物观察"), texts(rv, R.id.tv_homework_name));
        assertEquals("作业", ((androidx.appcompat.widget.Toolbar) screen.get().findViewById(R.id.tb_class_detail_homework)).getTitle());
        // Destroys the screen first and then its host.
        screen.destroy();
        host.destroy();
    }
}
