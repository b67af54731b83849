package persist;

import android.content.Context;

/** Stand-in for an SDK's JSON file in the app's files directory: the context and the file's name. */
public class JsonFileStore {
    public final Context context;
    public final String fileName;

    public JsonFileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
