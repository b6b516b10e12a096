/*
 * Opens the settings screen and follows each row to the activity it starts. For each row it checks
 * the intent's extras, then builds the target activity from that same intent to check what it
 * shows and that its back control finishes it. The privacy and user pages are both yinsiActivity,
 * told apart by the title and flg extras: flg 1 shows tv_yinsi and hides tv_yonghu, and flg 2 does
 * the reverse. The last test shows that the policy dialog's two links start the same intents as
 * the rows.
 */
package com.talbevo.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talbevo.camera.R;
import com.talbevo.camera.ad.activity.IssueHelpActivity;
import com.talbevo.camera.ad.activity.yinsiActivity;
import com.talbevo.camera.ad.dialog.UserPolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The settings rows, the version label, the ad box, the policy pages and the dialog's links. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity start() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Runs anything posted during setup before a test looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent clickAndNext(android.app.Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertPage(Intent intent, String title, int flg) {
        assertEquals(yinsiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        // getIntExtra falls back to 0, so a missing flg fails against both 1 and 2.
        assertEquals(flg, intent.getIntExtra("flg", 0));
    }

    @Test
    public void privacyRowOpensPrivacyStatement() {
        SettingActivity activity = start();
        Intent intent = clickAndNext(activity, activity.findViewById(R.id.rl_yinsi));
        assertPage(intent, "隐私声明", 1);
        // Building the page from the captured intent tests what it does with exactly the extras
        // the row sent.
        yinsiActivity page = Robolectric.buildActivity(yinsiActivity.class, intent).setup().get();
        assertEquals("隐私声明", text(page, R.id.tv_yinsi_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_yinsi).getVisibility());
        assertEquals(page.getString(R.string.privacy_statement), text(page, R.id.tv_yinsi));
        assertEquals(View.GONE, page.findViewById(R.id.tv_yonghu).getVisibility());
        page.findViewById(R.id.tv_caozuo).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void userRowOpensUserAgreement() {
        SettingActivity activity = start();
        Intent intent = clickAndNext(activity, activity.findViewById(R.id.rl_user));
        assertPage(intent, "用户协议", 2);
        yinsiActivity page = Robolectric.buildActivity(yinsiActivity.class, intent).setup().get();
        assertEquals("用户协议", text(page, R.id.tv_yinsi_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_yonghu).getVisibility());
        assertEquals(page.getString(R.string.user_agreement), text(page, R.id.tv_yonghu));
        assertEquals(View.GONE, page.findViewById(R.id.tv_yinsi).getVisibility());
    }

    @Test
    public void issueRowOpensHelp() {
        SettingActivity activity = start();
        Intent intent = clickAndNext(activity, activity.findViewById(R.id.ll_issue));
        assertEquals(IssueHelpActivity.class.getName(), intent.getComponent().getClassName());
        IssueHelpActivity help = Robolectric.buildActivity(IssueHelpActivity.class, intent).setup().get();
        assertEquals(help.getString(R.string.issue_help), text(help, R.id.tv_issue_content));
        help.findViewById(R.id.tv_issue_back).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void backFinishes() {
        SettingActivity activity = start();
        activity.findViewById(R.id.iv_onBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void versionLabelAndAdBox() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        // V3 matches versionCode 3, the value RequestManagerTest treats as the app's own.
        assertEquals("V3", ((TextView) activity.findViewById(R.id.tv_version_code)).getText().toString());
        FrameLayout box = activity.findViewById(R.id.fl_infoFlow_layout);
        // Setup must have put at least one view in the ad box, and the first must be visible.
        assertTrue(box.getChildCount() > 0);
        assertEquals(View.VISIBLE, box.getChildAt(0).getVisibility());
        // Destroying through the controller runs onDestroy, after which the box must be empty.
        controller.destroy();
        assertEquals(0, box.getChildCount());
    }

    @Test
    public void policyDialogLinksOpenThePages() {
        SettingActivity activity = start();
        UserPolicyDialog dialog = new UserPolicyDialog(activity, null);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops intents queued before the links are clicked, so each clickAndNext returns the
        // intent that link started.
        shadowOf(activity).clearNextStartedActivities();
        assertPage(clickAndNext(activity, dialog.findViewById(R.id.tv_yinsi)), "隐私声明", 1);
        assertPage(clickAndNext(activity, dialog.findViewById(R.id.tv_yonghu)), "用户协议", 2);
    }

    private static String text(android.app.Activity activity, int id) {
        // Returns the text as a String so it compares equal to string literals and resources.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
