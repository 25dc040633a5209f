/*
 * Android screen that lists course records for a date range, lets the user pick some or all of
 * them, and asks the server to export the picked ones by mail. onCreate fills the default range,
 * reads the current role's saved mail account from permanent preferences, and requests the list.
 * Each list reply replaces the rows and clears the selection. The select-all box and row taps keep
 * two parallel lists, the picked rows and their request beans. Confirming sends those beans with
 * the account string, and the mailbox screen's result rewrites the role's entry in the stored
 * JSON.
 */
package com.fenvonia.modulestatistics.activity;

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
import androidx.appcompat.app.ActionBar;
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
import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.R2;
import com.fenvonia.modulestatistics.adapter.ExportCourseAdapter;
import com.fenvonia.modulestatistics.bean.ListGatherRefForSCBean;
import com.fenvonia.modulestatistics.bean.MailSettingsBean;
import com.fenvonia.modulestatistics.bean.SendGatherStatsSCBean;
import com.fenvonia.modulestatistics.constant.StatisticService;
import com.fenvonia.modulestatistics.entity.ListGatherRefForSCEntity;
import com.fenvonia.modulestatistics.entity.SendGatherStatsSCEntity;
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

//导出数据页面
public class DerivedDataActivity extends BaseActivity {
    @BindView(R2.id.tl_operation)
    Toolbar tlTitle;
    @BindView(R2.id.ll_mailbox_settings)
    LinearLayout llMailboxSettings;
    @BindView(R2.id.tv_mailbox_settings)
    TextView tvMailboxSettings;
    @BindView(R2.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R2.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R2.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R2.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R2.id.ll_time_frame)
    LinearLayout llTimeFrame;
    @BindView(R2.id.cb_all_election)
    CheckBox cbAllElection;
    @BindView(R2.id.tv_course_number)
    TextView tvCourseNumber;
    @BindView(R2.id.ll_search_class_no_data)
    LinearLayout llSearchClassNoData;
    @BindView(R2.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R2.id.tv_confirm_export)
    TextView tvConfirmExport;
    @BindView(R2.id.rl_course_selection)
    RelativeLayout rlCourseSelection;

