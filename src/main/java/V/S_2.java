// Stands for androidx.core.view.ViewCompat (m = getZ).
package V;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class S_2 {
    private S_2() {
    }

    public static float m(View view) {
        return ViewCompat.getZ(view);
    }
}
