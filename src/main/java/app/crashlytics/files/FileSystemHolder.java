/*
 * A single holder class whose eight generic Object slots take a different meaning for each
 * constructor, with the int type recording which layout was built. It serves as a view binding for
 * several layouts, the on-disk directory tree for crash reports, a restricted dependency
 * container, a builder for installation entries, an overlay window setup, ad-failure handling and
 * a key store that queues write tasks. Each method casts the slots back to the types its matching
 * constructor stored, so calling a method on an instance built another way fails with a
 * ClassCastException or reads unrelated objects.
 */
package app.crashlytics.files;

import ads.AdManager2;

import suppliers.ExecutorConfig;

import suppliers.FutureHolder;

import factories.ProviderFactory;

import holders.ContextHolder;

import fetchers.FetcherBuilder;

import tracking.UsageTracker;

import sets.ProviderSet;

import analytics.AnalyticsDependency;

import app.ads.FullScreenAdHolder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewmodels.ViewModelFactory;

import inject.DeferredProvider;
import inject.DeferredValue;

import threads.ThreadPool;

import modules.ProviderModule;

import lazy.LazyValue;

import container.AppContainer;

import app.callbacks.AdController;

import builders.ConfigBuilder;

import providers.Provider;
import providers.ProviderHelper;

import observers.KeysWriteTask;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.views.EmojiRGBTextView;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;
import androidx.viewbinding.ViewBindings;
import com.giphy.sdk.ui.views.GifView;
import com.google.android.gms.ads.nonagon.signalgeneration.SignalProvider;
import com.google.firebase.components.DependencyException;

import installations.InstallationEntry;
import installations.RegistrationStatus;

import observers.ObserverHolder;

import background.EventBus;

import databinding.DialogSaveThemeBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import loaders.DataSourceConfig;
import loaders.RemoteLoader;

import network.NetworkClient;

import components.ComponentContainer;
import components.ComponentRegistration;
import components.DependencyEntry;
import components.DependencyGraph;
import components.DependencyKey;
import components.RestrictedPublisher;

import settings.SettingsManager;

import hashing.StringHasher;

import cache.CacheEntry;
import cache.CacheProvider;

import config.ConfigProvider;

import requests.AdRequestConfig;

import initializers.LazyInitializer;

/**
 * Constructors fill the same slots with different kinds of objects, and the methods read them back
 * by casting. Because of this, each group of methods belongs with one constructor's slot layout.
 */
public final class FileSystemHolder implements ComponentContainer {
    /**
     * In the crash-file layout, dirOrPath is the app files directory, root the base directory,
     * owner open-sessions, reports reports, priority priority-reports, file native-reports and dir
     * the identifier string. In the container layout, dir, dirOrPath, root, owner and reports hold
     * key sets and file holds the graph.
     */
    public Object dirOrPath;
    /**
     * Tag set by constructors: 1, 2, 3, 6, 7, 8, 14, 16, 17, 18 and 20 appear in this class, and
     * the int-only constructor accepts any value.
     */
    public int type;
    public Object file;
    public Object root;
    public Object dir;
    public Object owner;
    public Object reports;
    public Object priority;
    /** Type 18: the key store and the session id it writes under. */
    public Object store;
    /**
     * Set to the same name string as dir by the type 18 constructor.
     */
    public Object id;

    /**
     * Leaves every slot null. buildStatus then needs at least dirOrPath, reports and priority
     * filled, for example through setRegistrationStatus.
     */
    public FileSystemHolder(int type) {
        this.type = type;
    }

