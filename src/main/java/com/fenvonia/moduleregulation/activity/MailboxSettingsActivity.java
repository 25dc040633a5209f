/*
 * Lets the user view the already configured recipient addresses and edit up to two extra
 * addresses, then hands the extra ones back to the calling screen. onCreate splits the
 * comma-separated "sendEmail" and "newSendEmail" intent extras. It gives the first list to
 * SendEmailAdapter for display and fills the two editable rows from the second. The add and delete
 * handlers move visibility between the two rows and the add button. onTvSendClicked joins the
 * non-blank row texts into one comma-separated string and returns it as the "newSendEmail" result.
 */
package com.fenvonia.moduleregulation.activity;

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
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.adapter.SendEmailAdapter;

import java.util.Arrays;
import java.util.List;

public class MailboxSettingsActivity extends BaseActivity {

    @BindView(R2.id.tb_week_stats)
    Toolbar tbWeekStats;
    @BindView(R2.id.et_custom_email_first)
    EditText etCustomEmailFirst;
    @BindView(R2.id.et_custom_email_second)
    EditText etCustomEmailSecond;
    @BindView(R2.id.ll_custom_email_first)
    LinearLayout llCustomEmailFirst;
    @BindView(R2.id.ll_custom_email_second)
    LinearLayout llCustomEmailSecond;
    @BindView(R2.id.tv_send_emails)
    TextView tvSendEmails;
    @BindView(R2.id.rv_send_emails)
    RecyclerView rvSendEmails;
    @BindView(R2.id.tv_custom_send_emails)
    TextView tvCustomSendEmails;
    @BindView(R2.id.tv_delete_first)
    TextView tvDeleteFirst;
    @BindView(R2.id.tv_delete_second)
    TextView tvDeleteSecond;
    @BindView(R2.id.tv_send)
    TextView tvSend;
    @BindView(R2.id.tv_add_custom_email)
    TextView tvAddCustomEmail;


    private SendEmailAdapter sendEmailAdapter;
    /**
     * Both lists stay null when their extra is missing or empty; otherwise they are fixed-size
     * views over the split array.
     */
    private List<String> sendMailList;
    private List<String> newSendMailList;
    private String sendEmail;
    private String newSendEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailbox_settings);
        ButterKnife.bind(this);

        tbWeekStats.setTitle("邮箱设置");
        setSupportActionBar(tbWeekStats);
        //显示左上角返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        sendEmail = getIntent().getStringExtra("sendEmail");
        newSendEmail = getIntent().getStringExtra("newSendEmail");
        if (sendEmail != null && !sendEmail.isEmpty()) {
            sendMailList = Arrays.asList(sendEmail.split(","));
        }
        if (newSendEmail != null && !newSendEmail.isEmpty()) {
            newSendMailList = Arrays.asList(newSendEmail.split(","));
        }

        sendEmailAdapter = new SendEmailAdapter(this);
        rvSendEmails.setLayoutManager(new LinearLayoutManager(this));
        rvSendEmails.setAdapter(sendEmailAdapter);
        sendEmailAdapter.setList(sendMailList);

        if (newSendEmail != null && !newSendEmail.isEmpty()) {
            // Index 0 fills and shows the first row. Every later index shows the second row, fills
            // it with entry 1 and hides the add button, so "a@x,b@y" ends with both rows filled
            // and no add button.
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

    @OnClick(R2.id.tv_delete_first)
    public void onTvDeleteFirstClicked() {
        // The text is cleared, not just hidden, because onTvSendClicked reads both fields whether
        // or not their rows are visible; the add button returns since a slot is now free.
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
        // The first row is reused before the second. The add button is hidden once both rows are
        // visible: after deleting row one while row two is shown, adding fills that gap and hides
        // the button.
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
        newSendEmail = "";
        // Blank or whitespace-only fields are dropped, and a comma is inserted only between two
        // non-blank values: "a@x" and "b@y" give "a@x,b@y", "" and "b@y" give "b@y", and two
        // blanks give an empty string.
        if (!etCustomEmailFirst.getText().toString().trim().isEmpty()) {
            newSendEmail = etCustomEmailFirst.getText().toString().trim();
        }

        if (etCustomEmailFirst.getText().toString().trim().isEmpty()) {
            newSendEmail = etCustomEmailSecond.getText().toString().trim();
        } else {
            if (!etCustomEmailSecond.getText().toString().trim().isEmpty()) {
                newSendEmail = newSendEmail + "," + etCustomEmailSecond.getText().toString().trim();
            }
        }

        Intent intent = new Intent();
        intent.putExtra("newSendEmail", newSendEmail);
        setResult(RESULT_OK, intent);
        finish();
    }
}
