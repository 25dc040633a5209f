/*
 * Shows one homework question in a paged quiz and lets the student answer it with text and an
 * optional photo. onCreateView reads the paging arguments and the host Intent, then either fetches
 * the question detail or reuses the cached bean; setData fills the views and decides what is
 * editable. A photo comes from the camera or the picker, goes through a crop step in
 * onActivityResult, and its local path waits in path until uploadFile sends it and gets back a
 * URL. Answers are sent by the submit button, which then asks for the next question, or saved when
 * the page stops being visible to the user. Results reach other screens through events posted on
 * the shared bus.
 */
package com.yh.priverio.homeworkaid.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.FileUtil;
import com.fenvonia.extra.util.ImageUtil;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.LcPermissionUtils;
import com.fenvonia.librarycommon.util.LcSimpleCallback;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yalantis.ucrop.UCrop;
import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.R2;
import com.yh.priverio.homeworkaid.activity.QuestionDetailActivity;
import com.yh.priverio.homeworkaid.adapter.CommonQuestionImgAdapter;
import com.yh.priverio.homeworkaid.bean.AnswerHomeworkItemV2Bean;
import com.yh.priverio.homeworkaid.bean.SelectItemPoolDetailByHomeworkIdBean;
import com.yh.priverio.homeworkaid.bean.UploadFileLocalBean;
import com.yh.priverio.homeworkaid.constant.HomeworkService;
import com.yh.priverio.homeworkaid.dialog.PhotoViewDialog;
import com.yh.priverio.homeworkaid.entity.AnswerHomeworkItemV2Entity;
import com.yh.priverio.homeworkaid.entity.SelectItemPoolDetailByHomeworkIdEntity;
import com.yh.priverio.homeworkaid.event.AnswerCommonQuestionEvent;
import com.yh.priverio.homeworkaid.event.QuestionTurnToNextEvent;
import com.yh.priverio.homeworkaid.event.SubmitHomeworkItemEvent;
import com.yh.priverio.homeworkaid.event.TurnToNextEvent;
import com.yh.priverio.homeworkaid.view.MyEditText;
import com.yh.priverio.homeworkaid.view.MyTextView;
import com.yh.priverio.homeworkaid.view.SlidingUpLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds per-question state in fields that outlive its view. The same bean, path and imgUrl are
 * read by the click handlers, the visibility callback and the network callbacks, so a change to
 * one flow must keep the others consistent.
 */
public class CommonQuestionFragment extends Fragment {
    /**
     * Request codes for startActivityForResult. They must differ from each other and from
     * UCrop.REQUEST_CROP, because onActivityResult tells the three results apart only by code.
     */
    private static final int REQUEST_IMAGE = 121;
    private static final int TAKE_PICTURE = 51;
    @BindView(R2.id.tv_common_question_your_answer_title)//学生答案
    TextView tvCommonQuestionYourAnswerTitle;
    @BindView(R2.id.iv_common_question_submit_take_picture)
    CircleImageView ivCommonQuestionSubmitTakePicture;//拍照
    @BindView(R2.id.et_common_question_submit_content)
    MyEditText etCommonQuestionSubmitContent;//答案内容
    @BindView(R2.id.rv_common_question_img)
    RecyclerView rvCommonQuestionImg;//题目图片
    @BindView(R2.id.tv_common_question_analysis)
    MyTextView tvCommonQuestionAnalysis;// 答案解析
    @BindView(R2.id.ll_common_question_analysis_area)
    LinearLayout llCommonQuestionAnalysisArea;//答案解析区域
    @BindView(R2.id.tv_common_question_your_answer)
    MyTextView tvCommonQuestionYourAnswer;//你的答案
    @BindView(R2.id.tv_common_question_right_answer)
    MyTextView tvCommonQuestionRightAnswer;//正确答案
    @BindView(R2.id.iv_common_question_submit_img)
    ImageView ivCommonQuestionSubmitImg;//拍摄图片
    @BindView(R2.id.supl_common_question)
    SlidingUpLayout suplCommonQuestion;//底层阴影
    @BindView(R2.id.tv_common_question_type)
    TextView tvCommonQuestionType;//题目类型
    @BindView(R2.id.tv_common_question_count)
    TextView tvCommonQuestionCount;//题目数量
    @BindView(R2.id.tv_common_question_name)
    TextView tvCommonQuestionName;//答案题目
    @BindView(R2.id.rl_common_question_head)
    RelativeLayout rlCommonQuestionHead;
    @BindView(R2.id.rl_answer)
    RelativeLayout rlAnswer;
    @BindView(R2.id.tv_common_question_submit)
    TextView tvCommonQuestionSubmit;
    @BindView(R2.id.tv_common_question_take_picture_tip)
    TextView tvCommonQuestionTakePictureTip;
    //当前界面序号
    private int currentPage;
    //题目总数
    private int sizeAllQuestion;
    //试题详情
    private SelectItemPoolDetailByHomeworkIdBean bean;
    //作业id
    private String homeworkId;
    //作业班级id
    private String homeworkClassId;
    //扮演角色id
    private String studentRoleId;
    //作业结果id
    private String homeworkResultId;
    //试题id
    private String itemId;
    //作业类型
    private String type;
    private CommonQuestionImgAdapter commonQuestionImgAdapter;
    private LinearLayoutManager commonQuestionImgLinearLayoutManager;
    private HomeworkService homeworkService;
    private Subscription detailSubscription;
    /**
     * Local image paths that are not uploaded yet. After a crop it holds exactly one cropped file,
     * and only path.get(0) is ever uploaded. An empty list means there is no pending local image.
     */
    private List<String> path = new ArrayList<>();
    /**
     * URL of an image the server already has for this question, taken from the stored result in
     * setData. It is null when there is none or after the user deletes it.
     */
    private String imgUrl;
    private String status;
    private String finishTime;
    private String classId;
    /**
     * Camera output file. The name is fixed when the fragment is created, so every photo taken by
     * this fragment is written to the same file.
     */
    private String temp_path = FileUtil.getCacheDirectory() + "/" + System.currentTimeMillis() + ".jpg";
    /**
     * True only while the view exists (set at the end of onCreateView, cleared in onDestroyView).
     * It keeps setUserVisibleHint from touching bound views that are not there yet.
     */
    private boolean isCreated = false;
    /**
     * Set when the user deletes the image. It forces the next save on hide to resend a text-only
     * answer even when the text matches the stored answer.
     */
    private boolean isOperated = false;

