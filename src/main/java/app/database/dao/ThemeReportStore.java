package app.database.dao;

import V0.C_2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;

import n.y_2;
import n.z_2;

import app.database.adapter.TagCollectionTask;
import app.sort.KeyComparator;
import app.tasks.SendContinuation;
import app.text.MessageFormatter;
import app.theme.ThemeStyle;

import t8.w_2;
import t8.x_2;

import v8.B_2;
import v8.D0_2;
import v8.E0_2;
import v8.G_2;
import v8.L0_2;
import v8.P_2;
import v8.Q_2;
import v8.S_2;
import v8.e0_2;
import v8.f0_2;
import v8.h0_2;
import v8.i0_2;

import y6.s_2;

/**
 * One class serves several unrelated roles, picked by the constructor used. Each method casts the
 * slots to the types its own constructor stored, so calling a method on an instance built by a
 * different constructor fails with ClassCastException.
 */
public final class ThemeReportStore {
    // Slots shared by every role of this class; each constructor fills them with its own parts.
    public final Object source;
    public final Object store;
    public final Object sender;
    public final Object manager;
    public Object extra;
    public Object provider;

    /**
     * Stores the six slots in order. create() passes data capture, persistence, report sender, log
     * file manager, user metadata and id manager, and sendReports relies on store, sender and
     * provider holding those types.
     */
    public ThemeReportStore(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        this.source = obj;
        this.store = obj2;
        this.sender = obj3;
        this.manager = obj4;
        this.extra = obj5;
        this.provider = obj6;
    }

