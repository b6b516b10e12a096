/*
 * Checks that starting the application wires up its shared pieces: App's context, the sticker App
 * holder, the ad SDK manager and the UI-core proxy.
 */
package com.talbevo.camera.ad.application;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.analog.lib.baseui.helper.UiCoreHelper;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.talbevo.camera.ad.config.TTAdManagerHolder;
import com.talbevo.camera.impl.UICoreProxyImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void onCreateSetsUpContextAdSdkStickersAndUiCore() {
        // Robolectric creates the manifest's application class and runs its onCreate before the
        // test body.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertSame(app, App.getContext());
        assertSame(app, com.talbevo.camera.ui.sticker.App.getApp());
        TTAdManager manager = TTAdManagerHolder.get();
        assertNotNull(manager);
        // A second init must keep the first manager, since init builds one only while none is
        // held.
        TTAdManagerHolder.init(app);
        assertSame("the ad SDK is initialised only once", manager, TTAdManagerHolder.get());
        assertTrue(ReflectionHelpers.getStaticField(UiCoreHelper.class, "sProxy") instanceof UICoreProxyImpl);
    }
}
