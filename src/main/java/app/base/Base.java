package app.base;

/**
 * Common base of the app's plain holder classes; it has no members of its own.
 */
public abstract class Base {
}