    @OnClick(R2.id.tv_common_question_submit)
    void tvCommonQuestionSubmitOnclick() {
        // The text is trimmed, so an answer made only of spaces counts as empty in every branch
        // below.
        String newAnswerContent = etCommonQuestionSubmitContent.getText().toString().trim();
        // The checks run in priority order, and a pending local image wins over everything else.
        // Example: path holds one file and imgUrl is set, so the new file is uploaded and its URL
        // replaces the old one. With no file, an old imgUrl and the text "x", both are resent
        // together.
        if (path.isEmpty() && imgUrl == null && TextUtils.isEmpty(newAnswerContent)) {
            SnackBarUtil.show(tvCommonQuestionType, "至少说点什么吧！", R.color.colorWarning);
        } else if (!path.isEmpty()) {
            // The uploaded URL reaches the answer only inside the upload callback. Passing true
            // makes that callback submit and then turn to the next question.
            uploadFile(path.get(0), true);
        } else if (imgUrl != null && !TextUtils.isEmpty(newAnswerContent)) {
            QuestionTurnToNextEvent questionTurnToNextEvent = new QuestionTurnToNextEvent();
            questionTurnToNextEvent.setAnswerHomeworkItemV2Entity(getAnswerHomeworkItemV2Entity(newAnswerContent, imgUrl));
            questionTurnToNextEvent.setPosition(currentPage);
            // This overload refetches the question after a successful save, and only then posts
            // the turn-to-next event.
            submitAnswer(questionTurnToNextEvent);
        } else if (imgUrl != null && TextUtils.isEmpty(newAnswerContent)) {
            QuestionTurnToNextEvent questionTurnToNextEvent = new QuestionTurnToNextEvent();
            questionTurnToNextEvent.setAnswerHomeworkItemV2Entity(getAnswerHomeworkItemV2Entity(null, imgUrl));
            questionTurnToNextEvent.setPosition(currentPage);
            submitAnswer(questionTurnToNextEvent);
        } else if (!TextUtils.isEmpty(newAnswerContent)) {
            QuestionTurnToNextEvent questionTurnToNextEvent = new QuestionTurnToNextEvent();
            questionTurnToNextEvent.setAnswerHomeworkItemV2Entity(getAnswerHomeworkItemV2Entity(newAnswerContent, null));
            questionTurnToNextEvent.setPosition(currentPage);
            submitAnswer(questionTurnToNextEvent);
        }
    }

