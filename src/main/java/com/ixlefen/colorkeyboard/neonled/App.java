package com.ixlefen.colorkeyboard.neonled;

import android.app.Application;
import android.content.Context;

/** The Application: the singleton the rest of the app reaches under its several names. */
public class App extends Application {
    public static Context appContext;
    private static App instance;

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
