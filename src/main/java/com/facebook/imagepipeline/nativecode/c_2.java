// Stands for androidx.viewbinding.ViewBindings.findChildViewById(root, id), under the name the bindings call.
package com.facebook.imagepipeline.nativecode;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class c_2 {
    private c_2() {
    }

    /** The view with this id at or under root, or null. */
    public static View m(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
