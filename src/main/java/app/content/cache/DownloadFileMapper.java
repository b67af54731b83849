/*
 * RxJava mapping step that takes an Amplify StorageDownloadFileResult and copies the downloaded
 * file to a target file fixed at construction. It then returns a value chosen by kind: kind 0
 * makes the step a completion signal with no payload, and other kinds pass the downloaded file on
 * down the stream. The copy runs synchronously on whichever thread calls apply.
 */
package app.content.cache;

import com.amplifyframework.storage.result.StorageDownloadFileResult;

import java.io.File;

import io.reactivex.rxjava3.functions.Function;
import app.files.FileUtils;
import kotlin.Unit;

public final class DownloadFileMapper implements Function {
    /**
     * Selects the return value in apply; only 0 is special, and every other value behaves the
     * same.
     */
    public final int kind;
    public final File targetFile;

    public DownloadFileMapper(File file, int kind) {
        this.kind = kind;
        this.targetFile = file;
    }

    @Override
    public final Object apply(Object obj) {
        // Both kinds copy the download to targetFile. Kind 0 returns Unit.INSTANCE, other kinds return the
        // downloaded file rather than the copy.
        switch (this.kind) {
            case 0:
                // An input of any other type throws ClassCastException, which RxJava delivers
                // downstream as an error.
                StorageDownloadFileResult storageDownloadFileResult = (StorageDownloadFileResult) obj;
                String absolutePath = storageDownloadFileResult.getFile().getAbsolutePath();
                String absolutePath2 = this.targetFile.getAbsolutePath();
                FileUtils.copy(absolutePath, absolutePath2);
                return Unit.INSTANCE;
            default:
                StorageDownloadFileResult storageDownloadFileResult2 = (StorageDownloadFileResult) obj;
                String absolutePath3 = storageDownloadFileResult2.getFile().getAbsolutePath();
                String absolutePath4 = this.targetFile.getAbsolutePath();
                FileUtils.copy(absolutePath3, absolutePath4);
                return storageDownloadFileResult2.getFile();
        }
    }
}
