/*
 * Shows a pager of full-screen zoomable images whose URLs and start index arrive through the
 * launching intent, along with the on-screen box of the thumbnail that was tapped. When the
 * current page is first drawn, the image is scaled and shifted to cover that box and then animated
 * to full size in place, giving an open-from-thumbnail effect. The activity also registers on the
 * shared event bus, so that a back event from elsewhere closes it.
 */
package com.fenvonia.modulemessage.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.util.PixelUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.R2;
import com.fenvonia.modulemessage.event.BackPressedEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewActivity extends Activity {


    /**
     * Image URLs, one page each, in pager order.
     */
    private List<String> listBeans;
    private int currentItem;
    private List<View> viewList;
    private PhotoView photoView;
    private float scaleX;
    private float scaleY;
    private float scale;
    private int deltaX;
    private int deltaY;

    /**
     * Thumbnail box in pixels, as passed to launch; prepareScene uses it as the starting scale and
     * position.
     */
    private int originViewLeft;
    private int originViewTop;
    private int originViewWidth;
    private int originViewHeight;
    @BindView(R2.id.vp_photo_view)
    ViewPager vpPhotoView;

    /**
     * listBeans must be an ArrayList at runtime, since it is cast for the bundle; the zero
     * transition leaves the zoom animation as the only visible opening effect.
     */
    public static void launch(Activity context, List<String> listBeans, int current, int left, int top, int width, int height) {
        Intent intent = new Intent(context, PhotoViewActivity.class);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("listBeans", (ArrayList<String>) listBeans);
        bundle.putInt("currentItem", current);
        bundle.putInt("left", left);
        bundle.putInt("top", top);
        bundle.putInt("width", width);
        bundle.putInt("height", height);

        intent.putExtras(bundle);
        context.startActivity(intent);
        context.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        listBeans = getIntent().getStringArrayListExtra("listBeans");
        // currentItem must be a valid index into listBeans, or viewList.get further down throws.
        currentItem = getIntent().getIntExtra("currentItem", 0);
        originViewLeft = getIntent().getExtras().getInt("left");
        originViewTop = getIntent().getExtras().getInt("top");
        originViewWidth = getIntent().getExtras().getInt("width");
        originViewHeight = getIntent().getExtras().getInt("height");
        PhotoViewPagerAdapter photoViewPagerAdapter = new PhotoViewPagerAdapter(PhotoViewActivity.this);
        vpPhotoView.setAdapter(photoViewPagerAdapter);

        viewList = new ArrayList<>();

        for (int i = 0; i < listBeans.size(); i++) {
            // Every page is inflated and its load started up front, so all images are requested at
            // once regardless of which page is shown.
            View view = LayoutInflater.from(PhotoViewActivity.this).inflate(R.layout.item_notice_photo_view, null, false);
            PhotoView photoView = view.findViewById(R.id.pv);
            //使用加载器加载图片
            RequestOptions option = new RequestOptions();
            option.placeholder(R.mipmap.no_img).centerCrop();
            Glide.with(PhotoViewActivity.this)
                    .load(listBeans.get(i) + "?x-oss-process=image/resize,w_2880")
                    .apply(option)
                    .into(photoView);
            viewList.add(view);
        }


        photoViewPagerAdapter.setViewList(viewList);
        vpPhotoView.setCurrentItem(currentItem);
        // The loop above uses a local photoView, so only the current page's view is stored in the
        // field for the entry animation.
        photoView = viewList.get(currentItem).findViewById(R.id.pv);
        onUiReady();
        BusProvider.getInstance().register(this);
    }


    private void onUiReady() {
        photoView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener is removed first so that the scene is prepared and animated
                        // only once, not on every frame.
                        photoView.getViewTreeObserver().removeOnPreDrawListener(this);

                        prepareScene();
                        // Animating back to scale 1 and zero translation moves the view from the
                        // thumbnail box to its laid-out full-screen place over 500 ms.
                        photoView.animate().setDuration(500).scaleX(1f).scaleY(1f)
                                .translationX(0f).translationY(0f).start();
                        // Returning true lets this first frame draw with the starting scale and
                        // translation already applied.
                        return true;
                    }
                });
    }

    private void prepareScene() {
        // The image matrix holds the scale the view applied to fit the drawable, so the displayed
        // size is the drawable bounds times that scale.
        Matrix imageMatrix = photoView.getImageMatrix();
        Rect drawableRect = photoView.getDrawable().getBounds();
        float[] matrixValues = new float[9];
        imageMatrix.getValues(matrixValues);
        // x,y坐标轴缩放的比例
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float scaleY = matrixValues[Matrix.MSCALE_Y];

        // 计算缩放后图片的宽高
        float actualWidth = drawableRect.width() * scaleX;
        float actualHeight = drawableRect.height() * scaleY;

        // 初始缩放值
        this.scaleX = originViewWidth / actualWidth;
        this.scaleY = originViewHeight / actualHeight;
        // The larger ratio is taken so that the image covers the thumbnail box in both directions;
        // e.g. a 200x200 box over a displayed 1080x720 image gives 0.185 and 0.278, so scale is
        // 0.278.
        this.scale = this.scaleX > this.scaleY ? this.scaleX : this.scaleY;

        photoView.setScaleX(scale);
        photoView.setScaleY(scale);
        //平移坐标
        WindowManager windowManager = getWindowManager();
        int screenWidth = windowManager.getDefaultDisplay().getWidth();      //屏幕的宽
        // The status bar height is taken off here and added back in boundY, centring the view
        // within the area below the status bar.
        int screenHeight = windowManager.getDefaultDisplay().getHeight() - PixelUtil.getStatusBarHeight();             //屏幕的高

        // The translation moves the screen centre onto the thumbnail centre. Example: screen 1080
        // wide, thumbnail 200 wide at left 40 gives boundX 440 and deltaX -400.
        int boundX = (screenWidth - originViewWidth) / 2;
        int boundY = (screenHeight - originViewHeight) / 2 + PixelUtil.getStatusBarHeight();
        deltaX = originViewLeft - boundX;
        deltaY = originViewTop - boundY;
        photoView.setTranslationX(deltaX);
        photoView.setTranslationY(deltaY);
    }

    @Override
    public void onBackPressed() {
        // Closes with no exit transition, matching the zero transition used in launch.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters what onCreate registered, so the bus stops delivering events to the finished
        // activity.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void back(BackPressedEvent event) {
        onBackPressed();
    }
}
