/*
 * Shows a set of local image files full screen in a swipeable pager, opening with a zoom from a
 * thumbnail's on-screen rectangle and letting the user delete pages. Callers start it through
 * launch with the file paths, the index to show and the thumbnail's position and size; onCreate
 * builds one page per path. Once the starting page's image has loaded, prepareScene shrinks and
 * shifts it onto the thumbnail and onUiReady animates it back to full size. On leaving, the
 * original indices of deleted pages are posted on the bus as an AddBBSDeletePhotoEvent.
 */
package com.fenvonia.modulebbs.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvonia.extra.util.PixelUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.adapter.PhotoViewPagerAdapter;
import com.fenvonia.modulebbs.event.AddBBSDeletePhotoEvent;
import com.fenvonia.modulebbs.event.BackPressedEvent;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class AddBBSPhotoViewActivity extends Activity {
    @BindView(3011)
    ViewPager vpPhotoView;

    private List<String> listBeans;
    private List<View> viewList;
    private int currentItem;
    private int originViewLeft;
    private int originViewTop;
    private int originViewWidth;
    private int originViewHeight;
    private float scaleX;
    private float scaleY;
    private float scale;
    private int deltaX;
    private int deltaY;
    private PhotoView photoView;
    /**
     * Indices into the original listBeans of deleted pages, in deletion order; pager positions
     * shift after a removal but these indices do not.
     */
    private List<Integer> positionList = new ArrayList<>();

    public static void launch(Activity activity, ArrayList<String> listBeans, int currentItem, int left, int top, int width, int height) {
        Intent intent = new Intent(activity, AddBBSPhotoViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("listBeans", listBeans);
        bundle.putInt("currentItem", currentItem);
        bundle.putInt("left", left);
        bundle.putInt("top", top);
        bundle.putInt("width", width);
        bundle.putInt("height", height);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Zero animation resources turn off the system transition so only this activity's own zoom
        // is seen.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);

        listBeans = getIntent().getStringArrayListExtra("listBeans");
        currentItem = getIntent().getIntExtra("currentItem", 0);
        originViewLeft = getIntent().getExtras().getInt("left");
        originViewTop = getIntent().getExtras().getInt("top");
        originViewWidth = getIntent().getExtras().getInt("width");
        originViewHeight = getIntent().getExtras().getInt("height");

        PhotoViewPagerAdapter pagerAdapter = new PhotoViewPagerAdapter(this);
        vpPhotoView.setAdapter(pagerAdapter);
        viewList = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_add_bbs_photo_view,
                    null, false);
            PhotoView photo = view.findViewById(R.id.pv);
            Glide
                    .with(this)
                    .load(new File(listBeans.get(i)))
                    .into(photo);
            final ImageView imageView = view.findViewById(R.id.iv_add_bbs_delete_photo);
            // Captures the index in the original list rather than the page's current pager
            // position, so it stays correct after earlier pages are removed.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewList.remove(view);
                    positionList.add(finalI);
                    if (viewList.size() == 0) {
                        // Deleting the last page closes the viewer through the same path as back,
                        // so the deletions are still reported.
                        onBackPressed();
                    } else {
                        pagerAdapter.setViewList(viewList);
                    }
                }
            });
            viewList.add(view);
        }
        pagerAdapter.setViewList(viewList);
        vpPhotoView.setCurrentItem(currentItem);
        // currentItem must be a valid index into listBeans or this lookup throws; only this
        // starting page gets the zoom animation.
        photoView = viewList.get(currentItem).findViewById(R.id.pv);
        onUiReady();
        BusProvider.getInstance().register(this);
    }

    private void onUiReady() {
        photoView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Waits for the image to load, then is removed first so the animation setup runs
                // only on the first frame that has an image.
                if (photoView.getDrawable() == null) {
                    return true;
                }
                photoView.getViewTreeObserver().removeOnPreDrawListener(this);
                prepareScene();
                photoView.animate()
                        .setDuration(500)
                        .scaleX(1)
                        .scaleY(1)
                        .translationX(0)
                        .translationY(0)
                        .start();
                return true;
            }
        });
    }

    private void prepareScene() {
        Matrix matrix = photoView.getImageMatrix();
        Rect rect = photoView.getDrawable().getBounds();
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        // The displayed image width is the drawable width times the matrix's x scale, so this
        // factor shrinks it to the thumbnail width; for example a 1000 px drawable at matrix scale
        // 1.08 shows 1080 px, and a 216 px thumbnail gives 0.2.
        scaleX = originViewWidth / (rect.width() * matrixValues[Matrix.MSCALE_X]);
        scaleY = originViewHeight / (rect.height() * matrixValues[Matrix.MSCALE_Y]);
        // The larger factor is applied to both axes so the shrunken image fully covers the
        // thumbnail box in both directions.
        scale = scaleX > scaleY ? scaleX : scaleY;
        photoView.setScaleX(scale);
        photoView.setScaleY(scale);

        WindowManager wm = getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight() - PixelUtil.getStatusBarHeight();

        // Left and top of a thumbnail-sized box centred in the area below the status bar; since
        // the view scales about its centre, shifting by the difference puts the image over the
        // thumbnail, e.g. a 1080 px screen and a 200 px thumbnail at left 40 give 440 and a shift
        // of -400.
        int finalViewLeft = (width - originViewWidth) / 2;
        int finalViewTop = (height - originViewHeight) / 2 + PixelUtil.getStatusBarHeight();
        deltaX = originViewLeft - finalViewLeft;
        deltaY = originViewTop - finalViewTop;

        photoView.setTranslationX(deltaX);
        photoView.setTranslationY(deltaY);
    }

    @Override
    public void onBackPressed() {
        AddBBSDeletePhotoEvent event = new AddBBSDeletePhotoEvent();
        // Posts every index recorded so far, an empty list when nothing was deleted, before
        // finishing with no exit transition.
        event.setPositionList(positionList);
        BusProvider.getInstance().post(event);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bus subscription made at the end of onCreate so back events no longer reach
        // this finished activity.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void back(BackPressedEvent event) {
        onBackPressed();
    }
}
