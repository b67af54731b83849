package com.ixlefen.colorkeyboard.neonled;

import android.app.Application;
import android.content.Context;

/** The Application: the singleton the rest of the app reaches under its several names. */
public class App extends Application {
    public static Context appContext;
    private static App instance;
    public static final AppContext versionInfo = new AppContext();

    /** The companion the code reaches as App.versionInfo. */
    public static final class AppContext {
        public Context getContext() {
            return appContext;
        }
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
    }
}
