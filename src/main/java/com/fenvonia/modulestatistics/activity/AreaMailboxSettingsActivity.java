/*
 * Edits up to two custom mailbox addresses and hands them back to the caller as one
 * comma-separated string. onCreate splits the incoming mailAccount extra and fills the first and
 * second input rows, hiding the add button once both are shown. The add and delete buttons reveal
 * rows, or clear and hide them. Confirming reads both boxes, joins the non-empty ones with a comma
 * and finishes with RESULT_OK, carrying the string in the same mailAccount extra.
 */
package com.fenvonia.modulestatistics.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.R2;
import com.fenvonia.modulestatistics.adapter.SendEmailAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 描述：区域邮箱设置
 */
public class AreaMailboxSettingsActivity extends BaseActivity {
    @BindView(R2.id.tv_add_custom_email)
    TextView tvAddCustomEmail;
    @BindView(R2.id.tv_delete_second)
    TextView tvDeleteSecond;
    @BindView(R2.id.ll_custom_email_second)
    LinearLayout llCustomEmailSecond;
    @BindView(R2.id.tv_delete_first)
    TextView tvDeleteFirst;
    @BindView(R2.id.ll_custom_email_first)
    LinearLayout llCustomEmailFirst;
    @BindView(R2.id.et_custom_email_first)
    EditText etCustomEmailFirst;
    @BindView(R2.id.tv_custom_send_emails)
    TextView tvCustomSendEmails;
    @BindView(R2.id.et_custom_email_second)
    EditText etCustomEmailSecond;
    @BindView(R2.id.tv_send)
    TextView tvSend;
    @BindView(R2.id.tb_week_stats)
    Toolbar tbWeekStats;


    private SendEmailAdapter sendEmailAdapter;
    /**
     * Comma-separated addresses: read from the intent in onCreate, then rebuilt from the boxes and
     * returned in onTvSendClicked.
     */
    private String mailAccount;
    private List<String> mailAccountList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_mailbox_settings);
        ButterKnife.bind(this);

        tbWeekStats.setTitle("邮箱设置");
        setSupportActionBar(tbWeekStats);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mailAccount = getIntent().getStringExtra("mailAccount");

        if (mailAccount != null && !mailAccount.isEmpty()) {
            // Built only for a non-empty extra. For "a,b,c" the first row gets "a" and the second
            // row "b", because every index from one onward writes element 1, so entries after the
            // second are not shown.
            mailAccountList = Arrays.asList(mailAccount.split(","));
        }

        if (mailAccount != null && !mailAccount.isEmpty()) {
            for (int i = 0; i < mailAccountList.size(); i++) {
                if (i == 0) {
                    llCustomEmailFirst.setVisibility(View.VISIBLE);
                    etCustomEmailFirst.setText(mailAccountList.get(0));
                } else {
                    llCustomEmailSecond.setVisibility(View.VISIBLE);
                    etCustomEmailSecond.setText(mailAccountList.get(1));
                    tvAddCustomEmail.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 描述：删除第一个自定义邮箱
     */
    @OnClick(R2.id.tv_delete_first)
    public void onTvDeleteFirstClicked() {
        // The text is cleared as well as hidden, because onTvSendClicked reads both boxes whatever
        // their visibility.
        etCustomEmailFirst.setText("");
        llCustomEmailFirst.setVisibility(View.GONE);
        tvAddCustomEmail.setVisibility(View.VISIBLE);
    }

    /**
     * 描述：删除第二个自定义邮箱
     */
    @OnClick(R2.id.tv_delete_second)
    public void onTvDeleteSecondClicked() {
        etCustomEmailSecond.setText("");
        llCustomEmailSecond.setVisibility(View.GONE);
        tvAddCustomEmail.setVisibility(View.VISIBLE);
    }

    /**
     * 描述：添加自定义邮箱
     */
    @OnClick(R2.id.tv_add_custom_email)
    public void onTvAddCustomEmailClicked() {
        // Reveals the first row if it is hidden, otherwise the second; the add button is hidden
        // once both rows are visible.
        if (llCustomEmailFirst.getVisibility() == View.GONE) {
            llCustomEmailFirst.setVisibility(View.VISIBLE);

            //当原有第一个邮箱没展示时，第一个展示
            //当原第一个邮箱展示时，第二个邮箱展示
            //当原第一个邮箱和第二个邮箱框展示时，则隐藏按钮
            if (llCustomEmailSecond.getVisibility() == View.VISIBLE) {
                tvAddCustomEmail.setVisibility(View.GONE);
            }
        } else {
            llCustomEmailSecond.setVisibility(View.VISIBLE);

            tvAddCustomEmail.setVisibility(View.GONE);
        }
    }

    /**
     * 描述：确定
     */
    @OnClick(R2.id.tv_send)
    public void onTvSendClicked() {
        // Result cases: only the first box filled gives "a", only the second gives "b", both give
        // "a,b", neither gives an empty string. Each value is trimmed, matching the comma split
        // onCreate applies.
        mailAccount = "";

        //当第一个邮箱框不为空时
        if (!etCustomEmailFirst.getText().toString().trim().isEmpty()) {
            mailAccount = etCustomEmailFirst.getText().toString().trim();
        }

        //当第一个邮箱框为空时，取第二个邮箱
        if (etCustomEmailFirst.getText().toString().trim().isEmpty()) {
            mailAccount = etCustomEmailSecond.getText().toString().trim();
        } else {
            //当第一个邮箱和第二个邮箱都不为空的时候以「,」分割返回
            if (!etCustomEmailSecond.getText().toString().trim().isEmpty()) {
                mailAccount = mailAccount + "," + etCustomEmailSecond.getText().toString().trim();
            }
        }

        Intent intent = new Intent();
        intent.putExtra("mailAccount",mailAccount);
        // RESULT_OK is set even when the returned string is empty.
        setResult(Activity.RESULT_OK,intent);
        finish();

    }
}
