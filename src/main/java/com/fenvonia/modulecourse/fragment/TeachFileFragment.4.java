package com.fenvonia.modulecourse.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.activity.TeachFileActivity;
import com.fenvonia.modulecourse.adapter.TeachingRefItemAdapter;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoBean;
import com.fenvonia.modulecourse.bean.SelectTeachingRefForLearningBean;
import com.fenvonia.modulecourse.bean.UpdateTeachingRefLearningBean;
import com.fenvonia.modulecourse.constant.CourseService;
import com.fenvonia.modulecourse.dialog.SelectTeachingRefForLearningDialog;
import com.fenvonia.modulecourse.entity.GetTeachingRefItemLearningInfoByIdEntity;
import com.fenvonia.modulecourse.entity.GetTeachingRefItemLearningInfoEntity;
import com.fenvonia.modulecourse.entity.UpdateTeachingRefLearningEntity;
import com.fenvonia.modulecourse.event.SelectTeachingRefForLearningEvent;
import com.fenvonia.modulecourse.view.SimpleVideoView;
import java.util.Formatter;
import java.util.Locale;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows one page of a teaching file. It plays video or audio, updates a 0..1000 seek bar and time
 * labels, shows question panels after question videos, and lets the user move to the next page
 * only when canTurnToNext allows it.
 */
public class TeachFileFragment extends Fragment implements MediaPlayer.OnBufferingUpdateListener {


    @BindView(R2.id.video_view)
    SimpleVideoView videoView;

    private TeachingRefItemAdapter teachingRefItemAdapter;


    private SelectTeachingRefForLearningBean.TeachingRefDtoBean.TrcListBean trcListBean;
    private MediaPlayer mediaPlayer;

    private String teachingRefId;
    private String teachingContentId;
    private String teachingRefLearningId;
    private String itemType;

    /**
     * 判断是否可以跳到下一页
     */
    private boolean canTurnToNext = false;
    private CourseService courseService;

