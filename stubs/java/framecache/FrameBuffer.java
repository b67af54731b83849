/* Stand-in for a library's frame buffer (MaintenanceTask id 3): the pooled bytes of one frame. */
package framecache;

public final class FrameBuffer {
    public final byte[] buffer;

    public FrameBuffer(byte[] buffer) {
        this.buffer = buffer;
    }
}
