/*
 * Shows yearly homework assessment statistics for a fixed area and lets the user pick another
 * year. onCreate puts the current year into statsYear, builds a year-only picker, opens a progress
 * dialog and sends the first request; picking a year repeats the label update, dialog and request.
 * Each request is built from statsYear, and the response is turned into per-member averages, a
 * total learning time, a percentage and an unfinished count in the bound text views. loadingDialog
 * replaces the shared progressDialog field before every request, and both callbacks dismiss it.
 */
package com.fenvonia.moduleregulation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.NoDoubleClickUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.StatsAdminTeachingCheckByAreaCodeBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.StatsAdminTeachingCheckByAreaCodeEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 作业
 */
public class CitywideAnalysisActivity extends BaseActivity {

  private RegulationService regulationService;

  @BindView(R2.id.iv_admin_icon)
  ImageView ivAdminIcon;
  @BindView(R2.id.tv_admin)
  TextView tvAdmin;
  @BindView(R2.id.tv_area)
  TextView tvArea;
  @BindView(R2.id.ll_area)
  LinearLayout llArea;
  @BindView(R2.id.tv_back)
  TextView tvBack;
  @BindView(R2.id.tv_count_unfinished)
  TextView tvCountUnfinished;
  @BindView(R2.id.tv_year)
  TextView tvYear;
  @BindView(R2.id.tv_cert_member_homework)
  TextView tvCertMemberHomework;
  @BindView(R2.id.tv_count_learning_homework)
  TextView tvCountLearningHomework;
  @BindView(R2.id.tv_learning_times_homework)
  TextView tvLearningTimesHomework;
  @BindView(R2.id.tv_total_learning_times_homework)
  TextView tvTotalLearningTimesHomework;
  @BindView(R2.id.tv_percentage_homework)
  TextView tvPercentageHomework;
  @BindView(R2.id.tv_stats_year_homework)
  TextView tvStatsYearHomework;
  @BindView(R2.id.tv_derived_data)
  TextView tvDerivedData;

  /**
   * Built once in initTime and shown by the year label's click handler.
   */
  private TimePickerView pvTime;
  private Date date;
  private SimpleDateFormat simpleDateFormat;
  /**
   * Four-digit year string shared by the two year labels and every request entity.
   */
  private String statsYear;

