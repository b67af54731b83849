/*
 * Ties one premium key style to the theme editor. The constructor already stores the style on the
 * activity, even if invoke never runs. Invoking ignores its argument and applies the style.
 */
package theme.selection;

import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity;

import app.theme.StyleEntity;
import banner.BannerHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 2: a premium key style waiting for its reward; the editor keeps it (styleEntity) so the
 * reward applies it, and invoking this applies it at once.
 */
public final class StyleRewardCallback implements Function1<Object, Unit> {
    public final NewThemeActivity activity;
    public final BannerHolder item;
    public final StyleEntity style;
    public final int kind;

    public StyleRewardCallback(NewThemeActivity activity, BannerHolder item, StyleEntity style, int kind) {
        this.activity = activity;
        this.item = item;
        this.style = style;
        this.kind = kind;
        activity.styleEntity = style;
    }

    @Override
    public Unit invoke(Object ignored) {
        // Applies the style captured at construction, not whatever styleEntity holds by then.
        activity.applyStyle(style);
        return Unit.INSTANCE;
    }
}
