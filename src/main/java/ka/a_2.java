// Stands for kotlin.Function (the supertype of every Kotlin function and lambda).
package ka;

public interface a_2<R> extends kotlin.Function<R> {
}
