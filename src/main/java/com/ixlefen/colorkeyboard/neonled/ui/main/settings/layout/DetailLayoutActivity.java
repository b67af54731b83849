/*
 * Hosts a keyboard layout settings screen with four seek bars (key height, key width, font size,
 * height change) and a full-screen checkbox. Each bar's value is an int from 0 to 100, stored in
 * prefs and shown as a percentage label. Moving a bar writes its pref and rebuilds a live preview
 * keyboard from the current theme, subtype and settings; the preview view is built once and then
 * reused. A MotionLayout transition toggles the preview, and a bottom sheet is collapsed on back
 * press. binding is assigned only in createContentView, so every other method that reads it needs
 * that call to have run first.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main.settings.layout;

import app.content.cache.OnCheckBoxChangeListener;

import app.handlers.BottomSheetCallback;

import app.dispatch.ShowBottomSheetRunnable;

import app.settings2.DetailClickHandler;

import androidx.core.content.ContextCompat;

import app.databinding.DetailLayoutBinding;
import app.databinding.LayoutDetailBinding;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.ads.control.ads.nativeAds.NativeAdsView;
import com.ixlefen.colorkeyboard.neonled.ui.base.ScreenClickListener;
import com.android.inputmethod.keyboard.Keyboard;
import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.KeyboardLayoutSet;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.KeyboardTheme;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.RichInputMethodManager;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.utils.ResourceUtils;
import com.android.inputmethod.latin.utils.SubtypeLocaleUtils;
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;
import com.ixlefen.colorkeyboard.neonled.ui.base.PermissionBaseActivity;
import com.ixlefen.colorkeyboard.neonled.views.PreferenceView;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;
import com.ixlefen.colorkeyboard.neonled.views.keyboard.BackgroundStaticKeyboard;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;

/**
 * Acts as the listener for all four seek bars, so one onProgressChanged and one
 * onStopTrackingTouch serve every bar and tell them apart by view id.
 */
public final class DetailLayoutActivity extends PermissionBaseActivity implements SeekBar.OnSeekBarChangeListener {
    public static final int ZERO = 0;
    /**
     * Null until createContentView binds the inflated layout; every listener and lifecycle method
     * here dereferences it.
     */
    public DetailLayoutBinding binding;
    /**
     * Created on the first preview build that has no keyboardView yet, then added to
     * layoutKeyboard; it holds keyboardView as its only child added here.
     */
    public BackgroundStaticKeyboard keyboardContainer;
    /**
     * Null until refreshKeyboardPreview first builds it. Once it is non-null, later rebuilds take
     * the reuse path and only swap in the new Keyboard.
     */
    public MainKeyboardView keyboardView;
    /**
     * Assigned in setupViews; the null checks elsewhere keep calls made before then from failing.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Checked and cleared in onKeyboardSelected, so one set flag leads to at most one preview
     * toggle.
     */
    public boolean needsRefresh;

    /**
     * Built with this activity and the argument 2, and attached to the sheet's behavior in
     * setupViews.
     */
    public final BottomSheetCallback bottomSheetCallback = new BottomSheetCallback(this, 2);

    public final KeyboardActionListener keyboardActionListener = KeyboardActionListener.EMPTY_LISTENER;

