package app.text;

/** Joins a message and its detail, e.g. "Missing required properties:" and " execution". */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String message, Object detail) {
        return message + detail;
    }
}
