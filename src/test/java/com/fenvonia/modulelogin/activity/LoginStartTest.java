/*
 * Starts LoginActivity with no consent stored and checks that the privacy consent dialog shows
 * while the login form is already laid out beneath it and the splash is hidden.
 */
package com.fenvonia.modulelogin.activity;

import android.app.Dialog;
import android.view.View;

import com.fenvonia.modulelogin.R;
import com.fenvonia.modulelogin.dialog.PrivacyPolicyDialog;
import com.fenvonia.testsupport.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: a first run shows the privacy consent over the login form. */
@RunWith(RobolectricTestRunner.class)
public class LoginStartTest {

    @Before
    public void setUp() {
        AppTestSupport.backend();
    }

    @Test
    public void firstStartShowsConsentOverLoginForm() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the consent dialog itself, not another dialog shown at start.
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        assertTrue(dialog.isShowing());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_splash).getVisibility());
        for (int id : new int[]{R.id.et_login_username, R.id.et_login_password, R.id.tv_login,
                R.id.tv_register, R.id.tv_forget_password}) {
            // isShown needs the view and all its parents visible, so this also covers the form's
            // container.
            assertTrue(activity.findViewById(id).isShown());
        }
    }
}
