// Stands in for React Native's ViewManager: makes views and applies their @ReactProp setters by
// reflection, in the order the props come (C, the shadow node type, has no use here).
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import javax.annotation.Nullable;

public abstract class ViewManager<T extends View, C> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(int reactTag, ThemedReactContext reactContext, @Nullable ReactStylesDiffMap props, @Nullable StateWrapper stateWrapper, JSResponderHandler jsResponderHandler) {
        T view = createViewInstance(reactContext);
        view.setId(reactTag);
        if (props != null) {
            updateProperties(view, props);
        }
        return view;
    }

    public void updateProperties(T viewToUpdate, ReactStylesDiffMap props) {
        for (Map.Entry<String, Object> e : props.toMap().entrySet()) {
            for (Method m : getClass().getMethods()) {
                ReactProp prop = m.getAnnotation(ReactProp.class);
                // Each prop value is passed as-is to every public setter with that name, with no
                // default for null, unlike React Native's generated prop updaters.
                if (prop == null || !prop.name().equals(e.getKey())) {
                    continue;
                }
                try {
                    m.invoke(this, viewToUpdate, e.getValue());
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                } catch (InvocationTargetException ex) {
                    throw new RuntimeException("Error while updating prop " + e.getKey(), ex.getCause());
                }
            }
        }
    }

    public void receiveCommand(T root, String commandId, @Nullable ReadableArray args) {
    }

    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }
}
