package navigation;

import com.ixlefen.colorkeyboard.neonled.views.bottomview.BottomViewListener;

/** Long presses on the bottom bar do nothing beyond a press. */
public final class SpaceLongClickListener implements BottomViewListener {
}
