package com.dravono.apps.android;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Test helper: what the stub back end kept of what the app sent (GET /_store/name: outbox, tracking, online ...), as JSON. */
public final class StubStore {
    private StubStore() {
    }

    public static String read(String name) {
        try (InputStream in = new URL(System.getProperty("dravono.backend") + "/_store/" + name).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
