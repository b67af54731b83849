// Stands for ImageLoadStatus.Companion; callers look a status up by value in LoadStatus.VALUES themselves.
package perf;

public final class LoadStatusCompanion {
}