    /**
     * Looks up six required children in a fixed order, updating id before each lookup so that the
     * first missing child is the one named in the exception. Example: if lyoutBottom and lyoutTop
     * are found but preview is null, id is R.id.preview when the throw is reached. On success the
     * root LinearLayout goes to dir and the children to dirOrPath, root, owner, reports, priority
     * and file, with type 6.
     */
    public static FileSystemHolder bindCardView(View view) {
        int id = R.id.lyoutBottom;
        RGBTextView bottomText = (RGBTextView) ViewBindings.findChildViewById(view, R.id.lyoutBottom);
        if (bottomText != null) {
            id = R.id.lyoutTop;
            RGBTextView topText = (RGBTextView) ViewBindings.findChildViewById(view, R.id.lyoutTop);
            if (topText != null) {
                id = R.id.preview;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.preview);
                if (imageView != null) {
                    id = R.id.rating_bar;
                    RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, R.id.rating_bar);
                    if (ratingBar != null) {
                        id = R.id.tvAccept;
                        RGBTextView acceptText = (RGBTextView) ViewBindings.findChildViewById(view, R.id.tvAccept);
                        if (acceptText != null) {
                            id = R.id.tvReject;
                            RGBTextView rejectText = (RGBTextView) ViewBindings.findChildViewById(view, R.id.tvReject);
                            if (rejectText != null) {
                                return new FileSystemHolder((LinearLayout) view, bottomText, topText, imageView, ratingBar, acceptText, rejectText, 6);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource entry name, so the message
        // identifies the missing child in readable form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Same lookup pattern as bindCardView, with type 8. The root is cast to ConstraintLayout,
     * which is what getRootLayout later expects to find in dir.
     */
    public static FileSystemHolder bindItemView(View view) {
        int id = R.id.mBody;
        RGBTextView bodyText = (RGBTextView) ViewBindings.findChildViewById(view, R.id.mBody);
        if (bodyText != null) {
            id = R.id.mIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.mIcon);
            if (imageView != null) {
                id = R.id.mIconHolder;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.mIconHolder);
                if (linearLayout != null) {
                    id = R.id.mRoot;
                    EmojiRGBTextView emojiText = (EmojiRGBTextView) ViewBindings.findChildViewById(view, R.id.mRoot);
                    if (emojiText != null) {
                        id = R.id.mTitleText;
                        RGBTextView titleText = (RGBTextView) ViewBindings.findChildViewById(view, R.id.mTitleText);
                        if (titleText != null) {
                            id = R.id.rightText;
                            RGBTextView rightText = (RGBTextView) ViewBindings.findChildViewById(view, R.id.rightText);
                            if (rightText != null) {
                                return new FileSystemHolder((ConstraintLayout) view, bodyText, imageView, linearLayout, emojiText, titleText, rightText, 8);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The root ConstraintLayout is passed twice, so it ends up in both dir and file. mFlag is kept
     * as a plain View because only its presence is checked.
     */
    public static FileSystemHolder bindGifItemView(View view) {
        int id = R.id.mFlag;
        View flagView = ViewBindings.findChildViewById(view, R.id.mFlag);
        if (flagView != null) {
            id = R.id.mGifView;
            GifView gifView = (GifView) ViewBindings.findChildViewById(view, R.id.mGifView);
            if (gifView != null) {
                id = R.id.mPlaceHolder;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.mPlaceHolder);
                if (imageView != null) {
                    id = R.id.mPremiumLabel;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.mPremiumLabel);
                    if (linearLayout != null) {
                        id = R.id.mTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.mTitle);
                        if (textView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            return new FileSystemHolder(constraintLayout, flagView, gifView, imageView, linearLayout, textView, constraintLayout, 14);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates dialog_share with attachToRoot false, so viewGroup only supplies layout parameters
     * and the view is not added to it. The header_banner child is wrapped by
     * DialogSaveThemeBinding.bind, so the root slot holds a binding rather than a View. That is
     * why the seven-view constructor types that parameter as Object.
     */
    public static FileSystemHolder inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.dialog_share, viewGroup, false);
        int id = R.id.btnClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnClose);
        if (imageView != null) {
            id = R.id.header_banner;
            View headerView = ViewBindings.findChildViewById(rootView, R.id.header_banner);
            if (headerView != null) {
                DialogSaveThemeBinding headerBinding = DialogSaveThemeBinding.bind(headerView);
                id = R.id.rltLoadingShare;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rltLoadingShare);
                if (linearLayout != null) {
                    id = R.id.share_loading;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.share_loading);
                    if (progressBar != null) {
                        id = R.id.share_recyclerview;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.share_recyclerview);
                        if (recyclerView != null) {
                            id = R.id.title_message_share;
                            RGBTextView titleText = (RGBTextView) ViewBindings.findChildViewById(rootView, R.id.title_message_share);
                            if (titleText != null) {
                                return new FileSystemHolder((RelativeLayout) rootView, imageView, headerBinding, linearLayout, progressBar, recyclerView, titleText, 7);
                            }
                        }
                    }
                }
            }
        }
        // Resources come from the inflated root here because no view was passed in.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Synchronized on the class, so concurrent calls for any directory run one at a time. An
     * existing directory returns at once. A regular file at that path is deleted, with a debug log
     * only when that level is enabled, before mkdirs runs. A failed mkdirs is only logged as an
     * error; no exception reaches the caller.
     */
    public static synchronized void ensureDirectory(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                return;
            } else {
                StringBuilder builder = new StringBuilder("Unexpected non-directory file: ");
                builder.append(file);
                builder.append("; deleting file and creating new directory.");
                String message = builder.toString();
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                file.delete();
            }
        }
        if (!file.mkdirs()) {
            StringBuilder builder = new StringBuilder("Could not create Crashlytics-specific directory: ");
            builder.append(file);
            Log.e("FirebaseCrashlytics", builder.toString(), null);
        }
    }

    /**
     * Depth-first: children are deleted before their parent. listFiles returns null for a plain
     * file, so the loop is skipped. The children's results are ignored, and the return value only
     * says whether this path itself was removed, which fails while any child remains.
     */
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            int length = children.length;
            for (int index = 0; index < length; index++) {
                deleteRecursively(children[index]);
            }
        }
        return file.delete();
    }

    /**
     * Null becomes an immutable empty list. Otherwise the result is the fixed-size list view that
     * Arrays.asList puts over the array.
     */
    public static List asListOrEmpty(Object[] items) {
        return items == null ? Collections.emptyList() : Arrays.asList(items);
    }

    /**
     * Only keys in dir (direct, non-set dependencies) pass the check. In the container layout, dir
     * also contains the AnalyticsDependency key whenever the registration declared publishers.
     * Lookup itself is delegated to the graph held in file.
     */
    @Override
    public final Object getDependency(Class cls) {
        if (!((Set) this.dir).contains(DependencyKey.fromClass(cls))) {
            throw new DependencyException("Attempting to request an undeclared dependency " + cls + ".");
        }
        Object dependency = ((ComponentContainer) this.file).getDependency(cls);
        if (!cls.equals(AnalyticsDependency.class)) {
            return dependency;
        }
        // It wraps that object with the events the registration declared (priority).
        AnalyticsDependency publisher = (AnalyticsDependency) dependency;
        return new RestrictedPublisher((Set) this.priority, publisher);
    }

    /**
     * Allowed keys are those in dirOrPath: entries whose type is neither 0 nor 2 and whose
     * injection is not 2.
     */
    @Override
    public final DeferredProvider getProvider(DependencyKey dependencyKey) {
        if (((Set) this.dirOrPath).contains(dependencyKey)) {
            return ((ComponentContainer) this.file).getProvider(dependencyKey);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Provider<" + dependencyKey + ">.");
    }

    /**
     * Allowed keys are those in owner, which the container constructor fills with entries of type
     * 0 and injection 2.
     */
    @Override
    public final Set getSetProvider(DependencyKey dependencyKey) {
        if (((Set) this.owner).contains(dependencyKey)) {
            return ((ComponentContainer) this.file).getSetProvider(dependencyKey);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Set<" + dependencyKey + ">.");
    }

    /**
     * Converts the class to its key, so the same dirOrPath check applies.
     */
    @Override
    public final DeferredProvider getProviderByClass(Class cls) {
        return getProvider(DependencyKey.fromClass(cls));
    }

    /**
     * Key-based counterpart of getDependency. It checks the same dir set and returns the graph's
     * value as it is.
     */
    @Override
    public final Object getDependencyValue(DependencyKey dependencyKey) {
        if (((Set) this.dir).contains(dependencyKey)) {
            return ((ComponentContainer) this.file).getDependencyValue(dependencyKey);
        }
        throw new DependencyException("Attempting to request an undeclared dependency " + dependencyKey + ".");
    }

    /**
     * Allowed keys are those in root, the entries declared with type 2.
     */
    @Override
    public final DeferredValue getDeferredProvider(DependencyKey dependencyKey) {
        if (((Set) this.root).contains(dependencyKey)) {
            return ((ComponentContainer) this.file).getDeferredProvider(dependencyKey);
        }
        throw new DependencyException("Attempting to request an undeclared dependency Deferred<" + dependencyKey + ">.");
    }

    /**
     * Converts the class to its key, so the same root check applies.
     */
    @Override
    public final DeferredValue getDeferredByClass(Class cls) {
        return getDeferredProvider(DependencyKey.fromClass(cls));
    }

    /**
     * Collects the names of the three required slots that are null, each with a leading space.
     * Example: reports and priority null while dirOrPath is set gives "Missing required
     * properties: expiresInSecs tokenCreationEpochInSecs". The remaining slots (fid, auth token,
     * refresh token, error) may be null. The arguments follow the order of the type 20 slot
     * layout.
     */
    public final InstallationEntry buildStatus() {
        String missing = "";
        if (this.dirOrPath == null) {
            missing = " registrationStatus";
        }
        if (this.reports == null) {
            missing = missing.concat(" expiresInSecs");
        }
        if (this.priority == null) {
            missing = missing.concat(" tokenCreationEpochInSecs");
        }
        if (missing.isEmpty()) {
            return new InstallationEntry((String) this.dir, (RegistrationStatus) this.dirOrPath, (String) this.root, (String) this.owner, (Long) this.reports, (Long) this.priority, (String) this.file);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Resolves name under dirOrPath, which is the app files directory in the crash-file layout. A
     * log line is written only when the path existed and was fully removed; a partial or failed
     * deletion is silent.
     */
    public final void deleteOldSystemFile(String name) {
        File file = new File((File) this.dirOrPath, name);
        if (file.exists() && deleteRecursively(file)) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                StringBuilder builder = new StringBuilder("Deleted previous Crashlytics file system: ");
                builder.append(file.getPath());
                Log.d("FirebaseCrashlytics", builder.toString(), null);
            }
        }
    }

    /**
     * Every branch returns dir, so the type tag does not change the result. The cast succeeds only
     * where dir holds a ConstraintLayout, as the item and gif-item bindings leave it.
     */
    public final ConstraintLayout getRootLayout() {
        switch (this.type) {
            case 4:
                return (ConstraintLayout) this.dir;
            case 5:
                return (ConstraintLayout) this.dir;
            default:
                return (ConstraintLayout) this.dir;
        }
    }

    /**
     * Creates dirName under owner (open-sessions in the crash-file layout) and ignores the mkdirs
     * result, so an existing directory is fine. It returns a File for fileName without creating
     * the file. Example: ("abc", "keys") gives open-sessions/abc/keys.
     */
    public final File getOrCreateFile(String dirName, String fileName) {
        File file = new File((File) this.owner, dirName);
        file.mkdirs();
        return new File(file, fileName);
    }

    /**
     * Passes six slots positionally to the FetcherBuilder constructor. When file holds a
     * FutureHolder, its value sets enabled; a null file leaves enabled at the builder's own
     * default.
     */
    public final FetcherBuilder buildFetcher() {
        FetcherBuilder fetcherBuilder = new FetcherBuilder((Resources) this.dir, (UsageTracker) this.dirOrPath, (ThreadPool) this.root, (Executor) this.owner, (AdRequestConfig) this.reports, (ExecutorConfig) this.priority);
        FutureHolder futureHolder = (FutureHolder) this.file;
        if (futureHolder != null) {
            fetcherBuilder.enabled = (Boolean) futureHolder.get();
        }
        return fetcherBuilder;
    }

    /**
     * Reads the type 2 layout. The controller is reset and the held ad cleared before anything
     * else, so no stale ad can be shown. The loading dialog is then dismissed for the stored
     * activity. A new load with the two stored ids happens only when reports, the reload flag, is
     * true.
     */
    public final void onRewardedAdFailedToShow(int errorCode) {
        Log.d("CustomAds", "onRewardedAdFailedToShow: " + errorCode);
        ((AdController) this.dirOrPath).reset();
        ((FullScreenAdHolder) this.root).ad = null;
        AdManager2 adManager2 = (AdManager2) this.file;
        Activity activity = (Activity) this.owner;
        adManager2.loadingDialog.dismiss(activity);
        if ((Boolean) this.reports) {
            ((FullScreenAdHolder) this.root).loadAdWithActivity((Activity) this.owner, (String) this.dir, (String) this.priority);
        }
    }

    /**
     * Runs on the key-store holder in reports. Under that holder's monitor, the cached entry is
     * updated; if update returns false nothing changed, and neither a mark nor a task is produced.
     * Otherwise the same entry is stored again with its mark set to true.
     */
    public final void registerPendingEvent(String value) {
        ObserverHolder observerHolder = (ObserverHolder) this.reports;
        synchronized (observerHolder) {
            if (!((CacheEntry) ((AtomicMarkableReference) observerHolder.reference).getReference()).update(value)) {
                return;
            }
            AtomicMarkableReference reference = (AtomicMarkableReference) observerHolder.reference;
            reference.set((CacheEntry) reference.getReference(), true);
        }
        // A new task is built for every accepted change, but only the one that wins the
        // compare-and-set from null is posted. It goes to the EventBus held in root of the
        // holder's owning FileSystemHolder.
        KeysWriteTask task = new KeysWriteTask(observerHolder, 5);
        AtomicReference pending = (AtomicReference) observerHolder.dirOrPath;
        // Only post the task if no other task is already pending.
        do {
            // When the compare fails because another task is pending, the loop ends without
            // posting. When the pending slot has meanwhile been cleared back to null, the loop
            // retries.
            if (pending.compareAndSet(null, task)) {
                ((EventBus) ((FileSystemHolder) observerHolder.file).root).post(task);
                break;
            }
        } while (pending.get() == null);
    }

    /**
     * Converts the class to its key, so the owner-set check in getSetProvider applies.
     */
    public final Set getSetByClass(Class cls) {
        return getSetProvider(DependencyKey.fromClass(cls));
    }

    /**
     * Null is rejected here, so buildStatus reports registrationStatus as missing only when no
     * status was ever stored.
     */
    public final void setRegistrationStatus(RegistrationStatus registrationStatus) {
        if (registrationStatus == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.dirOrPath = registrationStatus;
    }

    /**
     * Type 1 builds a floating popup and returns early, skipping the crash-file setup. The popup
     * keeps layout params, a Rect and two int[2] arrays, inflates view_select_theme without a
     * parent and keeps its tv_default_theme TextView in root.
     */
    public FileSystemHolder(Context context, int type) {
        this.type = type;
        if (type == 1) {
            this.owner = new WindowManager.LayoutParams();
            this.reports = new Rect();
            this.priority = new int[2];
            this.file = new int[2];
            this.dir = context;
            this.dirOrPath = LayoutInflater.from(context).inflate(R.layout.view_select_theme, (ViewGroup) null);
            this.root = (TextView) ((View) this.dirOrPath).findViewById(R.id.tv_default_theme);
            ((WindowManager.LayoutParams) this.owner).setTitle(FileSystemHolder.class.getSimpleName());
            ((WindowManager.LayoutParams) this.owner).packageName = ((Context) this.dir).getPackageName();
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) this.owner;
            // A sub-panel window sits above its parent application window. FLAG_NOT_TOUCHABLE and
            // FLAG_NOT_FOCUSABLE let touches and key input go to the window beneath.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.windowAnimations = R.style.FadeInOutPadAnimation;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            return;
        }
        ConfigProvider configProvider = (ConfigProvider) SettingsManager.instance.get(context);
        this.dir = configProvider.identifier;
        this.dirOrPath = context.getFilesDir();
        String dirName;
        // For a non-empty identifier, the directory becomes .crashlytics.v3 plus a separator plus
        // the name. Names over 40 characters are hashed; shorter ones have every character other
        // than letters, digits and dots replaced by '_'. Example: "1:23:ab" becomes "1_23_ab". An
        // empty identifier uses the fixed legacy directory name.
        if (!((String) this.dir).isEmpty()) {
            StringBuilder builder = new StringBuilder(".crashlytics.v3");
            builder.append(File.separator);
            String name = (String) this.dir;
            builder.append(name.length() > 40 ? StringHasher.hash(name) : name.replaceAll("[^a-zA-Z0-9.]", "_"));
            dirName = builder.toString();
        } else {
            dirName = ".com.google.firebase.crashlytics.files.v1";
        }
        File file = new File((File) this.dirOrPath, dirName);
        // The base directory is ensured first, so a stray file at that path is replaced before the
        // four subdirectories are created inside it.
        ensureDirectory(file);
        this.root = file;
        File openSessions = new File((File) this.root, "open-sessions");
        ensureDirectory(openSessions);
        this.owner = openSessions;
        File reportsDir = new File((File) this.root, "reports");
        ensureDirectory(reportsDir);
        this.reports = reportsDir;
        File priorityReports = new File((File) this.root, "priority-reports");
        ensureDirectory(priorityReports);
        this.priority = priorityReports;
        File nativeReports = new File((File) this.root, "native-reports");
        ensureDirectory(nativeReports);
        this.file = nativeReports;
    }

    /**
     * The second parameter is typed Object because inflateBinding passes a binding object there
     * instead of a View.
     */
    public FileSystemHolder(View root, View first, Object second, View third, View fourth, View fifth, View sixth, int type) {
        this.type = type;
        this.dir = root;
        this.dirOrPath = first;
        this.root = second;
        this.owner = third;
        this.reports = fourth;
        this.priority = fifth;
        this.file = sixth;
    }

    /**
     * Delegates to the copy constructor, which already sets type 20; the int argument is not read.
     */
    public FileSystemHolder(InstallationEntry entry, int unused) {
        this(entry);
        this.type = 20;
    }

    /**
     * Each provider is built from earlier ones, so the assignment order is required. root wraps
     * the context holder, owner combines the holder with root, and reports wraps the holder.
     * priority combines owner, reports and the holder, and file wraps priority. Every provider is
     * passed through ProviderHelper.dependentEager, and dir refers to this instance.
     */
    public FileSystemHolder(AppContainer appContainer) {
        this.type = 16;
        this.dir = this;
        ContextHolder contextHolder = (ContextHolder) (this.dirOrPath = new ContextHolder(appContainer));
        Provider rootProvider = (Provider) (this.root = ProviderHelper.dependentEager(new ProviderSet(contextHolder, 10)));
        this.owner = ProviderHelper.dependentEager(new ProviderModule(16, (Provider) this.dirOrPath, rootProvider));
        Provider reportsProvider = (Provider) (this.reports = ProviderHelper.dependentEager(new SignalProvider((Provider) this.dirOrPath, 9)));
        Provider priorityProvider = (Provider) (this.priority = ProviderHelper.dependentEager(new ProviderFactory((Provider) this.owner, reportsProvider, (Provider) this.dirOrPath, 20)));
        this.file = ProviderHelper.dependentEager(new ViewModelFactory(priorityProvider, 8));
    }

    /**
     * Sorts each declared dependency by entry type and injection. Type 0 goes to owner when
     * injection is 2, otherwise to dir. Type 2 goes to root. Any other type goes to reports when
     * injection is 2, otherwise to dirOrPath. Example: type 1 with injection 2 lands in reports.
     */
    public FileSystemHolder(ComponentRegistration registration, DependencyGraph graph) {
        this.type = 17;
        HashSet dependencies = new HashSet();
        HashSet providers = new HashSet();
        HashSet deferred = new HashSet();
        HashSet sets = new HashSet();
        HashSet providerSets = new HashSet();
        for (DependencyEntry entry : (Set<DependencyEntry>) registration.dependencies) {
            boolean isDirect = entry.type == 0;
            boolean isDeferred = entry.type == 2;
            int injection = entry.injection;
            DependencyKey key = entry.key;
            if (!isDirect) {
                if (isDeferred) {
                    deferred.add(key);
                } else if (injection == 2) {
                    providerSets.add(key);
                } else {
                    providers.add(key);
                }
            } else if (injection == 2) {
                sets.add(key);
            } else {
                dependencies.add(key);
            }
        }
        Set publishers = registration.publishers;
        // Declaring any publisher admits the AnalyticsDependency key, which getDependency then
        // wraps with the declared publisher events.
        if (!publishers.isEmpty()) {
            dependencies.add(DependencyKey.fromClass(AnalyticsDependency.class));
        }
        // The key sets are wrapped as unmodifiable views, while priority keeps the registration's
        // publisher set object itself.
        this.dir = Collections.unmodifiableSet(dependencies);
        this.dirOrPath = Collections.unmodifiableSet(providers);
        this.root = Collections.unmodifiableSet(deferred);
        this.owner = Collections.unmodifiableSet(sets);
        this.reports = Collections.unmodifiableSet(providerSets);
        this.priority = publishers;
        this.file = graph;
    }

    /**
     * Key store, type 18. Two ObserverHolders are created, the one in reports with true, and the
     * one in reports is the holder registerPendingEvent works with. priority gets a ConfigBuilder
     * with an empty list and a maximum size of 128. file starts as an unmarked reference to null,
     * and store points at the same CacheProvider as dirOrPath.
     */
    public FileSystemHolder(String name, FileSystemHolder fileSystemHolder, EventBus eventBus) {
        this.type = 18;
        this.owner = new ObserverHolder(this, false);
        this.reports = new ObserverHolder(this, true);
        ConfigBuilder configBuilder = new ConfigBuilder();
        configBuilder.entries = new ArrayList();
        configBuilder.maxSize = 128;
        this.priority = configBuilder;
        this.file = new AtomicMarkableReference(null, false);
        this.dir = name;
        this.dirOrPath = new CacheProvider(fileSystemHolder);
        this.root = eventBus;
        this.store = this.dirOrPath;
        this.id = name;
    }

    /**
     * Copies the entry into the slots that buildStatus reads back, so buildStatus on such a copy
     * rebuilds an equal set of values as long as the three required ones are non-null.
     */
    public FileSystemHolder(InstallationEntry entry) {
        this.type = 20;
        this.dir = entry.fid;
        this.dirOrPath = entry.registrationStatus;
        this.root = entry.authToken;
        this.owner = entry.refreshToken;
        this.reports = entry.expiresInSecs;
        this.priority = entry.tokenCreationEpochInSecs;
        this.file = entry.fisError;
    }

    /**
     * The lazy value in file is created first and receives this before the other slots are
     * assigned.
     */
    public FileSystemHolder(NetworkClient firstClient, NetworkClient secondClient, NetworkClient thirdClient, NetworkClient fourthClient, RemoteLoader remoteLoader, DataSourceConfig dataSourceConfig) {
        this.type = 3;
        this.file = LazyValue.of(150, new LazyInitializer(this, 14));
        this.dir = firstClient;
        this.dirOrPath = secondClient;
        this.root = thirdClient;
        this.owner = fourthClient;
        this.reports = remoteLoader;
        this.priority = dataSourceConfig;
    }

    /**
     * Type 2 slot layout read by onRewardedAdFailedToShow: reports holds the reload flag, and dir
     * and priority hold the two ids passed back when reloading.
     */
    public FileSystemHolder(AdManager2 adManager2, AdController adController, FullScreenAdHolder fullScreenAdHolder, Activity activity, Boolean reloadOnFailure, String firstId, String secondId) {
        this.type = 2;
        this.file = adManager2;
        this.dirOrPath = adController;
        this.root = fullScreenAdHolder;
        this.owner = activity;
        this.reports = reloadOnFailure;
        this.dir = firstId;
        this.priority = secondId;
    }
}
