/*
 * An abstract base that fixes the two list callbacks the emoji tab has to implement.
 */
package app.observer;

import app.base.BaseFragment;

import java.util.ArrayList;

/**
 * The emoji tab (emoji.EmojiFragment): ListResultConsumer hands it the categories, or tells it
 * they could not be loaded; SingleObserverAdapter case 0 reports its favourite changes.
 */
public abstract class EmojiSettingsFragment extends BaseFragment implements SettingsFragment {
    public abstract void onListLoaded(ArrayList categories);

    /**
     * Called instead of onListLoaded when no categories came.
     */
    public abstract void onListMissing();
}