    private LinearLayoutManager linearLayoutManager;//布局样式
    private StatisticService statisticService;//接口
    private ExportCourseAdapter exportCourseAdapter;//全部课程的adapter
    private String mailListString;//邮箱包装类
    private List<MailSettingsBean.MailBean> mailBeanList;//邮箱列表
    private String currentMemberRoleId;//当前身份的id
    private String mailAccount;//选中邮箱
    private String sendEmail;//json转化string的选中
    private String newSendEmail;//新选中
    private List<String> sendMailList = new ArrayList<>();//发送邮箱列表
    private List<String> newSendMailList = new ArrayList<>();//新发送邮箱列表
    /**
     * Lets a row tap uncheck the select-all box without losing the selection: while false, the
     * box's unchecked callback only sets it back to true instead of clearing both lists.
     */
    private boolean isCheckbox = true;//是否可以操作全选框
    private DatePickerDialog startTimeDialog;  //开始时间
    private DatePickerDialog endTimeDialog;  //结束时间
    /**
     * Kept parallel with selectionIndexList: entry k is the bean built from row
     * selectionIndexList.get(k). Row taps rely on this when they remove the same index from both
     * lists. Null until the first list reply or select-all event.
     */
    private List<SendGatherStatsSCEntity.TeachingGatherListBean> teachingGatherListBeanList;//请求发送list
    private String type;
    private String areaCode;//地区码
    /**
     * Replaced with a new list on every list reply, so its size is always the row count used in
     * the "selected x/y" label.
     */
    private List<ListGatherRefForSCBean.GatherRefVoListBean> gatherRefVoListBean = new ArrayList<>();//课程列表
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat yearFormat;
    /**
     * Adapter positions of the picked rows, in the order they were picked. Select-all rebuilds it
     * as 0..n-1.
     */
    private List<Integer> selectionIndexList;//选择的班级

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_derived_data);
        ButterKnife.bind(this);
        tlTitle.setTitle("选择导出课程");
        setSupportActionBar(tlTitle);
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);//让导航按钮显示出来
        statisticService = HttpMethod.getInstance(this).create(this,
                25 * 1000, StatisticService.class);
        // The type extra is only stored in the field; the export request sets its own fixed type.
        type = getIntent().getStringExtra("type");
        areaCode = getIntent().getStringExtra("areaCode");
        exportCourseAdapter = new ExportCourseAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        rvCourse.setAdapter(exportCourseAdapter);
        rvCourse.setLayoutManager(linearLayoutManager);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        yearFormat = new SimpleDateFormat("yyyy");
        // The range starts on 1 January of the current year ("yyyy" plus "-01-01") and ends today
        // in the same yyyy-MM-dd form, so the first request covers the year so far.
        tvStartTime.setText(yearFormat.format(new Date()) + "-01-01");
        tvEndTime.setText(dateFormat.format(new Date()));

        // Checked with the flag set selects every row in row order. Unchecked with the flag set
        // clears everything. Unchecked with the flag cleared only resets the flag, which keeps a
        // partial selection made by row taps.
        cbAllElection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (isCheckbox) {
                        teachingGatherListBeanList = new ArrayList<>();
                        selectionIndexList = new ArrayList<>();
                        // Before the first list response gatherRefVoListBean is empty, so nothing
                        // is selected.
                        for (int i = 0; i < gatherRefVoListBean.size(); i++) {
                            SendGatherStatsSCEntity.TeachingGatherListBean bean = new SendGatherStatsSCEntity.TeachingGatherListBean();
                            bean.setTeachingGatherId(gatherRefVoListBean.get(i).getTeachingGatherId());
                            bean.setTeachingGatherName(gatherRefVoListBean.get(i).getTeachingGatherName());
                            // The row's update time string is parsed as a long for
                            // TimeUtil.getChineseTime; a non-numeric value throws
                            // NumberFormatException inside the callback.
                            bean.setUpdateTime(TimeUtil.getChineseTime(Long.parseLong(gatherRefVoListBean.get(i).getUpdateTime())));
                            teachingGatherListBeanList.add(bean);
                            selectionIndexList.add(i);
                        }
                        exportCourseAdapter.setSelectionIndexList(selectionIndexList);
                        tvCourseNumber.setText("全部课程（已选" + teachingGatherListBeanList.size() + "/" + gatherRefVoListBean.size() + "）");
                        // With zero rows the loop adds nothing, so confirm stays disabled even
                        // though the box shows checked.
                        tvConfirmExport.setSelected(teachingGatherListBeanList.size() > 0);
                        tvConfirmExport.setEnabled(teachingGatherListBeanList.size() > 0);
                    }

                } else {
                    if (isCheckbox) {
                        teachingGatherListBeanList = new ArrayList<>();
                        selectionIndexList = new ArrayList<>();
                        exportCourseAdapter.setSelectionIndexList(selectionIndexList);
                        tvConfirmExport.setSelected(false);
                        tvConfirmExport.setEnabled(false);
                        tvCourseNumber.setText("全部课程（已选" + teachingGatherListBeanList.size() + "/" + gatherRefVoListBean.size() + "）");
                    } else {
                        isCheckbox = true;
                    }

                }

            }
        });

        rvCourse.addOnItemTouchListener(new OnRecyclerItemClickListener(rvCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // A tap on a picked row removes it, a tap on any other row adds it, and the
                // select-all box and the confirm button are then brought in line with the count.
                if (vh instanceof ExportCourseAdapter.ExportCourseViewHolder) {
                    ExportCourseAdapter.ExportCourseViewHolder viewHolder = (ExportCourseAdapter.ExportCourseViewHolder) vh;
                    if (teachingGatherListBeanList.size() > 0) {
                        // Searches the picked positions for the tapped one. Example: picked [0,
                        // 2], tap row 2: i=1 matches and index 1 is removed from both lists. Tap
                        // row 1: no match, and at i=1 (the last index) row 1 is appended, giving
                        // [0, 2, 1].
                        for (int i = 0; i < selectionIndexList.size(); i++) {
                            if (selectionIndexList.get(i).equals(viewHolder.getAdapterPosition())) {
                                selectionIndexList.remove(i);
                                teachingGatherListBeanList.remove(i);
                                tvCourseNumber.setText("全部课程（已选" + teachingGatherListBeanList.size() + "/" + gatherRefVoListBean.size() + "）");
                                exportCourseAdapter.setSelectionIndexList(selectionIndexList);

                                if (selectionIndexList.size() == gatherRefVoListBean.size()) {
                                } else {
                                    // 取消全选框而不清空已选列表
                                    isCheckbox = false;
                                    cbAllElection.setChecked(true);
                                    cbAllElection.setChecked(false);
                                }

                                break;
                            } else {
                                if (i == selectionIndexList.size() - 1) {
                                    SendGatherStatsSCEntity.TeachingGatherListBean bean = new SendGatherStatsSCEntity.TeachingGatherListBean();
                                    bean.setTeachingGatherId(gatherRefVoListBean.get(viewHolder.getAdapterPosition()).getTeachingGatherId());
                                    bean.setTeachingGatherName(gatherRefVoListBean.get(viewHolder.getAdapterPosition()).getTeachingGatherName());
                                    bean.setUpdateTime(TimeUtil.getChineseTime(Long.parseLong(gatherRefVoListBean.get(viewHolder.getAdapterPosition()).getUpdateTime())));
                                    teachingGatherListBeanList.add(bean);
                                    tvCourseNumber.setText("全部课程（已选" + teachingGatherListBeanList.size() + "/" + gatherRefVoListBean.size() + "）");
                                    selectionIndexList.add(viewHolder.getAdapterPosition());
                                    exportCourseAdapter.setSelectionIndexList(selectionIndexList);

                                    // When this tap completes the set, checking the box with the
                                    // flag set runs the select-all path, which rebuilds both lists
                                    // in row order 0..n-1.
                                    if (selectionIndexList.size() == gatherRefVoListBean.size()) {
                                        isCheckbox = true;
                                        cbAllElection.setChecked(true);
                                    } else {
                                        cbAllElection.setChecked(false);
                                    }

                                    break;
                                }
                            }
                        }

                    } else {
                        // First pick after an empty selection: the row is appended without a
                        // search. With a single row this already selects all, so the box is
                        // checked and the select-all path rebuilds the lists.
                        SendGatherStatsSCEntity.TeachingGatherListBean bean = new SendGatherStatsSCEntity.TeachingGatherListBean();
                        bean.setTeachingGatherId(gatherRefVoListBean.get(viewHolder.getAdapterPosition()).getTeachingGatherId());
                        bean.setTeachingGatherName(gatherRefVoListBean.get(viewHolder.getAdapterPosition()).getTeachingGatherName());
                        bean.setUpdateTime(TimeUtil.getChineseTime(Long.parseLong(gatherRefVoListBean.get(viewHolder.getAdapterPosition()).getUpdateTime())));
                        teachingGatherListBeanList.add(bean);
                        tvCourseNumber.setText("全部课程（已选" + teachingGatherListBeanList.size() + "/" + gatherRefVoListBean.size() + "）");
                        selectionIndexList.add(viewHolder.getAdapterPosition());
                        exportCourseAdapter.setSelectionIndexList(selectionIndexList);

                        if (selectionIndexList.size() == gatherRefVoListBean.size()) {
                            cbAllElection.setChecked(true);
                        } else {
                            cbAllElection.setChecked(false);
                        }
                    }

                    // The confirm button is enabled only while at least one row is picked. The
                    // export click relies on this for a non-empty course list.
                    if (teachingGatherListBeanList.size() > 0) {
                        tvConfirmExport.setSelected(true);
                        tvConfirmExport.setEnabled(true);
                    } else {
                        tvConfirmExport.setSelected(false);
                        tvConfirmExport.setEnabled(false);
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });


        // Both dialogs must exist before the time rows can be clicked, since the click handlers
        // call show() on them directly.
        setStartTimeField();
        setEndTimeField();

        // Loads the mail account saved for the current role id from the stored JSON. If several
        // entries match, the last one wins.
        currentMemberRoleId = PreferencesUtils.getString(LCApplication.getInstance(), "CURRENTMEMBERROLEID");
        mailListString = PreferencesUtils.getPermanentString(LCApplication.getInstance(), "MAILSETTINGS");
        if (mailListString != null) {
            MailSettingsBean mailSettingsBean = new Gson().fromJson(mailListString, MailSettingsBean.class);
            mailBeanList = mailSettingsBean.getMailBeanList();
            for (MailSettingsBean.MailBean mailBean : mailBeanList) {
                if (mailBean.getCurrentMemberRoleId().equals(currentMemberRoleId)) {
                    mailAccount = mailBean.getMailAccount();
                    // At startup the split parts are counted, as in onActivityResult, so "a,b,c"
                    // shows 3.
                    if (mailAccount.contains(",")) {
                        tvMailboxSettings.setText("邮箱设置（已选" + mailAccount.split(",").length + "个）");
                    } else {
                        tvMailboxSettings.setText("邮箱设置（已选1个）");
                    }
                }
            }
        }
        // The first load sends today's date as the end rather than the end field's text. Both hold
        // the same yyyy-MM-dd value at this point.
        listGatherRefForSC(getListGatherRefForSCEntity());
    }

    //查询获取所有评估分析请求
    private ListGatherRefForSCEntity getListGatherRefForSCEntity() {
        ListGatherRefForSCEntity listGatherRefForSCEntity = new ListGatherRefForSCEntity();
        // Both request builders send the same fixed class admin id and read the start date from
        // the start field's text.
        listGatherRefForSCEntity.setClassAdminId("665");
        listGatherRefForSCEntity.setStartTime(tvStartTime.getText().toString());
        listGatherRefForSCEntity.setEndTime(dateFormat.format(new Date()));
        return listGatherRefForSCEntity;
    }
    //查询搜索获取所有评估分析请求
    private ListGatherRefForSCEntity getTimeListGatherRefForSCEntity() {
        ListGatherRefForSCEntity listGatherRefForSCEntity = new ListGatherRefForSCEntity();
        listGatherRefForSCEntity.setClassAdminId("665");
        listGatherRefForSCEntity.setStartTime(tvStartTime.getText().toString());
        // Used after a date pick, so both bounds come from whatever the two fields currently show.
        listGatherRefForSCEntity.setEndTime(tvEndTime.getText().toString());
        return listGatherRefForSCEntity;
    }

    //查询获取所有评估分析
    private void listGatherRefForSC(ListGatherRefForSCEntity listGatherRefForSCEntity) {
        Subscription subscription = statisticService.ListGatherRefForSC(listGatherRefForSCEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListGatherRefForSCBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the no-data view. The rows and selection
                        // from the previous reply stay as they were.
                        llSearchClassNoData.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNext(ListGatherRefForSCBean listGatherRefForSCBean) {
                        // Everything is reset before the result code is checked, so a reply other
                        // than "00" leaves an empty list and a disabled confirm button without
                        // showing the no-data view.
                        gatherRefVoListBean = new ArrayList<>();
                        teachingGatherListBeanList = new ArrayList<>();
                        selectionIndexList = new ArrayList<>();
                        exportCourseAdapter.setSelectionIndexList(selectionIndexList);
                        exportCourseAdapter.setList(gatherRefVoListBean);
                        tvConfirmExport.setSelected(false);
                        tvConfirmExport.setEnabled(false);
                        if ("00".equals(listGatherRefForSCBean.getResultCd())) {
                            // The count arrives as a string and is compared to "0"; a zero count
                            // hides the select-all box and empties the rows.
                            if (listGatherRefForSCBean.getCount().equals("0")) {
                                llSearchClassNoData.setVisibility(View.VISIBLE);
                                cbAllElection.setChecked(false);
                                exportCourseAdapter.setList(gatherRefVoListBean);
                                tvCourseNumber.setText("全部课程");
                                cbAllElection.setVisibility(View.GONE);
                            }
                            // Checked separately from the count, so a non-empty list is shown even
                            // when the count string says "0". The box is unchecked with the flag
                            // set, which clears the already empty selection.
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
        // Added to compositeSubscription, which is inherited from BaseActivity.
        compositeSubscription.add(subscription);
    }

    //课程导出
    private SendGatherStatsSCEntity getSendGatherStatsSCEntity() {
        SendGatherStatsSCEntity sendGatherStatsSCEntity = new SendGatherStatsSCEntity();
        // The account is sent as the stored comma-separated string, and the selected rows are sent
        // as the beans built when they were picked.
        sendGatherStatsSCEntity.setSendMail(mailAccount);
        sendGatherStatsSCEntity.setAreaCode(areaCode);
        sendGatherStatsSCEntity.setType("42");
        sendGatherStatsSCEntity.setTeachingGatherList(teachingGatherListBeanList);
        return sendGatherStatsSCEntity;
    }

    //课程导出
    private void sendGatherStatsSC(SendGatherStatsSCEntity sendGatherStatsSCEntity) {
        Subscription subscription = statisticService.sendGatherStatsSC(sendGatherStatsSCEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SendGatherStatsSCBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Re-enables the confirm button that the click disabled, so the user can
                        // retry.
                        tvConfirmExport.setEnabled(true);
                        ToastUtil.showShortToast("导出失败，请重试");
                    }

                    @Override
                    public void onNext(SendGatherStatsSCBean sendGatherStatsSCBean) {
                        if ("00".equals(sendGatherStatsSCBean.getResultCd())) {
                            ToastUtil.showShortToast("文件已导出，请注意查收邮件");
                            // The screen closes only after the server accepts the export with
                            // result "00".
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

    @OnClick(R2.id.rl_start_time)
    void onRlStartTimeOnclick() {
        startTimeDialog.show();
    }

    @OnClick(R2.id.rl_end_time)
    void onRlEndTimeOnclick() {
        endTimeDialog.show();
    }

    @OnClick(R2.id.tv_mailbox_settings)
    void onTvMailboxSettingsOnclick() {
        // The current account string is handed to the mailbox screen. Request code 20 must match
        // the check in onActivityResult.
        Intent intent = new Intent(this, AreaMailboxSettingsActivity.class);
        intent.putExtra("mailAccount", mailAccount);
        startActivityForResult(intent, 20);
    }

    @OnClick(R2.id.tv_confirm_export)
    void onTvConfirmExportOnclick() {
        // Export needs a non-empty account. Without one a toast is shown and nothing is sent.
        if (mailAccount != null && !mailAccount.isEmpty()) {
            // Disabling the button blocks a second export. The toast and finish() wait for the
            // server reply; an error enables the button again.
            tvConfirmExport.setEnabled(false);
            sendGatherStatsSC(getSendGatherStatsSCEntity());
        } else {
            ToastUtil.showShortToast("还未设置邮箱");

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the mailbox screen (code 20, RESULT_OK) changes the
        // account or the stored settings.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            // mailAccount is overwritten before the empty check, so an empty or missing result
            // clears the account in memory and removes the role's stored entry.
            mailAccount = data.getStringExtra("mailAccount");
            if (mailAccount != null && !mailAccount.isEmpty()) {
                // The label counts the comma-separated parts, so "a,b" shows 2. Arrays.asList
                // returns a fixed-size list backed by the split array.
                newSendMailList = Arrays.asList(mailAccount.split(","));
                tvMailboxSettings.setText("邮箱设置（已选" + newSendMailList.size() + "个）");
                String mailString = PreferencesUtils.getPermanentString(LCApplication.getInstance(), "MAILSETTINGS");
                // With stored settings, the role's entry is replaced by appending a new one at the
                // end of the list. Without them, a new settings object holding only this role's
                // entry is written.
                if (mailString != null) {
                    MailSettingsBean mailSettingsBean = new Gson().fromJson(mailString, MailSettingsBean.class);
                    List<MailSettingsBean.MailBean> mailBeanLists = mailSettingsBean.getMailBeanList();
                    boolean ifHaveMailAccount = false;
                    MailSettingsBean.MailBean matchedMailBean = null;
                    // If several entries share the role id, only the last one is kept in matchedMailBean
                    // and replaced; earlier ones stay.
                    for (MailSettingsBean.MailBean storedMailBean : mailBeanLists) {
                        if (storedMailBean.getCurrentMemberRoleId().equals(currentMemberRoleId)) {
                            ifHaveMailAccount = true;
                            matchedMailBean = storedMailBean;
                        }
                    }
                    // Both branches append the same new entry. A match only adds the removal of
                    // the old one first.
                    if (ifHaveMailAccount) {
                        if (matchedMailBean != null && mailBeanLists.contains(matchedMailBean)) {
                            mailBeanLists.remove(matchedMailBean);
                        }
                        MailSettingsBean.MailBean mailBean = new MailSettingsBean.MailBean();
                        mailBean.setMailAccount(mailAccount);
                        mailBean.setCurrentMemberRoleId(currentMemberRoleId);
                        mailBeanLists.add(mailBean);
                    } else {
                        MailSettingsBean.MailBean mailBean = new MailSettingsBean.MailBean();
                        mailBean.setMailAccount(mailAccount);
                        mailBean.setCurrentMemberRoleId(currentMemberRoleId);
                        mailBeanLists.add(mailBean);
                    }
                    // The whole settings object, including other roles' entries, is written back
                    // as JSON under the same key.
                    PreferencesUtils.putPermanentString(LCApplication.getInstance(), "MAILSETTINGS", new Gson().toJson(mailSettingsBean));
                } else {
                    MailSettingsBean mailSettingsBean = new MailSettingsBean();
                    List<MailSettingsBean.MailBean> mailBeanLists = new ArrayList<>();
                    MailSettingsBean.MailBean mailBean = new MailSettingsBean.MailBean();
                    mailBean.setMailAccount(mailAccount);
                    mailBean.setCurrentMemberRoleId(currentMemberRoleId);
                    mailBeanLists.add(mailBean);
                    mailSettingsBean.setMailBeanList(mailBeanLists);
                    PreferencesUtils.putPermanentString(LCApplication.getInstance(), "MAILSETTINGS", new Gson().toJson(mailSettingsBean));
                }
            } else {
                // An empty or missing account deletes every entry for this role but keeps the
                // other roles' entries.
                String mailString = PreferencesUtils.getPermanentString(LCApplication.getInstance(), "MAILSETTINGS");
                if (mailString != null) {
                    MailSettingsBean mailSettingsBean = new Gson().fromJson(mailString, MailSettingsBean.class);
                    List<MailSettingsBean.MailBean> mailBeanLists = mailSettingsBean.getMailBeanList();
                    // Walks backwards so that removing index i does not shift entries the loop has
                    // yet to visit. Example: with matches at indices 1 and 2, removing 2 first
                    // leaves index 1 in place.
                    for (int i = mailBeanLists.size() - 1; i >= 0; i--) {
                        if (mailBeanLists.get(i).getCurrentMemberRoleId().equals(currentMemberRoleId)) {
                            mailBeanLists.remove(i);
                        }
                    }
                    PreferencesUtils.putPermanentString(LCApplication.getInstance(), "MAILSETTINGS", new Gson().toJson(mailSettingsBean));
                }
            }
        }
    }

    /**
     * The dialog opens on today's date whatever the start field shows. A pick formats the chosen
     * day with TimeUtil.getShortTime into the field and reloads the list with both fields.
     */
    private void setStartTimeField() {
        Calendar newCalendar = Calendar.getInstance();
        startTimeDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so they pass straight through.
                // The time of day is kept from getInstance().
                newDate.set(year, monthOfYear, dayOfMonth);
                tvStartTime.setText(TimeUtil.getShortTime(newDate.getTimeInMillis()));
                listGatherRefForSC(getTimeListGatherRefForSCEntity());
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Works the same way as the start picker but writes the end field. Nothing checks that the end
     * date is not before the start date.
     */
    private void setEndTimeField() {
        Calendar newCalendar = Calendar.getInstance();
        endTimeDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                tvEndTime.setText(TimeUtil.getShortTime(newDate.getTimeInMillis()));
                // A new range triggers a reload, and its reply clears any selection made under the
                // previous range.
                listGatherRefForSC(getTimeListGatherRefForSCEntity());
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }


}
