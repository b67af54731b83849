// Stands for kotlin.jvm.functions.Function2.
package wa;

public interface p_2 extends kotlin.jvm.functions.Function2 {
}
