// Stands in for React Native's JSResponderHandler (touch responder of the JS side; unused here).
package com.facebook.react.touch;

public class JSResponderHandler {
}
