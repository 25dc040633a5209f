/*
 * Hosts three child fragments under a three-tab bar and swaps the visible one by hiding and
 * showing, so each keeps its state once created. The first tab's fragment is created and shown at
 * once, and the other two are created on first selection. Every child is added with its class name
 * as the tag, so after the fragment manager restores its children the lookups find them again
 * instead of adding duplicates. The listener matches tabs by their visible text, so a label change
 * here must be made in both places.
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

import com.fenvonia.extra.util.TabLayoutUtil;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.google.android.material.tabs.TabLayout;

public class CourseFragment extends Fragment {

    @BindView(R2.id.tl_course)
    TabLayout tlCourse;
    @BindView(R2.id.id_course_content)
    FrameLayout idCourseContent;

    /**
     * These instance fields survive view recreation; each stays null until that tab's fragment is
     * first added or found by its tag.
     */
    private ExperienceShareFragment experienceShareFragment;
    private CourseTabFragment courseTabFragment;
    private ClassCourseV2Fragment classCourseV2Fragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course, container, false);
        ButterKnife.bind(this, view);
        //设置tab下划线宽度
        tlCourse.post(new Runnable() {
            @Override
            public void run() {
                // Posted so that the indicator is adjusted once the tab bar is attached and the
                // tabs added below exist.
                TabLayoutUtil.setIndicator(tlCourse, 15, 15);
            }
        });
        // The tabs are added before any listener exists, so the automatic selection of the first
        // tab fires no callback; the transaction below sets up that tab instead.
        tlCourse.addTab(tlCourse.newTab().setText("班级课程"));
        tlCourse.addTab(tlCourse.newTab().setText("共享课程"));
        tlCourse.addTab(tlCourse.newTab().setText("经验分享"));
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if(courseTabFragment == null){
            courseTabFragment = (CourseTabFragment) getChildFragmentManager().findFragmentByTag(CourseTabFragment.class.getName());
        }
        if(experienceShareFragment == null){
            experienceShareFragment = (ExperienceShareFragment) getChildFragmentManager().findFragmentByTag(ExperienceShareFragment.class.getName());
        }
        if(classCourseV2Fragment == null){
            classCourseV2Fragment = (ClassCourseV2Fragment) getChildFragmentManager().findFragmentByTag(ClassCourseV2Fragment.class.getName());
        }
        // Only the first tab's fragment is created up front; the other two are only hidden if they
        // were restored.
        if(classCourseV2Fragment == null){
            classCourseV2Fragment = new ClassCourseV2Fragment();
            fragmentTransaction.add(R.id.id_course_content, classCourseV2Fragment, ClassCourseV2Fragment.class.getName());
        }
        if(courseTabFragment != null){
            fragmentTransaction.hide(courseTabFragment);
        }
        if(experienceShareFragment != null){
            fragmentTransaction.hide(experienceShareFragment);
        }
        fragmentTransaction.show(classCourseV2Fragment);

        // commit is asynchronous, so the child views appear after this method returns.
        fragmentTransaction.commit();

        tlCourse.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each branch adds its fragment if it is new, hides whichever of the other two
                // exist and shows its own; a tab with any other text commits an empty transaction.
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                if("共享课程".equals(tab.getText().toString())){
                    if(courseTabFragment == null){
                        courseTabFragment = new CourseTabFragment();
                        fragmentTransaction.add(R.id.id_course_content, courseTabFragment, CourseTabFragment.class.getName());
                    }

                    if(classCourseV2Fragment != null){
                        fragmentTransaction.hide(classCourseV2Fragment);
                    }
                    if(experienceShareFragment != null){
                        fragmentTransaction.hide(experienceShareFragment);
                    }

                    fragmentTransaction.show(courseTabFragment);
                }else if("班级课程".equals(tab.getText().toString())){
                    if(classCourseV2Fragment == null){
                        classCourseV2Fragment = new ClassCourseV2Fragment();
                        fragmentTransaction.add(R.id.id_course_content, classCourseV2Fragment, ClassCourseV2Fragment.class.getName());
                    }
                    if(courseTabFragment != null){
                        fragmentTransaction.hide(courseTabFragment);
                    }
                    if(experienceShareFragment != null){
                        fragmentTransaction.hide(experienceShareFragment);
                    }
                    fragmentTransaction.show(classCourseV2Fragment);
                }else if("经验分享".equals(tab.getText().toString())){
                    // Created on the first selection of the third tab, in the same way as the
                    // second tab's fragment above.
                    if(experienceShareFragment == null){
                        experienceShareFragment = new ExperienceShareFragment();
                        fragmentTransaction.add(R.id.id_course_content, experienceShareFragment, ExperienceShareFragment.class.getName());
                    }
                    if(courseTabFragment != null){
                        fragmentTransaction.hide(courseTabFragment);
                    }
                    if(classCourseV2Fragment != null){
                        fragmentTransaction.hide(classCourseV2Fragment);
                    }
                    fragmentTransaction.show(experienceShareFragment);

                }
                fragmentTransaction.commit();
            }

            // Unselect and reselect need nothing, because selection alone decides visibility and
            // reselecting the current tab leaves it shown.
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
