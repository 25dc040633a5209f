/*
 * Adds a follow toggle on top of the inherited lesson list. The collected flag from the intent
 * drives the label, and a tap sends the opposite value. Only a reply whose resultCd is "00" stores
 * the new flag, redraws the label and posts UpdateCollectionEvent.
 */
package com.fenvonia.modulecourse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.constant.CourseService;
import com.fenvonia.modulecourse.entity.UpdateCollectedGatherEntity;
import com.fenvonia.modulecourse.event.UpdateCollectionEvent;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 共享课程（平台课程）的课时列表：在课程的课时列表之上可以关注或取消关注这门课程，
 * 关注状态改变后通知课程列表刷新（UpdateCollectionEvent）
 */
public class PlantformCourseListActivity extends CourseListActivity {

    private TextView tvCollect;
    /**
     * Only "1" counts as followed; null or any other text shows the plain follow label.
     */
    private String collected;
    private String sendType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collected = getIntent().getStringExtra("collected");
        sendType = getIntent().getStringExtra("sendType");
        // This lookup needs super.onCreate to have set a layout holding tv_collect; otherwise
        // tvCollect is null and the next line throws.
        tvCollect = findViewById(R.id.tv_collect);
        tvCollect.setVisibility(View.VISIBLE);
        showCollected();
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite flag: "1" sends "0", and anything else, null included, sends
                // "1".
                updateCollectedGather("1".equals(collected) ? "0" : "1");
            }
        });
    }

    private void showCollected() {
        tvCollect.setText("1".equals(collected) ? "已关注" : "关注");
    }

    /**
     * 关注（"1"）或取消关注（"0"）
     */
    private void updateCollectedGather(final String newCollected) {
        UpdateCollectedGatherEntity entity = new UpdateCollectedGatherEntity();
        // The course id is read from the intent on each call rather than kept in a field, and
        // sendType goes through as the request's type.
        entity.setTeachingGatherId(getIntent().getStringExtra("teachingGatherId"));
        entity.setType(sendType);
        entity.setCollected(newCollected);
        // Work runs on the io scheduler and results arrive on the main thread, where the label and
        // toast are updated; the subscription goes into the inherited compositeSubscription.
        Subscription subscription = HttpMethod.getInstance(LCApplication.getInstance()).create(CourseService.class)
                .updateCollectedGather(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tvCollect);
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        // The flag changes only after the server confirms, so on an error or
                        // another result code the label keeps its old text. "91" calls
                        // ReLoginUtil.reLogin(), and any other code is ignored silently.
                        if ("00".equals(resultBean.getResultCd())) {
                            collected = newCollected;
                            showCollected();
                            ToastUtil.showShortToast("1".equals(collected) ? "已关注" : "已取消关注");
                            BusProvider.getInstance().post(new UpdateCollectionEvent());
                        } else if ("91".equals(resultBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }
}
