package com.fenvonia.modulecourse.fragment;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.adapter.AnswerAreaAdapter;
import com.fenvonia.modulecourse.adapter.AnswerMtsAdapter;
import com.fenvonia.modulecourse.adapter.MultipleElectionAdapter;
import com.fenvonia.modulecourse.adapter.SingleElectionAdapter;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoByIdBean;
import com.fenvonia.modulecourse.bean.SelectTeachingRefForLearningBean;
import com.fenvonia.modulecourse.constant.CourseService;
import com.fenvonia.modulecourse.entity.GetTeachingRefItemLearningInfoByIdEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows one teaching item as single choice ("0"), multiple choice ("1"), judgement ("4") or
 * composite box ("15"). For items already reached, the answer is revealed at once.
 */
public class TeachFileFragment extends Fragment implements MediaPlayer.OnBufferingUpdateListener {

    private CourseService courseService;
    private GestureDetector gesture;
    /**
     * Options are shuffled only when this is "1".
     */
    private String randomOption;

    private SelectTeachingRefForLearningBean.TeachingRefDtoBean.TrcListBean trcListBean;
    private Subscription getTeachingRefItemLearningInfoByIdSubscription;

    @BindView(2560)
    CardView cvMultipleBackgroundFour;
    @BindView(2561)
    CardView cvMultipleBackgroundOne;
    @BindView(2562)
    CardView cvMultipleBackgroundThree;
    @BindView(2563)
    CardView cvMultipleBackgroundTwo;
    @BindView(2565)
    CardView cvMultipleFour;
    @BindView(2566)
    CardView cvMultipleOne;
    @BindView(2567)
    CardView cvMultipleThree;
    @BindView(2568)
    CardView cvMultipleTwo;
    @BindView(2569)
    CardView cvOptionContent;
    @BindView(2570)
    CardView cvSingleBackgroundFour;
    @BindView(2571)
    CardView cvSingleBackgroundOne;
    @BindView(2572)
    CardView cvSingleBackgroundThree;
    @BindView(2573)
    CardView cvSingleBackgroundTwo;
    @BindView(2575)
    CardView cvSingleFour;
    @BindView(2576)
    CardView cvSingleOne;
    @BindView(2577)
    CardView cvSingleThree;
    @BindView(2578)
    CardView cvSingleTwo;

    @BindView(R2.id.tv_frame1)
    TextView tvFrame1;
    @BindView(R2.id.tv_frame2)
    TextView tvFrame2;
    @BindView(R2.id.tv_frame_content1)
    TextView tvFrameContent1;
    @BindView(R2.id.tv_frame_content2)
    TextView tvFrameContent2;
    @BindView(R2.id.ll_compositeSelection)
    LinearLayout llCompositeSelection;

    @BindView(R2.id.tv_judgementPlay)
    TextView tvJudgementPlay;
    @BindView(R2.id.ll_JudgementQuestion)
    LinearLayout llJudgementQuestion;
    @BindView(2951)
    RelativeLayout rlJudgementContent;

    @BindView(2959)
    RelativeLayout rlSingleContent;
    @BindView(2958)
    RelativeLayout rlSingle;
    @BindView(R2.id.rv_single_election)
    RecyclerView rvSingleElection;
    @BindView(R2.id.ll_single_election)
    LinearLayout llSingleElection;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean> poolSingleAnswerList;
    private SingleElectionAdapter singleElectionAdapter;

    @BindView(R2.id.tv_multiple_election)
    TextView tvMultipleElection;
    @BindView(R2.id.tv_multiple_one)
    TextView tvMultipleOne;
    @BindView(R2.id.tv_multiple_four)
    TextView tvMultipleFour;
    @BindView(R2.id.tv_multiple_content_one)
    TextView tvMultipleContentOne;
    @BindView(R2.id.tv_multiple_content_two)
    TextView tvMultipleContentTwo;
    @BindView(R2.id.tv_multiple_content_three)
    TextView tvMultipleContentThree;
    @BindView(R2.id.tv_multiple_content_four)
    TextView tvMultipleContentFour;
    @BindView(2955)
    RelativeLayout rlMultipleContent;
    @BindView(2954)
    RelativeLayout rlMultiple;
    @BindView(R2.id.rv_multiple_election)
    RecyclerView rvMultipleElection;
    @BindView(R2.id.ll_multiple_election)
    LinearLayout llMultipleElection;
    @BindView(R2.id.tv_multiple_election_content)
    TextView tvMultipleElectionContent;
    private MultipleElectionAdapter multipleElectionAdapter;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean> poolMultipleAnswerList;
    private String itemAnswer;
    private List<String> multipleOptionContentList;
    private List<String> multipleOptionNoList;
    /**
     * One entry per character of itemAnswer.
     */
    private List<Character> itemAnswerList;

