// Stands in for React Native's StateWrapper (Fabric view state; unused here).
package com.facebook.react.uimanager;

public interface StateWrapper {
}
