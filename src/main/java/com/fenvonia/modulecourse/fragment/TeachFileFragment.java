package com.fenvonia.modulecourse.fragment;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;
import com.fenvonia.extra.util.PDFView;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.activity.TeachFileActivity;
import com.fenvonia.modulecourse.adapter.AnswerAreaAdapter;
import com.fenvonia.modulecourse.adapter.AnswerMtsAdapter;
import com.fenvonia.modulecourse.adapter.MultipleElectionAdapter;
import com.fenvonia.modulecourse.adapter.SingleElectionAdapter;
import com.fenvonia.modulecourse.adapter.TeachingRefItemAdapter;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoByIdBean;
import com.fenvonia.modulecourse.bean.SelectTeachingRefForLearningBean;
import com.fenvonia.modulecourse.constant.CourseService;
import com.fenvonia.modulecourse.view.SimpleVideoView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;
import rx.Subscription;

/**
 * Page for one teaching file. Which overlay controls a touch toggles depends on contentType, and
 * playback progress is mirrored on the seek bar.
 */
public class TeachFileFragment extends Fragment implements MediaPlayer.OnBufferingUpdateListener {

    private static final int PICTURE = 0;
    private static final int QUESTION = 1;
    /**
     * contentType is compared against these values only by equality. The touch handling treats
     * VIDEO and AUDIO alike.
     */
    private static final int AUDIO = -10;
    private static final int VIDEO = 3;
    private boolean canTurnToNext = false;
    private boolean isAudioPrepared = true;
    /**
     * Starts as PICTURE, so taps only toggle the play button and media controller after
     * contentType is set to VIDEO or AUDIO. The side bars toggle for any type.
     */
    private int contentType = PICTURE;

