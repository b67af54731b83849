/*
 * Concrete Room database over eight tables. createOpenHelper wires a RoomOpenHelper around
 * DatabaseOpenDelegate, which calls back into callbacks() and onDatabaseOpened once the file is
 * open. onDatabaseOpened records the database and starts invalidation tracking for the tables
 * listed in createInvalidationTracker. Each DAO accessor builds its object lazily, once, under
 * double-checked locking on this instance. clearAllTables empties the same eight tables in one
 * transaction and then compacts the file.
 */
package com.ixlefen.colorkeyboard.neonled.database;

import dao.ClipItemDao;
import dao.GifHistoryDao;
import app.database.dao.LanguageDao;
import app.database.dao.NoteDeleteUpdateAdapter;
import app.database.dao.RecaptchaClientProvider;
import app.database.dao.ShortcutStyleDao;
import app.database.dao.ThemeReportStore;
import app.database.dao.ViewBindingHolder;

import adapters.ClearAllStatement;
import app.database.adapter.TableInsertionAdapter;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;


import app.database.schema.DatabaseOpenDelegate;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every DAO field is volatile so that the unlocked first read in an accessor sees either null or
   * a fully built DAO.
   */
  public volatile LanguageDao _languageDao;

  public volatile ThemeReportStore _themeDao;

  public volatile RecaptchaClientProvider _shortcutDao;

  public volatile ViewBindingHolder _noteDao;

  public volatile ShortcutStyleDao _styleDao;

  public volatile ShortcutStyleDao _emojiFavouriteDao;

  public volatile ClipItemDao _clipItemDao;

  public volatile GifHistoryDao _gifHistoryDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper checks the two hash strings against the schema identity stored in the file,
    // and the delegate gets this instance so it can reach callbacks() and onDatabaseOpened.
    final RoomOpenHelper handler = new RoomOpenHelper(config, new DatabaseOpenDelegate(this, 7, 1), "7e399945b7b6510eb2848aa28d9dccd4", "8ce563cce82989783cbdbb660f762521");
    Context context = config.context;
    // The context is checked before any SQLite configuration is built, so a missing one fails at
    // once with IllegalArgumentException.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration.Builder sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context);
    sqliteConfig.name(config.name);
    sqliteConfig.callback(handler);
    // false keeps the file in the ordinary databases directory rather than the no-backup one.
    sqliteConfig.noBackupDirectory(false);
    return config.sqliteOpenHelperFactory.create(sqliteConfig.build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so both maps are empty. A table left out of this list
    // would not notify observers when it changes, and any new table also needs a DELETE in
    // clearAllTables.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "tbl_language","tbl_theme","tbl_shortcut","tbl_note","tbl_style","tbl_emoji_favourite","clip_items","gif_history");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO class maps to an empty list, so none needs type converters; ShortcutStyleDao is
    // listed once although two accessors return it.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LanguageDao.class, Collections.emptyList());
    _typeConvertersMap.put(ThemeReportStore.class, Collections.emptyList());
    _typeConvertersMap.put(RecaptchaClientProvider.class, Collections.emptyList());
    _typeConvertersMap.put(ViewBindingHolder.class, Collections.emptyList());
    _typeConvertersMap.put(ShortcutStyleDao.class, Collections.emptyList());
    _typeConvertersMap.put(ClipItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(GifHistoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final LanguageDao languageDao() {
    // The fast path returns without locking, and the null test is repeated inside the lock so that
    // two racing threads build only one DAO; the other accessors follow the same pattern.
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao(this);
        }
        return _languageDao;
      }
    }
  }

  @Override
  public final ThemeReportStore themeDao() {
    if (_themeDao != null) {
      return _themeDao;
    } else {
      synchronized(this) {
        if(_themeDao == null) {
          _themeDao = new ThemeReportStore(this);
        }
        return _themeDao;
      }
    }
  }

  @Override
  public final RecaptchaClientProvider shortcutDao() {
    if (_shortcutDao != null) {
      return _shortcutDao;
    } else {
      synchronized(this) {
        if(_shortcutDao == null) {
          // The provider is wired field by field and only then stored in _shortcutDao, so the
          // volatile write publishes it fully built. __db, __insertionAdapterOfNote and
          // __preparedStmtOfDeleteAll point at the same objects as database, insertAdapter and
          // statement.
          RecaptchaClientProvider provider = new RecaptchaClientProvider();
          provider.database = this;
          provider.insertAdapter = new TableInsertionAdapter(provider, this, 11);
          // Delete and update share the NoteDeleteUpdateAdapter class and differ only by the int
          // passed, 0 or 1.
          provider.deleteAdapter = new NoteDeleteUpdateAdapter(this, 0);
          provider.updateAdapter = new NoteDeleteUpdateAdapter(this, 1);
          provider.statement = new ClearAllStatement(provider, this, 2);
          provider.__db = this;
          provider.__insertionAdapterOfNote = provider.insertAdapter;
          provider.__preparedStmtOfDeleteAll = provider.statement;
          _shortcutDao = provider;
        }
        return _shortcutDao;
      }
    }
  }

  @Override
  public final ViewBindingHolder noteDao() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new ViewBindingHolder(this);
        }
        return _noteDao;
      }
    }
  }

  @Override
  public final ShortcutStyleDao styleDao() {
    if (_styleDao != null) {
      return _styleDao;
    } else {
      synchronized(this) {
        if(_styleDao == null) {
          // This 1 and the 0 in emojiFavouriteDao are the only difference between the two
          // ShortcutStyleDao instances.
          _styleDao = new ShortcutStyleDao(this, 1);
        }
        return _styleDao;
      }
    }
  }

  @Override
  public final ShortcutStyleDao emojiFavouriteDao() {
    if (_emojiFavouriteDao != null) {
      return _emojiFavouriteDao;
    } else {
      synchronized(this) {
        if(_emojiFavouriteDao == null) {
          _emojiFavouriteDao = new ShortcutStyleDao(this, 0);
        }
        return _emojiFavouriteDao;
      }
    }
  }

  @Override
  public final ClipItemDao clipItemDao() {
    if (_clipItemDao != null) {
      return _clipItemDao;
    } else {
      synchronized(this) {
        if(_clipItemDao == null) {
          _clipItemDao = new ClipItemDao(this);
        }
        return _clipItemDao;
      }
    }
  }

  @Override
  public final GifHistoryDao gifHistoryDao() {
    if (_gifHistoryDao != null) {
      return _gifHistoryDao;
    } else {
      synchronized(this) {
        if(_gifHistoryDao == null) {
          _gifHistoryDao = new GifHistoryDao(this, 0);
        }
        return _gifHistoryDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread. All deletes run in one transaction, so if one
    // fails none of them is kept.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_language`");
      _db.execSQL("DELETE FROM `tbl_theme`");
      _db.execSQL("DELETE FROM `tbl_shortcut`");
      _db.execSQL("DELETE FROM `tbl_note`");
      _db.execSQL("DELETE FROM `tbl_style`");
      _db.execSQL("DELETE FROM `tbl_emoji_favourite`");
      _db.execSQL("DELETE FROM `clip_items`");
      _db.execSQL("DELETE FROM `gif_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, after commit or rollback. A full WAL checkpoint writes the log back
      // into the main file, and VACUUM, which SQLite refuses inside a transaction, runs only when
      // no outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /** The callbacks given to the builder, for DatabaseOpenDelegate (mCallbacks is protected). */
  public final List<? extends RoomDatabase.Callback> callbacks() {
    return mCallbacks;
  }

  /** Called by DatabaseOpenDelegate when the database opens. */
  public final void onDatabaseOpened(SupportSQLiteDatabase db) {
    // The database is stored in RoomDatabase's field before the tracker is initialised on it, so
    // the tracker's setup works against the open database.
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }
}
