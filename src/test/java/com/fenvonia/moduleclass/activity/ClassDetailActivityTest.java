/*
 * Tests a class's detail screen, each building ClassDetailActivity with a classId, from=class and
 * an optional adminId. The tests wait for the server's data to show and check which parts appear:
 * the tiles, the pay bar, the renewal line or the withdrawn message. started clicks a view and
 * returns the simple name of the activity it starts, after checking that the classId was passed
 * on. Rows that a test adds or edits are undone in tearDown or in finally blocks.
 */
package com.fenvonia.moduleclass.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.fenvonia.moduleclass.R;
import com.fenvonia.testsupport.AppTestSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fenvonia.moduleclass.ClassTestSupport.addClass;
import static com.fenvonia.moduleclass.ClassTestSupport.click;
import static com.fenvonia.moduleclass.ClassTestSupport.login;
import static com.fenvonia.moduleclass.ClassTestSupport.removeClass;
import static com.fenvonia.moduleclass.ClassTestSupport.shows;
import static com.fenvonia.moduleclass.ClassTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A class's detail: what it shows by the server's status, its tiles, paying and leaving. */
@RunWith(RobolectricTestRunner.class)
public class ClassDetailActivityTest {

    @After
    public void tearDown() {
        // Removes both classes a test may add, along with their rows in the related tables.
        for (String id : new String[]{"29201", "29202"}) {
            removeClass(id);
        }
    }

    private static ActivityController<ClassDetailActivity> open(String classId, String adminId) {
        Intent intent = new Intent().putExtra("classId", classId).putExtra("from", "class");
        if (adminId != null) {
            intent.putExtra("adminId", adminId);
        }
        return Robolectric.buildActivity(ClassDetailActivity.class, intent).setup();
    }

