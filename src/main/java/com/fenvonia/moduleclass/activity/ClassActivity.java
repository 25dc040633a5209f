/*
 * Hosts ClassFragment inside a screen that has a titled toolbar with an up button.
 */
package com.fenvonia.moduleclass.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.fragment.ClassFragment;

/**
 * 我的班级：由路由 /class/ClassActivity（“我的”页的“我的课堂”）打开，承载 ClassFragment。
 */
public class ClassActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        Toolbar tbClass = findViewById(R.id.tb_class);
        tbClass.setTitle("我的课堂");
        setSupportActionBar(tbClass);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Adds the fragment only on first creation. After a restore, the fragment manager brings
        // back the existing fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_class, new ClassFragment())
                    .commit();
        }
    }
}
