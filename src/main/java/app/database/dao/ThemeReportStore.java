/*
 * Maps rows of the tbl_theme table into ThemeStyle objects and writes them through Room, adds log
 * text, custom keys and rollout assignments to Crashlytics events, sends stored crash reports, and
 * also holds the parts for a popup menu on an image view and for Lottie image and font lookup.
 * What an instance can do depends on the constructor that built it. Every role keeps its parts in
 * the same untyped slots, and each instance method casts a slot to the type its role's constructor
 * stored there, so a method used on slots holding other types fails on that cast with
 * ClassCastException. The static helpers need no instance, and enrichEvent calls mapToSortedList
 * for both of its key maps. Room reads must run off the main thread and release their cursor and
 * pooled query in finally blocks.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

import android.util.Log;

import com.google.firebase.crashlytics.internal.metadata.LogFileManager;
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.common.AppData;
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportDataCapture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.FirebaseInstallationId;
import com.google.firebase.crashlytics.internal.common.IdManager;
import com.google.firebase.crashlytics.internal.common.OnDemandCounter;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import app.sort.KeyComparator;

import app.database.adapter.TableInsertionAdapter;
import app.tasks.SendContinuation;
import app.theme.ThemeStyle;

/**
 * Nothing records which constructor filled the slots, so callers must know the role of the
 * instance they hold before calling any instance method.
 */
public final class ThemeReportStore {
    // Slots shared by every role of this class; each constructor fills them with its own parts.
    public final Object source;
    /**
     * Holds the insertion adapter in the table role, the CrashlyticsReportPersistence after
     * create(), the MenuBuilder in the image-view role and an empty HashMap in the
     * Drawable.Callback role; insertTheme and sendReports cast it to two different types.
     */
    public final Object store;
    /**
     * Holds a ThemeDeleteUpdateAdapter in the table role, the report sender after create(), the
     * anchor ImageView in the menu role, or a second HashMap in the Lottie role; sendReports casts
     * it to DataTransportCrashlyticsReportSender.
     */
    public final Object sender;
    /**
     * Holds the second ThemeDeleteUpdateAdapter, the LogFileManager, the MenuPopupHelper, or the
     * view's AssetManager, which is null when the Lottie callback is not a View.
     */
    public final Object manager;
    /**
     * Unlike the other shared slots this one is not final, so it can be replaced after
     * construction; the menu callback reads it at click time rather than capturing it once.
     */
    public Object extra;
    /** Table-access role only: the database, the statement that empties tbl_theme and the insertion adapter (DefaultDataLoader's names). */
    public Object __db;
    /**
     * Refers to the same object as extra once the table constructor has run, so replacing extra
     * later leaves this field on the old statement.
     */
    public Object __preparedStmtOfChangeEmojiFavourite;
    /**
     * Refers to the same insertion adapter as store after the table constructor; store is final,
     * so the two stay the same object unless this field is reassigned.
     */
    public Object __insertionAdapterOfTheme;
    /**
     * Read by sendReports as the IdManager whose fetchTrueFid supplies missing install ids; in the
     * table role it holds a ThemeClearStatement and in the Lottie role the string ".ttf".
     */
    public Object provider;
    /** The languages screen's views by name, when this holds that screen's binding. */
    public Object backButton;
    /**
     * Both view fields alias the slots next to backButton: recyclerView is the same object as
     * sender and rgbSwitch the same as manager, and every other constructor leaves all three null.
     */
    public Object recyclerView;
    public Object rgbSwitch;

    /**
     * Stores the six slots in order. create() passes data capture, persistence, report sender, log
     * file manager, user metadata and id manager, and sendReports relies on store, sender and
     * provider holding those types. The language screen's binding passes its views here too.
     */
    public ThemeReportStore(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        // Arguments are stored without any check, so null is accepted in every slot and only
        // surfaces when a method casts and uses that slot.
        this.source = obj;
        this.store = obj2;
        this.sender = obj3;
        this.manager = obj4;
        this.extra = obj5;
        this.provider = obj6;
        // The three view fields take the second to fourth arguments again, which is why store,
        // sender and manager also hold the screen's views in the binding role.
        this.backButton = obj2;
        this.recyclerView = obj3;
        this.rgbSwitch = obj4;
    }