    /**
     * Expects the click to start an activity that receives the same classId as this screen.
     */
    private static String started(ClassDetailActivity activity, int id) {
        click(activity.findViewById(id));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getStringExtra("classId"), activity.getIntent().getStringExtra("classId"));
        // The regex drops everything up to the last dot, so ".activity.VoteActivity" or a full
        // class name both give "VoteActivity".
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void showsTheClassAndTheTilesOpenTheirScreensAndAPayReturnReloads() throws Exception {
        login("13800000001", "123456");
        ActivityController<ClassDetailActivity> controller = open("20001", null);
        ClassDetailActivity activity = controller.get();
        AppTestSupport.waitUntil("class", () -> "三年级一班".equals(text(activity, R.id.tv_class_name)));
        assertEquals("人数：3", text(activity, R.id.tv_class_number));
        assertEquals("编号：YG0301", text(activity, R.id.tv_number));
        assertEquals("阳光小学", ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.tb_class_detail)).getTitle());
        // A bitmap has been drawn into the class code image.
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_class_code)).getDrawable()).getBitmap());
        // For this class the tiles show and the pay bar stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gl_cd).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_pay).getVisibility());

        assertEquals("VoteActivity", started(activity, R.id.rl_cd_06));
        assertEquals("AidClassDetailActivity", started(activity, R.id.rl_cd_13));
        assertEquals("ClassPersonnelActivity", started(activity, R.id.ll_personnel));
        // With adminId set, the thirteenth tile and the personnel row open
        // AdminClassDetailActivity instead.
        ClassDetailActivity admin = open("20001", "198").get();
        assertEquals("AdminClassDetailActivity", started(admin, R.id.rl_cd_13));
        assertEquals("AdminClassDetailActivity", started(admin, R.id.ll_personnel));

        // the pay flow comes back by route with no extras: the open detail is reused and reloaded
        ActivityInfo info = activity.getPackageManager().getActivityInfo(new ComponentName(activity, ClassDetailActivity.class), 0);
        // singleTask means another start of this screen reaches the open instance through
        // newIntent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        JsonObject row = AppTestSupport.backend().find("classes", "classId", "20001");
        row.addProperty("className", "三年级一班（新）");
        try {
            // The empty intent carries no classId, so the reload must use the id from the first
            // intent. The seeded name is restored even if the wait fails.
            controller.newIntent(new Intent());
            AppTestSupport.waitUntil("reload", () -> "三年级一班（新）".equals(text(activity, R.id.tv_class_name)));
        } finally {
            row.addProperty("className", "三年级一班");
        }
    }

    @Test
    public void paidClassShowsThePayBarRenewalOrWithdrawnProduct() {
        login("13800000001", "123456");
        // the seeded 科学兴趣小组 is paid and this member has not paid for it
        ClassDetailActivity unpaid = open("20002", null).get();
        // The seeded paid class shows its price, the pay bar and the product instead of the tiles.
        AppTestSupport.waitUntil("price", () -> "198.00".equals(text(unpaid, R.id.tv_price)));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.rl_pay).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.gl_cd).getVisibility());
        assertEquals("该班级已收费，请及时支付", text(unpaid, R.id.tv_message));
        assertEquals("科学兴趣小组年度服务", text(unpaid, R.id.tv_product_name));
        // The next button starts PayActivity for result with request code 1, passing the price,
        // productId 61001 and the classId.
        click(unpaid.findViewById(R.id.tv_next));
        AppTestSupport.waitUntil("pay screen", () -> shadowOf(unpaid).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pay = shadowOf(unpaid).getNextStartedActivityForResult();
        assertEquals("com.fenvonia.modulepay.activity.PayActivity", pay.intent.getComponent().getClassName());
        assertEquals(1, pay.requestCode);
        assertEquals("198.00", pay.intent.getStringExtra("price"));
        assertEquals("61001", pay.intent.getStringExtra("productId"));
        assertEquals("20002", pay.intent.getStringExtra("classId"));

        // With a privilege row for this member, the screen shows the renewal line with the expiry
        // formatted from premiumTime, and the tiles.
        JsonObject privilege = new JsonObject();
        privilege.addProperty("classId", "20002");
        privilege.addProperty("memberId", "10001");
        privilege.addProperty("premiumTime", "4102444800000");
        AppTestSupport.backend().table("classPrivileges").add(privilege);
        ClassDetailActivity paid = open("20002", null).get();
        AppTestSupport.waitUntil("renewal", () -> paid.findViewById(R.id.ll_renewals).getVisibility() == View.VISIBLE);
        assertEquals("班级使用权限2100-01-01到期", text(paid, R.id.tv_renewals));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.gl_cd).getVisibility());

        // Without a privilege or a product, the class shows the withdrawn message. Its tiles are
        // gone and the bottom bar is INVISIBLE, so it still takes its space.
        AppTestSupport.backend().removeWhere("classPrivileges", "classId", "20002");
        AppTestSupport.backend().removeWhere("products", "classId", "20002");
        ClassDetailActivity withdrawn = open("20002", null).get();
        AppTestSupport.waitUntil("withdrawn", () -> "该商品已下架".equals(text(withdrawn, R.id.tv_message)));
        assertEquals(View.GONE, withdrawn.findViewById(R.id.gl_cd).getVisibility());
        assertEquals(View.INVISIBLE, withdrawn.findViewById(R.id.ll_bottom).getVisibility());
    }

    /**
     * Picks the leave item from the menu and confirms, which must close the dialog. It then waits
     * for the toast that reports the outcome.
     */
    private static void leave(ClassDetailActivity activity, String toast) {
        shadowOf(activity).clickMenuItem(R.id.aid_sign_out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        AppTestSupport.waitUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingIsRefusedToAdminsWaitsForApprovalOrLeaves() {
        // The class's administrator is refused with a toast.
        login("13800000003", "teach123");
        ClassDetailActivity headTeacher = open("20001", null).get();
        leave(headTeacher, "管理员不能退出当前班级");

        login("13800000001", "123456");
        // isOpen "0": leaving sends a request and keeps the screen open, and asking again gives a
        // different toast.
        addClass("29202", "审批班", "0", "10001", "10003");
        ClassDetailActivity approval = open("29202", null).get();
        leave(approval, "已提交申请，请等待审批");
        leave(approval, "已提交申请，请耐心等待");
        assertFalse(approval.isFinishing());

        // isOpen "1": leaving takes effect at once and finishes the screen.
        JsonObject open = addClass("29201", "自由班", "1", "10001", "10003");
        ClassDetailActivity free = open("29201", null).get();
        leave(free, "已退出班级");
        assertTrue(free.isFinishing());
        // The returned row is the one the table holds, so leaving removed 10001 from its memberIds
        // in place, leaving one of two.
        assertEquals(1, open.getAsJsonArray("memberIds").size());
    }
}
