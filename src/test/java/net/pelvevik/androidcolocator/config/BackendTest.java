package net.pelvevik.androidcolocator.config;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class BackendTest {

    @After
    public void clear() {
        System.clearProperty("dravono.backend");
    }

    @Test
    public void keepsTheGivenUrlWhenNoBackendIsSet() {
        assertEquals("wss://chat-api.example/subscriptions", Backend.url("wss://chat-api.example/subscriptions"));
    }

    @Test
    public void movesEachHostUnderTheBackend() {
        System.setProperty("dravono.backend", "http://127.0.0.1:8765/");
        assertEquals("http://127.0.0.1:8765", Backend.url("https://api.example"));
        assertEquals("ws://127.0.0.1:8765/subscriptions", Backend.url("wss://api.example/subscriptions"));
        assertEquals("http://127.0.0.1:8765/chat/graphql", Backend.url("https://chat-api.example/graphql"));
        assertEquals("ws://127.0.0.1:8765/chat/subscriptions", Backend.url("wss://chat-api.example/subscriptions"));
        assertEquals("http://127.0.0.1:8765/t/", Backend.url("https://t.example/"));
        assertEquals("http://127.0.0.1:8765/", Backend.url("https://events.app.example/"));
    }
}
