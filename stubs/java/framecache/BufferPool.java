/* Stand-in for a library's buffer pool (not served): it pools nothing, so a released buffer is dropped. */
package framecache;

public final class BufferPool {
    private BufferPool() {
    }

    public static void release(byte[] buffer) {
    }
}
