// Stands for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers (a = mainThread()).
package Q9;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class c_2 {
    private c_2() {
    }

    public static R9.p_2 a() {
        return new R9.p_2(AndroidSchedulers::mainThread);
    }
}