    @BindView(R.id.tv_teach_file)
    TextView tvTeachFile;
    @BindView(R.id.tv_topic_content)
    TextView tvTopicContent;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.cv_answer_mto)
    CardView cvAnswerMto;
    @BindView(R.id.cv_answer_mts)
    CardView cvAnswerMts;
    @BindView(R.id.rv_answer_mts)
    RecyclerView rvAnswerMts;
    @BindView(R.id.rv_answer_area)
    RecyclerView rvAnswerArea;
    @BindView(R.id.tv_current)
    TextView tvTimeCurrent;
    @BindView(R.id.tv_total)
    TextView tvTime;
    @BindView(R.id.seek_bar)
    SeekBar seekbarMediacontroller;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.rl_bright)
    RelativeLayout rlBright;
    @BindView(R.id.rl_volume)
    RelativeLayout rlVolume;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_fragment_teach_file)
    RelativeLayout rlFragmentTeachFile;
    @BindView(R.id.iv_teach_file)
    ImageView ivTeachFile;
    @BindView(R.id.wv_preview)
    WebView wvPreview;
    @BindView(R.id.ll_mediacontroller)
    LinearLayout llMediacontroller;
    @BindView(R.id.videoView)
    SimpleVideoView videoView;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.iv_volume)
    ImageView ivVolume;
    @BindView(R.id.iv_bright)
    ImageView ivBright;
    @BindView(R.id.civ_note)
    CircleImageView civNote;
    @BindView(R.id.ll_multiple_election)
    LinearLayout llMultipleElection;
    @BindView(R.id.rl_multiple_election)
    RelativeLayout rlMultipleElection;
    @BindView(R.id.cv_multiple_election)
    CardView cvMultipleElection;
    @BindView(R.id.ll_judgement_question)
    LinearLayout llJudgementQuestion;
    @BindView(R.id.rl_judgement_question)
    RelativeLayout rlJudgementQuestion;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_wrong)
    TextView tvWrong;
    @BindView(R.id.ll_multiple_selection)
    LinearLayout llMultipleSelection;
    @BindView(R.id.rv_multiple_selection)
    RecyclerView rvMultipleSelection;
    @BindView(R.id.tv_multiple_continue)
    TextView tvMultipleContinue;
    @BindView(R.id.rl_multiple_content)
    RelativeLayout rlMultipleContent;
    @BindView(R.id.rv_multiple_election)
    RecyclerView rvMultipleElection;
    @BindView(R.id.tv_option_no)
    TextView tvOptionNo;
    @BindView(R.id.tv_option_content)
    TextView tvOptionContent;
    @BindView(R.id.tv_multiple)
    TextView tvMultipleElection;
    @BindView(R.id.tv_multiple_election_content)
    TextView tvMultipleElectionContent;
    @BindView(R.id.tv_composite_selection_content)
    TextView tvCompositeSelectionContent;
    @BindView(R.id.rl_composite_selection)
    RelativeLayout rlCompositeSelection;
    @BindView(R.id.rl_composite_content)
    RelativeLayout rlCompositeContent;
    @BindView(R.id.ll_composite_selection)
    LinearLayout llCompositeSelection;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_lower)
    TextView tvLower;
    @BindView(R.id.tv_judgement_play)
    TextView tvJudgementPlay;
    @BindView(R.id.tv_multiple_selection_play)
    TextView tvMultipleSelectionPlay;
    @BindView(R.id.tv_frame_1)
    TextView tvFrame1;
    @BindView(R.id.tv_frame_2)
    TextView tvFrame2;
    @BindView(R.id.tv_frame_content_1)
    TextView tvFrameContent1;
    @BindView(R.id.tv_frame_content_2)
    TextView tvFrameContent2;
    @BindView(R.id.tv_composite_play)
    TextView tvCompositePlay;
    @BindView(R.id.rl_judgement_content)
    RelativeLayout rlJudgementContent;
    @BindView(R.id.cv_multiple_four)
    CardView cvMultipleFour;
    @BindView(R.id.cv_multiple_three)
    CardView cvMultipleThree;
    @BindView(R.id.cv_multiple_two)
    CardView cvMultipleTwo;
    @BindView(R.id.cv_multiple_one)
    CardView cvMultipleOne;
    @BindView(R.id.tv_multiple_one)
    TextView tvMultipleOne;
    @BindView(R.id.tv_multiple_two)
    TextView tvMultipleTwo;
    @BindView(R.id.tv_multiple_three)
    TextView tvMultipleThree;
    @BindView(R.id.tv_multiple_four)
    TextView tvMultipleFour;
    @BindView(R.id.cv_multiple_background_four)
    CardView cvMultipleBackgroundFour;
    @BindView(R.id.cv_multiple_background_three)
    CardView cvMultipleBackgroundThree;
    @BindView(R.id.cv_multiple_background_two)
    CardView cvMultipleBackgroundTwo;
    @BindView(R.id.cv_multiple_background_one)
    CardView cvMultipleBackgroundOne;
    @BindView(R.id.rl_multiple)
    RelativeLayout rlMultiple;
    @BindView(R.id.tv_multiple_content_four)
    TextView tvMultipleContentFour;
    @BindView(R.id.tv_multiple_content_three)
    TextView tvMultipleContentThree;
    @BindView(R.id.tv_multiple_content_two)
    TextView tvMultipleContentTwo;
    @BindView(R.id.tv_multiple_content_one)
    TextView tvMultipleContentOne;
    @BindView(R.id.rl_single_election)
    RelativeLayout rlSingleElection;
    @BindView(R.id.rl_single_content)
    RelativeLayout rlSingleContent;
    @BindView(R.id.ll_single_election)
    LinearLayout llSingleElection;
    @BindView(R.id.ll_single_selection)
    LinearLayout llSingleSelection;
    @BindView(R.id.cv_single_election)
    CardView cvSingleElection;
    @BindView(R.id.rv_single_election)
    RecyclerView rvSingleElection;
    @BindView(R.id.tv_single_content_four)
    TextView tvSingleContentFour;
    @BindView(R.id.tv_single_content_three)
    TextView tvSingleContentThree;
    @BindView(R.id.tv_single_content_two)
    TextView tvSingleContentTwo;
    @BindView(R.id.tv_single_content_one)
    TextView tvSingleContentOne;
    @BindView(R.id.tv_single_four)
    TextView tvSingleFour;
    @BindView(R.id.tv_single_three)
    TextView tvSingleThree;
    @BindView(R.id.tv_single_two)
    TextView tvSingleTwo;
    @BindView(R.id.tv_single_one)
    TextView tvSingleOne;
    @BindView(R.id.cv_single_background_four)
    CardView cvSingleBackgroundFour;
    @BindView(R.id.cv_single_background_three)
    CardView cvSingleBackgroundThree;
    @BindView(R.id.cv_single_background_two)
    CardView cvSingleBackgroundTwo;
    @BindView(R.id.cv_single_background_one)
    CardView cvSingleBackgroundOne;
    @BindView(R.id.tv_single_continue)
    TextView tvSingleContinue;
    @BindView(R.id.rl_single)
    RelativeLayout rlSingle;
    @BindView(R.id.cv_single_four)
    CardView cvSingleFour;
    @BindView(R.id.cv_single_three)
    CardView cvSingleThree;
    @BindView(R.id.cv_single_two)
    CardView cvSingleTwo;
    @BindView(R.id.cv_single_one)
    CardView cvSingleOne;
    @BindView(R.id.tv_choice_content)
    TextView tvSingleElectionContent;
    @BindView(R.id.tv_single)
    TextView tvSingleElection;
    @BindView(R.id.tv_single_play)
    TextView tvSinglePlay;
    @BindView(R.id.cv_option_content)
    CardView cvOptionContent;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.pdf_view)
    PDFView pdfView;
    @BindView(R.id.tv_volume_percentage)
    TextView tvVolumePercentage;
    @BindView(R.id.tv_bright_percentage)
    TextView tvBrightPercentage;

    private AnswerAreaAdapter answerAreaAdapter;
    private AnswerMtsAdapter answerMtsAdapter;
    private TeachingRefItemAdapter teachingRefItemAdapter;

    private LinearLayoutManager layoutManager;

    /**
     * True while playback is meant to be running. Seeking sets it, and the tap handler auto-hides
     * the overlay only while it is true.
     */
    private boolean statePlay = true;

    /**
     * 手势标志位
     */
    private static final int ACTION_UP = 100;
    private static final int GESTURE_MODIFY_VOLUME = 101;
    private static final int GESTURE_MODIFY_BRIGHT = 102;
    private int maxVolume;//最大音量
    private int currVolume;//当前音量
    private GestureDetector gesture;
    /**
     * Starts at ACTION_UP, the value that means no volume or brightness gesture is in progress.
     */
    private int gestureFlag = ACTION_UP;
    private int sy;
    private int playerHeight;
    private int playerWidth;
    private int sx;
    AudioManager am;

    private Unbinder unbinder;
    private CourseService courseService;
    private SelectTeachingRefForLearningBean.TeachingRefDtoBean.TrcListBean trcListBean;
    private String itemType;
    private String itemAnswer;

    private List<Character> itemAnswerList;
    private String randomOption;
    private List<String> multipleOptionNoList;
    private List<String> multipleOptionContentList;
    private MultipleElectionAdapter multipleElectionAdapter;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> poolAnswerItemListBeanList;
    private SingleElectionAdapter singleElectionAdapter;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean> poolSingleAnswerList;
    private boolean isCreated = false;

    private String[] optionNo = {"A", "B", "C", "D", "E", "F", "G", "H"};
    private int index = 0;

    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean> poolMultipleAnswerList;
    private String JudgementAnswer;
    private int cvSingleOneTop;
    private int cvSingleOneLeft;
    private int cvSingleOneRight;
    private int cvSingleOneBottom;
    private int cvSingleTwoTop;
    private int cvSingleTwoLeft;
    private int cvSingleTwoRight;
    private int cvSingleTwoBottom;
    private int cvSingleThreeTop;
    private int cvSingleThreeLeft;
    private int cvSingleThreeRight;
    private int cvSingleThreeBottom;
    private int cvSingleFourTop;
    private int cvSingleFourLeft;
    private int cvSingleFourRight;
    private int cvSingleFourBottom;
    private List<String> poolSingleAnswerIdList = new ArrayList<>();
    private int cvMultipleOneTop;
    private int cvMultipleOneLeft;
    private int cvMultipleOneRight;
    private int cvMultipleOneBottom;
    private int cvMultipleTwoTop;
    private int cvMultipleTwoLeft;
    private int cvMultipleTwoRight;
    private int cvMultipleTwoBottom;
    private int cvMultipleThreeTop;
    private int cvMultipleThreeLeft;
    private int cvMultipleThreeRight;
    private int cvMultipleThreeBottom;
    private int cvMultipleFourTop;
    private int cvMultipleFourLeft;
    private int cvMultipleFourRight;
    private int cvMultipleFourBottom;
    private List<String> poolMultipleAnswerIdList = new ArrayList<>();
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> poolAnswerItemListBeanListOne;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> poolAnswerItemListBeanListTwo;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> newpoolAnswerItemListBeanListOne;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> newpoolAnswerItemListBeanListTwo;
    private String poolAnswerIdTwo;
    private String poolAnswerIdOne;

    private int cvOptionContentTop;
    private int cvOptionContentLeft;
    private int cvOptionContentRight;
    private int cvOptionContentBottom;
    private List<String> poolAnswerItemIdList = new ArrayList<>();
    private boolean isFirst = true;
    private String teachingRefLearningId;
    private boolean isDrag = true;
    private int serialNo;
    private Subscription getTeachingRefItemLearningInfoByIdSubscription;
    private String teachingRefId;
    private String teachingContentId;
    private int maxPageNo = 0;
    private int currentPageNo;
    private Subscription getTeachingRefItemLearningInfoSubscription;
    private Subscription updateTeachingRefLearningSubscription;
    private int mCurrentBufferPercentage;
    private boolean mDragging;//是否在拖动
    private AlphaAnimation mAlphaAnimation;//透明动画
    private Animation animation;
    private MediaPlayer mediaPlayer;
    /**
     * The seek listener and the progress loop act on this player, not on mediaPlayer.
     */
    private MediaPlayer mPlayer;
    /**
     * Created during field initialisation, so it posts to the Looper of the thread that constructs
     * the fragment.
     */
    private Handler showProgressHandler=new Handler();

    /**
     * 显示当前播放进度
     */
    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int pos = setProgress();
            if (!mDragging && mPlayer != null && mPlayer.isPlaying()) {
                // Reschedules itself only while the user is not dragging and mPlayer is playing;
                // otherwise the loop stops until something posts it again. The delay lines ticks
                // up with whole seconds: if setProgress returns 2350, the next run is 650 ms
                // later.
                showProgressHandler.postDelayed(mShowProgress, 1000 - (pos % 1000));
            }
        }
    };


    /**
     * Hides the side bars when its delayed message arrives. The null check covers views already
     * unbound after the fragment's view is gone.
     */
    private class NoTouchHandler3 extends Handler {
        public void handleMessage(Message msg) {
            if (llLeft != null && llRight != null) {
                llLeft.setVisibility(View.GONE);
                llRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the play button and media controller when its delayed message arrives. Views may
     * already be unbound, so each one is null-checked.
     */
    private class NoTouchHandler2 extends Handler {
        public void handleMessage(Message msg) {
            if (ivPlay != null) {
                ivPlay.setVisibility(View.GONE);
            }
            if (llMediacontroller != null) {
                llMediacontroller.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both handlers are driven only with message what=1.
     */
    private NoTouchHandler2 noTouchHandler2 = new NoTouchHandler2();
    private NoTouchHandler3 noTouchHandler3 = new NoTouchHandler3();

    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            mDragging = true;
            // Stops the progress loop so it does not move the thumb while the user holds it.
            showProgressHandler.removeCallbacks(mShowProgress);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }
            // Progress runs from 0 to 1000 of the duration: 200000 ms at progress 250 seeks to
            // 50000 ms. The long cast keeps the product from overflowing int, since 3000000 ms ×
            // 1000 is larger than Integer.MAX_VALUE.
            long newposition = (long) mPlayer.getDuration() * progress / 1000L;
            int mPos = (int) newposition;
            mPlayer.seekTo(mPos);
            // A user seek always resumes playback, even when paused, so the state flag, pause icon
            // and start() must change together.
            statePlay = true;
            ivPlay.setImageResource(R.mipmap.icon_pause);
            // Removing the pending message first leaves at most one hide queued. Each seek pushes
            // the auto-hide to 2 s after the latest change.
            noTouchHandler2.removeMessages(1);
            noTouchHandler2.sendEmptyMessageDelayed(1, 2000);
            mPlayer.start();
            if (tvTimeCurrent != null) {
                // Set here because the progress loop is stopped during the drag and will not
                // update the label.
                tvTimeCurrent.setText(stringForTime(mPos));
            }
        }

        //滑动结束
        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            mDragging = false;
            // Refreshes once on release, then restarts the loop that onStartTrackingTouch stopped.
            setProgress();
            showProgressHandler.post(mShowProgress);
        }
    };

    /**
     * Touches on the note button, play button, media controller or side bars are left to those views;
     * any other press toggles the media overlay and the side bars.
     */
    TeachFileActivity.MyTouchListener myTouchListener = new TeachFileActivity.MyTouchListener() {
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only the fragment currently visible to the user reacts. Others return false and
            // leave the event alone.
            if (getUserVisibleHint()) {
                int[] noteLocation = new int[2];
                civNote.getLocationOnScreen(noteLocation);
                int[] playLocation = new int[2];
                ivPlay.getLocationOnScreen(playLocation);
                int[] controllerLocation = new int[2];
                llMediacontroller.getLocationOnScreen(controllerLocation);
                int[] leftLocation = new int[2];
                llLeft.getLocationOnScreen(leftLocation);
                int[] rightLocation = new int[2];
                llRight.getLocationOnScreen(rightLocation);
                // Raw event coordinates and getLocationOnScreen are both in screen space, so they
                // compare directly. Bounds are strict, so a touch exactly on an edge counts as
                // outside.
                if (noteLocation[0] < event.getRawX() && event.getRawX() < noteLocation[0] + civNote.getWidth()
                        && noteLocation[1] < event.getRawY()
                        && event.getRawY() < noteLocation[1] + civNote.getHeight()
                        || playLocation[0] < event.getRawX() && event.getRawX() < playLocation[0] + ivPlay.getWidth()
                        && playLocation[1] < event.getRawY()
                        && event.getRawY() < playLocation[1] + ivPlay.getHeight()
                        || controllerLocation[0] < event.getRawX()
                        && event.getRawX() < controllerLocation[0] + llMediacontroller.getWidth()
                        && controllerLocation[1] < event.getRawY()
                        && event.getRawY() < controllerLocation[1] + llMediacontroller.getHeight()
                        || leftLocation[0] < event.getRawX() && event.getRawX() < leftLocation[0] + llLeft.getWidth()
                        && leftLocation[1] < event.getRawY()
                        && event.getRawY() < leftLocation[1] + llLeft.getHeight()
                        || rightLocation[0] < event.getRawX() && event.getRawX() < rightLocation[0] + llRight.getWidth()
                        && rightLocation[1] < event.getRawY()
                        && event.getRawY() < rightLocation[1] + llRight.getHeight()) {
                    // Touches on the note button, play button, controller or side bars are left to
                    // those views and change no overlay state.
                    return false;
                }
                // Only ACTION_DOWN toggles. A move or up event from the same gesture would
                // otherwise flip the overlay straight back.
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        && (contentType == VIDEO || contentType == AUDIO)) {
                    if (ivPlay.getVisibility() == View.VISIBLE) {
                        // While paused, a visible play button stays visible so playback can be
                        // resumed.
                        if (statePlay) {
                            ivPlay.setVisibility(View.GONE);
                        }
                    } else {
                        ivPlay.setVisibility(View.VISIBLE);
                        // The auto-hide is scheduled only while playing. A paused overlay stays
                        // until tapped.
                        if (statePlay) {
                            noTouchHandler2.removeMessages(1);
                            noTouchHandler2.sendEmptyMessageDelayed(1, 2000);
                        }
                    }
                    if (llMediacontroller.getVisibility() == View.VISIBLE) {
                        if (statePlay) {
                            // Stops the progress loop together with hiding the controller, so it
                            // does not keep updating hidden views.
                            showProgressHandler.removeCallbacks(mShowProgress);
                            llMediacontroller.setVisibility(View.GONE);
                        }
                    } else {
                        llMediacontroller.setVisibility(View.VISIBLE);
                        if (statePlay) {
                            // Restarts the progress loop when the controller is shown, because
                            // hiding it removed the callbacks.
                            showProgressHandler.post(mShowProgress);
                            noTouchHandler2.removeMessages(1);
                            noTouchHandler2.sendEmptyMessageDelayed(1, 2000);
                        }
                    }
                }
                // Side bars toggle on every press regardless of contentType. Showing them
                // schedules a hide 2 s later, and a second tap hides them at once.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (llLeft.getVisibility() == View.VISIBLE) {
                        llLeft.setVisibility(View.GONE);
                        llRight.setVisibility(View.GONE);
                    } else {
                        llLeft.setVisibility(View.VISIBLE);
                        llRight.setVisibility(View.VISIBLE);
                        noTouchHandler3.removeMessages(1);
                        noTouchHandler3.sendEmptyMessageDelayed(1, 2000);
                    }
                }
                // The event is passed on to the activity after the overlay is toggled, and its
                // result becomes this listener's result.
                return getActivity().onTouchEvent(event);
            }
            return false;
        }
    };
}
