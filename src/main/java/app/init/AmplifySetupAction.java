/*
 * Registers the Cognito auth plugin and the S3 storage plugin with Amplify, then configures
 * Amplify from the application context. The plugins are added before configure runs. An
 * AmplifyException from any of these steps is printed and not rethrown, so that failure still
 * completes the coroutine with Unit.
 */
package app.init;

import kotlinx.coroutines.CoroutineScope;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.s3.AWSS3StoragePlugin;
import com.ixlefen.colorkeyboard.neonled.App;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AmplifySetupAction
extends SuspendLambda
implements Function2<Object, Object, Object> {
  public final App app;

  public AmplifySetupAction(App app, Continuation continuation) {
    super(2, continuation);
    this.app = app;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // Builds a fresh instance bound to the same App; the value argument is not used.
    return new AmplifySetupAction(this.app, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // Creates a new instance and runs its body at once, resuming it with Unit.
    return ((AmplifySetupAction)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows when the coroutine is resumed with a failed result.
    ResultKt.throwOnFailure(result);
    try {
      Amplify.addPlugin(new AWSCognitoAuthPlugin());
      Amplify.addPlugin(new AWSS3StoragePlugin());
      Amplify.configure(this.app.getApplicationContext());
    }
    catch (AmplifyException amplifyException) {
      amplifyException.printStackTrace();
    }
    return Unit.INSTANCE;
  }
}
