/*
 * Builds the font page as a vertical list of TextViews, one per FONTS entry, each drawn in its own
 * typeface and selected when it matches the draft theme's label font. loadData clears and rebuilds
 * the list, so child i stands for FONTS[i], which applyFont relies on to move the selection.
 * applyFont writes the font into NewThemeActivity's current theme and refreshes the preview only
 * when it changes. setPreviewFont updates the optional preview text.
 */
package fontpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.callback.OnNewThemeListener;

import utils.FontUtils;

/** The font page: the fonts the app ships (FONTS); a tap sets the draft's label font. */
public final class FontPageFragment extends app.ui.BaseFragment {
    public static final String[] FONTS = {"font_medium.ttf"};
    public LinearLayout list;

    @Override
    public String getFragmentTag() {
        return "tag_fragment_font";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        return list;
    }

    @Override
    public void loadData() {
        list.removeAllViews();
        for (String font : FONTS) {
            TextView row = new TextView(requireContext(), null, 0, R.style.EditorOption);
            // The label drops the extension: font_medium.ttf shows as font_medium.
            row.setText(font.substring(0, font.lastIndexOf('.')));
            row.setTypeface(FontUtils.getTypeface(requireContext(), font));
            row.setTextSize(20);
            row.setSelected(font.equals(NewThemeActivity.currentThemeEntity().getFontLabel()));
            row.setOnClickListener(v -> applyFont(font));
            list.addView(row);
        }
    }

    public void applyFont(String font) {
        // Without an OnNewThemeListener there is no activity to refresh, so the tap changes
        // nothing, not even the selection.
        if (!(listener instanceof OnNewThemeListener)) {
            return;
        }
        // Tapping the font already in use skips the write and the preview refresh but still resets
        // the selection below.
        if (!font.equals(NewThemeActivity.currentThemeEntity().getFontLabel())) {
            NewThemeActivity.currentThemeEntity().setFontLabel(font);
            ((OnNewThemeListener) listener).getActivity().refreshPreview(false);
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).setSelected(FONTS[i].equals(font));
        }
    }

    // ---- the font lists of the shared click listener (kinds 13, 14) ----
    public adapters.SelectableAdapter localFontAdapter;
    public adapters.SelectableAdapter onlineFontAdapter;
    /** The text that shows the picked font, when the page has one. */
    public TextView preview;

    public void setPreviewFont(android.graphics.Typeface typeface, String text) {
        if (preview != null) {
            preview.setTypeface(typeface);
            preview.setText(text);
        }
    }
}
