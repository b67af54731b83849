/*
 * Stand-in for Amplify's entry class (not served): initializeCategory(category, context) sets a category
 * up, which here only marks it so; addPlugin keeps one plugin per class and configure marks Amplify
 * configured, reaching no cloud.
 */
package com.amplifyframework.core;

import android.content.Context;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.core.category.Category;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Amplify {
    private static final Map<Class<?>, Object> plugins = new LinkedHashMap<>();
    private static boolean configured;

    private Amplify() {}

    public static void initializeCategory(Category category, Context context) {
        category.initialized = true;
    }

    public static synchronized void addPlugin(Object plugin) throws AmplifyException {
        plugins.put(plugin.getClass(), plugin);
    }

    public static synchronized void configure(Context context) throws AmplifyException {
        // Calling configure twice passes here, unlike Amplify, which throws AmplifyException once
        // already configured.
        configured = true;
    }
}
