// Stands for kotlin.Unit (final, so held): INSTANCE is kotlin.Unit.INSTANCE.
package ka;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
