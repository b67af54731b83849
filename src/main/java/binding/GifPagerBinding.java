/*
 * Holds the views of one GIF page: the Giphy grid, the progress bar, the GIF list and the empty
 * text, plus a retry button looked up when the holder is built.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.giphy.sdk.ui.views.GiphyGridView;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.views.keyboard.filter.FilterColorTextView;

/** The views of item_keyboard_gif: one GIF page. The retry button is found beside the others. */
public final class GifPagerBinding {
    public final GiphyGridView gifsGridView;
    public final ProgressBar progress;
    public final RecyclerView rvGif;
    public final FilterColorTextView tvEmpty;
    public final View btnTryAgain;

    public GifPagerBinding(GiphyGridView gifsGridView, ProgressBar progress, RecyclerView rvGif, FilterColorTextView tvEmpty) {
        this.gifsGridView = gifsGridView;
        this.progress = progress;
        this.rvGif = rvGif;
        this.tvEmpty = tvEmpty;
        // The retry button is not passed in but searched below the progress bar's parent, so the
        // bar must already sit in that parent; findViewById gives null when no view there has the
        // id.
        this.btnTryAgain = ((View) progress.getParent()).findViewById(R.id.btnTryAgain);
    }
}
