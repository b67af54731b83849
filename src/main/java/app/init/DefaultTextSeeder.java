package app.init;

import Ga.C_2;

import V0.SharedSQLiteStatement;

import android.content.Context;

import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;

import i5.DialogSaveThemeBinding;

import o2.AppContext;

import pa.SuspendLambda;

import u6.f_2;

import wa.Function2;

import ka.Unit;

import na.Continuation;

import oa.CoroutineSingletons;

import J2.ClipItemDao;

import K2.ClipItemEntity;

import N2.ClipType;

import V0.RoomDatabase;

import a1.SupportSQLiteStatement;

public final class DefaultTextSeeder
extends SuspendLambda
implements Function2 {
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
    return ((DefaultTextSeeder)this.create((C_2)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    f_2.K(result);
    AppContext databaseProvider = AppDatabase.Companion;
    Context context = this.app;
    ClipItemDao clipItemDao = databaseProvider.getInstance(context).clipItemDao();
    DialogSaveThemeBinding daoImpl = (DialogSaveThemeBinding)clipItemDao;
    // Runs the DAO's prepared statement in a transaction before the default texts are inserted.
    RoomDatabase roomDatabase = (RoomDatabase)daoImpl.database;
    roomDatabase.b();
    SharedSQLiteStatement sharedStatement = (SharedSQLiteStatement)daoImpl.statement;
    SupportSQLiteStatement supportSQLiteStatement = sharedStatement.a();
    roomDatabase.c();
    // The finally block runs whether or not the statement throws, so g() and
    // sharedStatement.c(...) happen on every path.
    try {
      supportSQLiteStatement.q();
      roomDatabase.i();
    }
    finally {
      roomDatabase.g();
      sharedStatement.c(supportSQLiteStatement);
    }
    // An empty array inserts nothing. Each text is inserted separately with id 0 and its own
    // current timestamp, so later entries can carry later times.
    CharSequence[] textArray = context.getResources().getTextArray(2130903043);
    int index = 0;
    int count = textArray.length;
    while (index < count) {
      String text = textArray[index].toString();
      ClipItemEntity clipItemEntity = new ClipItemEntity(0, text, ClipType.TEXT.toString(), System.currentTimeMillis(), false, true);
      ((DialogSaveThemeBinding)clipItemDao).insert(clipItemEntity);
      ++index;
    }
    return Unit.INSTANCE;
  }
}
