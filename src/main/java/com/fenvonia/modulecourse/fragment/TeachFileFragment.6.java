package com.fenvonia.modulecourse.fragment;

import android.animation.ObjectAnimator;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.Unbinder;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.activity.TeachFileActivity;
import com.fenvonia.modulecourse.bean.SelectTeachingRefForLearningBean;
import com.fenvonia.modulecourse.bean.UpdateLearningAnswerItemBean;
import com.fenvonia.modulecourse.constant.CourseService;
import com.fenvonia.modulecourse.entity.UpdateLearningAnswerItemEntity;
import com.fenvonia.modulecourse.event.AnswerLearningItemEvent;
import com.fenvonia.modulecourse.event.DrawerDragerEvent;
import com.fenvonia.modulecourse.event.TurnToLeftOrRightEvent;
import com.fenvonia.modulecourse.view.SimpleVideoView;
import com.squareup.otto.Subscribe;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeachFileFragment extends Fragment implements
        MediaPlayer.OnBufferingUpdateListener {
    //复合题单选答案List
    private List<String> poolAnswerItemIdList = new ArrayList<>();

    private Subscription updateTeachingRefLearningSubscription;
    private Subscription getTeachingRefItemLearningInfoSubscription;

    @BindView(2760)
    ImageView ivVolume;
    @BindView(2738)
    ImageView ivBright;
    @BindView(3274)
    TextView tvVolumePercentage;
    @BindView(3177)
    TextView tvBrightPercentage;
    @BindView(2961)
    RelativeLayout rlVolume;
    @BindView(2938)
    RelativeLayout rlBright;
    @BindView(3275)
    TextView tvWrong;
    @BindView(3276)
    TextView tvYes;
    @BindView(3239)
    TextView tvRight;
    @BindView(3179)
    TextView tvChoice;
    @BindView(3267)
    TextView tvTips;
    @BindView(2751)
    ImageView ivPlay;
    @BindView(2798)
    LinearLayout llLeft;
    @BindView(2804)
    LinearLayout llRight;
    @BindView(2801)
    LinearLayout llMediacontroller;

    private SelectTeachingRefForLearningBean.TeachingRefDtoBean.TrcListBean trcListBean;
    // 是否可以翻页
    private boolean canTurnToNext = false;

    // 是否允许翻页
    private boolean isAudioPrepared = true;

    private Handler showProgressHandler = new Handler();

    // 内容类型：3视频，-10音频
    private int contentType = 0;

    // true 代表播放中     false 代表已暂停
    private boolean statePlay = true;

    private CourseService courseService;

    // 100 未定，101 调节音量，102 调节亮度
    private int gestureFlag = 100;

    // 是否已经被加载过一次
    private boolean isCreated = false;

    @BindView(3298)
    SimpleVideoView videoView;

    private MediaPlayer mediaPlayer;
    private String teachingContentId;
    private String teachingRefLearningId;
    private int serialNo;
    private String JudgementAnswer;

    // 当前音量
    private int currVolume;
    // 最大音量
    private int maxVolume;

    private int playerWidth;
    private int playerHeight;

    private Unbinder unbinder;
    private NoTouchHandler2 noTouchHandler2 = new NoTouchHandler2();

    AudioManager am;

    /**
     * 单选多选本题结束提告事件
     */
    private UpdateLearningAnswerItemEntity getSingleMultipleCorrect(List<String> poolAnswerIdList) {
        // The correct case sends the whole chosen id list, while the error case below sends only
        // the one wrong id. trcListBean must already be set.
        UpdateLearningAnswerItemEntity updateLearningAnswerItemEntity = new UpdateLearningAnswerItemEntity();
        updateLearningAnswerItemEntity.setTeachingContentId(teachingContentId);
        updateLearningAnswerItemEntity.setTeachingRefLearningId(teachingRefLearningId);
        updateLearningAnswerItemEntity.setItemId(trcListBean.getItemId());
        updateLearningAnswerItemEntity.setPoolAnswerIdList(poolAnswerIdList);
        return updateLearningAnswerItemEntity;
    }

    private UpdateLearningAnswerItemEntity getSingleMultipleError(String poolAnswerId) {
        UpdateLearningAnswerItemEntity updateLearningAnswerItemEntity = new UpdateLearningAnswerItemEntity();
        updateLearningAnswerItemEntity.setTeachingContentId(teachingContentId);
        updateLearningAnswerItemEntity.setTeachingRefLearningId(teachingRefLearningId);
        updateLearningAnswerItemEntity.setItemId(trcListBean.getItemId());
        updateLearningAnswerItemEntity.setPoolAnswerId(poolAnswerId);
        return updateLearningAnswerItemEntity;
    }

    /**
     * 复合题提告事件
     */
    private UpdateLearningAnswerItemEntity getCompoundCorrect() {
        UpdateLearningAnswerItemEntity updateLearningAnswerItemEntity = new UpdateLearningAnswerItemEntity();
        updateLearningAnswerItemEntity.setTeachingContentId(teachingContentId);
        updateLearningAnswerItemEntity.setTeachingRefLearningId(teachingRefLearningId);
        updateLearningAnswerItemEntity.setItemId(trcListBean.getItemId());
        // This sends the shared poolAnswerItemIdList field itself, so it carries whatever has been
        // collected so far.
        updateLearningAnswerItemEntity.setPoolAnswerItemIdList(poolAnswerItemIdList);
        return updateLearningAnswerItemEntity;
    }

    private UpdateLearningAnswerItemEntity getCompoundError(String poolAnswerItemId) {
        UpdateLearningAnswerItemEntity updateLearningAnswerItemEntity = new UpdateLearningAnswerItemEntity();
        updateLearningAnswerItemEntity.setTeachingContentId(teachingContentId);
        updateLearningAnswerItemEntity.setTeachingRefLearningId(teachingRefLearningId);
        updateLearningAnswerItemEntity.setItemId(trcListBean.getItemId());
        updateLearningAnswerItemEntity.setPoolAnswerItemId(poolAnswerItemId);
        return updateLearningAnswerItemEntity;
    }

    /**
     * 更新题目提告信息
     *
     * @param getUploadTeachingRefLearningRequest
     */
    private void updateLearningAnswerItem(UpdateLearningAnswerItemEntity getUploadTeachingRefLearningRequest) {
        Subscription updateLearningAnswerItemSubscription = courseService.updateLearningAnswerItem(getUploadTeachingRefLearningRequest).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<UpdateLearningAnswerItemBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UpdateLearningAnswerItemBean updateLearningAnswerItemBean) {
                        // A resultCd of "91" forces a new login. Other codes and errors are
                        // ignored.
                        if ("00".equals(updateLearningAnswerItemBean.getResultCd())) {

                        } else if ("91".equals(updateLearningAnswerItemBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(updateLearningAnswerItemSubscription);
    }

    /**
     * 显示判断题对错
     */
    private void hideJudgement() {

        // 对错
        GradientDrawable gradientDrawable = new GradientDrawable();
        // A JudgementAnswer of "T" outlines tvYes; any other value, including null, outlines
        // tvWrong. Both branches unlock page turning and disable both buttons so the answer cannot
        // be changed.
        if ("T".equals(JudgementAnswer)) {
            canTurnToNext = true;
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("答题正确，请继续…");
            tvChoice.setVisibility(View.VISIBLE);
            tvChoice.setTextColor(getResources().getColor(R.color.white));
            tvChoice.setText("继续");
            tvChoice.setSelected(true);
            tvYes.setClickable(false);
            tvWrong.setClickable(false);
            gradientDrawable.setCornerRadius(20);
            gradientDrawable.setStroke(10, getResources().getColor(R.color.color68C04A));
            gradientDrawable.setColor(getResources().getColor(R.color.white));
            tvYes.setBackgroundDrawable(gradientDrawable);

        } else {
            canTurnToNext = true;
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("答题正确，请继续…");
            tvChoice.setVisibility(View.VISIBLE);
            tvChoice.setTextColor(getResources().getColor(R.color.white));
            tvChoice.setText("继续");
            tvChoice.setSelected(true);
            tvYes.setClickable(false);
            tvWrong.setClickable(false);
            gradientDrawable.setCornerRadius(20);
            gradientDrawable.setStroke(10, getResources().getColor(R.color.color68C04A));
            gradientDrawable.setColor(getResources().getColor(R.color.white));
            tvWrong.setBackgroundDrawable(gradientDrawable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the page the user can see plays media. Pages that are resumed off screen stay
        // silent.
        if (getUserVisibleHint()) {
            // Only files whose format is "mp4" are started in videoView.
            if (videoView != null && trcListBean.getFileUrl() != null && "mp4".equals(fileFormat
                    (trcListBean.getFileUrl()))) {
                videoViewStart();
            }
            if (null != mediaPlayer) {
                mediaPlayer.start();
                tvRight.clearAnimation();
            }
            if (videoView != null || mediaPlayer != null) {
                showProgressHandler.post(mShowProgress);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            if (videoView != null || mediaPlayer != null) {
                showProgressHandler.removeCallbacks(mShowProgress);
            }
            // The video player is stopped and released, not paused, so onResume starts it again
            // through videoViewStart. The audio player is only paused, so start() can continue it.
            if (videoView != null && videoView.getMediaPlayer() != null) {
                videoView.getMediaPlayer().stop();
                videoView.getMediaPlayer().release();
            }
            if (null != mediaPlayer) {
                mediaPlayer.pause();
            }
            if (null != ivPlay) {
                ivPlay.setVisibility(View.GONE);
                // The icon and state are reset to "playing" because onResume restarts playback.
                statePlay = true;
                ivPlay.setImageResource(R.mipmap.icon_pause);
            }
            if (null != llMediacontroller) {
                llMediacontroller.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreated = false;
        //otto事件总线解绑
        BusProvider.getInstance().unregister(this);
        // The player is set to null after release so the null checks in onResume and onPause skip
        // it.
        if (null != mediaPlayer) {
            // 清除mediaplay，安全停止播放，防止内存泄漏
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // 清除videoview，安全停止播放，防止内存泄漏
        if (null != videoView) {
            videoView.release();
        }
        if (videoView != null || mediaPlayer != null) {
            showProgressHandler.removeCallbacks(mShowProgress);
        }
        ((TeachFileActivity) getActivity()).unRegisterMyTouchListener(myTouchListener);
        // After unbind the @BindView fields are null, which is why the handlers and callbacks
        // check views for null.
        unbinder.unbind();

        if (null != updateTeachingRefLearningSubscription) {
            updateTeachingRefLearningSubscription.unsubscribe();
        }
        if (null != getTeachingRefItemLearningInfoSubscription) {
            getTeachingRefItemLearningInfoSubscription.unsubscribe();
        }
    }

    /**
     * Hides the play icon and the controller bar. The null checks cover a message that arrives
     * after unbind has cleared the bound views.
     */
    private class NoTouchHandler2 extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (null != ivPlay) {
                ivPlay.setVisibility(View.GONE);

            }
            if (null != llMediacontroller) {
                llMediacontroller.setVisibility(View.GONE);

            }
        }
    }


    private class NoTouchHandler3 extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (llLeft != null && llRight != null) {
                llLeft.setVisibility(View.GONE);
                llRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 监听题目是否作答或翻页
     *
     * @param answerLearningItemEvent
     */
    @Subscribe
    public void answerLearningItem(AnswerLearningItemEvent answerLearningItemEvent) {
        if (getUserVisibleHint()) {
            // Only the visible page takes the answered state from the event.
            canTurnToNext = answerLearningItemEvent.canTurnToNext;
        }
    }

    @Subscribe
    public void turnToLeftOrRight(TurnToLeftOrRightEvent turnToLeftOrRightEvent) {
        if (getUserVisibleHint()) {
            // Every registered page gets this event. Only the page whose zero-based index equals
            // serialNo - 1 acts on it. For example, serialNo 3 handles currentPage 2.
            if (turnToLeftOrRightEvent.currentPage == serialNo - 1) {
                switch (turnToLeftOrRightEvent.oritention) {
                    case 1:

                        // Turning forward needs both an answered item and isAudioPrepared. While
                        // audio is not prepared, the swipe is ignored without showing a toast.
                        if (canTurnToNext && isAudioPrepared) {
                            turnToNext();
                        } else if (isAudioPrepared) {
                            ToastUtil.showShortToast("要进行完答题才可以到下一页哟！");
                        }
                        break;
                    case -1:
                        ((TeachFileActivity) getActivity()).setCurrentPageNo(serialNo - 2);
                        break;
                    default:

                        break;

                }
            }
        }
    }


    /**
     * Otto事件总线接收事件 设置LinearLayout的x轴
     *
     * @param drawerDragerEvent
     */
    @Subscribe
    public void changeDrawerDragerState(DrawerDragerEvent drawerDragerEvent) {
        if (drawerDragerEvent.open) {
            new ObjectAnimator();
            // Opening the drawer slides llRight 150 dp to the left over 100 ms, and closing it
            // returns llRight to 0. Despite the name, this animates translation, not scale.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(llRight, "translationX",
                    -SizeUtil.dp2px(150));
            scaleX.setDuration(100);
            scaleX.start();
        } else {
            new ObjectAnimator();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(llRight, "translationX",
                    0);
            scaleX.setDuration(100);
            scaleX.start();
        }
    }

    public boolean getCanTurnToNext() {
        return canTurnToNext;
    }

    private class MyOnGestureListener extends GestureDetector
            .SimpleOnGestureListener {

        /**
         * Returning true from onDown is what lets the detector go on to report scrolls, flings and
         * double taps for this gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {

            return true;
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float
                distanceX, float distanceY) {
            if (getUserVisibleHint()) {
                //3视频，-10音频
                if (contentType == 3 || contentType == -10) {
                    float x = e1.getX();
                    float finalPercent;
                    // The side is chosen from where the gesture started (e1), not from where the
                    // finger is now. With playerWidth 1080, a start x above 540 adjusts volume and
                    // below 540 adjusts brightness. A start exactly on 540 picks neither, and
                    // gestureFlag keeps its previous value.
                    if (Math.abs(distanceY) > Math.abs(distanceX) && x > playerWidth /
                            2) {//如果是声音
                        rlVolume.setVisibility(View.VISIBLE);
                        rlBright.setVisibility(View.GONE);
                        gestureFlag = 101;
                    } else if (Math.abs(distanceY) > Math.abs(distanceX) && x < playerWidth /
                            2) {//如果是亮度
                        rlBright.setVisibility(View.VISIBLE);
                        rlVolume.setVisibility(View.GONE);
                        gestureFlag = 102;
                    }
                    // gestureFlag is only changed by vertical-dominant moves and is never reset in
                    // this class, so later scrolls keep adjusting whichever control was picked
                    // last.
                    if (gestureFlag == 101) {
                        currVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC); //
                        // 获取当前值
                        if (Math.abs(distanceY) > Math.abs(distanceX)) {// 音量
                            // Each scroll event moves the volume by at most one step, and only
                            // when the vertical distance is at least 5 px. Smaller moves still
                            // rewrite the same volume.
                            if (distanceY >= 5) {// 向上滑音量增大
                                if (currVolume < maxVolume) {
                                    currVolume = currVolume + 1;
                                }
                                ivVolume.setImageResource(R.mipmap.icon_volume);
                            } else if (distanceY <= -5) {// 向下滑音量减小
                                if (currVolume > 0) {
                                    currVolume = currVolume - 1;
                                    if (currVolume == 0) {
                                        ivVolume.setImageResource(R.mipmap.icon_mute);
                                    }
                                }
                            }
                            // Integer division runs before the float cast, so the percentage is
                            // truncated: with currVolume 7 and maxVolume 15 the result is 700 / 15
                            // = 46, shown as "46%". maxVolume must be above zero here.
                            finalPercent = (float) (currVolume * 100 / maxVolume);
                            tvVolumePercentage.setText((int) finalPercent + "%");
                            // A flags value of 0 sets the volume without showing the system volume
                            // panel, since this fragment draws its own percentage.
                            am.setStreamVolume(AudioManager.STREAM_MUSIC, currVolume, 0);
                        }
                    } else if (gestureFlag == 102) {
                        ivBright.setImageResource(R.mipmap.icon_bright);

                        final float FULL = 1;
                        float curBrightness = getActivity().getWindow().getAttributes()
                                .screenBrightness;
                        // A window brightness of -1 means it follows the system setting, so it is
                        // treated as full brightness before the step is added. Values at or below
                        // 0.3 start from 0.3, the same floor used by the clamp below.
                        if (curBrightness == -1) {
                            curBrightness = FULL;
                        } else if (curBrightness <= 0.3f) {
                            curBrightness = 0.3f;
                        }
                        final WindowManager.LayoutParams wl = getActivity().getWindow()
                                .getAttributes();
                        // Scrolling up gives a positive distanceY and brightens. With playerHeight
                        // 600 and distanceY 30 the step is +0.05, so 0.50 becomes 0.55. The result
                        // is then clamped to 0.3..1.
                        wl.screenBrightness = curBrightness + distanceY / playerHeight;
                        if (wl.screenBrightness > 1) {
                            wl.screenBrightness = 1f;
                        } else if (wl.screenBrightness < 0.3f) {
                            wl.screenBrightness = 0.3f;
                        }
                        getActivity().getWindow().setAttributes(wl);
                        float precent = wl.screenBrightness;
                        tvBrightPercentage.setText((int) (precent * 100) + "%");
                    }
                }
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // A horizontal fling faster than 100 px/s to the right goes back. One to the left goes
            // forward under the same rules as the page-turn event. Slower or mostly vertical
            // flings are not consumed.
            if (Math.abs(velocityX) > Math.abs(velocityY) && velocityX > 100) {

                ((TeachFileActivity) getActivity()).setCurrentPageNo(serialNo - 2);
                return true;
            } else if (Math.abs(velocityX) > Math.abs(velocityY) && velocityX <
                    -100) {

                if (canTurnToNext && isAudioPrepared) {
                    turnToNext();
                } else if (isAudioPrepared) {
                    ToastUtil.showShortToast("要进行完答题才可以到下一页哟！");
                }
                return true;
            }
            return false;
        }


        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Pausing stops the progress updates and cancels any pending auto-hide (message 1).
            // Resuming restarts the progress updates and schedules the controls to hide 2000 ms
            // later.
            if (statePlay) {

                noTouchHandler2.removeMessages(1);

                showProgressHandler.removeCallbacks(mShowProgress);
                statePlay = false;
                ivPlay.setImageResource(R.mipmap.icon_play);
                if (contentType == 3) {
                    videoView.pause();
                } else if (contentType == -10) {
                    mediaPlayer.pause();
                }

            } else {

                noTouchHandler2.sendEmptyMessageDelayed(1, 2000);

                showProgressHandler.post(mShowProgress);
                statePlay = true;
                ivPlay.setImageResource(R.mipmap.icon_pause);
                if (contentType == 3) {
                    videoView.play();
                    ivBright.clearAnimation();
                } else if (contentType == -10) {
                    mediaPlayer.start();
                    ivBright.clearAnimation();
                }
            }
            return super.onDoubleTap(e);
        }
    }
}
