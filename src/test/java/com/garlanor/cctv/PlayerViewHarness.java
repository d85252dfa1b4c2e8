/*
 * Builds a player view the way the running app creates it and drives it from tests. setUp copies
 * stdout into captured, fetches the view manager and React context from the running instance
 * manager, and starts a MainActivity. show creates the view from a key/value prop array and
 * attaches it, command sends a named command, and run or until pump the main looper between steps.
 * view holds the current view so tearDown can stop it; a test that has already stopped it sets
 * view to null. event and snapDialog read back what JS and the user would see, and writeRecording
 * makes a file for file playback.
 */
package com.garlanor.cctv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.sdk.network.CFrameData;
import com.sdk.test.utils.FileOperation;
import com.zenvidor.home.staging.MainActivity;
import com.zenvidor.home.staging.MainApplication;
import com.zenvidor.home.staging.Start;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A CCTVPlayerView as the app joins it: MainApplication, the view manager from the running
 * instance manager, a MainActivity to show it in, and what JS receives (captured from stdout).
 */
public abstract class PlayerViewHarness {
    /**
     * Everything printed while a test runs lands here, which is how event and the subclasses see
     * what JS received.
     */
    protected final ByteArrayOutputStream captured = new ByteArrayOutputStream();
    private PrintStream stdout;
    protected ReactApplicationContext context;
    protected ViewManager manager;
    protected Activity activity;
    protected View view;

    @Before
    public void setUp() {
        stdout = System.out;
        // Each write goes to the real stdout first and is then copied into captured; autoflush is
        // on, so output still appears as it is printed.
        System.setOut(new PrintStream(stdout, true) {
            @Override
            public void write(byte[] buf, int off, int len) {
                super.write(buf, off, len);
                captured.write(buf, off, len);
            }
        });
        ReactInstanceManager instance = ((ReactApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager();
        context = (ReactApplicationContext) instance.getCurrentReactContext();
        manager = instance.createViewManager(CCTVPlayerView.REACT_CLASS);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Skipped when the test stopped the view itself and cleared the field, so stopCCTV is not
        // sent twice.
        if (view != null) {
            command("stopCCTV", 100);
        }
        // Robolectric ends each test with Application.onTerminate, which exits the VM once an SDK
        // is set (a device never calls it).
        MainApplication.getInstance().setNvrSdk(null);
        // Restored last, so output from the stop above is still captured.
        System.setOut(stdout);
    }

    protected View show(Object[] props, long ms) throws Exception {
        // Props come as alternating keys and values; the view gets tag 1 and a themed context over
        // the activity, and the fixed 640x360 layout gives it a size once attached.
        view = manager.createView(1, new ThemedReactContext(context, activity),
                new ReactStylesDiffMap(JavaOnlyMap.of(props)), null, new JSResponderHandler());
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, new FrameLayout.LayoutParams(640, 360));
        run(ms);
        return view;
    }

    @SuppressWarnings("unchecked")
    protected void command(String name, long ms) throws Exception {
        // Commands take no arguments here; their effect is awaited by running the looper for ms.
        manager.receiveCommand(view, name, JavaOnlyArray.of());
        run(ms);
    }

    protected static void run(long ms) throws InterruptedException {
        // run passes a condition that is always false, so it gives runMainLooper no early stop;
        // until passes the caller's condition instead.
        Start.runMainLooper(ms, () -> false);
    }

    protected static void until(BooleanSupplier done, long ms) throws InterruptedException {
        Start.runMainLooper(ms, done);
    }

    /** The snapshot's dialog, which must be on show (the splash is a plain Dialog). */
    protected static AlertDialog snapDialog() {
        // Only the most recent dialog is checked, so a plain Dialog shown later would make this
        // fail.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no snapshot dialog", d instanceof AlertDialog && d.isShowing());
        return (AlertDialog) d;
    }

    /**
     * Writes a Provision recording: frames 40 ms apart on channel 3, 352x288, the first a key
     * frame.
     */
    public static void writeRecording(Context context, File file, int frames) throws IOException {
        // Every frame goes to the path set here, and WriterData's flag is true only for the last
        // frame.
        FileOperation writer = new FileOperation(context, null);
        writer.setLastFilePath(file.getPath());
        for (int i = 0; i < frames; i++) {
            CFrameData f = new CFrameData();
            // The fifth byte differs for the first frame, matching isKeyFrame below, and the last
            // byte carries the frame index.
            f.bFrameData = new byte[] {0, 0, 0, 1, (byte) (i == 0 ? 0x65 : 0x41), 3, (byte) i};
            f.iFrameLen = f.bFrameData.length;
            f.isKeyFrame = i == 0;
            // Timestamps step by 40, so frame 3 is stamped 120.
            f.dwLowDateTime = i * 40L;
            f.iFrameWidth = 352;
            f.iFrameHeight = 288;
            f.iEncodeType = 0;
            f.iFrameIndex = i;
            f.iNodeID = 3;
            writer.WriterData(f.serialize(), i == frames - 1);
        }
    }

    /** The file path of the last event of that name that JS received. */
    protected String event(String name) {
        Matcher m = Pattern.compile(name + ".*?file://([^\\s,}\"]+)").matcher(captured.toString());
        String path = null;
        while (m.find()) {
            path = m.group(1);
        }
        // Fails the test instead of returning null when the event never arrived.
        assertNotNull("no event " + name, path);
        return path;
    }
}
