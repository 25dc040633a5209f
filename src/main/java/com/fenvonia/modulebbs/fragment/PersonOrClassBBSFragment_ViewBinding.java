/*
 * Fills the board fragment's list, empty-state view and swipe-refresh layout from its inflated
 * layout by resource id, and clears them again on unbind, so the fragment holds no views after its
 * view is gone.
 */
package com.fenvonia.modulebbs.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulebbs.R;

public class PersonOrClassBBSFragment_ViewBinding implements Unbinder {
    private PersonOrClassBBSFragment target;

    public PersonOrClassBBSFragment_ViewBinding(PersonOrClassBBSFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here rather than later inside the
        // fragment.
        target.rvFragmentIndividualBbs = Utils.findRequiredViewAsType(source, R.id.rv_fragment_individual_bbs, "field 'rvFragmentIndividualBbs'", RecyclerView.class);
        target.llFragmentIndividualBbsNoData = Utils.findRequiredViewAsType(source, R.id.ll_fragment_individual_bbs_no_data, "field 'llFragmentIndividualBbsNoData'", LinearLayout.class);
        target.srlFragmentIndividualBbs = Utils.findRequiredViewAsType(source, R.id.srl_fragment_individual_bbs, "field 'srlFragmentIndividualBbs'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PersonOrClassBBSFragment target = this.target;
        // A second unbind throws, because the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFragmentIndividualBbs = null;
        target.llFragmentIndividualBbsNoData = null;
        target.srlFragmentIndividualBbs = null;
    }
}
