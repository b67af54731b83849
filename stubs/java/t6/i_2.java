/* Stand-in for the Giphy SDK's media actions popup (not served): never shown in this build, so b (dismiss) does nothing. */
package t6;

public final class i_2 {
    public void b() {
    }
}
