/*
 * Shows the account cancellation screen with a toolbar title and up arrow; tapping the phone text
 * opens the system dialer with a fixed number filled in.
 */
package com.fenvonia.modulemine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.modulemine.R;
import com.fenvonia.modulemine.R2;

public class AccountCancellationActivity extends BaseActivity {


    @BindView(R2.id.tb_title)
    Toolbar tbTitle;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancellation);
        ButterKnife.bind(this);
        tbTitle.setTitle("账号注销");
        setSupportActionBar(tbTitle);
        // getSupportActionBar returns the toolbar set just above, so the up arrow is shown on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R2.id.tv_phone)
    public void onTvPhoneClicked() {
        //开启系统拨号器
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "02155501234"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