    @BindView(R2.id.tv_time_current)
    TextView tvTimeCurrent;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.seekbar_mediacontroller)
    SeekBar seekbarMediacontroller;
    @BindView(R2.id.ll_composite_selection)
    LinearLayout llCompositeSelection;
    @BindView(R2.id.tv_wrong)
    TextView tvWrong;
    @BindView(R2.id.tv_yes)
    TextView tvYes;
    @BindView(R2.id.ll_judgement_question)
    LinearLayout llJudgementQuestion;
    @BindView(R2.id.ll_multiple_election)
    LinearLayout llMultipleElection;
    @BindView(R2.id.ll_single_election)
    LinearLayout llSingleElection;
    @BindView(R2.id.iv_play)
    ImageView ivPlay;
    @BindView(R2.id.ll_left)
    LinearLayout llLeft;
    @BindView(R2.id.ll_right)
    LinearLayout llRight;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.tv_choice)
    TextView tvChoice;
    @BindView(R2.id.tv_tips)
    TextView tvTips;
    private String JudgementAnswer;

    private AlphaAnimation mAlphaAnimation;

    private int serialNo;
    private MediaPlayer mPlayer;
    private boolean isAudioPrepared = true;
    /**
     * 标志内容的类型
     */
    private int contentType = 0;

    private Handler showProgressHandler = new Handler();
    // 标志播放状态，默认为true，播放
    private boolean statePlay = true;
    /**
     * 判断是否是第一次完成播放
     */
    private boolean isFirst = true;

    private Subscription updateTeachingRefLearningSubscription;

    /**
     * 已学习到的最大页码
     */
    private int maxPageNo = 0;

    private void videoViewStart() {
        // The file is played through the application's proxy URL rather than from its original
        // address.
        String proxyUrl = LCApplication.getProxy(getActivity()).
                getProxyUrl(trcListBean.getFileUrl());
        videoView.start(Uri.parse(proxyUrl));
        seekbarMediacontroller.setOnSeekBarChangeListener(mSeekListener);
        seekbarMediacontroller.setMax(1000);
        setMediaPlayer(videoView.getMediaPlayer());
        videoView.setOnBufferingUpdateListener(this);
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {

                        // The view keeps its background until the first frame is drawn, then turns
                        // transparent so the video shows through.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            videoView.setBackgroundColor(Color.TRANSPARENT);
                            return true;
                        }
                        return false;
                    }
                });
                //noinspection deprecation
                if (getUserVisibleHint()) {
                    videoView.play();
                    tvRight.clearAnimation();
                    showProgressHandler.post(mShowProgress);

                }
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                // Content type "5" marks a question video. The first completion fetches the
                // question. Later completions, after a replay from a question panel, show the
                // panel again that matches itemType ("0" single, "1" multiple, "4" judgement, "15"
                // composite). Any other itemType shows nothing.
                if ("5".equals(trcListBean.getContenType())) {
                    contentType = -1;
                    videoView.setVisibility(View.GONE);
                    if (isFirst) {
                        isFirst = false;
                        getTeachingRefItemLearningInfoById(setGetTeachingRefItemLearningInfoByIdEntity());
                    } else if ("0".equals(itemType)) {
                        llSingleElection.setVisibility(View.VISIBLE);
                    } else if ("1".equals(itemType)) {
                        llMultipleElection.setVisibility(View.VISIBLE);
                    } else if ("4".equals(itemType)) {
                        llJudgementQuestion.setVisibility(View.VISIBLE);
                    } else if ("15".equals(itemType)) {
                        llCompositeSelection.setVisibility(View.VISIBLE);
                    }
                } else {
                    llLeft.setVisibility(View.VISIBLE);
                    llRight.setVisibility(View.VISIBLE);
                    tvRight.startAnimation(mAlphaAnimation);
                    // On completion the media is rewound and paused rather than stopped, so
                    // pressing play restarts it from the beginning. ivPlay and statePlay are set
                    // to match.
                    mediaPlayer.seekTo(0);
                    mediaPlayer.pause();
                    statePlay = false;
                    ivPlay.setImageResource(R.mipmap.icon_play);
                }
            }
        });
    }

    private void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mPlayer = mediaPlayer;
    }

    private boolean mDragging;

    private int setProgress() {
        // While the user drags the thumb, or before any player is attached, nothing is updated, so
        // the thumb is not pulled back under the finger. The caller gets 0 in that case.
        if (mPlayer == null || mDragging) {
            return 0;
        }
        int position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        if (seekbarMediacontroller != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                seekbarMediacontroller.setProgress((int) pos);
            }
            int percent = mCurrentBufferPercentage;
            // Buffer percent is 0..100 and the bar is 0..1000, so it is scaled by ten; e.g. 45%
            // gives 450.
            seekbarMediacontroller.setSecondaryProgress(percent * 10);
        }
        if (tvTime != null)
            tvTime.setText(stringForTime(duration));
        if (tvTimeCurrent != null)
            tvTimeCurrent.setText(stringForTime(position));
        return position;
    }

    private String stringForTime(int timeMs) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // Whole seconds only; e.g. 3,725,000 ms gives 1:02:05, and 125,000 ms gives 02:05. The
        // hour field appears only from one hour up.
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * 获取文件格式
     *
     * @param fileUrl 文件路径地址
     * @return 返回文件格式
     */
    private String fileFormat(String fileUrl) {
        String exe;
        String filePath = fileUrl;
        //获得文件后缀名
        exe = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
        // Unknown extensions fall back to "jpg", and so does a path without a dot, because the
        // whole lowercased path is then compared. "m4a" is grouped with the playable "mp4"
        // formats.
        if ("jpg".equals(exe) || "bmp".equals(exe) || "png".equals(exe) || "gif".equals(exe) || "jpeg".equals(exe)) {
            return "jpg";
        } else if ("mp4".equals(exe) || "flv".equals(exe) || "mov".equals(exe) || "3gp".equals(exe) || "mkv".equals(exe) || "m4a".equals(exe)) {
            return "mp4";
        } else if ("pdf".equals(exe)) {
            return "pdf";
        }
        return "jpg";
    }

    private int mCurrentBufferPercentage;
    /**
     * mediaPlayer
     *
     * @param path 资源路径
     */
    private void mpSetDataSource(String path) {
        try {
            // One MediaPlayer is reused: reset() returns it to idle so a new data source can be
            // set.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.reset();
            }
            mediaPlayer.setDataSource(path);

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
            seekbarMediacontroller.setOnSeekBarChangeListener(mSeekListener);
            seekbarMediacontroller.setMax(1000);
            setMediaPlayer(mediaPlayer);
            videoView.setOnBufferingUpdateListener(this);


            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isAudioPrepared = true;
                    //noinspection deprecation
                    if (getUserVisibleHint()) {
                        mediaPlayer.start();
                        tvRight.clearAnimation();
                        showProgressHandler.post(mShowProgress);
                    }
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    llLeft.setVisibility(View.VISIBLE);
                    llRight.setVisibility(View.VISIBLE);
                    tvRight.startAnimation(mAlphaAnimation);
                    mediaPlayer.seekTo(0);
                    mediaPlayer.pause();
                    statePlay = false;
                    ivPlay.setImageResource(R.mipmap.icon_play);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                        ToastUtil.showLongToast("网络服务错误");
                    } else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
                        if (extra == MediaPlayer.MEDIA_ERROR_IO) {
                            ToastUtil.showLongToast("网络连接错误");
                        } else if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
                            ToastUtil.showLongToast("网络超时");
                        }
                    }
                    Log.e("mediaError", mediaPlayer.toString() + "what:" + what + "extra:" + extra);
                    // Returning false means the error is not handled, so MediaPlayer then calls
                    // the OnCompletionListener, and the replay and navigation controls appear
                    // after an error too.
                    return false;
                }
            });
        } catch (Exception e) {
            // Any failure in setting up the source, preparing or attaching listeners is only
            // printed; the player stays in whatever state it reached and playback does not start.
            e.printStackTrace();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Holds the latest buffering percent (0..100) for the next progress update.
        mCurrentBufferPercentage = percent;
    }

    @OnClick(R2.id.ll_left)
    public void onLlLeftClicked() {
        ((TeachFileActivity) getActivity()).setCurrentPageNo(serialNo - 2);
    }

    @OnClick(R2.id.ll_right)
    public void onLlRightClicked() {
        // Unlike the continue buttons, which do nothing when blocked, this button explains why the
        // page cannot advance.
        if (canTurnToNext)
            turnToNext();
        else
            ToastUtil.showShortToast("要进行完答题才可以到下一页哟！");
    }

    @OnClick(R2.id.tv_judgement_play)
    public void onTvJudgementPlayClicked() {
        videoView.setVisibility(View.VISIBLE);
        llJudgementQuestion.setVisibility(View.GONE);
        contentType = 3;
        // The previous video is released before videoViewStart opens it again. contentType 3 marks
        // that the question video is being replayed.
        videoView.release();
        videoViewStart();
    }

    @OnClick(R2.id.tv_single_play)
    public void onTvSinglePlayClicked() {
        videoView.setVisibility(View.VISIBLE);
        llSingleElection.setVisibility(View.GONE);
        contentType = 3;
        videoView.release();
        videoViewStart();
    }

    @OnClick(R2.id.tv_multiple_selection_play)
    public void onTvMultipleSelectionPlayClicked() {
        videoView.setVisibility(View.VISIBLE);
        llMultipleElection.setVisibility(View.GONE);
        contentType = 3;
        videoView.release();
        videoViewStart();
    }

    @OnClick(R2.id.tv_composite_play)
    public void onTvCompositePlayClicked() {
        videoView.setVisibility(View.VISIBLE);
        llCompositeSelection.setVisibility(View.GONE);
        contentType = 3;
        videoView.release();
        videoViewStart();
    }

    @OnClick(R2.id.tv_single_continue)
    public void onTvSingleContinueClicked() {
        if (canTurnToNext)
            turnToNext();
    }

    @OnClick(R2.id.tv_multiple_continue)
    public void onTvMultipleContinueClicked() {
        if (canTurnToNext)
            turnToNext();
    }

    @OnClick(R2.id.tv_lower)
    public void onTvLowerClicked() {
        if (canTurnToNext)
            turnToNext();
    }

    @OnClick(R2.id.tv_yes)
    public void onTvYesClicked() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // "T" is the expected answer for this button. After either result both buttons stop taking
        // clicks until "再次答题" is pressed. Only a correct answer sets canTurnToNext, and nothing
        // shown here clears it again.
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
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("答题错误，请再次答题…");
            tvChoice.setVisibility(View.VISIBLE);
            tvChoice.setTextColor(getResources().getColor(R.color.white));
            tvChoice.setText("再次答题");
            tvChoice.setSelected(false);
            tvYes.setClickable(false);
            tvWrong.setClickable(false);

            gradientDrawable.setCornerRadius(20);
            gradientDrawable.setStroke(10, getResources().getColor(R.color.colorF11515));
            gradientDrawable.setColor(getResources().getColor(R.color.white));
            tvYes.setBackgroundDrawable(gradientDrawable);
        }
    }

    @OnClick(R2.id.tv_wrong)
    public void onTvWrongClicked() {

        GradientDrawable gradientDrawable = new GradientDrawable();
        // "F" is the expected answer for this button. The rest follows onTvYesClicked, with the
        // border drawn on tvWrong.
        if ("F".equals(JudgementAnswer)) {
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
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText("答题错误，请再次答题…");
            tvChoice.setVisibility(View.VISIBLE);
            tvChoice.setTextColor(getResources().getColor(R.color.white));
            tvChoice.setText("再次答题");
            tvChoice.setSelected(false);
            tvYes.setClickable(false);
            tvWrong.setClickable(false);


            gradientDrawable.setCornerRadius(20);
            gradientDrawable.setStroke(10, getResources().getColor(R.color.colorF11515));
            gradientDrawable.setColor(getResources().getColor(R.color.white));
            tvWrong.setBackgroundDrawable(gradientDrawable);
        }
    }

    @OnClick(R2.id.tv_choice)
    public void onTvChoiceClicked() {

        // The branch depends on the label text, so these strings must stay the same as the ones
        // set in onTvYesClicked and onTvWrongClicked.
        if ("继续".equals(tvChoice.getText())) {
            if (canTurnToNext) {
                turnToNext();
            }
        } else if ("再次答题".equals(tvChoice.getText())) {

            GradientDrawable gradientDrawable = new GradientDrawable();

            // Re-enables both answers and restores the neutral border. canTurnToNext is left as it
            // was.
            tvYes.setClickable(true);
            tvWrong.setClickable(true);

            tvTips.setVisibility(View.GONE);
            tvChoice.setVisibility(View.GONE);

            gradientDrawable.setCornerRadius(20);
            gradientDrawable.setStroke(10, getResources().getColor(R.color.colorE5E5E5));
            gradientDrawable.setColor(getResources().getColor(R.color.white));
            tvYes.setBackgroundDrawable(gradientDrawable);
            tvWrong.setBackgroundDrawable(gradientDrawable);
        }
    }

    private void turnToNext() {
        // Progress is reported only when leaving the furthest page reached so far, so going
        // forward again over pages already seen sends no update. The page still advances at once,
        // without waiting for the request.
        if (((TeachFileActivity) getActivity()).isMaxPageNo(serialNo)) {
            UpdateTeachingRefLearningEntity updateTeachingRefLearningEntity = new UpdateTeachingRefLearningEntity();
            updateTeachingRefLearningEntity.setCurrentPageNo(String.valueOf(serialNo));
            updateTeachingRefLearningEntity.setLearningSeconds(((TeachFileActivity) getActivity()).getLearningSeconds());
            updateTeachingRefLearningEntity.setLearningStatus("0");
            updateTeachingRefLearningEntity.setTeachingRefId(teachingRefId);
            updateTeachingRefLearningEntity.setTeachingRefLearningId(teachingRefLearningId);
            updateTeachingRefLearning(updateTeachingRefLearningEntity);
            maxPageNo = serialNo;
            ((TeachFileActivity) getActivity()).setMaxPage(serialNo);
        }
        ((TeachFileActivity) getActivity()).setCurrentPageNo(serialNo);
    }

    private void updateTeachingRefLearning(UpdateTeachingRefLearningEntity updateTeachingRefLearningEntity) {
        updateTeachingRefLearningSubscription = courseService.updateTeachingRefLearning(updateTeachingRefLearningEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UpdateTeachingRefLearningBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UpdateTeachingRefLearningBean updateTeachingRefLearningBean) {
                // Result code "17" opens a dialog that cannot be dismissed by back or outside
                // touch. The user must either restart, which posts an event and closes the dialog,
                // or leave, which finishes the activity.
                if ("17".equals(updateTeachingRefLearningBean.getResultCd())) {
                    final SelectTeachingRefForLearningDialog selectTeachingRefForLearningDialog = new SelectTeachingRefForLearningDialog(getActivity());
                    selectTeachingRefForLearningDialog.setCancelable(false);
                    selectTeachingRefForLearningDialog.setRestartListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BusProvider.getInstance().post(new SelectTeachingRefForLearningEvent());
                            selectTeachingRefForLearningDialog.dismiss();
                        }
                    });
                    selectTeachingRefForLearningDialog.setBackListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getActivity().finish();
                        }
                    });
                    selectTeachingRefForLearningDialog.show();
                }
            }
        });
        ((BaseActivity) getActivity()).compositeSubscription.add(updateTeachingRefLearningSubscription);
    }


    private Subscription getTeachingRefItemLearningInfoSubscription;

    private void getTeachingRefItemLearningInfo(GetTeachingRefItemLearningInfoEntity getTeachingRefItemLearningInfoEntity) {
        getTeachingRefItemLearningInfoSubscription = courseService.getTeachingRefItemLearningInfo(getTeachingRefItemLearningInfoEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetTeachingRefItemLearningInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GetTeachingRefItemLearningInfoBean getTeachingRefItemLearningInfoBean) {
                teachingRefItemAdapter.setList(getTeachingRefItemLearningInfoBean.getLearningItemList());
                // Advancing is allowed only when every item has a non-null user answer. An empty
                // list leaves it allowed.
                canTurnToNext = true;
                for (GetTeachingRefItemLearningInfoBean.LearningItemListBean learningItemListBean : getTeachingRefItemLearningInfoBean.getLearningItemList()) {
                    if (learningItemListBean.getUserAnswer() == null)
                        canTurnToNext = false;
                }
            }
        });
        ((BaseActivity) getActivity()).compositeSubscription.add(getTeachingRefItemLearningInfoSubscription);
    }

    /**
     * Builds the request for the current item from the ids this fragment holds and the item id of
     * trcListBean.
     */
    private GetTeachingRefItemLearningInfoByIdEntity setGetTeachingRefItemLearningInfoByIdEntity() {

        GetTeachingRefItemLearningInfoByIdEntity getTeachingRefItemLearningInfoByIdEntity = new GetTeachingRefItemLearningInfoByIdEntity();

        getTeachingRefItemLearningInfoByIdEntity.setTeachingContentId(teachingContentId);
        getTeachingRefItemLearningInfoByIdEntity.setTeachingRefLearningId(teachingRefLearningId);
        getTeachingRefItemLearningInfoByIdEntity.setItemId(trcListBean.getItemId());
        return getTeachingRefItemLearningInfoByIdEntity;
    }


}
