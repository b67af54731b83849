/*
 * Packs several unrelated roles into one holder, with the variant field deciding what the six
 * general slots hold: Room access to emoji favourites (0), ID tables for picking color state lists
 * (1), a media browser tied to a pending broadcast (2), view bindings from inflate (4) and bind
 * (5), and the parts of an HTTP request (8). Instance methods cast the slots, so each one works
 * only for its variant: getColorStateList for 1, disconnect for 2, and newBuilder,
 * getOrCreateInstance and the custom toString for 8. Static helpers build tint lists, tiled
 * progress drawables and color filters.
 */
package app.database.dao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.media.MediaBrowserCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.ThemeUtils;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.room.RoomDatabase;
import androidx.viewbinding.ViewBindings;

import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.views.RGBEditTextView;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;

import app.database.adapter.TableInsertionAdapter;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class ViewBindingHolder {
    // Selects which of the merged roles this instance plays; the slots below are interpreted accordingly.
    public final int variant;
    /**
     * Holds the RoomDatabase for 0, an int array of IDs for 1, a ConnectionCallback for 2, the
     * root view for the binding variants, and the HttpUrl for 8.
     */
    public final Object primary;
    /**
     * Holds an insertion adapter for 0, an ID array searched by getColorStateList for 1, the
     * method name for 8, and the first child view for the binding variants.
     */
    public Object secondary;
    /**
     * Variant 8 keeps the request Headers here, which toString walks and getOrCreateInstance
     * parses; variant 2 keeps the Context.
     */
    public final Object tertiary;
    /**
     * Holds the RequestBody for 8, the Intent for 2, and the delete adapter for 0.
     */
    public final Object quaternary;
    /**
     * Holds the tag map for 8 and the PendingResult for 2; for 1 it is another ID array read by
     * getColorStateList.
     */
    public final Object quinary;
    /**
     * Non-final so that variant 8 can cache the parsed CacheControl here on first use; for 1 it is
     * the last ID array read by getColorStateList.
     */
    public Object senary;
    /** Variant 0: the database again, under the name DefaultDataLoader's favourites task uses. */
    public Object __db;
    /** The views by name, for the view-binding variants: 3 the notes screen, 4 the shortcut edit dialog. */
    public Object addButton;
    public Object backButton;
    public Object recyclerView;
    public Object keyInput;
    public Object valueInput;

    // The state sets of appcompat's ThemeUtils (package-private there), and the default tint mode
    // of its AppCompatDrawableManager.
    private static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    private static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    private static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private static final int[] EMPTY_STATE_SET = new int[0];
    private static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    /**
     * Variant 1: fills all six slots with resource ID arrays, of which getColorStateList searches
     * secondary, quinary and senary.
     */
    public ViewBindingHolder() {
        this.variant = 1;
        this.primary = new int[]{2131230981, 2131230979, 2131230905};
        this.secondary = new int[]{2131230929, 2131230964, 2131230936, 2131230931, 2131230932, 2131230935, 2131230934};
        this.tertiary = new int[]{2131230978, 2131230980, 2131230922, 2131230974, 2131230975, 2131230976, 2131230977};
        this.quaternary = new int[]{2131230954, 2131230920, 2131230953};
        this.quinary = new int[]{2131230972, 2131230982};
        this.senary = new int[]{2131230908, 2131230914, 2131230909, 2131230915};
    }

    /**
     * Variant 0: stores the database, a TableInsertionAdapter built with 8, the delete and update
     * adapters (0 and 1), and the two delete queries for emoji favourites (clear all, then by id).
     */
    public ViewBindingHolder(RoomDatabase roomDatabase) {
        this.variant = 0;
        this.primary = roomDatabase;
        this.secondary = new TableInsertionAdapter(this, roomDatabase, 8);
        this.tertiary = new EmojiFavouriteEntityAdapter(roomDatabase, 0);
        this.quaternary = new EmojiFavouriteEntityAdapter(roomDatabase, 1);
        this.quinary = new EmojiFavouriteDeleteQuery(roomDatabase, 0);
        this.senary = new EmojiFavouriteDeleteQuery(roomDatabase, 1);
        this.__db = roomDatabase;
    }

    /**
     * Variant 2: creates its own ConnectionCallback and keeps the context, the intent and the
     * pending broadcast result that disconnect later finishes.
     */
    public ViewBindingHolder(Context context, Intent intent, BroadcastReceiver.PendingResult pendingResult) {
        this.variant = 2;
        this.primary = new MediaBrowserCompat.ConnectionCallback();
        this.tertiary = context;
        this.quaternary = intent;
        this.quinary = pendingResult;
    }

    /**
     * Variant 8 holds the parts of an HTTP request; senary stays null until getOrCreateInstance
     * fills it.
     */
    public ViewBindingHolder(HttpUrl httpUrl, String str, Headers headers, RequestBody requestBody, Map map) {
        this.variant = 8;
        this.primary = httpUrl;
        this.secondary = str;
        this.tertiary = headers;
        this.quaternary = requestBody;
        this.quinary = map;
    }

    /**
     * Generic form used by bind (variant 5) and inflate (variant 4). For 3 and 4, the leading
     * child views are also copied into the named fields.
     */
    public ViewBindingHolder(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.variant = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
        this.quinary = obj5;
        this.senary = obj6;
        if (i == 3) {
            this.addButton = obj2;
            this.backButton = obj3;
            this.recyclerView = obj4;
        } else if (i == 4) {
            this.keyInput = obj2;
            this.valueInput = obj3;
        }
    }

    /**
     * Linear scan that returns false for an empty array; a null array throws in the for-each.
     */
    public static boolean containsId(int[] ids, int id) {
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up five required children in turn, updating i before each lookup so that a missing
     * view makes the exception name the ID that failed. The root is cast to ConstraintLayout and
     * the result gets variant 5.
     */
    public static ViewBindingHolder bind(View view) {
        int i = R.id.cv_text_view;
        RGBTextView rGBTextView = (RGBTextView) ViewBindings.findChildViewById(view, R.id.cv_text_view);
        if (rGBTextView != null) {
            i = R.id.cv_text_view_edit;
            RGBTextView rGBTextView2 = (RGBTextView) ViewBindings.findChildViewById(view, R.id.cv_text_view_edit);
            if (rGBTextView2 != null) {
                i = R.id.ev_text;
                RGBEditTextView rGBEditTextView = (RGBEditTextView) ViewBindings.findChildViewById(view, R.id.ev_text);
                if (rGBEditTextView != null) {
                    i = R.id.ev_text_edit;
                    RGBEditTextView rGBEditTextView2 = (RGBEditTextView) ViewBindings.findChildViewById(view, R.id.ev_text_edit);
                    if (rGBEditTextView2 != null) {
                        i = R.id.tv_setting_gradient;
                        RGBTextView rGBTextView3 = (RGBTextView) ViewBindings.findChildViewById(view, R.id.tv_setting_gradient);
                        if (rGBTextView3 != null) {
                            return new ViewBindingHolder((ConstraintLayout) view, rGBTextView, rGBTextView2, rGBEditTextView, rGBEditTextView2, rGBTextView3, 5);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a four-entry list: a disabled theme color, then pressed and focused both set to the
     * first fetched theme color composited over baseColor, then baseColor for every other state. A
     * ColorStateList returns the first entry that matches, so the empty state set must stay last
     * as the fallback.
     */
    public static ColorStateList createColorStateList(Context context, int baseColor) {
        int[] colors = new int[4];
        int highlightColor = ThemeUtils.getThemeAttrColor(context, 2130968884);
        colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130968881);
        colors[1] = ColorUtils.compositeColors(highlightColor, baseColor);
        colors[2] = ColorUtils.compositeColors(highlightColor, baseColor);
        int[][] states = {DISABLED_STATE_SET, PRESSED_STATE_SET, FOCUSED_STATE_SET, EMPTY_STATE_SET};
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * Builds a three-layer drawable carrying the background, secondaryProgress and progress ids
     * that progress bars look up. Each source drawable is used as-is only if it is already a
     * bitmap of exactly size by size; otherwise it is drawn into a new ARGB_8888 bitmap of that
     * size.
     */
    public static LayerDrawable createTiledProgressDrawable(ResourceManagerInternal resourceManager, Context context, int dimenId) {
        int size = context.getResources().getDimensionPixelSize(dimenId);
        Drawable background = resourceManager.getDrawable(context, 2131230968);
        Drawable secondaryProgress = resourceManager.getDrawable(context, 2131230969);
        BitmapDrawable backgroundLayer;
        BitmapDrawable progressLayer;
        if (background instanceof BitmapDrawable && background.getIntrinsicWidth() == size
                && background.getIntrinsicHeight() == size) {
            backgroundLayer = (BitmapDrawable) background;
            // The progress layer gets its own BitmapDrawable over the same bitmap, so setting its
            // tile mode leaves the background layer untouched.
            progressLayer = new BitmapDrawable(backgroundLayer.getBitmap());
        } else {
            // For example, a 16px dimension and a 24px source drawable give a fresh 16x16 bitmap
            // with the source scaled into its bounds.
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            background.setBounds(0, 0, size, size);
            background.draw(canvas);
            backgroundLayer = new BitmapDrawable(bitmap);
            progressLayer = new BitmapDrawable(bitmap);
        }
        // Only the progress layer repeats horizontally, so it can fill any width by repeating the
        // tile.
        progressLayer.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryLayer;
        if (secondaryProgress instanceof BitmapDrawable && secondaryProgress.getIntrinsicWidth() == size
                && secondaryProgress.getIntrinsicHeight() == size) {
            secondaryLayer = (BitmapDrawable) secondaryProgress;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            secondaryProgress.setBounds(0, 0, size, size);
            secondaryProgress.draw(canvas);
            secondaryLayer = new BitmapDrawable(bitmap);
        }
        LayerDrawable layers = new LayerDrawable(new Drawable[]{backgroundLayer, secondaryLayer, progressLayer});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        return layers;
    }

    public static ViewBindingHolder inflate(LayoutInflater layoutInflater) {
        // Inflates the layout without attaching it to a parent, then checks five required children
        // the same way bind does and fails with the missing ID's name. The root must be a
        // LinearLayout, and the result has variant 4.
        View viewInflate = layoutInflater.inflate(2131624016, null, false);
        int i = R.id.iv_dot;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_dot);
        if (imageView != null) {
            i = R.id.tv_max;
            RGBTextView rGBTextView = (RGBTextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_max);
            if (rGBTextView != null) {
                i = R.id.tv_min;
                RGBTextView rGBTextView2 = (RGBTextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_min);
                if (rGBTextView2 != null) {
                    i = R.id.tv_show;
                    RGBTextView rGBTextView3 = (RGBTextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_show);
                    if (rGBTextView3 != null) {
                        i = R.id.vg_wrapper;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.vg_wrapper);
                        if (linearLayout != null) {
                            return new ViewBindingHolder((LinearLayout) viewInflate, imageView, rGBTextView, rGBTextView2, rGBTextView3, linearLayout, 4);
                        }
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static void setColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        // mutate() keeps the filter off other drawables sharing the same constant state; a null
        // mode is replaced by DEFAULT_MODE.
        drawable.mutate().setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, mode == null ? DEFAULT_MODE : mode));
    }

    /**
     * On the first call, parses the cache directives from the request headers and stores them in
     * senary; later calls return that same object.
     */
    public final CacheControl getOrCreateInstance() {
        CacheControl instance = (CacheControl) this.senary;
        if (instance == null) {
            instance = CacheControl.parse((Headers) this.tertiary);
            this.senary = instance;
        }
        return instance;
    }

    /**
     * Maps a drawable ID to a tint list. A handful of single IDs go to fixed color resources or to
     * built lists, then the three ID arrays are checked, and anything unmatched returns null. The
     * arrays are read from secondary, quinary and senary as int arrays, so this requires variant
     * 1.
     */
    public final ColorStateList getColorStateList(Context context, int i) {
        if (i == 2131230925) {
            return AppCompatResources.getColorStateList(context, 2131099669);
        }
        if (i == 2131230971) {
            return AppCompatResources.getColorStateList(context, 2131099672);
        }
        if (i == 2131230970) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList themeList = ThemeUtils.getThemeAttrColorStateList(context, 2130968936);
            // If the theme list is missing or has no states, the three colors come from separate
            // attribute lookups, including a disabled variant. Otherwise the disabled and default
            // colors are taken from that list.
            if (themeList == null || !themeList.isStateful()) {
                states[0] = DISABLED_STATE_SET;
                colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130968936);
                states[1] = CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130968883);
                states[2] = EMPTY_STATE_SET;
                colors[2] = ThemeUtils.getThemeAttrColor(context, 2130968936);
            } else {
                int[] disabledStates = DISABLED_STATE_SET;
                states[0] = disabledStates;
                colors[0] = themeList.getColorForState(disabledStates, 0);
                states[1] = CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130968883);
                states[2] = EMPTY_STATE_SET;
                colors[2] = themeList.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        }
        if (i == 2131230913) {
            return createColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130968881));
        }
        if (i == 2131230907) {
            return createColorStateList(context, 0);
        }
        if (i == 2131230912) {
            return createColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130968878));
        }
        if (i == 2131230966) {
            return AppCompatResources.getColorStateList(context, 2131099671);
        }
        if (i == 2131230967) {
            return AppCompatResources.getColorStateList(context, 2131099671);
        }
        if (containsId((int[]) this.secondary, i)) {
            return ThemeUtils.getThemeAttrColorStateList(context, 2130968885);
        }
        if (containsId((int[]) this.quinary, i)) {
            return AppCompatResources.getColorStateList(context, 2131099668);
        }
        if (containsId((int[]) this.senary, i)) {
            return AppCompatResources.getColorStateList(context, 2131099667);
        }
        if (i == 2131230963) {
            return AppCompatResources.getColorStateList(context, 2131099670);
        }
        return null;
    }

    /**
     * Copies the request into a new builder: url, method with body, every tag, then the headers.
     */
    public final Request.Builder newBuilder() {
        Request.Builder builder = new Request.Builder();
        builder.url((HttpUrl) this.primary);
        builder.method((String) this.secondary, (RequestBody) this.quaternary);
        Map tags = (Map) this.quinary;
        // Tags are re-added one by one under their Class keys, so every key in the map must be a
        // Class for the cast to hold.
        for (Object entry : tags.entrySet()) {
            builder.tag((Class) ((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
        builder.headers((Headers) this.tertiary);
        return builder;
    }

    @Override
    public final String toString() {
        // Only variant 8 gets a custom form, for example Request{method=GET, url=…, headers=[A:1,
        // B:2], tags={…}}; the headers and tags parts are left out when they are empty.
        switch (this.variant) {
            case 8:
                {
                    StringBuilder builder = new StringBuilder("Request{method=");
                    builder.append((String) this.secondary);
                    builder.append(", url=");
                    builder.append((HttpUrl) this.primary);
                    Headers headers = (Headers) this.tertiary;
                    if (headers.size() != 0) {
                        builder.append(", headers=[");
                        Iterator iterator = headers.iterator();
                        int index = 0;
                        while (true) {
                            Iterator headerIterator = iterator;
                            if (headerIterator.hasNext()) {
                                Object next = headerIterator.next();
                                int nextIndex = index + 1;
                                Pair header = (Pair) next;
                                String name = (String) header.getFirst();
                                String value = (String) header.getSecond();
                                // index counts the headers already written, so the separator goes
                                // before every header except the first.
                                if (index > 0) {
                                    builder.append(", ");
                                }
                                builder.append(name);
                                builder.append(':');
                                builder.append(value);
                                index = nextIndex;
                                continue;
                            }
                            builder.append(']');
                            break;
                        }
                    }
                    Map tags = (Map) this.quinary;
                    if (!tags.isEmpty()) {
                        builder.append(", tags=");
                        builder.append(tags);
                    }
                    return builder.append('}').toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Disconnects the MediaBrowserCompat held in senary, then finishes the pending broadcast
     * result to end the receiver's async work. A PendingResult may be finished only once, so this
     * should be called once.
     */
    public final void disconnect() {
        ((MediaBrowserCompat) this.senary).disconnect();
        BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.quinary;
        pendingResult.finish();
    }
}
