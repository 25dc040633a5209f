/*
 * Checks that clearPreferences removes ordinary string and long keys, while values written through
 * the permanent and privacy-policy setters survive. getUserInfo and getLoginId take no context
 * argument, so LCApplication's instance reference is set to the test application before anything
 * is stored.
 */
package com.fenvonia.librarycommon.util;

import android.content.Context;

import com.fenvonia.extra.LCApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logging out clears the login data, but not the login history or the privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesUtilsTest {

    @Test
    public void clearPreferencesKeepsPermanentAndPrivacyValues() {
        Context context = RuntimeEnvironment.getApplication();
        LCApplication.setInstanceRef(context);
        PreferencesUtils.putString(context, "USERINFO", "{}");
        PreferencesUtils.putString(context, "LOGINID", "MTM4");
        // 42 is only a marker value, so that a cleared key can be told apart from one that is
        // still there.
        PreferencesUtils.putLong(context, "clanRegisterEndTime", 42L);
        PreferencesUtils.putPermanentString(context, "UUSERNAME", "history");
        PreferencesUtils.putPrivacyPolicyBoolean(context, "isPrivacyPolicy", true);

        PreferencesUtils.clearPreferences(context);

        assertNull(PreferencesUtils.getUserInfo());
        assertNull(PreferencesUtils.getLoginId());
        // A long key that clearPreferences removed reads back as -1 here.
        assertEquals(-1L, PreferencesUtils.getLong(context, "clanRegisterEndTime"));
        assertEquals("history", PreferencesUtils.getPermanentString(context, "UUSERNAME"));
        assertTrue(PreferencesUtils.getPrivacyPolicyBoolean(context, "isPrivacyPolicy"));
    }
}
