/*
 * Hosts two child fragments in one container and switches between them with a two-tab TabLayout.
 * onCreateView adds the tabs and runs one transaction. That transaction reuses any child fragments
 * the child FragmentManager still holds under their class-name tags, adds the platform-course
 * fragment if none exists, hides the collected one and shows the platform one. On each tab
 * selection the listener creates whichever child is missing, hides the other and shows the chosen
 * one. Both children stay in the container, so a hidden one keeps its state.
 */
package com.fenvonia.modulecourse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.google.android.material.tabs.TabLayout;

/**
 * 课程模块的tab页
 */

public class CourseTabFragment extends Fragment {

    @BindView(R2.id.tl_course2)
    TabLayout tlCourse2;
    @BindView(R2.id.id_course_list_content)
    FrameLayout idCourseListContent;

    /**
     * Cached child references; when the view is recreated they are first refilled from the child
     * FragmentManager by tag rather than built again.
     */
    private PlantformCourseFragment plantformCourseFragment;
    private CollectedCourseFragment collectedCourseFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_tab, container, false);
        ButterKnife.bind(this, view);
        // These tab texts are the same literals the listener compares against, so changing one
        // means changing it in both places.
        tlCourse2.addTab(tlCourse2.newTab().setText("全部课程"));
        tlCourse2.addTab(tlCourse2.newTab().setText("我的关注"));
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Looking up by tag first means a child the manager already restored is reused instead of
        // a second copy being stacked in the same container.
        if (plantformCourseFragment == null) {
            plantformCourseFragment = (PlantformCourseFragment) getChildFragmentManager().findFragmentByTag(PlantformCourseFragment.class.getName());
        }
        if (collectedCourseFragment == null) {
            collectedCourseFragment = (CollectedCourseFragment) getChildFragmentManager().findFragmentByTag(CollectedCourseFragment.class.getName());
        }
        if (plantformCourseFragment == null) {
            plantformCourseFragment = new PlantformCourseFragment();
            transaction.add(R.id.id_course_list_content, plantformCourseFragment, PlantformCourseFragment.class.getName());
        }
        // Hiding the collected child leaves only the first tab's content visible, matching the
        // first tab being selected.
        if (collectedCourseFragment != null) {
            transaction.hide(collectedCourseFragment);
        }
        transaction.show(plantformCourseFragment);
        transaction.commit();
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab does not run a second transaction.
        tlCourse2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // The choice rests on the tab's label text; a tab with any other label commits an
                // empty transaction.
                if ("全部课程".equals(tab.getText().toString())) {
                    if (plantformCourseFragment == null) {
                        plantformCourseFragment = new PlantformCourseFragment();
                        transaction.add(R.id.id_course_list_content, plantformCourseFragment);
                    }
                    if (collectedCourseFragment != null) {
                        transaction.hide(collectedCourseFragment);
                    }
                    transaction.show(plantformCourseFragment);
                } else if ("我的关注".equals(tab.getText().toString())) {
                    if (collectedCourseFragment == null) {
                        collectedCourseFragment = new CollectedCourseFragment();
                        transaction.add(R.id.id_course_list_content, collectedCourseFragment, CollectedCourseFragment.class.getName());
                    }
                    if (plantformCourseFragment != null) {
                        transaction.hide(plantformCourseFragment);
                    }
                    transaction.show(collectedCourseFragment);
                }
                transaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return view;
    }
}
