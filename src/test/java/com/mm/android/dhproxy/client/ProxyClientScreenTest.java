/*
 * Starts the proxy client's MainActivity through Robolectric and checks that it set exactly one
 * content view and that its options menu inflates.
 */
package com.mm.android.dhproxy.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyClientScreenTest {

    @Test
    public void opensWithItsLayoutAndInflatesItsMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // A PopupMenu over the content supplies a Menu for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(activity, content).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
    }
}