  private MaterialDialog progressDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_citywide_analysis);
    ButterKnife.bind(this);

    regulationService = HttpMethod.getInstance(LCApplication.getInstance())
        .create(LCApplication.getInstance(), 25000L, RegulationService.class);

    // The "yyyy" pattern keeps only the year, so statsYear is a four-digit string.
    simpleDateFormat = new SimpleDateFormat("yyyy");
    date = new Date();
    statsYear = simpleDateFormat.format(date);
    tvYear.setText(statsYear + "年");
    tvStatsYearHomework.setText(statsYear + "年度考核统计");

    // The picker must exist before the year label can be clicked, and the first request uses the
    // current year.
    initTime();
    loadingDialog();
    statsAdminTeachingCheckByAreaCode(getStatsAdminTeachingCheckByAreaCodeEntity());
  }

  private void initTime() {
    Calendar startDate = Calendar.getInstance();
    // Lower bound of the picker's range. endDate stays at the current time, so later years cannot
    // be picked.
    startDate.set(2018, 1, 1);
    Calendar endDate = Calendar.getInstance();
    endDate.get(Calendar.YEAR);
    //时间选择器
    pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
      // This parameter shadows the date field. setType below enables only the year column, and
      // only the year is formatted from the choice.
      @Override public void onTimeSelect(Date date, View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        statsYear = sdf.format(new Date(date.getTime()));
        tvYear.setText(statsYear + "年");
        tvStatsYearHomework.setText(statsYear + "年度考核统计");
        loadingDialog();
        statsAdminTeachingCheckByAreaCode(getStatsAdminTeachingCheckByAreaCodeEntity());
      }
    }).setType(new boolean[] { true, false, false, false, false, false }).setCancelText("取消")
        .setSubmitText("确认").setDate(endDate).setRangDate(startDate, endDate).isCenterLabel(false)
        .build();
  }

  private StatsAdminTeachingCheckByAreaCodeEntity getStatsAdminTeachingCheckByAreaCodeEntity() {
    StatsAdminTeachingCheckByAreaCodeEntity entity = new StatsAdminTeachingCheckByAreaCodeEntity();
    entity.setStatsYear(statsYear);
    // The class admin id, type and area code are fixed for every request; only statsYear varies.
    entity.setClassAdminId("198");
    entity.setType("4");
    entity.setAreaCode("310000");
    return entity;
  }

  //作业考核统计
  private void statsAdminTeachingCheckByAreaCode(StatsAdminTeachingCheckByAreaCodeEntity entity) {
    Subscription subscription = regulationService.statsAdminTeachingCheckByAreaCode(entity).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<StatsAdminTeachingCheckByAreaCodeBean>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            // The dialog is dismissed on both error and result. loadingDialog assigns a new dialog
            // before every request. Figures from an earlier year are cleared so that they are not
            // shown under the newly selected year.
            progressDialog.dismiss();
            tvCertMemberHomework.setText("");
            tvCountLearningHomework.setText("");
            tvLearningTimesHomework.setText("");
            tvTotalLearningTimesHomework.setText("");
            tvPercentageHomework.setText("");
            tvCountUnfinished.setText("");
            Toast.makeText(CitywideAnalysisActivity.this, "查询失败", Toast.LENGTH_SHORT).show();
          }

          @Override public void onNext(StatsAdminTeachingCheckByAreaCodeBean bean) {
            progressDialog.dismiss();
            // On any other result code the dialog is dismissed and the previous figures stay on
            // screen.
            if ("00".equals(bean.getResultCd())) {
              long totalMember = Long.parseLong(bean.getTotalMember()); //'累计认证成功人数',
              long learningSeconds; //是累计学习的总时长
              // Null or the text "null" counts as 0 for learning seconds, learning count,
              // percentage and finished count.
              if (bean.getLearningSeconds() != null && !"null".equals(bean.getLearningSeconds())) {
                learningSeconds = Long.parseLong(bean.getLearningSeconds());
              } else {
                learningSeconds = 0;
              }
              long countLearning = (bean.getCountLearning() != null && !"null".equals(bean.getCountLearning()))
                  ? Long.parseLong(bean.getCountLearning()) : 0; //累计学习人数
              tvCertMemberHomework.setText("人数：" + totalMember + "人");
              if (totalMember != 0) {
                DecimalFormat decimalFormat = new DecimalFormat("0.0");//格式化小数，不足的补0
                // Averages are computed only when totalMember is non-zero. For example, 25 lessons
                // over 8 members is 3.125, which the "0.0" pattern shows as 3.1.
                String countLearningAvg = decimalFormat.format(countLearning / (double) totalMember);
                tvCountLearningHomework.setText("人均学习课时：" + countLearningAvg +"个");
                // The seconds average is rounded to a whole second before TimeUtil formats it;
                // 7000 seconds over 3 members is 2333.33, which becomes 2333.
                long learningSecondAvg = Math.round(learningSeconds / (double) totalMember);
                tvLearningTimesHomework.setText("人均学习时长：" + TimeUtil.timeText(learningSecondAvg));
              } else {
                tvCountLearningHomework.setText("人均学习课时：0个");
                tvLearningTimesHomework.setText("人均学习时长：0分钟");
              }
              tvTotalLearningTimesHomework.setText(
                  "总学习时长：" + TimeUtil.timeText(learningSeconds));
              //人均正确率
              if (bean.getPercentage() != null && !"null".equals(bean.getPercentage())) {
                // The percentage is shown exactly as the server sends it, with a percent sign
                // appended.
                tvPercentageHomework.setText("人均正确率：" + bean.getPercentage() + "%");
              } else {
                tvPercentageHomework.setText("人均正确率：" + 0 + "%");
              }

              // A countTeaching of "0" forces the unfinished count to 0. Otherwise it is total
              // minus finished, for example 120 - 85 = 35.
              if ("0".equals(bean.getCountTeaching())) {
                tvCountUnfinished.setText("上海市未完成学习人数:" + 0 + "人");
              } else {
                //未完成学习人数
                long unfinished = totalMember - ((bean.getCountFinished() != null && !"null".equals(
                    bean.getCountFinished())) ? Long.parseLong(bean.getCountFinished()) : 0);
                // If countFinished is missing, the unfinished count equals totalMember.
                tvCountUnfinished.setText("上海市未完成学习人数:" + unfinished + "人");
              }
            }
          }
        });
    compositeSubscription.add(subscription);
  }

  /**
   * Indeterminate dialog that does not close on an outside touch. Storing it in the field lets the
   * callbacks dismiss the newest one.
   */
  private void loadingDialog() {
    progressDialog = new MaterialDialog.Builder(this).content("查询数据较大，敬请稍后…")
        .progress(true, 0)
        .canceledOnTouchOutside(false)
        .show();
  }

  @OnClick(R2.id.tv_back)
  public void onTvBackClicked() {
    // Both the back text and the area row close this screen.
    finish();
  }

  @OnClick(R2.id.ll_area)
  public void onLlAreaClicked() {
    finish();
  }

  //数据导出
  @OnClick(R2.id.tv_derived_data)
  public void onTvDerivedDataClicked() {
    // The double-click guard stops two export screens from being opened; type "city" tells that
    // screen which scope to use.
    if (!NoDoubleClickUtils.isDoubleClick()) {

      Intent intent = new Intent(CitywideAnalysisActivity.this, DerivedDataActivity.class);
      intent.putExtra("type", "city");
      startActivity(intent);
    }
  }

  //选择统计年份
  @OnClick(R2.id.tv_year)
  public void onTvYearClicked() {
    // Shows the picker from initTime; a choice there updates the labels and sends a new request.
    pvTime.show();
  }
}
