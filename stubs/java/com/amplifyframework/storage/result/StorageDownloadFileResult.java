/* Stand-in for Amplify Storage's download result: the downloaded local file. */
package com.amplifyframework.storage.result;

import java.io.File;

public final class StorageDownloadFileResult {
    private final File file;

    private StorageDownloadFileResult(File file) {
        this.file = file;
    }

    public static StorageDownloadFileResult fromFile(File file) {
        return new StorageDownloadFileResult(file);
    }

    public File getFile() {
        return file;
    }
}
