package net.pelvevik.androidcolocator.config;

/**
 * The one setting that points the app at another back end: when the system property
 * dravono.backend holds a base URL (for example http://127.0.0.1:8765), each given host URL is
 * moved under it (chat under /chat, tracking under /t, websockets as ws/wss); else it stays as given.
 */
public final class Backend {

    private Backend() {
    }

    public static String url(String given) {
        String base = System.getProperty("dravono.backend");
        if (base == null || base.isEmpty()) {
            return given;
        }
        base = base.replaceFirst("/+$", "");
        String prefix = given.contains("//chat-api.") ? "/chat" : given.contains("//t.") ? "/t" : "";
        String path = given.replaceFirst("^\\w+://[^/]*", "");
        return (given.startsWith("ws") ? base.replaceFirst("^http", "ws") : base) + prefix + path;
    }
}
