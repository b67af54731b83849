/*
 * A stateless singleton Kotlin callback that logs the boolean outcome of a check-in write and
 * returns Unit.
 */
package account.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.AdAnalytics;

/** Told whether the account's check-in write succeeded; only logs it. */
public final class SettingsFragment implements Function1<Boolean, Unit> {
    public static final SettingsFragment INSTANCE = new SettingsFragment();

    private SettingsFragment() {
    }

    @Override
    public Unit invoke(Boolean success) {
        AdAnalytics.log("checkIn:", success);
        return Unit.INSTANCE;
    }
}
