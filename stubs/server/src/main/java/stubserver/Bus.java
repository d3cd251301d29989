// Stands in for the back ends' event bus: mutations publish on named topics, and each GraphQL
// subscription is a reactive-streams Publisher over one topic, filtered for its subscriber.
package stubserver;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public final class Bus {
    private record Listener(Subscriber<? super Object> subscriber, Predicate<Object> filter) {}

    private final Map<String, List<Listener>> topics = new ConcurrentHashMap<>();

    public void publish(String topic, Object event) {
        for (Listener l : topics.getOrDefault(topic, List.of())) {
            if (l.filter.test(event)) l.subscriber.onNext(event);
        }
    }

    /** Events of one topic that pass the filter, delivered as they are published (demand is not metered). */
    public Publisher<Object> stream(String topic, Predicate<Object> filter) {
        return subscriber -> {
            Listener l = new Listener(subscriber, filter);
            topics.computeIfAbsent(topic, k -> new CopyOnWriteArrayList<>()).add(l);
            subscriber.onSubscribe(new Subscription() {
                @Override public void request(long n) {}
                @Override public void cancel() { topics.get(topic).remove(l); }
            });
        };
    }
}