    /**
     * Returns an event built from a builder copy of crashEvent with the current log text attached
     * and, when at least one custom or internal key exists, an application section rebuilt around
     * those keys. Example: with a log string and no keys, only the log changes; with one custom
     * key and no log, only the application section changes.
     */
    public static Event enrichEvent(Event crashEvent, LogFileManager logFileManager, UserMetadata userMetadata) {
        Event.Builder eventBuilder = crashEvent.toBuilder();
        // A null log string means there is nothing to attach; the event then keeps whatever log
        // its builder copied, and the verbose line is written only when that level is enabled for
        // the FirebaseCrashlytics tag.
        String logFile = logFileManager.getLogString();
        if (logFile != null) {
            eventBuilder.setLog(Event.Log.builder().setContent(logFile).build());
        } else if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", "No log data to include with this event.", null);
        }
        // Both maps are converted before anything is checked on the event, so a null key or value
        // in either map throws NullPointerException from mapToSortedList and no event is returned.
        List customKeys = mapToSortedList(userMetadata.getCustomKeys());
        List internalKeys = mapToSortedList(userMetadata.getInternalKeys());
        // With both lists empty the application section is left exactly as it came in, so events
        // without keys skip the rebuild and never reach the execution check.
        if (!customKeys.isEmpty() || !internalKeys.isEmpty()) {
            Event.Application application = crashEvent.getApp();
            Event.Application.Execution execution = application.getExecution();
            // The rebuilt application requires an execution; when it is missing the method throws
            // IllegalStateException with the message "Missing required properties: execution"
            // instead of returning an event.
            if (execution == null) {
                StringBuilder sb = new StringBuilder();
                if (execution == null) {
                    sb.append(" execution");
                }
                throw new IllegalStateException("Missing required properties:" + sb);
            }
            // Every other application field is carried over unchanged, so the rebuilt application
            // differs from the original only in its two key lists.
            List processDetailsList = application.getAppProcessDetails();
            int orientation = application.getUiOrientation();
            Boolean background = application.getBackground();
            Event.Application.ProcessDetails processDetails = application.getCurrentProcessDetails();
            eventBuilder.setApp(Event.Application.builder().setExecution(execution).setCustomAttributes(customKeys).setInternalKeys(internalKeys).setBackground(background).setCurrentProcessDetails(processDetails).setAppProcessDetails(processDetailsList).setUiOrientation(orientation).build());
        }
        return eventBuilder.build();
    }

    /**
     * Copies the rollout assignments held in userMetadata into the event's rollouts state, keeping
     * the list order. Each assignment needs a variant id, rollout id, parameter key and parameter
     * value; the first null found throws NullPointerException naming that field, and no partial
     * event is returned. Example: two valid assignments give an event whose rollouts state holds
     * two entries in getRolloutsState order.
     */
    public static Event withRolloutAssignments(Event base, UserMetadata userMetadata) {
        List rollouts = userMetadata.getRolloutsState();
        ArrayList assignments = new ArrayList();
        // Iterates by index, so the result list follows the source list order and its size equals
        // the number of assignments when none throws.
        for (int i = 0; i < rollouts.size(); i++) {
            RolloutAssignment rollout = (RolloutAssignment) rollouts.get(i);
            Event.RolloutAssignment.Builder builder = Event.RolloutAssignment.builder();
            String variantId = rollout.getVariantId();
            if (variantId == null) {
                // The variant id is checked before the rollout id, so when both are missing the
                // exception names variantId.
                throw new NullPointerException("Null variantId");
            }
            String rolloutId = rollout.getRolloutId();
            if (rolloutId == null) {
                throw new NullPointerException("Null rolloutId");
            }
            builder.setRolloutVariant(Event.RolloutAssignment.RolloutVariant.builder().setRolloutId(rolloutId).setVariantId(variantId).build());
            String parameterKey = rollout.getParameterKey();
            if (parameterKey != null) {
                builder.setParameterKey(parameterKey);
                String parameterValue = rollout.getParameterValue();
                if (parameterValue != null) {
                    builder.setParameterValue(parameterValue);
                    // The template version is copied without any check, unlike the four string
                    // fields.
                    builder.setTemplateVersion(rollout.getTemplateVersion());
                    assignments.add(builder.build());
                } else {
                    throw new NullPointerException("Null parameterValue");
                }
            } else {
                throw new NullPointerException("Null parameterKey");
            }
        }
        // With no assignments the method returns base itself rather than a rebuilt copy, so the
        // event keeps any rollouts state it already had.
        if (assignments.isEmpty()) {
            return base;
        }
        // Only when there is at least one assignment is the whole rollouts state replaced with the
        // new list.
        Event.Builder eventBuilder = base.toBuilder();
        eventBuilder.setRollouts(Event.RolloutsState.builder().setRolloutAssignments(assignments).build());
        return eventBuilder.build();
    }

    /**
     * Builds the reporting role. settings goes to all three new parts, so data capture,
     * persistence and the transport sender read the same configuration, while context goes to data
     * capture and the sender.
     */
    public static ThemeReportStore create(Context context, IdManager idManager, FileStore fileStore, AppData appData,
            LogFileManager logFileManager, UserMetadata userMetadata, StackTraceTrimmingStrategy trimmingStrategy,
            SettingsProvider settings, OnDemandCounter onDemandCounter, CrashlyticsAppQualitySessionsSubscriber sessionsSubscriber) {
        CrashlyticsReportDataCapture dataCapture = new CrashlyticsReportDataCapture(context, idManager, appData, trimmingStrategy, settings);
        CrashlyticsReportPersistence persistence = new CrashlyticsReportPersistence(fileStore, settings, sessionsSubscriber);
        // onDemandCounter reaches only the sender, and the sender is built through its static
        // create rather than a constructor.
        DataTransportCrashlyticsReportSender reportSender = DataTransportCrashlyticsReportSender.create(context, settings, onDemandCounter);
        // idManager is the sixth argument, which the constructor stores in provider, the slot
        // sendReports casts back to IdManager.
        return new ThemeReportStore(dataCapture, persistence, reportSender, logFileManager, userMetadata, idManager);
    }

    /**
     * Turns a map of String keys to String values into an unmodifiable list of custom attributes
     * ordered by KeyComparator(5). An empty map gives an empty unmodifiable list, a null key or
     * value throws NullPointerException, and a key or value of any other type throws
     * ClassCastException.
     */
    public static List mapToSortedList(Map map) {
        ArrayList attributes = new ArrayList();
        // Capacity is reserved up front because exactly one attribute is added per map entry, so
        // the list never has to grow during the loop.
        attributes.ensureCapacity(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            if (key != null) {
                String value = (String) entry.getValue();
                if (value != null) {
                    attributes.add(CrashlyticsReport.CustomAttribute.builder().setKey(key).setValue(value).build());
                } else {
                    throw new NullPointerException("Null value");
                }
            } else {
                throw new NullPointerException("Null key");
            }
        }
        // Sorting happens before wrapping, because Collections.sort on the unmodifiable view would
        // throw UnsupportedOperationException.
        Collections.sort(attributes, new KeyComparator(5));
        return Collections.unmodifiableList(attributes);
    }

    /**
     * Returns the tbl_theme row whose key_theme equals key, mapped into a new ThemeStyle, or null
     * when no row matches. source must hold a RoomDatabase, and the call must run off the main
     * thread, since assertNotMainThread throws there unless the database allows main-thread
     * queries.
     */
    public final ThemeStyle getThemeByKey(String key) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tbl_theme WHERE key_theme = ?", 1);
        // The key is bound as a query parameter rather than joined into the SQL text, so quotes
        // inside it are matched literally.
        acquire.bindString(1, key);
        RoomDatabase roomDatabase = (RoomDatabase) this.source;
        roomDatabase.assertNotMainThread();
        // The cursor is not copied and no cancellation signal is passed, so it stays open on the
        // database until the finally block closes it.
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            // Every column index is looked up by name once, before any row is read; a table
            // missing any of these 37 columns throws IllegalArgumentException here.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "iid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "id_online");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "key_theme");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "is_install");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "is_local");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "font_label");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "style_key");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "style_led");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "style_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "tag");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "type_background");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "background");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "type_background_key");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "is_function_key");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "type_fun_background_key");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fun_background_key");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "type_fun_label_key");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "fun_label_key");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "background_key");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "blur");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "color_degree");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "color_speed");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "color_space");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "color_opacity");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "effect");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "icon");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "sound");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "type_label");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "bg_emoji");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "bg_opacity");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "bg_scale");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "speed");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "space");
            ThemeStyle themeStyle = null;
            String string = null;
            // Only the first row is mapped even when several rows share the key, and with no row
            // themeStyle stays null and is returned as null.
            if (query.moveToFirst()) {
                ThemeStyle themeStyle2 = new ThemeStyle();
                themeStyle2.setThemeId(query.getInt(columnIndexOrThrow));
                themeStyle2.setInternalId(query.getInt(columnIndexOrThrow2));
                themeStyle2.setOnlineId(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                themeStyle2.setKeyTheme(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                // Boolean flags are stored as integers, and any non-zero value maps to true, so 1
                // and 2 both give installed.
                themeStyle2.setInstalled(query.getInt(columnIndexOrThrow5) != 0);
                themeStyle2.setLocal(query.getInt(columnIndexOrThrow6) != 0);
                themeStyle2.setFontLabel(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                themeStyle2.setStyleKey(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                themeStyle2.setStyleLed(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                themeStyle2.setStyleId(query.getInt(columnIndexOrThrow10));
                themeStyle2.setName(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                themeStyle2.setTag(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                themeStyle2.setThumbnailImage(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                themeStyle2.setBackgroundTypeName(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                themeStyle2.setBackground(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                themeStyle2.setBackgroundKeyTypeName(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                themeStyle2.setFunctionKey(query.getInt(columnIndexOrThrow17) != 0);
                themeStyle2.setFunBackgroundKeyTypeName(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                themeStyle2.setFunBackgroundKey(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                themeStyle2.setFunLabelKeyTypeName(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                themeStyle2.setFunLabelKey(query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21));
                themeStyle2.setBackgroundKey(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                themeStyle2.setBlur(query.getInt(columnIndexOrThrow23));
                // color_degree is the only column read as a float; blur and the other color values
                // are read as ints.
                themeStyle2.setColorDegree(query.getFloat(columnIndexOrThrow24));
                themeStyle2.setColorSpeed(query.getInt(columnIndexOrThrow25));
                themeStyle2.setColorSpace(query.getInt(columnIndexOrThrow26));
                themeStyle2.setColorOpacity(query.getInt(columnIndexOrThrow27));
                themeStyle2.setEffect(query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28));
                themeStyle2.setIcon(query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29));
                themeStyle2.setLabel(query.isNull(columnIndexOrThrow30) ? null : query.getString(columnIndexOrThrow30));
                themeStyle2.setSound(query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31));
                themeStyle2.setLabelTypeName(query.isNull(columnIndexOrThrow32) ? null : query.getString(columnIndexOrThrow32));
                themeStyle2.setBgEmoji(query.isNull(columnIndexOrThrow33) ? null : query.getString(columnIndexOrThrow33));
                themeStyle2.setBgOpacity(query.isNull(columnIndexOrThrow34) ? null : query.getString(columnIndexOrThrow34));
                themeStyle2.setBgScale(query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35));
                themeStyle2.setSpeed(query.isNull(columnIndexOrThrow36) ? null : query.getString(columnIndexOrThrow36));
                // Same null rule as the other text columns: a NULL space leaves the local string
                // at null, otherwise the stored text is used.
                if (!query.isNull(columnIndexOrThrow37)) {
                    string = query.getString(columnIndexOrThrow37);
                }
                themeStyle2.setSpace(string);
                themeStyle = themeStyle2;
            }
            return themeStyle;
        } finally {
            // The cursor is closed and the query released even when mapping throws, which returns
            // the pooled RoomSQLiteQuery for reuse; using acquire after release would read another
            // caller's bindings.
            query.close();
            acquire.release();
        }
    }

    /**
     * Writes one theme through the store slot. endTransaction() in finally runs whether or not the
     * write succeeds, while setTransactionSuccessful() is reached only when insert(theme) returns normally.
     */
    public final void insertTheme(ThemeStyle theme) {
        RoomDatabase roomDatabase = (RoomDatabase) this.source;
        roomDatabase.assertNotMainThread();
        // The order begin, mark successful, end matters: Room commits only when
        // setTransactionSuccessful ran before endTransaction, so an exception from insert rolls
        // the write back.
        roomDatabase.beginTransaction();
        try {
            ((EntityInsertionAdapter) this.store).insert(theme);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Returns the tbl_theme row with the largest iid, or null when the table is empty; it maps
     * columns the same way getThemeByKey does and has the same database and thread requirements.
     */
    public final ThemeStyle getLatestTheme() {
        // The SQL has no placeholder, so the argument count is 0 and nothing is bound before the
        // query runs.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tbl_theme ORDER BY iid DESC LIMIT 1", 0);
        RoomDatabase roomDatabase = (RoomDatabase) this.source;
        roomDatabase.assertNotMainThread();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "iid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "id_online");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "key_theme");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "is_install");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "is_local");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "font_label");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "style_key");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "style_led");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "style_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "tag");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "type_background");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "background");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "type_background_key");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "is_function_key");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "type_fun_background_key");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fun_background_key");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "type_fun_label_key");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "fun_label_key");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "background_key");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "blur");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "color_degree");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "color_speed");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "color_space");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "color_opacity");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "effect");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "icon");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "sound");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "type_label");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "bg_emoji");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "bg_opacity");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "bg_scale");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "speed");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "space");
            ThemeStyle themeStyle = null;
            String string = null;
            // LIMIT 1 leaves at most one row, so moveToFirst alone decides between a mapped theme
            // and null.
            if (query.moveToFirst()) {
                ThemeStyle themeStyle2 = new ThemeStyle();
                themeStyle2.setThemeId(query.getInt(columnIndexOrThrow));
                themeStyle2.setInternalId(query.getInt(columnIndexOrThrow2));
                themeStyle2.setOnlineId(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                themeStyle2.setKeyTheme(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                themeStyle2.setInstalled(query.getInt(columnIndexOrThrow5) != 0);
                themeStyle2.setLocal(query.getInt(columnIndexOrThrow6) != 0);
                themeStyle2.setFontLabel(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                themeStyle2.setStyleKey(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                themeStyle2.setStyleLed(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                themeStyle2.setStyleId(query.getInt(columnIndexOrThrow10));
                themeStyle2.setName(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                themeStyle2.setTag(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                themeStyle2.setThumbnailImage(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                themeStyle2.setBackgroundTypeName(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                themeStyle2.setBackground(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                themeStyle2.setBackgroundKeyTypeName(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                themeStyle2.setFunctionKey(query.getInt(columnIndexOrThrow17) != 0);
                themeStyle2.setFunBackgroundKeyTypeName(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                themeStyle2.setFunBackgroundKey(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                themeStyle2.setFunLabelKeyTypeName(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                themeStyle2.setFunLabelKey(query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21));
                themeStyle2.setBackgroundKey(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                themeStyle2.setBlur(query.getInt(columnIndexOrThrow23));
                themeStyle2.setColorDegree(query.getFloat(columnIndexOrThrow24));
                themeStyle2.setColorSpeed(query.getInt(columnIndexOrThrow25));
                themeStyle2.setColorSpace(query.getInt(columnIndexOrThrow26));
                themeStyle2.setColorOpacity(query.getInt(columnIndexOrThrow27));
                themeStyle2.setEffect(query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28));
                themeStyle2.setIcon(query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29));
                themeStyle2.setLabel(query.isNull(columnIndexOrThrow30) ? null : query.getString(columnIndexOrThrow30));
                themeStyle2.setSound(query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31));
                themeStyle2.setLabelTypeName(query.isNull(columnIndexOrThrow32) ? null : query.getString(columnIndexOrThrow32));
                themeStyle2.setBgEmoji(query.isNull(columnIndexOrThrow33) ? null : query.getString(columnIndexOrThrow33));
                themeStyle2.setBgOpacity(query.isNull(columnIndexOrThrow34) ? null : query.getString(columnIndexOrThrow34));
                themeStyle2.setBgScale(query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35));
                themeStyle2.setSpeed(query.isNull(columnIndexOrThrow36) ? null : query.getString(columnIndexOrThrow36));
                if (!query.isNull(columnIndexOrThrow37)) {
                    string = query.getString(columnIndexOrThrow37);
                }
                themeStyle2.setSpace(string);
                themeStyle = themeStyle2;
            }
            return themeStyle;
        } finally {
            // As in the other readers, closing and releasing here also covers a mapping failure
            // partway through the row.
            query.close();
            acquire.release();
        }
    }

    /** The themes whose tag holds the category (searchThemesByTag), under the name ThemeKeyboardView uses. */
    public final ThemeStyle[] getThemesByCategory(String category) {
        return searchThemesByTag(category);
    }

    /**
     * Returns every tbl_theme row whose tag contains the given text anywhere, in the order SQLite
     * returns them; with no match the result is an empty array, not null.
     */
    public final ThemeStyle[] searchThemesByTag(String tag) {
        // The pattern is assembled in SQL by putting % on both sides of the bound value, so % or _
        // inside tag act as wildcards. Example: tag "neon" matches a row tagged "dark,neon,blue",
        // and SQLite's LIKE ignores ASCII case by default, so "NEON" matches it too.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tbl_theme WHERE tag LIKE '%' || ? || '%'", 1);
        acquire.bindString(1, tag);
        RoomDatabase roomDatabase = (RoomDatabase) this.source;
        roomDatabase.assertNotMainThread();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "iid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "id_online");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "key_theme");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "is_install");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "is_local");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "font_label");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "style_key");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "style_led");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "style_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "tag");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "image_thumbnail");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "type_background");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "background");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "type_background_key");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "is_function_key");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "type_fun_background_key");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "fun_background_key");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "type_fun_label_key");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "fun_label_key");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "background_key");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "blur");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "color_degree");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "color_speed");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "color_space");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "color_opacity");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "effect");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "icon");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "sound");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "type_label");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "bg_emoji");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "bg_opacity");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "bg_scale");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "speed");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "space");
            // The array is sized from getCount before iterating, and i grows by one per row, so
            // every slot is filled when the loop ends.
            ThemeStyle[] themeStyleArr = new ThemeStyle[query.getCount()];
            int i = 0;
            // A new cursor starts before the first row, so the first moveToNext lands on row one
            // and the loop stops after the last row.
            while (query.moveToNext()) {
                ThemeStyle themeStyle = new ThemeStyle();
                themeStyle.setThemeId(query.getInt(columnIndexOrThrow));
                themeStyle.setInternalId(query.getInt(columnIndexOrThrow2));
                themeStyle.setOnlineId(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                themeStyle.setKeyTheme(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                themeStyle.setInstalled(query.getInt(columnIndexOrThrow5) != 0);
                themeStyle.setLocal(query.getInt(columnIndexOrThrow6) != 0);
                themeStyle.setFontLabel(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                themeStyle.setStyleKey(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                themeStyle.setStyleLed(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                themeStyle.setStyleId(query.getInt(columnIndexOrThrow10));
                themeStyle.setName(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                themeStyle.setTag(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                themeStyle.setThumbnailImage(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                themeStyle.setBackgroundTypeName(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                themeStyle.setBackground(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                themeStyle.setBackgroundKeyTypeName(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                themeStyle.setFunctionKey(query.getInt(columnIndexOrThrow17) != 0);
                themeStyle.setFunBackgroundKeyTypeName(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                themeStyle.setFunBackgroundKey(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                themeStyle.setFunLabelKeyTypeName(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                themeStyle.setFunLabelKey(query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21));
                themeStyle.setBackgroundKey(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                themeStyle.setBlur(query.getInt(columnIndexOrThrow23));
                themeStyle.setColorDegree(query.getFloat(columnIndexOrThrow24));
                themeStyle.setColorSpeed(query.getInt(columnIndexOrThrow25));
                themeStyle.setColorSpace(query.getInt(columnIndexOrThrow26));
                themeStyle.setColorOpacity(query.getInt(columnIndexOrThrow27));
                themeStyle.setEffect(query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28));
                themeStyle.setIcon(query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29));
                themeStyle.setLabel(query.isNull(columnIndexOrThrow30) ? null : query.getString(columnIndexOrThrow30));
                themeStyle.setSound(query.isNull(columnIndexOrThrow31) ? null : query.getString(columnIndexOrThrow31));
                themeStyle.setLabelTypeName(query.isNull(columnIndexOrThrow32) ? null : query.getString(columnIndexOrThrow32));
                themeStyle.setBgEmoji(query.isNull(columnIndexOrThrow33) ? null : query.getString(columnIndexOrThrow33));
                themeStyle.setBgOpacity(query.isNull(columnIndexOrThrow34) ? null : query.getString(columnIndexOrThrow34));
                themeStyle.setBgScale(query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35));
                themeStyle.setSpeed(query.isNull(columnIndexOrThrow36) ? null : query.getString(columnIndexOrThrow36));
                // Unlike the single-row readers, space is read inline here because a fresh
                // ThemeStyle is built for each row.
                themeStyle.setSpace(query.isNull(columnIndexOrThrow37) ? null : query.getString(columnIndexOrThrow37));
                themeStyleArr[i] = themeStyle;
                i++;
            }
            return themeStyleArr;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Table-access role: every helper statement is created over the same RoomDatabase passed in as __db,
     * and source keeps that same RoomDatabase for the read methods.
     */
    public ThemeReportStore(RoomDatabase __db) {
        this.source = __db;
        // store receives the insertion adapter that insertTheme later casts to
        // EntityInsertionAdapter, built with this instance and the same database.
        this.store = new TableInsertionAdapter(this, __db, 14);
        // sender and manager hold two ThemeDeleteUpdateAdapter instances that differ only in their
        // second argument, and extra and provider hold two ThemeClearStatement instances in the
        // same way.
        this.sender = new ThemeDeleteUpdateAdapter(__db, 0);
        this.manager = new ThemeDeleteUpdateAdapter(__db, 1);
        this.extra = new ThemeClearStatement(__db, 0);
        this.provider = new ThemeClearStatement(__db, 1);
        this.__db = __db;
        // These assignments must come after extra and store are set, because they copy references
        // from those slots rather than building new objects.
        this.__preparedStmtOfChangeEmojiFavourite = this.extra;
        this.__insertionAdapterOfTheme = this.store;
    }

    /**
     * Sends stored reports. With str null every report is sent the normal way; otherwise only
     * reports whose session id equals str are sent, and on the urgent path. The returned task completes
     * when every per-report continuation has finished.
     */
    public final Task sendReports(String str, Executor executor) {
        // Only finalized reports loaded from persistence are considered, and the store slot must
        // hold CrashlyticsReportPersistence, which create() puts there.
        List reportFiles = ((CrashlyticsReportPersistence) this.store).loadFinalizedReports();
        ArrayList continuations = new ArrayList();
        for (CrashlyticsReportWithSessionId reportFile : (List<CrashlyticsReportWithSessionId>) reportFiles) {
            // A non-null str acts as a filter; reports with another session id are skipped and produce no
            // task.
            if (str != null && !str.equals(reportFile.getSessionId())) {
                continue;
            }
            // The sender is read from its slot for each report, so every report in one call goes
            // through the same sender instance.
            DataTransportCrashlyticsReportSender reportSender = (DataTransportCrashlyticsReportSender) this.sender;
            CrashlyticsReport report = reportFile.getReport();
            // Reports written before the install ids were known get them filled in now.
            if (report.getFirebaseInstallationId() == null || report.getFirebaseAuthenticationToken() == null) {
                // Install ids are fetched, with fetchTrueFid(true), only when a report lacks one of them.
                FirebaseInstallationId result = ((IdManager) this.provider).fetchTrueFid(true);
                CrashlyticsReport withId = report.withFirebaseInstallationId(result.getFid());
                // The report is rebuilt a second time so that the auth token is set on top of the copy that
                // already holds the install id; session id and report file go into the new report wrapper.
                CrashlyticsReport withToken = withId.withFirebaseAuthenticationToken(result.getAuthToken());
                reportFile = CrashlyticsReportWithSessionId.create(withToken, reportFile.getSessionId(), reportFile.getReportFile());
            }
            // Whether a report is urgent depends only on whether a session filter was given, not
            // on anything in the report.
            boolean urgent = str != null;
            Task completion = reportSender.enqueueReport(reportFile, urgent);
            // Each continuation runs on the given executor once its send task finishes and
            // receives this instance along with the send result.
            continuations.add(completion.continueWith(executor, new SendContinuation(this, 5)));
        }
        // Tasks.whenAll on an empty list completes at once, so with no matching report the
        // returned task is already done; if any continuation fails, the combined task fails too.
        return Tasks.whenAll(continuations);
    }

    /**
     * Role tied to an image view: source holds the context, sender the view, store the MenuBuilder built
     * from the context, and manager the MenuPopupHelper built over both. extra and provider stay null.
     */
    public ThemeReportStore(Context context, ImageView imageView) {
        this.source = context;
        this.sender = imageView;
        // The menu is created first because MenuPopupHelper takes the finished MenuBuilder in its
        // constructor.
        this.store = new MenuBuilder(context);
        ((MenuBuilder) this.store).setCallback(new MenuBuilder.Callback() {
            // The item handler returns false while extra holds anything other than a
            // PopupMenu.OnMenuItemClickListener, so clicks stay unhandled until such a listener is
            // stored there.
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                // A click listener placed in extra later receives the chosen item.
                return extra instanceof PopupMenu.OnMenuItemClickListener
                        && ((PopupMenu.OnMenuItemClickListener) extra).onMenuItemClick(item);
            }

            // Menu mode changes need no action in this role.
            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }
        });
        // The helper anchors the popup to imageView, is not limited to overflow items (false),
        // takes the given style attribute id and no style resource (0), and is then given gravity
        // 0.
        this.manager = new MenuPopupHelper(context, (MenuBuilder) this.store, imageView, false, 2130969858, 0);
        ((MenuPopupHelper) this.manager).setGravity(0);
    }

    /**
     * Lottie role: source is a reusable MutablePair of strings, store and sender start as empty
     * maps, provider holds the ".ttf" extension, and manager gets the asset manager of the view
     * the callback belongs to.
     */
    public ThemeReportStore(Drawable.Callback callback) {
        this.source = new MutablePair<String>();
        this.store = new HashMap<>();
        this.sender = new HashMap<>();
        this.provider = ".ttf";
        this.extra = null;
        // Asset access needs a Context, which only a View callback supplies; any other callback,
        // including null, logs a warning and leaves manager null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.manager = null;
        } else {
            this.manager = ((View) callback).getContext().getAssets();
        }
    }

    /** getLatestTheme and insertTheme under the names ThemeLoader calls them by. */
    public final ThemeStyle getLatest() {
        return getLatestTheme();
    }

    public final void insert(ThemeStyle theme) {
        insertTheme(theme);
    }
}
