/*
 * Holds one finished outcome, built only through the two factories because the constructor is
 * private; success leaves exception null and failure leaves value null.
 */
package app.auth.data;

/**
 * The end of a sign-in operation: a value on success, or the exception it failed with.
 */
public final class OperationResult {
    public final boolean successful;
    public final Object value;
    public final Exception exception;

    private OperationResult(boolean successful, Object value, Exception exception) {
        this.successful = successful;
        this.value = value;
        this.exception = exception;
    }

    /**
     * A null value is accepted, so the successful flag, not a non-null value, tells success from
     * failure.
     */
    public static OperationResult success(Object value) {
        return new OperationResult(true, value, null);
    }

    public static OperationResult failure(Exception exception) {
        return new OperationResult(false, null, exception);
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Object getValue() {
        return value;
    }

    public Exception getException() {
        return exception;
    }
}
