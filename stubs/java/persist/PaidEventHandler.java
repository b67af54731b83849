package persist;

import org.json.JSONObject;

/** Stand-in for an SDK's stored record read back from JSON: fromJson answers the JSON object itself. */
public final class PaidEventHandler {
    private PaidEventHandler() {
    }

    public static Object fromJson(JSONObject json) {
        return json;
    }
}
