/*
 * Shows ThemeStyle rows in ThemeHolder views. setItems replaces the list and sets both the
 * selected position and its theme id in one step. Each holder gets one ClickDispatcher of kind 8
 * at creation, holding the holder and this adapter. onBindViewHolder loads the thumbnail with
 * Glide and shows the mark only on selectedPosition.
 */
package themelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.ThemeStyle;

import com.amplifyframework.devmenu.ClickDispatcher;
import com.bumptech.glide.Glide;
import com.ixlefen.colorkeyboard.neonled.R;

import java.util.ArrayList;
import java.util.List;

import mytheme.MyThemeFragment;
import themeview.ThemeHolder;

/**
 * The My themes list (tbl_theme rows). A click is ClickDispatcher kind 8: it applies the theme
 * through themeClickHandler's main screen, then moves the selection mark here.
 */
public final class ThemeListAdapter extends RecyclerView.Adapter<ThemeHolder> {
    public final ArrayList<ThemeStyle> items = new ArrayList<>();
    public MyThemeFragment.Listener themeClickHandler;
    /** Where the list is shown; the click is logged as action_click_theme_<place>. */
    public String place = "";
    public int selectedThemeId = -1;
    public int selectedPosition = -1;
    public boolean disableSelection;

    public void setItems(List<ThemeStyle> themes, int selected) {
        items.clear();
        items.addAll(themes);
        selectedPosition = selected;
        // selected must be a valid index into themes or negative. For example, 2 stores the third
        // theme's id, while -1 clears both.
        selectedThemeId = selected >= 0 ? themes.get(selected).getThemeId() : -1;
        // A full refresh, because both the rows and the mark may change.
        notifyDataSetChanged();
    }

    public ThemeStyle getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_theme, parent, false);
        ThemeHolder holder = new ThemeHolder(view);
        // The listener is set once per holder at creation, not on each bind.
        view.setOnClickListener(new ClickDispatcher(8, holder, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(ThemeHolder holder, int position) {
        ThemeStyle theme = items.get(position);
        holder.name.setText(theme.getName());
        String thumbnail = theme.getThumbnailImage();
        // Null or empty: clear cancels any Glide load still pending on this reused view, so an
        // older theme's picture cannot arrive late, and then the image is emptied.
        if (thumbnail != null && !thumbnail.isEmpty()) {
            Glide.with(holder.preview).load(thumbnail).into(holder.preview);
        } else {
            Glide.with(holder.preview).clear(holder.preview);
            holder.preview.setImageDrawable(null);
        }
        holder.selectedMark.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }
}
