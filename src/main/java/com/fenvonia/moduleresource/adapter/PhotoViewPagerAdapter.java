/*
 * Pages a ViewPager through a list of prepared views, each expected to hold a PhotoView with id
 * pv. instantiateItem() attaches a page's view to the pager and makes a tap on the photo dismiss
 * the dialog given through setDialog(). destroyItem() detaches the view again so it can be
 * re-added later.
 */
package com.fenvonia.moduleresource.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.fenvonia.moduleresource.R;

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
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);

        // The same view object is reused for its position, so it must have no parent here;
        // destroyItem() removing it is what allows the next add.
        container.addView(view);
        PhotoView photoView = view.findViewById(R.id.pv);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {

                if (dialog != null)
                    dialog.dismiss();

            }

            public void onOutsidePhotoTap() {

            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all pages after setViewList(), so a
        // new view list is actually shown.
        return POSITION_NONE;
    }
}
