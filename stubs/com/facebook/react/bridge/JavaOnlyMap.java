// Stands in for React Native's JavaOnlyMap: a plain insertion-ordered map, printed as JSON-ish text.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JavaOnlyMap implements WritableMap {
    private final LinkedHashMap<String, Object> mBackingMap = new LinkedHashMap<>();

    public static JavaOnlyMap of(Object... keysAndValues) {
        JavaOnlyMap map = new JavaOnlyMap();
        // A trailing key without a value is dropped silently, whereas React Native's of throws.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.mBackingMap.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        // The copy keeps insertion order, unlike React Native's, which returns a plain HashMap.
        return new LinkedHashMap<>(mBackingMap);
    }

    @Override
    public void putString(String key, String value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        mBackingMap.put(key, value);
    }

    @Override
    public String toString() {
        return json(mBackingMap);
    }

    static String json(Object value) {
        if (value instanceof String) {
            return "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }
        if (value instanceof ReadableMap) {
            value = ((ReadableMap) value).toHashMap();
        }
        if (value instanceof ReadableArray) {
            value = ((ReadableArray) value).toArrayList();
        }
        StringBuilder sb = new StringBuilder();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                sb.append(sb.length() == 0 ? "{" : ", ").append(json(String.valueOf(e.getKey()))).append(": ").append(json(e.getValue()));
            }
            return sb.length() == 0 ? "{}" : sb.append("}").toString();
        }
        if (value instanceof List) {
            for (Object o : (List<?>) value) {
                sb.append(sb.length() == 0 ? "[" : ", ").append(json(o));
            }
            return sb.length() == 0 ? "[]" : sb.append("]").toString();
        }
        return String.valueOf(value);
    }
}
