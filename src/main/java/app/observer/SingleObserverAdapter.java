/*
 * Receives the outcome of RxJava Single calls made for a SuggestionAdapter and pushes it into
 * whatever screen that adapter holds as its view. caseIndex is fixed at construction and picks the
 * screen: favourite emojis, emoji list, theme page, color page, sounds, styles, sticker styles,
 * languages and notes, with shortcuts for any value these cases do not match. onSubscribe comes
 * first and registers the Disposable with the adapter. Then exactly one of onSuccess or onError
 * follows. onSuccess sends list results through handleList, but handles indexes 0 and 8 itself.
 * Each branch does nothing when the adapter's view is null.
 */
package app.observer;

import app.adapter2.EntryListAdapter;
import app.crashlytics.files.FileSystemHolder;
import app.database.dao.RecaptchaClientProvider;
import app.database.dao.ThemeReportStore;
import app.dispatch.ShowBottomSheetRunnable;
import app.menu.NoteCallback;
import app.model.ColorGradient;
import app.model.EffectConfig;
import app.pager.SuggestionAdapter;
import app.theme.ThemeStyle;
import kotlin.jvm.internal.Intrinsics;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.widget.ViewPager2;

import banner.BannerHolder;

import colorpage.ColorPageFragment;
import colorpage.ColorPageView;

import com.android.inputmethod.latin.settings.Settings;
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.language.LanguageActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.note.NoteActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.shortcut.ShortcutActivity;
import com.ixlefen.colorkeyboard.neonled.views.RGBSwitch;
import com.google.android.material.tabs.TabLayout;

import common.Analytics;
import app.style.LedStyleType;

import app.diff.ListDiffCallback;

import effect.StyleEffectAdapter;

import emoji.EmojiAdapter;

import emojigrid.EmojiGridAdapter;

import emojilist.EmojiListFragment;
import emojilist.EmojiListView;

import favourite.EmojiFavouriteFragment;
import favourite.EmojiFavouriteView;

import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import language.LanguageView;

import com.google.android.material.tabs.TabLayoutMediator;

import note.NoteListAdapter;

import app.presenter.SearchPresenter;

import io.reactivex.rxjava3.core.SingleObserver;

import shortcut.ShortcutView;

import sounds.adapter.SoundAdapter;
import sounds.ui.SoundSettingsFragment;
import sounds.ui.SoundSettingsView;

import style.sticker.StickerStyleFragment;
import style.sticker.StickerStyleView;

import stylepager.StylePagerAdapter;

import tabs.TabConfigurer;

import theme.selection.StyleFragment;
import theme.selection.StyleTabListener;
import theme.selection.StyleView;

import themeadapter.ThemeAdapter;

import themepage.ThemePageFragment;
import themepage.ThemePageView;

import holder.FragmentHolder;

/**
 * Holds no state beyond its two final fields, so one instance always serves the same screen kind.
 */
public final class SingleObserverAdapter implements SingleObserver {
    /**
     * Values 1 to 7 and 9 have their own branches in handleList. Values 0 and 8 are handled only
     * in onSuccess and onError. Any other value takes the default branches, which update
     * shortcuts.
     */
    public final int caseIndex;
    /**
     * Cast to SuggestionAdapter on every use, so the object passed in must be one or each callback
     * throws ClassCastException.
     */
    public final SearchPresenter presenter;

    public SingleObserverAdapter(SearchPresenter searchPresenter, int i) {
        this.caseIndex = i;
        this.presenter = searchPresenter;
    }

