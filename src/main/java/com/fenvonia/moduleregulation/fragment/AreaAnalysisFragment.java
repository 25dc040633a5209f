/*
 * Shows one area's yearly study statistics and lets the user pick another year to reload them.
 * onCreateView reads the area from the host AdminActivity, fills the header labels and starts the
 * first query for the current year. A query builds a request from the current statsYear and the
 * area, runs it off the main thread and, on a "00" reply, hands the result to the host and renders
 * it. statsYear, loadedStatsYear and progressDialog are shared between the picker callback and the
 * reply handlers. Clicks open the unfinished list or the centre list for the selected year, or go
 * back through the host.
 */
package com.fenvonia.moduleregulation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.activity.AdminActivity;
import com.fenvonia.moduleregulation.activity.RegulationActivity;
import com.fenvonia.moduleregulation.activity.UnfinishedActivity;
import com.fenvonia.moduleregulation.bean.ListAreaCodeBean;
import com.fenvonia.moduleregulation.bean.StatsAdminTeachingCheckByAreaCodeBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.StatsAdminTeachingCheckByAreaCodeEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Must be hosted by an AdminActivity that is also a BaseActivity, since both casts are made on
 * getActivity() without checks.
 */
public class AreaAnalysisFragment extends Fragment {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_admin)
    TextView tvAdmin;
    @BindView(R.id.iv_admin_icon)
    ImageView ivAdminIcon;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_regulation_count)
    TextView tvRegulationCount;
    @BindView(R.id.tv_cert_member_homework)
    TextView tvCertMemberHomework;
    @BindView(R.id.tv_count_learning_homework)
    TextView tvCountLearningHomework;
    @BindView(R.id.tv_percentage_homework)
    TextView tvPercentageHomework;
    @BindView(R.id.tv_learning_times_homework)
    TextView tvLearningTimesHomework;
    @BindView(R.id.tv_total_learning_times_homework)
    TextView tvTotalLearningTimesHomework;
    @BindView(R.id.ll_unfinished)
    LinearLayout llUnfinished;
    @BindView(R.id.tv_count_unfinished)
    TextView tvCountUnfinished;
    @BindView(R.id.rl_unfinished)
    RelativeLayout rlUnfinished;
    @BindView(R.id.rl_total)
    RelativeLayout rlTotal;
    @BindView(R.id.tv_stats_year_homework)
    TextView tvStatsYearHomework;
    @BindView(R.id.tv_year)
    TextView tvYear;

    /**
     * Year picked by the user as "yyyy" text; it is sent with every query and passed to the
     * screens opened from here, even before that year's figures have loaded.
     */
    private String statsYear;
    /**
     * Year of the figures currently on screen; it stays null until the first reply with result
     * code "00", and only such a reply changes it.
     */
    private String loadedStatsYear;
    private RegulationService regulationService;
    // Kept so that onDestroyView can cancel it: its reply writes to this fragment's views.
    private Subscription statsSubscription;
    private SimpleDateFormat simpleDateFormat;
    private Date date;

    Unbinder unbinder;

    /**
     * Starts true and gates onLlAreaClicked; while it is false, a click on the area row does
     * nothing.
     */
    private boolean canTurnToSelect = true;
    private TimePickerView pvTime;
    /**
     * Area taken from the host; when it is null the area labels keep their layout text and
     * requests go out without an area code.
     */
    private ListAreaCodeBean.AreaCodeListBean areaCodeListBean;
    private MaterialDialog progressDialog;
    /**
     * Unfinished count as text, written by each rendered reply; the value "0" makes the unfinished
     * row ignore clicks.
     */
    private String unFinishedCount = "0";


    /**
     * The order matters: views are bound before any label is written, statsYear is set before the
     * request entity is built, and the dialog is shown before the query so the reply handlers have
     * one to dismiss.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_analysis, container, false);
        unbinder = ButterKnife.bind(this, view);

        regulationService = HttpMethod.getInstance(getActivity()).create(getActivity(), 20000L, RegulationService.class);

        simpleDateFormat = new SimpleDateFormat("yyyy");
        date = new Date();
        // Starts at the device's current year, so the first query covers the current year.
        statsYear = simpleDateFormat.format(date);

        tvYear.setText(statsYear + "年");
        tvStatsYearHomework.setText(statsYear + "年度考核统计");

        areaCodeListBean = ((AdminActivity) getActivity()).getAreaCodeListBean();
        if (areaCodeListBean != null) {
            tvArea.setText(areaCodeListBean.getAreaName());
            tvAdmin.setText(areaCodeListBean.getAreaName() + "学习情况统计");
            // The centre count is the size of the area's admin id list.
            tvRegulationCount.setText(areaCodeListBean.getAreaName() + "服务中心：" + areaCodeListBean.getAdminIdList().size() + "个");
        }

        loadingDialog();

        initTime();
        statsAdminTeachingCheckByAreaCode(getStatsAdminTeachingCheckByAreaCodeEntity());

        return view;
    }

    /**
     * Builds a year-only picker once; the reply path and the year click reuse it through pvTime.
     */
    private void initTime() {
        //时间选择控件
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so month 1 here is February; the earliest selectable
        // date is therefore 1 February 2018.
        startDate.set(2018, 1, 1);
        //当前时间
        Calendar endDate = Calendar.getInstance();
        endDate.get(Calendar.YEAR);

        // A picked year is written to statsYear and the labels at once, before the data arrives;
        // onError puts them back if the query fails.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
                statsYear = simpleDateFormat.format(new Date(date.getTime()));
                tvYear.setText(statsYear + "年");
                tvStatsYearHomework.setText(statsYear + "年度考核统计");
                //查询数据
                loadingDialog();
                statsAdminTeachingCheckByAreaCode(getStatsAdminTeachingCheckByAreaCodeEntity());
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})//显示类型{true,false,false,false,false,false} 年月日时分秒 YYYYMMDDHHMMSS 的显示与隐藏
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(false)
                .build();
    }

    /**
     * Built fresh on each query so the request carries the year selected at that moment.
     */
    private StatsAdminTeachingCheckByAreaCodeEntity getStatsAdminTeachingCheckByAreaCodeEntity() {
        StatsAdminTeachingCheckByAreaCodeEntity statsAdminTeachingCheckByAreaCodeEntity = new StatsAdminTeachingCheckByAreaCodeEntity();
        statsAdminTeachingCheckByAreaCodeEntity.setStatsYear(statsYear);
        statsAdminTeachingCheckByAreaCodeEntity.setClassAdminId("198");
        statsAdminTeachingCheckByAreaCodeEntity.setType("4");
        if (areaCodeListBean != null) {
            statsAdminTeachingCheckByAreaCodeEntity.setAreaCode(areaCodeListBean.getAreaCode());
        }
        return statsAdminTeachingCheckByAreaCodeEntity;
    }

    /**
     * The request runs on the io scheduler and its reply is handled on the main thread, because
     * the handlers write to views; the subscription is kept here and also added to the host's
     * composite subscription.
     */
    private void statsAdminTeachingCheckByAreaCode(StatsAdminTeachingCheckByAreaCodeEntity statsAdminTeachingCheckByAreaCodeEntity) {
        statsSubscription = regulationService.statsAdminTeachingCheckByAreaCode(statsAdminTeachingCheckByAreaCodeEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StatsAdminTeachingCheckByAreaCodeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed on both the error and the success path.
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        // The year shown goes back to the year of the figures still on screen.
                        if (loadedStatsYear != null) {
                            // Example: figures for year A are on screen, the user picks B and the
                            // query fails; the labels show A again. Before any success
                            // loadedStatsYear is null, so the picked year stays on screen.
                            statsYear = loadedStatsYear;
                            tvYear.setText(statsYear + "年");
                            tvStatsYearHomework.setText(statsYear + "年度考核统计");
                        }
                        Toast.makeText(getActivity(), "查询失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(StatsAdminTeachingCheckByAreaCodeBean statsAdminTeachingCheckByAreaCodeBean) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        // Only result code "00" counts as success; any other reply just closes the
                        // dialog and leaves the old figures in place.
                        if ("00".equals(statsAdminTeachingCheckByAreaCodeBean.getResultCd())) {
                            // The loaded year is recorded before rendering so a later failed query
                            // can fall back to it.
                            loadedStatsYear = statsYear;
                            ((AdminActivity) getActivity()).setStatsAdminTeachingCheckByAreaCodeBean(statsAdminTeachingCheckByAreaCodeBean);
                            setStatsAdminTeachingCheckByAreaCodeBean(statsAdminTeachingCheckByAreaCodeBean);
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(statsSubscription);
    }

    /**
     * Each numeric field is read as text, and null or the literal "null" becomes 0; any other
     * non-numeric text makes Long.parseLong throw NumberFormatException.
     */
    private void setStatsAdminTeachingCheckByAreaCodeBean(StatsAdminTeachingCheckByAreaCodeBean statsAdminTeachingCheckByAreaCodeBean) {
        //人数
        long totalMember = (statsAdminTeachingCheckByAreaCodeBean.getTotalMember() != null && !"null".equals(statsAdminTeachingCheckByAreaCodeBean.getTotalMember())) ? Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getTotalMember()) : 0;
        //学习时长
        long learningTimes = (statsAdminTeachingCheckByAreaCodeBean.getLearningSeconds() != null && !"null".equals(statsAdminTeachingCheckByAreaCodeBean.getLearningSeconds())) ? Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getLearningSeconds()) : 0;
        //学习课时
        long countLearning = (statsAdminTeachingCheckByAreaCodeBean.getCountLearning() != null && !"null".equals(statsAdminTeachingCheckByAreaCodeBean.getCountLearning())) ? Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getCountLearning()) : 0;

        tvCertMemberHomework.setText("人数：" + totalMember + "人");
        // Averages are only computed for a non-zero member count, which avoids dividing by zero.
        if (totalMember != 0) {
            //人均学习课时
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            // Example: 25 lessons over 3 members gives 8.333…, which the "0.0" pattern shows as
            // "8.3".
            String averageCountLearningHomework = decimalFormat.format((double) countLearning / totalMember);
            tvCountLearningHomework.setText("人均学习课时：" + averageCountLearningHomework + "个");

            //人均学习时长
            long averageTimes = Math.round((double) learningTimes / totalMember);
            tvLearningTimesHomework.setText("人均学习时长：" + TimeUtil.timeText(averageTimes));
        } else {
            tvCountLearningHomework.setText("人均学习课时：0个");
            tvLearningTimesHomework.setText("人均学习时长：0分钟");
        }
        //总的学习时长
        tvTotalLearningTimesHomework.setText("总学习时长：" + TimeUtil.timeText(learningTimes));
        //人均正确率
        if (statsAdminTeachingCheckByAreaCodeBean.getPercentage() != null && !"null".equals(statsAdminTeachingCheckByAreaCodeBean.getPercentage()))
            tvPercentageHomework.setText("人均正确率：" + statsAdminTeachingCheckByAreaCodeBean.getPercentage() + "%");
        else
            tvPercentageHomework.setText("人均正确率：0%");

        //未完成学习人数
        if ("0".equals(statsAdminTeachingCheckByAreaCodeBean.getCountTeaching())) {
            llUnfinished.setVisibility(View.GONE);
            tvCountUnfinished.setText("未完成学习人数:0人");
            unFinishedCount = "0";
        } else {
            llUnfinished.setVisibility(View.VISIBLE);
            long countFinished = (statsAdminTeachingCheckByAreaCodeBean.getCountFinished() != null && !"null".equals(statsAdminTeachingCheckByAreaCodeBean.getCountFinished())) ? Long.parseLong(statsAdminTeachingCheckByAreaCodeBean.getCountFinished()) : 0;
            tvCountUnfinished.setText("未完成学习人数:" + (totalMember - countFinished) + "人");
            unFinishedCount = String.valueOf(totalMember - countFinished);
        }
    }

    /**
     * With a single area the whole activity closes; otherwise the host handles back, which returns
     * to the area list.
     */
    @OnClick(R.id.tv_back)
    public void onTvBackClicked() {
        if (((AdminActivity) getActivity()).isSingleArea())
            getActivity().finish();
        else
            ((AdminActivity) getActivity()).onBackPressed();
    }

    /**
     * Goes back to the host's previous view so another area can be chosen.
     */
    @OnClick(R.id.ll_area)
    public void onLlAreaClicked() {
        if (canTurnToSelect) {
            ((AdminActivity) getActivity()).onBackPressed();
        }
    }

    @OnClick(R.id.rl_unfinished)
    public void onRlUnfinishedClicked() {
        // A zero count opens nothing; otherwise the list opens for the selected year and this
        // area's code.
        if (!"0".equals(unFinishedCount)) {//未完成学习人数——areaCode级别
            Intent intent = new Intent(getActivity(), UnfinishedActivity.class);
            intent.putExtra("statsYear", statsYear);
            intent.putExtra("areaCode", areaCodeListBean.getAreaCode());
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_total)
    public void onRlTotalClicked() {
        // Opens the centre statistics for the selected year and this area's admin ids.
        Intent intent = new Intent(getActivity(), RegulationActivity.class);
        intent.putExtra("statsYear", statsYear);
        intent.putStringArrayListExtra("idList", (ArrayList) areaCodeListBean.getAdminIdList());
        startActivity(intent);
    }


    //加载对话框
    private void loadingDialog() {
        progressDialog = new MaterialDialog.Builder(getActivity())
                .content("查询数据较大，敬请稍后…")
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .show();
    }

    //返回键
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_DOWN is handled, so one press of back acts once and not again on its
                // key-up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {// 只处理一次事件
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (((AdminActivity) getActivity()).isSingleArea())
                            getActivity().finish();
                        else
                            ((AdminActivity) getActivity()).onBackPressed();
                        // Returning true consumes the back key so the activity's default back
                        // handling does not also run.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_year)
    public void onTvYearClicked() {
        // Selecting a year in the picker starts a new query through its onTimeSelect callback.
        pvTime.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (statsSubscription != null) {
            statsSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
