package app.util;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/** The Gson type of the stored recent queries: a list of strings. */
public final class RecentQueriesTypeToken extends TypeToken<ArrayList<String>> {
    /** The type the token stands for. */
    public final Type type = getType();
}
