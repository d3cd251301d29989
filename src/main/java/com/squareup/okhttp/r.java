package com.squareup.okhttp;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSource;

public abstract class r implements Closeable {
    // Length of the body in bytes.
    public abstract long e() throws IOException;

    // Source the body is read from.
    public abstract BufferedSource f() throws IOException;

    // Input stream over the body's bytes.
    public final InputStream a() throws IOException {
        return f().inputStream();
    }

    @Override
    public void close() throws IOException {
        f().close();
    }
}
