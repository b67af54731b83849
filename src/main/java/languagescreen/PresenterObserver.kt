/*
 * Adds the save's subscription to the presenter's disposables, so it is held with the presenter's
 * other loads; success is ignored and an error is only printed.
 */
package languagescreen

import app.presenter.SearchPresenter
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/** Watches the languages screen's save: ties it to the presenter's loads; the result needs nothing more. */
class PresenterObserver(private val presenter: SearchPresenter) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        presenter.disposables.add(d)
    }

    override fun onSuccess(t: Any) {
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
