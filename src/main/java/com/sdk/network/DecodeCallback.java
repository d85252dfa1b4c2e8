/*
 * Callbacks a decoder reports: decoded timestamps, capture results, texture errors.
 */
package com.sdk.network;

interface DecodeCallback {
    void onDecodeSucc(long TimeStamp);
    void onCapture(boolean bsucc, String pathname);
    void onTextureErr();
}
