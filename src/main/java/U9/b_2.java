// Stands for io.reactivex.rxjava3.functions.Consumer.
package U9;

public interface b_2 extends io.reactivex.rxjava3.functions.Consumer {
}
