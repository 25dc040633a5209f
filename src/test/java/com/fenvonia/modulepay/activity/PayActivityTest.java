/*
 * Opens the payment screen with the extras a class detail screen sends, after logging in as user
 * 10001. One test pays through PayTask, which fails until PaidPayTask.paid is set and then
 * succeeds, and checks the order row the backend records and the completion screen. The other
 * checks that paying needs the agreement and that the agreement text opens.
 */
package com.fenvonia.modulepay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenvonia.backendstub.BackendStub;
import com.fenvonia.modulemine.MineTestSupport;
import com.fenvonia.modulepay.R;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a paid class with Alipay, whose stand-in pays only when the test says so; the agreement. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private final BackendStub backend = AppTestSupport.backend();
    /**
     * Built fresh before each test, after the login.
     */
    private PayActivity activity;

    @Before
    public void openFromClassDetail() {
        MineTestSupport.login("13800000001", "123456");
        // the extras ClassDetailActivity.turnToNext puts
        Bundle bundle = new Bundle();
        bundle.putString("className", "科学兴趣小组");
        bundle.putString("price", "198.00");
        bundle.putString("productId", "61001");
        bundle.putString("imageId", "");
        bundle.putString("name", "科学兴趣小组年度服务");
        bundle.putString("classId", "20002");
        activity = Robolectric.buildActivity(PayActivity.class, new Intent().putExtras(bundle)).setup().get();
    }

    @After
    public void unpaid() {
        // paid is static, so it is cleared here to keep one test from leaving the next one paying.
        PaidPayTask.paid = false;
    }

    private List<JsonObject> orders() {
        return backend.rows("orders");
    }

    /**
     * Only this test installs the PaidPayTask shadow; the agreement test runs with the plain
     * PayTask.
     */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void unpaidOrderFailsAndPaidOneCompletes() {
        // The "198.00" price extra is shown with a yuan sign.
        assertEquals("¥198.00", ((TextView) activity.findViewById(R.id.tv_price3)).getText().toString());
        int before = orders().size();

        MineTestSupport.click(activity.findViewById(R.id.tv_payV2));
        AppTestSupport.waitUntil("the failed payment", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The order is created on the server even though the payment then fails, and it is the row
        // appended at index before.
        assertEquals(before + 1, orders().size());
        JsonObject order = orders().get(before);
        assertEquals("10001", BackendStub.str(order, "memberId"));
        assertEquals("61001", BackendStub.str(order, "productId"));
        assertEquals("0", BackendStub.str(order, "payType"));
        // A failed payment opens no further screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        PaidPayTask.paid = true;
        MineTestSupport.click(activity.findViewById(R.id.tv_payV2));
        AppTestSupport.waitUntil("the payment", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent complete = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderCompleteActivity.class.getName(), complete.getComponent().getClassName());
        // The toolbar's up arrow leaves the completed order.
        OrderCompleteActivity done = Robolectric.buildActivity(OrderCompleteActivity.class, complete).setup().get();
        shadowOf(done).clickMenuItem(android.R.id.home);
        assertTrue(done.isFinishing());
    }

    @Test
    public void payingNeedsTheAgreement() {
        int before = orders().size();
        // One tap on the agreement row leaves it unaccepted, so the agreement starts accepted. The
        // pay tap then only shows a reminder and creates no order.
        MineTestSupport.click(activity.findViewById(R.id.ll_protocol));
        MineTestSupport.click(activity.findViewById(R.id.tv_payV2));
        AppTestSupport.waitUntil("the reminder", () -> MineTestSupport.shows(activity, "请先阅读并同意《用户协议》"));
        assertEquals(before, orders().size());

        MineTestSupport.click(activity.findViewById(R.id.tv_protocol));
        // The agreement link starts ProtocolActivity, whose text must open with the agreement's
        // title.
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        String text = ((TextView) protocol.findViewById(R.id.tv_protocol)).getText().toString();
        assertTrue(text.startsWith("学习部落用户付费协议"));
    }
}
