/*
 * Seeds the clipboard with default texts once, on first start. seedOnFirstStart checks a
 * default-preferences flag, sets it, and launches this coroutine on the IO dispatcher. The
 * coroutine runs the clip DAO's shared update/delete statement in a transaction. It then inserts
 * one clip item for each entry of a text-array resource. The flag is written before the job runs,
 * so a failed job is not retried on a later start.
 */
package app.init;

import kotlinx.coroutines.CoroutineScope;

import androidx.room.SharedSQLiteStatement;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;


import com.ixlefen.colorkeyboard.neonled.database.DatabaseProvider;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import dao.ClipItemDao;

import app.theme.ClipItemEntity;

import model.ClipItemType;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DefaultTextSeeder
extends SuspendLambda
implements Function2<Object, Object, Object> {
  public final App app;

  public DefaultTextSeeder(App app, Continuation continuation) {
    super(2, continuation);
    this.app = app;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new DefaultTextSeeder(this.app, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((DefaultTextSeeder)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    DatabaseProvider databaseProvider = AppDatabase.Companion;
    Context context = this.app;
    ClipItemDao clipItemDao = databaseProvider.getInstance(context).clipItemDao();
    // Runs the DAO's prepared statement in a transaction before the default texts are inserted.
    RoomDatabase roomDatabase = clipItemDao.database;
    // Room throws here on the main thread; seedOnFirstStart launches this coroutine on
    // Dispatchers.IO, which avoids that.
    roomDatabase.assertNotMainThread();
    SharedSQLiteStatement sharedStatement = clipItemDao.statement;
    // Borrows the DAO's shared compiled statement; the finally block hands it back through
    // release.
    SupportSQLiteStatement supportSQLiteStatement = sharedStatement.acquire();
    roomDatabase.beginTransaction();
    // The finally block runs whether or not the statement throws, so endTransaction() and
    // sharedStatement.release(...) happen on every path.
    try {
      supportSQLiteStatement.executeUpdateDelete();
      // Reached only if executeUpdateDelete returned normally; otherwise endTransaction ends the
      // transaction without marking it successful, so the change is rolled back.
      roomDatabase.setTransactionSuccessful();
    }
    finally {
      roomDatabase.endTransaction();
      sharedStatement.release(supportSQLiteStatement);
    }
    // Each element of this resource becomes one row, so an empty array inserts nothing.
    CharSequence[] textArray = context.getResources().getTextArray(2130903043);
    int index = 0;
    int count = textArray.length;
    while (index < count) {
      String text = textArray[index].toString();
      // Every row is passed id 0 and the TEXT type string, and gets its own
      // System.currentTimeMillis() reading.
      ClipItemEntity clipItemEntity = new ClipItemEntity(0, text, ClipItemType.TEXT.toString(), System.currentTimeMillis(), false, true);
      // Each insert is a separate DAO call made after the transaction above has ended.
      clipItemDao.insert(clipItemEntity);
      ++index;
    }
    return Unit.INSTANCE;
  }

  /**
   * Default-preferences key whose true value marks that seeding was already started.
   */
  public static final String KEY_SEEDED = "key_default_clip_texts_seeded";

  /** On the app's first start, fills the clipboard with the default texts in the background. */
  public static void seedOnFirstStart(App app) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    // A missing key reads as false, so only the first call goes on.
    if (preferences.getBoolean(KEY_SEEDED, false)) {
      return;
    }
    // The flag is set before the launch, so a second call in the same process returns early.
    // apply() writes to disk in the background.
    preferences.edit().putBoolean(KEY_SEEDED, true).apply();
    // GlobalScope ties the job to no lifecycle. The null continuation makes it a root coroutine.
    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DefaultTextSeeder(app, null));
  }
}
