/*
 * Hosts a MessageFragment in the id_content container and gives it the argument "canBack" set to
 * true. The same fragment setup runs in onCreate and again in onRestoreInstanceState.
 */
package com.fenvonia.modulemessage.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.R2;
import com.fenvonia.modulemessage.fragment.MessageFragment;

public class MessageActivity extends BaseActivity {
    @BindView(R2.id.id_content)
    FrameLayout idContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        FragmentManager fmanager = getSupportFragmentManager();
        FragmentTransaction transaction = fmanager.beginTransaction();
        Fragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("canBack", true);
        fragment.setArguments(bundle);
        // replace removes whatever fragment the container already holds, so the container ends up
        // with only this instance.
        transaction.replace(R.id.id_content, fragment);
        transaction.commit();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onRestoreInstanceState(Bundle mySavedInstanceState) {

        // Runs after onCreate when state is being restored. The fragment placed by onCreate is
        // replaced by another one built the same way, again with canBack set to true.
        FragmentManager fmanager = getSupportFragmentManager();
        FragmentTransaction transaction = fmanager.beginTransaction();
        Fragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("canBack", true);
        fragment.setArguments(bundle);
        transaction.replace(R.id.id_content, fragment);
        transaction.commit();

    }
}
