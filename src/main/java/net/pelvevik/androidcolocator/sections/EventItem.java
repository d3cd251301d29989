/*
 * Holds the data of one event card as an immutable value, identified through Identifiable by its
 * id. The second constructor and copy$default follow the Kotlin default-arguments scheme: a bit
 * mask says which arguments to replace, one bit per property in constructor order, from 1 for id
 * up to 64 for the event type. Equality and hashing cover all seven properties.
 */
package net.pelvevik.androidcolocator.sections;

import com.dravono.apps.android.ui.home.general.model.EventCardSize;
import com.dravono.apps.core.data.db.room.model.event.EventType;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.base.Identifiable;
import org.threeten.bp.ZonedDateTime;

/**
 * One event card: id, name, banner, dates, the card size it is drawn with and the event type.
 */
public final class EventItem implements Identifiable {
    private final String id;
    private final String name;
    private final String bannerUrl;
    private final ZonedDateTime startsAt;
    private final ZonedDateTime endsAt;
    private final EventCardSize cardSize;
    private final EventType eventType;

    public EventItem(String id, String name, String bannerUrl, ZonedDateTime startsAt, ZonedDateTime endsAt,
                     EventCardSize cardSize, EventType eventType) {
        this.id = id;
        this.name = name;
        this.bannerUrl = bannerUrl;
        this.startsAt = startsAt;
        this.endsAt = endsAt;
        this.cardSize = cardSize;
        this.eventType = eventType;
    }

    // Default-arguments constructor: bit 32 leaves the card size at SMALL.
    public EventItem(String id, String name, String bannerUrl, ZonedDateTime startsAt, ZonedDateTime endsAt,
                     EventCardSize cardSize, EventType eventType, int mask, DefaultConstructorMarker marker) {
        // Only bit 32 is looked at; the other bits of the mask have no effect here, and every
        // other argument is passed through as given.
        this(id, name, bannerUrl, startsAt, endsAt, (mask & 32) != 0 ? EventCardSize.SMALL : cardSize, eventType);
    }

    /**
     * Each set bit of the mask keeps the item's own value of that property, in constructor order.
     */
    public static EventItem copy$default(EventItem item, String id, String name, String bannerUrl, ZonedDateTime startsAt,
                                         ZonedDateTime endsAt, EventCardSize cardSize, EventType eventType, int mask, Object marker) {
        // Example: a mask of 126 (2+4+8+16+32+64) keeps every property but the id, so
        // copy$default(item, "x", ...) returns the item with only its id changed to "x"; a mask of
        // 0 takes all seven arguments as given.
        return new EventItem((mask & 1) != 0 ? item.id : id, (mask & 2) != 0 ? item.name : name,
                (mask & 4) != 0 ? item.bannerUrl : bannerUrl, (mask & 8) != 0 ? item.startsAt : startsAt,
                (mask & 16) != 0 ? item.endsAt : endsAt, (mask & 32) != 0 ? item.cardSize : cardSize,
                (mask & 64) != 0 ? item.eventType : eventType);
    }

    /**
     * Implements Identifiable with the id passed in, which may be null since nothing checks it.
     */
    @Override
    public String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getBannerUrl() {
        return this.bannerUrl;
    }

    public final ZonedDateTime getStartsAt() {
        return this.startsAt;
    }

    public final ZonedDateTime getEndsAt() {
        return this.endsAt;
    }

    public final EventCardSize getCardSize() {
        return this.cardSize;
    }

    public final EventType getEventType() {
        return this.eventType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventItem)) {
            return false;
        }
        EventItem other = (EventItem) obj;
        // All seven properties must match; the card size and event type are compared by identity,
        // the rest with Objects.equals, which treats two nulls as equal.
        return Objects.equals(this.id, other.id) && Objects.equals(this.name, other.name)
                && Objects.equals(this.bannerUrl, other.bannerUrl) && Objects.equals(this.startsAt, other.startsAt)
                && Objects.equals(this.endsAt, other.endsAt) && this.cardSize == other.cardSize
                && this.eventType == other.eventType;
    }

    @Override
    public int hashCode() {
        // Objects.hash over the same seven values keeps hashCode consistent with equals.
        return Objects.hash(this.id, this.name, this.bannerUrl, this.startsAt, this.endsAt, this.cardSize, this.eventType);
    }

    @Override
    public String toString() {
        return "EventItem(id=" + this.id + ", name=" + this.name + ", bannerUrl=" + this.bannerUrl + ", startsAt=" + this.startsAt
                + ", endsAt=" + this.endsAt + ", cardSize=" + this.cardSize + ", eventType=" + this.eventType + ")";
    }
}
