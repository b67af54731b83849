package com.ixlefen.colorkeyboard.neonled.keyboard.utils;

import text.Strings;

import logging.AdAnalytics;

import V0.C_2;
import V0.G_2;
import V0.I_2;

import android.content.Context;
import android.database.Cursor;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import dao.ClipItemDao;

import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;

import bindings.DialogSaveThemeBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import o1.i_2;
import o1.q_2;

import core.AppContext;

import u6.b_2;
import u6.f_2;

import model.ClipItemType;

import app.theme.ClipItemEntity;

import a1.g_2;

import analytics.Analytics;

/**
 * Removes clip items that are not pinned, not guides and older than the cutoff. For image items it
 * also deletes the file on disk first.
 */
public final class ClipboardCleanupWorker extends CoroutineWorker {
    public ClipboardCleanupWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public final q_2 a() {
        AdAnalytics.log("ClipboardCleanupWorker", "doWork");
        long currentTimeMillis = System.currentTimeMillis();
        AppContext appContext = AppDatabase.companion;
        Context applicationContext = getApplicationContext();
        ClipItemDao clipItemDao = appContext.getDatabase(applicationContext).clipItemDao();
        // unpinned clip items older than one hour are removed
        long cutoff = currentTimeMillis - 3600000;
        DialogSaveThemeBinding dialogSaveThemeBinding = (DialogSaveThemeBinding) clipItemDao;
        // The delete further down binds the same cutoff, so the files removed here belong to the
        // rows removed there.
        G_2 query = G_2.a(1, "SELECT * FROM clip_items WHERE pinned = 0 AND guide = 0 AND timestamp < ?");
        query.E(1, cutoff);
        C_2 roomDatabase = (C_2) dialogSaveThemeBinding.database;
        roomDatabase.b();
        Cursor cursor = f_2.B(roomDatabase, query);
        ArrayList arrayList;
        try {
            int idIndex = b_2.f(cursor, "id");
            int contentIndex = b_2.f(cursor, "content");
            int mimeTypeIndex = b_2.f(cursor, "mime_type");
            int timestampIndex = b_2.f(cursor, "timestamp");
            int pinnedIndex = b_2.f(cursor, "pinned");
            int guideIndex = b_2.f(cursor, "guide");
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // content and mime_type may be null. pinned and guide are stored as integers, and
                // any nonzero value reads as true.
                arrayList.add(new ClipItemEntity(cursor.getInt(idIndex), cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.isNull(mimeTypeIndex) ? null : cursor.getString(mimeTypeIndex), cursor.getLong(timestampIndex), cursor.getInt(pinnedIndex) != 0, cursor.getInt(guideIndex) != 0));
            }
        } finally {
            // The cursor is closed and the query released even if reading a row throws.
            cursor.close();
            query.release();
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ClipItemEntity item = (ClipItemEntity) it.next();
            // A null or unrecognised mime_type makes valueOf throw. The worker then stops before
            // the row delete runs.
            ClipItemType type = ClipItemType.valueOf(item.mimeType);
            switch (type) {
                case IMAGE:
                    String str = item.content;
                    File file = new File(str);
                    // A missing file is not deleted, and the log records false for it.
                    boolean delete = file.exists() && file.delete();
                    AdAnalytics.log(Strings.concat("delete image ", str), String.valueOf(delete));
                    break;
                default:
                    break;
            }
        }
        AppContext appContext2 = AppDatabase.companion;
        Context applicationContext2 = getApplicationContext();
        DialogSaveThemeBinding dao = (DialogSaveThemeBinding) appContext2.getDatabase(applicationContext2).clipItemDao();
        C_2 roomDatabase2 = (C_2) dao.database;
        roomDatabase2.b();
        g_2 statement = ((I_2) dao.deleteStatement).a();
        statement.E(1, cutoff);
        roomDatabase2.c();
        try {
            statement.q();
            roomDatabase2.i();
        } finally {
            // g() and the statement's return to deleteStatement run even if q() throws.
            roomDatabase2.g();
            ((I_2) dao.deleteStatement).c(statement);
        }
        byte[] bytes = Analytics.bytes;
        Context applicationContext3 = getApplicationContext();
        // This runs only after the delete finishes without throwing.
        Analytics.markUpdated(applicationContext3, "key_update_data_clipboard");
        return new q_2(i_2.c);
    }
}
