/*
 * Runs a keyboard theme editor: a pager of five editing pages sits above a live preview keyboard
 * built from the current input subtype, and a bottom navigation bar switches the pages. Every edit
 * changes the shared draft returned by currentThemeEntity(), and refreshPreview then pushes that
 * draft into Settings and redraws the preview. The action button's enabled state carries the
 * editor's progress. It is disabled at half alpha during a save, re-enabled by the next edit
 * through refreshPreview(false), read by the back handler and kept across recreation. Locked style
 * and sound choices go through requestReward and are applied in onRewardEarned, and ThemeRegistry
 * reports ad load states here, which are passed on to the dialog helper and the style page.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main.newtheme;

import ads.LoadState;
import ads.StateListener;
import ads.ThemeManager;
import adview.LoadFailBanner;
import alert.AlertDialog2;
import alert.AlertDialogBuilder;
import analytics.AdAnalytics;
import banner.BannerHolder;
import app.database.schema.ActivityNewThemeBinding;
import callback.AccessCallback;
import color.ColorPageFragment;
import config.onLoadConfig;
import contract.ResultContract;
import app.database.dao.ThemeReportStore;
import databinding.BannerAdBinding;
import dialogbinding.DialogSaveThemeBinding;
import dialogs.DialogButtonClickListener;
import dialogs.DialogDismissAction;
import dialogs.DialogViewClickListener;
import dialogs.FragmentListener;
import dialogs.PixelCopyListener;
import dialogs.SaveDialogAction;
import dialogs.TabSelectedListener;
import dialogs.ThemeActionListener;
import dialogs.ThemeDialogHelper;
import app.dispatch.TaskRunnable;
import app.dispatch.ViewModelFactory;
import app.theme.StyleEntity;
import app.theme.ThemeStyle;
import events.PaidEventHandler;
import font.FontCache;
import font.TypefaceSpan;
import fontpage.FontPageFragment;
import app.ads.FullScreenAdHolder;
import holder.FragmentHolder;
import app.style.KeyStyleType;
import listener.DismissListener;
import app.model.SoundModel;
import pager.ThemePagerAdapter;
import app.registry.ThemeRegistry;
import sounds.ui.SoundSettingsFragment;
import theme.selection.StyleFragment;
import theme.ThemeViewModel;
import utils.FontUtils;
import viewmodel.ViewModelInitializer;
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import dialogs.ThemeNameWatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlefen.colorkeyboard.neonled.ui.base.ScreenClickListener;
import com.amplifyframework.devmenu.ClickDispatcher;
import com.android.inputmethod.keyboard.Keyboard;
import com.android.inputmethod.keyboard.KeyboardLayoutSet;
import com.android.inputmethod.keyboard.KeyboardTheme;
import com.android.inputmethod.keyboard.KeyboardView;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.latin.RichInputMethodManager;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.utils.ResourceUtils;
import com.android.inputmethod.latin.utils.SubtypeLocaleUtils;
import com.cyriren.iother.IEditText;
import com.cyriren.iother.ITextView;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.premium.PremiumActivity;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;
import com.ixlefen.colorkeyboard.neonled.views.keyboard.BackgroundStaticKeyboard;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

/**
 * Implements View.OnClickListener for the action button only, ThemeActionListener so the save
 * dialog's listeners can call back into the screen, and StateListener so ThemeRegistry can report
 * ad loading; initAds registers that listener and releaseAds removes it.
 */
public final class NewThemeActivity extends BaseActivity implements View.OnClickListener, ThemeActionListener , StateListener {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Created in initAds; every use below is null-checked, so calls that arrive before initAds
     * skip the dialog work instead of throwing.
     */
    public ThemeDialogHelper dialogHelper;
    public BannerHolder bannerHelper;

    /**
     * Set in initConsent; while it is null, saveKeyboardTheme does nothing past disabling the
     * action button.
     */
    public ThemeReportStore themeDao;
    /**
     * Built in setupViews from the layout-set XML and added into the preview container; it stays
     * null if that setup throws.
     */
    public MainKeyboardView keyboardView;

    /**
     * Assigned in createContentView; each reader throws UninitializedPropertyAccessException
     * naming "mBinding" while it is still null, so binding-based methods must run after the
     * content view exists.
     */
    public ActivityNewThemeBinding binding;

    /**
     * Resolves the shared ThemeViewModel on the first getValue(); initConsent is where it is first
     * read, to attach the two result launchers.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ThemeViewModel.class), new ViewModelFactory(this, 5), new ViewModelFactory(this, 4), new ViewModelInitializer(1, null, this));
    /**
     * Pending sound that "reward_sound_custom" applies; when it is null, that reward changes
     * nothing.
     */
    public SoundModel soundEntity;
    /**
     * The style page, kept so onSaveInstanceState can store its position and onLoadStateChanged
     * can update its ad button.
     */
    public StyleFragment styleFragment;
    public boolean pendingFlag;
    /**
     * Passed as the path argument to saveKeyboardBitmap on the pre-API 26 capture path.
     */
    public String capturePath = "";
    /**
     * Pending style that "reward_style_custom" applies; when it is null, that reward changes
     * nothing.
     */
    public StyleEntity styleEntity;
    /**
     * Listener for the bottom navigation bar; initConsent creates two more instances, with 1 and
     * 2, as result callbacks.
     */
    public final TabSelectedListener tabSelectedListener = new TabSelectedListener(this, 0);
    /**
     * One listener instance is shared by all five pages built in setupViews.
     */
    public final FragmentListener fragmentListener = new FragmentListener(this);


