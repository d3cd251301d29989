// Stand-in for the indoor-map SDK's usage tracker (vendor repo, not served): keeps the events of the
// session in memory (nothing is sent anywhere) until stop().
package net.pelvevik.androidcolocator.analytics;

import net.pelvevik.androidcolocator.config.Configuration;

import java.util.ArrayList;
import java.util.List;

public final class Tracker {
    private static Tracker instance = new Tracker(null, null);

    private final Configuration configuration;
    private final String appName;
    private final List<Object> events = new ArrayList<>();
    private boolean stopped;

    private Tracker(Configuration configuration, String appName) {
        this.configuration = configuration;
        this.appName = appName;
    }

    public static synchronized void initialize(Configuration configuration, String appName) {
        instance = new Tracker(configuration, appName);
    }

    public static synchronized Tracker getInstance() {
        return instance;
    }

    public synchronized void track(Object event) {
        if (!stopped) {
            events.add(event);
        }
    }

    public synchronized List<Object> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized void stop() {
        stopped = true;
    }
}
