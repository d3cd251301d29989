/*
 * Converts one EventBasicInfo from the API into an event-list row. It builds an EventItem from the
 * id, title, banner URL, parsed begin and end times and core event type, then wraps it in an
 * EventSectionWrapper. INSTANCE is a single shared mapper used as the mapping function.
 */
package net.pelvevik.androidcolocator.eventlist;

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo;
import com.dravono.apps.core.data.db.room.model.event.EventType;

import net.pelvevik.androidcolocator.sections.EventItem;
import kotlin.jvm.functions.Function1;
import net.pelvevik.androidcolocator.graphql2.GraphQlExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EventBasicInfoMapper extends Lambda<EventListItem> implements Function1<EventBasicInfo, EventListItem> {
    /**
     * Stateless, so the one shared instance can be passed to any number of list mappings.
     */
    public static final EventBasicInfoMapper INSTANCE = new EventBasicInfoMapper();

    EventBasicInfoMapper() {
        super(1);
    }

    @Override
    public final EventListItem invoke(EventBasicInfo it) {
        // A null input throws here, before any field of it is read.
        Intrinsics.checkNotNullParameter(it, "it");
        EventItem section = new EventItem(it.getId(), it.getTitle(), it.getBannerUrl(), GraphQlExtensionsKt.parseOffsetDateTime(it.getBeginsAt()),
                GraphQlExtensionsKt.parseOffsetDateTime(it.getEndsAt()), null, EventType.Companion.fromCoreType(it.getType()), 32, null);
        return new EventSectionWrapper(section);
    }
}
