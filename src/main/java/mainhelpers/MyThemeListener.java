package mainhelpers;

import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

/** The my-themes tab's picks, handed to the main screen. */
public final class MyThemeListener {
    public final MainActivity activity;

    public MyThemeListener(MainActivity activity) {
        this.activity = activity;
    }
}
