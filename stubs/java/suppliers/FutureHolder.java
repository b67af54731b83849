package suppliers;

/** Stand-in for an ads SDK internal supplier of a flag: answers false. */
public class FutureHolder {
    public Object get() {
        return Boolean.FALSE;
    }
}
