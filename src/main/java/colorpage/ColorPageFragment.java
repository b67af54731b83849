/*
 * Shows the LED styles in a vertical list that is built in code rather than inflated. onCreateView
 * makes the RecyclerView and a SuggestionAdapter presenter that points back at this fragment;
 * initRecyclerView attaches a StyleEffectAdapter; loadData runs DefaultDataLoader off the main
 * thread and passes its result to the presenter through SingleObserverAdapter. releaseResources
 * cancels the presenter.
 */
package colorpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.content.cache.DefaultDataLoader;
import app.observer.SingleObserverAdapter;
import app.pager.SuggestionAdapter;
import effect.StyleEffectAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The LED effect page: the LED styles (DefaultDataLoader task 10), a tap applies one. */
public class ColorPageFragment extends app.ui.BaseFragment implements ColorPageView {
    public StyleEffectAdapter adapter;
    public RecyclerView recycler;
    private SuggestionAdapter presenter;

    @Override
    public String getFragmentTag() {
        return "tag_fragment_effect";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recycler = new RecyclerView(inflater.getContext());
        presenter = new SuggestionAdapter(9);
        // The presenter gets its view here, before any load, because the load's result reaches the
        // page through it.
        presenter.view = this;
        return recycler;
    }

    @Override
    public void initRecyclerView() {
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new StyleEffectAdapter(4);
        // listener is not declared here, so it comes from the base fragment; its value is copied
        // now, so it must be set before this runs.
        adapter.listener = listener;
        recycler.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The loader gets the application context, not the fragment's.
        Single.fromCallable(new DefaultDataLoader(requireContext().getApplicationContext(), 10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserverAdapter(presenter, 4));
    }

    @Override
    public void releaseResources() {
        // The load's observer was built on this presenter, so cancelling the presenter is the only
        // cleanup done here.
        presenter.cancel();
    }
}
