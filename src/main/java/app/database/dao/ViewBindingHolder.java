package app.database.dao;

import Pa.C_2;
import Pa.E_2;
import Pa.O_2;
import Pa.S_2;

import V.l0_2;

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
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.H0_2;
import androidx.appcompat.widget.h1_2;
import androidx.appcompat.widget.w_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.views.RGBEditTextView;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import la.t_2;

import o1.s_2;

/**
 * One class serving several roles picked by variant; each method assumes the slots were filled by
 * the matching constructor, and a mismatch throws.
 */
public final class ViewBindingHolder implements RemoteCall {
    // Selects which of the merged roles this instance plays; the slots below are interpreted accordingly.
    public final int variant;
    public final Object primary;
    public Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    public Object senary;

    /**
     * Variant 1: id tables for getColorStateList, which reads secondary, quinary and senary as int
     * arrays.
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
     * Variant 0: the database plus its statement helpers; tertiary deletes by id, quaternary
     * updates, quinary clears tbl_emoji_favourite, senary deletes one row by id.
     */
    public ViewBindingHolder(V0.C_2 roomDatabase) {
        this.variant = 0;
        this.primary = roomDatabase;
        this.secondary = new x1.TagCollectionTask(this, roomDatabase, 8);
        this.tertiary = new EmojiFavouriteEntityAdapter(roomDatabase, 0);
        this.quaternary = new EmojiFavouriteEntityAdapter(roomDatabase, 1);
        this.quinary = new EmojiFavouriteDeleteQuery(roomDatabase, 0);
        this.senary = new EmojiFavouriteDeleteQuery(roomDatabase, 1);
    }

    /**
     * Variant 2 leaves secondary and senary null; senary must be assigned before disconnect runs,
     * since disconnect casts it.
     */
    public ViewBindingHolder(Context context, Intent intent, BroadcastReceiver.PendingResult pendingResult) {
        this.variant = 2;
        android.support.v4.media.b_2 callback = new android.support.v4.media.b_2(this);
        this.primary = new android.support.v4.media.k_2(callback);
        this.tertiary = context;
        this.quaternary = intent;
        this.quinary = pendingResult;
    }

    /**
     * Variant 8 describes an HTTP request; senary stays null until getOrCreateInstance fills it.
     */
    public ViewBindingHolder(E_2 httpUrl, String str, C_2 headers, S_2 requestBody, Map map) {
        this.variant = 8;
        this.primary = httpUrl;
        this.secondary = str;
        this.tertiary = headers;
        this.quaternary = requestBody;
        this.quinary = map;
    }

    /**
     * The caller supplies the variant; bind passes 5 and inflate passes 4.
     */
    public ViewBindingHolder(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.variant = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
        this.quinary = obj5;
        this.senary = obj6;
    }

    /**
     * Linear scan; an empty array gives false and a null array throws NullPointerException.
     */
    public static boolean containsId(int[] iArr, int i) {
        for (int i2 : iArr) {
            if (i2 == i) {
                return true;
            }
        }
        return false;
    }

