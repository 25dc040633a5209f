/*
 * Shows one page of a teaching reference inside TeachFileActivity. Depending on trcListBean's
 * content type, the page renders a PDF or web preview, a list of questions, a single quiz item
 * (with or without a lead-in video), a video, an image or nothing, and it may also play an
 * attached audio file. Quiz items are answered by dragging option cards into target boxes or by
 * pressing true/false buttons, and drops are reported to the server through courseService. The
 * canTurnToNext flag gates moving forward: setup, correct answers, server data and
 * AnswerLearningItemEvent set it, while the right bar, left flings, continue buttons and
 * TurnToLeftOrRightEvent read it. Playback state (statePlay, mPlayer, the progress runnable and
 * two delayed hide handlers) is started and stopped from setUserVisibleHint, onResume, onPause and
 * onDestroyView.
 */
package com.fenvonia.modulecourse.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.FileUtil;
import com.fenvonia.extra.util.PDFView;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.activity.TeachFileActivity;
import com.fenvonia.modulecourse.adapter.AnswerAreaAdapter;
import com.fenvonia.modulecourse.adapter.AnswerMtsAdapter;
import com.fenvonia.modulecourse.adapter.MultipleElectionAdapter;
import com.fenvonia.modulecourse.adapter.SingleElectionAdapter;
import com.fenvonia.modulecourse.adapter.TeachingRefItemAdapter;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoBean;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoByIdBean;
import com.fenvonia.modulecourse.bean.SelectTeachingRefForLearningBean;
import com.fenvonia.modulecourse.bean.UpdateLearningAnswerItemBean;
import com.fenvonia.modulecourse.bean.UpdateTeachingRefLearningBean;
import com.fenvonia.modulecourse.constant.CourseService;
import com.fenvonia.modulecourse.dialog.NoteDialog;
import com.fenvonia.modulecourse.dialog.SelectTeachingRefForLearningDialog;
import com.fenvonia.modulecourse.entity.GetTeachingRefItemLearningInfoByIdEntity;
import com.fenvonia.modulecourse.entity.GetTeachingRefItemLearningInfoEntity;
import com.fenvonia.modulecourse.entity.UpdateLearningAnswerItemEntity;
import com.fenvonia.modulecourse.entity.UpdateTeachingRefLearningEntity;
import com.fenvonia.modulecourse.event.AnswerLearningItemEvent;
import com.fenvonia.modulecourse.event.DrawerDragerEvent;
import com.fenvonia.modulecourse.event.SelectTeachingRefForLearningEvent;
import com.fenvonia.modulecourse.event.TurnToLeftOrRightEvent;
import com.fenvonia.modulecourse.view.SimpleVideoView;
import com.squareup.otto.Subscribe;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import de.hdodenhof.circleimageview.CircleImageView;
import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import okhttp3.Call;
import okhttp3.Request;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeachFileFragment extends Fragment implements MediaPlayer.OnBufferingUpdateListener {

    /**
     * Values for contentType. PICTURE is the default and QUESTION is set for content type "1".
     * VIDEO and AUDIO decide which player the play button, the double tap and the scroll gestures
     * act on. These values are only ever compared for equality.
     */
    private static final int PICTURE = 0;
    private static final int QUESTION = 1;
    private static final int AUDIO = -10;
    private static final int VIDEO = 3;
    /**
     * Gate for moving to the next page. onCreateView resets it to false. It is then set by
     * non-quiz content, by a correct or already completed answer, by server question data, or by
     * AnswerLearningItemEvent.
     */
    private boolean canTurnToNext = false;
    /**
     * False while an attached audio file is still being downloaded or prepared. While it is false,
     * fling and TurnToLeftOrRightEvent requests to go forward are dropped without a toast. It
     * returns to true on prepare, on download error or on a setup exception.
     */
    private boolean isAudioPrepared = true;
    /**
     * Starts as PICTURE and is overwritten during setup. A page with audio ends up as AUDIO even
     * after a video or question branch has set it. Replay buttons switch it to VIDEO, and a
     * finished type "5" video sets it to -1, which matches none of the constants.
     */
    private int contentType = PICTURE;

    /**
     * ButterKnife binds these views in onCreateView. They are null before binding and after unbind
     * in onDestroyView, which is why the delayed handlers and setProgress null-check the views
     * they touch.
     */
    @BindView(R2.id.tv_teach_file)
    TextView tvTeachFile;
    @BindView(R2.id.tv_topic_content)
    TextView tvTopicContent;
    @BindView(R2.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R2.id.cv_answer_mto)
    CardView cvAnswerMto;
    @BindView(R2.id.cv_answer_mts)
    CardView cvAnswerMts;
    @BindView(R2.id.rv_answer_mts)
    RecyclerView rvAnswerMts;
    @BindView(R2.id.rv_answer_area)
    RecyclerView rvAnswerArea;
    @BindView(R2.id.tv_time_current)
    TextView tvTimeCurrent;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.seekbar_mediacontroller)
    SeekBar seekbarMediacontroller;
    @BindView(R2.id.iv_play)
    ImageView ivPlay;
    @BindView(R2.id.rl_bright)
    RelativeLayout rlBright;
    @BindView(R2.id.rl_volume)
    RelativeLayout rlVolume;
    @BindView(R2.id.ll_left)
    LinearLayout llLeft;
    @BindView(R2.id.ll_right)
    LinearLayout llRight;
    @BindView(R2.id.rl_fragment_teach_file)
    RelativeLayout rlFragmentTeachFile;
    @BindView(R2.id.iv_teach_file)
    ImageView ivTeachFile;
    @BindView(R2.id.wv_preview)
    WebView wvPreview;
    @BindView(R2.id.ll_mediacontroller)
    LinearLayout llMediacontroller;
    @BindView(R2.id.videoView)
    SimpleVideoView videoView;
    @BindView(R2.id.tv_choice)
    TextView tvChoice;
    @BindView(R2.id.iv_volume)
    ImageView ivVolume;
    @BindView(R2.id.iv_bright)
    ImageView ivBright;
    @BindView(R2.id.civ_note)
    CircleImageView civNote;
    @BindView(R2.id.ll_multiple_election)
    LinearLayout llMultipleElection;
    @BindView(R2.id.rl_multiple_election)
    RelativeLayout rlMultipleElection;
    @BindView(R2.id.cv_multiple_election)
    CardView cvMultipleElection;
    @BindView(R2.id.ll_judgement_question)
    LinearLayout llJudgementQuestion;
    @BindView(R2.id.rl_judgement_question)
    RelativeLayout rlJudgementQuestion;
    @BindView(R2.id.tv_yes)
    TextView tvYes;
    @BindView(R2.id.tv_wrong)
    TextView tvWrong;
    @BindView(R2.id.ll_multiple_selection)
    LinearLayout llMultipleSelection;
    @BindView(R2.id.rv_multiple_selection)
    RecyclerView rvMultipleSelection;
    @BindView(R2.id.tv_multiple_continue)
    TextView tvMultipleContinue;
    @BindView(R2.id.rl_multiple_content)
    RelativeLayout rlMultipleContent;
    @BindView(R2.id.rv_multiple_election)
    RecyclerView rvMultipleElection;
    @BindView(R2.id.tv_option_no)
    TextView tvOptionNo;
    @BindView(R2.id.tv_option_content)
    TextView tvOptionContent;
    @BindView(R2.id.tv_multiple_election)
    TextView tvMultipleElection;
    @BindView(R2.id.tv_multiple_election_content)
    TextView tvMultipleElectionContent;
    @BindView(R2.id.tv_composite_selection_content)
    TextView tvCompositeSelectionContent;
    @BindView(R2.id.rl_composite_selection)
    RelativeLayout rlCompositeSelection;
    @BindView(R2.id.rl_composite_content)
    RelativeLayout rlCompositeContent;
    @BindView(R2.id.ll_composite_selection)
    LinearLayout llCompositeSelection;
    @BindView(R2.id.tv_left)
    TextView tvLeft;
    @BindView(R2.id.tv_right)
    TextView tvRight;
    @BindView(R2.id.tv_lower)
    TextView tvLower;
    @BindView(R2.id.tv_judgement_play)
    TextView tvJudgementPlay;
    @BindView(R2.id.tv_multiple_selection_play)
    TextView tvMultipleSelectionPlay;
    @BindView(R2.id.tv_frame1)
    TextView tvFrame1;
    @BindView(R2.id.tv_frame2)
    TextView tvFrame2;
    @BindView(R2.id.tv_frame_content1)
    TextView tvFrameContent1;
    @BindView(R2.id.tv_frame_content2)
    TextView tvFrameContent2;
    @BindView(R2.id.tv_composite_play)
    TextView tvCompositePlay;
    @BindView(R2.id.rl_judgement_content)
    RelativeLayout rlJudgementContent;
    @BindView(R2.id.cv_multiple_four)
    CardView cvMultipleFour;
    @BindView(R2.id.cv_multiple_three)
    CardView cvMultipleThree;
    @BindView(R2.id.cv_multiple_two)
    CardView cvMultipleTwo;
    @BindView(R2.id.cv_multiple_one)
    CardView cvMultipleOne;
    @BindView(R2.id.tv_multiple_one)
    TextView tvMultipleOne;
    @BindView(R2.id.tv_multiple_two)
    TextView tvMultipleTwo;
    @BindView(R2.id.tv_multiple_three)
    TextView tvMultipleThree;
    @BindView(R2.id.tv_multiple_four)
    TextView tvMultipleFour;
    @BindView(R2.id.cv_multiple_background_four)
    CardView cvMultipleBackgroundFour;
    @BindView(R2.id.cv_multiple_background_three)
    CardView cvMultipleBackgroundThree;
    @BindView(R2.id.cv_multiple_background_two)
    CardView cvMultipleBackgroundTwo;
    @BindView(R2.id.cv_multiple_background_one)
    CardView cvMultipleBackgroundOne;
    @BindView(R2.id.rl_multiple)
    RelativeLayout rlMultiple;
    @BindView(R2.id.tv_multiple_content_four)
    TextView tvMultipleContentFour;
    @BindView(R2.id.tv_multiple_content_three)
    TextView tvMultipleContentThree;
    @BindView(R2.id.tv_multiple_content_two)
    TextView tvMultipleContentTwo;
    @BindView(R2.id.tv_multiple_content_one)
    TextView tvMultipleContentOne;
    @BindView(R2.id.rl_single_election)
    RelativeLayout rlSingleElection;
    @BindView(R2.id.rl_single_content)
    RelativeLayout rlSingleContent;
    @BindView(R2.id.ll_single_election)
    LinearLayout llSingleElection;
    @BindView(R2.id.ll_single_selection)
    LinearLayout llSingleSelection;
    @BindView(R2.id.cv_single_election)
    CardView cvSingleElection;
    @BindView(R2.id.rv_single_election)
    RecyclerView rvSingleElection;
    @BindView(R2.id.tv_single_content_four)
    TextView tvSingleContentFour;
    @BindView(R2.id.tv_single_content_three)
    TextView tvSingleContentThree;
    @BindView(R2.id.tv_single_content_two)
    TextView tvSingleContentTwo;
    @BindView(R2.id.tv_single_content_one)
    TextView tvSingleContentOne;
    @BindView(R2.id.tv_single_four)
    TextView tvSingleFour;
    @BindView(R2.id.tv_single_three)
    TextView tvSingleThree;
    @BindView(R2.id.tv_single_two)
    TextView tvSingleTwo;
    @BindView(R2.id.tv_single_one)
    TextView tvSingleOne;
    @BindView(R2.id.cv_single_background_four)
    CardView cvSingleBackgroundFour;
    @BindView(R2.id.cv_single_background_three)
    CardView cvSingleBackgroundThree;
    @BindView(R2.id.cv_single_background_two)
    CardView cvSingleBackgroundTwo;
    @BindView(R2.id.cv_single_background_one)
    CardView cvSingleBackgroundOne;
    @BindView(R2.id.tv_single_continue)
    TextView tvSingleContinue;
    @BindView(R2.id.rl_single)
    RelativeLayout rlSingle;
    @BindView(R2.id.cv_single_four)
    CardView cvSingleFour;
    @BindView(R2.id.cv_single_three)
    CardView cvSingleThree;
    @BindView(R2.id.cv_single_two)
    CardView cvSingleTwo;
    @BindView(R2.id.cv_single_one)
    CardView cvSingleOne;
    @BindView(R2.id.tv_single_election_content)
    TextView tvSingleElectionContent;
    @BindView(R2.id.tv_single_election)
    TextView tvSingleElection;
    @BindView(R2.id.tv_single_play)
    TextView tvSinglePlay;
    @BindView(R2.id.cv_option_content)
    CardView cvOptionContent;
    @BindView(R2.id.tv_tips)
    TextView tvTips;
    @BindView(R2.id.pdf_view)
    PDFView pdfView;
    @BindView(R2.id.tv_volume_percentage)
    TextView tvVolumePercentage;
    @BindView(R2.id.tv_bright_percentage)
    TextView tvBrightPercentage;

    /**
     * answerAreaAdapter and answerMtsAdapter list the cards placed into the first and second box
     * of a two-box item. teachingRefItemAdapter lists the question items for content type "1".
     */
    private AnswerAreaAdapter answerAreaAdapter;
    private AnswerMtsAdapter answerMtsAdapter;
    private TeachingRefItemAdapter teachingRefItemAdapter;

    private LinearLayoutManager layoutManager;

    /**
     * True means the current media should be playing and the play icon shows pause. Hiding or
     * pausing the page resets it to true with the pause icon, so the overlay starts from the
     * playing state next time.
     */
    private boolean statePlay = true;

    /**
     * 手势标志位
     */
    private static final int ACTION_UP = 100;
    /**
     * gestureFlag records which overlay a vertical scroll adjusts. It keeps that value for the
     * rest of a scroll and is reset to ACTION_UP on finger lift by the root touch listener.
     */
    private static final int GESTURE_MODIFY_VOLUME = 101;
    private static final int GESTURE_MODIFY_BRIGHT = 102;
    private int maxVolume;//最大音量
    private int currVolume;//当前音量
    private GestureDetector gesture;
    private int gestureFlag = ACTION_UP;
    /**
     * sx and sy hold the last raw touch position of whichever card is being dragged. Every drag
     * listener shares them, so only one drag at a time can be tracked correctly.
     */
    private int sy;
    /**
     * Root view size, captured once by the global layout listener. playerWidth splits the screen
     * into a brightness half and a volume half, and playerHeight scales brightness steps. Both
     * stay 0 until the first layout.
     */
    private int playerHeight;
    private int playerWidth;
    private int sx;
    AudioManager am;

    private Unbinder unbinder;
    private CourseService courseService;
    /**
     * Page description taken from the arguments. Its content type, file and audio URLs, serial
     * number, item id and random option drive all the setup in onCreateView.
     */
    private SelectTeachingRefForLearningBean.TeachingRefDtoBean.TrcListBean trcListBean;
    /**
     * Item type code and correct answer from the server item. A single choice answer is compared
     * with one option number, and each character of a multiple choice answer is one correct option
     * number.
     */
    private String itemType;
    private String itemAnswer;

    /**
     * Characters of itemAnswer, one per correct option. For example, answer "AC" gives ['A', 'C'],
     * and each entry is compared with an option number through toString.
     */
    private List<Character> itemAnswerList;
    /**
     * When this is "1", option order is shuffled, but only if the first pool answer's serial
     * number is "-1" or null.
     */
    private String randomOption;
    /**
     * Labels and contents of the multiple choice cards already dropped correctly. The item counts
     * as complete once their count equals the size of itemAnswerList.
     */
    private List<String> multipleOptionNoList;
    private List<String> multipleOptionContentList;
    private MultipleElectionAdapter multipleElectionAdapter;
    /**
     * All cards of a two-box item in presentation order, after any shuffle. index points at the
     * card currently shown in cvOptionContent.
     */
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> poolAnswerItemListBeanList;
    private SingleElectionAdapter singleElectionAdapter;
    /**
     * Copy of the single choice pool answers in card order. Position i feeds card i+1, both in the
     * layout and in the drag listeners.
     */
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean> poolSingleAnswerList;
    /**
     * True from the end of onCreateView until onDestroyView. setUserVisibleHint and the audio
     * download callback read it to skip work when the view is not built.
     */
    private boolean isCreated = false;

    /**
     * Display labels by card position. The label shown on a card comes from its position after
     * shuffling, not from its server option number, so card A may carry option C's content.
     */
    private String[] optionNo = {"A", "B", "C", "D", "E", "F", "G", "H"};
    /**
     * Position in poolAnswerItemListBeanList of the two-box card currently offered. It also
     * selects that card's label from optionNo.
     */
    private int index = 0;

    /**
     * Copy of the multiple choice pool answers in card order, shuffled when randomOption allows
     * it.
     */
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean> poolMultipleAnswerList;
    /**
     * "T" or "F" from the server for a true/false item. The yes button is correct for "T" and the
     * wrong button is correct for "F".
     */
    private String JudgementAnswer;
    /**
     * Layout bounds of each option card, recorded on ACTION_DOWN. They let the card snap back when
     * a drop lands outside the target or is wrong.
     */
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
    /**
     * Ids sent with a correct single choice drop. Every pool answer id of the item is appended
     * before the report is sent.
     */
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
    /**
     * Ids sent when a multiple choice item is completed. Every pool answer id is appended when the
     * last correct card lands.
     */
    private List<String> poolMultipleAnswerIdList = new ArrayList<>();
    /**
     * Cards belonging to the first and second box of a two-box item. A dropped card is accepted
     * when its shown content equals any entry of the target box's list.
     */
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> poolAnswerItemListBeanListOne;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> poolAnswerItemListBeanListTwo;
    /**
     * Per-box card lists rebuilt in server order. They are used only to show an already-passed
     * two-box item as completed.
     */
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> newpoolAnswerItemListBeanListOne;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> newpoolAnswerItemListBeanListTwo;
    /**
     * Pool answer ids of the second and first box. They are set while the cards are split in
     * getTeachingRefItemLearningInfoById and sent when a two-box drop is rejected.
     */
    private String poolAnswerIdTwo;
    private String poolAnswerIdOne;

    /**
     * Bounds of the two-box card recorded on ACTION_DOWN, so a drop that misses or is rejected can
     * return the card to its place.
     */
    private int cvOptionContentTop;
    private int cvOptionContentLeft;
    private int cvOptionContentRight;
    private int cvOptionContentBottom;
    /**
     * Ids of the two-box cards accepted so far, in drop order. getCompoundCorrect sends the whole
     * list once the last card is placed.
     */
    private List<String> poolAnswerItemIdList = new ArrayList<>();
    /**
     * For content type "5", the first video completion loads the quiz item. Later completions,
     * which follow a replay button, only show the matching question layout again.
     */
    private boolean isFirst = true;
    private String teachingRefLearningId;
    /**
     * While true, the quiz cards can be dragged. It becomes false once an item is answered
     * correctly or shown as already done, and after that the cards ignore touches apart from
     * consuming them.
     */
    private boolean isDrag = true;
    /**
     * One-based page number parsed from the bean. The activity's current page is compared with
     * serialNo - 1, so setCurrentPageNo(serialNo) moves forward one page and serialNo - 2 moves
     * back one.
     */
    private int serialNo;
    /**
     * The subscriptions are kept so onDestroyView can unsubscribe pending requests. They are also
     * added to the activity's compositeSubscription.
     */
    private Subscription getTeachingRefItemLearningInfoByIdSubscription;
    private String teachingRefId;
    private String teachingContentId;
    /**
     * Highest page reached, read from the activity. The test maxPageNo + 1 > serialNo marks a page
     * passed before. For example, maxPageNo 3 and serialNo 3 gives 4 > 3, so the question is shown
     * already answered, while serialNo 4 gives 4 > 4, which is false.
     */
    private int maxPageNo = 0;
    private int currentPageNo;
    private Subscription getTeachingRefItemLearningInfoSubscription;
    private Subscription updateTeachingRefLearningSubscription;
    /**
     * Latest buffering percent, 0 to 100, from onBufferingUpdate. setProgress draws it as
     * secondary progress, scaled by 10 to the 0 to 1000 range of the seek bar.
     */
    private int mCurrentBufferPercentage;
    private boolean mDragging;//是否在拖动
    /**
     * Pulse played on tvRight when playback ends. Every path that resumes playback calls
     * clearAnimation to stop it.
     */
    private AlphaAnimation mAlphaAnimation;//透明动画
    private Animation animation;
    /**
     * mediaPlayer plays the attached audio. mPlayer is whichever player the seek bar and the
     * progress display follow: the video's player or the audio player, assigned through
     * setMediaPlayer.
     */
    private MediaPlayer mediaPlayer;
    private MediaPlayer mPlayer;
    /**
     * Main thread handler that runs mShowProgress. Every stop path removes its callbacks, so only
     * one loop runs at a time.
     */
    private Handler showProgressHandler=new Handler();

    /**
     * 显示当前播放进度
     */
    private final Runnable mShowProgress = new Runnable() {
        // Refreshes the seek bar and the time labels, then reposts itself on the next whole second
        // while playing and not dragging. For example, at 2350 ms it waits 1000 - 350 = 650 ms and
        // lands on 3000 ms. When the player is paused, null or being dragged, the loop stops until
        // something posts it again.
        @Override
        public void run() {
            int pos = setProgress();
            if (!mDragging && mPlayer != null && mPlayer.isPlaying()) {
                showProgressHandler.postDelayed(mShowProgress, 1000 - (pos % 1000));
            }
        }
    };


    /**
     * Hides both page-turn bars when its delayed message 1 arrives. The null checks cover messages
     * that arrive after the views have been unbound.
     */
    private class SideBarsHideHandler extends Handler {
        public void handleMessage(Message msg) {
            if (llLeft != null && llRight != null) {
                llLeft.setVisibility(View.GONE);
                llRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the play button and the media controller when its delayed message 1 arrives, with the
     * same null checks for unbound views.
     */
    private class PlayControlsHideHandler extends Handler {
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
     * Both handlers use message what 1. Callers remove any pending 1 before sending a new one, so
     * the 2000 ms timer restarts on each interaction instead of firing early.
     */
    private PlayControlsHideHandler playControlsHideHandler = new PlayControlsHideHandler();
    private SideBarsHideHandler sideBarsHideHandler = new SideBarsHideHandler();

    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // Stops the progress loop so setProgress doesn't move the thumb under the finger while
            // the user drags it.
            mDragging = true;
            showProgressHandler.removeCallbacks(mShowProgress);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }
            // Maps the 0 to 1000 seek bar onto a position in milliseconds. The long cast keeps
            // duration times progress from overflowing int. For example, a duration of 120000 ms
            // at progress 250 gives 30000 ms.
            long newposition = (long) mPlayer.getDuration() * progress / 1000L;
            int mPos = (int) newposition;
            mPlayer.seekTo(mPos);
            // Every user seek also resumes playback, shows the pause icon and restarts the 2000 ms
            // hide timer, so dragging the bar while paused starts playing.
            statePlay = true;
            ivPlay.setImageResource(R.mipmap.icon_pause);
            playControlsHideHandler.removeMessages(1);
            playControlsHideHandler.sendEmptyMessageDelayed(1, 2000);
            mPlayer.start();
            if (tvTimeCurrent != null) {
                tvTimeCurrent.setText(stringForTime(mPos));
            }
        }

        //滑动结束
        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // The drag flag is cleared before setProgress, which returns early while dragging. The
            // progress loop is then restarted.
            mDragging = false;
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
            // Only the page whose user-visible hint is set reacts. Any other page returns false
            // without touching its views.
            if (getUserVisibleHint()) {
                // Each control's bounds come from getLocationOnScreen plus its width and height,
                // and are compared with raw event coordinates, so both sides are in screen pixels.
                // The edges themselves count as outside.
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
                    return false;
                }
                // On media pages, ACTION_DOWN flips the play button and the controller. While
                // paused (statePlay false), a tap shows them but never hides them, and no hide
                // timer runs, so the play button stays reachable.
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        && (contentType == VIDEO || contentType == AUDIO)) {
                    if (ivPlay.getVisibility() == View.VISIBLE) {
                        if (statePlay) {
                            ivPlay.setVisibility(View.GONE);
                        }
                    } else {
                        ivPlay.setVisibility(View.VISIBLE);
                        if (statePlay) {
                            playControlsHideHandler.removeMessages(1);
                            playControlsHideHandler.sendEmptyMessageDelayed(1, 2000);
                        }
                    }
                    // Hiding the controller stops the progress loop. Showing it restarts the loop
                    // and the 2000 ms hide timer when playing.
                    if (llMediacontroller.getVisibility() == View.VISIBLE) {
                        if (statePlay) {
                            showProgressHandler.removeCallbacks(mShowProgress);
                            llMediacontroller.setVisibility(View.GONE);
                        }
                    } else {
                        llMediacontroller.setVisibility(View.VISIBLE);
                        if (statePlay) {
                            showProgressHandler.post(mShowProgress);
                            playControlsHideHandler.removeMessages(1);
                            playControlsHideHandler.sendEmptyMessageDelayed(1, 2000);
                        }
                    }
                }
                // The side bars toggle on every page type, not just media pages. Showing them
                // starts a 2000 ms timer that hides them again.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (llLeft.getVisibility() == View.VISIBLE) {
                        llLeft.setVisibility(View.GONE);
                        llRight.setVisibility(View.GONE);
                    } else {
                        llLeft.setVisibility(View.VISIBLE);
                        llRight.setVisibility(View.VISIBLE);
                        sideBarsHideHandler.removeMessages(1);
                        sideBarsHideHandler.sendEmptyMessageDelayed(1, 2000);
                    }
                }
                // The event then goes to the activity's own onTouchEvent, and that result is
                // returned.
                return getActivity().onTouchEvent(event);
            }
            return false;
        }
    };


    /**
     * Starts media when the page becomes visible and stops it when the page is hidden. A hint that
     * arrives before onCreateView finds videoView and mediaPlayer null and only handles the
     * progress loop as the null checks allow.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (videoView != null) {
                // A created page with an mp4-type URL reopens the video through videoViewStart.
                // Any other page that has a bound videoView rewinds it to 0 and calls play.
                if (isCreated && trcListBean != null && trcListBean.getFileUrl() != null && "mp4".equals(fileFormat(trcListBean.getFileUrl()))) {
                    videoViewStart();
                } else {
                    videoView.seekTo(0);
                    videoView.play();
                    tvRight.clearAnimation();
                }
            }
            // 播放语音
            if (mediaPlayer != null) {
                // Audio always restarts from the beginning when the page becomes visible.
                // clearAnimation stops the tvRight pulse left from a previous completion.
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
                if(tvRight!=null){
                    tvRight.clearAnimation();
                }
            }
            //是否显示视频中的播放条
            if (videoView != null || mediaPlayer != null) {
                showProgressHandler.post(mShowProgress);
            }
        } else {
            // On hiding, the progress loop stops, both players pause, and the overlay is reset to
            // hidden with statePlay true and the pause icon.
            if (videoView != null || mediaPlayer != null) {
                showProgressHandler.removeCallbacks(mShowProgress);
            }
            // 暂停视频
            if (videoView != null) {
                videoView.pause();
            }
            // 暂停语音
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            if (ivPlay != null) {
                ivPlay.setVisibility(View.GONE);
                statePlay = true;
                ivPlay.setImageResource(R.mipmap.icon_pause);
            }
            if(llMediacontroller != null){
                llMediacontroller.setVisibility(View.GONE);
            }

        }

    }
//点击屏幕时，手否取消显示播放/暂停

    @OnClick(R2.id.iv_play)
    public void onIvPlayClicked() {
        // statePlay true means playing, so the icon shows pause. contentType VIDEO drives videoView
        // and AUDIO drives mediaPlayer. Any other value only toggles the icon and state.
        if (statePlay) { //播放中
            //點擊播放／暫停按鈕
            playControlsHideHandler.removeMessages(1);
            // The pending hide message was removed just above, so the play button stays on screen
            // while paused. The progress loop stops too.
            showProgressHandler.removeCallbacks(mShowProgress);
            statePlay = false;
            ivPlay.setImageResource(R.mipmap.icon_play);
            if (contentType == VIDEO) {
                videoView.pause();
            } else if (contentType == AUDIO) {
                mediaPlayer.pause();
            }
        } else {
            // Resuming schedules the controls to hide after 2000 ms and restarts the progress
            // loop.
            playControlsHideHandler.sendEmptyMessageDelayed(1, 2000);
            showProgressHandler.post(mShowProgress);
            statePlay = true;
            ivPlay.setImageResource(R.mipmap.icon_pause);
            if (contentType == VIDEO) {
                videoView.play();
                tvRight.clearAnimation();
            } else if (contentType == AUDIO) {
                mediaPlayer.start();
                tvRight.clearAnimation();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates and binds the layout, reads the page arguments, wires gestures and drag
        // targets, and then picks one display path by trcListBean's content type. It registers
        // with the activity's touch dispatch and the event bus last, and sets isCreated only at
        // the very end.
        View view = inflater.inflate(R.layout.fragment_teach_file, container, false);
        unbinder = ButterKnife.bind(this, view);


        // The arguments must carry trcListBean with a numeric serial number. A non-numeric value
        // makes parseInt throw NumberFormatException here.
        trcListBean = getArguments().getParcelable("trcListBean");
        teachingRefLearningId = getArguments().getString("teachingRefLearningId");
        teachingRefId = getArguments().getString("teachingRefId");
        currentPageNo = getArguments().getInt("currentPageNo");
        //get序号
        serialNo = Integer.parseInt(trcListBean.getSerialNo());
        teachingContentId = trcListBean.getTeachingContentId();
        randomOption = trcListBean.getRandomOption();

        // 定义接口
        courseService = HttpMethod.getInstance(getActivity()).create(CourseService.class);

        // Both flags are set explicitly at the start of each view creation. Content setup below
        // then raises canTurnToNext where the page needs no answer.
        isDrag = true;
        canTurnToNext = false;

        // maxPageNo is read once when the view is built. Every "already passed" check in this
        // fragment compares against this value.
        maxPageNo = ((TeachFileActivity) getActivity()).getMaxPage();

        //获取系统音频控制器
        am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // maxVolume is the music stream's number of steps. Volume gestures move currVolume one
        // step per qualifying scroll event, staying within 0 to maxVolume.
        maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  //获取系统最大音量
        // Pulse for tvRight after playback ends: alpha runs from 0.4 to 1 over 500 ms, reverses,
        // and repeats without end until clearAnimation is called.
        mAlphaAnimation = new AlphaAnimation(0.4f, 1.0f);
        //动画时间
        mAlphaAnimation.setDuration(500);
        //设置动画重复模式为反转
        mAlphaAnimation.setRepeatMode(Animation.REVERSE);
        //设置循环模式
        mAlphaAnimation.setRepeatCount(Animation.INFINITE);

        // The root size is only known after the first layout pass, so it is read in a one-shot
        // global layout listener that removes itself after reading.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
								view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
								playerWidth = view.getWidth();
								playerHeight = view.getHeight();
						}
				});

        //设置监听
        gesture = new GestureDetector(getActivity(), new MyOnGestureListener());
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Every finger lift resets gestureFlag to ACTION_UP and hides the volume and
                // brightness overlays. The event is then passed on to the gesture detector.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    gestureFlag = ACTION_UP;
                    rlVolume.setVisibility(View.GONE);
                    rlBright.setVisibility(View.GONE);
                }
                // Returning the detector's result works because MyOnGestureListener.onDown returns
                // true, so the root claims ACTION_DOWN and keeps receiving the rest of the
                // gesture.
                return gesture.onTouchEvent(motionEvent);
            }
        });

        // The two answer boxes of a two-box item each list their accepted cards vertically.
        answerAreaAdapter = new AnswerAreaAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvAnswerArea.setAdapter(answerAreaAdapter);
        rvAnswerArea.setLayoutManager(manager);

        answerMtsAdapter = new AnswerMtsAdapter(getActivity());
        LinearLayoutManager mtsManager = new LinearLayoutManager(getActivity());
        rvAnswerMts.setAdapter(answerMtsAdapter);
        rvAnswerMts.setLayoutManager(mtsManager);

        // Accumulated labels and contents for the two boxes. They are local to this call, but the
        // cvOptionContent listener captures them, so they live as long as that listener.
        final List<String> optionContentOneList = new ArrayList<>();
        final List<String> optionContentTwoList = new ArrayList<>();
        final List<String> optionNoOneList = new ArrayList<>();
        final List<String> optionNoTwoList = new ArrayList<>();
        // These lists forward touches to the shared gesture detector, so swipes that start over
        // them still turn pages.
        rvAnswerArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gesture.onTouchEvent(motionEvent);
            }
        });
        rvAnswerMts.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gesture.onTouchEvent(motionEvent);
            }
        });
        // Drag and drop for the first single choice card. ACTION_DOWN records the card's bounds
        // and the touch point, ACTION_MOVE shifts the card by the raw delta, and ACTION_UP tests
        // the drop against cvSingleElection. The other three single choice listeners repeat this
        // with their own card and list index.
        cvSingleOne.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isDrag) { //用来判断是否有拖动事件
                            cvSingleOneLeft = cvSingleOne.getLeft();
                            cvSingleOneTop = cvSingleOne.getTop();
                            cvSingleOneRight = cvSingleOne.getRight();
                            cvSingleOneBottom = cvSingleOne.getBottom();
                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        // Returning true on ACTION_DOWN claims the gesture, so the move and up
                        // events arrive here even when isDrag is false.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (isDrag) { //用来判断是否有拖动事件
                            int endX = (int) motionEvent.getRawX();
                            int endY = (int) motionEvent.getRawY();

                            // The card is moved by calling layout directly, offset by the change
                            // since the last event. For example, raw x going from 300 to 312
                            // shifts both left and right by 12.
                            int dx = endX - sx;
                            int dy = endY - sy;

                            int l = cvSingleOne.getLeft() + dx;
                            int b = cvSingleOne.getBottom() + dy;
                            int r = cvSingleOne.getRight() + dx;
                            int t = cvSingleOne.getTop() + dy;

                            cvSingleOne.layout(l, t, r, b);

                            // The reference point advances on every move, so the deltas don't
                            // accumulate.
                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isDrag) { //判断选项是否有拖动事件
                            // A drop counts when the card lies strictly between the target's top
                            // and bottom and straddles the target's horizontal centre. For
                            // example, a target from 100 to 500 has its centre at 300: a card
                            // spanning 250 to 350 is accepted, while one spanning 310 to 410 is
                            // not.
                            Rect rectElection = new Rect();
                            //获取包含内容的容器
                            cvSingleElection.getGlobalVisibleRect(rectElection);
                            Rect rectOne = new Rect();
                            //获取拖动内容
                            cvSingleOne.getGlobalVisibleRect(rectOne);
                            //判断选项是否在容器内
                            if (rectOne.top > rectElection.top && rectOne.bottom < rectElection.bottom && rectOne.left < rectElection.left + (rectElection.right - rectElection.left) / 2 && rectOne.right > rectElection.left + (rectElection.right - rectElection.left) / 2) {
                                // Correctness compares the server answer with the option number of
                                // the list entry at this card position. After shuffling, that
                                // option number can differ from the label shown on the card.
                                if (itemAnswer.equals(poolSingleAnswerList.get(0).getOptionNo())) {
                                    //答对后提交全部选项id
                                    for (int i = 0; i < poolSingleAnswerList.size(); i++) {
                                        // On a correct drop, every pool answer id of the item is
                                        // appended to the shared id list before the report is
                                        // sent.
                                        poolSingleAnswerIdList.add(poolSingleAnswerList.get(i).getPoolAnswerId());
                                    }
                                    // A correct drop hides the card, shows the answer summary,
                                    // freezes dragging and allows the next page. The summary shows
                                    // the label and content displayed on this card.
                                    updateLearningAnswerItem(getSingleMultipleCorrect(poolSingleAnswerIdList));
                                    rlSingle.setVisibility(View.VISIBLE);
                                    tvSingleElection.setVisibility(View.GONE);
                                    cvSingleOne.setVisibility(View.INVISIBLE);
                                    canTurnToNext = true;
                                    isDrag = false;
                                    singleElectionAdapter.setList(tvSingleOne.getText().toString(), tvSingleContentOne.getText().toString());
                                } else {
                                    // A wrong drop reports only this card's pool answer id. The
                                    // card then snaps back to its recorded bounds and the target
                                    // plays rotate_anim.
                                    updateLearningAnswerItem(getSingleMultipleError(poolSingleAnswerList.get(0).getPoolAnswerId()));
                                    cvSingleOne.layout(cvSingleOneLeft, cvSingleOneTop, cvSingleOneRight, cvSingleOneBottom);
                                    animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
                                    cvSingleElection.startAnimation(animation);
                                }
                            } else {
                                // A drop outside the target snaps the card back and reports
                                // nothing.
                                cvSingleOne.layout(cvSingleOneLeft, cvSingleOneTop, cvSingleOneRight, cvSingleOneBottom);
                            }
                        }
                        break;
                }
                // ACTION_CANCEL has no case, so a cancelled drag leaves the card where the last
                // move put it. Every event is consumed.
                return true;
            }
        });

        // Same drag protocol as the first single choice card. It checks list index 1 and fills the
        // summary from the second card's texts.
        cvSingleTwo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isDrag) { //用来判断是否有拖动事件
                            cvSingleTwoLeft = cvSingleTwo.getLeft();
                            cvSingleTwoTop = cvSingleTwo.getTop();
                            cvSingleTwoRight = cvSingleTwo.getRight();
                            cvSingleTwoBottom = cvSingleTwo.getBottom();
                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (isDrag) { //用来判断是否有拖动事件
                            int endX = (int) motionEvent.getRawX();
                            int endY = (int) motionEvent.getRawY();

                            int dx = endX - sx;
                            int dy = endY - sy;

                            int l = cvSingleTwo.getLeft() + dx;
                            int b = cvSingleTwo.getBottom() + dy;
                            int r = cvSingleTwo.getRight() + dx;
                            int t = cvSingleTwo.getTop() + dy;

                            cvSingleTwo.layout(l, t, r, b);

                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isDrag) { //判断选项是否有拖动事件
                            Rect rectElection = new Rect();
                            //获取包含内容的容器
                            cvSingleElection.getGlobalVisibleRect(rectElection);
                            Rect rect = new Rect();
                            //获取拖动内容
                            cvSingleTwo.getGlobalVisibleRect(rect);
                            //判断选项是否在容器内
                            if (rect.top > rectElection.top && rect.bottom < rectElection.bottom && rect.left < rectElection.left + (rectElection.right - rectElection.left) / 2 && rect.right > rectElection.left + (rectElection.right - rectElection.left) / 2) {
                                if (itemAnswer.equals(poolSingleAnswerList.get(1).getOptionNo())) {
                                    //答对后提交全部选项id
                                    for (int i = 0; i < poolSingleAnswerList.size(); i++) {
                                        poolSingleAnswerIdList.add(poolSingleAnswerList.get(i).getPoolAnswerId());
                                    }
                                    updateLearningAnswerItem(getSingleMultipleCorrect(poolSingleAnswerIdList));
                                    rlSingle.setVisibility(View.VISIBLE);
                                    tvSingleElection.setVisibility(View.GONE);
                                    cvSingleTwo.setVisibility(View.INVISIBLE);
                                    canTurnToNext = true;
                                    isDrag = false;
                                    singleElectionAdapter.setList(tvSingleTwo.getText().toString(), tvSingleContentTwo.getText().toString());
                                } else {
                                    updateLearningAnswerItem(getSingleMultipleError(poolSingleAnswerList.get(1).getPoolAnswerId()));
                                    cvSingleTwo.layout(cvSingleTwoLeft, cvSingleTwoTop, cvSingleTwoRight, cvSingleTwoBottom);
                                    animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
                                    cvSingleElection.startAnimation(animation);
                                }
                            } else {
                                cvSingleTwo.layout(cvSingleTwoLeft, cvSingleTwoTop, cvSingleTwoRight, cvSingleTwoBottom);
                            }
                        }
                        break;
                }
                return true;
            }
        });


        // Same drag protocol for the third card, checking list index 2. It requires at least three
        // entries in poolSingleAnswerList.
        cvSingleThree.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isDrag) { //用来判断是否有拖动事件
                            cvSingleThreeLeft = cvSingleThree.getLeft();
                            cvSingleThreeTop = cvSingleThree.getTop();
                            cvSingleThreeRight = cvSingleThree.getRight();
                            cvSingleThreeBottom = cvSingleThree.getBottom();
                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (isDrag) { //用来判断是否有拖动事件
                            int endX = (int) motionEvent.getRawX();
                            int endY = (int) motionEvent.getRawY();

                            int dx = endX - sx;
                            int dy = endY - sy;

                            int l = cvSingleThree.getLeft() + dx;
                            int b = cvSingleThree.getBottom() + dy;
                            int r = cvSingleThree.getRight() + dx;
                            int t = cvSingleThree.getTop() + dy;

                            cvSingleThree.layout(l, t, r, b);

                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isDrag) { //判断选项是否有拖动事件
                            Rect rectElection = new Rect();
                            //获取包含内容的容器
                            cvSingleElection.getGlobalVisibleRect(rectElection);
                            Rect rectThree = new Rect();
                            //获取拖动内容
                            cvSingleThree.getGlobalVisibleRect(rectThree);
                            //判断选项是否在容器内
                            if (rectThree.top > rectElection.top && rectThree.bottom < rectElection.bottom && rectThree.left < rectElection.left + (rectElection.right - rectElection.left) / 2 && rectThree.right > rectElection.left + (rectElection.right - rectElection.left) / 2) {
                                if (itemAnswer.equals(poolSingleAnswerList.get(2).getOptionNo())) {
                                    //答对后提交全部选项id
                                    for (int i = 0; i < poolSingleAnswerList.size(); i++) {
                                        poolSingleAnswerIdList.add(poolSingleAnswerList.get(i).getPoolAnswerId());
                                    }
                                    updateLearningAnswerItem(getSingleMultipleCorrect(poolSingleAnswerIdList));
                                    rlSingle.setVisibility(View.VISIBLE);
                                    tvSingleElection.setVisibility(View.GONE);
                                    cvSingleThree.setVisibility(View.INVISIBLE);
                                    canTurnToNext = true;
                                    isDrag = false;
                                    singleElectionAdapter.setList(tvSingleThree.getText().toString(), tvSingleContentThree.getText().toString());
                                } else {
                                    updateLearningAnswerItem(getSingleMultipleError(poolSingleAnswerList.get(2).getPoolAnswerId()));
                                    cvSingleThree.layout(cvSingleThreeLeft, cvSingleThreeTop, cvSingleThreeRight, cvSingleThreeBottom);
                                    animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
                                    cvSingleElection.startAnimation(animation);
                                }
                            } else {
                                cvSingleThree.layout(cvSingleThreeLeft, cvSingleThreeTop, cvSingleThreeRight, cvSingleThreeBottom);
                            }
                        }
                        break;
                }
                return true;
            }
        });

        // Same drag protocol for the fourth card, checking list index 3. It requires four entries
        // in poolSingleAnswerList.
        cvSingleFour.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isDrag) { //用来判断是否有拖动事件
                            cvSingleFourLeft = cvSingleFour.getLeft();
                            cvSingleFourTop = cvSingleFour.getTop();
                            cvSingleFourRight = cvSingleFour.getRight();
                            cvSingleFourBottom = cvSingleFour.getBottom();
                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (isDrag) { //用来判断是否有拖动事件
                            int endX = (int) motionEvent.getRawX();
                            int endY = (int) motionEvent.getRawY();

                            int dx = endX - sx;
                            int dy = endY - sy;

                            int l = cvSingleFour.getLeft() + dx;
                            int b = cvSingleFour.getBottom() + dy;
                            int r = cvSingleFour.getRight() + dx;
                            int t = cvSingleFour.getTop() + dy;

                            cvSingleFour.layout(l, t, r, b);

                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isDrag) { //判断选项是否有拖动事件
                            Rect rectElection = new Rect();
                            //获取包含内容的容器
                            cvSingleElection.getGlobalVisibleRect(rectElection);
                            Rect rectFour = new Rect();
                            //获取拖动内容
                            cvSingleFour.getGlobalVisibleRect(rectFour);
                            //判断选项是否在容器内
                            if (rectFour.top > rectElection.top && rectFour.bottom < rectElection.bottom && rectFour.left < rectElection.left + (rectElection.right - rectElection.left) / 2 && rectFour.right > rectElection.left + (rectElection.right - rectElection.left) / 2) {
                                if (itemAnswer.equals(poolSingleAnswerList.get(3).getOptionNo())) {
                                    //答对后提交全部选项id
                                    for (int i = 0; i < poolSingleAnswerList.size(); i++) {
                                        poolSingleAnswerIdList.add(poolSingleAnswerList.get(i).getPoolAnswerId());
                                    }
                                    updateLearningAnswerItem(getSingleMultipleCorrect(poolSingleAnswerIdList));
                                    rlSingle.setVisibility(View.VISIBLE);
                                    tvSingleElection.setVisibility(View.GONE);
                                    cvSingleFour.setVisibility(View.INVISIBLE);
                                    canTurnToNext = true;
                                    isDrag = false;
                                    singleElectionAdapter.setList(tvSingleFour.getText().toString(), tvSingleContentFour.getText().toString());
                                } else {
                                    updateLearningAnswerItem(getSingleMultipleError(poolSingleAnswerList.get(3).getPoolAnswerId()));
                                    cvSingleFour.layout(cvSingleFourLeft, cvSingleFourTop, cvSingleFourRight, cvSingleFourBottom);
                                    animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
                                    cvSingleElection.startAnimation(animation);
                                }
                            } else {
                                cvSingleFour.layout(cvSingleFourLeft, cvSingleFourTop, cvSingleFourRight, cvSingleFourBottom);
                            }
                        }
                        break;
                }
                return true;
            }
        });

        // Drag and drop for the first multiple choice card, with the same down and move handling
        // as the single choice cards. A drop inside cvMultipleElection looks for this card's
        // option number among the answer characters.
        cvMultipleOne.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isDrag) { //用来判断是否有拖动事件
                            cvMultipleOneLeft = cvMultipleOne.getLeft();
                            cvMultipleOneTop = cvMultipleOne.getTop();
                            cvMultipleOneRight = cvMultipleOne.getRight();
                            cvMultipleOneBottom = cvMultipleOne.getBottom();
                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (isDrag) { //用来判断是否有拖动事件
                            int endX = (int) motionEvent.getRawX();
                            int endY = (int) motionEvent.getRawY();

                            int dx = endX - sx;
                            int dy = endY - sy;

                            int l = cvMultipleOne.getLeft() + dx;
                            int b = cvMultipleOne.getBottom() + dy;
                            int r = cvMultipleOne.getRight() + dx;
                            int t = cvMultipleOne.getTop() + dy;

                            cvMultipleOne.layout(l, t, r, b);

                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isDrag) { //判断选项是否有拖动事件
                            Rect rectElection = new Rect();
                            //获取包含内容的容器
                            cvMultipleElection.getGlobalVisibleRect(rectElection);
                            Rect rectOne = new Rect();
                            //获取拖动内容
                            cvMultipleOne.getGlobalVisibleRect(rectOne);
                            //判断选项是否在容器内
                            if (rectOne.top > rectElection.top && rectOne.bottom < rectElection.bottom && rectOne.left < rectElection.left + (rectElection.right - rectElection.left) / 2 && rectOne.right > rectElection.left + (rectElection.right - rectElection.left) / 2) {
                                // The loop accepts on the first matching character. If no
                                // character matches, the error branch runs once, on the last
                                // iteration. For example, with answer "BD" and card option "C",
                                // i=0 doesn't match and i=1 is the last, so one error is reported.
                                // With an empty answer nothing runs and the card stays where it
                                // was dropped.
                                for (int i = 0; i < itemAnswerList.size(); i++) {
                                    if (poolMultipleAnswerList.get(0).getOptionNo().equals(itemAnswerList.get(i).toString())) {
                                        // The label shown in the box comes from the card's
                                        // position (optionNo[0]). The adapter is refilled with the
                                        // whole accumulated list each time.
                                        multipleOptionNoList.add(optionNo[0]);
                                        multipleOptionContentList.add(poolMultipleAnswerList.get(0).getOptionContent());
                                        multipleElectionAdapter.setList(multipleOptionNoList, multipleOptionContentList);
                                        cvMultipleOne.setVisibility(View.INVISIBLE);
                                        tvMultipleElection.setVisibility(View.GONE);
                                        // The item completes when the accepted count equals the
                                        // number of answer characters, for example two of two for
                                        // "BD". All pool answer ids are then reported, the summary
                                        // appears and dragging stops.
                                        if (multipleOptionNoList.size() == itemAnswerList.size()) {
                                            for (int j = 0; j < poolMultipleAnswerList.size(); j++) {
                                                poolMultipleAnswerIdList.add(poolMultipleAnswerList.get(j).getPoolAnswerId());
                                            }
                                            updateLearningAnswerItem(getSingleMultipleCorrect(poolMultipleAnswerIdList));
                                            rlMultiple.setVisibility(View.VISIBLE);
                                            canTurnToNext = true;
                                            isDrag = false;
                                        }
                                        // Returning here ends the loop, so one drop adds at most
                                        // one entry.
                                        return true;
                                    } else if (i == itemAnswerList.size() - 1) {
                                        // No answer character matched: the error report carries
                                        // only this card's pool answer id, the card snaps back and
                                        // the target plays rotate_anim.
                                        updateLearningAnswerItem(getSingleMultipleError(poolMultipleAnswerList.get(0).getPoolAnswerId()));
                                        cvMultipleOne.layout(cvMultipleOneLeft, cvMultipleOneTop, cvMultipleOneRight, cvMultipleOneBottom);
                                        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
                                        cvMultipleElection.startAnimation(animation);
                                    }
                                }
                            } else {
                                cvMultipleOne.layout(cvMultipleOneLeft, cvMultipleOneTop, cvMultipleOneRight, cvMultipleOneBottom);
                            }
                        }
                        break;
                }
                return true;
            }
        });
        // Same protocol as the first multiple choice card, for list index 1 and label optionNo[1].
        cvMultipleTwo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isDrag) { //用来判断是否有拖动事件
                            cvMultipleTwoLeft = cvMultipleTwo.getLeft();
                            cvMultipleTwoTop = cvMultipleTwo.getTop();
                            cvMultipleTwoRight = cvMultipleTwo.getRight();
                            cvMultipleTwoBottom = cvMultipleTwo.getBottom();
                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (isDrag) { //用来判断是否有拖动事件
                            int endX = (int) motionEvent.getRawX();
                            int endY = (int) motionEvent.getRawY();

                            int dx = endX - sx;
                            int dy = endY - sy;

                            int l = cvMultipleTwo.getLeft() + dx;
                            int b = cvMultipleTwo.getBottom() + dy;
                            int r = cvMultipleTwo.getRight() + dx;
                            int t = cvMultipleTwo.getTop() + dy;

                            cvMultipleTwo.layout(l, t, r, b);

                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isDrag) { //判断选项是否有拖动事件
                            Rect rectElection = new Rect();
                            //获取包含内容的容器
                            cvMultipleElection.getGlobalVisibleRect(rectElection);
                            Rect rectTwo = new Rect();
                            //获取拖动内容
                            cvMultipleTwo.getGlobalVisibleRect(rectTwo);
                            //判断选项是否在容器内
                            if (rectTwo.top > rectElection.top && rectTwo.bottom < rectElection.bottom && rectTwo.left < rectElection.left + (rectElection.right - rectElection.left) / 2 && rectTwo.right > rectElection.left + (rectElection.right - rectElection.left) / 2) {
                                for (int i = 0; i < itemAnswerList.size(); i++) {
                                    if (poolMultipleAnswerList.get(1).getOptionNo().equals(itemAnswerList.get(i).toString())) {
                                        multipleOptionNoList.add(optionNo[1]);
                                        multipleOptionContentList.add(poolMultipleAnswerList.get(1).getOptionContent());
                                        multipleElectionAdapter.setList(multipleOptionNoList, multipleOptionContentList);
                                        cvMultipleTwo.setVisibility(View.INVISIBLE);
                                        tvMultipleElection.setVisibility(View.GONE);
                                        if (multipleOptionNoList.size() == itemAnswerList.size()) {
                                            for (int j = 0; j < poolMultipleAnswerList.size(); j++) {
                                                poolMultipleAnswerIdList.add(poolMultipleAnswerList.get(j).getPoolAnswerId());
                                            }
                                            updateLearningAnswerItem(getSingleMultipleCorrect(poolMultipleAnswerIdList));
                                            rlMultiple.setVisibility(View.VISIBLE);
                                            canTurnToNext = true;
                                            isDrag = false;
                                        }
                                        return true;
                                    } else if (i == itemAnswerList.size() - 1) {
                                        updateLearningAnswerItem(getSingleMultipleError(poolMultipleAnswerList.get(1).getPoolAnswerId()));
                                        cvMultipleTwo.layout(cvMultipleTwoLeft, cvMultipleTwoTop, cvMultipleTwoRight, cvMultipleTwoBottom);
                                        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
                                        cvMultipleElection.startAnimation(animation);
                                    }
                                }
                            } else {
                                cvMultipleTwo.layout(cvMultipleTwoLeft, cvMultipleTwoTop, cvMultipleTwoRight, cvMultipleTwoBottom);
                            }
                        }
                        break;
                }
                return true;
            }
        });

        // Same protocol for list index 2 and label optionNo[2].
        cvMultipleThree.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isDrag) { //用来判断是否有拖动事件
                            cvMultipleThreeLeft = cvMultipleThree.getLeft();
                            cvMultipleThreeTop = cvMultipleThree.getTop();
                            cvMultipleThreeRight = cvMultipleThree.getRight();
                            cvMultipleThreeBottom = cvMultipleThree.getBottom();
                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (isDrag) { //用来判断是否有拖动事件
                            int endX = (int) motionEvent.getRawX();
                            int endY = (int) motionEvent.getRawY();

                            int dx = endX - sx;
                            int dy = endY - sy;

                            int l = cvMultipleThree.getLeft() + dx;
                            int b = cvMultipleThree.getBottom() + dy;
                            int r = cvMultipleThree.getRight() + dx;
                            int t = cvMultipleThree.getTop() + dy;

                            cvMultipleThree.layout(l, t, r, b);

                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isDrag) { //判断选项是否有拖动事件
                            Rect rectElection = new Rect();
                            //获取包含内容的容器
                            cvMultipleElection.getGlobalVisibleRect(rectElection);
                            Rect rectThree = new Rect();
                            //获取拖动内容
                            cvMultipleThree.getGlobalVisibleRect(rectThree);
                            //判断选项是否在容器内
                            if (rectThree.top > rectElection.top && rectThree.bottom < rectElection.bottom && rectThree.left < rectElection.left + (rectElection.right - rectElection.left) / 2 && rectThree.right > rectElection.left + (rectElection.right - rectElection.left) / 2) {
                                for (int i = 0; i < itemAnswerList.size(); i++) {
                                    if (poolMultipleAnswerList.get(2).getOptionNo().equals(itemAnswerList.get(i).toString())) {
                                        multipleOptionNoList.add(optionNo[2]);
                                        multipleOptionContentList.add(poolMultipleAnswerList.get(2).getOptionContent());
                                        multipleElectionAdapter.setList(multipleOptionNoList, multipleOptionContentList);
                                        cvMultipleThree.setVisibility(View.INVISIBLE);
                                        tvMultipleElection.setVisibility(View.GONE);
                                        if (multipleOptionNoList.size() == itemAnswerList.size()) {
                                            for (int j = 0; j < poolMultipleAnswerList.size(); j++) {
                                                poolMultipleAnswerIdList.add(poolMultipleAnswerList.get(j).getPoolAnswerId());
                                            }
                                            updateLearningAnswerItem(getSingleMultipleCorrect(poolMultipleAnswerIdList));
                                            rlMultiple.setVisibility(View.VISIBLE);
                                            canTurnToNext = true;
                                            isDrag = false;
                                        }
                                        return true;
                                    } else if (i == itemAnswerList.size() - 1) {
                                        updateLearningAnswerItem(getSingleMultipleError(poolMultipleAnswerList.get(2).getPoolAnswerId()));
                                        cvMultipleThree.layout(cvMultipleThreeLeft, cvMultipleThreeTop, cvMultipleThreeRight, cvMultipleThreeBottom);
                                        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
                                        cvMultipleElection.startAnimation(animation);
                                    }
                                }
                            } else {
                                cvMultipleThree.layout(cvMultipleThreeLeft, cvMultipleThreeTop, cvMultipleThreeRight, cvMultipleThreeBottom);
                            }
                        }
                        break;
                }
                return true;
            }
        });

        // Same protocol for list index 3 and label optionNo[3]. It requires four entries in
        // poolMultipleAnswerList.
        cvMultipleFour.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isDrag) { //用来判断是否有拖动事件
                            cvMultipleFourLeft = cvMultipleFour.getLeft();
                            cvMultipleFourTop = cvMultipleFour.getTop();
                            cvMultipleFourRight = cvMultipleFour.getRight();
                            cvMultipleFourBottom = cvMultipleFour.getBottom();
                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (isDrag) { //用来判断是否有拖动事件
                            int endX = (int) motionEvent.getRawX();
                            int endY = (int) motionEvent.getRawY();

                            int dx = endX - sx;
                            int dy = endY - sy;

                            int l = cvMultipleFour.getLeft() + dx;
                            int b = cvMultipleFour.getBottom() + dy;
                            int r = cvMultipleFour.getRight() + dx;
                            int t = cvMultipleFour.getTop() + dy;

                            cvMultipleFour.layout(l, t, r, b);

                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isDrag) { //判断选项是否有拖动事件
                            Rect rectElection = new Rect();
                            //获取包含内容的容器
                            cvMultipleElection.getGlobalVisibleRect(rectElection);
                            Rect rectFour = new Rect();
                            //获取拖动内容
                            cvMultipleFour.getGlobalVisibleRect(rectFour);
                            //判断选项是否在容器内
                            if (rectFour.top > rectElection.top && rectFour.bottom < rectElection.bottom && rectFour.left < rectElection.left + (rectElection.right - rectElection.left) / 2 && rectFour.right > rectElection.left + (rectElection.right - rectElection.left) / 2) {
                                for (int i = 0; i < itemAnswerList.size(); i++) {
                                    if (poolMultipleAnswerList.get(3).getOptionNo().equals(itemAnswerList.get(i).toString())) {
                                        multipleOptionNoList.add(optionNo[3]);
                                        multipleOptionContentList.add(poolMultipleAnswerList.get(3).getOptionContent());
                                        multipleElectionAdapter.setList(multipleOptionNoList, multipleOptionContentList);
                                        cvMultipleFour.setVisibility(View.INVISIBLE);
                                        tvMultipleElection.setVisibility(View.GONE);
                                        if (multipleOptionNoList.size() == itemAnswerList.size()) {
                                            for (int j = 0; j < poolMultipleAnswerList.size(); j++) {
                                                poolMultipleAnswerIdList.add(poolMultipleAnswerList.get(j).getPoolAnswerId());
                                            }
                                            updateLearningAnswerItem(getSingleMultipleCorrect(poolMultipleAnswerIdList));
                                            rlMultiple.setVisibility(View.VISIBLE);
                                            canTurnToNext = true;
                                            isDrag = false;
                                        }
                                        return true;
                                    } else if (i == itemAnswerList.size() - 1) {
                                        updateLearningAnswerItem(getSingleMultipleError(poolMultipleAnswerList.get(3).getPoolAnswerId()));
                                        cvMultipleFour.layout(cvMultipleFourLeft, cvMultipleFourTop, cvMultipleFourRight, cvMultipleFourBottom);
                                        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
                                        cvMultipleElection.startAnimation(animation);
                                    }
                                }
                            } else {
                                cvMultipleFour.layout(cvMultipleFourLeft, cvMultipleFourTop, cvMultipleFourRight, cvMultipleFourBottom);
                            }
                        }
                        break;
                }
                return true;
            }
        });

        // Drag and drop for the one visible card of a two-box item. Unlike the quiz cards it
        // ignores isDrag. It stays usable until all cards are placed, and then it is hidden.
        cvOptionContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The starting bounds and touch point are recorded for snap-back and for
                        // relative movement.
                        cvOptionContentLeft = cvOptionContent.getLeft();
                        cvOptionContentTop = cvOptionContent.getTop();
                        cvOptionContentRight = cvOptionContent.getRight();
                        cvOptionContentBottom = cvOptionContent.getBottom();
                        sx = (int) motionEvent.getRawX();
                        sy = (int) motionEvent.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int endX = (int) motionEvent.getRawX();
                        int endY = (int) motionEvent.getRawY();

                        int dx = endX - sx;
                        int dy = endY - sy;

                        int l = cvOptionContent.getLeft() + dx;
                        int b = cvOptionContent.getBottom() + dy;
                        int r = cvOptionContent.getRight() + dx;
                        int t = cvOptionContent.getTop() + dy;

                        cvOptionContent.layout(l, t, r, b);

                        sx = (int) motionEvent.getRawX();
                        sy = (int) motionEvent.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        Rect rectA = new Rect();
                        //获取A拖入的区域
                        cvAnswerMto.getGlobalVisibleRect(rectA);
                        Rect rectB = new Rect();
                        //获取B拖入的区域
                        cvAnswerMts.getGlobalVisibleRect(rectB);
                        Rect optionContent = new Rect();
                        //获取复合题选项
                        cvOptionContent.getGlobalVisibleRect(optionContent);
                        // Box A test: the card's left edge is inside A, the card fits vertically,
                        // and its horizontal centre is left of A's right edge. Box B mirrors this
                        // with the centre right of B's left edge and the right edge inside B. A is
                        // tested first, so a drop that satisfies both goes to A.
                        if (optionContent.left > rectA.left
                                && optionContent.top > rectA.top
                                && optionContent.bottom < rectA.bottom
                                && optionContent.left + (optionContent.right - optionContent.left) / 2 < rectA.right) {
                            // The card is accepted if its shown content equals the content of any
                            // card in box A. Contents are compared as strings, so cards with the
                            // same text are interchangeable.
                            for (int i = 0; i < poolAnswerItemListBeanListOne.size(); i++) {
                                if (tvOptionContent.getText().toString().equals(poolAnswerItemListBeanListOne.get(i).getContent())) {
                                    tvFrame1.setVisibility(View.GONE);
                                    // The recorded id is that of the card at index in the
                                    // presentation list, and then index moves on. For example,
                                    // with five cards, the fifth drop makes index 5, which hides
                                    // the card and reports all five ids.
                                    poolAnswerItemIdList.add(poolAnswerItemListBeanList.get(index).getId());
                                    index++;
                                    optionContentOneList.add(tvOptionContent.getText().toString());
                                    optionNoOneList.add(tvOptionNo.getText().toString());
                                    answerAreaAdapter.setList(optionContentOneList, optionNoOneList);
                                    // While cards remain, the next card's label and content are
                                    // shown in the same view, which is still at the position where
                                    // it was dropped.
                                    if (index < poolAnswerItemListBeanList.size()) {
                                        tvOptionNo.setText(optionNo[index]);
                                        tvOptionContent.setText(poolAnswerItemListBeanList.get(index).getContent());
                                    } else {
                                        cvOptionContent.setVisibility(View.GONE);
                                        tvLower.setVisibility(View.VISIBLE);
                                        canTurnToNext = true;
                                        updateLearningAnswerItem(getCompoundCorrect());
                                    }
                                    return true;
                                } else if (i == poolAnswerItemListBeanListOne.size() - 1) {
                                    updateLearningAnswerItem(getCompoundError(poolAnswerIdTwo));
                                    animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
                                    cvAnswerMto.startAnimation(animation);
                                    cvOptionContent.layout(cvOptionContentLeft, cvOptionContentTop, cvOptionContentRight, cvOptionContentBottom);
                                    return true;
                                }
                            }
                        } else if (optionContent.left + (optionContent.right - optionContent.left) / 2 > rectB.left
                                && optionContent.top > rectB.top
                                && optionContent.bottom < rectB.bottom
                                && optionContent.right < rectB.right) {
                            // Box B is handled the same way with its own lists and
                            // answerMtsAdapter.
                            for (int i = 0; i < poolAnswerItemListBeanListTwo.size(); i++) {
                                if (tvOptionContent.getText().toString().equals(poolAnswerItemListBeanListTwo.get(i).getContent())) {
                                    tvFrame2.setVisibility(View.GONE);
                                    poolAnswerItemIdList.add(poolAnswerItemListBeanList.get(index).getId());
                                    index++;
                                    optionContentTwoList.add(tvOptionContent.getText().toString());
                                    optionNoTwoList.add(tvOptionNo.getText().toString());
                                    answerMtsAdapter.setList(optionContentTwoList, optionNoTwoList);
                                    if (index < poolAnswerItemListBeanList.size()) {
                                        tvOptionNo.setText(optionNo[index]);
                                        tvOptionContent.setText(poolAnswerItemListBeanList.get(index).getContent());
                                    } else {
                                        cvOptionContent.setVisibility(View.GONE);
                                        tvLower.setVisibility(View.VISIBLE);
                                        canTurnToNext = true;
                                        updateLearningAnswerItem(getCompoundCorrect());
                                    }
                                    return true;
                                } else if (i == poolAnswerItemListBeanListTwo.size() - 1) {
                                    updateLearningAnswerItem(getCompoundError(poolAnswerIdOne));
                                    animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
                                    cvAnswerMts.startAnimation(animation);
                                    cvOptionContent.layout(cvOptionContentLeft, cvOptionContentTop, cvOptionContentRight, cvOptionContentBottom);
                                    return true;
                                }
                            }
                        } else {
                            // A drop in neither box snaps the card back and reports nothing.
                            cvOptionContent.layout(cvOptionContentLeft, cvOptionContentTop, cvOptionContentRight, cvOptionContentBottom);
                        }
                        break;
                }
                // Every path returns true, so touches that start on this card are consumed and
                // never reach the gesture detector.
                return true;
            }
        });

        // Type "6" is a document. A pdf suffix uses the in-app PDFView, and any other suffix opens
        // an online viewer page in the WebView with the file URL appended. Either way the page can
        // be left at once.
        if ("6".equals(trcListBean.getContenType())) {
            //如果类型为pdf类型则用PDF阅读器进行预览
            if ("pdf".equals(fileFormat(trcListBean.getFileUrl()))) {
                pdfView.setVisibility(View.VISIBLE);
                pdfView.loadOnlinePDF(trcListBean.getFileUrl());
                canTurnToNext = true;
            } else {
                // Wide viewport and zoom let the viewer page fit and scale. JavaScript is enabled
                // for it.
                WebSettings webSettings = wvPreview.getSettings();
                webSettings.setUseWideViewPort(true);
                webSettings.setSupportZoom(true);
                webSettings.setJavaScriptEnabled(true);
                //其余类型用WEBVIEW进行预览
                wvPreview.setVisibility(View.VISIBLE);
                // Links open inside this WebView instead of leaving the app. Returning true after
                // loadUrl tells the WebView that the load has been handled here.
                wvPreview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }
                });
                canTurnToNext = true;
                //加载需要显示的网页
                wvPreview.loadUrl("https://view.officeapps.live.com/op/view.aspx?src=" + trcListBean.getFileUrl());
            }
        } else if ("1".equals(trcListBean.getContenType())) {
            // Type "1" is a list of questions. The image and video are hidden and the items are
            // loaded from the server. canTurnToNext stays false until
            // getTeachingRefItemLearningInfo or an AnswerLearningItemEvent sets it.
            contentType = QUESTION;
            ivTeachFile.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            rvQuestion.setVisibility(View.VISIBLE);
            GetTeachingRefItemLearningInfoEntity entity = new GetTeachingRefItemLearningInfoEntity();
            entity.setTeachingContentId(teachingContentId);
            entity.setTeachingRefLearningId(teachingRefLearningId);
            getTeachingRefItemLearningInfo(entity);
            layoutManager = new LinearLayoutManager(getActivity());
            teachingRefItemAdapter = new TeachingRefItemAdapter<>(getActivity(), teachingRefId, teachingContentId, teachingRefLearningId);
            rvQuestion.setLayoutManager(layoutManager);
            rvQuestion.setAdapter(teachingRefItemAdapter);
            rvQuestion.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return gesture.onTouchEvent(motionEvent);
                }
            });
        } else if ("4".equals(trcListBean.getContenType())) {
            // Type "4" shows a single quiz item straight away with no video. The item branches
            // hide the replay buttons for this type.
            getTeachingRefItemLearningInfoById(setGetTeachingRefItemLearningInfoByIdEntity());
        } else if ("5".equals(trcListBean.getContenType())) {
            //判断最大页数是否大于音频serialNo
            if (maxPageNo + 1 > Integer.parseInt(trcListBean.getSerialNo())) {
                // Type "5" is a video followed by a quiz item. A page passed before loads the item
                // directly and shows it answered. Otherwise the video plays first and its
                // completion loads the item. For example, maxPageNo 2 and serial 4 gives 3 > 4,
                // which is false, so the video plays.
                getTeachingRefItemLearningInfoById(setGetTeachingRefItemLearningInfoByIdEntity());
            } else {
                contentType = VIDEO;
                videoView.setVisibility(View.VISIBLE);
                isFirst = true;
                videoViewStart();
            }
        } else if ((trcListBean.getFileUrl() != null) && "mp4".equals(fileFormat(trcListBean.getFileUrl()))) {
            // Any other type with a video-like suffix plays as a video and can be left at once.
            canTurnToNext = true;
            contentType = VIDEO;
            videoView.setVisibility(View.VISIBLE);
            videoViewStart();
        } else if ((trcListBean.getFileUrl() != null) && !"null".equals(trcListBean.getFileUrl())) {
            // Any other URL that is non-null and not the literal text "null" is loaded as an
            // image, with a resize query appended.
            canTurnToNext = true;
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.no_img);
            // Downscales bitmaps wider than the image view to the view's measured width while
            // keeping the aspect ratio. Narrower bitmaps are returned unchanged. For example, a
            // 2000x1000 bitmap in a 1000 px wide view becomes 1000x500.
            options.transform(new BitmapTransformation() {

                @Override
                protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                                           int outWidth, int outHeight) {

                    // Falls back to the screen width when the view reference is null.
                    int newWidth = ivTeachFile == null ? SizeUtil
                            .getScreenWidth() : ivTeachFile.getMeasuredWidth();

                    if (toTransform.getWidth() == 0) {
                        return toTransform;
                    }

                    if (toTransform.getWidth() < newWidth) {
                        return toTransform;
                    }

                    // The ratio is computed in double before truncation. For example, 1000 * (1000
                    // / 2000.0) = 500.
                    int newHeight = (int) (newWidth * ((double) toTransform.getHeight() /
                            toTransform.getWidth()));

                    // Returns the input when rounding gives zero height or the view measured zero
                    // width, since createScaledBitmap rejects zero sizes.
                    if (newHeight == 0 || newWidth == 0) {
                        return toTransform;
                    }

                    return Bitmap.createScaledBitmap(toTransform, newWidth, newHeight,
                            false);

                }

                // Nothing is written to the digest, so this transformation adds no data to the
                // disk cache key.
                @Override
                public void updateDiskCacheKey(MessageDigest messageDigest) {

                }

            });
            //使用限制高压缩大图
            Glide.with(getActivity()).load(trcListBean.getFileUrl() + "?x-oss-process=image/resize,h_1440").apply(options).into(ivTeachFile);
        } else {
            // With no usable file URL the image view is hidden and the page can be left.
            canTurnToNext = true;
            ivTeachFile.setVisibility(View.GONE);
        }

        // Teaching text, when present and not the literal text "null", is rendered from HTML and
        // scrolls inside its TextView.
        if (trcListBean.getTeachingTxt() != null && !"null".equals(trcListBean.getTeachingTxt())) {
            tvTeachFile.setVisibility(View.VISIBLE);
            tvTeachFile.setText(Html.fromHtml(trcListBean.getTeachingTxt()));
            tvTeachFile.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvTeachFile.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The TextView gets the event first for its own scrolling. The gesture
                    // detector then sees it for page swipes, and the detector's result decides
                    // whether the event is consumed.
                    tvTeachFile.onTouchEvent(motionEvent);
                    return gesture.onTouchEvent(motionEvent);
                }
            });
        }

        // An attached audio file is played from a local copy when one exists, or downloaded into
        // FileUtil's source directory first. isAudioPrepared holds back forward swipes until
        // playback setup ends.
        if (trcListBean.getAudioFileUrl() != null && !"".equals(trcListBean.getAudioFileUrl())) {
            isAudioPrepared = false;
            // When audio is present, contentType is overwritten with AUDIO after the branches above
            // have set it. This assignment must stay below them to take effect.
            contentType = AUDIO;
            // A player is created straight away, so the visibility callbacks have an object to
            // pause or start. mpSetDataSource resets and reuses it.
            mediaPlayer = new MediaPlayer();
            //查询本地是否有资源文件
            if (FileUtil.isSourceExist(trcListBean.getAudioFileUrl())) {
                mpSetDataSource(FileUtil.getSourceFileName(trcListBean.getAudioFileUrl()));
            } else {
                // The download runs asynchronously through OkHttpUtils. Its callbacks can run
                // after this method returns and after the view is gone.
                OkHttpUtils.get()
                        .url(trcListBean.getAudioFileUrl())
                        .build()
                        .execute(new FileCallBack(FileUtil.getSourceDir(), FileUtil.getDestFileName(trcListBean.getAudioFileUrl())) {

                            @Override
                            public void onBefore(Request request, int id) {
                                super.onBefore(request, id);
                            }

                            @Override
                            public void inProgress(float progress, long total, int id) {
                                super.inProgress(progress, total, id);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                //下载出错
                                ToastUtil.showShortToast("下载音频文件出错");
                                // On download failure a toast is shown and forward swipes are
                                // unblocked. No audio plays.
                                isAudioPrepared = true;
                            }

                            @Override
                            public void onResponse(File response, int id) {
                                //下载完成后设置音频源
                                if (!isCreated) {
                                    return;
                                }
                                mpSetDataSource(response.getAbsolutePath());
                            }
                        });
            }
        }
        ((TeachFileActivity) getActivity()).registerMyTouchListener(myTouchListener);

        // The note button appears only when isPoint is "1". Its click opens a NoteDialog with the
        // page's note text, which its own dismiss listener closes.
        if (trcListBean.getIsPoint() != null && "1".equals(trcListBean.getIsPoint())) {
            civNote.setVisibility(View.VISIBLE);
        }
        civNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoteDialog noteDialog = new NoteDialog(getActivity());
                noteDialog.setNotePoint(trcListBean.getNotePoint());
                noteDialog.setOnDismissListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noteDialog.dismiss();
                    }
                });
                noteDialog.show();
            }
        });

        // Bus registration delivers AnswerLearningItemEvent, TurnToLeftOrRightEvent and
        // DrawerDragerEvent to the subscriber methods below. onDestroyView undoes it.
        BusProvider.getInstance().register(this);
        // Setting isCreated last means callbacks check a fully built view.
        isCreated = true;
        return view;
    }


    /**
     * Plays trcListBean's file in videoView through the application's proxy URL and hooks the seek
     * bar and the progress display to the video's player. Playback begins only when the player is
     * prepared and the page is visible.
     */
    private void videoViewStart() {
        String proxyUrl = LCApplication.getProxy(getActivity()).
                getProxyUrl(trcListBean.getFileUrl());
        videoView.start(Uri.parse(proxyUrl));
        // The seek bar range is 0 to 1000, so progress is a per-mille of the duration.
        seekbarMediacontroller.setOnSeekBarChangeListener(mSeekListener);
        seekbarMediacontroller.setMax(1000);
        // From here the seek bar and progress loop follow the video's player. setProgress returns
        // 0 while that player is null.
        setMediaPlayer(videoView.getMediaPlayer());
        videoView.setOnBufferingUpdateListener(this);
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The view's background is made transparent once the first video frame renders, so
                // it no longer covers the picture.
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {

                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            videoView.setBackgroundColor(Color.TRANSPARENT);
                            return true;
                        }
                        return false;
                    }
                });
                //noinspection deprecation
                if (getUserVisibleHint()) {
                    // Only the visible page starts playing. A page prepared while off screen waits
                    // for setUserVisibleHint.
                    videoView.play();
                    tvRight.clearAnimation();
                    showProgressHandler.post(mShowProgress);

                }
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                // For type "5", the first completion hides the video and loads the quiz item. A
                // completion after a replay button hides the video and shows the layout matching
                // itemType again. contentType -1 matches neither VIDEO nor AUDIO, so the play
                // button, double tap and scroll gestures stop acting on media.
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
                    // For other videos, completion shows the side bars, starts the tvRight pulse,
                    // and rewinds and pauses the finished player (the callback's own parameter)
                    // with the play icon shown.
                    llLeft.setVisibility(View.VISIBLE);
                    llRight.setVisibility(View.VISIBLE);
                    tvRight.startAnimation(mAlphaAnimation);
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


    /**
     * Copies the player's position to the seek bar as per-mille, shows the position and duration
     * as text, and returns the position in ms. For example, 45000 of 180000 ms gives 1000 * 45000
     * / 180000 = 250. With no player, or during a drag, it returns 0 and touches no views.
     */
    private int setProgress() {
        if (mPlayer == null || mDragging) {
            return 0;
        }
        int position = mPlayer.getCurrentPosition();
        int duration = mPlayer.getDuration();
        if (seekbarMediacontroller != null) {
            // A zero or unknown duration leaves the thumb where it is and avoids dividing by zero.
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                seekbarMediacontroller.setProgress((int) pos);
            }
            int percent = mCurrentBufferPercentage;
            // The 0 to 100 buffer percent times 10 fits the 0 to 1000 scale.
            seekbarMediacontroller.setSecondaryProgress(percent * 10);
        }
        if (tvTime != null)
            tvTime.setText(stringForTime(duration));
        if (tvTimeCurrent != null)
            tvTimeCurrent.setText(stringForTime(position));
        return position;
    }


    /**
     * Formats milliseconds as mm:ss, or h:mm:ss from one hour up. For example, 3725000 ms is 3725
     * s, which is 1 h, 2 min and 5 s, shown as 1:02:05, while 65000 ms shows 01:05.
     */
    private String stringForTime(int timeMs) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        // Integer division drops the part below one second, so 1999 ms shows as 00:01.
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
        // Maps the lower-cased text after the last dot to a group. Image suffixes give "jpg",
        // video suffixes and m4a give "mp4", pdf gives "pdf", and anything else also gives "jpg".
        // A query after the suffix becomes part of it, so "a.mp4?x=1" yields "mp4?x=1" and maps to
        // "jpg". A null URL throws, which is why callers check for null first.
        String suffix;
        //获得文件后缀名
        suffix = fileUrl.substring(fileUrl.lastIndexOf(".") + 1).toLowerCase();
        if ("jpg".equals(suffix) || "bmp".equals(suffix) || "png".equals(suffix) || "gif".equals(suffix) || "jpeg".equals(suffix)) {
            return "jpg";
        } else if ("mp4".equals(suffix) || "flv".equals(suffix) || "mov".equals(suffix) || "3gp".equals(suffix) || "mkv".equals(suffix) || "m4a".equals(suffix)) {
            return "mp4";
        } else if ("pdf".equals(suffix)) {
            return "pdf";
        }
        return "jpg";
    }

    /**
     * mediaPlayer
     *
     * @param path 资源路径
     */
    private void mpSetDataSource(String path) {
        // Sets mediaPlayer up to play the audio file at path: create or reset it, set the source,
        // prepare synchronously, then attach the seek bar, mPlayer and the listeners.
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                // reset returns a reused player to the idle state, which setDataSource requires.
                mediaPlayer.reset();
            }
            mediaPlayer.setDataSource(path);

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare runs synchronously and finishes before the listeners below are attached.
            mediaPlayer.prepare();
            seekbarMediacontroller.setOnSeekBarChangeListener(mSeekListener);
            seekbarMediacontroller.setMax(1000);
            setMediaPlayer(mediaPlayer);
            videoView.setOnBufferingUpdateListener(this);


            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Preparation unblocks forward swipes. Playback starts only on the visible
                    // page.
                    isAudioPrepared = true;
                    //noinspection deprecation
                    if (getUserVisibleHint()) {
                        mediaPlayer.start();
                        tvRight.clearAnimation();
                        showProgressHandler.post(mShowProgress);
                    }
                }
            });

            // When the audio ends, the side bars appear, tvRight pulses, and the player is rewound
            // and paused with the play icon shown, so pressing play starts again from the
            // beginning.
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
            // Known network errors show a toast, and every error is logged. Returning false lets
            // MediaPlayer go on to call the completion listener.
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
                    return false;
                }
            });
        } catch (Exception e) {
            // Any failure in setting up the source, preparing or attaching listeners is printed
            // and the page may be turned; the player stays in whatever state it reached and
            // playback does not start.
            e.printStackTrace();
            isAudioPrepared = true;
        }
    }


    /**
     * Stores the percent for setProgress to draw on its next tick.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mCurrentBufferPercentage = percent;
    }


    /**
     * Moves back one page with setCurrentPageNo(serialNo - 2), the same target used by rightward
     * flings and -1 events. Going back has no answer requirement.
     */
    @OnClick(R2.id.ll_left)
    public void onLlLeftClicked() {
        ((TeachFileActivity) getActivity()).setCurrentPageNo(serialNo - 2);
    }


    /**
     * The right bar moves on only when canTurnToNext is set and otherwise shows a toast. Unlike
     * swipes, it does not wait for isAudioPrepared.
     */
    @OnClick(R2.id.ll_right)
    public void onLlRightClicked() {
        if (canTurnToNext)
            turnToNext();
        else
            ToastUtil.showShortToast("要进行完答题才可以到下一页哟！");
    }


    /**
     * Replays the page's video from the true/false layout. Because isFirst is already false by
     * then, the video's completion shows this layout again rather than reloading the item.
     */
    @OnClick(R2.id.tv_judgement_play)
    public void onTvJudgementPlayClicked() {
        videoView.setVisibility(View.VISIBLE);
        llJudgementQuestion.setVisibility(View.GONE);
        contentType = VIDEO;
        // The previous video is released before videoViewStart opens it again. contentType VIDEO
        // marks that the question video is being replayed.
        videoView.release();
        videoViewStart();
    }


    /**
     * Replays the page's video from the single choice layout, with the same completion behaviour.
     */
    @OnClick(R2.id.tv_single_play)
    public void onTvSinglePlayClicked() {
        videoView.setVisibility(View.VISIBLE);
        llSingleElection.setVisibility(View.GONE);
        contentType = VIDEO;
        videoView.release();
        videoViewStart();
    }


    /**
     * Replays the page's video from the multiple choice layout, with the same completion
     * behaviour.
     */
    @OnClick(R2.id.tv_multiple_selection_play)
    public void onTvMultipleSelectionPlayClicked() {
        videoView.setVisibility(View.VISIBLE);
        llMultipleElection.setVisibility(View.GONE);
        contentType = VIDEO;
        videoView.release();
        videoViewStart();
    }


    /**
     * Replays the page's video from the two-box layout, with the same completion behaviour.
     */
    @OnClick(R2.id.tv_composite_play)
    public void onTvCompositePlayClicked() {
        videoView.setVisibility(View.VISIBLE);
        llCompositeSelection.setVisibility(View.GONE);
        contentType = VIDEO;
        videoView.release();
        videoViewStart();
    }


    /**
     * The continue buttons do nothing until canTurnToNext is set and show no toast.
     */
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


    /**
     * Handles choosing "true" on a true/false item. Either outcome locks both buttons and shows
     * tvTips and tvChoice. A correct choice borders this button with color68C04A and allows
     * paging, while a wrong one borders it with colorF11515 and offers a retry through tvChoice.
     * The choice is not reported to the server.
     */
    @OnClick(R2.id.tv_yes)
    public void onTvYesClicked() {
        GradientDrawable gradientDrawable = new GradientDrawable();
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

            // Rounded corners of 20 px and a 10 px stroke on a white fill mark the chosen button.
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


    /**
     * Mirror of onTvYesClicked for the "false" button. It is correct when JudgementAnswer is "F",
     * and the border goes on tvWrong.
     */
    @OnClick(R2.id.tv_wrong)
    public void onTvWrongClicked() {

        GradientDrawable gradientDrawable = new GradientDrawable();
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


    /**
     * The text shown on tvChoice selects the action. The continue text moves on when allowed. The
     * retry text unlocks both buttons, hides tvTips and tvChoice, and gives both buttons the
     * neutral colorE5E5E5 border.
     */
    @OnClick(R2.id.tv_choice)
    public void onTvChoiceClicked() {

        if ("继续".equals(tvChoice.getText())) {
            if (canTurnToNext) {
                turnToNext();
            }
        } else if ("再次答题".equals(tvChoice.getText())) {

            GradientDrawable gradientDrawable = new GradientDrawable();

            tvYes.setClickable(true);
            tvWrong.setClickable(true);

            tvTips.setVisibility(View.GONE);
            tvChoice.setVisibility(View.GONE);

            // One drawable instance is set on both buttons.
            gradientDrawable.setCornerRadius(20);
            gradientDrawable.setStroke(10, getResources().getColor(R.color.colorE5E5E5));
            gradientDrawable.setColor(getResources().getColor(R.color.white));
            tvYes.setBackgroundDrawable(gradientDrawable);
            tvWrong.setBackgroundDrawable(gradientDrawable);
        }
    }


    /**
     * Moves to the next page. When the activity's isMaxPageNo accepts serialNo, it first saves
     * progress and raises the highest page reached both here and in the activity.
     */
    private void turnToNext() {
        if (((TeachFileActivity) getActivity()).isMaxPageNo(serialNo)) {
            // The progress record carries this page number, the learning seconds from the
            // activity, status "0" and the reference ids.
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


    /**
     * Sends progress on an io thread and handles the reply on the main thread. Result code "17"
     * opens a dialog that cannot be cancelled: restart posts SelectTeachingRefForLearningEvent and
     * closes it, and back finishes the activity. Errors are ignored.
     */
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


    /**
     * Loads the question list for type "1" on an io thread and fills teachingRefItemAdapter on the
     * main thread. The users' answers in the reply then decide canTurnToNext.
     */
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
                // Advancing is allowed only when every item has a non-empty user answer. An empty
                // list leaves it allowed.
                canTurnToNext = true;
                // For example, three items answered "A", "" and "B" leave paging blocked, because
                // one answer is empty.
                for (GetTeachingRefItemLearningInfoBean.LearningItemListBean learningItemListBean : getTeachingRefItemLearningInfoBean.getLearningItemList()) {
                    if (learningItemListBean.getUserAnswer() == null || "".equals(learningItemListBean.getUserAnswer()))
                        canTurnToNext = false;
                }
            }
        });
        ((BaseActivity) getActivity()).compositeSubscription.add(getTeachingRefItemLearningInfoSubscription);
    }


    /**
     * Builds the request for this page's single item from the content id, the learning id and
     * trcListBean's item id.
     */
    private GetTeachingRefItemLearningInfoByIdEntity setGetTeachingRefItemLearningInfoByIdEntity() {

        GetTeachingRefItemLearningInfoByIdEntity getTeachingRefItemLearningInfoByIdEntity = new GetTeachingRefItemLearningInfoByIdEntity();

        getTeachingRefItemLearningInfoByIdEntity.setTeachingContentId(teachingContentId);
        getTeachingRefItemLearningInfoByIdEntity.setTeachingRefLearningId(teachingRefLearningId);
        getTeachingRefItemLearningInfoByIdEntity.setItemId(trcListBean.getItemId());
        return getTeachingRefItemLearningInfoByIdEntity;
    }


    /**
     * Loads one quiz item and builds its layout by itemType: "0" single choice, "1" multiple
     * choice, "4" true/false, "15" two-box. Result "00" means success and "91" triggers re-login.
     * Other codes and errors do nothing. In each branch, a page passed before is shown completed
     * with paging allowed.
     */
    private void getTeachingRefItemLearningInfoById(GetTeachingRefItemLearningInfoByIdEntity entity) {
        getTeachingRefItemLearningInfoByIdSubscription = courseService.getTeachingRefItemLearningInfoById(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetTeachingRefItemLearningInfoByIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetTeachingRefItemLearningInfoByIdBean bean) {

                        if ("00".equals(bean.getResultCd())) {

                            // itemType and itemAnswer are kept for the drag listeners and the
                            // video completion handler.
                            itemType = bean.getLearningItemVo().getItemType();
                            itemAnswer = bean.getLearningItemVo().getItemAnswer();
                            if ("0".equals(bean.getLearningItemVo().getItemType())) {//单选


                                // Each card shares its LayoutParams object with its background
                                // card, so both get the same 50 dp height and 10 dp bottom margin.
                                if (SizeUtil.getScreenHeight() == 1080 && SizeUtil.getScreenWidth() == 1920 && "5".equals(trcListBean.getContenType())) {//1920x1080屏幕上调整选项卡片尺寸

                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cvSingleOne.getLayoutParams();
                                    layoutParams.height = SizeUtil.dp2px(50);
                                    layoutParams.bottomMargin = SizeUtil.dp2px(10);
                                    cvSingleOne.setLayoutParams(layoutParams);
                                    cvSingleBackgroundOne.setLayoutParams(layoutParams);

                                    RelativeLayout.LayoutParams layoutParamsTwo = (RelativeLayout.LayoutParams) cvSingleTwo.getLayoutParams();
                                    layoutParamsTwo.height = SizeUtil.dp2px(50);
                                    layoutParamsTwo.bottomMargin = SizeUtil.dp2px(10);
                                    cvSingleTwo.setLayoutParams(layoutParamsTwo);
                                    cvSingleBackgroundTwo.setLayoutParams(layoutParamsTwo);

                                    RelativeLayout.LayoutParams layoutParamsThree = (RelativeLayout.LayoutParams) cvSingleThree.getLayoutParams();
                                    layoutParamsThree.height = SizeUtil.dp2px(50);
                                    layoutParamsThree.bottomMargin = SizeUtil.dp2px(10);
                                    cvSingleThree.setLayoutParams(layoutParamsThree);
                                    cvSingleBackgroundThree.setLayoutParams(layoutParamsThree);

                                    RelativeLayout.LayoutParams layoutParamsFour = (RelativeLayout.LayoutParams) cvSingleFour.getLayoutParams();
                                    layoutParamsFour.height = SizeUtil.dp2px(50);
                                    layoutParamsFour.bottomMargin = SizeUtil.dp2px(10);
                                    cvSingleFour.setLayoutParams(layoutParamsFour);
                                    cvSingleBackgroundFour.setLayoutParams(layoutParamsFour);
                                }

                                // The server list is copied, so a shuffle reorders only the copy.
                                // The card texts and the drag listeners follow the copy's order.
                                poolSingleAnswerList = new ArrayList<>();
                                for (GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean poolAnswer : bean.getLearningItemVo().getPoolAnswerList()) {
                                    poolSingleAnswerList.add(poolAnswer);
                                }

                                if ("1".equals(randomOption)) {//打乱顺序

                                    // The serial number test reads the server list, which is never
                                    // shuffled, so it always checks the first option as sent.
                                    if ("-1".equals(bean.getLearningItemVo().getPoolAnswerList().get(0).getSerialNo()) || bean.getLearningItemVo().getPoolAnswerList().get(0).getSerialNo() == null) {
                                        Collections.shuffle(poolSingleAnswerList);
                                    }

                                }
                                // Type "4" has no video, so the content area and the replay button
                                // are hidden.
                                if ("4".equals(trcListBean.getContenType())) {

                                    rlSingleContent.setVisibility(View.GONE);
                                    tvSinglePlay.setVisibility(View.GONE);
                                }
                                llSingleElection.setVisibility(View.VISIBLE);
                                tvSingleElectionContent.setText("单选题：" + bean.getLearningItemVo().getItemContent());

                                // Three options hide the fourth card and its background. Four
                                // options fill all four cards.
                                if (bean.getLearningItemVo().getPoolAnswerList().size() == 3) {

                                    cvSingleFour.setVisibility(View.GONE);
                                    cvSingleBackgroundFour.setVisibility(View.GONE);

                                    tvSingleOne.setText(optionNo[0]);
                                    tvSingleContentOne.setText(poolSingleAnswerList.get(0).getOptionContent());
                                    tvSingleTwo.setText(optionNo[1]);
                                    tvSingleContentTwo.setText(poolSingleAnswerList.get(1).getOptionContent());
                                    tvSingleThree.setText(optionNo[2]);
                                    tvSingleContentThree.setText(poolSingleAnswerList.get(2).getOptionContent());

                                } else if (bean.getLearningItemVo().getPoolAnswerList().size() == 4) {

                                    tvSingleOne.setText(optionNo[0]);
                                    tvSingleContentOne.setText(poolSingleAnswerList.get(0).getOptionContent());
                                    tvSingleTwo.setText(optionNo[1]);
                                    tvSingleContentTwo.setText(poolSingleAnswerList.get(1).getOptionContent());
                                    tvSingleThree.setText(optionNo[2]);
                                    tvSingleContentThree.setText(poolSingleAnswerList.get(2).getOptionContent());
                                    tvSingleFour.setText(optionNo[3]);
                                    tvSingleContentFour.setText(poolSingleAnswerList.get(3).getOptionContent());
                                }

                                // A new summary adapter is built for each load. Its touches feed
                                // the gesture detector so swipes still work over it.
                                singleElectionAdapter = new SingleElectionAdapter(getActivity());
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                rvSingleElection.setAdapter(singleElectionAdapter);
                                rvSingleElection.setLayoutManager(layoutManager);
                                rvSingleElection.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        return gesture.onTouchEvent(event);
                                    }
                                });

                                // For an already passed item, the card whose option number equals
                                // itemAnswer is hidden, and its label and content fill the
                                // summary. For example, shuffled options [B, A, C] with answer "A"
                                // hide the second card and show label B with A's content.
                                if (maxPageNo + 1 > Integer.parseInt(trcListBean.getSerialNo())) {//已经播放过的题目直接显示完整答案

                                    for (int i = 0; i < bean.getLearningItemVo().getPoolAnswerList().size(); i++) {
                                        if (itemAnswer.equals(poolSingleAnswerList.get(i).getOptionNo())) {

                                            singleElectionAdapter.setList(optionNo[i], poolSingleAnswerList.get(i).getOptionContent());
                                            if (i == 0) {
                                                cvSingleOne.setVisibility(View.INVISIBLE);
                                            } else if (i == 1) {
                                                cvSingleTwo.setVisibility(View.INVISIBLE);
                                            } else if (i == 2) {
                                                cvSingleThree.setVisibility(View.INVISIBLE);
                                            } else if (i == 3) {
                                                cvSingleFour.setVisibility(View.INVISIBLE);
                                            }
                                        }

                                    }
                                    // Dragging stops and paging is allowed without reporting
                                    // anything to the server.
                                    isDrag = false;
                                    rlSingle.setVisibility(View.VISIBLE);
                                    canTurnToNext = true;
                                    tvSingleElection.setVisibility(View.GONE);
                                }

                            } else if ("1".equals(bean.getLearningItemVo().getItemType())) {//多选

                                if (SizeUtil.getScreenHeight() == 1080 && SizeUtil.getScreenWidth() == 1920 && "5".equals(trcListBean.getContenType())) {//1920x1080屏幕上调整选项卡片尺寸

                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cvMultipleOne.getLayoutParams();
                                    layoutParams.height = SizeUtil.dp2px(50);
                                    layoutParams.bottomMargin = SizeUtil.dp2px(10);
                                    cvMultipleOne.setLayoutParams(layoutParams);
                                    cvMultipleBackgroundOne.setLayoutParams(layoutParams);

                                    RelativeLayout.LayoutParams layoutParamsTwo = (RelativeLayout.LayoutParams) cvMultipleTwo.getLayoutParams();
                                    layoutParamsTwo.height = SizeUtil.dp2px(50);
                                    layoutParamsTwo.bottomMargin = SizeUtil.dp2px(10);
                                    cvMultipleTwo.setLayoutParams(layoutParamsTwo);
                                    cvMultipleBackgroundTwo.setLayoutParams(layoutParamsTwo);

                                    RelativeLayout.LayoutParams layoutParamsThree = (RelativeLayout.LayoutParams) cvMultipleThree.getLayoutParams();
                                    layoutParamsThree.height = SizeUtil.dp2px(50);
                                    layoutParamsThree.bottomMargin = SizeUtil.dp2px(10);
                                    cvMultipleThree.setLayoutParams(layoutParamsThree);
                                    cvMultipleBackgroundThree.setLayoutParams(layoutParamsThree);

                                    RelativeLayout.LayoutParams layoutParamsFour = (RelativeLayout.LayoutParams) cvMultipleFour.getLayoutParams();
                                    layoutParamsFour.height = SizeUtil.dp2px(50);
                                    layoutParamsFour.bottomMargin = SizeUtil.dp2px(10);
                                    cvMultipleFour.setLayoutParams(layoutParamsFour);
                                    cvMultipleBackgroundFour.setLayoutParams(layoutParamsFour);
                                }

                                // Fresh lists on each load, so accepted cards don't carry over
                                // from an earlier item.
                                poolMultipleAnswerList = new ArrayList<>();
                                multipleOptionNoList = new ArrayList<>();
                                multipleOptionContentList = new ArrayList<>();
                                itemAnswerList = new ArrayList<>();
                                for (GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean poolAnswer : bean.getLearningItemVo().getPoolAnswerList()) {
                                    poolMultipleAnswerList.add(poolAnswer);
                                }

                                if ("1".equals(randomOption)) {//打乱顺序

                                    if ("-1".equals(bean.getLearningItemVo().getPoolAnswerList().get(0).getSerialNo()) || bean.getLearningItemVo().getPoolAnswerList().get(0).getSerialNo() == null) {
                                        Collections.shuffle(poolMultipleAnswerList);
                                    }

                                }
                                if ("4".equals(trcListBean.getContenType())) {

                                    rlMultipleContent.setVisibility(View.GONE);
                                    tvMultipleSelectionPlay.setVisibility(View.GONE);
                                }
                                multipleElectionAdapter = new MultipleElectionAdapter(getActivity());
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                rvMultipleElection.setAdapter(multipleElectionAdapter);
                                rvMultipleElection.setLayoutManager(layoutManager);
                                rvMultipleElection.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        return gesture.onTouchEvent(event);
                                    }
                                });
                                llMultipleElection.setVisibility(View.VISIBLE);
                                tvMultipleElectionContent.setText("多选题：" + bean.getLearningItemVo().getItemContent());

                                if (bean.getLearningItemVo().getPoolAnswerList().size() == 3) {

                                    cvMultipleFour.setVisibility(View.GONE);
                                    cvMultipleBackgroundFour.setVisibility(View.GONE);
                                    tvMultipleOne.setText(optionNo[0]);
                                    tvMultipleContentOne.setText(poolMultipleAnswerList.get(0).getOptionContent());
                                    tvMultipleTwo.setText(optionNo[1]);
                                    tvMultipleContentTwo.setText(poolMultipleAnswerList.get(1).getOptionContent());
                                    tvMultipleThree.setText(optionNo[2]);
                                    tvMultipleContentThree.setText(poolMultipleAnswerList.get(2).getOptionContent());

                                } else if (bean.getLearningItemVo().getPoolAnswerList().size() == 4) {


                                    tvMultipleOne.setText(optionNo[0]);
                                    tvMultipleContentOne.setText(poolMultipleAnswerList.get(0).getOptionContent());
                                    tvMultipleTwo.setText(optionNo[1]);
                                    tvMultipleContentTwo.setText(poolMultipleAnswerList.get(1).getOptionContent());
                                    tvMultipleThree.setText(optionNo[2]);
                                    tvMultipleContentThree.setText(poolMultipleAnswerList.get(2).getOptionContent());
                                    tvMultipleFour.setText(optionNo[3]);
                                    tvMultipleContentFour.setText(poolMultipleAnswerList.get(3).getOptionContent());
                                } else if (bean.getLearningItemVo().getPoolAnswerList().size() == 5) {

                                    // With five options, the first four are placed on the four
                                    // cards.
                                    tvMultipleOne.setText(optionNo[0]);
                                    tvMultipleContentOne.setText(poolMultipleAnswerList.get(0).getOptionContent());
                                    tvMultipleTwo.setText(optionNo[1]);
                                    tvMultipleContentTwo.setText(poolMultipleAnswerList.get(1).getOptionContent());
                                    tvMultipleThree.setText(optionNo[2]);
                                    tvMultipleContentThree.setText(poolMultipleAnswerList.get(2).getOptionContent());
                                    tvMultipleFour.setText(optionNo[3]);
                                    tvMultipleContentFour.setText(poolMultipleAnswerList.get(3).getOptionContent());
                                }


                                // Each answer character is one correct option number. For example,
                                // "ACD" gives three entries.
                                for (int i = 0; i < itemAnswer.length(); i++) {
                                    itemAnswerList.add(itemAnswer.charAt(i));
                                }

                                // For each card position, a matching answer character adds that
                                // position's label and content and hides the card. For example,
                                // shuffled options [C, A, B, D] with answer "AD" add labels B and
                                // D and hide the second and fourth cards.
                                if (maxPageNo + 1 > Integer.parseInt(trcListBean.getSerialNo())) {//已经播放过的题目直接显示完整答案

                                    for (int outerI = 0; outerI < bean.getLearningItemVo().getPoolAnswerList().size(); outerI++) {

                                        for (int innerI = 0; innerI < itemAnswerList.size(); innerI++) {
                                            if (poolMultipleAnswerList.get(outerI).getOptionNo().equals(itemAnswerList.get(innerI).toString())) {

                                                multipleOptionNoList.add(optionNo[outerI]);
                                                multipleOptionContentList.add(poolMultipleAnswerList.get(outerI).getOptionContent());

                                                if (outerI == 0) {
                                                    cvMultipleOne.setVisibility(View.INVISIBLE);
                                                } else if (outerI == 1) {
                                                    cvMultipleTwo.setVisibility(View.INVISIBLE);
                                                } else if (outerI == 2) {
                                                    cvMultipleThree.setVisibility(View.INVISIBLE);
                                                } else if (outerI == 3) {
                                                    cvMultipleFour.setVisibility(View.INVISIBLE);
                                                }
                                            }
                                        }
                                    }
                                    // The summary is filled once with everything collected, then
                                    // dragging stops and paging is allowed.
                                    multipleElectionAdapter.setList(multipleOptionNoList, multipleOptionContentList);

                                    isDrag = false;
                                    rlMultiple.setVisibility(View.VISIBLE);
                                    canTurnToNext = true;
                                    tvMultipleElection.setVisibility(View.GONE);
                                }

                            } else if ("4".equals(bean.getLearningItemVo().getItemType())) {//判断题

                                // The stored answer is what the yes and wrong buttons compare
                                // against.
                                JudgementAnswer = bean.getLearningItemVo().getItemAnswer();

                                if (maxPageNo + 1 > Integer.parseInt(trcListBean.getSerialNo())) {//已经播放过的题目直接显示完整答案

                                    // Shows the true/false item as already done, highlighting the
                                    // button that matches the stored answer and allowing paging.
                                    showJudgementAnswer();
                                }


                                // Type "4" has no video, so the content area and the replay button
                                // are hidden.
                                if ("4".equals(trcListBean.getContenType())) {

                                    rlJudgementContent.setVisibility(View.GONE);
                                    tvJudgementPlay.setVisibility(View.GONE);
                                }
                                llJudgementQuestion.setVisibility(View.VISIBLE);
                                tvTopicContent.setText("判断题：" + bean.getLearningItemVo().getItemContent());
                            } else if ("15".equals(bean.getLearningItemVo().getItemType())) {//复合选框题

                                // The cards of the first two pool answers are flattened into one
                                // presentation list and also split by box. index restarts at 0.
                                index = 0;
                                poolAnswerItemListBeanList = new ArrayList<>();
                                poolAnswerItemListBeanListOne = new ArrayList<>();
                                poolAnswerItemListBeanListTwo = new ArrayList<>();
                                if ("4".equals(trcListBean.getContenType())) {

                                    rlCompositeContent.setVisibility(View.GONE);
                                    tvCompositePlay.setVisibility(View.GONE);
                                }
                                llCompositeSelection.setVisibility(View.VISIBLE);
                                tvCompositeSelectionContent.setText("复合选框题：" + bean.getLearningItemVo().getItemContent());


                                // Box titles come from the first two pool answers, so get(1) needs
                                // at least two entries whenever the list is non-empty.
                                if (bean.getLearningItemVo().getPoolAnswerList() != null && !bean.getLearningItemVo().getPoolAnswerList().isEmpty()) {
                                    tvFrameContent1.setText(bean.getLearningItemVo().getPoolAnswerList().get(0).getOptionContent());
                                    tvFrameContent2.setText(bean.getLearningItemVo().getPoolAnswerList().get(1).getOptionContent());
                                }

                                // A box's id is assigned for each of its cards, ending with that
                                // box's id. A box with no cards leaves its id unchanged.
                                for (int i = 0; i < bean.getLearningItemVo().getPoolAnswerList().size(); i++) {//两个框
                                    for (int j = 0; j < bean.getLearningItemVo().getPoolAnswerList().get(i).getPoolAnswerItemList().size(); j++) {
                                        poolAnswerItemListBeanList.add(bean.getLearningItemVo().getPoolAnswerList().get(i).getPoolAnswerItemList().get(j));

                                        if (i == 0) {//第一个框, 上面那个
                                            poolAnswerIdOne = bean.getLearningItemVo().getPoolAnswerList().get(i).getPoolAnswerId();

                                            poolAnswerItemListBeanListOne.add(bean.getLearningItemVo().getPoolAnswerList().get(i).getPoolAnswerItemList().get(j));

                                        } else if (i == 1) {//第二个框, 下面那个
                                            poolAnswerIdTwo = bean.getLearningItemVo().getPoolAnswerList().get(i).getPoolAnswerId();

                                            poolAnswerItemListBeanListTwo.add(bean.getLearningItemVo().getPoolAnswerList().get(i).getPoolAnswerItemList().get(j));

                                        }
                                    }

                                }

                                // Only the presentation list is shuffled. The per-box lists keep
                                // server order, and box membership is decided by content.
                                if ("1".equals(randomOption)) {//打乱顺序

                                    if ("-1".equals(bean.getLearningItemVo().getPoolAnswerList().get(0).getSerialNo()) || bean.getLearningItemVo().getPoolAnswerList().get(0).getSerialNo() == null) {
                                        Collections.shuffle(poolAnswerItemListBeanList);
                                    }
                                }

                                // The first card in presentation order is shown on the draggable
                                // view.
                                tvOptionNo.setText(optionNo[index]);
                                tvOptionContent.setText(poolAnswerItemListBeanList.get(index).getContent());


                                // For an already passed item, the draggable card is hidden, the
                                // continue button is shown, and both boxes are filled in server
                                // order.
                                if (maxPageNo + 1 > Integer.parseInt(trcListBean.getSerialNo())) {//已经播放过的题目直接显示完整答案

                                    tvFrame1.setVisibility(View.GONE);
                                    tvFrame2.setVisibility(View.GONE);

                                    newpoolAnswerItemListBeanListOne = new ArrayList<>();
                                    newpoolAnswerItemListBeanListTwo = new ArrayList<>();
                                    cvOptionContent.setVisibility(View.GONE);
                                    tvLower.setVisibility(View.VISIBLE);
                                    canTurnToNext = true;

                                    for (int i = 0; i < bean.getLearningItemVo().getPoolAnswerList().size(); i++) {

                                        for (int j = 0; j < bean.getLearningItemVo().getPoolAnswerList().get(i).getPoolAnswerItemList().size(); j++) {

                                            if (i == 0) {

                                                newpoolAnswerItemListBeanListOne.add(bean.getLearningItemVo().getPoolAnswerList().get(i).getPoolAnswerItemList().get(j));
                                            } else if (i == 1) {

                                                newpoolAnswerItemListBeanListTwo.add(bean.getLearningItemVo().getPoolAnswerList().get(i).getPoolAnswerItemList().get(j));
                                            }
                                        }
                                    }

                                    List<String> ContentOne = new ArrayList<>();
                                    List<String> noOne = new ArrayList<>();
                                    List<String> ContentTwo = new ArrayList<>();
                                    List<String> noTwo = new ArrayList<>();

                                    for (int i = 0; i < newpoolAnswerItemListBeanListOne.size(); i++) {

                                        ContentOne.add(newpoolAnswerItemListBeanListOne.get(i).getContent());
                                        // Here labels come from each card's own serialNo used as
                                        // an index into optionNo. For example, serialNo "2" gives
                                        // C. It must parse as an integer from 0 to 7.
                                        noOne.add(optionNo[Integer.parseInt(newpoolAnswerItemListBeanListOne.get(i).getSerialNo())]);
                                    }
                                    answerAreaAdapter.setList(ContentOne, noOne);

                                    for (int i = 0; i < newpoolAnswerItemListBeanListTwo.size(); i++) {

                                        ContentTwo.add(newpoolAnswerItemListBeanListTwo.get(i).getContent());

                                        noTwo.add(optionNo[Integer.parseInt(newpoolAnswerItemListBeanListTwo.get(i).getSerialNo())]);
                                    }

                                    answerMtsAdapter.setList(ContentTwo, noTwo);

                                }

                            }

                        } else if ("91".equals(bean.getResultCd())) {
                            // Result "91" hands over to ReLoginUtil.
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(getTeachingRefItemLearningInfoByIdSubscription);
    }


    /**
     * 单选多选本题结束提告事件
     */
    private UpdateLearningAnswerItemEntity getSingleMultipleCorrect(List<String> poolAnswerIdList) {
        // Report for a completed single or multiple choice item: the page's content, learning and
        // item ids, plus the list of pool answer ids.
        UpdateLearningAnswerItemEntity updateLearningAnswerItemEntity = new UpdateLearningAnswerItemEntity();
        updateLearningAnswerItemEntity.setTeachingContentId(teachingContentId);
        updateLearningAnswerItemEntity.setTeachingRefLearningId(teachingRefLearningId);
        updateLearningAnswerItemEntity.setItemId(trcListBean.getItemId());
        updateLearningAnswerItemEntity.setPoolAnswerIdList(poolAnswerIdList);
        return updateLearningAnswerItemEntity;
    }


    private UpdateLearningAnswerItemEntity getSingleMultipleError(String poolAnswerId) {
        // Report for a wrong single or multiple choice drop: the same ids plus the one pool answer
        // id that was dropped.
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
        // Report for a completed two-box item: the same ids plus the card ids in drop order.
        UpdateLearningAnswerItemEntity updateLearningAnswerItemEntity = new UpdateLearningAnswerItemEntity();
        updateLearningAnswerItemEntity.setTeachingContentId(teachingContentId);
        updateLearningAnswerItemEntity.setTeachingRefLearningId(teachingRefLearningId);
        updateLearningAnswerItemEntity.setItemId(trcListBean.getItemId());
        updateLearningAnswerItemEntity.setPoolAnswerItemIdList(poolAnswerItemIdList);
        return updateLearningAnswerItemEntity;
    }


    private UpdateLearningAnswerItemEntity getCompoundError(String poolAnswerItemId) {
        // Report for a rejected two-box drop: the same ids plus one pool answer id.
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
     * @param updateLearningAnswerItemEntity
     */
    private void updateLearningAnswerItem(UpdateLearningAnswerItemEntity updateLearningAnswerItemEntity) {
        // Sends an answer report on an io thread. The UI has already changed by the time the reply
        // arrives. On the main thread, "91" triggers re-login, and "00", other codes and errors
        // are not acted on.
        Subscription updateLearningAnswerItemSubscription = courseService.updateLearningAnswerItem(updateLearningAnswerItemEntity).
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
    private void showJudgementAnswer() {

        // 对错
        GradientDrawable gradientDrawable = new GradientDrawable();
        // For "T" the yes button gets the color68C04A border, and for any other value the wrong
        // button does. Both cases lock the buttons, show the continue text and allow paging.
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
        // Only the visible page restarts media. An mp4-type video is reopened through
        // videoViewStart because onPause released its player.
        if (getUserVisibleHint()) {
            // The null check on the file URL runs before fileFormat, which would throw on null.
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
        // Only the visible page acts here. The progress loop stops, the video player is released,
        // the audio pauses and the overlay is reset.
        if (getUserVisibleHint()) {
            if (videoView != null || mediaPlayer != null) {
                showProgressHandler.removeCallbacks(mShowProgress);
            }
            // The video's player is stopped and released outright, so resuming has to reopen the
            // video rather than continue it.
            if (videoView != null && videoView.getMediaPlayer() != null) {
                videoView.getMediaPlayer().stop();
                videoView.getMediaPlayer().release();
            }
            if (null != mediaPlayer) {
                mediaPlayer.pause();
            }
            // Same overlay reset as in setUserVisibleHint(false): hidden, statePlay true, pause
            // icon.
            if (null != ivPlay) {
                ivPlay.setVisibility(View.GONE);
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
        // Tear-down order matters. isCreated is cleared first so a finishing download skips
        // mpSetDataSource. The players are released, the touch listener is removed, the views are
        // unbound, and pending requests are unsubscribed so their callbacks don't reach unbound
        // views.
        super.onDestroyView();
        isCreated = false;
        //otto事件总线解绑
        BusProvider.getInstance().unregister(this);
        if (null != mediaPlayer) {
            // 清除mediaplay，安全停止播放，防止内存泄漏
            mediaPlayer.reset();
            mediaPlayer.release();
            // Nulling the field makes later visibility and lifecycle callbacks skip the audio
            // branches.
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
        // After unbind the bound view fields are null, and the null checks in the hide handlers
        // and setProgress rely on that.
        unbinder.unbind();

        // Each subscription is checked separately, since only the requests this page type issued
        // were ever created.
        if (null != updateTeachingRefLearningSubscription) {
            updateTeachingRefLearningSubscription.unsubscribe();
        }
        if (null != getTeachingRefItemLearningInfoSubscription) {
            getTeachingRefItemLearningInfoSubscription.unsubscribe();
        }
        if (null != getTeachingRefItemLearningInfoByIdSubscription) {
            getTeachingRefItemLearningInfoByIdSubscription.unsubscribe();
        }
    }


    /**
     * 监听题目是否作答或翻页
     *
     * @param answerLearningItemEvent
     */
    @Subscribe
    public void answerLearningItem(AnswerLearningItemEvent answerLearningItemEvent) {
        // Otto delivers to every registered page, so only the visible page takes the value from
        // the question list.
        if (getUserVisibleHint()) {
            canTurnToNext = answerLearningItemEvent.canTurnToNext;
        }
    }


    @Subscribe
    public void turnToLeftOrRight(TurnToLeftOrRightEvent turnToLeftOrRightEvent) {
        // Handles page-turn requests for the visible page whose serialNo - 1 equals the event's
        // currentPage. RIGHT follows the same rule as a leftward fling, -1 moves back one page,
        // and other values do nothing.
        if (getUserVisibleHint()) {
            if (turnToLeftOrRightEvent.currentPage == serialNo - 1) {
                switch (turnToLeftOrRightEvent.oritention) {
                    case TurnToLeftOrRightEvent.RIGHT:

                        // While audio is still preparing, the request is dropped without a toast.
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
            // Opening the drawer slides llRight 150 dp to the left over 100 ms, and closing it
            // returns llRight to 0.
            ObjectAnimator translateX = ObjectAnimator.ofFloat(llRight, "translationX",
                    -SizeUtil.dp2px(150));
            translateX.setDuration(100);
            translateX.start();
        } else {
            ObjectAnimator translateX = ObjectAnimator.ofFloat(llRight, "translationX",
                    0);
            translateX.setDuration(100);
            translateX.start();
        }
    }


    /**
     * Exposes the paging gate to callers outside the fragment.
     */
    public boolean getCanTurnToNext() {
        return canTurnToNext;
    }


    /**
     * Interprets gestures from the root, the lists and the text. On media pages, vertical scrolls
     * adjust volume or brightness. Horizontal flings turn pages, and double taps toggle playback.
     */
    private class MyOnGestureListener extends GestureDetector
            .SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {

            // Returning true from onDown lets the detector go on to report scrolls, flings and
            // double taps.
            return true;
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float
                distanceX, float distanceY) {
            if (getUserVisibleHint()) {
                //3视频，-10音频
                if (contentType == VIDEO || contentType == AUDIO) {
                    // The mode is chosen from where the scroll started: a mostly vertical scroll
                    // on the right half selects volume, and on the left half selects brightness.
                    // The mode then sticks until finger lift, even for later events that are
                    // mostly horizontal.
                    float x = e1.getX();
                    float finalPercent;
                    if (Math.abs(distanceY) > Math.abs(distanceX) && x > playerWidth /
                            2) {//如果是声音
                        rlVolume.setVisibility(View.VISIBLE);
                        rlBright.setVisibility(View.GONE);
                        gestureFlag = GESTURE_MODIFY_VOLUME;
                    } else if (Math.abs(distanceY) > Math.abs(distanceX) && x < playerWidth /
                            2) {//如果是亮度
                        rlBright.setVisibility(View.VISIBLE);
                        rlVolume.setVisibility(View.GONE);
                        gestureFlag = GESTURE_MODIFY_BRIGHT;
                    }
                    if (gestureFlag == GESTURE_MODIFY_VOLUME) {
                        // distanceY is the previous y minus the current y, so positive values mean
                        // the finger moved up. Each qualifying event moves the volume one step
                        // when the vertical move is at least 5 px.
                        currVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC); //
                        // 获取当前值
                        if (Math.abs(distanceY) > Math.abs(distanceX)) {// 音量
                            if (distanceY >= 5) {// 向上滑音量增大
                                if (currVolume < maxVolume) {
                                    currVolume = currVolume + 1;
                                }
                                ivVolume.setImageResource(R.mipmap.icon_volume);
                            } else if (distanceY <= -5) {// 向下滑音量减小
                                if (currVolume > 0) {
                                    currVolume = currVolume - 1;
                                    if (currVolume == 0) {
                                        // The mute icon appears on reaching 0. The volume icon
                                        // returns only on an upward step.
                                        ivVolume.setImageResource(R.mipmap.icon_mute);
                                    }
                                }
                            }
                            // The percent uses integer division before the float cast. For
                            // example, 7 of 15 steps gives 700 / 15 = 46, shown as 46%.
                            finalPercent = (float) (currVolume * 100 / maxVolume);
                            tvVolumePercentage.setText((int) finalPercent + "%");
                            am.setStreamVolume(AudioManager.STREAM_MUSIC, currVolume, 0);
                        }
                    } else if (gestureFlag == GESTURE_MODIFY_BRIGHT) {
                        ivBright.setImageResource(R.mipmap.icon_bright);

                        final float FULL = 1;
                        // A screenBrightness of -1 means the window follows the system setting,
                        // and it is treated as full. Stored values at or below 0.3 are raised to
                        // 0.3 before the step is added.
                        float curBrightness = getActivity().getWindow().getAttributes()
                                .screenBrightness;
                        if (curBrightness == -1) {
                            curBrightness = FULL;
                        } else if (curBrightness <= 0.3f) {
                            curBrightness = 0.3f;
                        }
                        final WindowManager.LayoutParams wl = getActivity().getWindow()
                                .getAttributes();
                        // The change is the scroll distance as a fraction of the root height. For
                        // example, a 108 px upward step on a 1080 px view adds 0.1. The result is
                        // clamped to 0.3 to 1.
                        wl.screenBrightness = curBrightness + distanceY / playerHeight;
                        if (wl.screenBrightness > 1) {
                            wl.screenBrightness = 1f;
                        } else if (wl.screenBrightness < 0.3f) {
                            wl.screenBrightness = 0.3f;
                        }
                        // Setting the window attributes changes brightness for this window only,
                        // not the system setting.
                        getActivity().getWindow().setAttributes(wl);
                        tvBrightPercentage.setText((int) (wl.screenBrightness * 100) + "%");
                    }
                }
            }
            // Returning false leaves scroll events unconsumed.
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // A mostly horizontal fling faster than 100 px/s turns pages. A fling to the right
            // goes back with no condition. A fling to the left goes forward only when
            // canTurnToNext and isAudioPrepared are both set, and shows a toast when only the
            // answer gate blocks it.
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
            // Mirrors the play button handler. It is not limited to media pages, so on other pages
            // only statePlay and the icon change.
            if (statePlay) {

                playControlsHideHandler.removeMessages(1);

                showProgressHandler.removeCallbacks(mShowProgress);
                statePlay = false;
                ivPlay.setImageResource(R.mipmap.icon_play);
                if (contentType == VIDEO) {
                    videoView.pause();
                } else if (contentType == AUDIO) {
                    mediaPlayer.pause();
                }

            } else {

                playControlsHideHandler.sendEmptyMessageDelayed(1, 2000);

                showProgressHandler.post(mShowProgress);
                statePlay = true;
                ivPlay.setImageResource(R.mipmap.icon_pause);
                if (contentType == VIDEO) {
                    videoView.play();
                    tvRight.clearAnimation();
                } else if (contentType == AUDIO) {
                    mediaPlayer.start();
                    tvRight.clearAnimation();
                }
            }
            // Returns the superclass result, which is false for SimpleOnGestureListener.
            return super.onDoubleTap(e);
        }
    }
}
