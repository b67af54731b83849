/*
 * Static factories that forward to the same-named factories of app.auth.data.OperationResult. The
 * private constructor prevents instances.
 */
package authdata;

/** The name the email-link code builds app.auth.data.OperationResult by: its factories. */
public final class OperationResult {
    private OperationResult() {
    }

    /**
     * Returns the result that app.auth.data.OperationResult.success builds for value.
     */
    public static app.auth.data.OperationResult success(Object value) {
        return app.auth.data.OperationResult.success(value);
    }

    /**
     * Returns the result that app.auth.data.OperationResult.failure builds for exception.
     */
    public static app.auth.data.OperationResult failure(Exception exception) {
        return app.auth.data.OperationResult.failure(exception);
    }
}
