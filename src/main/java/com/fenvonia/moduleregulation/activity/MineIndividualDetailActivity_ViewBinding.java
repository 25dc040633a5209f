/*
 * Binds the individual detail screen. The toolbar, avatar, name, year spinner and the homework and
 * course count text views are looked up by id and stored on the activity. The unfinished-count row
 * is only a click target and not an activity field, so this object keeps the only binding-side
 * reference to it. Taps on that row reach onLlUnfinishedCountClicked through a debounced listener.
 * unbind nulls every field, detaches that listener, and throws if it is called a second time.
 */
package com.fenvonia.moduleregulation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineIndividualDetailActivity_ViewBinding implements Unbinder {
    private MineIndividualDetailActivity target;

    /**
     * This is the only place the row is held, because the activity has no field for it. unbind
     * depends on it to remove the listener.
     */
    private View viewLlUnfinishedCount;

    public MineIndividualDetailActivity_ViewBinding(MineIndividualDetailActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set first
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MineIndividualDetailActivity_ViewBinding(final MineIndividualDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not of the named
        // class, using the quoted field name in the message.
        target.tbIndividualDetail = Utils.findRequiredViewAsType(source, R.id.tb_individual_detail, "field 'tbIndividualDetail'", Toolbar.class);
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.acsYear = Utils.findRequiredViewAsType(source, R.id.acs_year, "field 'acsYear'", AppCompatSpinner.class);
        target.tvStatsYearHomework = Utils.findRequiredViewAsType(source, R.id.tv_stats_year_homework, "field 'tvStatsYearHomework'", TextView.class);
        target.tvCountLearningHomework = Utils.findRequiredViewAsType(source, R.id.tv_count_learning_homework, "field 'tvCountLearningHomework'", TextView.class);
        target.tvLearningTimesHomework = Utils.findRequiredViewAsType(source, R.id.tv_learning_times_homework, "field 'tvLearningTimesHomework'", TextView.class);
        target.tvPercentageHomework = Utils.findRequiredViewAsType(source, R.id.tv_percentage_homework, "field 'tvPercentageHomework'", TextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.tvFinishedCount = Utils.findRequiredViewAsType(source, R.id.tv_finished_count, "field 'tvFinishedCount'", TextView.class);
        target.tvUnfinishedCount = Utils.findRequiredViewAsType(source, R.id.tv_unfinished_count, "field 'tvUnfinishedCount'", TextView.class);
        // The description names only the method because no activity field receives this view. A
        // missing ll_unfinished_count id is reported with this text.
        view = Utils.findRequiredView(source, R.id.ll_unfinished_count, "method 'onLlUnfinishedCountClicked'");
        viewLlUnfinishedCount = view;
        // The listener captures the final target and calls it directly. Repeated quick taps are
        // debounced into a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlUnfinishedCountClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MineIndividualDetailActivity target = this.target;
        // A second unbind finds null here and throws instead of silently returning.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbIndividualDetail = null;
        target.civHead = null;
        target.tvName = null;
        target.acsYear = null;
        target.tvStatsYearHomework = null;
        target.tvCountLearningHomework = null;
        target.tvLearningTimesHomework = null;
        target.tvPercentageHomework = null;
        target.tvTotalCount = null;
        target.tvFinishedCount = null;
        target.tvUnfinishedCount = null;

        // Removing the listener drops the row's reference to the activity that the listener
        // captured.
        viewLlUnfinishedCount.setOnClickListener(null);
        viewLlUnfinishedCount = null;
    }
}
