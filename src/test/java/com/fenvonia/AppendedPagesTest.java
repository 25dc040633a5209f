/*
 * Runs under Robolectric and checks which change notifications a second page of rows produces in a
 * set of list adapters. watched registers an observer that logs each insert, change or remove as
 * "Name kind start+count" in the shared announced list, so one assertEquals compares the whole
 * log. Each adapter gets a first page of two rows and then three more. The expected log holds a
 * single insert per adapter and no change or remove.
 */
package com.fenvonia;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.modulebbs.adapter.ClassOrPersonShieldAdapter;
import com.fenvonia.modulebbs.adapter.PersonOrClassBBSAdapter;
import com.fenvonia.modulebbs.adapter.PersonShieldAdapter;
import com.fenvonia.modulechat.adapter.ChatAdapter;
import com.fenvonia.moduleclass.adapter.AdminClassDetailAdapter;
import com.fenvonia.moduleclass.adapter.ClassDetailPersonAdapter;
import com.fenvonia.moduleclass.adapter.SearchClassAdapter;
import com.fenvonia.moduleclass.adapter.StudentAdapter;
import com.fenvonia.moduleclass.adapter.TeacherAdapter;
import com.fenvonia.moduleclass.adapter.VoteAdapter;
import com.fenvonia.moduleclass.bean.SearchVoteBaseEntity;
import com.fenvonia.modulecourse.adapter.BarrageAdapter;
import com.fenvonia.modulecourse.adapter.ClassCourseAdapter;
import com.fenvonia.modulecourse.adapter.CollectedCourseAdapter;
import com.fenvonia.modulecourse.adapter.GatherRefScAdapter;
import com.fenvonia.modulecourse.adapter.PlantformCourseAdapter;
import com.fenvonia.modulecourse.adapter.ScNewsAdapter;
import com.fenvonia.modulecourse.bean.GatherRef;
import com.fenvonia.modulecourse.bean.ScNews;
import com.fenvonia.modulemessage.adapter.NoticeListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A further page of rows is announced to the list view as that many inserted rows, where they land. */
@RunWith(RobolectricTestRunner.class)
public class AppendedPagesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test method, so entries never carry over between the
     * two tests.
     */
    private final List<String> announced = new ArrayList<>();

    /**
     * Returns the adapter it was given, so construction and registration fit in one expression;
     * each entry is tagged with the adapter's simple class name.
     */
    private <A extends RecyclerView.Adapter<?>> A watched(A adapter) {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Only inserted, changed and removed ranges are logged; a whole-data onChanged or a
            // move leaves no entry.
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced.add(adapter.getClass().getSimpleName() + " inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                announced.add(adapter.getClass().getSimpleName() + " changed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                announced.add(adapter.getClass().getSimpleName() + " removed " + positionStart + "+" + itemCount);
            }
        });
        return adapter;
    }

    /**
     * nCopies returns an immutable list, so it is copied into an ArrayList that the adapter may
     * keep and change.
     */
    private static <T> List<T> rows(int count, T row) {
        return new ArrayList<>(Collections.nCopies(count, row));
    }

    @Test
    public void everyAdapterAnnouncesAllRowsOfAFurtherPage() {
        Object row = new Object();
        ClassOrPersonShieldAdapter<Object> shield = watched(new ClassOrPersonShieldAdapter<>(context));
        // Since the final log holds exactly one entry per adapter, loading the first page must
        // produce no range notification at all.
        shield.setList(rows(2, row));
        // Two rows plus three gives the expected "inserted 2+3": the start is the old size and the
        // count is the new page.
        shield.addMoreList(rows(3, row));
        PersonOrClassBBSAdapter<Object> bbs = watched(new PersonOrClassBBSAdapter<>(context, "1"));
        bbs.setList(rows(2, row));
        bbs.addMoreList(rows(3, row));
        PersonShieldAdapter<Object> personShield = watched(new PersonShieldAdapter<>(context));
        personShield.setList(rows(2, row));
        personShield.addMoreList(rows(3, row));
        AdminClassDetailAdapter<Object> admin = watched(new AdminClassDetailAdapter<>(context));
        admin.setList(rows(2, row));
        admin.addMoreList(rows(3, row));
        ClassDetailPersonAdapter<Object> person = watched(new ClassDetailPersonAdapter<>(context));
        person.setList(rows(2, row));
        person.addMoreList(rows(3, row));
        SearchClassAdapter<Object> search = watched(new SearchClassAdapter<>(context));
        search.setList(rows(2, row));
        search.addMoreList(rows(3, row));
        StudentAdapter<Object> students = watched(new StudentAdapter<>(context));
        students.setList(rows(2, row));
        students.addMoreList(rows(3, row));
        TeacherAdapter<Object> teachers = watched(new TeacherAdapter<>(context));
        teachers.setList(rows(2, row));
        teachers.addMoreList(rows(3, row));
        // This setList also takes a context and a null third argument, and its rows must be
        // SearchVoteBaseEntity instances.
        VoteAdapter votes = watched(new VoteAdapter());
        votes.setList(rows(2, new SearchVoteBaseEntity()), context, null);
        votes.addMoreList(rows(3, new SearchVoteBaseEntity()));
        BarrageAdapter<Object> barrage = watched(new BarrageAdapter<>(context));
        barrage.setList(rows(2, row), "0");
        barrage.addMoreList(rows(3, row));
        ClassCourseAdapter<Object> classCourses = watched(new ClassCourseAdapter<>(context));
        classCourses.setList(rows(2, row));
        classCourses.addMoreList(rows(3, row));
        CollectedCourseAdapter<Object> collected = watched(new CollectedCourseAdapter<>(context));
        collected.setList(rows(2, row));
        collected.addMoreList(rows(3, row));
        PlantformCourseAdapter<Object> platform = watched(new PlantformCourseAdapter<>(context));
        platform.setList(rows(2, row));
        platform.addMoreList(rows(3, row));
        NoticeListAdapter<Object> notices = watched(new NoticeListAdapter<>(context, ""));
        notices.setList(rows(2, row));
        notices.addMoreList(rows(3, row));
        // The Kotlin function parameters are passed as Java lambdas returning
        // kotlin.Unit.INSTANCE; this adapter uses setData and addDataList in place of setList and
        // addMoreList.
        ScNewsAdapter news = watched(new ScNewsAdapter(item -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE));
        ScNews item = new ScNews("", "1", 0, 0, "", 0, "");
        news.setData(rows(2, item));
        news.addDataList(rows(3, item));
        // Older messages go on top, below the loading row at position 0.
        ChatAdapter<Object> chat = watched(new ChatAdapter<>(context));
        chat.setReceiverMemberIdAndList("2", rows(2, row));
        // The expected entry is "inserted 1+3", the only case whose start differs from the old row
        // count of 2.
        chat.addMoreList(rows(3, row));

        // Order matters: entries must match the order in which the adapters were driven above, and
        // any extra notification from any adapter makes the lists differ.
        assertEquals(Arrays.asList(
                "ClassOrPersonShieldAdapter inserted 2+3", "PersonOrClassBBSAdapter inserted 2+3",
                "PersonShieldAdapter inserted 2+3", "AdminClassDetailAdapter inserted 2+3",
                "ClassDetailPersonAdapter inserted 2+3", "SearchClassAdapter inserted 2+3",
                "StudentAdapter inserted 2+3", "TeacherAdapter inserted 2+3", "VoteAdapter inserted 2+3",
                "BarrageAdapter inserted 2+3", "ClassCourseAdapter inserted 2+3",
                "CollectedCourseAdapter inserted 2+3", "PlantformCourseAdapter inserted 2+3",
                "NoticeListAdapter inserted 2+3", "ScNewsAdapter inserted 2+3", "ChatAdapter inserted 1+3"),
                announced);
    }

    @Test
    public void classCoursesOfAYearAnnounceAShortFurtherPageAndTheFooterGone() {
        // The footer (for a further page) only follows a full page of 20.
        GatherRefScAdapter gatherRefs = watched(new GatherRefScAdapter(item -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE));
        // GatherRef takes ten constructor arguments here; nulls and empty strings suffice because
        // only notifications are checked.
        GatherRef item = new GatherRef("", null, null, null, "", 0, "", "", "", null);
        // Exactly 20 rows form a full page, so a footer row follows at index 20 and the adapter
        // holds 21 items.
        gatherRefs.setData(rows(20, item));
        // Five rows go in at 20, ahead of the footer, which shifts to 25. Because 5 is fewer than
        // 20, the footer is then dropped, giving "inserted 20+5" followed by "removed 25+1".
        gatherRefs.addDataList(rows(5, item));

        // Order is checked too: the insertion must be announced before the footer removal.
        assertEquals(Arrays.asList("GatherRefScAdapter inserted 20+5", "GatherRefScAdapter removed 25+1"), announced);
    }
}
