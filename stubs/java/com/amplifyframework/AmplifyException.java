/* Stand-in for Amplify's checked exception (not served): a message and a recovery suggestion. */
package com.amplifyframework;

public class AmplifyException extends Exception {
    public final String recoverySuggestion;

    public AmplifyException(String message, String recoverySuggestion) {
        super(message);
        this.recoverySuggestion = recoverySuggestion;
    }
}
