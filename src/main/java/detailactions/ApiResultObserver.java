/*
 * Delivers one RxJava Single result to the presenter, tagged with kind, so one class serves all
 * three detail requests.
 */
package detailactions;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import app.pager.SuggestionAdapter;

/** A detail request's result for the presenter (kind 12): 0 the similar themes, 1 the emoji asset, 2 the style. */
public final class ApiResultObserver implements SingleObserver<Object> {
    public final SuggestionAdapter presenter;
    public final int kind;

    public ApiResultObserver(SuggestionAdapter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onSuccess(Object value) {
        presenter.onDetailResult(kind, value);
    }

    @Override
    public void onError(Throwable e) {
        // A failure reaches the same method with null, so onDetailResult must treat null as the
        // failed case for that kind.
        presenter.onDetailResult(kind, null);
    }
}