    /**
     * Retrieves the current ThemeStyle from the user's settings.
     * @return The current ThemeStyle.
     */
    public static ThemeStyle currentThemeEntity() {
        // Read afresh at each use instead of being cached in a field, so every edit lands on
        // whatever object Settings holds at that moment.
        return Settings.Companion.getInstance().getThemeEntity(true);
    }



    /**
     * Dispatches on the reward key. A key that matches no case falls through and nothing changes,
     * and a null key throws NullPointerException because Java switches on String dereference it.
     */
    public final void onRewardEarned(String rewardKey) {
        switch (rewardKey) {
            case "reward_save_keyboard":
                saveKeyboardTheme();
                break;
            case "reward_style_custom":
                StyleEntity style = this.styleEntity;
                if (style != null) {
                    applyStyle(style);
                    return;
                }
                return;
            case "reward_sound_custom":
                SoundModel soundEntity = this.soundEntity;
                if (soundEntity != null) {
                    applySound(soundEntity);
                    return;
                }
                return;
            case "reward_font_custom":
                // nothing is applied for the font reward
                break;
        }
    }

    /**
     * Captures the keyboard view and saves it as a theme.
     */
    public final void saveKeyboardTheme() {
        // The button is disabled first, so a second tap cannot start another capture; only
        // refreshPreview(false), run by the next edit, turns it back on.
        ActivityNewThemeBinding nonNullBinding = this.binding;
        if (nonNullBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        ((RGBTextView) nonNullBinding.actionView).setEnabled(false);
        ((RGBTextView) nonNullBinding.actionView).setAlpha(0.5f);

        ThemeReportStore themeReportStore = this.themeDao;
        if (themeReportStore != null) {
            ThemeStyle latest = themeReportStore.getLatestTheme();
            // The new internal id is one past the latest stored theme's, or 1 when nothing is
            // stored; a latest id of 7 gives 8, and the theme id is reset to 0.
            int entityId = latest != null ? latest.getInternalId() + 1 : 1;
            currentThemeEntity().setThemeId(0);
            currentThemeEntity().setInternalId(entityId);

            ActivityNewThemeBinding nonNullBinding2 = this.binding;
            if (nonNullBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // Only captureLayout is captured, not the whole window.
            LinearLayout linearCapture = (LinearLayout) nonNullBinding2.captureLayout;
            Intrinsics.checkNotNullExpressionValue(linearCapture, "linearCapture");

            // From API 26 the pixels are copied out of the window with PixelCopy; older versions
            // read the view's drawing cache.
            if (Build.VERSION.SDK_INT >= 26) {
                ThemeDialogHelper themeDialogHelper = this.dialogHelper;
                if (themeDialogHelper != null) {
                    DialogDismissAction dialogDismissAction = new DialogDismissAction(this, 1);
                    Window window = getWindow();
                    if (window != null) {
                        int width = linearCapture.getWidth();
                        int height = linearCapture.getHeight();
                        // A view that has not been laid out yet has zero size, and
                        // Bitmap.createBitmap rejects that, so the dismiss action gets null and
                        // nothing is copied.
                        if (width <= 0 || height <= 0) {
                            dialogDismissAction.invoke(null);
                            return;
                        }
                        final Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                        int[] iArr = new int[2];
                        // The source rectangle is the view's position in the window plus its size:
                        // a view at (0, 840) measuring 1080 by 600 gives Rect(0, 840, 1080, 1440).
                        linearCapture.getLocationInWindow(iArr);
                        try {
                            // The result goes to PixelCopyListener on the main looper, together
                            // with the bitmap and the dismiss action, so the follow-up runs on the
                            // UI thread.
                            PixelCopy.request(window, new Rect(iArr[0], iArr[1], iArr[0] + width, iArr[1] + height), createBitmap, new PixelCopyListener(dialogDismissAction, createBitmap), new Handler(Looper.getMainLooper()));
                        } catch (IllegalArgumentException e) {
                            // An IllegalArgumentException from the request is only printed; the
                            // button stays disabled and no bitmap reaches the listener.
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                ThemeDialogHelper themeDialogHelper2 = this.dialogHelper;
                if (themeDialogHelper2 != null) {
                    // The drawing cache is turned on only for the read and turned off right after
                    // the bitmap is made from it.
                    linearCapture.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(linearCapture.getDrawingCache());
                    Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                    linearCapture.setDrawingCacheEnabled(false);
                    // The current time in milliseconds, as a string, is the last argument to
                    // saveKeyboardBitmap.
                    themeDialogHelper2.saveKeyboardBitmap(this, bitmap, this.capturePath, String.valueOf(System.currentTimeMillis()));
                }
            }
        }
    }



    /**
     * Applies a sound entity to the current theme.
     * @param soundEntity The sound entity to apply.
     */
    public final void applySound(SoundModel soundEntity) {
        // Nothing changes if the draft already uses this raw sound name; otherwise the name is
        // stored under the preview sound key, set on the draft, and the preview is redrawn, which
        // also re-enables the action button.
        if (!Intrinsics.areEqual(currentThemeEntity().getSound(), soundEntity.rawName)) {
            getShared().putString("key_update_preview_sound_raw", soundEntity.rawName);
            currentThemeEntity().setSound(soundEntity.rawName);
            refreshPreview(false);
        }
    }

    public final void applyStyle(StyleEntity styleEntity) {
        // Ids 1 to 7 map in order to NONE, STROKE, STROKE_2, FILL, FILL_2, FILL_STROKE and
        // FILL_STROKE_2, and any other id goes to ICON: id 4 gives FILL, while id 0 or 12 gives
        // ICON.
        String styleKeyName = styleEntity.getId() >= 1 && styleEntity.getId() < 8
                ? switch (styleEntity.getId()) {
            case 1 -> KeyStyleType.NONE.toString();
            case 2 -> KeyStyleType.STROKE.toString();
            case 3 -> KeyStyleType.STROKE_2.toString();
            case 4 -> KeyStyleType.FILL.toString();
            case 5 -> KeyStyleType.FILL_2.toString();
            case 6 -> KeyStyleType.FILL_STROKE.toString();
            case 7 -> KeyStyleType.FILL_STROKE_2.toString();
            default -> KeyStyleType.NONE.toString();
        }
                : KeyStyleType.ICON.toString();
        // The draft changes only when the style id differs. The shared preference helper's putInt
        // takes the value first and the key second.
        if (currentThemeEntity().getStyleId() != styleEntity.getId()) {
            getShared().putInt(styleEntity.getId(), "key_update_preview_style_iid");
            currentThemeEntity().setStyleId(styleEntity.getId());
            currentThemeEntity().setStyleKey(styleKeyName);
            refreshPreview(false);
        }
    }


    /**
     * A force of true is used by setupViews so the first draw leaves the button's state alone;
     * edits pass false, which turns a disabled button back on at full alpha.
     */
    public final void refreshPreview(boolean force) {
        // Any exception, including the missing-binding one thrown inside this block, is caught and
        // printed, so a failed redraw never reaches the caller.
        try {
            ActivityNewThemeBinding nonNullBinding = this.binding;
            if (nonNullBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            if (!((RGBTextView) nonNullBinding.actionView).isEnabled() && !force) {
                ((RGBTextView) nonNullBinding.actionView).setEnabled(true);
                ((RGBTextView) nonNullBinding.actionView).setAlpha(1.0f);
            }

            // The preview keyboard reads the preview entity from Settings, so the draft is handed
            // over before the container redraws.
            Settings.Companion.getInstance().setThemeEntityPreview(currentThemeEntity());
            ActivityNewThemeBinding nonNullBinding2 = this.binding;
            if (nonNullBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            ((BackgroundStaticKeyboard) nonNullBinding2.keyboardContainer).refreshKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Applies the reward directly when already unlocked, otherwise requests access first.
     * @param rewardKey The key of the reward.
     */
    public final void requestReward(final String rewardKey) {
        // With appOpenBlocked set the reward applies at once; otherwise
        // ThemeRegistry.requestAccess gets the screen name and an AccessCallback carrying the same
        // key.
        if (!this.appOpenBlocked) {
            ThemeRegistry.getInstance().requestAccess(this, getScreenName(), new AccessCallback(6, this, rewardKey));
        } else {
            onRewardEarned(rewardKey);
        }
    }

    /**
     * Opens the premium screen.
     */
    public final void openPremium() {
        // The billing check comes first, so without "key_is_supported_subs" even a premium member
        // sees the billing message and not the member message.
        if (!getShared().getBoolean("key_is_supported_subs", false)) {
            getOther().show(getString(R.string.billing_not_supported));
            return;
        }

        if (this.appOpenBlocked) {
            getOther().show("You are already a Premium Member!");
        } else {
            startActivity(new Intent(this, PremiumActivity.class));
        }
    }

    @Override
    public final void onLoadStateChanged(LoadState loadState) {
        // Loading states are passed on with loaded=false and LOADED with loaded=true, to the ad
        // button, the banner and the style page; LOAD_FAIL instead shows the error text on each of
        // these views and dims it. Any other value leaves the views unchanged.
        Intrinsics.checkNotNullParameter(loadState, "callback");

        switch (loadState) {
            case START_LOAD:
            case LOADING:
                // START_LOAD and LOADING share this branch.
                ThemeDialogHelper dialogHelper1 = this.dialogHelper;
                if (dialogHelper1 != null) {
                    dialogHelper1.updateAdState(this.appOpenBlocked, false, this);
                }
                ThemeDialogHelper dialogHelper12 = this.dialogHelper;
                if (dialogHelper12 != null) {
                    dialogHelper12.updateBannerState(this.appOpenBlocked, false, this);
                }
                StyleFragment styleFragment2 = this.styleFragment;
                if (styleFragment2 != null) {
                    styleFragment2.updateLoadState(this.appOpenBlocked, false, this);
                }
                break;
            case LOADED:
                ThemeDialogHelper dialogHelper3 = this.dialogHelper;
                if (dialogHelper3 != null) {
                    dialogHelper3.updateAdState(this.appOpenBlocked, true, this);
                }
                ThemeDialogHelper dialogHelper4 = this.dialogHelper;
                if (dialogHelper4 != null) {
                    dialogHelper4.updateBannerState(this.appOpenBlocked, true, this);
                }
                StyleFragment styleFragment3 = this.styleFragment;
                if (styleFragment3 != null) {
                    styleFragment3.updateLoadState(this.appOpenBlocked, true, this);
                    break;
                }
                break;
            case LOAD_FAIL:
                ThemeDialogHelper dialogHelper5 = this.dialogHelper;
                if (dialogHelper5 != null) {
                    // The failure banner is updated only when the helper has one; each step here
                    // checks for null, as the banner may not exist yet.
                    LoadFailBanner adBinding = dialogHelper5.loadFailBanner;
                    if (adBinding != null) {
                        ((LinearLayout) adBinding.container).setEnabled(false);
                        ITextView textView = (ITextView) adBinding.textView;
                        textView.setAlpha(0.5f);
                        textView.setText(getString(R.string.token_ads_error));
                        LottieAnimationView progressBar = (LottieAnimationView) adBinding.progressBar;
                        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBarAds");
                        ViewUtils.setVisible(progressBar, false);
                    }
                }
                ThemeDialogHelper dialogHelper6 = this.dialogHelper;
                if (dialogHelper6 != null) {
                    // The dialog's binding reuses ActivityNewThemeBinding with the dialog's views
                    // in its fields, which is why previewLayout is cast to LinearLayout,
                    // captureLayout to the label and actionView to the Lottie progress view.
                    ActivityNewThemeBinding activityNewThemeBinding = dialogHelper6.dialogBinding;
                    if (activityNewThemeBinding != null) {
                        ((LinearLayout) activityNewThemeBinding.previewLayout).setEnabled(false);
                        ((ITextView) activityNewThemeBinding.captureLayout).setAlpha(0.5f);
                        ((ITextView) activityNewThemeBinding.captureLayout).setText(getString(R.string.token_ads_error));
                        LottieAnimationView progressBar2 = (LottieAnimationView) activityNewThemeBinding.actionView;
                        Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBarAds");
                        ViewUtils.setVisible(progressBar2, false);
                    }
                }
                StyleFragment styleFragment4 = this.styleFragment;
                // Only an attached style page is updated; once it is attached, its bindingHolder
                // must be non-null or checkNotNull throws.
                if (styleFragment4 != null && styleFragment4.getActivity() != null) {
                    FragmentHolder bindingHolder = styleFragment4.bindingHolder;
                    Intrinsics.checkNotNull(bindingHolder);
                    BannerAdBinding bannerAdBinding = (BannerAdBinding) bindingHolder.binding;
                    ((LinearLayout) bannerAdBinding.container).setEnabled(false);
                    ((ITextView) bannerAdBinding.textView).setAlpha(0.5f);
                    ((ITextView) bannerAdBinding.textView).setText(getString(R.string.token_ads_error));
                    LottieAnimationView progressBar3 = (LottieAnimationView) bannerAdBinding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar3, "progressBarAds");
                    ViewUtils.setVisible(progressBar3, false);
                    break;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the action button is handled here; a null view or any other id returns without
        // effect.
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;
        if (id == null || id.intValue() != R.id.actionView) {
            return;
        }
        ThemeDialogHelper thisdialogHelper = this.dialogHelper;
        if (thisdialogHelper != null) {
            Dialog dialog = thisdialogHelper.saveDialog;
            // A save dialog that is already open is dismissed first.
            if (dialog != null && dialog.isShowing() && thisdialogHelper.saveDialog != null) {
                thisdialogHelper.saveDialog.dismissDialog();
            }

            Dialog dialog2 = thisdialogHelper.saveDialog;
            // A new dialog is built only if none exists or the previous one is no longer showing.
            if (dialog2 == null || !dialog2.isShowing()) {
                boolean z = this.appOpenBlocked;
                String name = currentThemeEntity().getName();
                ThemeManager themeAppManager = ThemeRegistry.getInstance();
                // The full-screen ad is the primary one when hasPrimary is set, otherwise the
                // secondary; whether it is loaded decides how the dialog's ad button starts.
                FullScreenAdHolder themeFullAd = themeAppManager.hasPrimary ? themeAppManager.primaryAd : themeAppManager.secondaryAd;
                boolean isAdLoaded = themeFullAd != null && themeFullAd.isAdLoaded();
                SaveDialogAction dialogSaveAction = SaveDialogAction.instance;
                Intrinsics.checkNotNullParameter(name, "nameDefault");
                try {
                    thisdialogHelper.isPremium = z;
                    // The dialog layout is bound through ActivityNewThemeBinding, so bottomNav
                    // holds the name field, closeButton a text view, keyboardContainer an image
                    // view and previewLayout the ad button.
                    View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_theme_keyboard, null);
                    ActivityNewThemeBinding versions = ActivityNewThemeBinding.bind(inflate);
                    thisdialogHelper.dialogBinding = versions;

                    IEditText iEditText = (IEditText) versions.bottomNav;
                    if (iEditText != null) {
                        // The name field starts with the draft's current name and takes focus so
                        // typing can begin at once.
                        iEditText.setText(name);
                    }

                    ActivityNewThemeBinding activityNewThemeBinding = thisdialogHelper.dialogBinding;
                    if (activityNewThemeBinding != null) {
                        IEditText iEditText2 = (IEditText) activityNewThemeBinding.bottomNav;
                        if (iEditText2 != null) {
                            iEditText2.requestFocus();
                        }
                    }

                    // The ad button's state is set before the dialog is shown, using the premium
                    // flag stored on the helper just above.
                    thisdialogHelper.updateAdState(thisdialogHelper.isPremium, isAdLoaded, this);

                    AlertDialogBuilder builder = new AlertDialogBuilder(this);
                    builder.setView(inflate);
                    thisdialogHelper.saveDialog = builder.create();
                    Window window = thisdialogHelper.saveDialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    // 4 is SOFT_INPUT_STATE_VISIBLE, so the soft keyboard opens for the focused
                    // name field.
                    window.setSoftInputMode(4);
                    if (thisdialogHelper.saveDialog != null) {
                        thisdialogHelper.saveDialog.setOnDismissListener(new DismissListener(dialogSaveAction, 1));
                    }

                    ActivityNewThemeBinding activityNewThemeBinding2 = thisdialogHelper.dialogBinding;
                    if (activityNewThemeBinding2 != null) {
                        IEditText iEditText3 = (IEditText) activityNewThemeBinding2.bottomNav;
                        if (iEditText3 != null) {
                            // The watcher, with variant 1, reacts to every change of the name.
                            iEditText3.addTextChangedListener(new ThemeNameWatcher(thisdialogHelper, 1));
                        }
                    }

                    ActivityNewThemeBinding activityNewThemeBinding3 = thisdialogHelper.dialogBinding;
                    if (activityNewThemeBinding3 != null) {
                        ITextView iTextView = (ITextView) activityNewThemeBinding3.closeButton;
                        if (iTextView != null) {
                            // The close control and the ad button both use
                            // DialogViewClickListener, with variants 0 and 1, and call back into
                            // this screen.
                            iTextView.setOnClickListener(new DialogViewClickListener(thisdialogHelper, (ThemeActionListener) this, 0));
                        }
                    }

                    ActivityNewThemeBinding activityNewThemeBinding4 = thisdialogHelper.dialogBinding;
                    if (activityNewThemeBinding4 != null) {
                        ImageView imageView = (ImageView) activityNewThemeBinding4.keyboardContainer;
                        if (imageView != null) {
                            imageView.setOnClickListener(new ClickDispatcher(9, dialogSaveAction, thisdialogHelper));
                        }
                    }

                    ActivityNewThemeBinding activityNewThemeBinding5 = thisdialogHelper.dialogBinding;
                    if (activityNewThemeBinding5 != null) {
                        LinearLayout linearLayout = (LinearLayout) activityNewThemeBinding5.previewLayout;
                        if (linearLayout != null) {
                            linearLayout.setOnClickListener(new DialogViewClickListener(thisdialogHelper, (ThemeActionListener) this, 1));
                        }
                    }

                    // A transparent background and WRAP_CONTENT in both dimensions let the
                    // inflated layout define the dialog's shape.
                    thisdialogHelper.saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    thisdialogHelper.saveDialog.getWindow().setLayout(-2, -2);
                    thisdialogHelper.saveDialog.show();

                } catch (Exception e) {
                    // Any failure while the dialog is being built is only printed; the screen
                    // event below is logged either way.
                    e.printStackTrace();
                }
                BaseActivity.logScreenEvent(this, "show_dialog_save_theme");
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The pager page, the style page position and the button state are stored under the keys
        // setupViews reads. The pager's own state saving is off, so the page has to be kept here.
        Intrinsics.checkNotNullParameter(outState, "outState");
        ActivityNewThemeBinding nonNullBinding = this.binding;
        if (nonNullBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        outState.putInt("key_current_position_new_theme_fragment", ((ViewPager2) nonNullBinding.pager).getCurrentItem());
        StyleFragment styleFragment = this.styleFragment;
        if (styleFragment != null) {
            outState.putInt("key_current_position_style_fragment", styleFragment.position);
        }
        ActivityNewThemeBinding nonNullBinding2 = this.binding;
        if (nonNullBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        outState.putBoolean("key_current_is_save", ((RGBTextView) nonNullBinding2.actionView).isEnabled());
        super.onSaveInstanceState(outState);
    }

    @Override
    public final View createContentView() {
        // Each required child is looked up in turn, and i holds the id being looked up, so the
        // exception names the first one that is missing; with no pager it names the pager's id.
        View inflate = getLayoutInflater().inflate(R.layout.activity_new_theme, null, false);
        int i = R.id.closeButton;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.closeButton);
                if (imageView != null) {
                    i = R.id.captureLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.captureLayout);
                    if (linearLayout != null) {
                        i = R.id.bottomNav;
                        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(inflate, R.id.bottomNav);
                        if (bottomNavigationView != null) {
                            i = R.id.keyboardContainer;
                            BackgroundStaticKeyboard backgroundStaticKeyboard = (BackgroundStaticKeyboard) ViewBindings.findChildViewById(inflate, R.id.keyboardContainer);
                            if (backgroundStaticKeyboard != null) {
                                i = R.id.previewLayout;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.previewLayout);
                                if (relativeLayout != null) {
                                    i = R.id.actionView;
                                    RGBTextView rGBTextView = (RGBTextView) ViewBindings.findChildViewById(inflate, R.id.actionView);
                                    if (rGBTextView != null) {
                                        i = R.id.extraView;
                                        RGBTextView rGBTextView2 = (RGBTextView) ViewBindings.findChildViewById(inflate, R.id.extraView);
                                        if (rGBTextView2 != null) {
                                            i = R.id.pager;
                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.pager);
                                            if (viewPager2 != null) {
                                                LinearLayout root = (LinearLayout) inflate;
                                                // The binding's field order is root, close button,
                                                // capture layout, bottom bar, keyboard container,
                                                // preview layout, action view, extra view, pager.
                                                this.binding = new ActivityNewThemeBinding(root, imageView, linearLayout, bottomNavigationView, backgroundStaticKeyboard, relativeLayout, rGBTextView, rGBTextView2, viewPager2);
                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                String resourceName = inflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

    @Override
    public final void setupViews() {
        ArrayList arrayList = new ArrayList();
        Ref.IntRef intRef = new Ref.IntRef();
        int i3 = 0;
        Bundle bundle = this.savedState;
        // Without saved state the pager starts on page 0, the style position is 0 and the action
        // button starts disabled.
        boolean z = bundle == null;
        boolean z2 = false;
        if (!z) {
            int i5 = bundle != null ? bundle.getInt("key_current_position_new_theme_fragment") : 0;
            Bundle bundle2 = this.savedState;
            int i6 = bundle2 != null ? bundle2.getInt("key_current_position_style_fragment") : 0;
            Bundle bundle3 = this.savedState;
            boolean z3 = bundle3 != null ? bundle3.getBoolean("key_current_is_save") : false;
            // The page index goes into an IntRef so the task posted below reads the value read
            // here.
            intRef.element = i5;
            i3 = i6;
            z2 = z3;
        }
        ColorPageFragment colorPageFragment = new ColorPageFragment();
        colorPageFragment.listener = this.fragmentListener;
        StyleFragment styleFragment = new StyleFragment();
        styleFragment.listener = this.fragmentListener;
        styleFragment.position = i3;
        FontPageFragment fontPageFragment = new FontPageFragment();
        fontPageFragment.listener = this.fragmentListener;
        SoundSettingsFragment soundSettingsFragment = new SoundSettingsFragment();
        soundSettingsFragment.listener = this.fragmentListener;
        onLoadConfig themeLoadConfig = new onLoadConfig();
        themeLoadConfig.listener = this.fragmentListener;
        // The list order sets the page indices: 0 color, 1 style, 2 font, 3 sound, 4 the config
        // page; the saved pager position refers to these indices.
        arrayList.add(colorPageFragment);
        arrayList.add(styleFragment);
        arrayList.add(fontPageFragment);
        arrayList.add(soundSettingsFragment);
        arrayList.add(themeLoadConfig);
        this.styleFragment = styleFragment;
        ThemePagerAdapter themePagerAdapter = new ThemePagerAdapter(this, arrayList, "NewThemeActivity");
        ActivityNewThemeBinding nonNullBinding = this.binding;
        if (nonNullBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ViewPager2) nonNullBinding.pager).setAdapter(themePagerAdapter);
        ActivityNewThemeBinding nonNullBinding2 = this.binding;
        if (nonNullBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ViewPager2) nonNullBinding2.pager).setSaveEnabled(false);

        ActivityNewThemeBinding nonNullBinding3 = this.binding;
        if (nonNullBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ViewPager2) nonNullBinding3.pager).setUserInputEnabled(false);

        ActivityNewThemeBinding nonNullBinding4 = this.binding;
        if (nonNullBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ViewPager2) nonNullBinding4.pager).setOffscreenPageLimit(1);
        ActivityNewThemeBinding nonNullBinding5 = this.binding;
        if (nonNullBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ViewPager2) nonNullBinding5.pager).post(new TaskRunnable(14, this, intRef));
        HashMap fontCache = FontCache.cache;
        Typeface butt = FontUtils.getTypeface(this, "font_medium.ttf");
        TypefaceSpan typefaceSpan = new TypefaceSpan(butt);
        ActivityNewThemeBinding nonNullBinding6 = this.binding;
        if (nonNullBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Every menu title is wrapped in a span with the medium font across its full length, then
        // set back on the item.
        int size = ((BottomNavigationView) nonNullBinding6.bottomNav).getMenu().size();
        int i2 = 0;
        while (i2 < size) {
            ActivityNewThemeBinding nonNullBinding7 = this.binding;
            if (nonNullBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            MenuItem item = ((BottomNavigationView) nonNullBinding7.bottomNav).getMenu().getItem(i2);
            CharSequence title = item.getTitle();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
            spannableStringBuilder.setSpan(typefaceSpan, 0, spannableStringBuilder.length(), 0);
            item.setTitle(spannableStringBuilder);
            i2++ ;
        }

        ActivityNewThemeBinding nonNullBinding8 = this.binding;
        if (nonNullBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        Menu menu = ((BottomNavigationView) nonNullBinding8.bottomNav).getMenu();
        Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");

        // The event name comes from the restored page's menu title in lower case, so a title of
        // Style gives "view_custom_style"; an index beyond the menu size uses the home menu
        // string.
        String lowerCase = String.valueOf(intRef.element < menu.size() ? menu.getItem(intRef.element).getTitle() : getString(R.string.menu_home)).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        BaseActivity.logScreenEvent(this, "view_custom_" + lowerCase);


        try {
            // The activity takes the keyboard theme's style first, so the MainKeyboardView built
            // below resolves its attributes from that theme.
            setTheme(KeyboardTheme.getKeyboardTheme(this).mStyleId);
            KeyboardLayoutSet.Builder builder = new KeyboardLayoutSet.Builder(this, null);
            int defaultKeyboardWidth = ResourceUtils.getDefaultKeyboardWidth(getResources());
            int defaultKeyboardHeight = ResourceUtils.getDefaultKeyboardHeight(getResources());
            // RichInputMethodManager is initialised before its getInstance() calls below.
            RichInputMethodManager.init(this);
            builder.setKeyboardGeometry(defaultKeyboardWidth, defaultKeyboardHeight);
            builder.setSubtype(RichInputMethodManager.getInstance().getCurrentSubtype());
            Settings.Companion companion = Settings.Companion;
            builder.setVoiceInputKeyEnabled(companion.getInstance().getCurrent().mShowsVoiceInputKey);
            builder.setNumberRowEnabled(companion.getInstance().getCurrent().mShowsNumberRow);
            KeyboardLayoutSet build = builder.build();
            // The preview shows the keyboard with element id 0 from the set built with the default
            // geometry and the current settings.
            Keyboard keyboard = build.getKeyboard(0);
            String keyboardLayoutSetName = SubtypeLocaleUtils.getKeyboardLayoutSetName(RichInputMethodManager.getInstance().getCurrentSubtype().getRawSubtype());
            // The attribute set comes from the XML resource named after the subtype's layout set;
            // a layout set name of qwerty gives keyboard_layout_set_qwerty. If no such resource
            // exists, getXml throws and the catch below handles it.
            int identifier = getResources().getIdentifier("keyboard_layout_set_" + keyboardLayoutSetName, "xml", getPackageName());
            XmlResourceParser xml = getResources().getXml(identifier);
            Intrinsics.checkNotNullExpressionValue(xml, "getXml(...)");
            AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
            try {
                this.keyboardView = new MainKeyboardView(this, asAttributeSet, 2130969618);
            } finally {
                // The parser is closed even when the view's constructor throws.
                xml.close();
            }
            this.keyboardView.setKeyboard(keyboard);
            KeyboardView keyboardView = this.keyboardView;
            if (keyboardView != null) {
                keyboardView.setPreview(true);
            }
            ActivityNewThemeBinding nonNullBinding9 = this.binding;
            if (nonNullBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((BackgroundStaticKeyboard) nonNullBinding9.keyboardContainer).setPreview(true);
            ActivityNewThemeBinding nonNullBinding10 = this.binding;
            if (nonNullBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((BackgroundStaticKeyboard) nonNullBinding10.keyboardContainer).addView(this.keyboardView, new RelativeLayout.LayoutParams(-1, -2));
            // Forced, so the first draw leaves the button as the block below sets it.
            refreshPreview(true);
        } catch (Exception e2) {
            // Any setup failure is logged with the tag "e" and printed; the screen then has no
            // preview keyboard.
            AdAnalytics.logError("e", e2.getMessage());
            e2.printStackTrace();
        }

        ActivityNewThemeBinding nonNullBinding11 = this.binding;
        if (nonNullBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((RGBTextView) nonNullBinding11.actionView).setEnabled(z2);
        if (z2) {
            ActivityNewThemeBinding nonNullBinding12 = this.binding;
            if (nonNullBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((RGBTextView) nonNullBinding12.actionView).setAlpha(1.0f);
        } else {
            ActivityNewThemeBinding nonNullBinding13 = this.binding;
            if (nonNullBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((RGBTextView) nonNullBinding13.actionView).setAlpha(0.5f);
        }
    }

    @Override
    public final void setupListeners() {
        ActivityNewThemeBinding nonNullBinding = this.binding;
        if (nonNullBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((RGBTextView) nonNullBinding.actionView).setOnClickListener(this);
        ActivityNewThemeBinding nonNullBinding2 = this.binding;
        if (nonNullBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((BottomNavigationView) nonNullBinding2.bottomNav).setOnItemSelectedListener(this.tabSelectedListener);
        ActivityNewThemeBinding nonNullBinding3 = this.binding;
        if (nonNullBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ImageView) nonNullBinding3.closeButton).setOnClickListener(new ScreenClickListener(this, 8));
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final void initConsent() {
        // Clears the theme-created flag, opens the theme store and registers both file launchers.
        // AndroidX requires registerForActivityResult before the activity is started, so the
        // launchers are registered here and not on demand.
        getShared().putBoolean("key_update_theme_create", false);
        this.themeDao = AppDatabase.companion.getInstance(this).themeDao();
        ThemeViewModel viewModel = (ThemeViewModel) this.viewModelLazy.getValue();
        viewModel.pickImageLauncher = registerForActivityResult(new ResultContract(), new TabSelectedListener(this, 1));
        ThemeViewModel viewModel2 = (ThemeViewModel) this.viewModelLazy.getValue();
        viewModel2.pickFileLauncher = registerForActivityResult(new ResultContract(), new TabSelectedListener(this, 2));
    }

    @Override
    public final void initAds() {
        // The helper is created here and not in a field initializer, with its listener pointed
        // back at this screen.
        ThemeDialogHelper dialogHelper1 = new ThemeDialogHelper(2);
        this.dialogHelper = dialogHelper1;
        dialogHelper1.listener = this;

        ArrayList listeners = ThemeRegistry.getInstance().listeners;
        // The contains check keeps the screen from being registered twice if this runs again.
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
    }

    @Override
    public final boolean handleBackPress() {
        ActivityNewThemeBinding nonNullBinding = this.binding;
        if (nonNullBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // A disabled action button returns true at once with no prompt; otherwise the event is
        // logged, a yes/no save prompt is shown, and false is returned.
        if (!((RGBTextView) nonNullBinding.actionView).isEnabled()) {
            return true;
        }
        BaseActivity.logScreenEvent(this, "custom_click_back");
        if (this.dialogHelper != null) {
            DialogDismissAction dialogExitMusic = new DialogDismissAction(this, 0);
            DialogSaveThemeBinding nonNullBinding2 = DialogSaveThemeBinding.inflate(LayoutInflater.from(this));
            ((RGBTextView) nonNullBinding2.titleView).setText(getString(R.string.title_save_now));
            ((RGBTextView) nonNullBinding2.hiddenView).setVisibility(8);
            ((RGBTextView) nonNullBinding2.negativeButton).setText(getString(R.string.action_no));
            RGBTextView rGBTextView = (RGBTextView) nonNullBinding2.positiveButton;
            rGBTextView.setText(getString(R.string.action_yes));
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setView((ConstraintLayout) nonNullBinding2.root);
            AlertDialog2 loadingDialog = builder.create();
            ((RGBTextView) nonNullBinding2.negativeButton).setOnClickListener(new DialogButtonClickListener(dialogExitMusic, loadingDialog, 0));
            rGBTextView.setOnClickListener(new DialogButtonClickListener(dialogExitMusic, loadingDialog, 1));
            Window window = loadingDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            loadingDialog.show();
        }
        return false;
    }

    @Override
    public final void releaseAds() {
        // Unregisters the screen from ThemeRegistry so it gets no more load-state callbacks, then
        // releases the helper through its PaidEventHandler type.
        ThemeRegistry.getInstance().listeners.remove(this);
        PaidEventHandler dialogHelper2 = this.dialogHelper;
        if (dialogHelper2 != null) {
            dialogHelper2.release();
        }
    }

    @Override
    public final void setAppOpenBlocked(boolean blocked) {
        this.appOpenBlocked = blocked;
        if (!blocked) {
            ThemeRegistry.getInstance().register(this, getScreenName());
        }
        ThemeDialogHelper dialogHelper1 = this.dialogHelper;
        if (dialogHelper1 != null) {
            boolean z2 = this.appOpenBlocked;
            ThemeManager themeAppManager = ThemeRegistry.getInstance();
            FullScreenAdHolder themeFullAd = themeAppManager.hasPrimary ? themeAppManager.primaryAd : themeAppManager.secondaryAd;
            dialogHelper1.updateAdState(z2, themeFullAd != null && themeFullAd.isAdLoaded(), this);
        }
        if (this.appOpenBlocked) {
            ThemeDialogHelper dialogHelper2 = this.dialogHelper;
            if (dialogHelper2 != null && dialogHelper2.activeDialog != null && dialogHelper2.activeDialog.isShowing() && dialogHelper2.activeDialog != null) {
                dialogHelper2.activeDialog.dismissDialog();
            }
        }
    }


    // ---- members the click handlers and the task runner reach ----

    public final ActivityNewThemeBinding getMBinding() {
        // Returns the binding as it stands, possibly null, instead of throwing as the other
        // readers do.
        return this.binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A new editor session starts its draft from the current theme, unless it is restored.
        if (savedInstanceState == null) {
            // The reset runs before super.onCreate, so everything done during creation already
            // sees the cleared preview and the blank name.
            Settings.Companion.getInstance().setThemeEntityPreview(null);
            // The draft becomes a new theme: the name dialog starts empty, and no thumbnail of
            // the theme it starts from is kept.
            currentThemeEntity().setName("");
            currentThemeEntity().setThumbnailImage("");
        }
        super.onCreate(savedInstanceState);
    }

    // ---- the names the shared click listener uses ----
    /** Premium items are open (appOpenBlocked is the premium flag). */
    public final boolean isUnlocked() {
        // Same flag that requestReward, openPremium and setAppOpenBlocked test.
        return appOpenBlocked;
    }

    public final ThemeDialogHelper getThemeDialogs() {
        // Null until initAds has run.
        return dialogHelper;
    }
}
