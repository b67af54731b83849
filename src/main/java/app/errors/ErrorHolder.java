/*
 * Holds one shared exception for every such failure.
 */
package app.errors;

/**
 * Shared failures handed out by the image data sources: a source asked for with no request fails
 * with nullPointerException.
 */
public final class ErrorHolder {
    /**
     * Created once when the class initializes, so its stack trace records that moment and every
     * failure shares this one object.
     */
    public static final NullPointerException nullPointerException = new NullPointerException("No image request was specified!");

    private ErrorHolder() {
    }
}
