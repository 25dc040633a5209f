/*
 * Shows one store's header (image, name, license, type, address, street) from Intent extras and
 * switches among three fragments in fl_store through three tab TextViews. Each fragment is created
 * on its first selection with unitId as its only argument, and later switches hide and show it
 * instead of recreating it. initFragment first picks up any of the three fragments the
 * FragmentManager already holds, such as ones restored when the activity is recreated, and adds
 * the basic fragment only if it is absent. The tabs' selected state tracks the shown fragment:
 * selected() clears all three before a handler marks its own tab.
 */
package com.fenvonia.moduleregulation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.fragment.StoreBasicFragment;
import com.fenvonia.moduleregulation.fragment.StoreChangeFragment;
import com.fenvonia.moduleregulation.fragment.StorePersonnelFragment;

public class StoreActivity extends BaseActivity {

    /**
     * Each method begins a new transaction and stores it here; a committed one is never reused.
     */
    private FragmentTransaction transaction;
    private StoreBasicFragment storeBasicFragment;
    private StorePersonnelFragment storePersonnelFragment;
    private StoreChangeFragment storeChangeFragment;

    /**
     * The only value given to the fragments; each one receives it in its arguments bundle under
     * "unitId".
     */
    private String unitId;
    @BindView(R2.id.tl_title)
    Toolbar tlTitle;
    @BindView(R2.id.iv_unit_figure)
    ImageView ivUnitFigure;
    @BindView(R2.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R2.id.tv_license_number)
    TextView tvLicenseNumber;
    @BindView(R2.id.tv_affiliated_enterprises)
    TextView tvAffiliatedEnterprises;
    @BindView(R2.id.tv_unit_address)
    TextView tvUnitAddress;
    @BindView(R2.id.tv_street_town)
    TextView tvStreetTown;
    @BindView(R2.id.tv_basic_survey)
    TextView tvBasicSurvey;
    @BindView(R2.id.tv_personnel_management)
    TextView tvPersonnelManagement;
    @BindView(R2.id.tv_change_record)
    TextView tvChangeRecord;
    @BindView(R2.id.fl_store)
    FrameLayout flStore;
    private String imageId;
    private String unitName;
    private String licenseNumber;
    private String unitType;
    private String address;
    private String street;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        tlTitle.setTitle("门店");
        setSupportActionBar(tlTitle);
        // setSupportActionBar was just called with tlTitle, so getSupportActionBar returns that
        // toolbar's action bar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        unitId = intent.getStringExtra("unitId");
        imageId = intent.getStringExtra("imageId");
        unitName = intent.getStringExtra("unitName");
        licenseNumber = intent.getStringExtra("licenseNumber");
        unitType = intent.getStringExtra("unitType");
        address = intent.getStringExtra("address");
        street = intent.getStringExtra("street");
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_store).centerCrop();
        // The placeholder shows while loading; the request address is imageId with a fixed query
        // string appended.
        Glide.with(this).load(imageId + "?x-oss-process=image/resize,w_112").apply(options).into(ivUnitFigure);
        tvStoreName.setText(unitName);
        tvLicenseNumber.setText(licenseNumber);
        tvAffiliatedEnterprises.setText(unitType);
        tvUnitAddress.setText("地址：" + address);
        tvStreetTown.setText("所属街镇：" + street);
        // The basic tab starts selected to match initFragment, which always ends by showing the
        // basic fragment.
        tvBasicSurvey.setSelected(true);
        initFragment();
    }

    private void initFragment() {
        transaction = getSupportFragmentManager().beginTransaction();
        // Matches fragments by type, so a restored fragment is kept instead of a second copy being
        // added over it.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StoreBasicFragment) {
                storeBasicFragment = (StoreBasicFragment) fragment;
            } else if (fragment instanceof StorePersonnelFragment) {
                storePersonnelFragment = (StorePersonnelFragment) fragment;
            } else if (fragment instanceof StoreChangeFragment) {
                storeChangeFragment = (StoreChangeFragment) fragment;
            }
        }
        // Only the basic fragment is created here; the other two stay null until their tab is
        // first tapped, unless they were restored.
        if (storeBasicFragment == null) {
            storeBasicFragment = new StoreBasicFragment();
            Bundle bundle = new Bundle();
            bundle.putString("unitId", unitId);
            storeBasicFragment.setArguments(bundle);
            transaction.add(R.id.fl_store, storeBasicFragment);
        }
        // Hiding all known fragments first means a restored personnel or change fragment does not
        // stay visible over the basic one; hide then show on the same fragment in one transaction
        // leaves it shown.
        hideFragment(transaction);
        transaction.show(storeBasicFragment);
        transaction.commit(); //提交
    }

    @OnClick(R2.id.tv_basic_survey)
    public void onTvBasicSurveyClicked() {
        // Same steps in all three tab handlers: hide every fragment, clear all tabs, mark this
        // tab, then add or show the wanted fragment.
        transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        selected();
        tvBasicSurvey.setSelected(true);
        // A newly added fragment is visible by default, so the add branch needs no show call.
        if (storeBasicFragment == null) {
            storeBasicFragment = new StoreBasicFragment();
            Bundle bundle = new Bundle();
            bundle.putString("unitId", unitId);
            storeBasicFragment.setArguments(bundle);
            transaction.add(R.id.fl_store, storeBasicFragment);
        } else {
            transaction.show(storeBasicFragment);
        }
        transaction.commit(); //提交
    }

    @OnClick(R2.id.tv_personnel_management)
    public void onTvPersonnelManagementClicked() {
        transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        selected();
        tvPersonnelManagement.setSelected(true);
        // Created on first tap with unitId; later taps only show the kept instance, so its state
        // survives switching.
        if (storePersonnelFragment == null) {
            storePersonnelFragment = new StorePersonnelFragment();
            Bundle bundle = new Bundle();
            bundle.putString("unitId", unitId);
            storePersonnelFragment.setArguments(bundle);
            transaction.add(R.id.fl_store, storePersonnelFragment);
        } else {
            transaction.show(storePersonnelFragment);
        }
        transaction.commit(); //提交
    }

    @OnClick(R2.id.tv_change_record)
    public void onTvChangeRecordClicked() {
        transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        selected();
        tvChangeRecord.setSelected(true);
        // Same lazy creation as the other tabs; once created, the field stays set for the
        // activity's lifetime.
        if (storeChangeFragment == null) {
            storeChangeFragment = new StoreChangeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("unitId", unitId);
            storeChangeFragment.setArguments(bundle);
            transaction.add(R.id.fl_store, storeChangeFragment);
        } else {
            transaction.show(storeChangeFragment);
        }
        transaction.commit(); //提交
    }

    private void hideFragment(FragmentTransaction transaction) {
        // The null checks are needed because fragments are created lazily and may not exist yet.
        if (storeBasicFragment != null) {
            transaction.hide(storeBasicFragment);
        }
        if (storePersonnelFragment != null) {
            transaction.hide(storePersonnelFragment);
        }
        if (storeChangeFragment != null) {
            transaction.hide(storeChangeFragment);
        }
    }

    /**
     *设置按钮未选中状态
     */
    public void selected() {
        // Each tab handler selects one tab right after this call, so after any tap exactly one tab
        // is selected.
        tvBasicSurvey.setSelected(false);
        tvPersonnelManagement.setSelected(false);
        tvChangeRecord.setSelected(false);
    }
}
