// Stands for VisibilityState.Companion; callers look a state up by value in ViewVisibility.VALUES themselves.
package perf;

public final class ViewVisibilityCompanion {
}
