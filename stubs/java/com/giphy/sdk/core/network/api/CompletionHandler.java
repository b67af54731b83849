package com.giphy.sdk.core.network.api;

/** Stand-in for the Giphy SDK's callback: the result, or the error (then result is null). */
public interface CompletionHandler<T> {
    void onComplete(T result, Throwable e);
}
