/*
 * Shows the paid-user agreement in a scrollable text view under a toolbar with an up arrow. The
 * TextView scrolls itself, with no ScrollView around it.
 */
package com.fenvonia.modulepay.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.modulepay.R;
import com.fenvonia.modulepay.R2;

public class ProtocolActivity extends BaseActivity {

    @BindView(R2.id.tb_protocol)
    Toolbar tbProtocol;
    @BindView(R2.id.tv_protocol)
    TextView tvProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        // Must follow setContentView, because the binding looks up tb_protocol and tv_protocol in
        // the inflated layout.
        ButterKnife.bind(this);

        //初始化ToolBar
        tbProtocol.setTitle("学习部落用户付费协议");
        setSupportActionBar(tbProtocol);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without a movement method, a TextView longer than its bounds shows only its top part and
        // can't be scrolled.
        tvProtocol.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
