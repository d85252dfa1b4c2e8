// Stands in for React Native's PromiseImpl: hands the value to the resolve callback.
package com.facebook.react.bridge;

import javax.annotation.Nullable;

public class PromiseImpl implements Promise {
    private final Callback mResolve;

    public PromiseImpl(@Nullable Callback resolve, @Nullable Callback reject) {
        // reject is kept by the real one for Promise.reject, which nothing here calls.
        mResolve = resolve;
    }

    @Override
    public void resolve(@Nullable Object value) {
        if (mResolve != null) {
            mResolve.invoke(value);
        }
    }
}
