/*
 * Root of the screens derived from it: each activity joins ActivityStackManager on create and
 * leaves it on destroy, and LCApplication.setInstanceRef is pointed at the activity created or
 * resumed last.
 */
package com.fenvonia.extra.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvonia.extra.LCApplication;

/**
 * 所有界面的根类：维护界面栈，并让 LCApplication 的当前上下文指向前台界面
 */
public class RootActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().push(this);
        LCApplication.setInstanceRef(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LCApplication.setInstanceRef(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed before the lookup so getActivity cannot hand back this activity; with none left,
        // the application context is used.
        ActivityStackManager.getInstance().remove(this);
        // 当前上下文不能停在已销毁的界面上
        Activity top = ActivityStackManager.getInstance().getActivity();
        LCApplication.setInstanceRef(top != null ? top : getApplicationContext());
    }
}
