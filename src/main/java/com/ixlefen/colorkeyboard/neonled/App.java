package com.ixlefen.colorkeyboard.neonled;

import android.app.Application;
import android.content.Context;

import app.billing.BillingManager;
import data.ProviderFactory;
import kotlinx.coroutines.CoroutineScopeKt;
import push.EventBus;

/** The Application: the singleton the rest of the app reaches under its several names. */
public class App extends Application {
    public static Context appContext;
    private static App instance;
    /** The app-wide container: the billing repository with the app's one BillingManager. */
    public EventBus appContainer;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        appContainer = new EventBus(new ProviderFactory(new BillingManager(this, CoroutineScopeKt.MainScope())));
    }
}
