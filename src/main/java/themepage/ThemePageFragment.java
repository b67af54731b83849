/*
 * onCreateView makes the page's RecyclerView in code, plus a kind-9 SuggestionAdapter bound to
 * this page. initRecyclerView then attaches a vertical ThemeAdapter that shares the base
 * fragment's listener. loadData runs DefaultDataLoader with -1 on the io scheduler and hands the
 * result, on the main thread, to the presenter through SingleObserverAdapter kind 3.
 */
package themepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.content.cache.DefaultDataLoader;
import app.observer.SingleObserverAdapter;
import app.pager.SuggestionAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import themeadapter.ThemeAdapter;

/** The background page: gradients, colours and a picked image (DefaultDataLoader's default list). */
public class ThemePageFragment extends app.ui.BaseFragment implements ThemePageView {
    public ThemeAdapter adapter;
    public RecyclerView recycler;
    private SuggestionAdapter presenter;

    @Override
    public String getFragmentTag() {
        return "tag_fragment_background";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recycler = new RecyclerView(inflater.getContext());
        presenter = new SuggestionAdapter(9);
        presenter.view = this;
        return recycler;
    }

    @Override
    public void initRecyclerView() {
        // recycler is created in onCreateView, so this must run after it.
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new ThemeAdapter();
        // The adapter reads listener only when a row is clicked, and ignores clicks unless it is
        // an OnNewThemeListener.
        adapter.listener = listener;
        adapter.fragment = this;
        recycler.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The application context keeps the background load from holding the activity.
        Single.fromCallable(new DefaultDataLoader(requireContext().getApplicationContext(), -1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserverAdapter(presenter, 3));
    }

    @Override
    public void releaseResources() {
        // presenter is set in onCreateView, so this must come after it.
        presenter.cancel();
    }
}
