/*
 * Gson factory that wraps the next adapter for any type in a pass-through Adapter$1. Passing this
 * to getDelegateAdapter skips this factory, so it never wraps itself.
 */
package com.ixlefen.colorkeyboard.neonled.network.util;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

public class Adapter implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        TypeAdapter adapter = gson.getDelegateAdapter(this, typeToken);
        return new Adapter$1(adapter);
    }
}
