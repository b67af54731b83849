/*
 * Base for navigation argument types. Each subclass says how to read and write a value of its kind
 * in a Bundle under a key, how to parse a default value from text, and what name identifies it.
 * The nullable flag is fixed at construction and exposed as a public field, and toString returns
 * the type name.
 */
package app.navtype;

import android.os.Bundle;

public abstract class NavType {
    /**
     * The shared instances below are RewardFlow objects, each built with a boolean and an integer.
     */
    public static final RewardFlow BOOLEAN_TYPE = new RewardFlow(true, 6);
    public static final RewardFlow ENUM_TYPE = new RewardFlow(true, 8);
    public static final RewardFlow FLOAT_TYPE = new RewardFlow(false, 5);
    public static final RewardFlow INT_TYPE = new RewardFlow(false, 2);
    public static final RewardFlow LONG_TYPE = new RewardFlow(false, 3);
    public static final RewardFlow NULLABLE_INT_TYPE = new RewardFlow(true, 0);
    public static final RewardFlow NULLABLE_LONG_TYPE = new RewardFlow(true, 1);
    public static final RewardFlow PARCELABLE_TYPE = new RewardFlow(true, 10);
    public static final RewardFlow SERIALIZABLE_ARRAY_TYPE = new RewardFlow(false, 9);
    public static final RewardFlow STRING_LIST_TYPE = new RewardFlow(false, 7);
    public static final RewardFlow STRING_TYPE = new RewardFlow(true, 4);
    public final boolean nullable;

    public NavType(boolean nullable) {
        this.nullable = nullable;
    }

    public abstract Object get(Bundle bundle, String key);

    public abstract String getTypeName();

    public abstract Object parseValue(String value);

    public abstract void put(Bundle bundle, String key, Object value);

    @Override
    public final String toString() {
        return getTypeName();
    }
}
