package com.sdk.test.data;

/**
 * The default body is empty, so unhandled events are silently ignored.
 */
public class SDKPlayCallback {
    /**
     * 播放回调，需要在子类中实现具体的业务。
     *
     * @param nType 事件类型
     * @param nResult 事件结果
     * @param lUser 用户缓存（用以处理用户参数）
     */
    public void playCallback(int nType, int nResult, long lUser) { }
}
