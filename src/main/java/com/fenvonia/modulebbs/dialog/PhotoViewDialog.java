/*
 * Shows forum images full screen in a ViewPager dialog, growing the chosen image out of the
 * thumbnail's on-screen position. Each constructor runs init, which sets the layout, stretches the
 * window to full width and binds the pager. The caller then sets the current index, the thumbnail
 * views, the image beans and the thumbnail rectangle, and calls build(). build() creates one page
 * per thumbnail and selects the current one. On the next pre-draw it scales and shifts that page's
 * PhotoView onto the thumbnail, then animates it back to its natural full-screen place over 500
 * ms.
 */
package com.fenvonia.modulebbs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.util.PixelUtil;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.R2;
import com.fenvonia.modulebbs.adapter.PhotoViewPagerAdapter;
import com.fenvonia.modulebbs.bean.SelectBbsListForPersonBean;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewDialog extends Dialog {
    private Context mContext;
    /**
     * 图片适配器
     */
    private PhotoViewPagerAdapter adapter;

    /**
     * Must line up by index with drawableList, because build() reads both with the same index; it
     * needs at least as many entries as drawableList.
     */
    private List<SelectBbsListForPersonBean.BbsListBean.BbsImageBaseListBean> listBeans;

    /**
     * One inflated page per image, built in build() and handed to the adapter.
     */
    private List<View> viewList;

    /**
     * 当前页页码
     */
    private int currentItem;

    /**
     * 放大的ImageView
     */
    private PhotoView photoView;

    /**
     * 各种参数
     */
    private float scaleX;
    /**
     * scaleX, scaleY and scale are the ratios between the thumbnail size and the displayed image
     * size, computed in prepareScene.
     */
    private float scaleY;
    private float scale;
    /**
     * Offset from the screen-centred position to the thumbnail position, used as the starting
     * translation.
     */
    private int deltaX;
    private int deltaY;
    /**
     * Thumbnail rectangle given by setRect; prepareScene measures it against the screen top,
     * including the status bar.
     */
    private int originViewLeft;
    private int originViewTop;
    private int originViewWidth;
    private int originViewHeight;

    /**
     * 图片容器
     */
    @BindView(R2.id.vp_photo_view)
    ViewPager vpPhotoView;

    /**
     * Thumbnail views whose drawables become loading placeholders; their count sets the number of
     * pages.
     */
    private List<ImageView> drawableList;

    public PhotoViewDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.mContext = context;
        // Every constructor runs init, so the layout and pager binding exist before any setter or
        // build() call.
        init();
    }


    public PhotoViewDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    protected PhotoViewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        init();
    }


    private void init() {
        setContentView(R.layout.activity_photo_view);
        // With space 0 the window width equals the display width.
        setProperty(0);
        // Runs after setContentView, because the binding looks up the pager in the window's decor
        // view, which holds that layout.
        ButterKnife.bind(this);
    }

    /**
     * Must be a valid index into the pages, or build() fails when it reads viewList at this
     * position.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public void setDrawableList(List<ImageView> drawableList) {
        this.drawableList = drawableList;
    }

    /**
     * 设置图片数据
     *
     * @param listBeans
     */
    public void setListBeans(List<SelectBbsListForPersonBean.BbsListBean.BbsImageBaseListBean> listBeans) {
        this.listBeans = listBeans;
    }

    /**
     * 设置位置
     *
     * @param left
     * @param top
     * @param width
     * @param height
     */
    public void setRect(int left, int top, int width, int height) {
        originViewLeft = left;
        originViewTop = top;
        originViewWidth = width;
        originViewHeight = height;
    }

    /**
     * 构建
     */
    public void build() {
        // Each build() call replaces the adapter and all pages, so it is meant to run once, after
        // every setter.
        adapter = new PhotoViewPagerAdapter(mContext);
        vpPhotoView.setAdapter(adapter);
        adapter.setDialog(PhotoViewDialog.this);
        viewList = new ArrayList<>();
        for (int i = 0; i < drawableList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_view, null, false);
            PhotoView photo = view.findViewById(R.id.pv);
            RequestOptions options = new RequestOptions();
            // The thumbnail drawable is shown until the larger image loads, so the zoom animation
            // starts from the same picture.
            options.placeholder(drawableList.get(i).getDrawable());
            // The query string asks the image server for a copy resized to width 2880 rather than
            // the stored original.
            Glide.with(mContext).load(listBeans.get(i).getImageId() + "?x-oss-process=image/resize,w_2880").apply(options).into(photo);
            viewList.add(view);
        }
        adapter.setViewList(viewList);
        vpPhotoView.setCurrentItem(currentItem);
        // Only the current page takes part in the opening animation; other pages appear without
        // it.
        photoView = viewList.get(currentItem).findViewById(R.id.pv);
        onUiReady();
    }

    /**
     * 开始显示
     */
    private void onUiReady() {
        // At pre-draw the view has been laid out and its image matrix fitted, so prepareScene
        // reads sizes as shown on screen.
        photoView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {


            @Override
            public boolean onPreDraw() {
                // Removed first, so the scene is prepared and animated once and not on every later
                // frame.
                photoView.getViewTreeObserver().removeOnPreDrawListener(this);
                prepareScene();
                // Animates from the thumbnail-matching scale and offset back to identity, which is
                // the view's normal full-screen place.
                photoView.animate().setDuration(500).scaleX(1).scaleY(1).translationX(0).translationY(0).start();
                // Returning true lets this frame draw with the starting transform already applied.
                return true;
            }
        });
    }

    /**
     * 设置参数
     */
    private void prepareScene() {
        //获取ImageView变换信息
        Matrix matrix = photoView.getImageMatrix();
        //获取图片实际宽高
        Rect bounds = photoView.getDrawable().getBounds();
        //获取ImageView缩放信息
        float[] matrixValues = new float[9];
        // The matrix scale entries give how much the view scaled the drawable to fit it.
        matrix.getValues(matrixValues);
        //计算最终大小与实际大小比例
        scaleX = originViewWidth / (bounds.width() * matrixValues[Matrix.MSCALE_X]);
        scaleY = originViewHeight / (bounds.height() * matrixValues[Matrix.MSCALE_Y]);
        // The larger ratio is used, so the scaled image covers the whole thumbnail rectangle on
        // both axes.
        scale = scaleX > scaleY ? scaleX  : scaleY ;
        photoView.setScaleX(scale);
        photoView.setScaleY(scale);

        // Assumes the dialog was created with a BaseActivity context; any other context throws
        // ClassCastException here.
        WindowManager manager = ((BaseActivity) mContext).getWindowManager();
        int screenWidth = manager.getDefaultDisplay().getWidth();
        int screenHeight = manager.getDefaultDisplay().getHeight();

        int statusBarHeight = PixelUtil.getStatusBarHeight();
        //计算初始显示时的偏移量
        int realScreenHeight = screenHeight - statusBarHeight;
        // The target position is a thumbnail-sized box centred below the status bar. E.g. with a
        // 1080×1920 screen, a 60 px status bar and a 300×300 thumbnail at (100, 500),
        // finalViewLeft = 390 and finalViewTop = 780 + 60 = 840, so deltaX = -290 and deltaY =
        // -340.
        int finalViewLeft = (screenWidth - originViewWidth) / 2;
        int finalViewTop = (realScreenHeight - originViewHeight) / 2 + statusBarHeight;
        deltaX = originViewLeft - finalViewLeft;
        deltaY = originViewTop - finalViewTop;
        //设置初始偏移
        photoView.setTranslationX(deltaX);
        photoView.setTranslationY(deltaY);
    }

    /**
     * Sets the window width to the display width minus space dp, and clears the window background
     * drawable.
     */
    protected void setProperty(int space) {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        WindowManager manager = this.getWindow().getWindowManager();
        Display display = manager.getDefaultDisplay();
        int width = display.getWidth();
        params.width = width - SizeUtil.dp2px(space);
        dialogWindow.setAttributes(params);
        dialogWindow.setBackgroundDrawable(null);
    }

}
