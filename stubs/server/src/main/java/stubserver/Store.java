// Stands in for the back ends' database: an in-memory store of JSON-like maps loaded from
// seed.json, shared by the core and chat APIs and the REST endpoints.
package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {
    /** Collections by name ("events", "users" ...); each item is a mutable map. */
    private final Map<String, Object> data;
    private final AtomicLong ids = new AtomicLong(1000);
    /** Uploaded files by key. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    /** Users with an open websocket, with how many sockets each (a user the seed marks "online" has one elsewhere). */
    public final Map<String, Integer> online = new ConcurrentHashMap<>();
    /** Open subscriptions by socket and id: operation name and user. */
    public final Map<String, String> subscriptions = new ConcurrentHashMap<>();

    public Store(Reader seed) {
        data = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(seed, new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        all("users").stream().filter(u -> Boolean.TRUE.equals(u.get("online"))).forEach(u -> online.put((String) u.get("_id"), 1));
    }

    public static Store fromSeed() {
        return new Store(new InputStreamReader(Objects.requireNonNull(Store.class.getResourceAsStream("/seed.json")), StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> all(String collection) {
        return (List<Map<String, Object>>) data.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> single(String name) {
        return (Map<String, Object>) data.get(name);
    }

    public synchronized List<Map<String, Object>> find(String collection, Predicate<Map<String, Object>> filter) {
        return all(collection).stream().filter(filter).collect(Collectors.toList());
    }

    /** The item of a collection whose id field ("id" or "_id") equals id, or null. */
    public synchronized Map<String, Object> get(String collection, Object id) {
        if (id == null) return null;
        for (Map<String, Object> m : all(collection)) {
            if (id.equals(m.get("id")) || id.equals(m.get("_id"))) return m;
        }
        return null;
    }

    public synchronized Map<String, Object> add(String collection, Map<String, Object> item) {
        all(collection).add(item);
        return item;
    }

    public String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    public static String now() {
        return Instant.now().toString();
    }

    @SuppressWarnings("unchecked")
    public static List<Object> list(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v == null) {
            List<Object> l = new ArrayList<>();
            m.put(key, l);
            return l;
        }
        return (List<Object>) v;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> map(Map<String, Object> m, String key) {
        return (Map<String, Object>) m.computeIfAbsent(key, k -> new LinkedHashMap<String, Object>());
    }

    public static Map<String, Object> of(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static boolean bool(Object o) {
        return Boolean.TRUE.equals(o);
    }
}
