package com.zenvidor.home.staging;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import biz.ixmedex.hyyp.api.response.LoginResponse;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.garlanor.cctv.CCTVPlayerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.FileSystems;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.PathMatcher;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app on Robolectric (the Android host) and plays the JS side. Run:
 *   mvn test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dname=value ...
 * Properties (all optional):
 *   prefs=FILE,...   shared_prefs XML files copied in under their own names before anything reads
 *                    them: INHEP_PREFERENCES.xml (boolean remember, string lastEmail), sound.xml
 *                    (sound_settings_{emergency,user,trouble,information}_sound: JSON with "name")
 *   login=FILE       properties token, id, email, siteOrdering, firstName, lastName, mobileNumber,
 *                    vividId, userDataId: stored as the login the app keeps for remember-me
 *   call=m1,m2,...   CCTVBridgeModule methods to call; each promise result is printed
 *   quick=a,b,...;.. the arrays given to reloadQuickMenuActions, one per call in turn (four strings
 *                    an item; an empty one clears the shortcuts)
 *   ip, port, channel, manufacturer, username, password, serialNumber, isP2p, p2pUsername,
 *   p2pPassword, p2pPort, timestamp, fileName: CCTVPlayerView props; those given are set, in
 *                    this order, on a view made through the running instance manager
 *   screen=CLASS     an activity to start after that (same as a first command screen:CLASS)
 *   commands=c,...   view commands (snapShotCCTV, saveVideoCCTV, pauseCCTV, playCCTV, stopCCTV,
 *                    fastForwardTenCCTV, fastRewindTenCCTV) or sleep:MS, swipe:left|right (a
 *                    finger drag across the view's surface towards that side), dialog:yes|no
 *                    (a button of the latest dialog), screen:CLASS, click:TEXT,
 *                    copy:FROM=TO (files under external storage; a * in FROM's name takes the
 *                    newest match, e.g. copy:Download/Provision-*.dav=Download/x.dav)
 *   wait=MS          time the app runs after each step (default 2000)
 * Events print as "JS <- receiveEvent(...)", toasts as "TOAST: ...", dialogs as "DIALOG: ...".
 * At the end each file the app wrote (external storage, data dir) prints as "file ..." and is
 * copied under target/files, so a later run can use it (e.g. -DfileName=target/files/...).
 * target/screen.png is the window at the end: backgrounds only, or drawn as on a device with
 * -Drobolectric.graphicsMode=NATIVE (Robolectric's native graphics: Linux x86_64, macOS, Windows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h480dp")
public class Start {
    private static final String[] PROPS = {"ip", "port", "channel", "manufacturer", "username", "password",
            "serialNumber", "isP2p", "p2pUsername", "p2pPassword", "p2pPort", "timestamp", "fileName"};
    private final long wait = Long.parseLong(System.getProperty("wait", "2000"));
    private int toasts;
    private int dialogs;
    private int quickCalls;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        say("application " + app.getClass().getName());
        for (String f : list("prefs")) {
            File to = new File(app.getDataDir(), "shared_prefs/" + new File(f).getName());
            to.getParentFile().mkdirs();
            Files.copy(new File(f).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            say("prefs " + f + " -> " + to.getName());
        }
        if (System.getProperty("login") != null) {
            storeLogin(app, System.getProperty("login"));
        }

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        say("launcher " + launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        say("launcher started " + next.getComponent().getClassName() + ", finishing " + splash.isFinishing());
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        run(wait);
        ReactInstanceManager manager = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
        ReactApplicationContext context = (ReactApplicationContext) manager.getCurrentReactContext();
        Dialog splashDialog = ShadowDialog.getLatestDialog();
        say("current activity " + context.getCurrentActivity().getClass().getName() + ", splash showing "
                + (splashDialog != null && splashDialog.isShowing()));
        call(context.getNativeModule("SplashScreen"), "hide");
        run(wait);
        say("splash showing " + (splashDialog != null && splashDialog.isShowing()));

        for (String name : list("call")) {
            call(context.getNativeModule("CCTVBridgeModule"), name);
            run(wait);
            if (name.equals("reloadQuickMenuActions")) {
                List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getDynamicShortcuts(app);
                say(shortcuts.size() + " dynamic shortcuts");
                for (ShortcutInfoCompat s : shortcuts) {
                    Intent i = s.getIntent();
                    StringBuilder extras = new StringBuilder();
                    for (String key : i.getExtras().keySet()) {
                        extras.append(' ').append(key).append('=').append(i.getExtras().get(key));
                    }
                    say("shortcut " + s.getId() + " '" + s.getShortLabel() + "' -> " + i.getComponent().getClassName() + extras);
                }
            }
        }

        ViewManager viewManager = manager.createViewManager(CCTVPlayerView.REACT_CLASS);
        View view = null;
        List<Object> props = new ArrayList<>();
        for (String p : PROPS) {
            if (System.getProperty(p) != null) {
                props.addAll(Arrays.asList(p, value(p, System.getProperty(p))));
            }
        }
        if (!props.isEmpty()) {
            say("CCTVPlayerView props " + props);
            view = viewManager.createView(1, new ThemedReactContext(context, main),
                    new ReactStylesDiffMap(JavaOnlyMap.of(props.toArray())), null, new JSResponderHandler());
            ((ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0))
                    .addView(view, new FrameLayout.LayoutParams(640, 360));
            run(wait);
        }

        List<String> commands = new ArrayList<>(list("commands"));
        if (System.getProperty("screen") != null) {
            commands.add(0, "screen:" + System.getProperty("screen"));
        }
        Activity top = main;
        for (String c : commands) {
            say("command " + c);
            String arg = c.substring(c.indexOf(':') + 1);
            if (c.startsWith("sleep:")) {
                run(Long.parseLong(arg));
                continue;
            } else if (c.startsWith("screen:")) {
                top = Robolectric.buildActivity(Class.forName(arg).asSubclass(Activity.class)).setup().get();
                run(wait);
                Menu menu = new PopupMenu(top, top.getWindow().getDecorView()).getMenu();
                say("options menu " + (top.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) ? "inflated, " + menu.size() + " items" : "none"));
                for (int i = 0; i < menu.size(); i++) {
                    say("menu item " + menu.getItem(i).getTitle());
                }
                say(top.getClass().getSimpleName() + " shows" + texts(top.getWindow().getDecorView()));
                continue;
            } else if (c.startsWith("copy:")) {
                File ext = Environment.getExternalStorageDirectory(), from = new File(ext, arg.split("=")[0]);
                PathMatcher glob = FileSystems.getDefault().getPathMatcher("glob:" + from.getName());
                File[] found = from.getParentFile().listFiles(f -> glob.matches(f.toPath().getFileName()));
                Arrays.sort(found, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
                File to = new File(ext, arg.split("=")[1]);
                to.getParentFile().mkdirs();
                Files.copy(found[0].toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                say("copied " + found[0].getName() + " (" + found[0].length() + " bytes) to " + to);
            } else if (c.startsWith("click:")) {
                click(top.getWindow().getDecorView(), arg);
            } else if (c.startsWith("dialog:")) {
                Dialog d = ShadowDialog.getLatestDialog();
                int which = arg.equals("yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
                View button = d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : null;
                if (button == null || !d.isShowing()) {
                    say("no dialog to answer");
                } else {
                    button.performClick();
                }
            } else if (c.startsWith("swipe:")) {
                swipe(find(view, SurfaceView.class), arg.equals("left") ? -1 : 1);
            } else {
                viewManager.receiveCommand(view, c, JavaOnlyArray.of());
            }
            run(wait);
            if (top != main) {
                say(top.getClass().getSimpleName() + (top.isFinishing() ? " finishing" : " shows" + texts(top.getWindow().getDecorView())));
            }
        }
        run(wait);
        keepFiles(Environment.getExternalStorageDirectory(), new File("target/files/external"));
        keepFiles(app.getDataDir(), new File("target/files/data"));
        screenshot(top.isFinishing() ? main : top);
        // Robolectric ends the run with Application.onTerminate, which exits the JVM once an ISR SDK is set.
        MainApplication.getInstance().setNvrSdk(null);
    }

    /** Runs the main looper for ms, printing each dialog and toast as it is shown. */
    private void run(long ms) throws InterruptedException {
        runMainLooper(ms, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (; dialogs < shown.size(); dialogs++) {
                say("DIALOG: " + shown.get(dialogs).getClass().getSimpleName() + texts(shown.get(dialogs).getWindow().getDecorView()));
            }
            for (; toasts < ShadowToast.shownToastCount(); toasts++) {
                say("TOAST: " + (toasts == ShadowToast.shownToastCount() - 1 ? ShadowToast.getTextOfLatestToast() : "(replaced)"));
            }
            return false;
        });
    }

    /**
     * Runs the paused main looper alongside real time, so worker threads and delayed posts both
     * progress, for ms or until done, checked after each 50 ms step, is true.
     */
    public static void runMainLooper(long ms, BooleanSupplier done) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
        }
    }

    /** Calls a @ReactMethod by name as JS would: a ReadableArray gets -Dquick, a Promise prints what it gives. */
    private void call(NativeModule module, String name) throws Exception {
        for (Method m : module.getClass().getMethods()) {
            if (m.getName().equals(name) && m.isAnnotationPresent(ReactMethod.class)) {
                Object[] args = new Object[m.getParameterCount()];
                for (int i = 0; i < args.length; i++) {
                    args[i] = m.getParameterTypes()[i] == ReadableArray.class ? quick()
                            : new PromiseImpl(v -> say(module.getName() + "." + name + " resolved " + v[0]), null);
                }
                say("JS -> " + module.getName() + "." + name + (args.length > 0 && args[0] instanceof ReadableArray ? "(" + args[0] + ")" : "()"));
                m.invoke(module, args);
                return;
            }
        }
        throw new IllegalArgumentException("no @ReactMethod " + name + " in " + module.getName());
    }

    private ReadableArray quick() {
        String[] arrays = System.getProperty("quick", "").split(";", -1);
        String items = arrays[Math.min(quickCalls++, arrays.length - 1)];
        return JavaOnlyArray.of(items.isEmpty() ? new String[0] : items.split(","));
    }

    private static void storeLogin(Application app, String file) throws Exception {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            p.load(in);
        }
        LoginResponse.UserEntity user = p.getProperty("email") == null ? null : new LoginResponse.UserEntity(
                number(p.getProperty("id")), p.getProperty("email"), p.getProperty("siteOrdering"),
                new LoginResponse.UserData(number(p.getProperty("userDataId")), p.getProperty("firstName"),
                        p.getProperty("lastName"), p.getProperty("mobileNumber"), p.getProperty("vividId")));
        // LocalStorageDao reads the login as a serialized object from its "loginDetails" file.
        try (ObjectOutputStream out = new ObjectOutputStream(app.openFileOutput("loginDetails", Context.MODE_PRIVATE))) {
            out.writeObject(new LoginResponse(p.getProperty("token"), user));
        }
        say("login " + file + " stored for " + p.getProperty("email"));
    }

    public static void swipe(View surface, int direction) {
        float w = surface.getWidth(), y = surface.getHeight() / 2f, x = w / 2;
        long down = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x += direction * w * 0.075f;
            surface.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        surface.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            v.performClick();
            return;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            click(((ViewGroup) v).getChildAt(i), text);
        }
    }

    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String texts(View v) {
        String s = v instanceof TextView && v.isShown() && ((TextView) v).length() > 0 ? " [" + ((TextView) v).getText() + "]" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    /** Prints each file the app wrote under dir and copies it under to (the host's temp dirs go at exit). */
    private static void keepFiles(File dir, File to) throws Exception {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            File copy = new File(to, files[i].getName());
            if (files[i].isDirectory()) {
                keepFiles(files[i], copy);
            } else {
                copy.getParentFile().mkdirs();
                Files.copy(files[i].toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                say("file " + files[i] + " (" + files[i].length() + " bytes) kept as " + copy);
            }
        }
    }

    private static void screenshot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("window of " + activity.getClass().getSimpleName() + " written to target/screen.png");
    }

    private static Object value(String prop, String text) {
        return prop.equals(CCTVPlayerView.PROP_IS_P2P) ? Boolean.valueOf(text) : text;
    }

    private static Long number(String text) {
        return text == null ? null : Long.valueOf(text);
    }

    private static List<String> list(String property) {
        String v = System.getProperty(property, "");
        return v.isEmpty() ? new ArrayList<>() : Arrays.asList(v.split(","));
    }

    private static void say(String line) {
        System.out.println("* " + line);
    }
}
