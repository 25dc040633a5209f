/*
 * Pages through a list of views supplied by the caller in a ViewPager, adding each view to the
 * container when its page is created and removing it when the page is destroyed. Each page's
 * PhotoView with id pv gets a tap listener that dismisses the dialog, when one was set, and posts
 * BackPressedEvent on the shared bus.
 */
package com.fenvonia.modulebbs.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.event.BackPressedEvent;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<View> viewList;
    private Dialog dialog;

    public PhotoViewPagerAdapter(Context context) {
        this.context = context;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setViewList(List<View> viewList) {
        this.viewList = viewList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // No list set gives zero pages.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        // Each view must have no parent at this point, since addView rejects a child that already
        // has one; views are reused from the list, not created.
        container.addView(view);
        // Every view in the list must contain a PhotoView with id pv.
        PhotoView pv = view.findViewById(R.id.pv);
        pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View v, float x, float y) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                //关闭并销毁大图页面
                BusProvider.getInstance().post(new BackPressedEvent());
            }

            public void onOutsidePhotoTap() {

            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in viewList, so it can be added again when its page is recreated.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page after setViewList.
        return POSITION_NONE;
    }

}
