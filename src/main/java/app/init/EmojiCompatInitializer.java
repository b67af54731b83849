package app.init;

import Ga.C_2;

import com.ixlefen.colorkeyboard.neonled.App;

import pa.SuspendLambda;

import s0.k_2;
import s0.l_2;

import kotlin.ResultKt;

import wa.Function2;

import ka.Unit;

import kotlin.coroutines.Continuation;

import oa.CoroutineSingletons;

import R.FontRequestConfig;

public final class EmojiCompatInitializer
extends SuspendLambda
implements Function2 {
  public final App app;

  public EmojiCompatInitializer(App app, Continuation continuation) {
    super(2, continuation);
    this.app = app;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new EmojiCompatInitializer(this.app, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((EmojiCompatInitializer)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // The config objects are built on every run, but only the run that first finds h null passes
    // them on.
    FontRequestConfig fontRequest = new FontRequestConfig("Noto Color Emoji Compat");
    k_2 fontConfig = new k_2(this.app, fontRequest);
    l_2 compatConfig = new l_2(fontConfig);
    // Double-checked creation of the shared instance.
    if (s0.f_2.h == null) {
      Object lock = s0.f_2.g;
      synchronized (lock) {
        // The second check inside the lock on g stops a caller that waited for the lock from
        // replacing an h that another caller has just set.
        if (s0.f_2.h == null) {
          s0.f_2.h = new s0.f_2(compatConfig);
        }
      }
    }
    Object instanceLock = s0.f_2.g;
    return Unit.INSTANCE;
  }
}
