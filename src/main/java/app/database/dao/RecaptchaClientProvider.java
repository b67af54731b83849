package app.database.dao;

import com.google.android.gms.internal.firebase_auth_api.zzah;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Map;
import java.util.concurrent.Executor;

import m8.v_2;

/**
 * The fields change role by method. fetchTask reads executorProvider as a Map of tasks and
 * storageProvider as FirebaseAuth, while get() treats all five as ja.a_2 providers.
 */
public final class RecaptchaClientProvider implements A6.b_2 {
    public Object executorProvider;
    public Object configProvider;
    public Object localeProvider;
    public Object storageProvider;
    public Object tokenProvider;

    public RecaptchaClientProvider(Object executorProvider, Object configProvider, Object localeProvider, Object storageProvider, Object tokenProvider) {
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.localeProvider = localeProvider;
        this.storageProvider = storageProvider;
        this.tokenProvider = tokenProvider;
    }

    /**
     * forceRefresh is unboxed, so passing null throws NullPointerException. A key that zzah.zzc
     * accepts is looked up under "*".
     */
    public final Task fetchTask(String key, Boolean forceRefresh, RecaptchaAction recaptchaAction) {
        String cacheKey = "*";
        if (zzah.zzc(key)) {
            key = "*";
        }
        Task task = (Task) ((Map) this.executorProvider).get(key);
        if (forceRefresh || task == null) {
            if (!zzah.zzc(key)) {
                cacheKey = key;
            }
            // With forceRefresh any cached task is ignored and a new config fetch starts. The new
            // task carries the cache key and this provider, but it is not put in the map here.
            if (forceRefresh || (task = (Task) ((Map) this.executorProvider).get(cacheKey)) == null) {
                FirebaseAuth firebaseAuth = (FirebaseAuth) this.storageProvider;
                Task configTask = firebaseAuth.e.zza(firebaseAuth.k, "RECAPTCHA_ENTERPRISE");
                v_2 continuation = new v_2();
                continuation.a = cacheKey;
                continuation.b = this;
                task = configTask.continueWithTask(continuation);
            }
        }
        // Every call chains a new continuation for the given action, including onto a cached task.
        return task.continueWithTask(new b7.m_2(recaptchaAction));
    }

    @Override
    public final Object get() {
        Executor executor = (Executor) ((ja.a_2) this.executorProvider).get();
        z6.g_2 config = (z6.g_2) ((ja.a_2) this.configProvider).get();
        D6.l_2 locale = (D6.l_2) ((ja.a_2) this.localeProvider).get();
        E6.d_2 storage = (E6.d_2) ((ja.a_2) this.storageProvider).get();
        F6.b_2 token = (F6.b_2) ((ja.a_2) this.tokenProvider).get();
        return new C6.a_2(executor, config, locale, storage, token);
    }

    /**
     * Leaves every field null, so fetchTask and get() need the fields set first.
     */
    public RecaptchaClientProvider() {
    }
}
