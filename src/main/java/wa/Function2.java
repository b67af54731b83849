// Stands for kotlin.jvm.functions.Function2 (over Object, as the suspend lambdas that implement it are).
package wa;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
