/*
 * Starts the home screen through the full Robolectric lifecycle and checks where each tile, the
 * banner, the floating entry, the policy dialog, the camera permission flow and the back key lead.
 * Most checks read the next intent the activity started. The click helper idles the main looper
 * first so that posted work has run. The tests share static state: Constants.isUpdate is switched
 * off before each test and back on after it, PASS_DATE is restored, and the cached SharedPreUtils
 * instance is cleared by reflection.
 */
package com.talbevo.camera.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import com.martin.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.talbevo.camera.R;
import com.talbevo.camera.ad.activity.RewardVideoActivity;
import com.talbevo.camera.ad.activity.TuiaActivity;
import com.talbevo.camera.ad.dialog.DeleteDialog;
import com.talbevo.camera.ad.dialog.ExitDialog;
import com.talbevo.camera.ad.dialog.UserPolicyDialog;
import com.talbevo.camera.ad.util.Constants;
import com.talbevo.camera.ad.util.SharedPreUtils;
import com.talbevo.camera.bighead.activity.BigHeaderActivity;
import com.talbevo.camera.ui.sticker.camera.ui.AlbumActivity;
import com.talbevo.camera.ui.sticker.ui.PhotoListActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    /**
     * Captured when the test object is built, so tearDown can undo the change made in
     * floatingEntryAfterPassDate for later tests in the same JVM.
     */
    private final String passDate = Constants.PASS_DATE;

    @Before
    public void setUp() throws Exception {
        // Switched off so that start() makes no update check; RequestManagerTest exercises that
        // path with it switched on.
        Constants.isUpdate = false;
        // SharedPreUtils keeps the preferences of the application it first saw; each test has a new one.
        Field instance = SharedPreUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the static field drops the cached instance, so preferences saved by one test
        // cannot leak into the next.
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        Constants.isUpdate = true;
        Constants.PASS_DATE = passDate;
    }

    private static Main2Activity start() {
        // setup() runs create, start, postCreate, resume and makes the activity visible, so the
        // policy dialog and banner already exist when it returns.
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    /** Clicks the view and returns the class name of the activity it started, or null. */
    private static String click(Main2Activity activity, View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    private static void back(Main2Activity activity) {
        // Sends only the key-up event, straight to onKeyUp, which is where the back handling is
        // driven in these tests.
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tilesOpenTheirScreens() {
        Main2Activity a = start();
        assertEquals(SettingActivity.class.getName(), click(a, a.findViewById(R.id.iv_setting)));
        a.findViewById(R.id.ll_add_v).performClick();
        Intent addV = shadowOf(a).getNextStartedActivity();
        assertEquals(BigHeaderActivity.class.getName(), addV.getComponent().getClassName());
        // Opened from this tile, BigHeaderActivity gets no type extra, while the banner's first
        // page passes type 1.
        assertFalse(addV.hasExtra("type"));
        assertEquals(AlbumActivity.class.getName(), click(a, a.findViewById(R.id.ll_paster)));
        assertEquals(PhotoListActivity.class.getName(), click(a, a.findViewById(R.id.ll_library)));
        assertEquals(NewsActivity.class.getName(), click(a, a.findViewById(R.id.ll_news)));
    }

    /** Answers the permission screen that the activity opened last. */
    private static void answer(Main2Activity activity, int... results) {
        Intent ask = shadowOf(activity).getNextStartedActivity();
        // Robolectric delivers permission answers as the activity result of the request intent.
        // The names are fixed to camera then audio, so the results must be given in that order.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{CAMERA, RECORD_AUDIO})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void cameraTileAsksAgainUntilGranted() {
        Main2Activity a = start();
        a.findViewById(R.id.ll_take_photo).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA, RECORD_AUDIO}, asked.requestedPermissions);

        // With the rationale flag on for audio, a partial grant can still be prompted again, so
        // the activity shows a toast and makes a new request, seen as a new PermissionsRequest
        // object.
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, true);
        answer(a, PERMISSION_GRANTED, PERMISSION_DENIED);
        assertEquals("权限获取失败，可能会导致程序运行异常！", ShadowToast.getTextOfLatestToast());
        assertNotSame(asked, shadowOf(a).getLastRequestedPermission());

        shadowOf(a.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO);
        answer(a, PERMISSION_GRANTED, PERMISSION_GRANTED);
        // Once both are granted, the answer itself starts the camera preview.
        assertEquals(CameraPreviewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Once granted, the tile opens the preview at once.
        ShadowActivity.PermissionsRequest last = shadowOf(a).getLastRequestedPermission();
        assertEquals(CameraPreviewActivity.class.getName(), click(a, a.findViewById(R.id.ll_take_photo)));
        // The request object is unchanged, so no new request was made.
        assertSame(last, shadowOf(a).getLastRequestedPermission());

        // After "never ask again" Android refuses at once, so the tile does not ask again.
        shadowOf(a.getApplication()).denyPermissions(CAMERA, RECORD_AUDIO);
        shadowOf(a.getPackageManager()).setShouldShowRequestPermissionRationale(RECORD_AUDIO, false);
        a.findViewById(R.id.ll_take_photo).performClick();
        asked = shadowOf(a).getLastRequestedPermission();
        assertNotSame(last, asked);
        answer(a, PERMISSION_DENIED, PERMISSION_DENIED);
        // With the rationale flag off, the denial counts as final and no further request follows.
        assertSame(asked, shadowOf(a).getLastRequestedPermission());
    }

    @Test
    public void policyDialogUntilAgreed() {
        start();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof UserPolicyDialog);
        assertTrue(policy.isShowing());
        policy.findViewById(R.id.tv_dialog_agree).performClick();
        // Three seconds of looper time let any delayed dismissal run before the test checks that
        // the dialog is gone.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(policy.isShowing());
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));
        // IS_FIRST_START is now saved, so the second start must add no dialog; one shown dialog in
        // total means only the first start showed the policy.
        start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void floatingEntryAfterPassDate() {
        Main2Activity a = start();
        View xuanfu = a.findViewById(R.id.iv_xuanfu);
        assertEquals(View.VISIBLE, xuanfu.getVisibility());
        // Under the default pass date the floating icon is visible and opens TuiaActivity.
        assertEquals(TuiaActivity.class.getName(), click(a, xuanfu));
        // A far-future pass date makes a fresh start hide the icon; tearDown puts the constant
        // back.
        Constants.PASS_DATE = "2999-01-01";
        assertEquals(View.GONE, start().findViewById(R.id.iv_xuanfu).getVisibility());
    }

    @Test
    public void bannerPlaysAndOpensItsPages() {
        Main2Activity a = start();
        Banner banner = a.findViewById(R.id.banner);
        // Two banner pages, with the first shown first.
        assertEquals(2, banner.getChildCount());
        assertEquals(0, banner.getDisplayedChild());
        banner.performClick();
        Intent bigHead = shadowOf(a).getNextStartedActivity();
        assertEquals(BigHeaderActivity.class.getName(), bigHead.getComponent().getClassName());
        assertEquals(1, bigHead.getIntExtra("type", 0));

        // Advancing the looper by 2.5 seconds moves the banner on by exactly one page.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(1, banner.getDisplayedChild());
        banner.performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock instanceof DeleteDialog);
        // The second page is behind a dialog whose yes button starts RewardVideoActivity with
        // video extra 1.
        unlock.findViewById(R.id.btn_yes).performClick();
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(RewardVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(1, video.getIntExtra("video", 0));
    }

    @Test
    public void backTwiceWithinTwoSecondsAsksToExit() {
        Main2Activity a = start();
        Dialog policy = ShadowDialog.getLatestDialog();
        // The first press only shows a toast and leaves the policy dialog as the latest dialog.
        back(a);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertSame(policy, ShadowDialog.getLatestDialog());
        // No looper time passes between the presses, so the second press falls inside the
        // two-second window and opens ExitDialog.
        back(a);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog);
        assertFalse(a.isFinishing());
        exit.findViewById(R.id.btn_yes).performClick();
        // Only the dialog's yes button finishes the activity.
        assertTrue(a.isFinishing());
    }
}
