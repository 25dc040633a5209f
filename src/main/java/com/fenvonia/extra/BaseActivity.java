/*
 * Base for Java screens: on creation it also joins the ActivityManager stack, and on destruction
 * it cancels every subscription added to compositeSubscription and leaves that stack before the
 * parent class runs its own teardown.
 */
package com.fenvonia.extra;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvonia.extra.activity.RootActivity;

import rx.subscriptions.CompositeSubscription;

/**
 * Java 界面的基类：收集本界面的网络请求，界面销毁时一并取消
 */
public class BaseActivity extends RootActivity {

    public CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getActivityManager().pushActivity(this);
    }

    /**
     * 标题栏的返回键
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Once unsubscribed, the composite cancels anything added later, so requests must be added
        // before onDestroy.
        compositeSubscription.unsubscribe();
        ActivityManager.getActivityManager().popActivity(this);
        super.onDestroy();
    }
}
