/*
 * Lets the user write a post with text and photos, choose a class, and publish it. Photos come
 * from a multi-image picker, or from the camera followed by a uCrop crop step. Each accepted photo
 * adds a path to pathList and a thumbnail to bitmapList at the same index, and the adapter is then
 * refreshed from pathList. Publishing first checks the text and the class. It then sends the post
 * directly, or compresses the photos on a background task, uploads them as one multipart request,
 * and sends the post with the file paths the server returns. The canUpLoad flag spans this whole
 * chain, so only one publish runs at a time.
 */
package com.fenvonia.modulebbs.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.FileUtil;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.LcPermissionUtils;
import com.fenvonia.librarycommon.util.LcSimpleCallback;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.R2;
import com.fenvonia.modulebbs.adapter.AddBBSPhotoAdapter;
import com.fenvonia.modulebbs.bean.UploadFileListLocalBean;
import com.fenvonia.modulebbs.constant.BBSService;
import com.fenvonia.modulebbs.entity.AddBBSEntity;
import com.fenvonia.modulebbs.event.AddBBSByCameraEvent;
import com.fenvonia.modulebbs.event.AddBBSByPickPhotoEvent;
import com.fenvonia.modulebbs.event.AddBBSDeletePhotoEvent;
import com.fenvonia.modulebbs.event.RefreshClassBBSEvent;
import com.fenvonia.modulebbs.event.RefreshPersonBBSEvent;
import com.squareup.otto.Subscribe;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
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

import top.zibin.luban.Luban;

public class AddBBSActivity extends BaseActivity {
    @BindView(R2.id.et_add_bbs_content)
    EditText etAddBbsContent;
    @BindView(R2.id.rv_add_bbs_photo)
    RecyclerView rvAddBbsPhoto;
    @BindView(R2.id.tv_add_bbs_by_class)
    TextView tvAddBbsByClass;
    @BindView(R2.id.tv_cancel_add_bbs)
    TextView tvCancelAddBbs;
    @BindView(R2.id.tv_add_bbs_publish)
    TextView tvAddBbsPublish;
    @BindView(R2.id.tv_add_bbs_class_name)
    TextView tvAddBbsClassName;

