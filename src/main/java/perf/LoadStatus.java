// Stands for com.facebook.fresco.ui.common.ImageLoadStatus; each entry carries the real status and its int value.
package perf;

import com.facebook.fresco.ui.common.ImageLoadStatus;

/**
 * Image load states in a fixed order, each wrapping the library's ImageLoadStatus.
 */
public enum LoadStatus {
    UNKNOWN(ImageLoadStatus.UNKNOWN),
    REQUESTED(ImageLoadStatus.REQUESTED),
    INTERMEDIATE_AVAILABLE(ImageLoadStatus.INTERMEDIATE_AVAILABLE),
    SUCCESS(ImageLoadStatus.SUCCESS),
    CANCELED(ImageLoadStatus.CANCELED),
    ERROR(ImageLoadStatus.ERROR),
    DRAW(ImageLoadStatus.DRAW),
    EMPTY_EVENT(ImageLoadStatus.EMPTY_EVENT);

    /**
     * A cached values() array, so lookups by ordinal do not build a new array on every call.
     */
    public static final LoadStatus[] VALUES = values();

    public final ImageLoadStatus status;

    LoadStatus(ImageLoadStatus status) {
        this.status = status;
    }

    /**
     * Returns the wrapped status's int value, not this enum's ordinal.
     */
    public int getValue() {
        return this.status.getValue();
    }
}
