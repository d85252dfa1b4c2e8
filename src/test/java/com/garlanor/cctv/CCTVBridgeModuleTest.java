/*
 * Checks the bridge module's JS-facing calls against what is stored on the device: sound names
 * from one preferences file, the saved login read from a serialized file and gated by a remember
 * flag, the installed-before answer, the Pin preference lookups, and dynamic shortcuts built from
 * a flat array. Each call reports through a Promise, so the helper resolved captures the resolved
 * array and turns it into a list. The module and preferences come from the application Robolectric
 * starts for the test.
 */
package com.garlanor.cctv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import biz.ixmedex.hyyp.api.response.LoginResponse;
import biz.ixmedex.hyyp.repo.utils.Pin;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;

import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CCTVBridgeModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The module is the instance the running React context registered under this name, so the
     * tests exercise the same object JS would call.
     */
    private final CCTVBridgeModule module = (CCTVBridgeModule) ((ReactApplication) app).getReactNativeHost()
            .getReactInstanceManager().getCurrentReactContext().getNativeModule("CCTVBridgeModule");
    private final SharedPreferences prefs = app.getSharedPreferences("INHEP_PREFERENCES", Context.MODE_PRIVATE);

    /**
     * Reads the captured value right after accept returns, so it only works for calls that resolve
     * before returning; the reject side is null, and the resolved value must be a ReadableArray.
     */
    private static List<Object> resolved(Consumer<Promise> call) {
        Object[] value = new Object[1];
        call.accept(new PromiseImpl(args -> value[0] = args[0], null));
        return ((ReadableArray) value[0]).toArrayList();
    }

    @Test
    public void fetchStoredSoundsGivesTheNameOfEachOfTheFiveSoundTypes() {
        // Four of the five sound keys are written; the unparseable trouble sound comes back as an
        // empty name, and the expected fifth name matches the information sound although no fifth
        // key is stored.
        app.getSharedPreferences("sound", Context.MODE_PRIVATE).edit()
                .putString("sound_settings_emergency_sound", "{\"name\":\"Siren\"}")
                .putString("sound_settings_user_sound", "{\"name\":\"Chime\"}")
                .putString("sound_settings_trouble_sound", "not json")
                .putString("sound_settings_information_sound", "{\"name\":\"Ping\"}").commit();
        assertEquals(List.of("Siren", "Chime", "", "Ping", "Ping"), resolved(module::fetchStoredSounds));
    }

    @Test
    public void fetchUserDetailsGivesTheStoredLoginOnlyWithRememberMe() throws Exception {
        // The login is read back from this serialized file, not from preferences.
        try (ObjectOutputStream out = new ObjectOutputStream(app.openFileOutput("loginDetails", Context.MODE_PRIVATE))) {
            out.writeObject(new LoginResponse("tok", new LoginResponse.UserEntity(7L, "ann@example.com", "3,1",
                    new LoginResponse.UserData(9L, "Ann", "Lee", "0821234567", "V-1"))));
        }
        prefs.edit().putBoolean("remember", true).commit();
        // The resolved order differs from the constructor's: user id 7 comes second, the "3,1"
        // string follows the phone number, and the inner id 9 comes last.
        assertEquals(List.of("tok", "7", "ann@example.com", "Ann", "Lee", "0821234567", "3,1", "V-1", "9"),
                resolved(module::fetchUserDetails));
        prefs.edit().putBoolean("remember", false).commit();
        // With remember off, the same file yields an empty list.
        assertEquals(List.of(), resolved(module::fetchUserDetails));
    }

    @Test
    public void pinReadsPreferencesAsUnsetWhenNoneAreStored() {
        Pin pin = new Pin((ReactApplicationContext) ((ReactApplication) app).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext());
        // With nothing stored, the preference reads as an empty string and the stored PIN is not
        // used.
        assertEquals("", pin.getPreference(1L, 7L, Pin.TYPE_ARM));
        assertFalse(pin.useStoredPin(1L, 7L, 3L, Pin.TYPE_BYPASS, Pin.KEY_TYPE_PARTITION));
    }

    @Test
    public void fetchPreviousAppInstalledSaysYesOnceALastEmailIsStored() {
        // Before lastEmail exists, the call resolves with an empty array.
        assertEquals(List.of(), resolved(module::fetchPreviousAppInstalled));
        prefs.edit().putString("lastEmail", "ann@example.com").commit();
        assertEquals(List.of("YES"), resolved(module::fetchPreviousAppInstalled));
    }

    @Test
    public void reloadQuickMenuActionsReplacesTheDynamicShortcuts() {
        // The array is read in groups of four; for 7, arm, Arm home the shortcut id becomes
        // id-arm-7, the label becomes the short label, and the id and action travel as intent
        // extras to MainActivity; the fourth value does not appear in the checked fields.
        module.reloadQuickMenuActions(JavaOnlyArray.of("7", "arm", "Arm home", "false", "8", "panic", "Panic", "true"),
                new PromiseImpl(null, null));
        List<String> shortcuts = new ArrayList<>();
        for (ShortcutInfoCompat s : ShortcutManagerCompat.getDynamicShortcuts(app)) {
            Intent intent = s.getIntent();
            shortcuts.add(s.getId() + "|" + s.getShortLabel() + "|" + intent.getComponent().getShortClassName() + "|"
                    + intent.getStringExtra("Action-id") + "|" + intent.getStringExtra("Action"));
        }
        // Sorted so the test does not rely on the order getDynamicShortcuts returns.
        Collections.sort(shortcuts);
        assertEquals(List.of("id-arm-7|Arm home|.MainActivity|7|arm", "id-panic-8|Panic|.MainActivity|8|panic"), shortcuts);
        // An empty array leaves no dynamic shortcuts, so each reload replaces the set rather than
        // adding to it.
        module.reloadQuickMenuActions(JavaOnlyArray.of(), new PromiseImpl(null, null));
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(app).isEmpty());
    }
}