    /**
     * Tapping the submitted image opens an edit sheet while the answer can still change; otherwise
     * it only shows the image enlarged.
     */
    @OnClick(R2.id.iv_common_question_submit_img)
    void ivCommonQuestionSubmitImgOnclick() {
        // Because && binds tighter than ||, this reads as status "0", or type "0" with status "1"
        // or "2", and in both cases the current time must still be before finishTime. Example:
        // type "1" with status "1" is read-only. finishTime must be a numeric string, because
        // Long.parseLong throws on anything else.
        if (("0".equals(status) || "0".equals(type) && ("1".equals(status) || "2".equals(status))) && TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
            View pickPhotoView = View.inflate(getActivity(), R.layout.dialog_common_question_img, null);
            bottomSheetDialog.setContentView(pickPhotoView);
            TextView tvShowBigImg = pickPhotoView.findViewById(R.id.tv_show_big_img);
            TextView tvCamera = pickPhotoView.findViewById(R.id.tv_camera);
            TextView tvPickPhoto = pickPhotoView.findViewById(R.id.tv_pick_photo);
            TextView tvDeleteImg = pickPhotoView.findViewById(R.id.tv_delete_img);
            tvShowBigImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhotoViewDialog photoViewDialog = new PhotoViewDialog(getActivity());
                    photoViewDialog.setImageView(ivCommonQuestionSubmitImg);
                    photoViewDialog.build();
                    photoViewDialog.show();
                    bottomSheetDialog.dismiss();
                }
            });
            tvCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cameraTask();
                    bottomSheetDialog.dismiss();
                }
            });
            tvPickPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pickPhotoTask();
                    bottomSheetDialog.dismiss();
                }
            });
            // Deleting clears the pending path and the server URL together, so that neither submit
            // path nor the save on hide still sends the old image.
            tvDeleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both the pending file and the known URL are cleared here. Clearing only one
                    // of them would let the other be sent again.
                    path.clear();
                    imgUrl = null;
                    isOperated = true;
                    ivCommonQuestionSubmitImg.setVisibility(View.GONE);
                    // Brings back the camera button and tip that setData or a finished crop had
                    // hidden, so the user can attach a new image.
                    tvCommonQuestionTakePictureTip.setVisibility(View.VISIBLE);
                    ivCommonQuestionSubmitTakePicture.setVisibility(View.VISIBLE);
                    bottomSheetDialog.dismiss();
                }
            });
            bottomSheetDialog.show();
        } else {
            PhotoViewDialog photoViewDialog = new PhotoViewDialog(getActivity());
            photoViewDialog.setImageView(ivCommonQuestionSubmitImg);
            photoViewDialog.build();
            photoViewDialog.show();
        }
    }

    /**
     * Offered when no image is shown yet. The sheet leads to the same cameraTask and pickPhotoTask
     * as the edit sheet, but it has no view or delete items.
     */
    @OnClick(R2.id.iv_common_question_submit_take_picture)
    void ivCommonQuestionSubmitTakePictureOnclick() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        View pickPhotoView = View.inflate(getActivity(), R.layout.dialog_pick_photo, null);
        bottomSheetDialog.setContentView(pickPhotoView);
        TextView tvCamera = pickPhotoView.findViewById(R.id.tv_camera);
        TextView tvPickPhoto = pickPhotoView.findViewById(R.id.tv_pick_photo);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cameraTask();
                bottomSheetDialog.dismiss();
            }
        });
        tvPickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickPhotoTask();
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Saves the answer automatically when the page is hidden. Each branch builds the entity from
     * the same fields the submit button uses, but it posts AnswerCommonQuestionEvent and does not
     * turn to the next question.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the hiding transition saves. Becoming visible does nothing here.
        if (!isVisibleToUser) {
            // Uses the same edit window as the image click handler, plus isCreated, because the
            // edit text is read just below.
            if (isCreated && (("0".equals(status) || "0".equals(type) && ("1".equals(status) || "2".equals(status))) && TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime))) {
                String newAnswerContent = etCommonQuestionSubmitContent.getText().toString().trim();
                // The pending file is uploaded with turnToNext false and then dropped from path
                // right away. Hiding the page twice therefore does not upload the same file twice.
                if (!path.isEmpty()) {
                    uploadFile(path.get(0), false);
                    path.clear();
                } else if (imgUrl != null && !TextUtils.isEmpty(newAnswerContent)) {
                    // Skips the request when the trimmed text equals the stored answer content.
                    // The null checks make any missing part of the stored result count as changed,
                    // so a first answer is always sent.
                    if (bean == null || bean.getItemPoolDetail() == null || bean.getItemPoolDetail().getHomeworkItemResult() == null || bean.getItemPoolDetail().getHomeworkItemResult().getAnswerContent() == null || !newAnswerContent.equals(bean.getItemPoolDetail().getHomeworkItemResult().getAnswerContent())) {
                        AnswerCommonQuestionEvent answerCommonQuestionEvent = new AnswerCommonQuestionEvent();
                        answerCommonQuestionEvent.setPostion(currentPage);
                        submitAnswer(getAnswerHomeworkItemV2Entity(newAnswerContent, imgUrl), answerCommonQuestionEvent);
                    }
                } else if (imgUrl != null && TextUtils.isEmpty(newAnswerContent)) {
                    if (bean == null || bean.getItemPoolDetail() == null || bean.getItemPoolDetail().getHomeworkItemResult() == null || bean.getItemPoolDetail().getHomeworkItemResult().getAnswerContent() == null || !newAnswerContent.equals(bean.getItemPoolDetail().getHomeworkItemResult().getAnswerContent())) {
                        AnswerCommonQuestionEvent answerCommonQuestionEvent = new AnswerCommonQuestionEvent();
                        answerCommonQuestionEvent.setPostion(currentPage);
                        submitAnswer(getAnswerHomeworkItemV2Entity(null, imgUrl), answerCommonQuestionEvent);
                    }
                } else if (!TextUtils.isEmpty(newAnswerContent)) {
                    // Text-only saves also resend when isOperated is set. That way a deleted image
                    // reaches the server even if the text did not change. The flag is cleared
                    // before sending, so it triggers one save only.
                    if (bean == null || bean.getItemPoolDetail() == null || bean.getItemPoolDetail().getHomeworkItemResult() == null || bean.getItemPoolDetail().getHomeworkItemResult().getAnswerContent() == null || !newAnswerContent.equals(bean.getItemPoolDetail().getHomeworkItemResult().getAnswerContent()) || isOperated) {
                        isOperated = false;
                        AnswerCommonQuestionEvent answerCommonQuestionEvent = new AnswerCommonQuestionEvent();
                        answerCommonQuestionEvent.setPostion(currentPage);
                        submitAnswer(getAnswerHomeworkItemV2Entity(newAnswerContent, null), answerCommonQuestionEvent);
                    }
                }
            }
        }
    }

    /**
     * Sends the answer, and on result code "00" posts the given event and refetches this question.
     * The refreshed bean then becomes the baseline for the unchanged-answer check. Code "91" calls
     * ReLoginUtil.reLogin, and any other code shows the server's error message.
     */
    private void submitAnswer(AnswerHomeworkItemV2Entity answerHomeworkItemV2Entity, AnswerCommonQuestionEvent answerCommonQuestionEvent) {

        Subscription rxSubscription = homeworkService.answerHomeworkItemV2(answerHomeworkItemV2Entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AnswerHomeworkItemV2Bean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tvCommonQuestionName);
                    }

                    @Override
                    public void onNext(AnswerHomeworkItemV2Bean answerHomeworkItemV2Bean) {
                        // The event is posted before the refetch finishes, so listeners may run
                        // while bean still holds the previous answer.
                        if ("00".equals(answerHomeworkItemV2Bean.getResultCd())) {
                            BusProvider.getInstance().post(answerCommonQuestionEvent);
                            getQuestionDetailListData(getSelectItemPoolDetailByHomeworkIdEntity());
                        } else if ("91".equals(answerHomeworkItemV2Bean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            SnackBarUtil.show(tvCommonQuestionName, answerHomeworkItemV2Bean.getError_msg(), R.color.colorWarning);
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(rxSubscription);
    }

    /**
     * The turn-to-next variant. On "00" it hands the event to the two-argument fetch, which posts
     * it only after setData has refreshed the view and bean.
     */
    private void submitAnswer(QuestionTurnToNextEvent questionTurnToNextEvent) {
        AnswerHomeworkItemV2Entity answerHomeworkItemV2Entity = questionTurnToNextEvent.getAnswerHomeworkItemV2Entity();
        Subscription rxSubscription = homeworkService.answerHomeworkItemV2(answerHomeworkItemV2Entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AnswerHomeworkItemV2Bean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tvCommonQuestionName);
                    }

                    @Override
                    public void onNext(AnswerHomeworkItemV2Bean answerHomeworkItemV2Bean) {
                        if ("00".equals(answerHomeworkItemV2Bean.getResultCd())) {
                            // Chaining the post through the fetch keeps this order: the answer is
                            // saved, then the question is reloaded, and only then do listeners
                            // move on.
                            getQuestionDetailListData(getSelectItemPoolDetailByHomeworkIdEntity(), questionTurnToNextEvent);
                        } else if ("91".equals(answerHomeworkItemV2Bean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            SnackBarUtil.show(tvCommonQuestionName, answerHomeworkItemV2Bean.getError_msg(), R.color.colorWarning);
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(rxSubscription);
    }


    /**
     * Builds the request body from ids copied out of the host Intent in onCreateView and itemId
     * from the last setData. It must not run before setData, or itemId is still null. optionNo is
     * always null for this question kind.
     */
    private AnswerHomeworkItemV2Entity getAnswerHomeworkItemV2Entity(String answerContent, String answerImage) {
        AnswerHomeworkItemV2Entity answerHomeworkItemV2Entity = new AnswerHomeworkItemV2Entity();
        answerHomeworkItemV2Entity.setItemId(itemId);
        answerHomeworkItemV2Entity.setHomeworkClassId(homeworkClassId);
        answerHomeworkItemV2Entity.setHomeworkId(homeworkId);
        answerHomeworkItemV2Entity.setClassId(classId);
        answerHomeworkItemV2Entity.setHomeworkResultId(homeworkResultId);
        answerHomeworkItemV2Entity.setOptionNo(null);
        answerHomeworkItemV2Entity.setAnswerContent(answerContent);
        answerHomeworkItemV2Entity.setAnswerImage(answerImage);
        // For type "1" the host activity must be a QuestionDetailActivity; otherwise the cast
        // throws a ClassCastException. Its learning seconds are sent as a string.
        if ("1".equals(type)) {//如果是历史作业，提交答案传时间
            answerHomeworkItemV2Entity.setLearningSeconds(((QuestionDetailActivity) getActivity()).getLearningSeconds() + "");
        }
        return answerHomeworkItemV2Entity;
    }

    /**
     * Runs again whenever the view is recreated. The fields survive, so the cached bean is redrawn
     * without a new request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_question, container, false);
        ButterKnife.bind(this, view);
        // Lets the right-answer and analysis texts scroll inside their views when they are longer
        // than the space given.
        tvCommonQuestionRightAnswer.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvCommonQuestionAnalysis.setMovementMethod(ScrollingMovementMethod.getInstance());
        homeworkService = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);
        Bundle bundle = getArguments();
        // Without arguments, currentPage and sizeAllQuestion stay 0, so the first question is
        // requested and the counter reads "1/0".
        if (bundle != null) {
            currentPage = bundle.getInt("currentPage");
            sizeAllQuestion = bundle.getInt("sizeAllQuestion");
        }
        // Every homework id and the status, finishTime and type rules are read from the host
        // activity's Intent. All pages hosted by one activity therefore share them.
        homeworkId = getActivity().getIntent().getStringExtra("homeworkId");
        homeworkClassId = getActivity().getIntent().getStringExtra("homeworkClassId");
        classId = getActivity().getIntent().getStringExtra("classId");
        homeworkResultId = getActivity().getIntent().getStringExtra("homeworkResultId");
        studentRoleId = getActivity().getIntent().getStringExtra("studentRoleId");
        status = getActivity().getIntent().getStringExtra("status");
        finishTime = getActivity().getIntent().getStringExtra("finishTime");
        type = getActivity().getIntent().getStringExtra("type");
        commonQuestionImgAdapter = new CommonQuestionImgAdapter(getActivity());
        commonQuestionImgLinearLayoutManager = new LinearLayoutManager(getActivity());
        commonQuestionImgLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCommonQuestionImg.setAdapter(commonQuestionImgAdapter);
        rvCommonQuestionImg.setLayoutManager(commonQuestionImgLinearLayoutManager);
        // The first view creation fetches the question; later ones reuse bean. A failed fetch
        // leaves bean null, so the next view creation tries again.
        if (bean == null) {
            getQuestionDetailListData(getSelectItemPoolDetailByHomeworkIdEntity());
        } else {
            setData(bean);
        }

        // Only the read-only branch hides the answer controls and locks the edit text. The
        // editable branch leaves them to setData, which makes them visible once data arrives.
        if ("0".equals(type)) {
            // Type "0" is editable for status "0", "1" or "2" before the deadline; any other type
            // only for status "0". Both panels are anchored at 0.6 either way.
            if (("0".equals(status) || "1".equals(status) || "2".equals(status)) && TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
                suplCommonQuestion.setState(SlidingUpLayout.State.ANCHORED);
                suplCommonQuestion.setAnchorPointer((float) 0.6);
            } else {
                tvCommonQuestionTakePictureTip.setVisibility(View.GONE);//上拉作答提示
                tvCommonQuestionSubmit.setVisibility(View.GONE);//提交答案或修改答案
                ivCommonQuestionSubmitTakePicture.setVisibility(View.GONE);//拍照片的部分
                suplCommonQuestion.setState(SlidingUpLayout.State.ANCHORED);
                suplCommonQuestion.setAnchorPointer((float) 0.6);
                // Turning off both focus flags keeps the stored answer visible but stops the
                // keyboard from opening.
                etCommonQuestionSubmitContent.setFocusable(false);
                etCommonQuestionSubmitContent.setFocusableInTouchMode(false);
            }
        } else {
            if ("0".equals(status) && TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
                suplCommonQuestion.setState(SlidingUpLayout.State.ANCHORED);
                suplCommonQuestion.setAnchorPointer((float) 0.6);
            } else {
                tvCommonQuestionTakePictureTip.setVisibility(View.GONE);//上拉作答提示
                tvCommonQuestionSubmit.setVisibility(View.GONE);//提交答案或修改答案
                ivCommonQuestionSubmitTakePicture.setVisibility(View.GONE);//拍照片的部分
                suplCommonQuestion.setState(SlidingUpLayout.State.ANCHORED);
                suplCommonQuestion.setAnchorPointer((float) 0.6);
                etCommonQuestionSubmitContent.setFocusable(false);
                etCommonQuestionSubmitContent.setFocusableInTouchMode(false);
            }
        }

        // Tapping a question image opens it enlarged. Holders of any other type are ignored, and
        // long presses do nothing.
        rvCommonQuestionImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rvCommonQuestionImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (vh instanceof CommonQuestionImgAdapter.CommonQuestionImgViewHolder) {
                    CommonQuestionImgAdapter.CommonQuestionImgViewHolder commonQuestionImgViewHolder = (CommonQuestionImgAdapter.CommonQuestionImgViewHolder) vh;
                    PhotoViewDialog photoViewDialog = new PhotoViewDialog(getActivity());
                    photoViewDialog.setImageView(commonQuestionImgViewHolder.ivCommonQuestionImg);
                    photoViewDialog.build();
                    photoViewDialog.show();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        // Set last, so that setUserVisibleHint sees true only once every bound view and field
        // above is ready.
        isCreated = true;
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Removing detailSubscription from the activity's CompositeSubscription also unsubscribes it
     * in RxJava 1. Its callback then cannot reach the destroyed views. Requests started by the
     * other methods stay in the composite.
     */
    @Override
    public void onDestroyView() {
        if (detailSubscription != null) {
            ((BaseActivity) getActivity()).compositeSubscription.remove(detailSubscription);
            detailSubscription = null;
        }
        super.onDestroyView();
        isCreated = false;
    }

    /**
     * Builds the detail request for this page. ItemNo is the zero-based page index as a string;
     * for example currentPage 2 sends "2".
     */
    private SelectItemPoolDetailByHomeworkIdEntity getSelectItemPoolDetailByHomeworkIdEntity() {
        SelectItemPoolDetailByHomeworkIdEntity selectItemPoolDetailByHomeworkIdEntity = new SelectItemPoolDetailByHomeworkIdEntity();
        selectItemPoolDetailByHomeworkIdEntity.setItemNo(currentPage + "");
        selectItemPoolDetailByHomeworkIdEntity.setHomeworkId(homeworkId);
        selectItemPoolDetailByHomeworkIdEntity.setHomeworkClassId(homeworkClassId);
        selectItemPoolDetailByHomeworkIdEntity.setMemberRoleId(studentRoleId);
        return selectItemPoolDetailByHomeworkIdEntity;
    }

    /**
     * Fetches the question and caches it in bean before drawing it. Only code "00" updates the
     * view. Code "91" calls ReLoginUtil.reLogin, and any other code is ignored without a message.
     */
    private void getQuestionDetailListData(SelectItemPoolDetailByHomeworkIdEntity selectItemPoolDetailByHomeworkIdEntity) {
        Subscription rxSubscription = homeworkService.selectItemPoolDetailByHomeworkId(selectItemPoolDetailByHomeworkIdEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectItemPoolDetailByHomeworkIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, rvCommonQuestionImg);
                    }

                    @Override
                    public void onNext(SelectItemPoolDetailByHomeworkIdBean selectItemPoolDetailByHomeworkIdBean) {
                        if ("00".equals(selectItemPoolDetailByHomeworkIdBean.getResultCd())) {
                            bean = selectItemPoolDetailByHomeworkIdBean;
                            setData(bean);
                        } else if ("91".equals(selectItemPoolDetailByHomeworkIdBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(rxSubscription);
        // Only this overload records its subscription, so onDestroyView can cancel the initial or
        // refresh fetch but not one started by the turn-to-next overload.
        detailSubscription = rxSubscription;
    }

    /**
     * Same fetch as the single-argument overload, but it posts the given event after setData. Its
     * subscription is not recorded in detailSubscription.
     */
    private void getQuestionDetailListData(SelectItemPoolDetailByHomeworkIdEntity selectItemPoolDetailByHomeworkIdEntity, QuestionTurnToNextEvent questionTurnToNextEvent) {
        Subscription rxSubscription = homeworkService.selectItemPoolDetailByHomeworkId(selectItemPoolDetailByHomeworkIdEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectItemPoolDetailByHomeworkIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, rvCommonQuestionImg);
                    }

                    @Override
                    public void onNext(SelectItemPoolDetailByHomeworkIdBean selectItemPoolDetailByHomeworkIdBean) {
                        if ("00".equals(selectItemPoolDetailByHomeworkIdBean.getResultCd())) {
                            bean = selectItemPoolDetailByHomeworkIdBean;
                            setData(bean);
                            // Posted only after bean and the view are refreshed, so listeners see
                            // the saved answer already drawn.
                            BusProvider.getInstance().post(questionTurnToNextEvent);
                        } else if ("91".equals(selectItemPoolDetailByHomeworkIdBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(rxSubscription);
    }

    /**
     * Draws the question and the student's stored result. It only turns answer controls on; hiding
     * them in the read-only case is left to onCreateView. It assumes getItemPoolDetail is
     * non-null.
     */
    private void setData(SelectItemPoolDetailByHomeworkIdBean selectItemPoolDetailByHomeworkIdBean) {
        SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean itemPoolDetail = selectItemPoolDetailByHomeworkIdBean.getItemPoolDetail();
        tvCommonQuestionType.setText(itemPoolDetail.getItemTypeName());//题目类型
        // The counter is one-based. Example: currentPage 2 and sizeAllQuestion 10 show "3/10".
        tvCommonQuestionCount.setText((currentPage + 1) + "/" + sizeAllQuestion);//当前题目/所有的试题数量
        tvCommonQuestionName.setText(itemPoolDetail.getItemContent());//题目
        // Stores itemId from the fetched detail. Later answers are tied to the last question drawn
        // here.
        commonQuestionImgAdapter.setList(itemPoolDetail.getPoolImageList());
        itemId = itemPoolDetail.getItemId();

        // Repeats the edit window from onCreateView, because the answer controls start hidden
        // until data arrives.
        if ("0".equals(type)) {
            if (("0".equals(status) || "1".equals(status) || "2".equals(status)) && TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
                tvCommonQuestionTakePictureTip.setVisibility(View.VISIBLE);//上拉作答提示
                tvCommonQuestionSubmit.setVisibility(View.VISIBLE);//提交答案或修改答案
                ivCommonQuestionSubmitTakePicture.setVisibility(View.VISIBLE);//拍照片的部分
            }
        } else {
            if ("0".equals(status) && TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
                tvCommonQuestionTakePictureTip.setVisibility(View.VISIBLE);//上拉作答提示
                tvCommonQuestionSubmit.setVisibility(View.VISIBLE);//提交答案或修改答案
                ivCommonQuestionSubmitTakePicture.setVisibility(View.VISIBLE);//拍照片的部分
            }
        }

        // A stored result without text hides the edit box after the deadline and shows it before.
        // Stored text is shown in the box.
        if (itemPoolDetail.getHomeworkItemResult() != null) {
            if (TextUtils.isEmpty(itemPoolDetail.getHomeworkItemResult().getAnswerContent())) {
                // Uses a strict greater-than, while the edit checks use a strict less-than. At
                // exactly finishTime the box therefore stays visible but is not editable.
                if (TimeUtil.getCurrentTimeInLong() > Long.parseLong(finishTime)) {
                    etCommonQuestionSubmitContent.setVisibility(View.GONE);
                } else {
                    etCommonQuestionSubmitContent.setVisibility(View.VISIBLE);
                }
            } else {
                etCommonQuestionSubmitContent.setVisibility(View.VISIBLE);
                etCommonQuestionSubmitContent.setText(itemPoolDetail.getHomeworkItemResult().getAnswerContent());
            }
            if (!TextUtils.isEmpty(itemPoolDetail.getHomeworkItemResult().getAnswerImage())) {
                ivCommonQuestionSubmitImg.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.no_img)
                        .centerCrop();
                // The resize parameter is added only to the URL that is loaded for display. The
                // bare URL is what imgUrl keeps and what a resubmit sends.
                Glide.with(LCApplication.getInstance())
                        .load(itemPoolDetail.getHomeworkItemResult().getAnswerImage() + "?x-oss-process=image/resize,w_640")
                        .apply(options)
                        .into(ivCommonQuestionSubmitImg);//有图片就显示提交的图片
                // Remembering the server URL lets later submits keep the image without uploading
                // it again.
                imgUrl = itemPoolDetail.getHomeworkItemResult().getAnswerImage();
                // Runs after the visibility block above, so a stored image hides the camera
                // controls even while editing is allowed.
                ivCommonQuestionSubmitTakePicture.setVisibility(View.GONE);
                tvCommonQuestionTakePictureTip.setVisibility(View.GONE);
            } else {
                ivCommonQuestionSubmitImg.setVisibility(View.GONE);
            }
        } else {
            // With no stored result the box is cleared. Text from a previous draw of this view is
            // not left behind.
            etCommonQuestionSubmitContent.setText("");
            ivCommonQuestionSubmitImg.setVisibility(View.GONE);
        }

        // For type "1" with status other than "0", and otherwise after the deadline, the student's
        // answer is shown as plain text. The analysis area appears only when there is analysis
        // text, and a missing right answer is shown as "无".
        if ("1".equals(type) && !"0".equals(status)) {//历史作业：显示学生答案及解析

            tvCommonQuestionYourAnswerTitle.setVisibility(View.VISIBLE);
            tvCommonQuestionYourAnswer.setVisibility(View.VISIBLE);
            if (itemPoolDetail.getHomeworkItemResult() != null && !TextUtils.isEmpty(itemPoolDetail.getHomeworkItemResult().getAnswerContent())) {
                tvCommonQuestionYourAnswer.setText(itemPoolDetail.getHomeworkItemResult().getAnswerContent());
            }
            etCommonQuestionSubmitContent.setVisibility(View.GONE);
            if (TextUtils.isEmpty(itemPoolDetail.getItemAnalysis())) {
                llCommonQuestionAnalysisArea.setVisibility(View.GONE);
            } else {
                llCommonQuestionAnalysisArea.setVisibility(View.VISIBLE);
                // The right answer is shown only when analysis exists. An item with an answer but
                // no analysis shows neither.
                tvCommonQuestionRightAnswer.setText(TextUtils.isEmpty(itemPoolDetail.getItemAnswer()) ? "无" : itemPoolDetail.getItemAnswer());
                tvCommonQuestionAnalysis.setText(itemPoolDetail.getItemAnalysis());
            }
        } else {
            if (TimeUtil.getCurrentTimeInLong() > Long.parseLong(finishTime)) {

                tvCommonQuestionYourAnswerTitle.setVisibility(View.VISIBLE);
                tvCommonQuestionYourAnswer.setVisibility(View.VISIBLE);
                if (itemPoolDetail.getHomeworkItemResult() != null && !TextUtils.isEmpty(itemPoolDetail.getHomeworkItemResult().getAnswerContent())) {
                    tvCommonQuestionYourAnswer.setText(itemPoolDetail.getHomeworkItemResult().getAnswerContent());
                }
                etCommonQuestionSubmitContent.setVisibility(View.GONE);
                if (TextUtils.isEmpty(itemPoolDetail.getItemAnalysis())) {
                    llCommonQuestionAnalysisArea.setVisibility(View.GONE);
                } else {
                    llCommonQuestionAnalysisArea.setVisibility(View.VISIBLE);
                    tvCommonQuestionRightAnswer.setText(TextUtils.isEmpty(itemPoolDetail.getItemAnswer()) ? "无" : itemPoolDetail.getItemAnswer());
                    tvCommonQuestionAnalysis.setText(itemPoolDetail.getItemAnalysis());
                }

            } else {
                // Before the deadline the analysis stays hidden. The student's answer title and
                // text are not changed here.
                llCommonQuestionAnalysisArea.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles the results of picking an image, taking a picture and cropping.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A new crop destination in the app cache, named by the current milliseconds. It is built
        // on every result, even when no crop follows.
        Uri uri = Uri.fromFile(new File(LCApplication.getInstance().getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg"));
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(false);
        // 修改标题栏颜色
        options.setToolbarColor(LCApplication.getInstance().getResources().getColor(R.color.colorAccent));
        // 修改状态栏颜色
        options.setStatusBarColor(LCApplication.getInstance().getResources().getColor(R.color.colorPrimaryDark));
        options.setActiveWidgetColor(LCApplication.getInstance().getResources().getColor(R.color.colorAccent));
        // Crop output is kept at full quality; size is reduced later by ImageUtil.compressImage
        // during upload.
        options.setCompressionQuality(100);

        // Picker and camera results both only start a crop. path becomes final only on a
        // successful crop or is cleared on a crop error.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            ivCommonQuestionSubmitImg.setVisibility(View.VISIBLE);
            // Replaces path with the picker's list. With the single-select mode set in pickPhoto
            // it holds one entry, and that entry is cropped.
            path = intent.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            UCrop.of(Uri.parse("file://" + path.get(0)), uri)
                    .withOptions(options)
                    .start(getActivity(), CommonQuestionFragment.this);
        } else if (requestCode == TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            ivCommonQuestionSubmitImg.setVisibility(View.VISIBLE);
            // Adds the camera file without clearing path first. The crop result below clears it,
            // so path ends with one entry.
            path.add(temp_path);
            UCrop.of(Uri.parse("file://" + temp_path), uri)
                    .withOptions(options)
                    .start(getActivity(), CommonQuestionFragment.this);
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The cropped file replaces anything in path, so the next upload sends the cropped
            // image and not the original.
            final Uri resultUri = UCrop.getOutput(intent);
            path.clear();
            path.add(resultUri.getPath());
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.no_img)
                    .centerCrop();
            Glide.with(LCApplication.getInstance())
                    .load(new File(resultUri.getPath()))
                    .apply(requestOptions)
                    .into(ivCommonQuestionSubmitImg);
            ivCommonQuestionSubmitTakePicture.setVisibility(View.GONE);
            tvCommonQuestionTakePictureTip.setVisibility(View.GONE);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(intent);
            path.clear();
            // After a crop error an image that is already on the server stays shown. The camera
            // controls come back only when there is none.
            if (imgUrl == null) {
                ivCommonQuestionSubmitImg.setVisibility(View.GONE);
                ivCommonQuestionSubmitTakePicture.setVisibility(View.VISIBLE);
                tvCommonQuestionTakePictureTip.setVisibility(View.VISIBLE);
            }
            ToastUtil.showShortToast("裁剪图片出错啦，请稍后重试！");
        }
    }

    /**
     * turnToNext true submits and turns to the next question, while turnToNext false only saves. Image
     * compression is blocking, so it runs on a plain thread; the request's callbacks still arrive
     * on the main thread.
     */
    private void uploadFile(String path, boolean turnToNext) {
        // Compression runs on a plain thread because ImageUtil.compressImage blocks. The request
        // itself is then switched to the io scheduler, and its results come back on the main
        // thread.
        Runnable networkTask = new Runnable() {
            @Override
            public void run() {
                //图片压缩
                File file = ImageUtil.compressImage(path, 200);
                // The file name part is the text after the last "/". For example "/cache/123.jpg"
                // gives "123.jpg"; a path with no "/" is used whole, since lastIndexOf returns -1.
                MultipartBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("objectName", "30")
                        .addFormDataPart("upload", path.substring(path.lastIndexOf("/") + 1), RequestBody.create(MediaType.parse("image/jpeg"), file))
                        .build();

                Subscription rxSubscription = homeworkService.upLoadFile(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UploadFileLocalBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                SnackBarUtil.show(tvCommonQuestionType, "提交出错啦，请稍后重试！", R.color.colorError);
                            }

                            @Override
                            public void onNext(UploadFileLocalBean uploadFileLocalBean) {
                                // Only code "00" with a non-empty URL goes on to submit the
                                // answer. Any other code except "91" is dropped without a message.
                                if ("00".equals(uploadFileLocalBean.getResultCd())) {
                                    if (!TextUtils.isEmpty(uploadFileLocalBean.getUrl())) {
                                        // The boolean chosen by the caller decides the follow-up.
                                        // true goes through the turn-to-next submit; false saves
                                        // and posts AnswerCommonQuestionEvent.
                                        if (turnToNext) {
                                            QuestionTurnToNextEvent turnToNextEvent = new QuestionTurnToNextEvent();
                                            turnToNextEvent.setAnswerHomeworkItemV2Entity(getAnswerHomeworkItemV2Entity(etCommonQuestionSubmitContent.getText().toString(), uploadFileLocalBean.getUrl()));
                                            turnToNextEvent.setPosition(currentPage);
                                            submitAnswer(turnToNextEvent);
                                        } else {
                                            AnswerCommonQuestionEvent answerCommonQuestionEvent = new AnswerCommonQuestionEvent();
                                            answerCommonQuestionEvent.setPostion(currentPage);
                                            submitAnswer(getAnswerHomeworkItemV2Entity(etCommonQuestionSubmitContent.getText().toString(), uploadFileLocalBean.getUrl()), answerCommonQuestionEvent);
                                        }
                                    }
                                } else if ("91".equals(uploadFileLocalBean.getResultCd())) {
                                    ReLoginUtil.reLogin();
                                }
                            }
                        });
                ((BaseActivity) getActivity()).compositeSubscription.add(rxSubscription);
            }
        };
        // Each call starts a new thread; nothing here joins it or cancels it.
        new Thread(networkTask).start();
    }

    /**
     * Asks for write-storage permission first. The picker opens only from onGranted; when
     * permission is refused, LcSimpleCallback gets the settings hint text.
     */
    public void pickPhotoTask() {
        LcPermissionUtils.request(new LcSimpleCallback(getActivity(), "请前往设置页面授予访问存储文件的权限，以便上传图片附件到作业中") {
            @Override
            public void onGranted() {
                pickPhoto();
            }
        }, getActivity(), "存储权限使用说明", "访问存储文件以便上传图片附件到作业中", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * Limits the picker to one image without its own camera. The current path is passed as the
     * preselected list, which needs path to be an ArrayList for the cast.
     */
    private void pickPhoto() {
        Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);

        // 是否显示拍摄图片
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
        // 最大可选择图片数量
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
        // 选择模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE,MultiImageSelectorActivity.MODE_SINGLE);
        // 默认选择
        intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, (ArrayList<String>) path);

        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // under REQUEST_IMAGE.
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Asks for the camera permission, with its own explanation texts, and takes the photo only
     * from onGranted.
     */
    public void cameraTask() {
        LcPermissionUtils.request(new LcSimpleCallback(getActivity(), "请前往设置页面授予摄像头权限，以便拍照上传到作业中") {
            @Override
            public void onGranted() {
                camera();
            }
        }, getActivity(), "存储权限使用说明", "使用摄像头以便拍照上传到作业中", new String[]{Manifest.permission.CAMERA});
    }

    /**
     * The camera app writes into temp_path, and onActivityResult reads the file from there when
     * TAKE_PICTURE returns.
     */
    private void camera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定图片输出地址
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(LCApplication.getInstance(), "com.fenvonia.learningclanaid.fileProvider", new File(temp_path)));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(temp_path)));
        }
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The next-question item only posts TurnToNextEvent and does not save the current answer
        // itself.
        if (item.getItemId() == R.id.next_question) {
            BusProvider.getInstance().post(new TurnToNextEvent());
            return true;
        } else if (item.getItemId() == R.id.submit_answer) {
            // Final submission of this item is allowed only when the cached result holds answer
            // text or an image. Otherwise a toast asks for the answer first.
            if (bean != null && bean.getItemPoolDetail() != null
                    && bean.getItemPoolDetail().getHomeworkItemResult() != null && (bean.getItemPoolDetail().getHomeworkItemResult().getAnswerContent() != null || bean.getItemPoolDetail().getHomeworkItemResult().getAnswerImage() != null)) {
                SubmitHomeworkItemEvent submitHomeworkItemEvent = new SubmitHomeworkItemEvent();
                submitHomeworkItemEvent.setPostion(currentPage);
                BusProvider.getInstance().post(submitHomeworkItemEvent);
                // Refetches after posting so the view shows the state after submission.
                getQuestionDetailListData(getSelectItemPoolDetailByHomeworkIdEntity());
            } else {
                ToastUtil.showShortToast("请先提交本题答案");
            }
        }
        // Reached for submit_answer and for unknown items, so those return the superclass result
        // and not true.
        return super.onOptionsItemSelected(item);
    }
}