    /**
     * Each case first rejects a null list and then reads the adapter's view anew. A view cleared
     * between subscribe and success therefore leads to no update.
     */
    public final void handleList(ArrayList arrayList) {
        switch (this.caseIndex) {
            case 1: {
                Intrinsics.checkNotNullParameter(arrayList, "t");
                EmojiFavouriteView favouriteView = (EmojiFavouriteView) ((SuggestionAdapter) this.presenter).view;
                if (favouriteView != null) {
                    EmojiFavouriteFragment favouriteFragment = (EmojiFavouriteFragment) favouriteView;
                    FileSystemHolder fileSystemHolder = favouriteFragment.binding;
                    Intrinsics.checkNotNull(fileSystemHolder);
                    ((ProgressBar) fileSystemHolder.reports).setVisibility(8);
                    EmojiAdapter emojiAdapter = favouriteFragment.adapter;
                    if (emojiAdapter != null) {
                        ArrayList items = emojiAdapter.items;
                        // The diff is taken before the adapter's items are cleared. It compares
                        // against that same list, so computing it after the clear would compare
                        // against an empty list. dispatchUpdatesTo runs only after the contents
                        // are replaced, so rebinding reads the new items.
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(items, arrayList, 3));
                        emojiAdapter.items.clear();
                        emojiAdapter.items.addAll(arrayList);
                        diffResult.dispatchUpdatesTo(emojiAdapter);
                    }
                    // The empty layout shows for an empty result and hides for any other, as in
                    // case 2.
                    if (arrayList.isEmpty()) {
                        FileSystemHolder fileSystemHolder2 = favouriteFragment.binding;
                        Intrinsics.checkNotNull(fileSystemHolder2);
                        ((LinearLayout) fileSystemHolder2.dirOrPath).setVisibility(0);
                    } else {
                        ((LinearLayout) favouriteFragment.binding.dirOrPath).setVisibility(8);
                    }
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(arrayList, "t");
                EmojiListView emojiListView = (EmojiListView) ((SuggestionAdapter) this.presenter).view;
                if (emojiListView != null) {
                    EmojiListFragment emojiListFragment = (EmojiListFragment) emojiListView;
                    // The check runs on the incoming list before it is copied. 0 is View.VISIBLE
                    // for an empty result, and 8 hides the empty layout otherwise.
                    if (arrayList.size() == 0) {
                        RecaptchaClientProvider recaptchaClientProvider = emojiListFragment.binding;
                        Intrinsics.checkNotNull(recaptchaClientProvider);
                        ((LinearLayout) recaptchaClientProvider.emptyContainer).setVisibility(0);
                    } else {
                        RecaptchaClientProvider recaptchaClientProvider2 = emojiListFragment.binding;
                        Intrinsics.checkNotNull(recaptchaClientProvider2);
                        ((LinearLayout) recaptchaClientProvider2.emptyContainer).setVisibility(8);
                    }
                    // The fragment keeps its own list alongside the grid adapter's, and both end
                    // up with the same contents.
                    ArrayList fragmentItems = emojiListFragment.items;
                    fragmentItems.clear();
                    fragmentItems.addAll(arrayList);
                    EmojiGridAdapter emojiGridAdapter = emojiListFragment.adapter;
                    if (emojiGridAdapter != null) {
                        ArrayList items = emojiGridAdapter.items;
                        // Diffed against the adapter's current items before the replace, in the
                        // same order as case 1.
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(items, arrayList, 4));
                        items.clear();
                        items.addAll(arrayList);
                        diffResult.dispatchUpdatesTo(emojiGridAdapter);
                    }
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(arrayList, "t");
                ThemePageView themePageView = (ThemePageView) ((SuggestionAdapter) this.presenter).view;
                if (themePageView != null) {
                    ThemePageFragment themePageFragment = (ThemePageFragment) themePageView;
                    ThemeAdapter themeAdapter = themePageFragment.adapter;
                    if (themeAdapter != null) {
                        ArrayList items = themeAdapter.items;
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(items, arrayList, 4));
                        items.clear();
                        items.addAll(arrayList);
                        diffResult.dispatchUpdatesTo(themeAdapter);
                    }
                    // After the list is set, the selection is recomputed from the current theme:
                    // its style key resolves to an angle.
                    ThemeStyle themeEntity = Settings.Companion.getInstance().getThemeEntity();
                    int angle = Analytics.resolveAngle(themeEntity.getStyleKey());
                    ThemeAdapter themeAdapter2 = themePageFragment.adapter;
                    if (themeAdapter2 != null) {
                        int previousPosition = themeAdapter2.selectedPosition;
                        ArrayList items2 = themeAdapter2.items;
                        int size = items2.size();
                        // Only ColorGradient items can match, and the first one with the same
                        // angle wins. With no match, selectedPosition keeps its old value.
                        // Example: angle 45 with items [other, gradient 90, gradient 45] selects
                        // position 2.
                        for (int i = 0; i < size; i++) {
                            Object item = items2.get(i);
                            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                            if (item instanceof ColorGradient && ((ColorGradient) item).angle == angle) {
                                themeAdapter2.selectedPosition = i;
                                break;
                            }
                        }
                        // Called with the position held before the scan, even when the scan found
                        // nothing.
                        themeAdapter2.updateSelection(previousPosition);
                        return;
                    }
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(arrayList, "t");
                ColorPageView colorPageView = (ColorPageView) ((SuggestionAdapter) this.presenter).view;
                if (colorPageView != null) {
                    ColorPageFragment colorPageFragment = (ColorPageFragment) colorPageView;
                    StyleEffectAdapter effectAdapter = colorPageFragment.adapter;
                    // An empty result leaves the current items in place. A non-empty one replaces
                    // them and redraws the whole list without a diff.
                    if (effectAdapter != null && arrayList.size() != 0) {
                        effectAdapter.items.clear();
                        effectAdapter.items.addAll(arrayList);
                        effectAdapter.notifyDataSetChanged();
                    }
                    ThemeStyle themeEntity = Settings.Companion.getInstance().getThemeEntity();
                    Intrinsics.checkNotNullParameter(LedStyleType.STYLE_1, "styleEffect");
                    // The selection follows the theme's LED style type. The two parameter checks
                    // only reject null values.
                    LedStyleType ledStyleType = themeEntity.styleLedType;
                    Intrinsics.checkNotNullParameter(ledStyleType, "<set-?>");
                    StyleEffectAdapter effectAdapter2 = colorPageFragment.adapter;
                    if (effectAdapter2 != null) {
                        int previousPosition = effectAdapter2.selectedPosition;
                        int size = effectAdapter2.items.size();
                        // The first EffectConfig whose style equals that type becomes selected.
                        // With no match, selectedPosition is unchanged.
                        for (int i = 0; i < size; i++) {
                            Object item = effectAdapter2.items.get(i);
                            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                            if (((EffectConfig) item).style == ledStyleType) {
                                effectAdapter2.selectedPosition = i;
                                break;
                            }
                        }
                        // Only a changed selection is redrawn, and each position only if it is
                        // non-negative. Example: previous -1 and a match at 3 notify item 3 alone.
                        // Previous 2 and a match at 2 notify nothing.
                        if (previousPosition != effectAdapter2.selectedPosition) {
                            if (previousPosition >= 0) {
                                effectAdapter2.notifyItemChanged(previousPosition);
                            }
                            int newPosition = effectAdapter2.selectedPosition;
                            if (newPosition >= 0) {
                                effectAdapter2.notifyItemChanged(newPosition);
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(arrayList, "t");
                SoundSettingsView soundSettingsView = (SoundSettingsView) ((SuggestionAdapter) this.presenter).view;
                if (soundSettingsView != null) {
                    SoundSettingsFragment soundSettingsFragment = (SoundSettingsFragment) soundSettingsView;
                    SoundAdapter soundAdapter = soundSettingsFragment.adapter;
                    if (soundAdapter != null) {
                        List items = soundAdapter.items;
                        // Same diff-then-replace order as case 1, on the sound adapter's list.
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(items, arrayList, 5));
                        items.clear();
                        items.addAll(arrayList);
                        diffResult.dispatchUpdatesTo(soundAdapter);
                    }
                    // The selected sound comes from the fragment's own settings object, not from
                    // the Settings instance used in cases 3, 4 and 7.
                    ThemeStyle themeEntity = soundSettingsFragment.settings.getThemeEntity();
                    SoundAdapter soundAdapter2 = soundSettingsFragment.adapter;
                    if (soundAdapter2 != null) {
                        soundAdapter2.setSelectedSound(themeEntity.getSound());
                    }
                }
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(arrayList, "t");
                StyleView styleView = (StyleView) ((SuggestionAdapter) this.presenter).view;
                if (styleView != null) {
                    StyleFragment styleFragment = (StyleFragment) styleView;
                    // styles takes the result, and fragments is rebuilt from scratch with one
                    // StickerStyleFragment per style, in the same order. Each item must be a
                    // BannerHolder or the cast throws.
                    ArrayList styles = styleFragment.styles;
                    styles.clear();
                    styles.addAll(arrayList);
                    ArrayList fragments = styleFragment.fragments;
                    fragments.clear();
                    int size = styles.size();
                    for (int i = 0; i < size; i++) {
                        Object item = styles.get(i);
                        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                        BannerHolder bannerHolder = (BannerHolder) item;
                        StickerStyleFragment stickerStyleFragment = new StickerStyleFragment();
                        stickerStyleFragment.styleKey = bannerHolder.getStyleKey();
                        stickerStyleFragment.isPremium = bannerHolder.isPremium();
                        // Every page gets the parent's callback, so each sticker page reports
                        // through the same object.
                        stickerStyleFragment.callback = styleFragment.callback;
                        fragments.add(stickerStyleFragment);
                    }
                    BaseActivity activity = styleFragment.getBaseActivity();
                    // A new pager adapter is built on every result and receives the freshly built
                    // fragment list.
                    StylePagerAdapter pagerAdapter = new StylePagerAdapter(activity);
                    pagerAdapter.fragments = fragments;
                    pagerAdapter.tag = "tag_fragment_style";
                    FragmentHolder fragmentHolder = styleFragment.binding;
                    Intrinsics.checkNotNull(fragmentHolder);
                    ((ViewPager2) fragmentHolder.viewPager).setAdapter(pagerAdapter);
                    FragmentHolder fragmentHolder2 = styleFragment.binding;
                    Intrinsics.checkNotNull(fragmentHolder2);
                    TabLayout tabLayout = (TabLayout) fragmentHolder2.tabLayout;
                    FragmentHolder fragmentHolder3 = styleFragment.binding;
                    Intrinsics.checkNotNull(fragmentHolder3);
                    ViewPager2 viewPager = (ViewPager2) fragmentHolder3.viewPager;
                    TabConfigurer tabConfigurer = new TabConfigurer(styleFragment, 8);
                    new TabLayoutMediator(tabLayout, viewPager, tabConfigurer).attach();
                    FragmentHolder fragmentHolder4 = styleFragment.binding;
                    Intrinsics.checkNotNull(fragmentHolder4);
                    ((TabLayout) fragmentHolder4.tabLayout).addOnTabSelectedListener(new StyleTabListener(styleFragment));
                    FragmentHolder fragmentHolder5 = styleFragment.binding;
                    Intrinsics.checkNotNull(fragmentHolder5);
                    ((ViewPager2) fragmentHolder5.viewPager).post(new ShowBottomSheetRunnable(styleFragment, 24));
                }
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(arrayList, "t");
                StickerStyleView stickerStyleView = (StickerStyleView) ((SuggestionAdapter) this.presenter).view;
                if (stickerStyleView != null) {
                    StickerStyleFragment stickerStyleFragment = (StickerStyleFragment) stickerStyleView;
                    StyleEffectAdapter effectAdapter = stickerStyleFragment.adapter;
                    if (effectAdapter != null) {
                        ArrayList items = effectAdapter.items;
                        // Diffed against the current items before they are replaced. The selected
                        // style is then taken from the theme's style id, after the new items are
                        // in place.
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(items, arrayList, 6));
                        effectAdapter.items.clear();
                        effectAdapter.items.addAll(arrayList);
                        diffResult.dispatchUpdatesTo(effectAdapter);
                    }
                    ThemeStyle themeEntity = Settings.Companion.getInstance().getThemeEntity();
                    StyleEffectAdapter effectAdapter2 = stickerStyleFragment.adapter;
                    if (effectAdapter2 != null) {
                        effectAdapter2.setSelectedStyle(themeEntity.getStyleId());
                    }
                }
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(arrayList, "t");
                NoteCallback noteCallback = (NoteCallback) ((SuggestionAdapter) this.presenter).view;
                if (noteCallback != null) {
                    NoteActivity noteActivity = (NoteActivity) noteCallback;
                    // The activity's notes and the adapter both get the result. setItems receives
                    // the incoming list itself, not the activity's copy.
                    ArrayList notes = noteActivity.notes;
                    notes.clear();
                    notes.addAll(arrayList);
                    NoteListAdapter noteListAdapter = noteActivity.adapter;
                    if (noteListAdapter != null) {
                        noteListAdapter.setItems(arrayList);
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(arrayList, "t");
                ShortcutView shortcutView = (ShortcutView) ((SuggestionAdapter) this.presenter).view;
                if (shortcutView != null) {
                    ShortcutActivity shortcutActivity = (ShortcutActivity) shortcutView;
                    // Same pattern as case 9, with the shortcut activity's entries and its entry
                    // adapter.
                    ArrayList entries = shortcutActivity.entries;
                    entries.clear();
                    entries.addAll(arrayList);
                    EntryListAdapter entryListAdapter = shortcutActivity.adapter;
                    if (entryListAdapter != null) {
                        entryListAdapter.setItems(arrayList);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        // Each index takes the same step: the Disposable is added to the adapter's disposables, so
        // it is held with the adapter's other subscriptions.
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((SuggestionAdapter) this.presenter).disposables.add(disposable);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((SuggestionAdapter) this.presenter).disposables.add(disposable);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((SuggestionAdapter) this.presenter).disposables.add(disposable);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((SuggestionAdapter) this.presenter).disposables.add(disposable);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((SuggestionAdapter) this.presenter).disposables.add(disposable);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((SuggestionAdapter) this.presenter).disposables.add(disposable);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((SuggestionAdapter) this.presenter).disposables.add(disposable);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((SuggestionAdapter) this.presenter).disposables.add(disposable);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((SuggestionAdapter) this.presenter).disposables.add(disposable);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((SuggestionAdapter) this.presenter).disposables.add(disposable);
                return;
            default:
                Intrinsics.checkNotNullParameter(disposable, "d");
                ((SuggestionAdapter) this.presenter).disposables.add(disposable);
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Most indexes show the Throwable's toString through showError on the view. The view is
        // cast to a BaseFragment type or to BaseActivity depending on the screen, and the cast
        // must match the view's real class.
        switch (this.caseIndex) {
            case 0: {
                Intrinsics.checkNotNullParameter(th, "e");
                SettingsFragment settingsFragment = (SettingsFragment) ((SuggestionAdapter) this.presenter).view;
                if (settingsFragment != null) {
                    String message = th.toString();
                    ((BaseFragment) settingsFragment).showError(message);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(th, "e");
                EmojiFavouriteView favouriteView = (EmojiFavouriteView) ((SuggestionAdapter) this.presenter).view;
                if (favouriteView != null) {
                    EmojiFavouriteFragment favouriteFragment = (EmojiFavouriteFragment) favouriteView;
                    FileSystemHolder fileSystemHolder = favouriteFragment.binding;
                    Intrinsics.checkNotNull(fileSystemHolder);
                    ((ProgressBar) fileSystemHolder.reports).setVisibility(8);
                    FileSystemHolder fileSystemHolder2 = favouriteFragment.binding;
                    Intrinsics.checkNotNull(fileSystemHolder2);
                    ((LinearLayout) fileSystemHolder2.dirOrPath).setVisibility(0);
                    String message = "Load Emoji Favourite. " + favouriteFragment.getString(2132082942);
                    favouriteFragment.getMessageHelper().showMessage(message);
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(th, "e");
                EmojiListView emojiListView = (EmojiListView) ((SuggestionAdapter) this.presenter).view;
                if (emojiListView != null) {
                    String message = th.toString();
                    ((BaseFragment) emojiListView).showError(message);
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(th, "e");
                ThemePageView themePageView = (ThemePageView) ((SuggestionAdapter) this.presenter).view;
                if (themePageView != null) {
                    String message = th.toString();
                    ((app.ui.BaseFragment) themePageView).showError(message);
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(th, "e");
                ColorPageView colorPageView = (ColorPageView) ((SuggestionAdapter) this.presenter).view;
                if (colorPageView != null) {
                    String message = th.toString();
                    ((app.ui.BaseFragment) colorPageView).showError(message);
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(th, "e");
                SoundSettingsView soundSettingsView = (SoundSettingsView) ((SuggestionAdapter) this.presenter).view;
                if (soundSettingsView != null) {
                    String message = th.toString();
                    ((app.ui.BaseFragment) soundSettingsView).showError(message);
                }
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(th, "e");
                StyleView styleView = (StyleView) ((SuggestionAdapter) this.presenter).view;
                if (styleView != null) {
                    String message = th.toString();
                    ((app.ui.BaseFragment) styleView).showError(message);
                }
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(th, "e");
                StickerStyleView stickerStyleView = (StickerStyleView) ((SuggestionAdapter) this.presenter).view;
                if (stickerStyleView != null) {
                    String message = th.toString();
                    ((app.ui.BaseFragment) stickerStyleView).showError(message);
                }
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(th, "e");
                // Languages, notes and shortcuts are activities, so these branches cast to
                // BaseActivity rather than a fragment base.
                LanguageView languageView = (LanguageView) ((SuggestionAdapter) this.presenter).view;
                if (languageView != null) {
                    String message = th.toString();
                    ((BaseActivity) languageView).showError(message);
                }
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(th, "e");
                NoteCallback noteCallback = (NoteCallback) ((SuggestionAdapter) this.presenter).view;
                if (noteCallback != null) {
                    String message = th.toString();
                    ((BaseActivity) noteCallback).showError(message);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(th, "e");
                ShortcutView shortcutView = (ShortcutView) ((SuggestionAdapter) this.presenter).view;
                if (shortcutView != null) {
                    String message = th.toString();
                    ((BaseActivity) shortcutView).showError(message);
                }
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                ((Number) obj).longValue();
                SettingsFragment settingsFragment = (SettingsFragment) ((SuggestionAdapter) this.presenter).view;
                if (settingsFragment != null) {
                    BaseFragment baseFragment = (EmojiSettingsFragment) settingsFragment;
                    Analytics.sendEvent(baseFragment.getBaseActivity(), "key_update_emoji_favourite");
                }
                return;
            }
            // Indexes 1 to 7, 9 and any unmatched value cast the result to ArrayList. Any other
            // list type throws ClassCastException before handleList runs.
            case 1:
                handleList((ArrayList) obj);
                return;
            case 2:
                handleList((ArrayList) obj);
                return;
            case 3:
                handleList((ArrayList) obj);
                return;
            case 4:
                handleList((ArrayList) obj);
                return;
            case 5:
                handleList((ArrayList) obj);
                return;
            case 6:
                handleList((ArrayList) obj);
                return;
            case 7:
                handleList((ArrayList) obj);
                return;
            case 8: {
                // Index 8 accepts any List and copies it into the activity's own ArrayList.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "t");
                LanguageView languageView = (LanguageView) ((SuggestionAdapter) this.presenter).view;
                if (languageView != null) {
                    LanguageActivity languageActivity = (LanguageActivity) languageView;
                    ArrayList languageEntities = languageActivity.languageEntities;
                    languageEntities.clear();
                    // The activity's list is filled first. refreshLanguageItems then runs, and the
                    // adapter receives that same list object.
                    languageEntities.addAll((Collection) list);
                    languageActivity.refreshLanguageItems();
                    EntryListAdapter entryListAdapter = languageActivity.adapter;
                    if (entryListAdapter != null) {
                        entryListAdapter.updateData(languageEntities);
                    }
                    // The switch state comes from shared preferences and defaults to true when the
                    // key was never stored. It is saved on the activity before the switch view is
                    // touched.
                    boolean useSystemLanguage = languageActivity.getShared().getBoolean("key_use_system_language", true);
                    languageActivity.switchChecked = useSystemLanguage;
                    ThemeReportStore themeReportStore = languageActivity.binding;
                    // A missing binding throws UninitializedPropertyAccessException that names
                    // mBinding. The throw null after it is never reached.
                    if (themeReportStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((RGBSwitch) themeReportStore.rgbSwitch).setChecked(useSystemLanguage);
                    // Runs after setChecked and uses the value just saved on the activity.
                    languageActivity.updateSwitch(languageActivity.switchChecked);
                }
                return;
            }
            case 9:
                handleList((ArrayList) obj);
                return;
            default:
                handleList((ArrayList) obj);
                return;
        }
    }
}
