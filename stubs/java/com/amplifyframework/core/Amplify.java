/* Stand-in for Amplify's entry class (not served): a(category, context) sets a category up, which here only marks it so. */
package com.amplifyframework.core;

import android.content.Context;

import com.amplifyframework.core.category.Category;

public final class Amplify {
    private Amplify() {}

    public static void a(Category category, Context context) {
        category.initialized = true;
    }
}
