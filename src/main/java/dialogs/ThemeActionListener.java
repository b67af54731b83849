/*
 * The editor implements these; DialogViewClickListener calls the first two.
 */
package dialogs;

/** The save dialog's actions on the theme editor. */
public interface ThemeActionListener {
    void saveKeyboardTheme();

    void requestReward(String rewardKey);

    void openPremium();
}
