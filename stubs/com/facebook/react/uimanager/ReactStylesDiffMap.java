// Stands in for React Native's ReactStylesDiffMap: the props sent from JS for one view.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReadableMap;

import java.util.Map;

public class ReactStylesDiffMap {
    final ReadableMap mBackingMap;

    public ReactStylesDiffMap(ReadableMap props) {
        mBackingMap = props;
    }

    public Map<String, Object> toMap() {
        return mBackingMap.toHashMap();
    }
}
