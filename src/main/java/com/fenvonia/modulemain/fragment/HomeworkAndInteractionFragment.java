/*
 * Shows two child fragments, fetched by ARouter route path, under a two-tab TabLayout, swapping
 * the selected one into id_content. The homework child is committed directly when the view is
 * created; after that, the tab listener picks the child by matching the tab's text. Both children
 * are created lazily and cached in fields, so later swaps and re-created views reuse the same
 * instances. View binding is made in onCreateView and released in onDestroyView.
 */
package com.fenvonia.modulemain.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.modulemain.R;
import com.fenvonia.modulemain.R2;

/**
 * “作业”与“互动”页面
 */

public class HomeworkAndInteractionFragment extends Fragment{
    @BindView(R2.id.tl_homework_and_interaction)
    TabLayout tlHomeworkAndInteraction;
    @BindView(R2.id.id_content)
    FrameLayout idContent;

    /**
     * Null until first needed, then kept for the life of this fragment instance.
     */
    private Fragment homeworkFragment,interactionFragment;

    private Unbinder unbinder;

    /**
     * 初始化View
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework_and_interaction, container, false);
        // The bound fields are null until this call, so it must precede any use of the tab layout.
        unbinder = ButterKnife.bind(this, view);
        // These tab texts are also the keys compared in onTabSelected; changing one requires
        // changing the other.
        tlHomeworkAndInteraction.addTab(tlHomeworkAndInteraction.newTab().setText("作业"));
        tlHomeworkAndInteraction.addTab(tlHomeworkAndInteraction.newTab().setText("互动"));
        // The listener is added only after the tabs, so the first tab's default selection never
        // reaches it; the first child is therefore committed here by hand.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (homeworkFragment == null) {
            homeworkFragment = (Fragment) ARouter.getInstance().build("/homework/HomeworkFragment").navigation();
        }
        transaction.replace(R.id.id_content, homeworkFragment);
        transaction.commit();
        tlHomeworkAndInteraction.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // Selecting "互动" creates the interaction child on its first selection and reuses
                // it after that; a tab with any other text commits an empty transaction.
                if ("作业".equals(tab.getText().toString())) {
                    if (homeworkFragment == null) {
                        homeworkFragment = (Fragment) ARouter.getInstance().build("/homework/HomeworkFragment").navigation();
                    }
                    transaction.replace(R.id.id_content, homeworkFragment);
                } else if ("互动".equals(tab.getText().toString())) {
                    if (interactionFragment == null) {
                        interactionFragment = (Fragment) ARouter.getInstance().build("/interaction/InteractionFragment").navigation();
                    }
                    transaction.replace(R.id.id_content, interactionFragment);
                }
                transaction.commit();
            }

            // Nothing to do here, since the selected child stays in place until another tab is
            // chosen.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a repeated onDestroyView from unbinding twice, which would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
