// Stands for kotlin.jvm.functions.Function1.
package wa;

public interface l_2 extends kotlin.jvm.functions.Function1 {
}
