package com.ixlefen.colorkeyboard.neonled.receiver;

import text.Strings;

import themes.ThemeStep;

import R9.i_2;
import R9.p_2;

import action.consumer.NullCheckConsumer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ca.e_2;

import j$.util.Objects;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import actions.ApplyThemeAction;

import u6.g_2;

public final class ThemeBroadcastReceiver extends BroadcastReceiver {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing intent, context or data URI ends the broadcast quietly, with no work started.
        if (intent == null) return;
        if (context == null) return;
        Uri uri = intent.getData();
        if (uri == null) return;
        String key = intent.getStringExtra("key_theme");
        // Each stage wraps the one before it: first the URI source, then the step with the theme
        // key, then ApplyThemeAction. The key may be null when the extra is absent.
        final e_2 source = g_2.v(new ca.c_2(uri, 1),
                new ThemeStep(1, context, uri));
        final e_2 loaded = g_2.v(source, new ThemeStep(2, context, key));
        final e_2 applied = g_2.v(loaded, new ApplyThemeAction(this, context, key, 1));
        p_2 subscribeScheduler = ha.e_2.b;
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        e_2 subscribed = new e_2(applied, subscribeScheduler, 2);
        p_2 observeScheduler = Q9.c_2.a();
        int bufferSize = R9.e_2.a;
        // The buffer size must be positive before the observing stage is built. Zero or a negative
        // value throws IllegalArgumentException.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException(Strings.concatInt("bufferSize > 0 required but it was ", bufferSize));
        }
        i_2 observed = new ca.g_2(subscribed, observeScheduler, bufferSize);
        NullCheckConsumer onSuccess = NullCheckConsumer.nullCheck;
        NullCheckConsumer onError = NullCheckConsumer.throwableCheck;
        // The subscription is not stored, so nothing here can cancel it.
        observed.a(new Y9.c_2(onSuccess, onError));
    }

    /**
     * Joins lines with no separator and drops empty lines, so "a\n\nb" becomes "ab". On
     * IOException it returns "", which looks the same as an empty file.
     */
    public static String readStream(FileInputStream is) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder s = new StringBuilder();
            String line = reader.readLine();
            while (line != null) {
                if (line.length() > 0) {
                    s.append(line);
                }
                line = reader.readLine();
            }
            reader.close();
            String result = s.toString();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
