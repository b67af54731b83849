// Stands for kotlin.jvm.internal.Lambda (the base of a lambda class of the given arity).
package xa;

public abstract class j_2 extends kotlin.jvm.internal.Lambda implements ka.a_2 {
    public j_2(int arity) {
        super(arity);
    }
}
