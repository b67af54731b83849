package components;

/** Stand-in for the Firebase component runtime that resolves dependencies. */
public interface DependencyGraph extends ComponentContainer {
}
