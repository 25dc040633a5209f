/*
 * Base fragment that builds its own horizontal slide for open and close transitions and leaves
 * every other transit to the default animation.
 */
package com.fenvonia.librarycommon.fragment;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * 带切换动画的 Fragment：以 TRANSIT_FRAGMENT_OPEN 打开时新页面从右侧滑入、下面的页面向左滑出，
 * 返回（TRANSIT_FRAGMENT_CLOSE）时反过来
 */
public abstract class AnimationFragment extends Fragment {

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (transit != FragmentTransaction.TRANSIT_FRAGMENT_OPEN && transit != FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        // side is +1 for open and -1 for close. An entering view starts one parent width to that
        // side and ends at 0; an exiting view moves from 0 to -side, so on close the leaving page
        // slides out to the right.
        float side = transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN ? 1f : -1f;
        float from = enter ? side : 0f;
        float to = enter ? 0f : -side;
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, from,
                Animation.RELATIVE_TO_PARENT, to, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        // The duration is the platform's short animation time.
        animation.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        return animation;
    }
}
