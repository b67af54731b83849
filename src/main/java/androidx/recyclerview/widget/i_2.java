// Stands for two compiler-outlined helpers: String.concat (i) and android.util.Log.d of message + code (A).
package androidx.recyclerview.widget;

import android.util.Log;

public final class i_2 {
    private i_2() {
    }

    public static String i(String first, String second) {
        return first + second;
    }

    public static void A(String message, int code, String tag) {
        Log.d(tag, message + code);
    }
}
