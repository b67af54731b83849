/*
 * Lets the user switch key sound and vibration on or off and set the sound volume and vibration
 * duration with two seek bars. onCreateView builds the binding that later methods assert non-null.
 * onResume fills the checkboxes and bars from preferences, falling back to the latin Settings
 * defaults when nothing is stored. The fragment itself listens to both seek bars:
 * onProgressChanged tracks the value in progress, and onStopTrackingTouch tells the bars apart by
 * view ID, stores the final value under the matching key and logs it.
 */
package app.settings2;

import app.base.BaseFragment;
import app.content.cache.OnCheckBoxChangeListener;
import app.bindings.BannerAdBinding;
import app.prefs.PreferenceEditor;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.inputmethod.latin.AudioAndHapticFeedbackManager;
import com.android.inputmethod.latin.settings.Settings;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.base.ScreenClickListener;
import com.ixlefen.colorkeyboard.neonled.views.PreferenceView;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;

import kotlin.jvm.internal.Intrinsics;

public final class SoundSettingsFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {
    public static final int DEFAULT_INDEX;
    /**
     * Set by onCreateView; onResume and bindListeners dereference it through non-null assertions.
     */
    public BannerAdBinding binding;
    /**
     * Latest seek bar value, shared by both bars because one listener serves them;
     * onStopTrackingTouch overwrites it with the released bar's progress before saving.
     */
    public int progress;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final String getFragmentTag() {
        return "tag_fragment_default_sound";
    }

    /**
     * Inflates banner_ad_noads without attaching it, then resolves each required child in order. i
     * holds the ID being looked up, so the exception names the first required view that is
     * missing.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.banner_ad_noads, group, false);
        int i = R.id.btnBack;
        ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnBack);
        if (backButton != null) {
            i = R.id.prefSound;
            PreferenceView soundPref = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.prefSound);
            if (soundPref != null) {
                i = R.id.prefVibrate;
                PreferenceView vibratePref = (PreferenceView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.prefVibrate);
                if (vibratePref != null) {
                    i = R.id.seekBarKey;
                    SeekBar soundBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.seekBarKey);
                    if (soundBar != null) {
                        i = R.id.seekBarVibrate;
                        SeekBar vibrationBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.seekBarVibrate);
                        if (vibrationBar != null) {
                            i = R.id.view;
                            View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.view);
                            if (divider != null) {
                                i = R.id.tvTitle;
                                RGBTextView title = (RGBTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if (title != null) {
                                    i = R.id.tvTitleSound;
                                    RGBTextView soundTitle = (RGBTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitleSound);
                                    if (soundTitle != null) {
                                        i = R.id.tvTitleVibrate;
                                        RGBTextView vibrationTitle = (RGBTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitleVibrate);
                                        if (vibrationTitle != null) {
                                            ConstraintLayout layout;
                                            // The root must be a ConstraintLayout. onResume and
                                            // bindListeners read d, e, f and g as the sound row,
                                            // vibrate row, sound bar and vibration bar, matching
                                            // the order in which they are passed here.
                                            this.binding = new BannerAdBinding(layout = (ConstraintLayout) view, backButton, soundPref, vibratePref, soundBar, vibrationBar, divider, title, soundTitle, vibrationTitle, 6);
                                            Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
                                            return layout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Records every change, whether from a drag or from setProgress, because fromUser is ignored;
     * nothing is saved here, only when the touch ends.
     */
    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        this.progress = progress;
    }

    /**
     * Refreshes all four controls on each resume; both checkboxes default to true.
     */
    @Override
    public final void onResume() {
        super.onResume();
        BannerAdBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((PreferenceView) binding.d).setCheckbox(preferences().getBoolean("key_sound_press", true));
        BannerAdBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((PreferenceView) binding1.e).setCheckbox(preferences().getBoolean("key_vibrate_press", true));
        BannerAdBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ProgressBar soundBar = (SeekBar) binding2.f;
        PreferenceEditor editor = preferences();
        Settings.Companion companion = Settings.Companion;
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // The default volume is a fraction scaled by 100 and truncated to int to fit the integer
        // bar value: 0.5 gives 50, and 0.457 gives 45.
        soundBar.setProgress(editor.getInt("key_sound_volume", (int) (companion.readDefaultKeypressSoundVolume(resources) * 100)));
        BannerAdBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ProgressBar vibrationBar = (SeekBar) binding3.g;
        PreferenceEditor editor1 = preferences();
        Resources resources1 = getResources();
        Intrinsics.checkNotNullExpressionValue(resources1, "getResources(...)");
        // The vibration default is used unscaled, so the bar value equals the stored duration
        // directly.
        vibrationBar.setProgress(editor1.getInt("key_vibration_duration", companion.readDefaultKeypressVibrationDuration(resources1)));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    }

    /**
     * Called when a drag ends on either bar; the logged extra is the bar's progress.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        Bundle bundle = new Bundle();
        // A null bar logs value 0 and leaves progress unchanged.
        bundle.putInt("value", bar != null ? bar.getProgress() : 0);
        Integer id;
        if (bar != null) {
            id = bar.getId();
        } else {
            id = null;
        }
        // The sound bar ID is checked first. A null bar or an unknown ID falls through, and only
        // the vibration ID acts there. The stored value is the released bar's own progress.
        if (bar != null) {
            progress = bar.getProgress();
        }
        if (id == null || id.intValue() != R.id.seekBarKey) {
            if (id != null && id.intValue() == R.id.seekBarVibrate) {
                // putInt takes the value before the key. After saving, a vibration of the chosen
                // duration plays; the sound branch stores and logs with no preview. Example:
                // releasing the vibration bar at 40 stores 40 under key_vibration_duration,
                // vibrates for 40 and logs config_setting_vibration with value 40.
                preferences().putInt(progress, "key_vibration_duration");
                AudioAndHapticFeedbackManager.getInstance().vibrate(progress);
                logEvent("config_setting_vibration", bundle);
            }
        } else {
            preferences().putInt(progress, "key_sound_volume");
            logEvent("config_setting_sound", bundle);
        }
    }

    @Override
    public final void setupViews() {
    }

    /**
     * Both seek bars register this fragment as their listener, which is why onStopTrackingTouch
     * tells them apart by ID. The sound and vibrate rows get OnCheckBoxChangeListener kinds 0 and
     * 1, and the back button a ScreenClickListener built with this fragment.
     */
    @Override
    public final void bindListeners() {
        BannerAdBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((PreferenceView) binding.d).setOnCheckBoxListener(new OnCheckBoxChangeListener(this, 0));
        BannerAdBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((PreferenceView) binding1.e).setOnCheckBoxListener(new OnCheckBoxChangeListener(this, 1));
        BannerAdBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ((SeekBar) binding2.f).setOnSeekBarChangeListener(this);
        BannerAdBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        ((SeekBar) binding3.g).setOnSeekBarChangeListener(this);
        BannerAdBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((ImageView) binding4.c).setOnClickListener(new ScreenClickListener(this, 17));
    }

    @Override
    public final void releaseResources() {
    }

    @Override
    public final void onScreenShown() {
    }

    @Override
    public final void updateColors() {
    }
}
