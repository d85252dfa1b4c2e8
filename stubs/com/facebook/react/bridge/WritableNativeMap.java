// Stands in for React Native's WritableNativeMap (native-backed in the real one; a plain map here).
package com.facebook.react.bridge;

public class WritableNativeMap extends JavaOnlyMap {
}
