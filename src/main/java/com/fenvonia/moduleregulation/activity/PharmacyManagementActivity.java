/*
 * Switches among three pharmacy fragments (personnel, course and store) inside fl_pharmacy, driven
 * by three tab TextViews. Each fragment is created on the first click of its tab and afterwards
 * only hidden and shown, so it keeps its state. Every switch starts a fresh transaction, hides all
 * existing fragments and clears every tab's selected state, then selects one tab and adds or shows
 * its fragment. On start, fragments the FragmentManager already holds are reused instead of added
 * again, and the personnel tab is shown.
 */
package com.fenvonia.moduleregulation.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.fragment.PharmacyCourseFragment;
import com.fenvonia.moduleregulation.fragment.PharmacyPersonnelFragment;
import com.fenvonia.moduleregulation.fragment.PharmacyStoreFragment;

/**
 * 药店管理
 */
public class PharmacyManagementActivity extends BaseActivity {

    @BindView(R2.id.tl_title)
    Toolbar tlTitle;

    @BindView(R2.id.tv_personnel)
    TextView tvPersonnel;

    @BindView(R2.id.tv_course)
    TextView tvCourse;

    @BindView(R2.id.tv_check_store)
    TextView tvCheckStore;

    @BindView(R2.id.fl_pharmacy)
    FrameLayout flPharmacy;

    /**
     * Null until the fragment is first added; hideFragment and the tab handlers take null to mean
     * not yet added.
     */
    private PharmacyPersonnelFragment pharmacyPersonnelFragment;

    private PharmacyCourseFragment pharmacyCourseFragment;

    private PharmacyStoreFragment pharmacyStoreFragment;

    /**
     * Reassigned for every switch, because a FragmentTransaction can be committed only once.
     */
    private FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_management);
        ButterKnife.bind(this);

        tlTitle.setTitle("药店管理");
        setSupportActionBar(tlTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvPersonnel.setSelected(true);
        initFragment();
    }

    /**
     * After the activity is recreated, the FragmentManager restores the earlier fragments, so they
     * are picked up here; adding new ones would stack duplicates in fl_pharmacy. The personnel
     * fragment is then shown and any restored ones are hidden, matching the tab selected in
     * onCreate.
     */
    private void initFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PharmacyPersonnelFragment) {
                pharmacyPersonnelFragment = (PharmacyPersonnelFragment) fragment;
            } else if (fragment instanceof PharmacyCourseFragment) {
                pharmacyCourseFragment = (PharmacyCourseFragment) fragment;
            } else if (fragment instanceof PharmacyStoreFragment) {
                pharmacyStoreFragment = (PharmacyStoreFragment) fragment;
            }
        }
        transaction = getSupportFragmentManager().beginTransaction();
        if (pharmacyPersonnelFragment == null) {
            pharmacyPersonnelFragment = new PharmacyPersonnelFragment();
            transaction.add(R.id.fl_pharmacy, pharmacyPersonnelFragment);
        }
        hideFragment(transaction);
        transaction.show(pharmacyPersonnelFragment);
        transaction.commit();
    }

    /**
     * The other two tabs follow the same steps: hide all, clear the tab selection, select this
     * tab, then add the fragment on first use or show it.
     */
    @OnClick(R2.id.tv_personnel)
    public void onTvPersonnelClicked() {
        transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        selectedHide();
        tvPersonnel.setSelected(true);
        if (pharmacyPersonnelFragment == null) {
            pharmacyPersonnelFragment = new PharmacyPersonnelFragment();
            transaction.add(R.id.fl_pharmacy, pharmacyPersonnelFragment);
        } else {
            transaction.show(pharmacyPersonnelFragment);
        }
        transaction.commit();
    }

    @OnClick(R2.id.tv_course)
    public void onTvCourseClicked() {
        transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        selectedHide();
        tvCourse.setSelected(true);
        if (pharmacyCourseFragment == null) {
            pharmacyCourseFragment = new PharmacyCourseFragment();
            transaction.add(R.id.fl_pharmacy, pharmacyCourseFragment);
        } else {
            transaction.show(pharmacyCourseFragment);
        }
        transaction.commit();
    }

    @OnClick(R2.id.tv_check_store)
    public void onTvCheckStoreClicked() {
        transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        selectedHide();
        tvCheckStore.setSelected(true);
        if (pharmacyStoreFragment == null) {
            pharmacyStoreFragment = new PharmacyStoreFragment();
            transaction.add(R.id.fl_pharmacy, pharmacyStoreFragment);
        } else {
            transaction.show(pharmacyStoreFragment);
        }
        transaction.commit();
    }

    /**
     * The null checks are needed because each fragment is created only when its tab is first
     * opened.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (pharmacyPersonnelFragment != null) {
            transaction.hide(pharmacyPersonnelFragment);
        }
        if (pharmacyCourseFragment != null) {
            transaction.hide(pharmacyCourseFragment);
        }
        if (pharmacyStoreFragment != null) {
            transaction.hide(pharmacyStoreFragment);
        }
    }

    /**
     * Clears all three tabs before the caller selects one, so only that tab appears selected.
     */
    public void selectedHide() {
        tvPersonnel.setSelected(false);
        tvCourse.setSelected(false);
        tvCheckStore.setSelected(false);
    }
}
