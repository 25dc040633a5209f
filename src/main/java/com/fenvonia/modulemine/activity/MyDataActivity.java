/*
 * Shows the signed-in member's profile and lets the user edit the nickname, slogan, gender,
 * birthday and avatar. onCreate builds the network service and dialogs, then getBaseData fills the
 * views and stores memberId, which every later update request carries. Text edits each build an
 * UpdateMemberInfoForPersonEntity and go through updateBaseData, which reloads the profile when
 * the server answers "00". The avatar goes through a longer chain: a camera or gallery pick, a
 * square UCrop crop, a multipart upload, then a second request that stores the returned URL.
 * newImgUrl, set by both the load and the upload, is sent on the event bus when the user presses
 * back.
 */
package com.fenvonia.modulemine.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.librarycommon.event.UpdatePersonImgEvent;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.LcPermissionUtils;
import com.fenvonia.librarycommon.util.LcSimpleCallback;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulemine.R;
import com.fenvonia.modulemine.R2;
import com.fenvonia.modulemine.bean.SelectMemberInfoBean;
import com.fenvonia.modulemine.bean.UploadFileLocalBean;
import com.fenvonia.modulemine.constant.MineService;
import com.fenvonia.modulemine.entity.UpdateMemberInfoForPersonEntity;
import com.fenvonia.modulemine.entity.UpdateMemberInfoForPersonImgEntity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyDataActivity extends BaseActivity {
    private static final int RC_CAMERA = 101;
    /**
     * Request codes for startActivityForResult, matched in onActivityResult. They must differ from
     * UCrop.REQUEST_CROP, because that method checks for it first to tell crop results apart from
     * picks.
     */
    private static final int PICK_PHOTO = 50;
    private static final int TAKE_PICTURE = 51;

    @BindView(R2.id.civ_my_data_icon)
    CircleImageView civMyDataIcon;
    @BindView(R2.id.rl_my_data_nickname)
    RelativeLayout rlMyDataNickname;
    @BindView(R2.id.rl_my_data_icon)
    RelativeLayout rlMyDataIcon;
    @BindView(R2.id.rl_my_data_gender)
    RelativeLayout rlMyDataGender;
    @BindView(R2.id.rl_my_data_birthday)
    RelativeLayout rlMyDataBirthday;
    @BindView(R2.id.tv_my_data_nickname)
    TextView tvMyDataNickname;
    @BindView(R2.id.tv_my_data_gender)
    TextView tvMyDataGender;
    @BindView(R2.id.tv_my_data_birthday)
    TextView tvMyDataBirthday;
    @BindView(R2.id.tv_my_data_id)
    TextView tvMyDataId;
    @BindView(R2.id.tv_my_data_account)
    TextView tvMyDataAccount;
    @BindView(R2.id.tv_my_data_slogan)
    TextView tvMyDataSlogan;
    @BindView(R2.id.rl_my_data_slogan)
    RelativeLayout rlMyDataSlogan;
    @BindView(R2.id.tb_my_data)
    Toolbar tbMyData;
    /**
     * Built once per activity instance from the cache directory, "/", the current milliseconds and
     * ".jpg". Every camera shot in this activity therefore writes to the same file, and the
     * TAKE_PICTURE branch reads it back from here.
     */
    private String temp_path = FileUtil.getCacheDirectory() + "/" + System.currentTimeMillis() + ".jpg";
    /**
     * Created in onCreate before the first request. Every network call in this class goes through
     * it.
     */
    private MineService mineService;
    /**
     * Built at the end of onCreate by setDateTimeField. The birthday row only shows it.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Gender index preselected in the gender dialog: 0 or 1, set from the loaded profile. It stays
     * 0 until a load returns a non-empty sex.
     */
    private int selectedIndex;
    /**
     * An indeterminate dialog that a touch outside does not cancel. It is shared by text updates
     * and the avatar chain.
     */
    private MaterialDialog progressMaterialDialog;
    @BindView(R2.id.srl_my_data)
    SwipeRefreshLayout srlMyData;
    /**
     * URL returned by a successful upload, then copied into newImgUrl.
     */
    private String imageId;
    /**
     * Set only when getBaseData gets "00". Until then it is null, and every update request would
     * carry null.
     */
    private String memberId;
    /**
     * Avatar URL, taken from the profile when non-empty or from the last upload. onBackPressed
     * reads it to decide whether to post the update event.
     */
    private String newImgUrl;

    /**
     * Offers camera or gallery in a bottom sheet. The camera path first asks for permission in
     * cameraTask. The gallery path starts ACTION_PICK with PICK_PHOTO. Both dismiss the sheet
     * after launching.
     */
    @OnClick(R2.id.rl_my_data_icon)
    void rlMyDataIconOnclick() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = View.inflate(this, R.layout.dialog_pick_photo, null);
        bottomSheetDialog.setContentView(view);
        TextView tvCamera = view.findViewById(R.id.tv_camera);
        TextView tvPickPhoto = view.findViewById(R.id.tv_pick_photo);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraTask();
                bottomSheetDialog.dismiss();
            }
        });
        tvPickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI); // 从图库中选择
                startActivityForResult(intentFromGallery, PICK_PHOTO);
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * The current nickname is used as both hint and prefill. The false argument disallows empty
     * input, and inputRange keeps the length between 1 and 12. On confirm, the request carries
     * only memberName and memberId.
     */
    @OnClick(R2.id.rl_my_data_nickname)
    void rlMyDataNicknameOnclick() {
        new MaterialDialog.Builder(this)
                .title("修改昵称")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(1, 12)
                .negativeText("取消修改")
                .positiveText("确认修改")
                .input(tvMyDataNickname.getText().toString(), tvMyDataNickname.getText().toString(), false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        UpdateMemberInfoForPersonEntity updateMemberInfoForPersonEntity = new UpdateMemberInfoForPersonEntity();
                        updateMemberInfoForPersonEntity.setMemberName(input.toString());
                        updateMemberInfoForPersonEntity.setMemberId(memberId);
                        updateBaseData(updateMemberInfoForPersonEntity);
                    }
                }).show();
    }

    /**
     * Same flow as the nickname, with a length range of 1 to 25. The request carries only
     * memberSlogan and memberId.
     */
    @OnClick(R2.id.rl_my_data_slogan)
    void rlMyDataSloganOnclick() {
        new MaterialDialog.Builder(this)
                .title("修改个性签名")
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .inputRange(1, 25)
                .negativeText("取消修改")
                .positiveText("确认修改")
                .input(tvMyDataSlogan.getText().toString(), tvMyDataSlogan.getText().toString(), false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        UpdateMemberInfoForPersonEntity updateMemberInfoForPersonEntity = new UpdateMemberInfoForPersonEntity();
                        updateMemberInfoForPersonEntity.setMemberId(memberId);
                        updateMemberInfoForPersonEntity.setMemberSlogan(input.toString());
                        updateBaseData(updateMemberInfoForPersonEntity);
                    }
                }).show();
    }

    /**
     * The dialog opens on the date it was built with, not the stored birthday.
     */
    @OnClick(R2.id.rl_my_data_birthday)
    void rlMyDataBirthdayOnclick() {
        datePickerDialog.show();
    }

    /**
     * The chosen index from R.array.sex is sent as a string, for example index 1 becomes "1".
     * selectedIndex is not changed here; it updates only when the reload after a "00" answer
     * refills the profile.
     */
    @OnClick(R2.id.rl_my_data_gender)
    void rlMyDataGenderOnclick() {
        MaterialDialog mMaterialDialog = new MaterialDialog.Builder(this)
                .title("性别")
                .items(R.array.sex)
                .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // 0：男  1:女
                        UpdateMemberInfoForPersonEntity updateMemberInfoForPersonEntity = new UpdateMemberInfoForPersonEntity();
                        updateMemberInfoForPersonEntity.setSex(which + "");
                        updateMemberInfoForPersonEntity.setMemberId(memberId);
                        updateBaseData(updateMemberInfoForPersonEntity);

                        return true;
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    /**
     * Order matters here. ButterKnife must bind before views are touched, and mineService must
     * exist before getBaseData runs. The refresh spinner is switched on before the first load, and
     * every path through getBaseData switches it off.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_data);
        ButterKnife.bind(this);

        mineService = HttpMethod.getInstance(LCApplication.getInstance()).create(MineService.class);

        //init toolbar
        tbMyData.setTitle("我的资料");
        setSupportActionBar(tbMyData);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        srlMyData.setColorSchemeResources(R.color.colorAccent);
        // applyDimension turns 24dp into pixels for the spinner's end offset. For example, at
        // density 3.0 this gives 72 pixels.
        srlMyData.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        srlMyData.setRefreshing(true);
        // 下拉刷新
        srlMyData.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh posts the reload to the main looper instead of calling it
                // inline.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        getBaseData();
                    }
                });
            }
        });
        progressMaterialDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .title("正在上传")
                .content("请稍后...")
                .progress(true, 0)
                .build();

        getBaseData();

        setDateTimeField();
    }

    /**
     * 获取个人基本信息
     */
    private void getBaseData() {
        if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
            Object entity = new Object();
            Subscription subscription = mineService.selectMemberInfo(entity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SelectMemberInfoBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            srlMyData.setRefreshing(false);
                            ThrowableUtil.showSnackBar(e, tbMyData);
                        }

                        @Override
                        public void onNext(SelectMemberInfoBean baseInfoBean) {
                            srlMyData.setRefreshing(false);
                            // Any code other than "00" or "91" only stops the spinner and leaves
                            // the views as they were.
                            if ("00".equals(baseInfoBean.getResultCd())) {
                                memberId = baseInfoBean.getMemberInfo().getMemberId();

                                // An empty image value from the server does not clear a URL
                                // already held, such as one just uploaded.
                                if (!TextUtils.isEmpty(baseInfoBean.getMemberInfo().getMemberImageId())) {
                                    newImgUrl = baseInfoBean.getMemberInfo().getMemberImageId();
                                }

                                RequestOptions options = new RequestOptions();
                                options
                                        .placeholder(R.mipmap.no_img)
                                        .centerCrop();
                                // The query string appended to the image URL asks the server for a
                                // copy resized to width 160. The placeholder shows until that
                                // image arrives.
                                Glide
                                        .with(LCApplication.getInstance())
                                        .load(baseInfoBean.getMemberInfo().getMemberImageId() + "?x-oss-process=image/resize,w_160")
                                        .apply(options)
                                        .into(civMyDataIcon);
                                tvMyDataNickname.setText(baseInfoBean.getMemberInfo().getMemberName());

                                if (!TextUtils.isEmpty(baseInfoBean.getMemberInfo().getBirthday())) {
                                    // Birthday is read as epoch milliseconds and formatted by
                                    // TimeUtil.getShortTime. A value that is not numeric makes
                                    // Long.parseLong throw.
                                    tvMyDataBirthday.setText(TimeUtil.getShortTime(Long.parseLong(baseInfoBean.getMemberInfo().getBirthday())));
                                }
                                if (!TextUtils.isEmpty(baseInfoBean.getMemberInfo().getSex())) {
                                    // "0" maps to 男 and index 0. Any other non-empty value maps to
                                    // 女 and index 1. For example, "1" gives 女 and selectedIndex 1.
                                    tvMyDataGender.setText(baseInfoBean.getMemberInfo().getSex().equals("0") ? "男" : "女");
                                    selectedIndex = baseInfoBean.getMemberInfo().getSex().equals("0") ? 0 : 1;
                                }
                                tvMyDataId.setText(baseInfoBean.getMemberInfo().getClanId());
                                tvMyDataAccount.setText(baseInfoBean.getMemberInfo().getLoginPhone());

                                if (!TextUtils.isEmpty(baseInfoBean.getMemberInfo().getMemberSlogan())) {
                                    tvMyDataSlogan.setText(baseInfoBean.getMemberInfo().getMemberSlogan());
                                }
                            } else if ("91".equals(baseInfoBean.getResultCd())) {
                                ReLoginUtil.reLogin();
                            }
                        }
                    });
            // The subscription is kept in compositeSubscription, which is inherited from
            // BaseActivity.
            compositeSubscription.add(subscription);
        } else {
            ToastUtil.showShortToast("哎呀！网络出了点问题");
            srlMyData.setRefreshing(false);
        }
    }

    /**
     * 更新个人基本信息
     */
    private void updateBaseData(UpdateMemberInfoForPersonEntity request) {
        // The same dialog is shared with the avatar flow. It is dismissed on any answer, and on
        // "00" the profile is reloaded so the screen shows the server's values.
        progressMaterialDialog.show();
        // Each caller fills only memberId and the one changed field (name, slogan, sex or
        // birthday), leaving the others unset on the new entity.
        Subscription subscription = mineService.updateMemberInfoForPerson(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressMaterialDialog.dismiss();
                        ThrowableUtil.showSnackBar(e, tbMyData);
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        progressMaterialDialog.dismiss();
                        if ("00".equals(resultBean.getResultCd())) {
                            getBaseData();
                        } else if ("91".equals(resultBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * camera() runs only from onGranted. The constructor string of LcSimpleCallback is the message
     * that points the user to settings for the camera permission.
     */
    public void cameraTask() {
        String[] perms = {Manifest.permission.CAMERA};

        LcPermissionUtils.request(new LcSimpleCallback(this, "请前往设置页面授予摄像头权限，以便拍照上传头像") {
            @Override
            public void onGranted() {
                camera();
            }
        }, this, "摄像头权限使用说明", "使用摄像头以便拍照上传头像", perms);
    }

    private void camera() {
        // 调用相机拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        FileProvider.getUriForFile(LCApplication.getInstance(), "com.fenvonia.learningclanaid.fileProvider",
                                new File(temp_path)) : Uri.fromFile(new File(temp_path)));
        startActivityForResult(intent, TAKE_PICTURE);
    }

    /**
     * Every crop writes to the same SampleCropImage.jpg in the app cache, overwriting the last
     * one. The options give a circular dimmed overlay and compression quality 100. Together with
     * withAspectRatio(1, 1), this yields a square image. Cancelled results match no branch and are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.jpg"));
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(true);
        options.setToolbarColor(ActivityCompat.getColor(MyDataActivity.this, R.color.colorAccent));
        options.setStatusBarColor(ActivityCompat.getColor(MyDataActivity.this, R.color.colorPrimaryDark));
        // 当前页面选中时的底部线条progress指示ImageView的颜色
        options.setActiveWidgetColor(ActivityCompat.getColor(MyDataActivity.this, R.color.colorAccent));
        options.setCompressionQuality(100);

        if (resultCode == Activity.RESULT_OK && requestCode != UCrop.REQUEST_CROP) {
            switch (requestCode) {
                case PICK_PHOTO:
                    try {
                        // 获得图片的uri
                        Uri originalUri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};

                        Cursor cursor = this.getContentResolver().query(originalUri, proj, null, null, null);

                        String selectPath = "";
                        if (cursor != null) {
                            try {
                                cursor.moveToFirst();
                                int column_index = cursor.getColumnIndex(proj[0]);
                                selectPath = "file://" + cursor.getString(column_index);
                            } finally {
                                cursor.close();
                            }
                        } else {
                            if (originalUri.toString().contains("file://")) {
                                String filePath = originalUri.toString();
                                filePath = filePath.replace("file://", "");
                                selectPath = "file://" + filePath;
                            }
                        }
                        // If no path could be found, no crop starts and nothing is uploaded.
                        if (!TextUtils.isEmpty(selectPath)) {
                            UCrop.of(Uri.parse(selectPath), destinationUri).withOptions(options).withAspectRatio(1, 1).start(this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case TAKE_PICTURE:
                    // Reads the photo the camera wrote to temp_path, not the result intent.
                    UCrop.of(Uri.parse("file://" + temp_path), destinationUri).withOptions(options).withAspectRatio(1, 1).start(this);
                    break;
                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // The crop output is the destinationUri set above, so this path points to
            // SampleCropImage.jpg.
            uploadFile(UCrop.getOutput(data).getPath());
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            ToastUtil.showShortToast("裁剪图片出错啦，请稍后重试！");
        }

    }

    /**
     * Compression runs on a new thread, off the main thread. The multipart body has a form field
     * "objectName" and a file part "upload" named personHead.jpg with type image/jpeg. Results are
     * observed on the main thread. On "00", the returned URL moves into imageId and the chain
     * continues. Any error shows only a toast.
     */
    private void uploadFile(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = ImageUtil.compressImage(path, 200, 200, 200);

                MultipartBody body =
                        new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("objectName", "29")
                                .addFormDataPart("upload", "personHead.jpg",
                                        RequestBody.create(MediaType.parse("image/jpeg"), file)).build();
                Subscription subscription = mineService.upLoadFile(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UploadFileLocalBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.showShortToast("上传头像出错啦，请稍后重试！");
                            }

                            @Override
                            public void onNext(UploadFileLocalBean bean) {
                                if ("00".equals(bean.getResultCd())) {
                                    imageId = bean.getUrl();
                                    updateDataForUploadFile();
                                } else if ("91".equals(bean.getResultCd())) {
                                    ReLoginUtil.reLogin();
                                }
                            }
                        });
                compositeSubscription.add(subscription);
            }
        }).start();
    }

    /**
     * Second step of the avatar chain. newImgUrl takes the uploaded URL before this request
     * answers, so it holds that URL whatever the answer is.
     */
    private void updateDataForUploadFile() {
        UpdateMemberInfoForPersonImgEntity request = new UpdateMemberInfoForPersonImgEntity();
        request.setMemberId(memberId);
        request.setMemberImageId(imageId);
        newImgUrl = imageId;

        updateMemberInfoForPersonImg(request);
    }

    /**
     * Registers the uploaded URL against memberId. On "00" it dismisses the progress dialog and
     * shows a snack bar. It then reloads the avatar with the same width-160 query and saves the
     * URL in preferences under "USERIMG".
     */
    private void updateMemberInfoForPersonImg(UpdateMemberInfoForPersonImgEntity request) {
        Subscription subscription = mineService.updateMemberInfoForPersonImg(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressMaterialDialog.dismiss();
                        ThrowableUtil.showSnackBar(e, tbMyData);
                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        if ("00".equals(resultBean.getResultCd())) {
                            progressMaterialDialog.dismiss();
                            SnackBarUtil.show(srlMyData, "头像上传成功！", R.color.colorAccent);
                            RequestOptions options = new RequestOptions();
                            options
                                    .placeholder(R.mipmap.no_img)
                                    .centerCrop();
                            Glide
                                    .with(LCApplication.getInstance())
                                    .load(newImgUrl + "?x-oss-process=image/resize,w_160")
                                    .apply(options)
                                    .into(civMyDataIcon);
                            PreferencesUtils.putString(LCApplication.getInstance(), "USERIMG", newImgUrl);
                        } else if ("91".equals(resultBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Posts an UpdatePersonImgEvent with the URL, nickname and slogan only when both the URL and
     * the nickname are non-empty. For example, a profile with no image and no upload leaves
     * newImgUrl null, so nothing is posted.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!TextUtils.isEmpty(newImgUrl) && !TextUtils.isEmpty(tvMyDataNickname.getText().toString())) {
            BusProvider.getInstance().post(new UpdatePersonImgEvent(newImgUrl, tvMyDataNickname.getText().toString(), tvMyDataSlogan.getText().toString()));
        }
    }

    /**
     * The dialog starts on today's date. On set, a Calendar takes the chosen year, zero-based
     * month and day, keeping the current time of day. The view text changes at once, before the
     * server answers. The request sends that same formatted string as the birthday.
     */
    private void setDateTimeField() {
        Calendar newCalendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                tvMyDataBirthday.setText(TimeUtil.getShortTime(newDate.getTimeInMillis()));
                UpdateMemberInfoForPersonEntity updateMemberInfoForPersonEntity = new UpdateMemberInfoForPersonEntity();
                updateMemberInfoForPersonEntity.setBirthday(TimeUtil.getShortTime(newDate.getTimeInMillis()));
                updateMemberInfoForPersonEntity.setMemberId(memberId);
                updateBaseData(updateMemberInfoForPersonEntity);
            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    }
}
