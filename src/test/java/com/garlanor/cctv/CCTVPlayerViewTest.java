package com.garlanor.cctv;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The props that the one CCTVPlayerView manager keeps apart for each of its views. */
@RunWith(RobolectricTestRunner.class)
public class CCTVPlayerViewTest extends PlayerViewHarness {
    @Test
    public void eachViewKeepsItsOwnTimestamp() throws Exception {
        CCTVLinearLayout first = (CCTVLinearLayout) show(new Object[] {"timestamp", "90"}, 0);
        CCTVLinearLayout second = (CCTVLinearLayout) show(new Object[] {"timestamp", null}, 0);
        view = null;
        assertEquals(90, first.getTimestamp());
        assertEquals(-1, second.getTimestamp());
    }
}
