/*
 * Declares the binder service interface and its descriptor; replacing each '$' with '.' gives the
 * dotted name.
 */
package app.store.restrictions;

import android.os.IInterface;

public interface UnusedAppRestrictionsService extends IInterface {
    public static final String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace('$', '.');

}
