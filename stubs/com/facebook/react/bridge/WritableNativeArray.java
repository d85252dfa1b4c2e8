// Stands in for React Native's WritableNativeArray (native-backed in the real one; a plain list here).
package com.facebook.react.bridge;

public class WritableNativeArray extends JavaOnlyArray {
}
