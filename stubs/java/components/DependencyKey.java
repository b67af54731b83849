package components;

/** Stand-in for a Firebase component key: one per class, equal when the classes are equal. */
public final class DependencyKey {
    public final Class cls;

    private DependencyKey(Class cls) {
        this.cls = cls;
    }

    public static DependencyKey fromClass(Class cls) {
        return new DependencyKey(cls);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DependencyKey && ((DependencyKey) other).cls.equals(cls);
    }

    @Override
    public int hashCode() {
        return cls.hashCode();
    }

    @Override
    public String toString() {
        return cls.getName();
    }
}
