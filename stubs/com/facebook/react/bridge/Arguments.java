// Stands in for React Native's Arguments.
package com.facebook.react.bridge;

import java.util.List;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableArray createArray() {
        return new WritableNativeArray();
    }

    /**
     * Every item is pushed as text, unlike React Native's fromList, which keeps numbers and
     * booleans typed.
     */
    public static WritableArray fromList(List list) {
        WritableArray array = createArray();
        for (Object item : list) {
            array.pushString(item == null ? null : item.toString());
        }
        return array;
    }
}
