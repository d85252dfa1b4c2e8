/*
 * Abstract base that makes each stream view a LinearLayout built on the application context; the
 * CCTV layout argument is passed in but not stored here.
 */
package com.garlanor.cctv.extend;

import android.app.Application;
import android.widget.LinearLayout;

import com.garlanor.cctv.CCTVLinearLayout;

public abstract class StreamViewLayout extends LinearLayout implements StreamView {
    public StreamViewLayout(Application application, CCTVLinearLayout cctvLinearLayout) {
        super(application.getApplicationContext());
    }
}
