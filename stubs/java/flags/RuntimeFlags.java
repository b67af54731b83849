/* Stand-in for a library's static flag (MaintenanceTask id 1 reads it): a plain int, 0. */
package flags;

public final class RuntimeFlags {
    public static int flag;

    private RuntimeFlags() {
    }
}
