/*
 * Gesture listener that logs each detected double tap and returns true to mark the event as
 * consumed.
 */
package com.garlanor.cctv.gesture;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class DoubleTapGestureDetector extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        Log.d("TAG", "Double Tap Detected ...");
        return true;
    }
}
