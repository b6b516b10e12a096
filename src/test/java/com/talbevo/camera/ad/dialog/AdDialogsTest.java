/*
 * Builds each dialog on a bare Robolectric activity, shows it and checks that its ad container
 * holds exactly one child whose text is "广告". It then clicks buttons and checks whether the dialog
 * closed, whether the listener ran and which activity was started. click idles the main looper
 * after each press, so posted work such as a dismiss or an activity start lands before the
 * asserts.
 */
package com.talbevo.camera.ad.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talbevo.camera.R;
import com.talbevo.camera.ad.activity.RewardVideoActivity;
import com.talbevo.camera.ad.util.Tool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** HomePageDialog, SaveDialog and DialogSave: each shows its info-flow ad and keeps its buttons' rules. */
@RunWith(RobolectricTestRunner.class)
public class AdDialogsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // Each test gets a fresh activity, so started-activity records from one test do not reach
        // another.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View shownAd(Dialog dialog, int containerId) {
        FrameLayout container = dialog.findViewById(containerId);
        // Exactly one child is required, so a leftover or second ad view fails the check.
        assertEquals(1, container.getChildCount());
        assertEquals("广告", ((TextView) container.getChildAt(0)).getText().toString());
        return container.getChildAt(0);
    }

    private void assertRewardVideoStarted() {
        // getNextStartedActivity removes and returns the oldest recorded start, so each call
        // checks one start.
        assertEquals(RewardVideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homePageDialog_noCallsListener_yesOnlyCloses() {
        boolean[] called = {false};
        HomePageDialog dialog = new HomePageDialog(activity, () -> called[0] = true);
        dialog.show();
        // Worked example: at density 2 with a 720px screen, px2dip gives 360, minus 90 is 270dp,
        // and 270 times 2 plus 0.5 truncates to 540px, the width the ad view must have.
        int widthDp = Tool.px2dip(activity, Tool.getScreenWidth(activity)) - 90;
        assertEquals((int) (widthDp * activity.getResources().getDisplayMetrics().density + 0.5f),
                shownAd(dialog, R.id.ll_ad_layout).getLayoutParams().width);
        // tv_yes must close without calling the listener. A fresh dialog is then built for tv_no,
        // because the first one is already dismissed.
        click(dialog, R.id.tv_yes);
        assertFalse(dialog.isShowing());
        assertFalse(called[0]);

        dialog = new HomePageDialog(activity, () -> called[0] = true);
        dialog.show();
        click(dialog, R.id.tv_no);
        assertFalse(dialog.isShowing());
        assertTrue(called[0]);
    }

    @Test
    public void saveDialog_knowOpensRewardVideo() {
        SaveDialog dialog = new SaveDialog(activity, activity);
        dialog.show();
        shownAd(dialog, R.id.ll_ad_layout);
        click(dialog, R.id.tv_dialog_know);
        assertFalse(dialog.isShowing());
        assertRewardVideoStarted();
    }

    @Test
    public void dialogSave_yesOpensRewardVideo_closeClosesAndReleasesAd_closeHiddenWhenAsked() {
        // With false the close icon stays visible; with true it is INVISIBLE, so it is hidden but
        // still takes its space.
        DialogSave dialog = new DialogSave(activity, false);
        dialog.show();
        shownAd(dialog, R.id.fl_ad);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());
        click(dialog, R.id.iv_close);
        assertFalse(dialog.isShowing());
        // Closing must also empty fl_ad and start no activity; null below means no intent was
        // recorded.
        assertEquals(0, ((FrameLayout) dialog.findViewById(R.id.fl_ad)).getChildCount());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        dialog = new DialogSave(activity, true);
        dialog.show();
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());
        click(dialog, R.id.btn_yes);
        assertFalse(dialog.isShowing());
        assertRewardVideoStarted();
    }
}
