package com.ixlefen.colorkeyboard.neonled;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;

import app.init.DefaultTextSeeder;
import com.ixlefen.colorkeyboard.neonled.keyboard.utils.ClipboardCleanupWorker;

/** The Application: the singleton the rest of the app reaches under its several names. */
public class App extends Application implements Configuration.Provider {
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
        ClipboardCleanupWorker.schedule(this);
        DefaultTextSeeder.seedOnFirstStart(this);
    }

    /** WorkManager initialises itself on first use with this configuration. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
