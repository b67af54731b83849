/* Stand-in for Crashlytics' rollout assignment (not served): a Remote Config rollout's variant and parameter. */
package com.google.firebase.crashlytics.internal.metadata;

public abstract class RolloutAssignment {
    public abstract String getRolloutId();

    public abstract String getVariantId();

    public abstract String getParameterKey();

    public abstract String getParameterValue();

    public abstract long getTemplateVersion();
}