    /**
     * Returns a rebuilt event that carries the current log text and the sorted custom and internal
     * keys. The application part is replaced only when at least one key list is non-empty.
     */
    public static Q_2 enrichEvent(Q_2 crashEvent, u8.e_2 logFileManager, x8.c_2 userMetadata) {
        P_2 eventBuilder = crashEvent.a();
        String logFile = logFileManager.b.c();
        // With no log data the event keeps no log entry; the message is written only when verbose
        // logging is enabled for the tag.
        if (logFile != null) {
            eventBuilder.e = new e0_2(logFile);
        } else if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", "No log data to include with this event.", null);
        }
        // Both lists come back sorted and unmodifiable; a null key or value in either map throws
        // NullPointerException here, before any rebuilding.
        List customKeys = mapToSortedList(((u8.d_2) ((AtomicMarkableReference) ((g2.c_2) userMetadata.e).c).getReference()).a());
        List internalKeys = mapToSortedList(((u8.d_2) ((AtomicMarkableReference) ((g2.c_2) userMetadata.f).c).getReference()).a());
        // With no keys at all, the application part of the event stays exactly as it was.
        if (!customKeys.isEmpty() || !internalKeys.isEmpty()) {
            S_2 application = (S_2) crashEvent.c;
            D0_2 execution = application.a;
            // A missing execution part is fatal only when keys have to be attached; in that case
            // it throws IllegalStateException instead of building an incomplete application part.
            if (execution == null) {
                StringBuilder sb = new StringBuilder();
                if (execution == null) {
                    sb.append(" execution");
                }
                throw new IllegalStateException(MessageFormatter.format("Missing required properties:", sb));
            }
            List processDetailsList = application.f;
            int orientation = application.g;
            Boolean background = application.d;
            E0_2 processDetails = application.e;
            // Only the two key lists change; execution, background flag, process details, the
            // process list and orientation are copied over unchanged.
            eventBuilder.c = new S_2(execution, customKeys, internalKeys, background, processDetails, processDetailsList, orientation);
        }
        return eventBuilder.a();
    }

    /**
     * Adds the current rollout assignments to the event. When there are none, the same base object
     * is returned untouched.
     */
    public static L0_2 withRolloutAssignments(Q_2 base, x8.c_2 userMetadata) {
        List rollouts = ((I6.d_2) userMetadata.g).d();
        ArrayList assignments = new ArrayList();
        // A null variant, rollout, parameter key or parameter value throws NullPointerException
        // and aborts the whole call, so no partial assignment list is ever attached.
        for (int i = 0; i < rollouts.size(); i++) {
            u8.l_2 rollout = (u8.l_2) rollouts.get(i);
            f0_2 builder = new f0_2();
            u8.b_2 data = (u8.b_2) rollout;
            String str = data.e;
            if (str == null) {
                throw new NullPointerException("Null variantId");
            }
            String str2 = data.b;
            if (str2 == null) {
                throw new NullPointerException("Null rolloutId");
            }
            builder.a = new h0_2(str2, str);
            String str3 = data.c;
            if (str3 != null) {
                builder.b = str3;
                String str4 = data.d;
                if (str4 != null) {
                    builder.c = str4;
                    builder.d = data.f;
                    // Bit 0 of e is set after d is assigned and before a() is called for each
                    // assignment; keep that order when adding fields.
                    builder.e |= 1;
                    assignments.add(builder.a());
                } else {
                    throw new NullPointerException("Null parameterValue");
                }
            } else {
                throw new NullPointerException("Null parameterKey");
            }
        }
        if (assignments.isEmpty()) {
            return base;
        }
        P_2 builder2 = base.a();
        builder2.f = new i0_2(assignments);
        return builder2.a();
    }

    /**
     * Wires up the report pipeline and returns an instance in its reporting role, with source,
     * store, sender, manager, extra and provider in the order sendReports expects.
     */
    public static ThemeReportStore create(Context context, x_2 idManager, x8.c_2 fileStore, android.support.v4.media.l_2 appData,
            u8.e_2 logFileManager, x8.c_2 userMetadata, q5.e_2 trimmingStrategy, p1.m_2 settings, D6.d_2 onDemandCounter,
            t8.i_2 sessionsSubscriber) {
        t8.q_2 dataCapture = new t8.q_2(context, idManager, appData, trimmingStrategy, settings);
        x8.a_2 persistence = new x8.a_2(fileStore, settings, sessionsSubscriber);
        w8.a_2 transform = y8.a_2.b;
        // s_2.b(context) runs before s_2.a() is used on the next line; keep that order.
        s_2.b(context);
        // Reports go out under the "FIREBASE_CRASHLYTICS_REPORT" name with "json" encoding; the
        // queue built below is given settings.g() and the on-demand counter.
        y6.q_2 transport = s_2.a().c(new w6.a_2(y8.a_2.c, y8.a_2.d))
                .a("FIREBASE_CRASHLYTICS_REPORT", new v6.c_2("json"), y8.a_2.e);
        y8.d_2 reportQueue = new y8.d_2(transport, settings.g(), onDemandCounter);
        y8.a_2 reportSender = new y8.a_2(reportQueue);
        return new ThemeReportStore(dataCapture, persistence, reportSender, logFileManager, userMetadata, idManager);
    }

    /**
     * Turns a string map into an unmodifiable list of key/value pairs sorted with
     * KeyComparator(5). An empty map gives an empty list, and any null key or value throws
     * NullPointerException.
     */
    public static List mapToSortedList(Map map) {
        ArrayList arrayList = new ArrayList();
        // Reserving room for every entry up front means the list never has to grow while it is
        // filled.
        arrayList.ensureCapacity(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String str = (String) entry.getKey();
            if (str != null) {
                String str2 = (String) entry.getValue();
                if (str2 != null) {
                    arrayList.add(new G_2(str, str2));
                } else {
                    throw new NullPointerException("Null value");
                }
            } else {
                throw new NullPointerException("Null key");
            }
        }
        Collections.sort(arrayList, new KeyComparator(5));
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * Returns the first row whose key_theme equals key, or null when none matches; any further
     * matching rows are ignored.
     */
    public final ThemeStyle getThemeByKey(String key) {
        // The statement has one argument, bound at 1-based index 1 on the next line.
        V0.G_2 acquire = V0.G_2.a(1, "SELECT * FROM tbl_theme WHERE key_theme = ?");
        acquire.m(1, key);
        C_2 roomDatabase = (C_2) this.source;
        // This call comes before the query is run, in every read method of this class.
        roomDatabase.b();
        Cursor query = u6.f_2.B(roomDatabase, acquire);
        try {
            int columnIndexOrThrow = u6.b_2.f(query, "id");
            int columnIndexOrThrow2 = u6.b_2.f(query, "iid");
            int columnIndexOrThrow3 = u6.b_2.f(query, "id_online");
            int columnIndexOrThrow4 = u6.b_2.f(query, "key_theme");
            int columnIndexOrThrow5 = u6.b_2.f(query, "is_install");
            int columnIndexOrThrow6 = u6.b_2.f(query, "is_local");
            int columnIndexOrThrow7 = u6.b_2.f(query, "font_label");
            int columnIndexOrThrow8 = u6.b_2.f(query, "style_key");
            int columnIndexOrThrow9 = u6.b_2.f(query, "style_led");
            int columnIndexOrThrow10 = u6.b_2.f(query, "style_id");
            int columnIndexOrThrow11 = u6.b_2.f(query, "name");
            int columnIndexOrThrow12 = u6.b_2.f(query, "tag");
            int columnIndexOrThrow13 = u6.b_2.f(query, "image_thumbnail");
            int columnIndexOrThrow14 = u6.b_2.f(query, "type_background");
            int columnIndexOrThrow15 = u6.b_2.f(query, "background");
            int columnIndexOrThrow16 = u6.b_2.f(query, "type_background_key");
            int columnIndexOrThrow17 = u6.b_2.f(query, "is_function_key");
            int columnIndexOrThrow18 = u6.b_2.f(query, "type_fun_background_key");
            int columnIndexOrThrow19 = u6.b_2.f(query, "fun_background_key");
            int columnIndexOrThrow20 = u6.b_2.f(query, "type_fun_label_key");
            int columnIndexOrThrow21 = u6.b_2.f(query, "fun_label_key");
            int columnIndexOrThrow22 = u6.b_2.f(query, "background_key");
            int columnIndexOrThrow23 = u6.b_2.f(query, "blur");
            int columnIndexOrThrow24 = u6.b_2.f(query, "color_degree");
            int columnIndexOrThrow25 = u6.b_2.f(query, "color_speed");
            int columnIndexOrThrow26 = u6.b_2.f(query, "color_space");
            int columnIndexOrThrow27 = u6.b_2.f(query, "color_opacity");
            int columnIndexOrThrow28 = u6.b_2.f(query, "effect");
            int columnIndexOrThrow29 = u6.b_2.f(query, "icon");
            int columnIndexOrThrow30 = u6.b_2.f(query, "label");
            int columnIndexOrThrow31 = u6.b_2.f(query, "sound");
            int columnIndexOrThrow32 = u6.b_2.f(query, "type_label");
            int columnIndexOrThrow33 = u6.b_2.f(query, "bg_emoji");
            int columnIndexOrThrow34 = u6.b_2.f(query, "bg_opacity");
            int columnIndexOrThrow35 = u6.b_2.f(query, "bg_scale");
            int columnIndexOrThrow36 = u6.b_2.f(query, "speed");
            int columnIndexOrThrow37 = u6.b_2.f(query, "space");
            ThemeStyle themeStyle = null;
            String string = null;
            // When moveToFirst() fails because there are no rows, themeStyle stays null and is
            // returned as is.
            if (query.moveToFirst()) {
                ThemeStyle themeStyle2 = new ThemeStyle();
                themeStyle2.setThemeId(query.getInt(columnIndexOrThrow));
                themeStyle2.setInternalId(query.getInt(columnIndexOrThrow2));
                themeStyle2.setOnlineId(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                themeStyle2.setKeyTheme(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                // Flag columns are stored as integers; any non-zero value reads as true, and a
                // NULL reads as 0 and so as false.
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
                // space is read through the string variable, which stays null when the column is
                // NULL.
                if (!query.isNull(columnIndexOrThrow37)) {
                    string = query.getString(columnIndexOrThrow37);
                }
                themeStyle2.setSpace(string);
                themeStyle = themeStyle2;
            }
            return themeStyle;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Writes one theme through the store slot. g() in the finally block runs whether or not the
     * write succeeds, while i() is reached only when g(theme) returns normally.
     */
    public final void insertTheme(ThemeStyle theme) {
        C_2 roomDatabase = (C_2) this.source;
        roomDatabase.b();
        roomDatabase.c();
        try {
            ((V0.f_2) this.store).g(theme);
            roomDatabase.i();
        } finally {
            roomDatabase.g();
        }
    }

    public final ThemeStyle getLatestTheme() {
        // Picks the row with the highest iid; returns null on an empty table. When several rows
        // share the top iid, which one comes back is not fixed by the query.
        V0.G_2 acquire = V0.G_2.a(0, "SELECT * FROM tbl_theme ORDER BY iid DESC LIMIT 1");
        C_2 roomDatabase = (C_2) this.source;
        roomDatabase.b();
        Cursor query = u6.f_2.B(roomDatabase, acquire);
        try {
            int columnIndexOrThrow = u6.b_2.f(query, "id");
            int columnIndexOrThrow2 = u6.b_2.f(query, "iid");
            int columnIndexOrThrow3 = u6.b_2.f(query, "id_online");
            int columnIndexOrThrow4 = u6.b_2.f(query, "key_theme");
            int columnIndexOrThrow5 = u6.b_2.f(query, "is_install");
            int columnIndexOrThrow6 = u6.b_2.f(query, "is_local");
            int columnIndexOrThrow7 = u6.b_2.f(query, "font_label");
            int columnIndexOrThrow8 = u6.b_2.f(query, "style_key");
            int columnIndexOrThrow9 = u6.b_2.f(query, "style_led");
            int columnIndexOrThrow10 = u6.b_2.f(query, "style_id");
            int columnIndexOrThrow11 = u6.b_2.f(query, "name");
            int columnIndexOrThrow12 = u6.b_2.f(query, "tag");
            int columnIndexOrThrow13 = u6.b_2.f(query, "image_thumbnail");
            int columnIndexOrThrow14 = u6.b_2.f(query, "type_background");
            int columnIndexOrThrow15 = u6.b_2.f(query, "background");
            int columnIndexOrThrow16 = u6.b_2.f(query, "type_background_key");
            int columnIndexOrThrow17 = u6.b_2.f(query, "is_function_key");
            int columnIndexOrThrow18 = u6.b_2.f(query, "type_fun_background_key");
            int columnIndexOrThrow19 = u6.b_2.f(query, "fun_background_key");
            int columnIndexOrThrow20 = u6.b_2.f(query, "type_fun_label_key");
            int columnIndexOrThrow21 = u6.b_2.f(query, "fun_label_key");
            int columnIndexOrThrow22 = u6.b_2.f(query, "background_key");
            int columnIndexOrThrow23 = u6.b_2.f(query, "blur");
            int columnIndexOrThrow24 = u6.b_2.f(query, "color_degree");
            int columnIndexOrThrow25 = u6.b_2.f(query, "color_speed");
            int columnIndexOrThrow26 = u6.b_2.f(query, "color_space");
            int columnIndexOrThrow27 = u6.b_2.f(query, "color_opacity");
            int columnIndexOrThrow28 = u6.b_2.f(query, "effect");
            int columnIndexOrThrow29 = u6.b_2.f(query, "icon");
            int columnIndexOrThrow30 = u6.b_2.f(query, "label");
            int columnIndexOrThrow31 = u6.b_2.f(query, "sound");
            int columnIndexOrThrow32 = u6.b_2.f(query, "type_label");
            int columnIndexOrThrow33 = u6.b_2.f(query, "bg_emoji");
            int columnIndexOrThrow34 = u6.b_2.f(query, "bg_opacity");
            int columnIndexOrThrow35 = u6.b_2.f(query, "bg_scale");
            int columnIndexOrThrow36 = u6.b_2.f(query, "speed");
            int columnIndexOrThrow37 = u6.b_2.f(query, "space");
            ThemeStyle themeStyle = null;
            String string = null;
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
            query.close();
            acquire.release();
        }
    }

    public final ThemeStyle[] searchThemesByTag(String tag) {
        // Matches tag as a substring. Any % or _ inside tag also acts as a wildcard, and SQLite's
        // LIKE ignores case for ASCII letters.
        V0.G_2 acquire = V0.G_2.a(1, "SELECT * FROM tbl_theme WHERE tag LIKE '%' || ? || '%'");
        acquire.m(1, tag);
        C_2 roomDatabase = (C_2) this.source;
        roomDatabase.b();
        Cursor query = u6.f_2.B(roomDatabase, acquire);
        try {
            int columnIndexOrThrow = u6.b_2.f(query, "id");
            int columnIndexOrThrow2 = u6.b_2.f(query, "iid");
            int columnIndexOrThrow3 = u6.b_2.f(query, "id_online");
            int columnIndexOrThrow4 = u6.b_2.f(query, "key_theme");
            int columnIndexOrThrow5 = u6.b_2.f(query, "is_install");
            int columnIndexOrThrow6 = u6.b_2.f(query, "is_local");
            int columnIndexOrThrow7 = u6.b_2.f(query, "font_label");
            int columnIndexOrThrow8 = u6.b_2.f(query, "style_key");
            int columnIndexOrThrow9 = u6.b_2.f(query, "style_led");
            int columnIndexOrThrow10 = u6.b_2.f(query, "style_id");
            int columnIndexOrThrow11 = u6.b_2.f(query, "name");
            int columnIndexOrThrow12 = u6.b_2.f(query, "tag");
            int columnIndexOrThrow13 = u6.b_2.f(query, "image_thumbnail");
            int columnIndexOrThrow14 = u6.b_2.f(query, "type_background");
            int columnIndexOrThrow15 = u6.b_2.f(query, "background");
            int columnIndexOrThrow16 = u6.b_2.f(query, "type_background_key");
            int columnIndexOrThrow17 = u6.b_2.f(query, "is_function_key");
            int columnIndexOrThrow18 = u6.b_2.f(query, "type_fun_background_key");
            int columnIndexOrThrow19 = u6.b_2.f(query, "fun_background_key");
            int columnIndexOrThrow20 = u6.b_2.f(query, "type_fun_label_key");
            int columnIndexOrThrow21 = u6.b_2.f(query, "fun_label_key");
            int columnIndexOrThrow22 = u6.b_2.f(query, "background_key");
            int columnIndexOrThrow23 = u6.b_2.f(query, "blur");
            int columnIndexOrThrow24 = u6.b_2.f(query, "color_degree");
            int columnIndexOrThrow25 = u6.b_2.f(query, "color_speed");
            int columnIndexOrThrow26 = u6.b_2.f(query, "color_space");
            int columnIndexOrThrow27 = u6.b_2.f(query, "color_opacity");
            int columnIndexOrThrow28 = u6.b_2.f(query, "effect");
            int columnIndexOrThrow29 = u6.b_2.f(query, "icon");
            int columnIndexOrThrow30 = u6.b_2.f(query, "label");
            int columnIndexOrThrow31 = u6.b_2.f(query, "sound");
            int columnIndexOrThrow32 = u6.b_2.f(query, "type_label");
            int columnIndexOrThrow33 = u6.b_2.f(query, "bg_emoji");
            int columnIndexOrThrow34 = u6.b_2.f(query, "bg_opacity");
            int columnIndexOrThrow35 = u6.b_2.f(query, "bg_scale");
            int columnIndexOrThrow36 = u6.b_2.f(query, "speed");
            int columnIndexOrThrow37 = u6.b_2.f(query, "space");
            // The array is sized from the row count, so it comes back empty, never null, when
            // nothing matches; rows fill it in cursor order.
            ThemeStyle[] themeStyleArr = new ThemeStyle[query.getCount()];
            int i = 0;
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
     * Sends stored reports. With str null every report is sent the normal way; otherwise only
     * reports whose b equals str are sent, and on the urgent path. The returned task completes
     * when every per-report continuation has finished.
     */
    public final Task sendReports(String str, Executor executor) {
        ArrayList reportFiles = ((x8.a_2) this.store).b();
        ArrayList arrayList = new ArrayList();
        for (File file : (ArrayList<File>) reportFiles) {
            try {
                String readFile = x8.a_2.d(file);
                v8.C_2 crashReport = w8.a_2.i(readFile);
                arrayList.add(new t8.a_2(crashReport, file.getName(), file));
            } catch (IOException e) {
                Log.w("FirebaseCrashlytics", "Could not load report file " + file + "; deleting", e);
                file.delete();
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (t8.a_2 reportFile : (ArrayList<t8.a_2>) arrayList) {
            // A non-null str acts as a filter; reports with another b are skipped and produce no
            // task.
            if (str != null && !str.equals(reportFile.b)) {
                continue;
            }
            y8.a_2 reportSender = (y8.a_2) this.sender;
            v8.C_2 crashReport2 = (v8.C_2) reportFile.a;
            // Reports written before the install ids were known get them filled in now.
            if (crashReport2.f == null || crashReport2.g == null) {
                // Install ids are fetched only when a report lacks e or f, with b(true) each time.
                w_2 result = ((x_2) this.provider).b(true);
                B_2 builder = reportFile.a.a();
                builder.e = result.a;
                // The report is rebuilt a second time so that f is set on top of the copy that
                // already holds e; b and c are carried into the new report wrapper.
                B_2 builder2 = builder.a().a();
                builder2.f = result.b;
                reportFile = new t8.a_2(builder2.a(), reportFile.b, reportFile.c);
            }
            boolean urgent = str != null;
            y8.d_2 reportQueue = reportSender.a;
            ArrayBlockingQueue queue = reportQueue.f;
            TaskCompletionSource completion;
            // Counting, the size check and handing off all happen under the queue's lock, so two
            // callers cannot both pass the size check for the last free slot.
            synchronized (queue) {
                completion = new TaskCompletionSource<>();
                if (urgent) {
                    ((AtomicInteger) reportQueue.i.b).getAndIncrement();
                    // Urgent reports bypass the queue itself; they are sent only while its size is
                    // below the limit e.
                    if (reportQueue.f.size() < reportQueue.e) {
                        q8.f_2 logger = q8.f_2.a;
                        logger.c("Enqueueing report: " + reportFile.b);
                        logger.c("Queue size: " + reportQueue.f.size());
                        reportQueue.g.execute(new android.support.v4.media.f_2(reportQueue, reportFile, completion));
                        logger.c("Closing task for report: " + reportFile.b);
                        // The completion is set right after the send is handed to the executor, so
                        // it does not wait for the send to finish.
                        completion.trySetResult(reportFile);
                    } else {
                        // When the queue is full the report is dropped, but the completion is
                        // still set with it, so one dropped report never fails the combined task.
                        reportQueue.a();
                        String message = "Dropping report due to queue being full: " + reportFile.b;
                        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                            Log.d("FirebaseCrashlytics", message, null);
                        }
                        ((AtomicInteger) reportQueue.i.c).getAndIncrement();
                        completion.trySetResult(reportFile);
                    }
                } else {
                    // Non-urgent reports go through reportQueue.b, which owns completing the task.
                    reportQueue.b(reportFile, completion);
                }
            }
            // Each completion is continued on the caller's executor, and those continuations are
            // what the combined task waits for.
            arrayList2.add(completion.getTask().continueWith(executor, new SendContinuation(this, 5)));
        }
        // With no reports to send, the list is empty and the returned task is already complete.
        return Tasks.whenAll(arrayList2);
    }

    /**
     * Role tied to an image view: source holds the context, sender the view, store the n.p_2 built
     * from the context, and manager the z_2 built over both. extra and provider stay null.
     */
    public ThemeReportStore(Context context, ImageView imageView) {
        this.source = context;
        this.sender = imageView;
        this.store = new n.p_2(context);
        ((n.p_2) this.store).e = new i.w_2(this, 3);
        this.manager = new z_2(2130969858, 0, context, imageView, (n.p_2) this.store, false);
        ((z_2) this.manager).g = 0;
        ((z_2) this.manager).k = new y_2(this, 1);
    }

    /**
     * Table-access role: every helper statement is created over the same C_2 passed in as __db,
     * and source keeps that same C_2 for the read methods.
     */
    public ThemeReportStore(C_2 __db) {
        this.source = __db;
        this.store = new TagCollectionTask(this, __db, 14);
        this.sender = new ThemeDeleteUpdateAdapter(__db, 0);
        this.manager = new ThemeDeleteUpdateAdapter(__db, 1);
        this.extra = new ThemeClearStatement(__db, 0);
        this.provider = new ThemeClearStatement(__db, 1);
    }

    /**
     * Drawable role: store and sender start as empty maps, provider holds the ".ttf" extension and
     * extra starts as null.
     */
    public ThemeReportStore(Drawable.Callback callback) {
        this.source = new hb.e_2(14);
        this.store = new HashMap<>();
        this.sender = new HashMap<>();
        this.provider = ".ttf";
        this.extra = null;
        // When the callback is not a View, no context is available, so manager is left null and
        // the message is reported instead of throwing.
        if (!(callback instanceof View)) {
            d2.b_2.b("LottieDrawable must be inside of a view for images to work.");
            this.manager = null;
        } else {
            this.manager = ((View) callback).getContext().getAssets();
        }
    }
}
