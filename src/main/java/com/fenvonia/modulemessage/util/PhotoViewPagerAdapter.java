/*
 * Pages through views supplied ready-made by setViewList. The pager adds each view to the
 * container when its page is created and removes it when the page is destroyed, so the same View
 * objects are reused instead of inflated again. Tapping the photo on any page posts a
 * BackPressedEvent on the shared bus.
 */
package com.fenvonia.modulemessage.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulemessage.R;
import com.fenvonia.modulemessage.event.BackPressedEvent;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 大图页面的各页（现成的视图，每个含一个 id 为 pv 的 PhotoView）；点图片关闭大图页面
 */
public class PhotoViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<View> viewList;

    public PhotoViewPagerAdapter(Context context) {
        this.context = context;
    }

    public void setViewList(List<View> viewList) {
        this.viewList = viewList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the views themselves, because instantiateItem returns the view it
        // added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        // A View can have only one parent. destroyItem must remove it before this position is
        // instantiated again, or addView throws.
        container.addView(view);
        PhotoView pv = view.findViewById(R.id.pv);
        pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View v, float x, float y) {
                BusProvider.getInstance().post(new BackPressedEvent());
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
