/*
 * Wraps a non-null billing State; the id argument is neither checked nor stored.
 */
package app.model;

import app.billing.State;

import kotlin.jvm.internal.Intrinsics;

public final class StateHolder {
    public final State state;

    public StateHolder(String id, State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }
}
