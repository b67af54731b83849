/* Stand-in for a library's wake/lock wrapper held while a runnable runs (library not served): release() lets it go once. */
package app.animation;

public class Wrapper {
    public boolean released;

    public synchronized void release() {
        released = true;
    }
}
