/*
 * Shows a settings screen with a toolbar and up arrow, a two-tab bar that switches a content frame
 * between a class-scoped and an individual-scoped ClassOrPersonShieldFragment, and a button that
 * opens SelectShieldActivity. Tab selection drives the content: the listener builds each fragment
 * lazily on first selection, caches it in a field and swaps it into the frame. The listener must
 * be registered before the tabs are added, because adding the first tab as selected is what shows
 * the initial list.
 */
package com.fenvonia.modulebbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.util.TabLayoutUtil;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.R2;
import com.fenvonia.modulebbs.fragment.ClassOrPersonShieldFragment;
import com.google.android.material.tabs.TabLayout;

public class BBSSettingActivity extends BaseActivity {

    @BindView(R2.id.tb_bbs_setting)
    Toolbar tbBbsSetting;
    @BindView(R2.id.tl_bbs_setting)
    TabLayout tlBbsSetting;
    @BindView(R2.id.id_bbs_setting_content)
    FrameLayout idBbsSettingContent;
    @BindView(R2.id.tv_bbs_setting_add_shield)
    TextView tvBbsSettingAddShield;

    /**
     * Created once on first selection of their tab and reused on later switches, so switching back
     * does not build a new fragment.
     */
    private Fragment classShieldFragment;
    private Fragment individualShieldFragment;

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_setting);
        ButterKnife.bind(BBSSettingActivity.this);

        tbBbsSetting.setTitle("板报设置");
        setSupportActionBar(tbBbsSetting);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Deferred with post so it runs on a later pass of the main thread rather than during
        // onCreate.
        tlBbsSetting.post(new Runnable() {
            public void run() {
                TabLayoutUtil.setIndicator(tlBbsSetting, 15, 15);
            }
        });

        tlBbsSetting.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();

                // Tabs are matched by label text, so these strings must equal the ones passed to
                // setText below; a tab with any other label only commits an empty transaction.
                if("班级黑名单".equals(tab.getText().toString())){
                    if(classShieldFragment == null){
                        classShieldFragment = ClassOrPersonShieldFragment.newInstance("class");
                    }
                    // replace takes the other cached fragment out of the frame; it stays in its
                    // field and is reused when its tab is chosen again.
                    transaction.replace(R.id.id_bbs_setting_content,classShieldFragment);
                }else if("用户黑名单".equals(tab.getText().toString())){
                    if(individualShieldFragment == null){
                        individualShieldFragment = ClassOrPersonShieldFragment.newInstance("individual");
                    }
                    transaction.replace(R.id.id_bbs_setting_content,individualShieldFragment);
                }
                transaction.commit();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Adding with selected set to true fires onTabSelected at once, loading the class list;
        // the second tab is added unselected.
        tlBbsSetting.addTab(tlBbsSetting.newTab().setText("班级黑名单"),true);
        tlBbsSetting.addTab(tlBbsSetting.newTab().setText("用户黑名单"));

    }

    @OnClick(R2.id.tv_bbs_setting_add_shield)
    public void onTvBbsSettingAddShieldClicked() {
        // Opens the block-selection screen; no result is read back here.
        Intent intent = new Intent(BBSSettingActivity.this,SelectShieldActivity.class);
        startActivity(intent);
    }
}
