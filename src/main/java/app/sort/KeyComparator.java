/*
 * Casts both arguments to crash report custom attributes and compares their keys with
 * String.compareTo, which gives a case-sensitive lexicographic order.
 */
package app.sort;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

/**
 * Orders by key; kind picks what is ordered. Kind 5 orders crash report custom attributes by
 * their key.
 */
public final class KeyComparator implements Comparator {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Example: keys "Zeta" and "alpha" put Zeta first, since uppercase letters sort before
        // lowercase. A null key throws.
        return ((CrashlyticsReport.CustomAttribute) first).getKey()
                .compareTo(((CrashlyticsReport.CustomAttribute) second).getKey());
    }
}
