// Stands in for React Native's ReactContext: holds the native modules, the current activity and
// the JS modules; a JS module call prints "JS <- name(args)", which is what JS would receive.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class ReactContext extends ContextWrapper {
    private List<NativeModule> mModules = new ArrayList<>();
    private WeakReference<Activity> mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void initializeWithModules(List<NativeModule> modules) {
        mModules = modules;
    }

    @Nullable
    public NativeModule getNativeModule(String moduleName) {
        for (NativeModule m : mModules) {
            if (m.getName().equals(moduleName)) {
                return m;
            }
        }
        return null;
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface}, (proxy, method, args) -> {
            StringBuilder sb = new StringBuilder("JS <- ").append(method.getName()).append('(');
            for (int i = 0; args != null && i < args.length; i++) {
                sb.append(i == 0 ? "" : ", ").append(args[i]);
            }
            System.out.println(sb.append(')'));
            return null;
        }));
    }

    public void onHostResume(@Nullable Activity activity) {
        // Only the activity is stored; React Native's onHostResume also marks the context resumed
        // and notifies lifecycle listeners.
        mCurrentActivity = new WeakReference<>(activity);
    }

    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity == null ? null : mCurrentActivity.get();
    }
}
