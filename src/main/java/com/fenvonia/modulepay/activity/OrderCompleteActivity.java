/*
 * Shows the screen reached after a payment succeeds: a toolbar with an up arrow, a return text and
 * one menu item. The return text and the menu item do the same thing: they route through ARouter
 * to "/class/ClassDetailActivity" and play a slide-in-right, slide-out-left transition.
 * ButterKnife injects the two views in onCreate, so the layout must be set before binding.
 */
package com.fenvonia.modulepay.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.modulepay.R;
import com.fenvonia.modulepay.R2;

public class OrderCompleteActivity extends BaseActivity {

    @BindView(R2.id.tb_order_complete)
    Toolbar tbOrderComplete;
    @BindView(R2.id.tv_return)
    TextView tvReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complete);
        // Binding must follow setContentView, because the generated binding looks up
        // tb_order_complete and tv_return in the inflated layout and throws if either is missing.
        ButterKnife.bind(this);

        //初始化ToolBar
        tbOrderComplete.setTitle("订单完成");
        setSupportActionBar(tbOrderComplete);
        // getSupportActionBar returns the toolbar only after setSupportActionBar has run, so these
        // two lines can't be swapped.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R2.id.tv_return)
    public void onTvReturnClicked() {
        ARouter.getInstance().build("/class/ClassDetailActivity").navigation();
        // Called right after navigation so that this animation replaces the default transition for
        // the screen being opened.
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //加载menu文件到布局
        getMenuInflater().inflate(R.menu.menu_order_complete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_order_complete) {
            ARouter.getInstance().build("/class/ClassDetailActivity").navigation();
            overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
            // Returning true consumes the click; any other item, including the home arrow, falls
            // through to the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
