/*
 * Hosts a HomeworkFragment as a child inside a frame below a toolbar with the assessment title.
 * Each time the view is created, it reuses the child it already holds or one the child manager
 * restored into the frame. It creates a new child only when neither exists, so the frame never
 * gets a second list fragment.
 */
package com.yh.priverio.homeworkaid.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yh.priverio.homeworkaid.R;

/**
 * 考核 外壳Fragment
 */

public class HomeworkWrapFragment extends Fragment {
    @BindView(R.id.tb_fragment_homework)
    Toolbar tbFragmentHomework;
    @BindView(R.id.id_homework_content)
    FrameLayout idHomeworkContent;

    private Fragment homeworkFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homework_wrap, container, false);
        ButterKnife.bind(this, rootView);

        tbFragmentHomework.setTitle("考核");

        // Commits through this fragment's child manager, because the id_homework_content frame
        // that holds the child is part of this fragment's own view.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // After a restore the field is null, but the child manager may already hold the fragment
        // in the frame; looking it up avoids adding a duplicate.
        if (homeworkFragment == null) {
            homeworkFragment = getChildFragmentManager().findFragmentById(R.id.id_homework_content);
        }
        if (homeworkFragment == null) {
            homeworkFragment = new HomeworkFragment();
            fragmentTransaction.add(R.id.id_homework_content, homeworkFragment);
        }
        // show is applied to both new and reused children, so a previously hidden child becomes
        // visible again.
        fragmentTransaction.show(homeworkFragment);
        fragmentTransaction.commit();
        return rootView;
    }
}
