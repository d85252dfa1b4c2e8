/*
 * Registers one native module and one view manager with React Native on each call: the bridge
 * module gets the React context, while the player view manager gets the Application held since
 * construction.
 */
package com.garlanor.cctv;

import android.app.Application;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the bridge module and the CCTV player view manager with React Native.
 */
public class CCTVBridgeModulePackage implements ReactPackage {
    /**
     * Set once in the constructor; createViewManagers passes it, not the React context, to
     * CCTVPlayerView.
     */
    private final Application mApp;

    public CCTVBridgeModulePackage(Application app) {
        mApp = app;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new CCTVBridgeModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> managers = new ArrayList<>();
        managers.add(new CCTVPlayerView(mApp));
        return managers;
    }
}
