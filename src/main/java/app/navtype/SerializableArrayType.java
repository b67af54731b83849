/*
 * Navigation argument type for arrays of a Serializable class, stored in a Bundle as one
 * Serializable value. The constructor derives the array class from the element class. That array
 * class then drives the type name, the cast check in put, equality and hashing. Default values
 * from text are not supported.
 */
package app.navtype;

import android.os.Bundle;

import java.io.Serializable;

public final class SerializableArrayType extends NavType {
    public final Class arrayClass;

    /**
     * Always nullable; a class that is not Serializable is rejected before any lookup.
     */
    public SerializableArrayType(Class cls) {
        super(true);
        if (!Serializable.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException(cls + " does not implement Serializable.");
        }
        try {
            // "[L" plus the binary name plus ";" is the JVM name of the array class, so an element
            // class com.example.Item yields [Lcom.example.Item;, which Class.forName resolves to
            // Item[].
            this.arrayClass = Class.forName("[L" + cls.getName() + ';');
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Serializable[] get(Bundle bundle, String key) {
        return (Serializable[]) bundle.get(key);
    }

    @Override
    public final String getTypeName() {
        return this.arrayClass.getName();
    }

    @Override
    public final Serializable[] parseValue(String value) {
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    @Override
    public final void put(Bundle bundle, String key, Object value) {
        Serializable[] array = (Serializable[]) value;
        Class cls = this.arrayClass;
        // The cast only checks the type and throws ClassCastException for an array with another
        // element type; its result is unused.
        cls.cast(array);
        bundle.putSerializable(key, array);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another SerializableArrayType with the same array class, which matches
            // hashCode being taken from arrayClass.
            return obj != null && SerializableArrayType.class == obj.getClass() && this.arrayClass.equals(((SerializableArrayType) obj).arrayClass);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.arrayClass.hashCode();
    }
}
