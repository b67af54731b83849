/*
 * Holds the single ICircleView of a GIF item, the view the GIF is shown in.
 */
package binding;

import com.cyriren.iother.ICircleView;

/** The view of item_gif: the GIF's image. */
public final class GifHolderBinding {
    public final ICircleView gifView;

    public GifHolderBinding(ICircleView gifView) {
        this.gifView = gifView;
    }
}
