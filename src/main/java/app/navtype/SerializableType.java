/*
 * Navigation argument type for a single Serializable value, stored in a Bundle with
 * putSerializable and read back by key. The one-argument constructor makes a nullable type that
 * rejects enums. The two-argument one makes a non-nullable type that accepts them. getTypeName and
 * parseValue are left overridable, and equality rests on the value class alone.
 */
package app.navtype;

import android.os.Bundle;

import java.io.Serializable;

public class SerializableType extends NavType {
    public final Class valueClass;

    public SerializableType(Class cls) {
        super(true);
        if (!Serializable.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException(cls + " does not implement Serializable.");
        } else if (!cls.isEnum()) {
            this.valueClass = cls;
        } else {
            throw new IllegalArgumentException(cls + " is an Enum. You should use EnumType instead.");
        }
    }

    /**
     * The int argument is never read; it only selects this constructor, which passes false to the
     * base and skips the enum check.
     */
    public SerializableType(Class cls, int i) {
        super(false);
        if (Serializable.class.isAssignableFrom(cls)) {
            this.valueClass = cls;
            return;
        }
        throw new IllegalArgumentException(cls + " does not implement Serializable.");
    }

    @Override
    public final Serializable get(Bundle bundle, String key) {
        // Returns null when the key is absent; a stored value of another type throws
        // ClassCastException here.
        return (Serializable) bundle.get(key);
    }

    @Override
    public String getTypeName() {
        return this.valueClass.getName();
    }

    @Override
    public final void put(Bundle bundle, String key, Object value) {
        Serializable serializable = (Serializable) value;
        Class cls = this.valueClass;
        // Checks the value against valueClass and throws ClassCastException on a mismatch; the
        // cast's result is discarded.
        cls.cast(serializable);
        bundle.putSerializable(key, serializable);
    }

    @Override
    public Serializable parseValue(String value) {
        throw new UnsupportedOperationException("Serializables don't support default values.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Uses instanceof, so a subclass instance with the same value class counts as equal,
            // consistent with hashCode being taken from valueClass.
            return (obj instanceof SerializableType) && this.valueClass.equals(((SerializableType) obj).valueClass);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.valueClass.hashCode();
    }
}
