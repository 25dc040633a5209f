/*
 * Full-width dialog that pages through images stored as local files. Callers set the file paths
 * and the starting index, then call build. Build inflates one page per path, loads each file into
 * a zoomable PhotoView with Glide, hands the pages to the pager adapter and jumps to the chosen
 * page. Every constructor runs the same setup: set the layout, widen the window, then bind the
 * pager. So build must come after construction and after setPathList.
 */
package com.fenvonia.moduleresource.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.moduleresource.R;
import com.fenvonia.moduleresource.R2;
import com.fenvonia.moduleresource.adapter.PhotoViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 我的下载 - 图片放大
 */

public class MyDownloadPhotoViewDialog extends Dialog {

    /**
     * Filled by ButterKnife in init; it stays null until the content view is set and bound.
     */
    @BindView(R2.id.vp_my_download_photo_view)
    ViewPager vpMyDownloadPhotoView;
    private List<View> viewList;
    private Context mContext;
    /**
     * Starting page for build; it stays 0 unless setCurrentItem is called first.
     */
    private int currentItem;
    /**
     * Must be set before build, which iterates it without a null check.
     */
    private List<String> pathList;
    public MyDownloadPhotoViewDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;
        init();
    }

    public MyDownloadPhotoViewDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    protected MyDownloadPhotoViewDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init();
    }

    /**
     * setContentView must run before ButterKnife.bind, because the binding searches the window's
     * decor view for the pager and throws if it is absent.
     */
    private void init() {

        setContentView(R.layout.dialog_my_download_photo_view);
        // A padding of 0 asks for the full display width.
        setProperty(0);
        ButterKnife.bind(this);
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
    }

    public void build() {

        PhotoViewPagerAdapter adapter = new PhotoViewPagerAdapter(mContext);
        vpMyDownloadPhotoView.setAdapter(adapter);
        adapter.setDialog(this);
        viewList = new ArrayList<>();
        for (int i = 0; i < pathList.size(); i++) {
            // The page is inflated without a parent, so its root layout params are dropped and the
            // pager lays it out.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_view, null, false);
            PhotoView pv = view.findViewById(R.id.pv);
            Glide.with(LCApplication.getInstance()).load("file://" + pathList.get(i)).into(pv);
            viewList.add(view);
        }
        adapter.setViewList(viewList);
        // Runs after the adapter receives its pages; ViewPager clamps an index beyond the page
        // count to the last page.
        vpMyDownloadPhotoView.setCurrentItem(currentItem);

    }

    /**
     * Sets the window width to the display width minus the padding converted by SizeUtil.dp2px.
     * Clearing the background removes the window's default frame drawable.
     */
    protected void setProperty(int padding) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - SizeUtil.dp2px(padding);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(null);
    }

}
