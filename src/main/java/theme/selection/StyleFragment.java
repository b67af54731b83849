/*
 * onCreateView finds the page's views, wraps them with a banner binding in a FragmentHolder, and
 * creates a SuggestionAdapter of kind 9 that points back at this fragment. loadData runs
 * StyleCategoryLoader on the io scheduler and replaces items on the main thread. It then passes
 * the list to that presenter through SingleObserverAdapter kind 6. updateLoadState toggles the
 * watch-ad banner, and releaseResources cancels the presenter.
 */
package theme.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;

import java.util.ArrayList;

import app.observer.SingleObserverAdapter;
import app.pager.SuggestionAdapter;
import banner.BannerHolder;
import databinding.BannerAdBinding;
import holder.FragmentHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The key style page: a tab per style category of tbl_style, each a sticker grid
 * (StickerStyleFragment); a pick goes through ThemeSelectionListener (callback).
 */
public final class StyleFragment extends app.ui.BaseFragment implements StyleView {
    /**
     * Index of the selected category tab; StyleTabListener writes it.
     */
    public int position;
    public FragmentHolder bindingHolder;
    /**
     * Holds the same FragmentHolder as bindingHolder once onCreateView has run. Before that both
     * are null, so tabs and pager may be called only after it.
     */
    public FragmentHolder binding;
    public final ArrayList<BannerHolder> items = new ArrayList<>();
    public final ArrayList styles = new ArrayList();
    public final ArrayList fragments = new ArrayList();
    public final ThemeSelectionListener selectionListener = new ThemeSelectionListener(this);
    private SuggestionAdapter presenter;

    {
        // The instance initializer runs at construction, before any lifecycle method, so the base
        // class's callback is set even if no view is ever made.
        callback = selectionListener;
    }

    @Override
    public String getFragmentTag() {
        return "tag_fragment_style";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_style, container, false);
        BannerAdBinding banner = new BannerAdBinding(root.findViewById(R.id.linearWatchAdsStyle),
                root.findViewById(R.id.tvWatchAdsStyle), root.findViewById(R.id.progressWatchAdsStyle));
        binding = new FragmentHolder(root, root.findViewById(R.id.tabStyle), root.findViewById(R.id.pagerStyle), banner);
        bindingHolder = binding;
        // A new presenter on every view creation, bound to this page as its view.
        presenter = new SuggestionAdapter(9);
        presenter.view = this;
        return root;
    }

    @Override
    public void loadData() {
        Single.fromCallable(new StyleCategoryLoader(requireContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(list -> { items.clear(); items.addAll(list); })
                .subscribe(new SingleObserverAdapter(presenter, 6));
    }

    /** The watch-ad button shows while the user is not premium. */
    public final void updateLoadState(boolean premium, boolean loaded, BaseActivity activity) {
        // Before onCreateView, or once detached, there is nothing to update, so the call is
        // ignored.
        if (getActivity() == null || bindingHolder == null) {
            return;
        }
        BannerAdBinding banner = (BannerAdBinding) bindingHolder.binding;
        // premium hides the banner, and loaded enables the button and hides the spinner. For
        // example, premium=false with loaded=false shows a disabled banner with a spinner.
        ViewUtils.setVisible((View) banner.container, !premium);
        ((LinearLayout) banner.container).setEnabled(loaded);
        ViewUtils.setVisible((View) banner.progressBar, !loaded);
    }

    @Override
    public void releaseResources() {
        // Covers a release that comes before onCreateView made the presenter.
        if (presenter != null) {
            presenter.cancel();
        }
    }

    public TabLayout tabs() {
        return (TabLayout) binding.tabLayout;
    }

    public ViewPager2 pager() {
        return (ViewPager2) binding.viewPager;
    }
}
