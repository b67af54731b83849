/*
 * Gives a screen a release call to make as it goes; here release does nothing.
 */
package events;

/** A helper that holds dialogs and listeners of a screen until the screen lets it go. */
public class PaidEventHandler {
    public void release() {
    }
}
