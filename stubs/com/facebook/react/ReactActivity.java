// Stands in for React Native's ReactActivity: sets a root view (the real one is a ReactRootView
// running the main component) and makes itself the context's current activity.
package com.facebook.react;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import javax.annotation.Nullable;

public abstract class ReactActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        ReactInstanceManager manager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
        manager.getCurrentReactContext().onHostResume(this);
    }

    @Nullable
    protected String getMainComponentName() {
        return null;
    }
}
