/*
 * Hourly background job that prunes clipboard history. doWork reads the unpinned, non-guide clip
 * items older than an hour and deletes the image file behind each IMAGE row. It then runs the
 * DAO's delete statement with the same cutoff and marks the clipboard data as updated. The files
 * go first because the rows hold their paths. schedule registers the job as unique periodic work.
 */
package com.ixlefen.colorkeyboard.neonled.keyboard.utils;

import text.Strings;

import logging.AdAnalytics;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.content.Context;
import android.database.Cursor;

import androidx.work.Worker;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import dao.ClipItemDao;

import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;


import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;


import com.ixlefen.colorkeyboard.neonled.database.DatabaseProvider;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import model.ClipItemType;

import app.theme.ClipItemEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import analytics.Analytics;

public final class ClipboardCleanupWorker extends Worker {
    public ClipboardCleanupWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        AdAnalytics.log("ClipboardCleanupWorker", "doWork");
        long currentTimeMillis = System.currentTimeMillis();
        DatabaseProvider databaseProvider = AppDatabase.companion;
        Context applicationContext = getApplicationContext();
        ClipItemDao clipItemDao = databaseProvider.getDatabase(applicationContext).clipItemDao();
        // unpinned clip items older than one hour are removed
        long cutoff = currentTimeMillis - 3600000;
        // Worked example: at currentTimeMillis 7,200,000 the cutoff is 3,600,000. A row stamped
        // 3,599,999 with pinned and guide both 0 is selected, while one stamped exactly 3,600,000
        // is not, since the test is strict.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM clip_items WHERE pinned = 0 AND guide = 0 AND timestamp < ?", 1);
        query.bindLong(1, cutoff);
        RoomDatabase roomDatabase = clipItemDao.database;
        // Room's main-thread check passes here because WorkManager runs a Worker's doWork on a
        // background thread.
        roomDatabase.assertNotMainThread();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        ArrayList arrayList;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mime_type");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int pinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
            int guideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guide");
            // Column indexes are resolved once, before the loop, and getColumnIndexOrThrow throws
            // if a column is missing. content and mime_type may be null, and pinned and guide are
            // read as ints and turned into booleans.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new ClipItemEntity(cursor.getInt(idIndex), cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex), cursor.isNull(mimeTypeIndex) ? null : cursor.getString(mimeTypeIndex), cursor.getLong(timestampIndex), cursor.getInt(pinnedIndex) != 0, cursor.getInt(guideIndex) != 0));
            }
        } finally {
            // The cursor is closed and the query returned to Room's pool even if reading a row
            // throws.
            cursor.close();
            query.release();
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ClipItemEntity item = (ClipItemEntity) it.next();
            // Only an image has a file to remove; any other mime_type, null included, has none
            // and its row goes with the delete below.
            if (!ClipItemType.IMAGE.name().equals(item.mimeType)) {
                continue;
            }
            // valueOf cannot throw here, since the check above has already matched the IMAGE name
            // exactly.
            ClipItemType type = ClipItemType.valueOf(item.mimeType);
            switch (type) {
                case IMAGE:
                    String imagePath = item.content;
                    File file = new File(imagePath);
                    // exists() is tested first, so a missing file logs false without attempting a
                    // delete. A failed delete also logs false and does not stop the loop.
                    boolean delete = file.exists() && file.delete();
                    AdAnalytics.log(Strings.concat("delete image ", imagePath), String.valueOf(delete));
                    break;
                default:
                    break;
            }
        }
        DatabaseProvider databaseProvider2 = AppDatabase.companion;
        Context applicationContext2 = getApplicationContext();
        ClipItemDao dao = databaseProvider2.getDatabase(applicationContext2).clipItemDao();
        RoomDatabase roomDatabase2 = dao.database;
        roomDatabase2.assertNotMainThread();
        SupportSQLiteStatement statement = dao.deleteStatement.acquire();
        // The statement is bound to the same cutoff value as the select above and runs in its own
        // transaction.
        statement.bindLong(1, cutoff);
        roomDatabase2.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase2.setTransactionSuccessful();
        } finally {
            // endTransaction and the statement's release run even if executeUpdateDelete throws.
            roomDatabase2.endTransaction();
            dao.deleteStatement.release(statement);
        }
        Context applicationContext3 = getApplicationContext();
        // Clipboard data is marked as changed under key_update_data_clipboard only after both the
        // file and row steps have finished.
        Analytics.markUpdated(applicationContext3, "key_update_data_clipboard");
        return ListenableWorker.Result.success();
    }

    /** Runs the cleanup once an hour, from an hour after the app starts; App.onCreate calls this. */
    public static void schedule(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(ClipboardCleanupWorker.class, 1, TimeUnit.HOURS)
                .setInitialDelay(1, TimeUnit.HOURS)
                .build();
        // KEEP leaves an already enqueued job of this name untouched, so calling schedule on every
        // start does not restart the one-hour delay.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("ClipboardCleanupWorker", ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
