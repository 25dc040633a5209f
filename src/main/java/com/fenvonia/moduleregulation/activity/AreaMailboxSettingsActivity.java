/*
 * Lets the user edit up to two recipient addresses, received as one comma-separated "mailAccount"
 * extra and returned the same way. onCreate splits the string and fills the first and second rows.
 * The delete and add buttons switch the two rows and the add button between shown and hidden, and
 * the add button hides once both rows are shown. Send joins the non-empty trimmed fields with a
 * comma and finishes with RESULT_OK.
 */
package com.fenvonia.moduleregulation.activity;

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
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.adapter.SendEmailAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 周统计邮箱设置
 */
public class AreaMailboxSettingsActivity extends BaseActivity {

    @BindView(R2.id.tb_week_stats)
    Toolbar tbWeekStats;
    @BindView(R2.id.tv_custom_send_emails)
    TextView tvCustomSendEmails;
    @BindView(R2.id.ll_custom_email_first)
    LinearLayout llCustomEmailFirst;
    @BindView(R2.id.et_custom_email_first)
    EditText etCustomEmailFirst;
    @BindView(R2.id.tv_delete_first)
    TextView tvDeleteFirst;
    @BindView(R2.id.ll_custom_email_second)
    LinearLayout llCustomEmailSecond;
    @BindView(R2.id.et_custom_email_second)
    EditText etCustomEmailSecond;
    @BindView(R2.id.tv_delete_second)
    TextView tvDeleteSecond;
    @BindView(R2.id.tv_add_custom_email)
    TextView tvAddCustomEmail;
    @BindView(R2.id.tv_send)
    TextView tvSend;

    private SendEmailAdapter sendEmailAdapter;
    private String mailAccount;
    /**
     * Stays null when the extra is missing or empty, so it is only read under the same non-empty
     * check.
     */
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
            mailAccountList = Arrays.asList(mailAccount.split(","));
        }
        if (mailAccount != null && !mailAccount.isEmpty()) {
            // Index 0 fills the first row. Every later index fills the second row with entry 1 and
            // hides the add button.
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

    @OnClick(R2.id.tv_delete_first)
    public void onTvDeleteFirstClicked() {
        // The text is cleared because send reads only the field text, not whether the row is
        // shown.
        etCustomEmailFirst.setText("");
        llCustomEmailFirst.setVisibility(View.GONE);
        tvAddCustomEmail.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.tv_delete_second)
    public void onTvDeleteSecondClicked() {
        etCustomEmailSecond.setText("");
        llCustomEmailSecond.setVisibility(View.GONE);
        tvAddCustomEmail.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.tv_add_custom_email)
    public void onTvAddCustomEmailClicked() {
        // The first row comes back if it was removed, and otherwise the second row is shown. The
        // add button hides only once both rows are visible.
        if (llCustomEmailFirst.getVisibility() == View.GONE) {
            llCustomEmailFirst.setVisibility(View.VISIBLE);
            if (llCustomEmailSecond.getVisibility() == View.VISIBLE) {
                tvAddCustomEmail.setVisibility(View.GONE);
            }
        } else {
            llCustomEmailSecond.setVisibility(View.VISIBLE);
            tvAddCustomEmail.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.tv_send)
    public void onTvSendClicked() {
        // With "a" and "b" the result is "a,b". With the first field empty the second is used
        // alone, and with both empty the result is an empty string.
        mailAccount = "";
        if (!etCustomEmailFirst.getText().toString().trim().isEmpty()) {
            mailAccount = etCustomEmailFirst.getText().toString().trim();
        }
        if (etCustomEmailFirst.getText().toString().trim().isEmpty()) {
            mailAccount = etCustomEmailSecond.getText().toString().trim();
        } else if (!etCustomEmailSecond.getText().toString().trim().isEmpty()) {
            mailAccount = mailAccount + "," + etCustomEmailSecond.getText().toString().trim();
        }
        Intent intent = new Intent();
        intent.putExtra("mailAccount", mailAccount);
        setResult(RESULT_OK, intent);
        finish();
    }
}
