package com.fenvonia.modulecourse.fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.FileUtil;
import com.fenvonia.extra.util.PDFView;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.activity.TeachFileActivity;
import com.fenvonia.modulecourse.adapter.AnswerAreaAdapter;
import com.fenvonia.modulecourse.adapter.AnswerMtsAdapter;
import com.fenvonia.modulecourse.adapter.MultipleElectionAdapter;
import com.fenvonia.modulecourse.adapter.SingleElectionAdapter;
import com.fenvonia.modulecourse.adapter.TeachingRefItemAdapter;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoByIdBean;
import com.fenvonia.modulecourse.bean.SelectTeachingRefForLearningBean;
import com.fenvonia.modulecourse.constant.CourseService;
import com.fenvonia.modulecourse.dialog.NoteDialog;
import com.fenvonia.modulecourse.entity.GetTeachingRefItemLearningInfoEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Shows one teaching content item from its arguments: a document, image, video, audio track, or
 * drag-and-drop question with single, multiple or compound options. It also receives MediaPlayer
 * buffering updates.
 */
public class TeachFileFragment extends Fragment implements
        MediaPlayer.OnBufferingUpdateListener {

    @BindView(R2.id.ivTeachFile)
    ImageView ivTeachFile;
    @BindView(R2.id.rvQuestion)
    RecyclerView rvQuestion;

    //单选
    @BindView(R2.id.cvSingleElection)
    CardView cvSingleElection;
    //拖拽选项
    @BindView(R2.id.cvSingleOne)
    CardView cvSingleOne;
    @BindView(R2.id.cvSingleTwo)
    CardView cvSingleTwo;
    @BindView(R2.id.cvSingleThree)
    CardView cvSingleThree;
    @BindView(R2.id.cvSingleFour)
    CardView cvSingleFour;
    @BindView(R2.id.rlSingle)
    RelativeLayout rlSingle;
    private SingleElectionAdapter singleElectionAdapter;


    /**
     * Bounds of each option card captured at ACTION_DOWN. A card is put back to these bounds when
     * it is dropped outside the target or on a wrong answer.
     */
    private int cvSingleOneLeft;
    private int cvSingleOneRight;
    private int cvSingleOneTop;
    private int cvSingleOneBottom;

    private int cvSingleTwoLeft;
    private int cvSingleTwoRight;
    private int cvSingleTwoTop;
    private int cvSingleTwoBottom;

    private int cvSingleThreeLeft;
    private int cvSingleThreeRight;
    private int cvSingleThreeTop;
    private int cvSingleThreeBottom;

    private int cvSingleFourLeft;
    private int cvSingleFourRight;
    private int cvSingleFourTop;
    private int cvSingleFourBottom;


    //多选
    @BindView(R2.id.cvMultipleElection)
    CardView cvMultipleElection;
    //拖拽选项
    @BindView(R2.id.cvMultipleOne)
    CardView cvMultipleOne;
    @BindView(R2.id.cvMultipleTwo)
    CardView cvMultipleTwo;
    @BindView(R2.id.cvMultipleThree)
    CardView cvMultipleThree;
    @BindView(R2.id.cvMultipleFour)
    CardView cvMultipleFour;
    // 多选框内选项
    @BindView(R2.id.rlMultiple)
    RelativeLayout rlMultiple;
    private MultipleElectionAdapter multipleElectionAdapter;

    private int cvMultipleOneLeft;
    private int cvMultipleOneRight;
    private int cvMultipleOneTop;
    private int cvMultipleOneBottom;

    private int cvMultipleTwoLeft;
    private int cvMultipleTwoRight;
    private int cvMultipleTwoTop;
    private int cvMultipleTwoBottom;

    private int cvMultipleThreeLeft;
    private int cvMultipleThreeRight;
    private int cvMultipleThreeTop;
    private int cvMultipleThreeBottom;

    private int cvMultipleFourLeft;
    private int cvMultipleFourRight;
    private int cvMultipleFourTop;
    private int cvMultipleFourBottom;



    //复合题
    @BindView(R2.id.cvOptionContent)
    CardView cvOptionContent;
    //答案区域-A
    @BindView(R2.id.rvAnswerArea)
    RecyclerView rvAnswerArea;
    //答案区域-B
    @BindView(R2.id.rvAnswerMts)
    RecyclerView rvAnswerMts;

    @BindView(R2.id.cvAnswerMto)
    CardView cvAnswerMto;
    @BindView(R2.id.cvAnswerMts)
    CardView cvAnswerMts;

    private AnswerAreaAdapter answerAreaAdapter;
    private AnswerMtsAdapter answerMtsAdapter;

    private int cvOptionContentLeft;
    private int cvOptionContentRight;
    private int cvOptionContentTop;
    private int cvOptionContentBottom;
    @BindView(R2.id.tvFrame1)
    TextView tvFrame1;
    @BindView(R2.id.tvFrame2)
    TextView tvFrame2;
    @BindView(R2.id.tvLower)
    TextView tvLower;


    @BindView(R2.id.pdfView)
    PDFView pdfView;
    @BindView(R2.id.civNote)
    CircleImageView civNote;

    private LinearLayoutManager layoutManager;
    private SelectTeachingRefForLearningBean.TeachingRefDtoBean.TrcListBean trcListBean;
    private String teachingRefLearningId;
    private String teachingRefId;
    //当前页
    private int currentPageNo;
    //教学内容ID
    private String teachingContentId;


    private CourseService courseService;
    private TeachingRefItemAdapter teachingRefItemAdapter;


    //音频
    private MediaPlayer mediaPlayer;
    AudioManager am;
    private int maxVolume;


    private GestureDetector gesture;
    @BindView(R2.id.rlVolume)
    RelativeLayout rlVolume;
    @BindView(R2.id.rlBright)
    RelativeLayout rlBright;
    /**
     * The last raw pointer position. It is shared by every draggable card, since only one drag is
     * expected at a time.
     */
    private int sx;
    private int sy;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean> poolSingleAnswerList;
    private String itemAnswer;
    private Animation animation;
    private String randomOption;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean> poolMultipleAnswerList;
    /**
     * The characters of the correct answer. Each one is compared, as a string, with an option's
     * optionNo.
     */
    private List<Character> itemAnswerList;
    private List<String> multipleOptionNoList;
    private List<String> multipleOptionContentList;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> poolAnswerItemListBeanList;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> poolAnswerItemListBeanListOne;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> poolAnswerItemListBeanListTwo;
    private String poolAnswerIdOne;
    private String poolAnswerIdTwo;
    private AlphaAnimation mAlphaAnimation;
    private int playerWidth;
    private int playerHeight;
    private int serialNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teach_file, container, false);
        unbinder = ButterKnife.bind(this, view);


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

        // Each page starts with option cards draggable and page turning blocked. The branches
        // below unblock turning for content that has no question to answer.
        isDrag = true;
        canTurnToNext = false;

        // The host must be a TeachFileActivity; the casts here and at the touch-listener
        // registration throw ClassCastException otherwise.
        maxPageNo = ((TeachFileActivity) getActivity()).getMaxPage();

        //获取系统音频控制器
        am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  //获取系统最大音量
        // This animation pulses alpha from 0.4 to 1.0 over 500 ms, reversing direction each cycle
        // and repeating forever.
        mAlphaAnimation = new AlphaAnimation(0.4f, 1.0f);
        //动画时间
        mAlphaAnimation.setDuration(500);
        //设置动画重复模式为反转
        mAlphaAnimation.setRepeatMode(Animation.REVERSE);
        //设置循环模式
        mAlphaAnimation.setRepeatCount(Animation.INFINITE);

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
								// The listener removes itself on the first layout pass, so
								// playerWidth and playerHeight hold the root view's size from that
								// first layout only.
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
                // Every finger lift resets gestureFlag to 100 and hides the volume and brightness
                // overlays. The event is then passed on to the gesture detector.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    gestureFlag = 100;
                    rlVolume.setVisibility(View.GONE);
                    rlBright.setVisibility(View.GONE);
                }
                return gesture.onTouchEvent(motionEvent);
            }
        });

        answerAreaAdapter = new AnswerAreaAdapter(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvAnswerArea.setAdapter(answerAreaAdapter);
        rvAnswerArea.setLayoutManager(manager);

        answerMtsAdapter = new AnswerMtsAdapter(getActivity());
        LinearLayoutManager mtsManager = new LinearLayoutManager(getActivity());
        rvAnswerMts.setAdapter(answerMtsAdapter);
        rvAnswerMts.setLayoutManager(mtsManager);

        // These lists are captured by the compound-card listener and live as long as this view.
        // Every correct drop appends to them, and the adapter is given the whole list each time.
        final List<String> optionContentOneList = new ArrayList<>();
        final List<String> optionContentTwoList = new ArrayList<>();
        final List<String> optionNoOneList = new ArrayList<>();
        final List<String> optionNoTwoList = new ArrayList<>();
        // Touches on the answer lists are forwarded to the page gesture detector, so swipes that
        // start over the lists still count.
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
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (isDrag) { //用来判断是否有拖动事件
                            int endX = (int) motionEvent.getRawX();
                            int endY = (int) motionEvent.getRawY();

                            int dx = endX - sx;
                            int dy = endY - sy;

                            // The offset is the pointer's movement since the previous event, not
                            // since ACTION_DOWN, because sx and sy are refreshed below after every
                            // move. A pointer going 200 → 215 → 220 shifts the card by 15 and then
                            // by 5. Calling layout() directly moves the card without changing its
                            // layout params, so the next layout pass of the parent can put it
                            // back.
                            int l = cvSingleOne.getLeft() + dx;
                            int b = cvSingleOne.getBottom() + dy;
                            int r = cvSingleOne.getRight() + dx;
                            int t = cvSingleOne.getTop() + dy;

                            cvSingleOne.layout(l, t, r, b);

                            sx = (int) motionEvent.getRawX();
                            sy = (int) motionEvent.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isDrag) { //判断选项是否有拖动事件
                            // A drop counts only when the card lies strictly inside the container
                            // vertically and spans the container's horizontal midpoint. For
                            // example, with a container from left 100 to right 500 the midpoint is
                            // 100 + 400 / 2 = 300, so a card from 250 to 350 counts and a card
                            // from 310 to 400 does not. Both rectangles are in screen coordinates,
                            // so the result does not depend on how the parents are nested.
                            Rect rectElection = new Rect();
                            //获取包含内容的容器
                            cvSingleElection.getGlobalVisibleRect(rectElection);
                            Rect rectOne = new Rect();
                            //获取拖动内容
                            cvSingleOne.getGlobalVisibleRect(rectOne);
                            //判断选项是否在容器内
                            if (rectOne.top > rectElection.top && rectOne.bottom < rectElection.bottom && rectOne.left < rectElection.left + (rectElection.right - rectElection.left) / 2 && rectOne.right > rectElection.left + (rectElection.right - rectElection.left) / 2) {
                                // The card at position 0 is correct only if the stored answer
                                // equals the first option's optionNo. This handler and the three
                                // below index the list at 0 to 3, so poolSingleAnswerList must
                                // hold at least four entries before any card can be dropped.
                                if (itemAnswer.equals(poolSingleAnswerList.get(0).getOptionNo())) {
                                    //答对后提交全部选项id
                                    for (int i = 0; i < poolSingleAnswerList.size(); i++) {
                                        poolSingleAnswerIdList.add(poolSingleAnswerList.get(i).getPoolAnswerId());
                                    }
                                    updateLearningAnswerItem(getSingleMultipleCorrect(poolSingleAnswerIdList));
                                    rlSingle.setVisibility(View.VISIBLE);
                                    tvSingleElection.setVisibility(View.GONE);
                                    cvSingleOne.setVisibility(View.INVISIBLE);
                                    canTurnToNext = true;
                                    // isDrag is shared by every draggable card in this fragment,
                                    // so clearing it here freezes all single and multiple cards,
                                    // and the page may then be turned.
                                    isDrag = false;
                                    singleElectionAdapter.setList(tvSingleOne.getText().toString(), tvSingleContentOne.getText().toString());
                                } else {
                                    // On a wrong drop, only this option's id is submitted as an
                                    // error. The card goes back to the bounds saved at ACTION_DOWN
                                    // and the container plays the shake animation.
                                    updateLearningAnswerItem(getSingleMultipleError(poolSingleAnswerList.get(0).getPoolAnswerId()));
                                    cvSingleOne.layout(cvSingleOneLeft, cvSingleOneTop, cvSingleOneRight, cvSingleOneBottom);
                                    animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
                                    cvSingleElection.startAnimation(animation);
                                }
                            } else {
                                // A drop outside the target only restores the card; nothing is
                                // submitted.
                                cvSingleOne.layout(cvSingleOneLeft, cvSingleOneTop, cvSingleOneRight, cvSingleOneBottom);
                            }
                        }
                        break;
                }
                return true;
            }
        });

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
                                // The option is correct if its optionNo equals any character of
                                // itemAnswerList. The error branch fires only on the last index,
                                // after every character has failed to match. If itemAnswerList is
                                // empty, the loop does not run: nothing is submitted and the card
                                // stays where it was dropped.
                                for (int i = 0; i < itemAnswerList.size(); i++) {
                                    if (poolMultipleAnswerList.get(0).getOptionNo().equals(itemAnswerList.get(i).toString())) {
                                        // The label added is optionNo at this card's position (0
                                        // here), while the content comes from the pool entry at
                                        // the same position. The two lists grow in step and are
                                        // handed to the adapter together.
                                        multipleOptionNoList.add(optionNo[0]);
                                        multipleOptionContentList.add(poolMultipleAnswerList.get(0).getOptionContent());
                                        multipleElectionAdapter.setList(multipleOptionNoList, multipleOptionContentList);
                                        // Once a matched card is INVISIBLE it no longer receives
                                        // touches, so each correct option is counted at most once.
                                        // That is what makes the size comparison below a
                                        // completion check.
                                        cvMultipleOne.setVisibility(View.INVISIBLE);
                                        tvMultipleElection.setVisibility(View.GONE);
                                        // The question is finished when as many cards have been
                                        // placed as the answer has characters. For example, the
                                        // answer "AC" needs two correct drops, and only then are
                                        // all the option ids submitted.
                                        if (multipleOptionNoList.size() == itemAnswerList.size()) {
                                            for (int j = 0; j < poolMultipleAnswerList.size(); j++) {
                                                poolMultipleAnswerIdList.add(poolMultipleAnswerList.get(j).getPoolAnswerId());
                                            }
                                            updateLearningAnswerItem(getSingleMultipleCorrect(poolMultipleAnswerIdList));
                                            rlMultiple.setVisibility(View.VISIBLE);
                                            canTurnToNext = true;
                                            isDrag = false;
                                        }
                                        // Returning here stops the loop, so a match on an earlier
                                        // character never reaches the error branch for a later
                                        // index.
                                        return true;
                                    } else if (i == itemAnswerList.size() - 1) {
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
                                    // Same flow as the first multiple card, using pool entry and
                                    // label index 1.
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
                                    // Same flow as the first multiple card, using pool entry and
                                    // label index 2.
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
                                    // Same flow as the first multiple card, using pool entry and
                                    // label index 3.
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

        cvOptionContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    // Unlike the option cards, this card does not check isDrag. It stays draggable
                    // for as long as it is visible.
                    case MotionEvent.ACTION_DOWN:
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
                        // Zone A accepts the card when its left edge and vertical extent are
                        // inside A and its horizontal midpoint is left of A's right edge. A is
                        // tested first, so a card overlapping both zones goes to A.
                        if (optionContent.left > rectA.left
                                && optionContent.top > rectA.top
                                && optionContent.bottom < rectA.bottom
                                && optionContent.left + (optionContent.right - optionContent.left) / 2 < rectA.right) {
                            // The item is correct for zone A if the text currently on the card
                            // equals the content of any entry in poolAnswerItemListBeanListOne. If
                            // that list is empty, the loop does nothing, no reset happens and the
                            // card stays where it was dropped.
                            for (int i = 0; i < poolAnswerItemListBeanListOne.size(); i++) {
                                if (tvOptionContent.getText().toString().equals(poolAnswerItemListBeanListOne.get(i).getContent())) {
                                    tvFrame1.setVisibility(View.GONE);
                                    // index walks poolAnswerItemListBeanList in order. The id
                                    // recorded is the id of the item that was on the card, and
                                    // index is advanced before the next item is loaded onto the
                                    // card.
                                    poolAnswerItemIdList.add(poolAnswerItemListBeanList.get(index).getId());
                                    index++;
                                    optionContentOneList.add(tvOptionContent.getText().toString());
                                    optionNoOneList.add(tvOptionNo.getText().toString());
                                    answerAreaAdapter.setList(optionContentOneList, optionNoOneList);
                                    // While items remain, the same card is reused for the next
                                    // item. After the last item the card is hidden and the whole
                                    // compound answer is submitted as correct.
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
                                    // A wrong drop into zone A reports poolAnswerIdTwo, and a
                                    // wrong drop into zone B reports poolAnswerIdOne. The card
                                    // then returns to its ACTION_DOWN bounds.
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
                            cvOptionContent.layout(cvOptionContentLeft, cvOptionContentTop, cvOptionContentRight, cvOptionContentBottom);
                        }
                        break;
                }
                return true;
            }
        });

        // The "6" branch previews the file URL: PDFs go to the built-in PDF view, and every other
        // format is loaded into the WebView through an online document viewer. In both cases the
        // page can be turned at once.
        if ("6".equals(trcListBean.getContenType())) {
            //如果类型为pdf类型则用PDF阅读器进行预览
            if ("pdf".equals(fileFormat(trcListBean.getFileUrl()))) {
                pdfView.setVisibility(View.VISIBLE);
                pdfView.loadOnlinePDF(trcListBean.getFileUrl());
                canTurnToNext = true;
            } else {
                WebSettings webSettings = wvPreview.getSettings();
                webSettings.setUseWideViewPort(true);
                webSettings.setSupportZoom(true);
                webSettings.setJavaScriptEnabled(true);
                //其余类型用WEBVIEW进行预览
                wvPreview.setVisibility(View.VISIBLE);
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
            // For type "1", this method does not set canTurnToNext; it stays false until something
            // else allows the turn.
            contentType = 1;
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
            getTeachingRefItemLearningInfoById(setGetTeachingRefItemLearningInfoByIdEntity());
        } else if ("5".equals(trcListBean.getContenType())) {
            //判断最大页数是否大于音频serialNo
            if (maxPageNo + 1 > Integer.parseInt(trcListBean.getSerialNo())) {
                getTeachingRefItemLearningInfoById(setGetTeachingRefItemLearningInfoByIdEntity());
            } else {
                contentType = 3;
                videoView.setVisibility(View.VISIBLE);
                isFirst = true;
                videoViewStart();
            }
        } else if ((trcListBean.getFileUrl() != null) && "mp4".equals(fileFormat(trcListBean.getFileUrl()))) {
            canTurnToNext = true;
            contentType = 3;
            videoView.setVisibility(View.VISIBLE);
            videoViewStart();
        } else if ((trcListBean.getFileUrl() != null) && !"null".equals(trcListBean.getFileUrl())) {
            canTurnToNext = true;
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.no_img);
            options.transform(new BitmapTransformation() {

                @Override
                protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                                           int outWidth, int outHeight) {

                    // The target width is the image view's measured width, or the screen width if
                    // the view is gone. Bitmaps narrower than the target are returned unscaled, so
                    // images are only ever scaled down.
                    int newWidth = ivTeachFile == null ? SizeUtil
                            .getScreenWidth() : ivTeachFile.getMeasuredWidth();

                    // A zero-width bitmap is returned as-is, so the aspect ratio below never
                    // divides by zero.
                    if (toTransform.getWidth() == 0) {
                        return toTransform;
                    }

                    if (toTransform.getWidth() < newWidth) {
                        return toTransform;
                    }

                    // The height keeps the aspect ratio. For example, a 2160×1440 bitmap with a
                    // target width of 1080 becomes 1080 × (1440 / 2160) = 720. If the measured
                    // width is 0, the height computes to 0 and the original bitmap is kept.
                    int newHeight = (int) (newWidth * ((double) toTransform.getHeight() /
                            toTransform.getWidth()));

                    if (newHeight == 0 || newWidth == 0) {
                        return toTransform;
                    }

                    return Bitmap.createScaledBitmap(toTransform, newWidth, newHeight,
                            false);

                }

                @Override
                public void updateDiskCacheKey(MessageDigest messageDigest) {

                }

            });
            //使用限制高压缩大图
            Glide.with(getActivity()).load(trcListBean.getFileUrl() + "?x-oss-process=image/resize,h_1440").apply(options).into(ivTeachFile);
        } else {
            canTurnToNext = true;
            ivTeachFile.setVisibility(View.GONE);
        }

        if (trcListBean.getTeachingTxt() != null && !"null".equals(trcListBean.getTeachingTxt())) {
            tvTeachFile.setVisibility(View.VISIBLE);
            tvTeachFile.setText(Html.fromHtml(trcListBean.getTeachingTxt()));
            tvTeachFile.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvTeachFile.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The event is passed to the text view first so its own scrolling keeps
                    // working. It is then also passed to the page gesture detector.
                    tvTeachFile.onTouchEvent(motionEvent);
                    return gesture.onTouchEvent(motionEvent);
                }
            });
        }

        if (trcListBean.getAudioFileUrl() != null && !"".equals(trcListBean.getAudioFileUrl())) {
            isAudioPrepared = false;
            // When audio is present, contentType is overwritten with -10 after the branches above
            // have set it. This assignment must stay below them to take effect.
            contentType = -10;
            mediaPlayer = new MediaPlayer();
            //查询本地是否有资源文件
            if (FileUtil.isSourceExist(trcListBean.getAudioFileUrl())) {
                mpSetDataSource(FileUtil.getSourceFileName(trcListBean.getAudioFileUrl()));
            } else {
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
                            }

                            @Override
                            public void onResponse(File response, int id) {
                                //下载完成后设置音频源
                                mpSetDataSource(response.getAbsolutePath());
                            }
                        });
            }
        }
        ((TeachFileActivity) getActivity()).registerMyTouchListener(myTouchListener);

        // The note button is shown only when isPoint is "1", but its click handler is attached in
        // every case.
        if (trcListBean.getIsPoint() != null && "1".equals(trcListBean.getIsPoint())) {
            civNote.setVisibility(View.VISIBLE);
        }
        // The dialog dismisses itself when its dismiss callback fires.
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

        // isCreated becomes true only after every view, listener and bus registration above is in
        // place.
        BusProvider.getInstance().register(this);
        isCreated = true;
        return view;
    }


}
