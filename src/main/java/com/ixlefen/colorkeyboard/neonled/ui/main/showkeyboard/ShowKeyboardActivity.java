package com.ixlefen.colorkeyboard.neonled.ui.main.showkeyboard;

import android.view.View;

import com.bumptech.glide.Glide;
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
    public static final int FLAG_DEFAULT = 0;
    public ShowKeyboardBinding binding;

    @Override
    public View createContentView() {
        binding = ShowKeyboardBinding.inflate(getLayoutInflater());
        return binding.root;
    }

    @Override
    public void setupViews() {
        String json = getShared().getString(SuggestionAdapter.KEY_CURRENT_THEME_JSON, "");
        ThemeStyle theme = json.isEmpty() ? null : new Gson().fromJson(json, ThemeStyle.class);
        if (theme != null) {
            binding.tvThemeName.setText(theme.getName());
            if (theme.getThumbnailImage() != null) {
                Glide.with(this).load(new File(theme.getThumbnailImage())).into(binding.imgPreview);
            }
        }
        binding.edtTry.requestFocus();
        ViewUtils.setVisible(binding.nativeAdView, false);
    }

    @Override
    public void setupListeners() {
        ViewUtils.setOnSafeClick(binding.imgBack, v -> {
            finish();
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
