/* Stand-in for a library's frame stream (MaintenanceTask id 3): its buffered frames by index and the last index (-1: none). */
package framecache;

import java.util.concurrent.ConcurrentHashMap;

public final class FrameStream {
    public final ConcurrentHashMap<Integer, FrameBuffer> bufferFrames = new ConcurrentHashMap<>();
    public int lastIndex = -1;
}
