/*
 * Lets the user pick courses that the server lists for a date range, choose mail recipients, and
 * ask the server to mail an export of the chosen courses. onCreate binds the views, builds the
 * service, sets the default range from the first day of the current year to today, and wires the
 * select-all box and row taps. It then loads the recipients, from the server for type "city" or
 * from stored per-role settings for "area", and fetches the course list. The selection is held in
 * two parallel lists: adapter positions in selectionIndexList and request items in
 * teachingGatherListBeanList, which must stay in step index for index. Each successful list
 * response resets both. Picking a date reloads the list, the mailbox screens return addresses
 * through onActivityResult, and the confirm button sends the selection with the addresses for the
 * current type.
 */
package com.fenvonia.moduleregulation.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.adapter.ExportCourseAdapter;
import com.fenvonia.moduleregulation.bean.GetSendMailParamForStatsBean;
import com.fenvonia.moduleregulation.bean.ListGatherRefForSCBean;
import com.fenvonia.moduleregulation.bean.MailSettingsBean;
import com.fenvonia.moduleregulation.bean.SendGatherStatsSCBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.ListGatherRefForSCEntity;
import com.fenvonia.moduleregulation.entity.SendGatherStatsSCEntity;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe: 选择导出课程页面
 */

public class DerivedDataActivity extends BaseActivity {
    @BindView(R2.id.tl_title)
    Toolbar tlTitle;
    @BindView(R2.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R2.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R2.id.ll_time_frame)
    LinearLayout llTimeFrame;
    @BindView(R2.id.cb_all_election)
    CheckBox cbAllElection;
    @BindView(R2.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R2.id.ll_mailbox_settings)
    LinearLayout llMailboxSettings;
    @BindView(R2.id.tv_confirm_export)
    TextView tvConfirmExport;
    @BindView(R2.id.rl_course_selection)
    RelativeLayout rlCourseSelection;
    @BindView(R2.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R2.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R2.id.tv_mailbox_settings)
    TextView tvMailboxSettings;
    @BindView(R2.id.ll_search_class_no_data)
    LinearLayout llSearchClassNoData;
    @BindView(R2.id.tv_course_number)
    TextView tvCourseNumber;
    /**
     * dateFormat gives yyyy-MM-dd text for the default end field and for the end date of the first
     * request. yearFormat is used only to build the default start, which is that year followed by
     * "-01-01".
     */
    private SimpleDateFormat dateFormat, yearFormat;
    private DatePickerDialog startTimeDialog, endTimeDialog;
    private ExportCourseAdapter exportCourseAdapter;
    private LinearLayoutManager linearLayoutManager;
    private RegulationService regulationService;
    /**
     * Rows from the latest successful list response. It is null until the first response arrives,
     * which the select-all listener checks before doing anything.
     */
    private List<ListGatherRefForSCBean.GatherRefVoListBean> gatherRefVoListBean;
    /**
     * Request items for the selected rows. Entry j always describes the row at
     * selectionIndexList.get(j), so both lists are added to and removed from together.
     */
    private List<SendGatherStatsSCEntity.TeachingGatherListBean> teachingGatherListBeanList;
    private List<Integer> selectionIndexList;
    /**
     * type comes from the launching intent and picks the mail flow: "city" uses server and extra
     * addresses, while "area" uses an account list stored per member role plus areaCode.
     */
    private String type, areaCode, mailAccount;
    private List<String> sendMailList = new ArrayList<>();
    /**
     * When false, the next uncheck of the select-all box keeps the current partial selection
     * instead of clearing it. Only a row tap sets it false, and the listener sets it back to true.
     */
    private boolean isCheckbox = true;
    /**
     * For "city", sendEmail holds the server's comma-separated addresses and newSendEmail holds
     * the extra ones returned by MailboxSettingsActivity. For "area", currentMemberRoleId keys the
     * stored MAILSETTINGS entries.
     */
    private String sendEmail, newSendEmail, mailListString, currentMemberRoleId;
    private List<String> newSendMailList = new ArrayList<>();
    private List<MailSettingsBean.MailBean> mailBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_derived_data);
        ButterKnife.bind(this);
        tlTitle.setTitle("选择导出课程");
        setSupportActionBar(tlTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Builds the service that makes all three requests on this screen: the course list, the
        // city mail parameters and the export.
        regulationService = HttpMethod.getInstance(this).create(this, 25000, RegulationService.class);
        type = getIntent().getStringExtra("type");
        areaCode = getIntent().getStringExtra("areaCode");
        exportCourseAdapter = new ExportCourseAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        rvCourse.setAdapter(exportCourseAdapter);
        rvCourse.setLayoutManager(linearLayoutManager);

        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        yearFormat = new SimpleDateFormat("yyyy");
        // For year Y the start field reads "Y-01-01" and the end field shows today's date, so the
        // first load covers the year so far.
        tvStartTime.setText(yearFormat.format(new Date()) + "-01-01");
        tvEndTime.setText(dateFormat.format(new Date()));

        // When checked with isCheckbox true, rebuilds both selection lists so they cover every row
        // in row order. When unchecked with isCheckbox true, clears both lists. When unchecked
        // with isCheckbox false, only resets the flag and leaves the selection as it is.
        cbAllElection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (gatherRefVoListBean == null) {
                    return;
                }
                if (b) {
                    if (isCheckbox) {
                        teachingGatherListBeanList = new ArrayList<>();
                        selectionIndexList = new ArrayList<>();
                        for (int i = 0; i < gatherRefVoListBean.size(); i++) {
                            SendGatherStatsSCEntity.TeachingGatherListBean teachingGatherListBean = new SendGatherStatsSCEntity.TeachingGatherListBean();
                            teachingGatherListBean.setTeachingGatherId(gatherRefVoListBean.get(i).getTeachingGatherId());
                            teachingGatherListBean.setTeachingGatherName(gatherRefVoListBean.get(i).getTeachingGatherName());
                            // updateTime arrives as a millisecond string. Long.parseLong throws
                            // NumberFormatException if it is not numeric.
                            teachingGatherListBean.setUpdateTime(TimeUtil.getChineseTime(Long.parseLong(gatherRefVoListBean.get(i).getUpdateTime())));
                            teachingGatherListBeanList.add(teachingGatherListBean);
                            selectionIndexList.add(i);
                        }
                        exportCourseAdapter.setSelectionIndexList(selectionIndexList);
                        tvCourseNumber.setText("全部课程（已选" + teachingGatherListBeanList.size() + "/"
                                + gatherRefVoListBean.size() + "）");
                        tvConfirmExport.setSelected(true);
                        tvConfirmExport.setEnabled(true);
                    }
                } else {
                    if (isCheckbox) {
                        teachingGatherListBeanList = new ArrayList<>();
                        selectionIndexList = new ArrayList<>();
                        exportCourseAdapter.setSelectionIndexList(selectionIndexList);
                        tvConfirmExport.setSelected(false);
                        tvConfirmExport.setEnabled(false);
                        tvCourseNumber.setText("全部课程（已选" + teachingGatherListBeanList.size() + "/"
                                + gatherRefVoListBean.size() + "）");
                    }else {
                        // Resetting here means the next plain uncheck by the user clears the
                        // selection again.
                        isCheckbox=true;
                    }
                }
            }
        });

        // A row tap toggles that row. The loop scans the selected positions and removes the row at
        // the index j where it matches. If it reaches the last entry without a match, it appends
        // the row. For example, with [0,2], tapping row 2 removes j=1 from both lists, and tapping
        // row 1 appends it, giving [0,2,1].
        rvCourse.addOnItemTouchListener(new OnRecyclerItemClickListener(rvCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (!(vh instanceof ExportCourseAdapter.ExportCourseViewHolder)) {
                    return;
                }
                ExportCourseAdapter.ExportCourseViewHolder exportCourseViewHolder = (ExportCourseAdapter.ExportCourseViewHolder) vh;
                if (teachingGatherListBeanList.size() > 0) {
                    for (int j = 0; j < selectionIndexList.size(); j++) {
                        if (selectionIndexList.get(j).equals(exportCourseViewHolder.getAdapterPosition())) {
                            selectionIndexList.remove(j);
                            // The same j is removed from both lists because they are parallel.
                            teachingGatherListBeanList.remove(j);
                            tvCourseNumber.setText("全部课程（已选" + teachingGatherListBeanList.size() + "/"
                                    + gatherRefVoListBean.size() + "）");
                            exportCourseAdapter.setSelectionIndexList(selectionIndexList);
                            if (selectionIndexList.size() != gatherRefVoListBean.size()) {
                                // Uncheck "select all" without clearing the remaining selection
                                isCheckbox = false;
                                // The pair always ends with the box unchecked, the flag true and
                                // the selection kept. If the box was checked, setting it true does
                                // nothing and setting it false reaches the flag-reset branch. If
                                // it was unchecked, setting it true reaches the checked branch
                                // with the flag false, which does nothing, and setting it false
                                // then resets the flag.
                                cbAllElection.setChecked(true);
                                cbAllElection.setChecked(false);
                            }
                            break;
                        } else if (j == selectionIndexList.size() - 1) {
                            SendGatherStatsSCEntity.TeachingGatherListBean teachingGatherListBean = new SendGatherStatsSCEntity.TeachingGatherListBean();
                            teachingGatherListBean.setTeachingGatherId(gatherRefVoListBean.get(exportCourseViewHolder.getAdapterPosition()).getTeachingGatherId());
                            teachingGatherListBean.setTeachingGatherName(gatherRefVoListBean.get(exportCourseViewHolder.getAdapterPosition()).getTeachingGatherName());
                            teachingGatherListBean.setUpdateTime(TimeUtil.getChineseTime(Long.parseLong(gatherRefVoListBean.get(exportCourseViewHolder.getAdapterPosition()).getUpdateTime())));
                            teachingGatherListBeanList.add(teachingGatherListBean);
                            tvCourseNumber.setText("全部课程（已选" + teachingGatherListBeanList.size() + "/"
                                    + gatherRefVoListBean.size() + "）");
                            selectionIndexList.add(exportCourseViewHolder.getAdapterPosition());
                            exportCourseAdapter.setSelectionIndexList(selectionIndexList);
                            // When the tap completes the set, checking the box runs the listener,
                            // which rebuilds both lists in row order. Taps on rows 2, 0 and 1
                            // therefore leave [0,1,2].
                            if (selectionIndexList.size() == gatherRefVoListBean.size()) {
                                isCheckbox = true;
                                cbAllElection.setChecked(true);
                            } else {
                                cbAllElection.setChecked(false);
                            }
                            break;
                        }
                    }
                } else {
                    // With nothing selected, the scan is skipped because its append branch only
                    // runs on an existing last entry. The row is added directly.
                    SendGatherStatsSCEntity.TeachingGatherListBean teachingGatherListBean = new SendGatherStatsSCEntity.TeachingGatherListBean();
                    teachingGatherListBean.setTeachingGatherId(gatherRefVoListBean.get(exportCourseViewHolder.getAdapterPosition()).getTeachingGatherId());
                    teachingGatherListBean.setTeachingGatherName(gatherRefVoListBean.get(exportCourseViewHolder.getAdapterPosition()).getTeachingGatherName());
                    teachingGatherListBean.setUpdateTime(TimeUtil.getChineseTime(Long.parseLong(gatherRefVoListBean.get(exportCourseViewHolder.getAdapterPosition()).getUpdateTime())));
                    teachingGatherListBeanList.add(teachingGatherListBean);
                    tvCourseNumber.setText("全部课程（已选" + teachingGatherListBeanList.size() + "/"
                            + gatherRefVoListBean.size() + "）");
                    selectionIndexList.add(exportCourseViewHolder.getAdapterPosition());
                    exportCourseAdapter.setSelectionIndexList(selectionIndexList);
                    // A list with a single row reaches "all selected" on the first tap, so the
                    // listener rebuilds the selection from the box.
                    if (selectionIndexList.size() == gatherRefVoListBean.size()) {
                        cbAllElection.setChecked(true);
                    } else {
                        cbAllElection.setChecked(false);
                    }
                }
                // The confirm button is enabled exactly while at least one course is selected.
                if (teachingGatherListBeanList.size() > 0) {
                    tvConfirmExport.setSelected(true);
                    tvConfirmExport.setEnabled(true);
                } else {
                    tvConfirmExport.setSelected(false);
                    tvConfirmExport.setEnabled(false);
                }

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        setStartTimeField();
        setEndTimeField();

        // For "area", the stored JSON holds one account string per member role. The label counts
        // the comma-separated accounts of the current role, so "a,b,c" shows 3. If several entries
        // match the role, the last one sets mailAccount.
        if ("city".equals(type)) {
            getSendMailParamForStats();
        } else if ("area".equals(type)) {
            currentMemberRoleId = PreferencesUtils.getString(LCApplication.getInstance(), "CURRENTMEMBERROLEID");
            mailListString = PreferencesUtils.getPermanentString(LCApplication.getInstance(), "MAILSETTINGS");
            if (mailListString != null) {
                MailSettingsBean mailSettingsBean = new Gson().fromJson(mailListString, MailSettingsBean.class);
                mailBeanList = mailSettingsBean.getMailBeanList();
                for (MailSettingsBean.MailBean mailBean : mailBeanList) {
                    if (mailBean.getCurrentMemberRoleId().equals(currentMemberRoleId)) {
                        mailAccount = mailBean.getMailAccount();
                        if (!mailAccount.contains(",")) {
                            tvMailboxSettings.setText("邮箱设置（已选1个）");
                        } else {
                            tvMailboxSettings.setText("邮箱设置（已选" + mailAccount.split(",").length + "个）");
                        }
                    }
                }
            }
        }
        // The first load sends today as the end date directly, without reading the end field.
        listGatherRefForSC(getListGatherRefForSCEntity());
    }

    /**
     * Builds the initial request: the start comes from the field, the end is today's date, and the
     * class admin id is fixed.
     */
    private ListGatherRefForSCEntity getListGatherRefForSCEntity() {
        ListGatherRefForSCEntity listGatherRefForSCEntity = new ListGatherRefForSCEntity();
        listGatherRefForSCEntity.setClassAdminId("198");
        listGatherRefForSCEntity.setStartTime(tvStartTime.getText().toString());
        listGatherRefForSCEntity.setEndTime(dateFormat.format(new Date()));
        return listGatherRefForSCEntity;
    }

    /**
     * Builds the request from both date fields. Both date pickers use it after changing a field.
     */
    private ListGatherRefForSCEntity getTimeListGatherRefForSCEntity() {
        ListGatherRefForSCEntity listGatherRefForSCEntity = new ListGatherRefForSCEntity();
        listGatherRefForSCEntity.setClassAdminId("198");
        listGatherRefForSCEntity.setStartTime(tvStartTime.getText().toString());
        listGatherRefForSCEntity.setEndTime(tvEndTime.getText().toString());
        return listGatherRefForSCEntity;
    }

    /**
     * Fetches the courses off the main thread and handles the result on it. On error, only the
     * no-data view is shown, and the previous rows and selection stay. The subscription is added
     * to compositeSubscription from BaseActivity.
     */
    private void listGatherRefForSC(ListGatherRefForSCEntity listGatherRefForSCEntity) {
        Subscription subscription = regulationService.ListGatherRefForSC(listGatherRefForSCEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListGatherRefForSCBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        llSearchClassNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ListGatherRefForSCBean listGatherRefForSCBean) {
                        // The selection is cleared before the result is checked, so positions from
                        // an older list never point into a new one. A result code other than "00"
                        // leaves an empty list and a disabled button.
                        gatherRefVoListBean = new ArrayList<>();
                        teachingGatherListBeanList = new ArrayList<>();
                        selectionIndexList = new ArrayList<>();
                        exportCourseAdapter.setSelectionIndexList(selectionIndexList);
                        exportCourseAdapter.setList(gatherRefVoListBean);
                        tvConfirmExport.setSelected(false);
                        tvConfirmExport.setEnabled(false);
                        if ("00".equals(listGatherRefForSCBean.getResultCd())) {
                            // count is compared as a string. A count of "0" hides the select-all
                            // box and empties the rows, and a non-empty list below shows it again.
                            if (listGatherRefForSCBean.getCount().equals("0")) {
                                llSearchClassNoData.setVisibility(View.VISIBLE);
                                cbAllElection.setChecked(false);
                                exportCourseAdapter.setList(gatherRefVoListBean);
                                tvCourseNumber.setText("全部课程");
                                cbAllElection.setVisibility(View.GONE);
                            }
                            // A non-empty list replaces the empty one and resets the label to
                            // "0/N" with the box unchecked. With 5 rows it reads 已选0/5.
                            if (listGatherRefForSCBean.getGatherRefVoList().size() > 0) {
                                gatherRefVoListBean = listGatherRefForSCBean.getGatherRefVoList();
                                llSearchClassNoData.setVisibility(View.GONE);
                                exportCourseAdapter.setList(listGatherRefForSCBean.getGatherRefVoList());
                                tvCourseNumber.setText("全部课程（已选0/" + gatherRefVoListBean.size() + "）");
                                cbAllElection.setVisibility(View.VISIBLE);
                                cbAllElection.setChecked(false);
                            }
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Used only for "city". It stores the server's addresses both raw and split, and the label
     * adds the extra addresses. For example, "a,b" plus one extra shows 3. Errors are ignored and
     * leave the label unchanged.
     */
    private void getSendMailParamForStats() {
        Subscription subscription = regulationService.getSendMailParamForStats(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetSendMailParamForStatsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetSendMailParamForStatsBean getSendMailParamForStatsBean) {
                        if ("00".equals(getSendMailParamForStatsBean.getResultCd())) {
                            sendEmail = getSendMailParamForStatsBean.getSendMail();
                            sendMailList = Arrays.asList(getSendMailParamForStatsBean.getSendMail().split(","));
                            tvMailboxSettings.setText("邮箱设置（已选" + (sendMailList.size() + newSendMailList.size()) + "个）");
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * For "city", sendMail joins the server and extra addresses: both non-empty gives "s,n", and
     * if only one is non-empty it is used alone. If neither is set, no mail is set, a case the
     * confirm handler stops first. For "area", it sends mailAccount together with areaCode. The
     * selection list itself is attached.
     */
    private SendGatherStatsSCEntity getSendGatherStatsSCEntity() {
        SendGatherStatsSCEntity sendGatherStatsSCEntity = new SendGatherStatsSCEntity();
        if ("city".equals(type)) {
            if (!(newSendEmail == null || newSendEmail.isEmpty()) &&
                    !(sendEmail == null || sendEmail.isEmpty())) {
                sendGatherStatsSCEntity.setSendMail(sendEmail + "," + newSendEmail);
            } else if (!(sendEmail == null || sendEmail.isEmpty()) &&
                    (newSendEmail == null || newSendEmail.isEmpty())) {
                sendGatherStatsSCEntity.setSendMail(sendEmail);
            } else if ((sendEmail == null || sendEmail.isEmpty()) &&
                    !(newSendEmail == null || newSendEmail.isEmpty())) {
                sendGatherStatsSCEntity.setSendMail(newSendEmail);
            }
        } else if ("area".equals(type)) {
            sendGatherStatsSCEntity.setSendMail(mailAccount);
            sendGatherStatsSCEntity.setAreaCode(areaCode);
        }
        sendGatherStatsSCEntity.setTeachingGatherList(teachingGatherListBeanList);
        return sendGatherStatsSCEntity;
    }

    /**
     * Sends the export. An error re-enables the confirm button and shows a failure toast, so the
     * user can try again.
     */
    private void sendGatherStatsSC(SendGatherStatsSCEntity sendGatherStatsSCEntity) {
        Subscription subscription = regulationService.sendGatherStatsSC(sendGatherStatsSCEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SendGatherStatsSCBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        tvConfirmExport.setEnabled(true);
                        ToastUtil.showShortToast("导出失败");
                    }

                    @Override
                    public void onNext(SendGatherStatsSCBean sendGatherStatsSCBean) {
                        if ("00".equals(sendGatherStatsSCBean.getResultCd())) {
                            ToastUtil.showShortToast("文件已导出，请注意查收邮件");
                            // An accepted export closes the screen after the toast.
                            finish();
                        } else {
                            // A refused export shows the server's message and may be sent again.
                            tvConfirmExport.setEnabled(true);
                            ToastUtil.showShortToast(sendGatherStatsSCBean.getResultMsg());
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }


    /**
     * The dialogs are created in onCreate by setStartTimeField and setEndTimeField, before any
     * click can arrive.
     */
    @OnClick(R2.id.rl_start_time)
    void onRlStartTimeOnclick() {
        startTimeDialog.show();
    }

    @OnClick(R2.id.rl_end_time)
    void onRlEndTimeOnclick() {
        endTimeDialog.show();
    }

    /**
     * City opens MailboxSettingsActivity with both address strings under request code 10. Area
     * opens AreaMailboxSettingsActivity with mailAccount under code 20. onActivityResult branches
     * on these same codes.
     */
    @OnClick(R2.id.tv_mailbox_settings)
    void onTvMailboxSettingsOnclick() {
        if ("city".equals(type)) {
            Intent intent = new Intent(this, MailboxSettingsActivity.class);
            intent.putExtra("sendEmail", sendEmail);
            intent.putExtra("newSendEmail", newSendEmail);
            startActivityForResult(intent, 10);
        } else if ("area".equals(type)) {
            Intent intent = new Intent(this, AreaMailboxSettingsActivity.class);
            intent.putExtra("mailAccount", mailAccount);
            startActivityForResult(intent, 20);
        }
    }

    /**
     * An export needs at least one address for the current type. Otherwise a toast asks for one
     * and nothing is sent.
     */
    @OnClick(R2.id.tv_confirm_export)
    void onTvConfirmExportOnclick() {
        if ("city".equals(type)) {
            if ((sendEmail == null || sendEmail.isEmpty()) && (newSendEmail == null || newSendEmail.isEmpty())) {
                ToastUtil.showShortToast("还未设置邮箱");
            } else {
                // Disable the button before sending so that a second tap cannot queue another
                // export. The toast and finish() follow once the response arrives.
                tvConfirmExport.setEnabled(false);
                sendGatherStatsSC(getSendGatherStatsSCEntity());
            }
        } else if ("area".equals(type)) {
            if ((mailAccount == null || mailAccount.isEmpty())) {
                ToastUtil.showShortToast("还未设置邮箱");
            } else {
                tvConfirmExport.setEnabled(false);
                sendGatherStatsSC(getSendGatherStatsSCEntity());
            }
        }
    }

    /**
     * Code 10 replaces the extra city addresses and recounts the label from the server count plus
     * the new count. Code 20 replaces the area accounts and writes them into the stored per-role
     * settings. Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            newSendEmail = data.getStringExtra("newSendEmail");
            if (!(newSendEmail == null || newSendEmail.isEmpty())) {
                newSendMailList = Arrays.asList(newSendEmail.split(","));
                tvMailboxSettings.setText("邮箱设置（已选" + (sendMailList.size() + newSendMailList.size()) + "个）");
            } else {
                // An empty return clears the extras, so only the server's addresses are counted.
                tvMailboxSettings.setText("邮箱设置（已选" + sendMailList.size() + "个）");
            }
        } else if (requestCode == 20 && resultCode == RESULT_OK) {
            mailAccount = data.getStringExtra("mailAccount");
            if (!(mailAccount == null || mailAccount.isEmpty())) {
                // The label counts every comma-separated account, as onCreate does.
                newSendMailList = Arrays.asList(mailAccount.split(","));
                tvMailboxSettings.setText("邮箱设置（已选" + newSendMailList.size() + "个）");
                String mailListString = PreferencesUtils.getPermanentString(LCApplication.getInstance(), "MAILSETTINGS");
                if (mailListString != null) {
                    boolean isExistence = false;
                    MailSettingsBean mailSettingsBean = new Gson().fromJson(mailListString, MailSettingsBean.class);
                    List<MailSettingsBean.MailBean> mailBeanList = mailSettingsBean.getMailBeanList();
                    MailSettingsBean.MailBean mailExistence = null;
                    // If several entries match the role, the last match is kept. Only that entry
                    // is removed and a new one is appended, so the role's entry moves to the end
                    // of the list.
                    for (MailSettingsBean.MailBean mailBean : mailBeanList) {
                        if (mailBean.getCurrentMemberRoleId().equals(currentMemberRoleId)) {
                            isExistence = true;
                            mailExistence = mailBean;
                        }
                    }
                    if (isExistence) {
                        if (mailExistence != null) {
                            if (mailBeanList.contains(mailExistence)) {
                                mailBeanList.remove(mailExistence);
                            }
                        }
                        MailSettingsBean.MailBean newMailBean = new MailSettingsBean.MailBean();
                        newMailBean.setMailAccount(mailAccount);
                        newMailBean.setCurrentMemberRoleId(currentMemberRoleId);
                        mailBeanList.add(newMailBean);
                    } else {
                        MailSettingsBean.MailBean newMailBean = new MailSettingsBean.MailBean();
                        newMailBean.setMailAccount(mailAccount);
                        newMailBean.setCurrentMemberRoleId(currentMemberRoleId);
                        mailBeanList.add(newMailBean);
                    }
                    // mailBeanList is the list inside mailSettingsBean, so serializing the whole
                    // object saves the change.
                    PreferencesUtils.putPermanentString(LCApplication.getInstance(), "MAILSETTINGS", new Gson().toJson(mailSettingsBean));
                } else {
                    // Without stored settings, a new structure holding only this role's entry is
                    // created.
                    MailSettingsBean mailSettingsBean = new MailSettingsBean();
                    List<MailSettingsBean.MailBean> mailBeanList = new ArrayList<>();
                    MailSettingsBean.MailBean newMailBean = new MailSettingsBean.MailBean();
                    newMailBean.setMailAccount(mailAccount);
                    newMailBean.setCurrentMemberRoleId(currentMemberRoleId);
                    mailBeanList.add(newMailBean);
                    mailSettingsBean.setMailBeanList(mailBeanList);
                    PreferencesUtils.putPermanentString(LCApplication.getInstance(), "MAILSETTINGS", new Gson().toJson(mailSettingsBean));
                }
            } else {
                // No account left: the role's stored entry is removed too.
                String mailListString = PreferencesUtils.getPermanentString(LCApplication.getInstance(), "MAILSETTINGS");
                if (mailListString != null) {
                    MailSettingsBean mailSettingsBean = new Gson().fromJson(mailListString, MailSettingsBean.class);
                    List<MailSettingsBean.MailBean> mailBeanList = mailSettingsBean.getMailBeanList();
                    // Walks backwards so that remove(i) does not skip the element that slides into
                    // index i. Every entry for the role is dropped.
                    for (int i = mailBeanList.size() - 1; i >= 0; i--) {
                        if (mailBeanList.get(i).getCurrentMemberRoleId().equals(currentMemberRoleId)) {
                            mailBeanList.remove(i);
                        }
                    }
                    PreferencesUtils.putPermanentString(LCApplication.getInstance(), "MAILSETTINGS", new Gson().toJson(mailSettingsBean));
                }
            }
        }
    }

    /**
     * The picker opens on today's date, not on the field's value. The month from the picker and
     * Calendar.set are both zero-based, so the value passes through unchanged. After the field is
     * set, the list reloads using both fields.
     */
    private void setStartTimeField() {
        Calendar calendar = Calendar.getInstance();
        startTimeDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(i, i1, i2);
                tvStartTime.setText(TimeUtil.getShortTime(newDate.getTimeInMillis()));
                listGatherRefForSC(getTimeListGatherRefForSCEntity());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Same as the start picker, but it writes the end field. The reload then uses the chosen end
     * date instead of today.
     */
    private void setEndTimeField() {
        Calendar calendar = Calendar.getInstance();
        endTimeDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(i, i1, i2);
                tvEndTime.setText(TimeUtil.getShortTime(newDate.getTimeInMillis()));
                listGatherRefForSC(getTimeListGatherRefForSCEntity());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
