/*
 * Shows a toolbar with an up arrow and, in onCreate, adds an AddClassShieldFragment into the
 * id_select_shield frame, making that fragment the content below the toolbar.
 */
package com.fenvonia.modulebbs.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.R2;
import com.fenvonia.modulebbs.fragment.AddClassShieldFragment;

public class SelectShieldActivity extends BaseActivity {

    @BindView(R2.id.tb_select_shield)
    Toolbar tbSelectShield;
    @BindView(R2.id.id_select_shield)
    FrameLayout idSelectShield;

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_shield);
        ButterKnife.bind(SelectShieldActivity.this);

        // The title is set before setSupportActionBar so the action bar takes it over.
        tbSelectShield.setTitle("选择拉黑");
        setSupportActionBar(tbSelectShield);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        AddClassShieldFragment fragment = new AddClassShieldFragment();
        // add, unlike replace, leaves any fragment already in the frame in place; show only has an
        // effect on a hidden fragment, and a new one is not hidden.
        transaction.add(R.id.id_select_shield,fragment);
        transaction.show(fragment);
        transaction.commit();

    }
}
