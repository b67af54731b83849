/*
 * Gson TypeAdapter that forwards every write and read, nulls included, unchanged to the adapter it
 * wraps, adding no behaviour of its own.
 */
package com.ixlefen.colorkeyboard.neonled.network.util;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class Adapter$1 extends TypeAdapter {
    public final TypeAdapter delegate;

    public Adapter$1(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        this.delegate.write(out, value);
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        return this.delegate.read(in);
    }
}
