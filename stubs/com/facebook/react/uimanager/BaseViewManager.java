// Stands in for React Native's BaseViewManager (the real one adds the common view props).
package com.facebook.react.uimanager;

import android.view.View;

public abstract class BaseViewManager<T extends View, C> extends ViewManager<T, C> {
}
