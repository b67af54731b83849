/*
 * A base presenter holding the screen reference, a bag of running subscriptions and a cache
 * handler; subclasses add loads to disposables and call clear or release as the screen goes away.
 */
package app.presenter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Base of the screens' presenters: the screen it reports to and the loads it has running. */
public class SearchPresenter {
    /** The screen (or panel) the results go to. */
    public Object view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** What the screen's loads hand their files to (the splash: the theme-file deleter). */
    public Object cacheHandler;

    /** Stops the loads that are running. */
    public void clear() {
        // clear disposes every added load but leaves the container usable, so new loads can be
        // added afterwards.
        disposables.clear();
    }

    /** Stops the loads and lets go of the screen. */
    public void release() {
        clear();
        // Dropping the reference lets the screen be garbage-collected.
        view = null;
    }

    /** The same as release, under the name the main screen uses. */
    public void detachView() {
        release();
    }
}
