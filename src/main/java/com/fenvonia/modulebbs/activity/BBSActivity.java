/*
 * Hosts a single BBSFragment: onCreate inflates the layout, binds its views, then swaps a new
 * BBSFragment into the fl_bbs container.
 */
package com.fenvonia.modulebbs.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.R2;
import com.fenvonia.modulebbs.fragment.BBSFragment;

public class BBSActivity extends BaseActivity {

    @BindView(R2.id.fl_bbs)
    FrameLayout flBBS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs);
        // Binding has to follow setContentView so the annotated field can find its view.
        ButterKnife.bind(BBSActivity.this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BBSFragment bbsFragment = new BBSFragment();
        // replace removes whatever fragment already sits in fl_bbs before adding this one.
        transaction.replace(R.id.fl_bbs,bbsFragment);
        transaction.commit();
    }
}
