/*
 * Stateless RxJava mapping step, shared through INSTANCE, that deletes the incoming File and emits
 * whether File.delete succeeded.
 */
package app.content.cache;

import java.io.File;

import io.reactivex.rxjava3.functions.Function;

public final class FileDeleter implements Function {
    public static final FileDeleter INSTANCE = new FileDeleter();

    @Override
    public Object apply(Object obj) {
        File file = (File) obj;
        return Boolean.valueOf(file.delete());
    }
}
