/*
 * Lets the user see a list of recipient addresses and edit up to two custom addresses, then
 * returns the custom addresses to the caller. onCreate reads two comma-separated extras:
 * "sendEmail" fills the list through SendEmailAdapter, and "newSendEmail" pre-fills the two custom
 * rows. The add and delete handlers switch the visibility of the two rows and of the add button,
 * so the add button is hidden whenever both rows are showing. Send joins the non-blank trimmed
 * values with a comma and returns them under "newSendEmail" with RESULT_OK.
 */
package com.fenvonia.modulestatistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * Activity of mailbox settings.
 *
 */
public class MailboxSettingsActivity extends BaseActivity {

    @BindView(R2.id.tb_week_stats)
    Toolbar tbWeekStats;
    @BindView(R2.id.tv_send_emails)
    TextView tvSendEmails;
    @BindView(R2.id.rv_send_emails)
    RecyclerView rvSendEmails;
    @BindView(R2.id.tv_custom_send_emails)
    TextView tvCustomSendEmails;
    @BindView(R2.id.et_custom_email_first)
    EditText etCustomEmailFirst;
    @BindView(R2.id.tv_delete_first)
    TextView tvDeleteFirst;
    @BindView(R2.id.ll_custom_email_first)
    LinearLayout llCustomEmailFirst;
    @BindView(R2.id.et_custom_email_second)
    EditText etCustomEmailSecond;
    @BindView(R2.id.tv_delete_second)
    TextView tvDeleteSecond;
    @BindView(R2.id.ll_custom_email_second)
    LinearLayout llCustomEmailSecond;
    @BindView(R2.id.tv_add_custom_email)
    TextView tvAddCustomEmail;
    @BindView(R2.id.tv_send)
    TextView tvSend;
    //Variable of send email.
    private String sendEmail;
    //Variable of newSend email.
    private String newSendEmail;
    //A instance of SendEmailAdapter.
    private SendEmailAdapter sendEmailAdapter;
    //A list of email.
    private List<String> sendMailList;
    //A list of new email.
    private List<String> newSendMailList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailbox_settings);
        ButterKnife.bind(this);

        tbWeekStats.setTitle("邮箱设置");
        setSupportActionBar(tbWeekStats);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //Get send email.
        sendEmail = getIntent().getStringExtra("sendEmail");
        //Get new send email.
        newSendEmail = getIntent().getStringExtra("newSendEmail");
        if (sendEmail != null && !sendEmail.isEmpty()) {
            // Only a non-null, non-empty extra is split, for example "a@x,b@y" into two entries;
            // otherwise sendMailList stays null and that null is what reaches setList.
            // Arrays.asList returns a fixed-size list.
            sendMailList = Arrays.asList(sendEmail.split(","));
        }
        if (newSendEmail != null && !newSendEmail.isEmpty()) {
            newSendMailList = Arrays.asList(newSendEmail.split(","));
        }

        //Initialize sendEmailAdapter.
        sendEmailAdapter = new SendEmailAdapter<String>(this);
        //Set the properties of the rvSendEmails.
        rvSendEmails.setLayoutManager(new LinearLayoutManager(this));
        rvSendEmails.setAdapter(sendEmailAdapter);
        sendEmailAdapter.setList(sendMailList);

        // The rows are filled by position: index 0 shows and fills the first row, and any later
        // index shows the second row with element 1 and hides the add button. For "a,b,c", the
        // steps at i=1 and i=2 both put "b" in the second row, and "c" is dropped.
        if (newSendEmail != null && !newSendEmail.isEmpty()) {
            for (int i = 0; i < newSendMailList.size(); i++) {
                if (i == 0) {
                    llCustomEmailFirst.setVisibility(View.VISIBLE);
                    etCustomEmailFirst.setText(newSendMailList.get(0));
                } else {
                    llCustomEmailSecond.setVisibility(View.VISIBLE);
                    etCustomEmailSecond.setText(newSendMailList.get(1));
                    tvAddCustomEmail.setVisibility(View.GONE);
                }
            }
        }
    }

    //Tv Delete First OnClick event.
    @OnClick(R2.id.tv_delete_first)
    public void onTvDeleteFirstClicked() {
        // The text is cleared and not just hidden, because onTvSendClicked reads both fields
        // whether or not their rows are visible.
        etCustomEmailFirst.setText("");
        llCustomEmailFirst.setVisibility(View.GONE);
        tvAddCustomEmail.setVisibility(View.VISIBLE);
    }

    //Tv Delete Second On Click event.
    @OnClick(R2.id.tv_delete_second)
    public void onTvDeleteSecondClicked() {
        etCustomEmailSecond.setText("");
        llCustomEmailSecond.setVisibility(View.GONE);
        tvAddCustomEmail.setVisibility(View.VISIBLE);
    }

    //Tv Add Custom Email OnClick event.
    @OnClick(R2.id.tv_add_custom_email)
    public void onTvAddCustomEmailClicked() {
        // When the first row is hidden it is reopened, and the add button is hidden only if the
        // second row is already showing. Otherwise the second row opens, which leaves both rows
        // visible, so the add button goes away.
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

    //Tv Send onClick event.
    @OnClick(R2.id.tv_send)
    public void onTvSendClicked() {
        // The result is rebuilt from the fields on each press. For first "a" and second "b" the
        // result is "a,b"; for an empty first and "b" it is "b"; for "a" and an empty second it is
        // "a"; when both are blank it is the empty string.
        newSendEmail = "";
        if (!etCustomEmailFirst.getText().toString().trim().isEmpty()) {
            newSendEmail = etCustomEmailFirst.getText().toString().trim();
        }
        if (etCustomEmailFirst.getText().toString().trim().isEmpty()) {
            newSendEmail = etCustomEmailSecond.getText().toString().trim();
        } else if (!etCustomEmailSecond.getText().toString().trim().isEmpty()) {
            newSendEmail = newSendEmail + "," + etCustomEmailSecond.getText().toString().trim();
        }
        Intent intent = new Intent();
        // The key is the same one onCreate reads, so the caller can pass this value back in to
        // pre-fill the rows next time.
        intent.putExtra("newSendEmail", newSendEmail);
        setResult(RESULT_OK, intent);
        finish();
    }
}
