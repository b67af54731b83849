/*
 * Stand-in for Crashlytics' user metadata (not served): the custom keys, internal keys and rollout
 * assignments attached to crash events. Nothing sets any here, so all three are empty.
 */
package com.google.firebase.crashlytics.internal.metadata;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UserMetadata {
    public Map<String, String> getCustomKeys() {
        return Collections.emptyMap();
    }

    public Map<String, String> getInternalKeys() {
        return Collections.emptyMap();
    }

    public List<RolloutAssignment> getRolloutsState() {
        return Collections.emptyList();
    }
}
