/*
 * Pushes a broadcast's data Uri through three RxJava steps: two ThemeStep maps, then an
 * ApplyThemeAction using the key_theme extra. The steps run on the io scheduler, and results reach
 * consumers on the main thread. readStream separately reads a file stream into one string.
 */
package com.ixlefen.colorkeyboard.neonled.receiver;

import text.Strings;

import themes.ThemeStep;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import action.consumer.NullCheckConsumer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Objects;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import actions.ApplyThemeAction;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ThemeBroadcastReceiver extends BroadcastReceiver {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent, context or data Uri ends the call before any work is scheduled; key_theme
        // itself may be null.
        if (intent == null) return;
        if (context == null) return;
        Uri uri = intent.getData();
        if (uri == null) return;
        String key = intent.getStringExtra("key_theme");
        // just emits the Uri once, and each map receives the previous step's result, so the three
        // steps run strictly in order.
        final Observable source = Observable.just(uri).map(
                new ThemeStep(1, context, uri));
        final Observable loaded = source.map(new ThemeStep(2, context, key));
        final Observable applied = loaded.map(new ApplyThemeAction(this, context, key, 1));
        Scheduler subscribeScheduler = Schedulers.io();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        Observable subscribed = applied.subscribeOn(subscribeScheduler);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Flowable.bufferSize();
        if (bufferSize <= 0) {
            throw new IllegalArgumentException(Strings.concatInt("bufferSize > 0 required but it was ", bufferSize));
        }
        // With delayError false, an error reaches the consumers as soon as it arrives, ahead of
        // any item still queued.
        Observable observed = subscribed.observeOn(observeScheduler, false, bufferSize);
        NullCheckConsumer onSuccess = NullCheckConsumer.nullCheck;
        NullCheckConsumer onError = NullCheckConsumer.throwableCheck;
        observed.subscribe(onSuccess, onError);
    }

    public static String readStream(FileInputStream is) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder s = new StringBuilder();
            String line = reader.readLine();
            // Lines are joined with no separator and empty lines are dropped, so lines "ab", ""
            // and "cd" yield "abcd". Closing the reader also closes the given stream.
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
