// Stands in for React Native's ReactInstanceManager: makes the context, native modules and view
// managers of every package (the real one also starts the JS engine, which has no place here).
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class ReactInstanceManager {
    private final List<ReactPackage> mPackages;
    private final ReactApplicationContext mContext;
    private List<ViewManager> mViewManagers;

    /**
     * Makes the context and modules at once, so getCurrentReactContext never returns null, unlike
     * React Native, where it is null until the context exists.
     */
    ReactInstanceManager(Application application, List<ReactPackage> packages) {
        mPackages = packages;
        mContext = new ReactApplicationContext(application);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage p : packages) {
            modules.addAll(p.createNativeModules(mContext));
        }
        mContext.initializeWithModules(modules);
    }

    @Nullable
    public ReactContext getCurrentReactContext() {
        return mContext;
    }

    @Nullable
    public synchronized ViewManager createViewManager(String viewManagerName) {
        if (mViewManagers == null) {
            mViewManagers = new ArrayList<>();
            for (ReactPackage p : mPackages) {
                mViewManagers.addAll(p.createViewManagers(mContext));
            }
        }
        for (ViewManager m : mViewManagers) {
            if (m.getName().equals(viewManagerName)) {
                return m;
            }
        }
        return null;
    }
}
