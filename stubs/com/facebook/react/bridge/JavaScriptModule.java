// Stands in for React Native's JavaScriptModule (a module whose calls go to JS).
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
