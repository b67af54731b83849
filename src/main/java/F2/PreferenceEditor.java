// Stands for app.prefs.PreferenceEditor: Companion is its companion (getInstance(context) gives the app's preferences).
package F2;

public final class PreferenceEditor {
    public static final app.prefs.PreferenceEditor.Companion Companion = app.prefs.PreferenceEditor.Companion;

    private PreferenceEditor() {
    }
}
