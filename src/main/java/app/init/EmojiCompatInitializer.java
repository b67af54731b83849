package app.init;

import kotlinx.coroutines.CoroutineScope;

import com.ixlefen.colorkeyboard.neonled.App;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.core.provider.FontRequest;

import java.util.Collections;

public final class EmojiCompatInitializer
extends SuspendLambda
implements Function2<Object, Object, Object> {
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
    // The config objects are built on every run, but only the first run's config is used. The
    // request names the Google fonts provider and carries no provider certificates.
    FontRequest fontRequest = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", "Noto Color Emoji Compat", Collections.emptyList());
    FontRequestEmojiCompatConfig fontConfig = new FontRequestEmojiCompatConfig(this.app, fontRequest);
    // EmojiCompat.init creates the shared instance once (checked again under its lock, so a caller
    // that waited for the lock does not replace it); later runs get that instance.
    EmojiCompat.init(fontConfig);
    return Unit.INSTANCE;
  }
}