    @Override
    public final void setupViews() {
        // BottomSheetBehavior.from throws IllegalArgumentException if the view is not a direct
        // CoordinatorLayout child carrying a BottomSheetBehavior, so the layout must declare one.
        bottomSheetBehavior = BottomSheetBehavior.from((LinearLayout) binding.bottomSheet);
        BottomSheetBehavior bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.addBottomSheetCallback(this.bottomSheetCallback);
        }
    }

    @Override
    public final void initAds() {

    }

    @Override
    public final boolean handleBackPress() {
        // An expanded sheet is collapsed first and the method returns false without calling super.
        // Only when nothing was collapsed does the base back handling run.
        if (hideBottomSheetIfExpanded()) {
            return false;
        } else {
            return super.handleBackPress();
        }
    }

    @Override
    public final void releaseAds() {
    }


    @Override
    public final void onKeyboardSelected() {
        // Base handling runs first; the preview toggle below also depends on needsRefresh and
        // isAdAllowed.
        super.onKeyboardSelected();
        if (this.needsRefresh) {
            this.needsRefresh = false;
            // When isAdAllowed is false the flag is still cleared, so the toggle is skipped rather
            // than postponed.
            if (isAdAllowed()) {
                togglePreview();
            }

        }
        // Runs on every call, whether or not the flag was set: the runnable, built with this
        // activity and 28, is posted to the main looper and runs 200 ms later.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ShowBottomSheetRunnable(this, 28), 200L);
    }



    @Override
    public final NativeAdsView getNativeAdView() {
        // The native ad view lives inside the nested layoutDetail binding, not the top-level
        // layout.
        LayoutDetailBinding layoutDetail = this.binding.layoutDetail;
        NativeAdsView nativeViewAd = (NativeAdsView) layoutDetail.nativeViewAd;
        return nativeViewAd;
    }

    @Override
    public final void refreshPermissionStatus() {
        // The permission state is drawn into the nested layoutDetail binding, which also owns the
        // enable and switch views wired in setupListeners.
        LayoutDetailBinding layoutDetail = this.binding.layoutDetail;
        this.updatePermissionState(layoutDetail);
    }


    /**
     * Returns true only when the behavior exists and is STATE_EXPANDED. In that case it collapses
     * the sheet and logs hide_dialog_permission with the screen name under "place". Every other
     * state, or a null behavior, returns false and logs nothing.
     */
    public final boolean hideBottomSheetIfExpanded() {
        BottomSheetBehavior bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior bottomSheetBehavior2 = this.bottomSheetBehavior;
            if (bottomSheetBehavior2 != null) {
                bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            Bundle bundle = new Bundle();
            bundle.putString("place", getScreenName());
            this.logEvent("hide_dialog_permission", bundle);
            return true;
        } else {
            return false;
        }
    }

    // Builds the preview keyboard; the keyboard view is created and attached on first use only
    public final void refreshKeyboardPreview() {
        // When isAdAllowed is false, nothing is built and an existing preview stays as it is.
        if (isAdAllowed()) {
            // Applies the keyboard theme's style to this activity so that the style attributes
            // read by the MainKeyboardView constructor below resolve against the current keyboard
            // theme.
            setTheme(KeyboardTheme.getKeyboardTheme(this).mStyleId);
            KeyboardLayoutSet.Builder builder = new KeyboardLayoutSet.Builder(this, null);
            // The geometry uses the resource default width and height; the seek bar prefs reach
            // the preview only through whatever the layout set builder reads itself.
            int keyboardWidth = ResourceUtils.getDefaultKeyboardWidth(getResources());
            int keyboardHeight = ResourceUtils.getDefaultKeyboardHeight(getResources());
            // Must run before the two getInstance calls below, which read the current subtype.
            RichInputMethodManager.init(this);
            builder.setKeyboardGeometry(keyboardWidth, keyboardHeight);
            builder.setSubtype(RichInputMethodManager.getInstance().getCurrentSubtype());
            Settings.Companion companion = Settings.Companion;
            // Voice key and number row follow the current settings snapshot, so a settings change
            // shows up on the next rebuild.
            builder.setVoiceInputKeyEnabled(companion.getInstance().getCurrent().mShowsVoiceInputKey);
            builder.setNumberRowEnabled(companion.getInstance().getCurrent().mShowsNumberRow);

            // Only the alphabet element is previewed; symbol and shifted layouts are never built
            // here.
            Keyboard keyboard = builder.build().getKeyboard(KeyboardLayoutSet.ELEMENT_ALPHABET);
            MainKeyboardView keyboardView = this.keyboardView;
            // Reuse path: swapping the Keyboard and invalidating all keys redraws the existing
            // view without adding another one to the layout.
            if (keyboardView != null) {
                keyboardView.setKeyboard(keyboard);
                keyboardView.invalidateAllKeys();
                return;
            }
            // The resource name joins "keyboard_layout_set_" with the subtype's layout set name,
            // for example "qwerty" gives "keyboard_layout_set_qwerty". getIdentifier returns 0
            // when no such xml exists, and getXml(0) then throws Resources.NotFoundException.
            AttributeSet attrs = Xml.asAttributeSet(this.getResources().getXml(this.getResources().getIdentifier(
                    "keyboard_layout_set_" + SubtypeLocaleUtils.getKeyboardLayoutSetName(RichInputMethodManager.getInstance().getCurrentSubtype().getRawSubtype()),
                    "xml",
                    this.getPackageName()))
            );
            try {
                this.keyboardView = new MainKeyboardView(this, attrs, 2130969618);
            } finally {
                // getXml's parser is itself the AttributeSet that asAttributeSet hands back.
                ((XmlResourceParser) attrs).close();
            }
            // The view is created from the parser's attributes; the layout set's Keyboard is set
            // right after, once the parser is closed.
            this.keyboardView.setKeyboard(keyboard);
            this.keyboardContainer = new BackgroundStaticKeyboard(this, null, 6, 0);
            // Width matches the parent and height wraps the keyboard. The container is then
            // attached to layoutKeyboard, which happens only on this first-build path.
            this.keyboardContainer.addView(this.keyboardView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            ((LinearLayout) this.binding.layoutKeyboard).addView(this.keyboardContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
    }


    public final void togglePreview() {
        // Rebuilds the preview before animating, so the keyboard shown reflects the latest
        // settings.
        refreshKeyboardPreview();
        ((MotionLayout) this.binding.layoutMotion).setTransition(2131428592);

        MotionLayout layoutMotion = (MotionLayout) this.binding.layoutMotion;
        // At the start state the button image changes and the motion runs to its end. Any other
        // state sets the other image and runs back to start, so repeated clicks alternate.
        if (layoutMotion.getCurrentState() == ((MotionLayout) this.binding.layoutMotion).getStartState()) {
            this.binding.imgPreview.setImageResource(2131231313);
            ((MotionLayout) this.binding.layoutMotion).transitionToEnd();
        } else {
            this.binding.imgPreview.setImageResource(2131231314);
            ((MotionLayout) this.binding.layoutMotion).transitionToStart();
        }

        // Logged on every toggle, in either direction.
        BaseActivity.trackEvent(this, "layout_click_button_preview_keyboard");
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The id is boxed so that a null seekBar can be told apart from every real id in the
        // comparisons below.
        Integer seekBarId = null;
        if (seekBar != null) {
            int id = seekBar.getId();
            seekBarId = id;
        }

        // Each bar writes only its own pref key and refreshes its own label. Only the
        // height-change bar also clears the layout set cache; every bar rebuilds the preview. A null
        // seekBar leaves the id null, so no branch matches and nothing is written.
        if (!((seekBarId != null) && seekBarId == 2131428366)) {
            if (!((seekBarId != null) && seekBarId == 2131428365)) {
                if ((seekBarId != null) && seekBarId == 2131428370) {
                    // Font size bar: progress 75 is stored under key_keyboard_font_size and the
                    // label is formatted from string 2132083131 with the arguments "%" and 75.
                    this.getPrefs().putInt(progress, "key_keyboard_font_size");
                    DetailLayoutBinding currentBinding = this.binding;
                    String text = this.getString(2132083131, new Object[]{"%", progress});
                    currentBinding.tvFontSizeValue.setText(text);
                    this.refreshKeyboardPreview();
                } else if (seekBarId != null && seekBarId == 2131428367) {
                    this.getPrefs().putInt(progress, "key_keyboard_height_change");
                    DetailLayoutBinding currentBinding = this.binding;
                    ((RGBTextView) currentBinding.tvHeightChangeValue).setText(this.getString(2132083131, new Object[]{"%", progress}));
                    // Clearing the layout set state comes before the rebuild on the next line, so
                    // the rebuilt keyboard is not taken from earlier cached keyboards.
                    KeyboardLayoutSet.onSettingsKeyboardChanged();
                    this.refreshKeyboardPreview();
                }
            } else {
                // Key height bar; the same format string with "%" and the progress is used for its
                // label.
                this.getPrefs().putInt(progress, "key_keyboard_key_height");
                DetailLayoutBinding currentBinding = this.binding;
                String text = this.getString(2132083131, new Object[]{"%", progress});
                currentBinding.tvKeyHeightValue.setText(text);
                this.refreshKeyboardPreview();
            }
        } else {
            // Key width bar, matched by the outermost condition, so its branch is checked first.
            this.getPrefs().putInt(progress, "key_keyboard_key_width");
            DetailLayoutBinding currentBinding = this.binding;
            ((RGBTextView) currentBinding.tvKeyWidthValue).setText(this.getString(2132083131, new Object[]{"%", progress}));
            this.refreshKeyboardPreview();
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Only reads the id; no state changes when a drag begins.
        if (seekBar != null) {
            seekBar.getId();
        }

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Bundle bundle = new Bundle();
        // A null seekBar logs a value of 0 and matches no id below, so no event is sent.
        bundle.putInt("value", seekBar != null ? seekBar.getProgress() : 0);
        Integer seekBarId = null;
        if (seekBar != null) {
            int id = seekBar.getId();
            seekBarId = id;
        }

        // Width, key height and height change each log their own event with the final progress.
        // The font size bar's id matches none of these branches, so releasing it logs nothing.
        if (!((seekBarId != null) && seekBarId == 2131428366)) {
            if (!((seekBarId != null) && seekBarId == 2131428365)) {
                if (seekBarId != null && seekBarId == 2131428367) {
                    this.logEvent("config_layout_keyboard_height", bundle);
                }
            } else {
                this.logEvent("config_layout_height", bundle);
            }
        } else {
            this.logEvent("config_layout_width", bundle);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each pref falls back to 50 when nothing is stored, putting a fresh install's bars at
        // their midpoint.
        int keyHeight = this.getPrefs().getInt("key_keyboard_key_height", 50);
        ((SeekBar) this.binding.seekBarKeyHeight).setMax(100);
        ((SeekBar) this.binding.seekBarKeyHeight).setProgress(keyHeight);
        // Labels are set directly here as well, because setProgress notifies onProgressChanged
        // only when the value actually changes.
        String text = this.getString(2132083131, new Object[]{"%", keyHeight});
        this.binding.tvKeyHeightValue.setText(text);
        int keyWidth = this.getPrefs().getInt("key_keyboard_key_width", 50);
        ((SeekBar) this.binding.seekBarKeyWidth).setMax(100);
        ((SeekBar) this.binding.seekBarKeyWidth).setProgress(keyWidth);
        ((RGBTextView) this.binding.tvKeyWidthValue).setText(this.getString(2132083131, new Object[]{"%", keyWidth}));
        // The max is set to 100 before each setProgress, because SeekBar clamps progress to the
        // current max.
        int fontSize = this.getPrefs().getInt("key_keyboard_font_size", 50);
        ((SeekBar) this.binding.seekBarFontSize).setMax(100);
        ((SeekBar) this.binding.seekBarFontSize).setProgress(fontSize);
        text = this.getString(2132083131, new Object[]{"%", fontSize});
        this.binding.tvFontSizeValue.setText(text);
        int heightChange = this.getPrefs().getInt("key_keyboard_height_change", 50);
        ((SeekBar) this.binding.seekBarHeightChange).setMax(100);
        ((SeekBar) this.binding.seekBarHeightChange).setProgress(heightChange);
        ((RGBTextView) this.binding.tvHeightChangeValue).setText(this.getString(2132083131, new Object[]{"%", heightChange}));
        ((PreferenceView) this.binding.prefFullScreen).setCheckbox(getPrefs().getBoolean("key_full_screen_mode", false));
    }

    // Inflates the layout and binds its views; the id of the first missing view is reported
    @Override
    public final View createContentView() {
        // Inflated with no parent and not attached; the root is returned to the caller.
        View root = this.getLayoutInflater().inflate(2131623965, null, false);

        // missingId is moved to each id just before its lookup, so on failure it names the exact
        // view that was absent. For example, a null image-back lookup leaves it at 2131427866.
        int missingId = 2131427506;
        LinearLayout bottomLayout;
        if ((bottomLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131427506)) != null) {
            missingId = 2131427866;
            ImageView imgBack;
            if ((imgBack = (ImageView) ViewBindings.findChildViewById(root, 2131427866)) != null) {
                missingId = 2131427895;
                ImageView imgPreview;
                if ((imgPreview = (ImageView) ViewBindings.findChildViewById(root, 2131427895)) != null) {
                    missingId = 2131427983;
                    View layoutColor;
                    if ((layoutColor = ViewBindings.findChildViewById(root, 2131427983)) != null) {
                        missingId = 2131427985;
                        View layoutDetailRoot;
                        if ((layoutDetailRoot = ViewBindings.findChildViewById(root, 2131427985)) != null) {
                            // The nested binding is built as soon as its root is found, so its own
                            // required-view checks run before the lookups that follow.
                            LayoutDetailBinding layoutDetail = LayoutDetailBinding.bind(layoutDetailRoot);
                            missingId = 2131428096;
                            MotionLayout layoutMotion;
                            if ((layoutMotion = (MotionLayout) ViewBindings.findChildViewById(root, 2131428096)) != null) {
                                missingId = 2131428222;
                                PreferenceView prefFullScreen;
                                if ((prefFullScreen = (PreferenceView) ViewBindings.findChildViewById(root, 2131428222)) != null) {
                                    missingId = 2131428228;
                                    RGBTextView captionText;
                                    if ((captionText = (RGBTextView) ViewBindings.findChildViewById(root, 2131428228)) != null) {
                                        missingId = 2131428231;
                                        // These three text views only have to exist; they are not
                                        // passed into the binding.
                                        if ((RGBTextView) ViewBindings.findChildViewById(root, 2131428231) != null) {
                                            missingId = 2131428233;
                                            if ((RGBTextView) ViewBindings.findChildViewById(root, 2131428233) != null) {
                                                missingId = 2131428234;
                                                if ((RGBTextView) ViewBindings.findChildViewById(root, 2131428234) != null) {
                                                    missingId = 2131428311;
                                                    LinearLayout contentLayout;
                                                    if ((contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131428311)) != null) {
                                                        missingId = 2131428365;
                                                        SeekBar seekBarKeyHeight;
                                                        if ((seekBarKeyHeight = (SeekBar) ViewBindings.findChildViewById(root, 2131428365)) != null) {
                                                            missingId = 2131428366;
                                                            SeekBar seekBarKeyWidth;
                                                            if ((seekBarKeyWidth = (SeekBar) ViewBindings.findChildViewById(root, 2131428366)) != null) {
                                                                missingId = 2131428367;
                                                                SeekBar seekBarHeightChange;
                                                                if ((seekBarHeightChange = (SeekBar) ViewBindings.findChildViewById(root, 2131428367)) != null) {
                                                                    missingId = 2131428370;
                                                                    SeekBar seekBarFontSize;
                                                                    if ((seekBarFontSize = (SeekBar) ViewBindings.findChildViewById(root, 2131428370)) != null) {
                                                                        missingId = 2131428578;
                                                                        View separator;
                                                                        if ((separator = ViewBindings.findChildViewById(root, 2131428578)) != null) {
                                                                            missingId = 2131428648;
                                                                            RGBTextView labelText;
                                                                            if ((labelText = (RGBTextView) ViewBindings.findChildViewById(root, 2131428648)) != null) {
                                                                                missingId = 2131428649;
                                                                                RGBTextView valueText;
                                                                                if ((valueText = (RGBTextView) ViewBindings.findChildViewById(root, 2131428649)) != null) {
                                                                                    missingId = 2131428650;
                                                                                    RGBTextView summaryText;
                                                                                    if ((summaryText = (RGBTextView) ViewBindings.findChildViewById(root, 2131428650)) != null) {
                                                                                        missingId = 2131428651;
                                                                                        RGBTextView hintText;
                                                                                        if ((hintText = (RGBTextView) ViewBindings.findChildViewById(root, 2131428651)) != null) {
                                                                                            missingId = 2131428678;
                                                                                            RGBTextView titleText;
                                                                                            if ((titleText = (RGBTextView) ViewBindings.findChildViewById(root, 2131428678)) != null) {
                                                                                                missingId = 2131428724;
                                                                                                View divider;
                                                                                                if ((divider = ViewBindings.findChildViewById(root, 2131428724)) != null) {
                                                                                                    missingId = 2131428739;
                                                                                                    View spacer;
                                                                                                    if ((spacer = ViewBindings.findChildViewById(root, 2131428739)) != null) {
                                                                                                        missingId = 2131428741;
                                                                                                        NestedScrollView nestedScroll;
                                                                                                        if ((nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(root, 2131428741)) != null) {
                                                                                                            missingId = 2131428749;
                                                                                                            View bottomSpace;
                                                                                                            if ((bottomSpace = ViewBindings.findChildViewById(root, 2131428749)) != null) {
                                                                                                                // The cast requires the inflated root to be a
                                                                                                                // CoordinatorLayout, which the bottom sheet behavior
                                                                                                                // also needs; any other root type throws
                                                                                                                // ClassCastException.
                                                                                                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                                                                                                                // The argument order must match the binding's
                                                                                                                // constructor exactly, since many of its parameters
                                                                                                                // share the same type.
                                                                                                                this.binding = new DetailLayoutBinding(coordinatorLayout, bottomLayout, imgBack, imgPreview, layoutColor, layoutDetail, layoutMotion, prefFullScreen, captionText, contentLayout, seekBarKeyHeight, seekBarKeyWidth, seekBarHeightChange, seekBarFontSize, separator, labelText, valueText, summaryText, hintText, titleText, divider, spacer, nestedScroll, bottomSpace);
                                                                                                                return coordinatorLayout;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Converts the numeric id into its resource name for the error text.
        String resourceName = root.getResources().getResourceName(missingId);
        // Thrown when any required view is absent, so no binding is ever half built.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initConsent() {
        LatinIME latinIME = KeyboardSwitcher.getInstance().mLatinIME;
    }


    @Override
    public final void setupListeners() {
        // Five click targets share DetailClickHandler and are told apart by the index passed, from
        // 0 to 4; changing an index changes which action a view gets.
        View view = this.binding.layoutColor;
        ViewUtils.setOnClick(view, new DetailClickHandler(this, 0));
        view = this.binding.layoutDetail.imgClose;
        ViewUtils.setOnClick(view, new DetailClickHandler(this, 1));
        view = this.binding.layoutDetail.viewEnable;
        ViewUtils.setOnClick(view, new DetailClickHandler(this, 2));
        view = this.binding.layoutDetail.viewSwitch;
        ViewUtils.setOnClick(view, new DetailClickHandler(this, 3));
        view = this.binding.imgBack;
        ViewUtils.setOnClick(view, new DetailClickHandler(this, 4));

        view = this.binding.imgPreview;
        // The preview button uses a plain click listener built with argument 16, not the ViewUtils
        // wrapper used above.
        view.setOnClickListener(new ScreenClickListener(this, 16));
        ((SeekBar) this.binding.seekBarKeyWidth).setOnSeekBarChangeListener(this);
        ((SeekBar) this.binding.seekBarKeyHeight).setOnSeekBarChangeListener(this);
        ((SeekBar) this.binding.seekBarFontSize).setOnSeekBarChangeListener(this);
        ((SeekBar) this.binding.seekBarHeightChange).setOnSeekBarChangeListener(this);
        ((PreferenceView) this.binding.prefFullScreen).setOnCheckBoxListener(new OnCheckBoxChangeListener(this, 2));
    }

    @Override
    public final void setupObservers() {
        View view = this.binding.layoutColor;
        // layoutColor is hidden on each call, and its background is still chosen below.
        ViewUtils.setVisible(view, false);
        // themeFlag, a field not declared in this class, picks which of two color resources paints
        // layoutColor.
        if (themeFlag) {
            int color = ContextCompat.getColor(this, 2131099719);
            this.binding.layoutColor.setBackgroundColor(color);
        } else {
            int color = ContextCompat.getColor(this, 2131099718);
            this.binding.layoutColor.setBackgroundColor(color);
        }

    }
}