    private String JudgementAnswer;

    @BindView(R2.id.tv_composite_play)
    TextView tvCompositePlay;

    @BindView(R2.id.rl_composite_content)
    RelativeLayout rlCompositeContent;
    @BindView(R2.id.tv_composite_selection_content)
    TextView tvCompositeSelectionContent;
    @BindView(R2.id.tv_lower)
    TextView tvLower;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> poolAnswerItemListBeanList;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> poolAnswerItemListBeanListOne;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> poolAnswerItemListBeanListTwo;
    private String poolAnswerIdOne;
    private String poolAnswerIdTwo;
    /**
     * Position, in poolAnswerItemListBeanList, of the composite item now on screen.
     */
    private int index = 0;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> newpoolAnswerItemListBeanListOne;
    private List<GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean.PoolAnswerItemListBean> newpoolAnswerItemListBeanListTwo;
    private AnswerMtsAdapter answerMtsAdapter;
    private AnswerAreaAdapter answerAreaAdapter;
    private String itemType;

    /**
     * Loads the item on the io scheduler and builds the view for its itemType on the main thread.
     */
    private void getTeachingRefItemLearningInfoById(GetTeachingRefItemLearningInfoByIdEntity entity) {
        getTeachingRefItemLearningInfoByIdSubscription = courseService.getTeachingRefItemLearningInfoById(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetTeachingRefItemLearningInfoByIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed request leaves the screen as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetTeachingRefItemLearningInfoByIdBean bean) {

                        // Only "00" fills the screen. "91" sends the user to log in again, and any
                        // other code leaves the screen unchanged.
                        if ("00".equals(bean.getResultCd())) {

                            itemType = bean.getLearningItemVo().getItemType();
                            itemAnswer = bean.getLearningItemVo().getItemAnswer();
                            if ("0".equals(bean.getLearningItemVo().getItemType())) {//单选


                                if (SizeUtil.getScreenHeight() == 1080 && SizeUtil.getScreenWidth() == 1920 && "5".equals(trcListBean.getContenType())) {//1920x1080屏幕上调整选项卡片尺寸

                                    // The same LayoutParams object goes to the card and its
                                    // background, so both get the 50dp height and 10dp bottom
                                    // margin. A later change to either view's params changes both.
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

                                // Copied so the shuffle reorders this list and not the server's,
                                // which the 3- and 4-option checks keep using.
                                poolSingleAnswerList = new ArrayList<>();
                                for (GetTeachingRefItemLearningInfoByIdBean.LearningItemVoBean.PoolAnswerListBean poolAnswer : bean.getLearningItemVo().getPoolAnswerList()) {
                                    poolSingleAnswerList.add(poolAnswer);
                                }

                                if ("1".equals(randomOption)) {//打乱顺序

                                    // Shuffle only when the first option's serialNo is "-1" or
                                    // null; any other value keeps the server order. get(0) needs
                                    // at least one option.
                                    if ("-1".equals(bean.getLearningItemVo().getPoolAnswerList().get(0).getSerialNo()) || bean.getLearningItemVo().getPoolAnswerList().get(0).getSerialNo() == null) {
                                        Collections.shuffle(poolSingleAnswerList);
                                    }

                                }
                                // Content type "4" hides the content area and the play button.
                                if ("4".equals(trcListBean.getContenType())) {

                                    rlSingleContent.setVisibility(View.GONE);
                                    tvSinglePlay.setVisibility(View.GONE);
                                }
                                llSingleElection.setVisibility(View.VISIBLE);
                                tvSingleElectionContent.setText("单选题：" + bean.getLearningItemVo().getItemContent());

                                // Only three or four options fill the cards; any other count
                                // leaves their text unchanged. With three, the fourth card and its
                                // background are hidden.
                                if (bean.getLearningItemVo().getPoolAnswerList().size() == 3) {

                                    cvSingleFour.setVisibility(View.GONE);
                                    cvSingleBackgroundFour.setVisibility(View.GONE);

                                    // Labels come from optionNo by display position, not from each
                                    // option's own optionNo, so they stay in sequence after a
                                    // shuffle.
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

                                singleElectionAdapter = new SingleElectionAdapter(getActivity());
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                rvSingleElection.setAdapter(singleElectionAdapter);
                                rvSingleElection.setLayoutManager(layoutManager);
                                // Touches on the answer list go to the gesture detector, whose
                                // result decides whether the touch is consumed.
                                rvSingleElection.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        return gesture.onTouchEvent(event);
                                    }
                                });

                                // True when the item's serial number is at most maxPageNo. For
                                // example, maxPageNo 3 and serial "3" gives 4 > 3, so the answer
                                // is shown. The serial must parse as an int, or parseInt throws.
                                if (maxPageNo + 1 > Integer.parseInt(trcListBean.getSerialNo())) {//已经播放过的题目直接显示完整答案

                                    for (int i = 0; i < bean.getLearningItemVo().getPoolAnswerList().size(); i++) {
                                        // Matching uses the server's optionNo, but the label
                                        // passed on is optionNo[i] for the on-screen slot. After a
                                        // shuffle the revealed label follows screen position:
                                        // answer "B" placed first is labelled optionNo[0].
                                        if (itemAnswer.equals(poolSingleAnswerList.get(i).getOptionNo())) {

                                            singleElectionAdapter.setList(optionNo[i], poolSingleAnswerList.get(i).getOptionContent());
                                            if (i == 0) {
                                                // INVISIBLE rather than GONE keeps the slot's space,
                                                // so the remaining cards do not move.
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
                                    // Once the answer is shown, dragging is turned off and the
                                    // user may move on to the next page.
                                    isDrag = false;
                                    rlSingle.setVisibility(View.VISIBLE);
                                    canTurnToNext = true;
                                    tvSingleElection.setVisibility(View.GONE);
                                }

                            } else if ("1".equals(bean.getLearningItemVo().getItemType())) {//多选

                                if (SizeUtil.getScreenHeight() == 1080 && SizeUtil.getScreenWidth() == 1920 && "5".equals(trcListBean.getContenType())) {//1920x1080屏幕上调整选项卡片尺寸

                                    // As in the single-choice branch, each card shares its
                                    // LayoutParams object with its background.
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

                                // Fresh lists for each response, so a reload does not add to the
                                // previous item's answers.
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

                                    tvMultipleOne.setText(optionNo[0]);
                                    tvMultipleContentOne.setText(poolMultipleAnswerList.get(0).getOptionContent());
                                    tvMultipleTwo.setText(optionNo[1]);
                                    tvMultipleContentTwo.setText(poolMultipleAnswerList.get(1).getOptionContent());
                                    tvMultipleThree.setText(optionNo[2]);
                                    tvMultipleContentThree.setText(poolMultipleAnswerList.get(2).getOptionContent());
                                    tvMultipleFour.setText(optionNo[3]);
                                    tvMultipleContentFour.setText(poolMultipleAnswerList.get(3).getOptionContent());
                                }


                                // One entry per character, so each optionNo in a correct answer
                                // must be a single character; "ACD" gives three entries.
                                // itemAnswer must be non-null here.
                                for (int i = 0; i < itemAnswer.length(); i++) {
                                    itemAnswerList.add(itemAnswer.charAt(i));
                                }

                                if (maxPageNo + 1 > Integer.parseInt(trcListBean.getSerialNo())) {//已经播放过的题目直接显示完整答案

                                    // Matches are collected in display order, not in the order of
                                    // the answer string.
                                    for (int outerI = 0; outerI < bean.getLearningItemVo().getPoolAnswerList().size(); outerI++) {

                                        for (int innerI = 0; innerI < itemAnswerList.size(); innerI++) {
                                            if (poolMultipleAnswerList.get(outerI).getOptionNo().equals(itemAnswerList.get(innerI).toString())) {

                                                multipleOptionNoList.add(optionNo[outerI]);
                                                multipleOptionContentList.add(poolMultipleAnswerList.get(outerI).getOptionContent());

                                                // A matching fifth option (outerI 4) goes into the
                                                // adapter lists but has no card to hide, and
                                                // optionNo needs an entry at index 4.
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
                                    multipleElectionAdapter.setList(multipleOptionNoList, multipleOptionContentList);

                                    isDrag = false;
                                    rlMultiple.setVisibility(View.VISIBLE);
                                    canTurnToNext = true;
                                    tvMultipleElection.setVisibility(View.GONE);
                                }

                            } else if ("4".equals(bean.getLearningItemVo().getItemType())) {//判断题

                                JudgementAnswer = bean.getLearningItemVo().getItemAnswer();

                                if (maxPageNo + 1 > Integer.parseInt(trcListBean.getSerialNo())) {//已经播放过的题目直接显示完整答案

                                    hideJudgement();
                                }


                                if ("4".equals(trcListBean.getContenType())) {

                                    rlJudgementContent.setVisibility(View.GONE);
                                    tvJudgementPlay.setVisibility(View.GONE);
                                }
                                llJudgementQuestion.setVisibility(View.VISIBLE);
                                tvTopicContent.setText("判断题：" + bean.getLearningItemVo().getItemContent());
                            } else if ("15".equals(bean.getLearningItemVo().getItemType())) {//复合选框题

                                // index restarts at 0 for each composite item.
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


                                // A non-empty list must hold at least two entries, since both
                                // frame labels are read.
                                if (bean.getLearningItemVo().getPoolAnswerList() != null && !bean.getLearningItemVo().getPoolAnswerList().isEmpty()) {
                                    tvFrameContent1.setText(bean.getLearningItemVo().getPoolAnswerList().get(0).getOptionContent());
                                    tvFrameContent2.setText(bean.getLearningItemVo().getPoolAnswerList().get(1).getOptionContent());
                                }

                                // Entries past index 1 go only into the combined list, not into
                                // either frame list. A frame's poolAnswerId is set only if that
                                // frame has at least one item.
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

                                // Only the combined list is shuffled; the per-frame lists keep
                                // server order.
                                if ("1".equals(randomOption)) {//打乱顺序

                                    if ("-1".equals(bean.getLearningItemVo().getPoolAnswerList().get(0).getSerialNo()) || bean.getLearningItemVo().getPoolAnswerList().get(0).getSerialNo() == null) {
                                        Collections.shuffle(poolAnswerItemListBeanList);
                                    }
                                }

                                // Starts at the first item of the possibly shuffled combined list,
                                // which must hold at least one item.
                                tvOptionNo.setText(optionNo[index]);
                                tvOptionContent.setText(poolAnswerItemListBeanList.get(index).getContent());


                                if (maxPageNo + 1 > Integer.parseInt(trcListBean.getSerialNo())) {//已经播放过的题目直接显示完整答案

                                    tvFrame1.setVisibility(View.GONE);
                                    tvFrame2.setVisibility(View.GONE);

                                    // Rebuilt from the server data, so the revealed answer lists
                                    // follow server order even after a shuffle.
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
                                        // The label index is the item's own serialNo, e.g. "2"
                                        // gives optionNo[2]. It must parse as an int that is a
                                        // valid index into optionNo.
                                        noOne.add(optionNo[Integer.parseInt(newpoolAnswerItemListBeanListOne.get(i).getSerialNo())]);
                                    }
                                    // Frame one fills answerAreaAdapter and frame two fills
                                    // answerMtsAdapter.
                                    answerAreaAdapter.setList(ContentOne, noOne);

                                    for (int i = 0; i < newpoolAnswerItemListBeanListTwo.size(); i++) {

                                        ContentTwo.add(newpoolAnswerItemListBeanListTwo.get(i).getContent());

                                        noTwo.add(optionNo[Integer.parseInt(newpoolAnswerItemListBeanListTwo.get(i).getSerialNo())]);
                                    }

                                    answerMtsAdapter.setList(ContentTwo, noTwo);

                                }

                            }

                        } else if ("91".equals(bean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(getTeachingRefItemLearningInfoByIdSubscription);
    }

}
