/*
 * Fields are public and final and are set once in the constructor; call reads them and writes only
 * into the target view's paths.
 */
package app.render;

import android.graphics.Path;

import app.theme.StyleEntity;

import com.ixlefen.colorkeyboard.neonled.views.StyleKeyView;

import java.util.concurrent.Callable;

/**
 * Lays out a key preview off the main thread, chosen by kind. Kind 3: the StyleKeyView's outline
 * and face for a StyleEntity, a rounded key scaled to the style's width and height ratio, centred on
 * halfWidth; the view is asked to redraw and is the result.
 */
public final class RenderTask implements Callable<Object> {
    public final int kind;
    public final Object input;
    public final Object target;

    public RenderTask(int kind, Object input, Object target) {
        this.kind = kind;
        this.input = input;
        this.target = target;
    }

    @Override
    public Object call() {
        // Only kind 3 does any work; every other kind hands back the target unchanged.
        if (kind != 3) {
            return target;
        }
        StyleEntity style = (StyleEntity) input;
        StyleKeyView view = (StyleKeyView) target;
        // Doubling halfWidth gives the key width; the height starts as the view's full height.
        float width = view.halfWidth * 2;
        float height = view.getHeight();
        // With positive dimensions, the key height is width times height over width, capped at the
        // view height; a zero or negative dimension skips this and the key fills the height.
        // Example: halfWidth 50, view height 120 and a 200x100 style give width 100 and height
        // min(120, 50) = 50.
        if (style.getWidth() > 0 && style.getHeight() > 0) {
            height = Math.min(height, width * style.getHeight() / style.getWidth());
        }
        // Centres the key vertically: with the numbers above, top = (120 - 50) / 2 = 35, the
        // radius is 50 / 6 ≈ 8.33 and the inner face is inset by ≈ 2.78 on every side.
        float top = (view.getHeight() - height) / 2f;
        float radius = Math.min(width, height) / 6f;
        float inset = radius / 3f;
        // Both paths change under the view's lock, so code that locks the view sees outline and
        // face change together.
        synchronized (view) {
            view.firstPath.addRoundRect(0, top, width, top + height, radius, radius, Path.Direction.CW);
            view.secondPath.addRoundRect(inset, top + inset, width - inset, top + height - inset,
                    radius, radius, Path.Direction.CW);
        }
        // postInvalidate can be called from a non-UI thread, unlike invalidate.
        view.postInvalidate();
        return view;
    }
}
