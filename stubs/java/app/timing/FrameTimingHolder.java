/* Stand-in for a library's frame-timing tags (not served): the view tag keys for start and end times, -1 when unused. */
package app.timing;

public class FrameTimingHolder {
    public final int startTagKey;
    public final int endTagKey;

    public FrameTimingHolder(int startTagKey, int endTagKey) {
        this.startTagKey = startTagKey;
        this.endTagKey = endTagKey;
    }
}
