/*
 * Drives the course search screen for one year. It logs in, opens the screen for 2024 and waits
 * for three courses and five labels from the stub backend. It then picks one label in the drawer
 * and checks that the list narrows to one course. Last, it resets the filter and searches by
 * keyword through the keyboard's search action. Every step shares the one activity and its two
 * lists, and each check waits for the asynchronous loads before it reads a row.
 */
package com.fenvonia.modulecourse.activity;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.modulecourse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.fenvonia.modulecourse.CourseTestSupport.click;
import static com.fenvonia.modulecourse.CourseTestSupport.login;
import static com.fenvonia.testsupport.AppTestSupport.slide;
import static com.fenvonia.testsupport.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** Searching and filtering the class courses: the label drawer and the search box. */
@RunWith(RobolectricTestRunner.class)
public class GatherRefScActivityTest {

    @Test
    public void labelFilterAndSearchNarrowTheList() {
        login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GatherRefScActivity.class)
                .putExtra("courseYear", "2024");
        GatherRefScActivity activity = Robolectric.buildActivity(GatherRefScActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvGatherRef);
        RecyclerView tags = activity.findViewById(R.id.rvTag);
        // Both adapters must be filled before filtering, because the label row is then looked up
        // by adapter position.
        waitUntil("courses and labels", () -> list.getAdapter().getItemCount() == 3 && tags.getAdapter().getItemCount() == 5);
        assertEquals("2024年", ((TextView) activity.findViewById(R.id.tvYear)).getText().toString());

        // labels are sorted: 古诗 数学 植物 科学 语文
        click(activity.findViewById(R.id.tvFilter));
        // The tvFilter tap opens the drawer, and slide carries its motion through so that the
        // label rows are laid out and their holders can be found.
        slide(activity.findViewById(R.id.dlGatherRefSc));
        // Position 1 in the sorted labels is 数学, so only courses tagged with it may stay.
        click(tags.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTag));
        click(activity.findViewById(R.id.tvComplete));
        waitUntil("the 数学 course", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("乘法口诀", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString());

        // The same tap-and-slide order as above reaches tvReset, so the keyword search below runs
        // without the 数学 filter.
        slide(activity.findViewById(R.id.dlGatherRefSc));
        click(activity.findViewById(R.id.tvFilter));
        slide(activity.findViewById(R.id.dlGatherRefSc));
        click(activity.findViewById(R.id.tvReset));
        click(activity.findViewById(R.id.tvComplete));
        EditText search = activity.findViewById(R.id.etSearch);
        search.setText("古诗");
        // Sends the editor action the keyboard's search key would send, and the wait then checks
        // both the count and the one row's name.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the searched course", () -> list.getAdapter().getItemCount() == 1
                && "古诗两首".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString()));
    }
}
