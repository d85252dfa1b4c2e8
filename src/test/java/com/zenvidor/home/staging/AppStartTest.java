/*
 * Follows the app's start path under Robolectric. The launcher intent must resolve to
 * SplashActivity, which starts MainActivity and finishes itself. MainActivity shows a splash
 * dialog that stays until the SplashScreen native module's hide is called. After that, the
 * CCTVBridgeModule's fetchStatus must resolve its promise with "Updated status".
 */
package com.zenvidor.home.staging;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.garlanor.cctv.CCTVBridgeModule;

import java.util.ArrayList;
import java.util.List;

import org.devio.rn.splashscreen.SplashScreenModule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensMainActivityWhoseSplashTheModuleHides() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Robolectric only records the intent that the splash passed to startActivity and does not
        // launch it, so the next activity is built from that intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Dialog splashDialog = ShadowDialog.getLatestDialog();
        assertTrue(splashDialog.isShowing());
        ReactContext context = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        // The React context's current activity must be the MainActivity just built, whose splash
        // dialog hide is expected to dismiss.
        assertEquals(main, context.getCurrentActivity());
        ((SplashScreenModule) context.getNativeModule("SplashScreen")).hide();
        // The main looper is paused, so this runs whatever hide left queued there before isShowing
        // is checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(splashDialog.isShowing());

        // The resolve callback adds its first argument to status, and reject is null. The check
        // that status equals exactly ["Updated status"] requires a single resolution, made before
        // fetchStatus returns.
        List<Object> status = new ArrayList<>();
        ((CCTVBridgeModule) context.getNativeModule("CCTVBridgeModule")).fetchStatus(new PromiseImpl(args -> status.add(args[0]), null));
        assertEquals(List.of("Updated status"), status);
    }
}
