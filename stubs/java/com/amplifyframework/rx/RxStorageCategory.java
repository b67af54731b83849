/*
 * Stand-in for Amplify's Rx storage category: downloadFile(key, local) fetches the key from the
 * replacement catalogue server (GET <catalogue address>/storage/<key>, through the app's
 * app.api.ApiService) into the local file; a missing key or no server fails the Single.
 */
package com.amplifyframework.rx;

import com.amplifyframework.storage.result.StorageDownloadFileResult;
import com.ixlefen.colorkeyboard.neonled.App;

import io.reactivex.rxjava3.core.Single;

import java.io.File;

public final class RxStorageCategory {
    RxStorageCategory() {
    }

    public RxAdapters.RxProgressAwareSingleOperation<StorageDownloadFileResult> downloadFile(String key, File local) {
        return new RxAdapters.RxProgressAwareSingleOperation<>(Single.fromCallable(
                () -> StorageDownloadFileResult.fromFile(App.get().apiClient.apiService.downloadFile(key, local))));
    }
}
