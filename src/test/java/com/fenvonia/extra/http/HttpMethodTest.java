package com.fenvonia.extra.http;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.extra.util.CookieUtil;
import com.fenvonia.modulelogin.bean.GetIdentifyCodeBean;
import com.fenvonia.modulelogin.contant.LoginService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The base URL setting decides which server the services reach, and the session cookie is kept. */
@RunWith(RobolectricTestRunner.class)
public class HttpMethodTest {

    private final BackendStub other = BackendStub.start();

    @After
    public void tearDown() {
        other.stop();
        System.clearProperty(HttpMethod.BASE_URL_SETTING);
    }

    @Test
    public void servicesFollowTheBaseUrlSetting() {
        System.setProperty(HttpMethod.BASE_URL_SETTING, other.baseUrl());

        GetIdentifyCodeBean captcha = HttpMethod.getInstance().create(LoginService.class)
                .getIdentifyCode(new Object()).toBlocking().single();

        assertFalse(captcha.getResult().isEmpty());
        assertNotNull(other.lastImageCaptcha());
        String session = CookieUtil.getJsessionId();
        assertNotNull(session);

        // A second request in the same session sends the cookie back, so no new session starts.
        HttpMethod.getInstance().create(LoginService.class).getIdentifyCode(new Object()).toBlocking().single();
        assertEquals(session, CookieUtil.getJsessionId());
    }
}
