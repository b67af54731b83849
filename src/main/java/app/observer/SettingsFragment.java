package app.observer;

/** The emoji tab as its presenter's view: told of the categories and of stored or removed favourites. */
public interface SettingsFragment {
}
