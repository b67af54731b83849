/*
 * Shows the theme that is currently applied, a text field to type in, and a native ad below unless
 * the user is premium. The theme is stored in shared preferences as JSON and parsed with Gson. Its
 * name and picture fill the views found by ShowKeyboardBinding. binding wraps the same root so the
 * ad callback can find the ad slot, so it has to exist before the ad loads.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main.showkeyboard;

import android.view.View;

import ads.AdManager2;

import app.ads.AdCallbackAdapter;
import app.database.schema.ActivityNewThemeBinding;

import com.bumptech.glide.Glide;
import com.ixlefen.colorkeyboard.neonled.R;
import com.google.gson.Gson;
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;

import java.io.File;

import app.pager.SuggestionAdapter;
import app.theme.ThemeStyle;
import kotlin.Unit;

/**
 * "Try the keyboard": the current theme (pref key_current_theme_json) with its picture and name,
 * and a text field that brings up the keyboard.
 */
public final class ShowKeyboardActivity extends BaseActivity {
    public ShowKeyboardBinding views;
    /** The binding the ad callbacks read (AdCallbackAdapter kind 8): the screen's native ad slot. */
    public ActivityNewThemeBinding binding;

    @Override
    public View createContentView() {
        views = ShowKeyboardBinding.inflate(getLayoutInflater());
        binding = new ActivityNewThemeBinding(views.root, null, null, null, null, null, null, null, null);
        binding.nativeAdView = views.nativeAdView;
        return views.root;
    }

    @Override
    public void setupViews() {
        String json = getShared().getString(SuggestionAdapter.KEY_CURRENT_THEME_JSON, "");
        // An empty string means nothing is stored, so no parse is tried and the name and picture
        // keep their layout defaults.
        ThemeStyle theme = json.isEmpty() ? null : new Gson().fromJson(json, ThemeStyle.class);
        if (theme != null) {
            views.tvThemeName.setText(theme.getName());
            if (theme.getThumbnailImage() != null) {
                // The thumbnail is a file path, and Glide loads it from local storage into the
                // preview.
                Glide.with(this).load(new File(theme.getThumbnailImage())).into(views.imgPreview);
            }
        }
        views.edtTry.requestFocus();
        if (isPremium) {
            // Premium users get no ad: the slot is set GONE and nothing loads.
            ViewUtils.setVisible(views.nativeAdView, false);
        } else {
            AdManager2.getInstance().loadNative(this, getString(R.string.ads_native_show_keyboard), getScreenName(),
                    R.layout.native_tab, new AdCallbackAdapter(this, 8));
        }
    }

    @Override
    public void setupListeners() {
        ViewUtils.setOnSafeClick(views.imgBack, v -> {
            finish();
            // Called from Java, a Function1 must still return a Unit, hence Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setupObservers() {
    }

    @Override
    public void initAds() {
    }

    @Override
    public void initConsent() {
    }

    @Override
    public void releaseAds() {
    }
}