    private GridLayoutManager gridLayoutManager;
    /**
     * This path is fixed when the activity is created, so every camera shot on this screen writes
     * to the same cache file; only the cropped copy is kept.
     */
    private String temp_path = FileUtil.getCacheDirectory() + "/" + System.currentTimeMillis() +
            ".jpg";
    /**
     * These request codes are matched in onActivityResult, while the class picker uses the literal
     * 200 instead.
     */
    private static final int PICK_PHOTO = 50;
    private static final int TAKE_PICTURE = 51;
    private MaterialDialog progressMaterialDialog;
    /**
     * Holds the local file paths of the accepted photos in display order. bitmapList holds the
     * matching thumbnails at the same indexes, and CompressTask uploads these paths.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Passed to the picker as its preselected list.
     */
    private List<String> pickList = new ArrayList<>();
    private List<Bitmap> bitmapList = new ArrayList<>();
    private AddBBSPhotoAdapter addBBSPhotoAdapter;
    private BBSService bbsService;
    /**
     * Starts as INDIVIDUAL and becomes CLASS once a class is picked; addBbs uses it to choose
     * which refresh event to post.
     */
    private String bbsType;
    /**
     * Set only from the class picker's result, and publishing is refused while className is null.
     */
    private String classId;
    private String className;
    /**
     * Cleared when a publish starts, to ignore repeated taps. Only the compression, upload and
     * publish callbacks set it back to true.
     */
    private boolean canUpLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bbs);
        ButterKnife.bind(this);

        bbsService = HttpMethod.getInstance(this).create(BBSService.class);
        bbsType = AddBBSEntity.INDIVIDUAL;
        tvAddBbsByClass.setSelected(true);
        tvAddBbsByClass.setTextColor(Color.WHITE);
        gridLayoutManager = new GridLayoutManager(this, 4);
        rvAddBbsPhoto.setLayoutManager(gridLayoutManager);
        addBBSPhotoAdapter = new AddBBSPhotoAdapter(this);
        rvAddBbsPhoto.setAdapter(addBBSPhotoAdapter);

        tvCancelAddBbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etAddBbsContent.getWindowToken(), 0);

                finish();
            }
        });
        tvAddBbsPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etAddBbsContent.getWindowToken(), 0);

                // 判断输入内容是否为空
                if (etAddBbsContent.getText().toString().trim().isEmpty()) {
                    ToastUtil.showShortToast("请输入板报内容");
                }
                // 限制最多输入500字
                else if (etAddBbsContent.getText().toString().length() > 500) {
                    ToastUtil.showShortToast("最多输入500字");
                }
                // 没有选择班级
                else if (className == null) {
                    ToastUtil.showShortToast("请选择发布班级");
                }
                // 发布
                else if (canUpLoad) {
                    canUpLoad = false;
                    // With no photos, the compression and upload steps are skipped and the post
                    // goes out with an empty image list.
                    if (pathList.isEmpty()) {
                        addBbs(getAddBBSEntity(new ArrayList<>()));
                    } else {
                        upLoadFileLocal();
                    }
                }
            }
        });

        // Registration comes last, so the @Subscribe handlers can only fire once the views and
        // adapter above exist; onDestroy unregisters.
        BusProvider.getInstance().register(this);
    }

    /**
     * 压缩并上传本地图片
     */
    private void upLoadFileLocal() {
        // Touching outside does not dismiss this dialog; it stays until the compression or upload
        // callbacks dismiss it.
        progressMaterialDialog = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .title("正在处理图片上传")
                .content("请稍后...")
                .progress(true, 0)
                .build();
        progressMaterialDialog.show();

        new CompressTask().execute();
    }

    /**
     * Builds the request from the current screen state: the trimmed text, bbsType, classId and the
     * given server image paths.
     */
    private AddBBSEntity getAddBBSEntity(List<String> stringList) {
        AddBBSEntity addBBSEntity = new AddBBSEntity();
        addBBSEntity.setBbsImageInfoList(stringList);
        addBBSEntity.setBbsType(bbsType);
        addBBSEntity.setContent(etAddBbsContent.getText().toString().trim());
        addBBSEntity.setClassId(classId);
        return addBBSEntity;
    }

    /**
     * 发布板报
     *
     */
    private void addBbs(AddBBSEntity entity) {
        // The request runs on the IO scheduler and its callbacks run on the main thread, so they
        // can touch views and canUpLoad directly.
        Subscription subscription = bbsService.addBbs(entity).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                canUpLoad = true;
                ToastUtil.showShortToast("发布失败");
            }

            @Override
            public void onNext(ResultBean resultBean) {
                // "00" means success and "91" means the login has expired. Any other code
                // re-enables publishing and tells the user.
                if ("00".equals(resultBean.getResultCd())) {
                    ToastUtil.showShortToast("发布成功");
                    // Only a success posts a refresh event, chosen by bbsType, and then closes the
                    // screen.
                    switch (bbsType) {
                        case AddBBSEntity.INDIVIDUAL:
                            // 刷新个人板报列表
                            BusProvider.getInstance().post(new RefreshPersonBBSEvent());
                            break;
                        case AddBBSEntity.CLASS:
                            // 刷新班级板报列表
                            BusProvider.getInstance().post(new RefreshClassBBSEvent());
                            break;
                        default:
                            break;
                    }
                    finish();
                } else if ("91".equals(resultBean.getResultCd())) {
                    // An expired login re-enables publishing and hands off to ReLoginUtil without
                    // showing a message.
                    canUpLoad = true;
                    ReLoginUtil.reLogin();
                } else {
                    canUpLoad = true;
                    ToastUtil.showShortToast("发布失败");
                }
            }
        });
        // Added to the inherited compositeSubscription together with this screen's other requests.
        compositeSubscription.add(subscription);
    }

    @OnClick(R2.id.tv_add_bbs_by_class)
    public void onTvAddBbsByClassClicked() {
        Intent intent = new Intent(this, AddBBSSelectClassActivity.class);
        // Request code 200 pairs with the select-class screen, which answers with result code 200
        // and the classId and className extras.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching this activity once
        // it is finishing.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * 打开相机拍照获取照片
     *
     */
    @Subscribe
    public void cameraTask(AddBBSByCameraEvent addBBSByCameraEvent) {
        String cameraRationale = "请前往设置页面授予摄像头权限，以便调用相机获取照片发布板报";
        String cameraDeniedMessage = "摄像头权限使用说明";
        String cameraPermissionMessage = "请允许调用相机获取照片发布板报";
        String[] permissionArray = new String[1];
        permissionArray[0] = Manifest.permission.CAMERA;
        LcPermissionUtils.request(new LcSimpleCallback(
                AddBBSActivity.this, cameraRationale) {
            public void onGranted() {
                camera();
            }
        }, AddBBSActivity.this, cameraDeniedMessage, cameraPermissionMessage, permissionArray);

    }

    /**
     * 打开相机拍照
     *
     */
    private void camera() {
        // 进入相机界面拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoUrl;
        //兼容7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUrl = FileProvider.getUriForFile(LCApplication.getInstance(),
                    "com.fenvonia.learningclanaid.fileProvider",
                    new File(temp_path));
        } else {
            photoUrl = Uri.fromFile(new File(temp_path));
        }
        // The camera writes the full-size image to temp_path, and onActivityResult then reads it
        // from there for cropping.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUrl);
        startActivityForResult(intent, TAKE_PICTURE);
    }

    /**
     * 打开手机选择图片
     *
     */
    @Subscribe
    public void pickPhotoTask(AddBBSByPickPhotoEvent addBBSByPickPhotoEvent) {
        String storageRationale = "请前往设置页面授予存储权限，以便读写SD卡获取图片发布板报";
        String storageDeniedMessage = "存储权限使用说明";
        String storagePermissionMessage = "请允许读写SD卡获取图片发布板报";
        String[] permissionArray = new String[1];
        permissionArray[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        LcPermissionUtils.request(new LcSimpleCallback(
                        AddBBSActivity.this, storageRationale) {
                    public void onGranted() {
                        pickPhoto();
                    }
                }, this, storageDeniedMessage, storagePermissionMessage,
                permissionArray);
    }

    /**
     * 从相册选取图片
     *
     */
    private void pickPhoto() {
        // 进入相册选择图片
        Intent intent = new Intent(AddBBSActivity.this, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
        // The cap shrinks as photos are added: with 3 already listed, the picker allows 6 more, so
        // the picker never takes the total past nine.
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 9 - pathList.size());
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE,
                MultiImageSelectorActivity.MODE_MULTI);
        intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST,
                (ArrayList<String>) pickList);
        startActivityForResult(intent, PICK_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //对ucrop裁剪库做配置
        //裁剪路径
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(),
                String.valueOf(System.currentTimeMillis()) + pathList.size() + ".jpg"));
        //配置项
        UCrop.Options options = new UCrop.Options();
        //是否允许显示圆角遮罩 false的话是方形的
        options.setCircleDimmedLayer(false);
        //设置工具栏的背景颜色
        options.setToolbarColor(getResources().getColor(R.color.colorAccent));
        //设置状态栏的颜色
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        //设置选中部件的颜色
        options.setActiveWidgetColor(getResources().getColor(R.color.colorAccent));
        //设置图片压缩质量
        options.setCompressionQuality(100);

        // The destination and options above are built on every result, but only the TAKE_PICTURE
        // branch hands them to uCrop.
        if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK) {
            List<String> result = data.getStringArrayListExtra(
                    MultiImageSelectorActivity.EXTRA_RESULT);
            // Each picked path gets a thumbnail bitmap. A path whose decode returns null is left
            // out, so pathList and bitmapList stay index for index.
            for (String path : result) {
                Bitmap bitmap = getBitmap(Uri.fromFile(new File(path)));
                if (bitmap != null) {
                    bitmapList.add(bitmap);
                    pathList.add(path);
                }
            }
        } else if (requestCode == TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
            // The camera output is not added directly; it goes to uCrop, and only the crop result
            // adds a photo.
            String path = "file://" + temp_path;
            Uri uri = Uri.parse(path);
            UCrop.of(uri, destinationUri)
                    .withOptions(options)
                    .start(AddBBSActivity.this);
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // The cropped file's path goes into pathList instead of temp_path, because the next
            // camera shot reuses temp_path.
            final Uri resultUri = UCrop.getOutput(data);
            Bitmap bitmap = getBitmap(resultUri);
            if (bitmap != null) {
                bitmapList.add(bitmap);
                pathList.add(resultUri.getPath());
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            ToastUtil.showShortToast("裁剪图片出错啦，请稍后重试！");
        } else if (requestCode == 200 && resultCode == 200) {
            classId = data.getStringExtra("classId");
            className = data.getStringExtra("className");
            bbsType = AddBBSEntity.CLASS;
            tvAddBbsByClass.setSelected(true);
            tvAddBbsByClass.setTextColor(Color.WHITE);
            tvAddBbsClassName.setVisibility(View.VISIBLE);
            tvAddBbsClassName.setText("发布到：" + className);
        }

        // Runs after every result, so the adapter always shows the current pathList.
        addBBSPhotoAdapter.setList(pathList);
    }

    /**
     * uri转bitmap
     *
     * @param uri uri
     * @return 返回bitmap
     */
    private Bitmap getBitmap(Uri uri) {
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = true;
            try (InputStream boundsStream = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }
            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;
            // The sample size is the smaller of the width and height ratios to 70dp in pixels. For
            // example, if that is 140 px, a 1400x700 image gives ratios 10 and 5, so ratio is 5. A
            // ratio of 0 or 1 decodes at full size, and the decoder may round other values down to
            // a power of two.
            int widthRatio = originalWidth / SizeUtil.dp2px(70);
            int heightRatio = originalHeight / SizeUtil.dp2px(70);
            int ratio = Math.min(widthRatio, heightRatio);
            options.inJustDecodeBounds = false;
            options.inSampleSize = ratio;
            options.inPurgeable = true;
            try (InputStream bitmapStream = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(bitmapStream, null, options);
            }
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除照片
     *
     *
     */
    @Subscribe
    public void deletePhotoTask(AddBBSDeletePhotoEvent event) {
        // Entries are collected by position before anything is removed, so the positions stay
        // valid. Removing inside the loop would shift later indexes. Each collected path is
        // removed once, so a path added twice loses only one copy.
        List<String> removePathList = new ArrayList<>();
        List<Bitmap> removeBitmapList = new ArrayList<>();
        // Positions come from the event, and a position outside pathList makes get throw
        // IndexOutOfBoundsException.
        List<Integer> deleteList = event.getPositionList();
        for (int position : deleteList) {
            removePathList.add(pathList.get(position));
            removeBitmapList.add(bitmapList.get(position));
        }

        for (String removePath : removePathList) {
            pathList.remove(removePath);
        }
        // removeAll drops every element equal to any collected bitmap, not just one per position.
        bitmapList.removeAll(removeBitmapList);
        addBBSPhotoAdapter.setList(pathList);
    }

    /**
     * Compresses the photos with Luban off the main thread. Back on the main thread, it builds one
     * multipart upload and, on success, publishes the post with the returned paths. It must be
     * created on the main thread, because its field copies pathList at construction.
     */
    private class CompressTask extends AsyncTask<Void, Integer, List> {
        /**
         * A snapshot, so deleting a photo while compression runs changes neither which paths are
         * uploaded nor how they pair with the compressed files.
         */
        private final List<String> uploadPathList = new ArrayList<>(pathList);

        // 压缩
        @Override
        protected List doInBackground(Void... voids) {
            try {
                // Luban returns one compressed file per input path. If it throws, null is
                // returned.
                return Luban.with(AddBBSActivity.this).load(uploadPathList).get();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }


        // 上传
        @Override
        protected void onPostExecute(List fileList) {
            if (fileList == null) {
                canUpLoad = true;
                progressMaterialDialog.dismiss();
                ToastUtil.showShortToast("上传图片失败");
                return;
            }
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // A fixed form field sent ahead of the file parts.
            builder.addFormDataPart("objectName", "31");
            // Pairs uploadPathList.get(i) with fileList.get(i), so both lists must hold the same
            // photos in the same order. Each part is named after the file name following the last "/".
            for (int i = 0; i < uploadPathList.size(); i++) {
                File file = (File) fileList.get(i);
                // For example, /cache/123.jpg is sent with the name 123.jpg; a path without a
                // slash is used whole, since lastIndexOf returns -1.
                builder.addFormDataPart("upload", uploadPathList.get(i).substring(uploadPathList.get(i).lastIndexOf("/") + 1),
                        RequestBody.create(MediaType.parse("image/jpeg"), file));
            }
            MultipartBody requestBody = builder.build();
            Subscription subscription = bbsService.uploadFileListLocal(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UploadFileListLocalBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            canUpLoad = true;
                            progressMaterialDialog.dismiss();
                            ToastUtil.showShortToast("上传图片失败");
                        }

                        @Override
                        public void onNext(UploadFileListLocalBean uploadFileListLocalBean) {
                            // Publishing is re-enabled and the dialog closed before the result
                            // code is examined, whatever that code turns out to be.
                            canUpLoad = true;
                            progressMaterialDialog.dismiss();
                            if ("00".equals(uploadFileListLocalBean.getResultCd())) {
                                // If the success reply has no file list, nothing is published and
                                // the screen stays open.
                                if (uploadFileListLocalBean.getUploadFileInfoList() != null) {
                                    List<String> stringList = new ArrayList<>();
                                    for (UploadFileListLocalBean.UploadFileInfoListBean infoListBean : uploadFileListLocalBean.getUploadFileInfoList()) {
                                        stringList.add(infoListBean.getFileFullPath());
                                    }
                                    addBbs(getAddBBSEntity(stringList));
                                }
                            } else if ("91".equals(uploadFileListLocalBean.getResultCd())) {
                                ReLoginUtil.reLogin();
                            } else {
                                // Any other code still publishes the post, but with no images.
                                addBbs(getAddBBSEntity(new ArrayList<>()));
                            }
                        }
                    });
            compositeSubscription.add(subscription);
        }
    }
}
