/*
 * Stand-in for Amplify's RxAdapters: only the progress-aware operation that RxStorageCategory hands
 * back, whose observeResult() is the download.
 */
package com.amplifyframework.rx;

import io.reactivex.rxjava3.core.Single;

public final class RxAdapters {
    private RxAdapters() {
    }

    public static final class RxProgressAwareSingleOperation<T> {
        private final Single<T> result;

        RxProgressAwareSingleOperation(Single<T> result) {
            this.result = result;
        }

        public Single<T> observeResult() {
            return result;
        }
    }
}
