/*
 * A plain mutable holder that callers fill field by field; UpgradeChecker reads
 * anonymousUpgradeEnabled.
 */
package app.auth.data;

import java.util.List;

/**
 * The arguments of a sign-in flow: the provider ids it offers (null: every provider) and whether an
 * anonymous user may be upgraded to a full account.
 */
public class FlowConfig {
    public List<String> providers;
    public boolean anonymousUpgradeEnabled;
}