    public static ViewBindingHolder bind(View view) {
        // i always holds the id being looked up, so the exception names the first missing view.
        int i = R.id.cv_text_view;
        RGBTextView rGBTextView = (RGBTextView) com.facebook.imagepipeline.nativecode.c_2.m(R.id.cv_text_view, view);
        if (rGBTextView != null) {
            i = R.id.cv_text_view_edit;
            RGBTextView rGBTextView2 = (RGBTextView) com.facebook.imagepipeline.nativecode.c_2.m(R.id.cv_text_view_edit, view);
            if (rGBTextView2 != null) {
                i = R.id.ev_text;
                RGBEditTextView rGBEditTextView = (RGBEditTextView) com.facebook.imagepipeline.nativecode.c_2.m(R.id.ev_text, view);
                if (rGBEditTextView != null) {
                    i = R.id.ev_text_edit;
                    RGBEditTextView rGBEditTextView2 = (RGBEditTextView) com.facebook.imagepipeline.nativecode.c_2.m(R.id.ev_text_edit, view);
                    if (rGBEditTextView2 != null) {
                        i = R.id.tv_setting_gradient;
                        RGBTextView rGBTextView3 = (RGBTextView) com.facebook.imagepipeline.nativecode.c_2.m(R.id.tv_setting_gradient, view);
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
     * ColorStateList picks the first state set that matches, so these four entries must stay in
     * this order.
     */
    public static ColorStateList createColorStateList(Context context, int i) {
        int[] colors = new int[4];
        int highlightColor = h1_2.c(context, 2130968884);
        colors[0] = h1_2.b(context, 2130968881);
        colors[1] = N.e_2.d(highlightColor, i);
        colors[2] = N.e_2.d(highlightColor, i);
        int[][] states = {h1_2.b, h1_2.d, h1_2.c, h1_2.f};
        // The last entry is the raw base color, so a base of 0 makes it fully transparent.
        colors[3] = i;
        return new ColorStateList(states, colors);
    }

    /**
     * Layer ids follow the framework's background, secondaryProgress and progress roles, in that
     * order.
     */
    public static LayerDrawable createTiledProgressDrawable(H0_2 resourceManager, Context context, int dimenId) {
        int size = context.getResources().getDimensionPixelSize(dimenId);
        // Both lookups must return non-null; a null drawable skips the reuse branch and throws at
        // setBounds.
        Drawable background = resourceManager.f(context, 2131230968);
        Drawable secondaryProgress = resourceManager.f(context, 2131230969);
        BitmapDrawable backgroundLayer;
        BitmapDrawable progressLayer;
        // A bitmap of exactly size by size is reused; anything else is drawn into a new ARGB_8888
        // bitmap of that size, e.g. 24 px gives 24x24.
        if (background instanceof BitmapDrawable && background.getIntrinsicWidth() == size
                && background.getIntrinsicHeight() == size) {
            backgroundLayer = (BitmapDrawable) background;
            // A separate drawable over the same bitmap, so the repeat tile mode below stays off
            // the background layer.
            progressLayer = new BitmapDrawable(backgroundLayer.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            background.setBounds(0, 0, size, size);
            background.draw(canvas);
            backgroundLayer = new BitmapDrawable(bitmap);
            progressLayer = new BitmapDrawable(bitmap);
        }
        // Only the progress layer repeats horizontally; the background and secondary layers are
        // drawn once.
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
        // Inflated without a parent; the root must be a LinearLayout or the cast below throws.
        View viewInflate = layoutInflater.inflate(2131624016, null, false);
        int i = R.id.iv_dot;
        ImageView imageView = (ImageView) com.facebook.imagepipeline.nativecode.c_2.m(R.id.iv_dot, viewInflate);
        if (imageView != null) {
            i = R.id.tv_max;
            RGBTextView rGBTextView = (RGBTextView) com.facebook.imagepipeline.nativecode.c_2.m(R.id.tv_max, viewInflate);
            if (rGBTextView != null) {
                i = R.id.tv_min;
                RGBTextView rGBTextView2 = (RGBTextView) com.facebook.imagepipeline.nativecode.c_2.m(R.id.tv_min, viewInflate);
                if (rGBTextView2 != null) {
                    i = R.id.tv_show;
                    RGBTextView rGBTextView3 = (RGBTextView) com.facebook.imagepipeline.nativecode.c_2.m(R.id.tv_show, viewInflate);
                    if (rGBTextView3 != null) {
                        i = R.id.vg_wrapper;
                        LinearLayout linearLayout = (LinearLayout) com.facebook.imagepipeline.nativecode.c_2.m(R.id.vg_wrapper, viewInflate);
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
        // mode is replaced by w_2.b.
        drawable.mutate().setColorFilter(w_2.c(color, mode == null ? w_2.b : mode));
    }

    /**
     * Slots must hold, in order, the client, b7.i_2, LocationCallback, b7.h_2, zzba and
     * ListenerHolder; obj and obj2 come from the remote call.
     */
    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        FusedLocationProviderClient fusedLocationProviderClient = (FusedLocationProviderClient) this.primary;
        b7.i_2 locationRequestHolder = (b7.i_2) this.secondary;
        LocationCallback locationCallback = (LocationCallback) this.tertiary;
        b7.h_2 locationSettingsHolder = (b7.h_2) this.quaternary;
        zzba internalRequest = (zzba) this.quinary;
        ListenerHolder listenerHolder = (ListenerHolder) this.senary;
        zzaz internalClient = (zzaz) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        b7.g_2 taskCompletionHandler = new b7.g_2(taskCompletionSource, new v1.h_2(fusedLocationProviderClient, locationRequestHolder, locationCallback, locationSettingsHolder, 16));
        // The request receives the client's attribution tag before zzB is called with it; keep
        // this order.
        internalRequest.zzc(fusedLocationProviderClient.getContextAttributionTag());
        internalClient.zzB(internalRequest, listenerHolder, taskCompletionHandler);
    }

    /**
     * Built from the headers on first use and cached in senary; later calls return the cached
     * instance.
     */
    public final Pa.i_2 getOrCreateInstance() {
        Pa.i_2 instance = (Pa.i_2) this.senary;
        if (instance == null) {
            instance = s_2.j((C_2) this.tertiary);
            this.senary = instance;
        }
        return instance;
    }

    /**
     * Unregistering the messenger is best-effort: a RemoteException is only logged, and disconnect
     * and finish still run.
     */
    public final void disconnect() {
        android.support.v4.media.c_2 browser = ((android.support.v4.media.j_2) this.senary).a;
        hb.e_2 serviceBinder = browser.f;
        if (serviceBinder != null) {
            Messenger messenger = browser.g;
            if (messenger != null) {
                try {
                    serviceBinder.E(7, null, messenger);
                } catch (RemoteException e) {
                    Log.i("MediaBrowserCompat", "Remote error unregistering client messenger.");
                }
            }
        }
        browser.b.disconnect();
        BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.quinary;
        // PendingResult.finish may be called only once; a second call throws
        // IllegalStateException.
        pendingResult.finish();
    }

    /**
     * Single-id checks run before the array lookups, so an id in both resolves to the earlier
     * match; unknown ids return null.
     */
    public final ColorStateList getColorStateList(Context context, int i) {
        if (i == 2131230925) {
            return K.i_2.getColorStateList(context, 2131099669);
        }
        if (i == 2131230971) {
            return K.i_2.getColorStateList(context, 2131099672);
        }
        if (i == 2131230970) {
            int[][] iArr = new int[3][];
            int[] iArr2 = new int[3];
            ColorStateList colorStateListD = h1_2.d(context, 2130968936);
            // A missing or stateless theme list falls back to plain attribute colors; otherwise
            // its first-state and default colors are reused.
            if (colorStateListD == null || !colorStateListD.isStateful()) {
                iArr[0] = h1_2.b;
                iArr2[0] = h1_2.b(context, 2130968936);
                iArr[1] = h1_2.e;
                iArr2[1] = h1_2.c(context, 2130968883);
                iArr[2] = h1_2.f;
                iArr2[2] = h1_2.c(context, 2130968936);
            } else {
                int[] iArr3 = h1_2.b;
                iArr[0] = iArr3;
                iArr2[0] = colorStateListD.getColorForState(iArr3, 0);
                iArr[1] = h1_2.e;
                iArr2[1] = h1_2.c(context, 2130968883);
                iArr[2] = h1_2.f;
                iArr2[2] = colorStateListD.getDefaultColor();
            }
            return new ColorStateList(iArr, iArr2);
        }
        if (i == 2131230913) {
            return createColorStateList(context, h1_2.c(context, 2130968881));
        }
        if (i == 2131230907) {
            return createColorStateList(context, 0);
        }
        if (i == 2131230912) {
            return createColorStateList(context, h1_2.c(context, 2130968878));
        }
        if (i == 2131230966) {
            return K.i_2.getColorStateList(context, 2131099671);
        }
        if (i == 2131230967) {
            return K.i_2.getColorStateList(context, 2131099671);
        }
        // These casts and scans need variant 1; in other variants they throw.
        if (containsId((int[]) this.secondary, i)) {
            return h1_2.d(context, 2130968885);
        }
        if (containsId((int[]) this.quinary, i)) {
            return K.i_2.getColorStateList(context, 2131099668);
        }
        if (containsId((int[]) this.senary, i)) {
            return K.i_2.getColorStateList(context, 2131099667);
        }
        if (i == 2131230963) {
            return K.i_2.getColorStateList(context, 2131099670);
        }
        return null;
    }

    /**
     * Copies the request into a builder; empty tags get a fresh map, and non-empty ones go through
     * t_2.A0.
     */
    public final O_2 newBuilder() {
        O_2 builder = new O_2(0);
        builder.e = new LinkedHashMap<>();
        builder.a = (E_2) this.primary;
        builder.b = (String) this.secondary;
        builder.d = (S_2) this.quaternary;
        Map tags = (Map) this.quinary;
        builder.e = tags.isEmpty() ? new LinkedHashMap<>() : t_2.A0(tags);
        builder.c = ((C_2) this.tertiary).d();
        return builder;
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 8:
                {
                    // Example output: Request{method=GET, url=..., headers=[Accept:x, Host:y],
                    // tags={...}}; empty headers and empty tags are omitted.
                    StringBuilder builder = new StringBuilder("Request{method=");
                    builder.append((String) this.secondary);
                    builder.append(", url=");
                    builder.append((E_2) this.primary);
                    C_2 headers = (C_2) this.tertiary;
                    if (headers.size() != 0) {
                        builder.append(", headers=[");
                        Iterator iterator = headers.iterator();
                        int index = 0;
                        while (true) {
                            l0_2 headerIterator = (l0_2) iterator;
                            if (headerIterator.hasNext()) {
                                Object next = headerIterator.next();
                                int nextIndex = index + 1;
                                ka.d_2 header = (ka.d_2) next;
                                String name = (String) header.a;
                                String value = (String) header.b;
                                // The separator goes only before the second and later headers.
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
                // Other variants fall back to Object.toString.
                return super.toString();
        }
    }
}
