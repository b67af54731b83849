// Stands for kotlin.Unit (final, so held): a is kotlin.Unit.INSTANCE.
package ka;

public final class i_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private i_2() {
    }
}
