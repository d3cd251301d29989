package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.fragment.BadgeEventView
import com.dravono.apps.android.coreapi.fragment.ChatroomEventView
import com.dravono.apps.android.coreapi.fragment.EventView
import com.dravono.apps.android.coreapi.fragment.ExhibitorsEventView
import com.dravono.apps.android.coreapi.fragment.PellatroEventView
import com.dravono.apps.android.coreapi.fragment.MyVisitEventView
import com.dravono.apps.android.coreapi.fragment.PeopleListEventView
import com.dravono.apps.android.coreapi.fragment.ProductsEventView
import com.dravono.apps.android.coreapi.fragment.ProgramEventView
import com.dravono.apps.android.coreapi.fragment.RedirectEventView
import com.dravono.apps.android.coreapi.type.CustomType
import net.pelvevik.androidcolocator.c4.f
import net.pelvevik.androidcolocator.c4.g
import net.pelvevik.androidcolocator.c4.m
import net.pelvevik.androidcolocator.c4.o
import net.pelvevik.androidcolocator.c4.p

// Writes only the query variables that were explicitly set.
class VariablesMarshaller(private val query: EventQuery) : f {
    override fun marshal(writer: g) {
        // id and slug are checked separately, so a query may send either one, both, or neither.
        if (query.id.b) {
            writer.f("id", CustomType.ID, query.id.a)
        }
        if (query.slug.b) {
            // The cast throws ClassCastException if the held value is non-null and not a String.
            writer.g("slug", query.slug.a as String?)
        }
    }
}

/**
 * Each mapper only forwards to the matching invoke in EventQuery, keeping the parsing logic in one
 * place.
 */
class UserStatusMapper : m<EventQuery.UserStatus> {
    override fun map(responseReader: o): EventQuery.UserStatus = EventQuery.UserStatus.invoke(responseReader)

}

class ViewMapper : m<EventQuery.View> {
    override fun map(responseReader: o): EventQuery.View = EventQuery.View.invoke(responseReader)

}

class FragmentsMapper : m<EventQuery.View.Fragments> {
    override fun map(responseReader: o): EventQuery.View.Fragments = EventQuery.View.Fragments.invoke(responseReader)

}

class DataMapper : m<EventQuery.Data> {
    override fun map(responseReader: o): EventQuery.Data = EventQuery.Data.invoke(responseReader)

}

object SponsorReader : Function1<o, EventQuery.Sponsor?> {
    override operator fun invoke(reader: o): EventQuery.Sponsor? {
        return EventQuery.Sponsor.invoke(reader)
    }

}

/**
 * List elements are parsed by handing SponsorReader to the element reader, so single and list
 * sponsors share one parsing path.
 */
object SponsorsListItemReader : Function1<o.b, EventQuery.Sponsor?> {
    override operator fun invoke(reader: o.b): EventQuery.Sponsor? {
        return reader.d(SponsorReader)
    }

}

object SponsorsListItemWriter : Function2<List<EventQuery.Sponsor?>?, p.b, Unit> {
    override operator fun invoke(value: List<EventQuery.Sponsor?>?, listItemWriter: p.b) {
        // A null list writes no items at all.
        if (value != null) {
            for (item in value) {
                // A null sponsor still makes one call, passing null, so the written list keeps the
                // same count and positions as the input.
                listItemWriter.c(item?.marshaller())
            }
        }
    }

}

/**
 * These readers are stateless singletons that wrap each fragment's invoke, so they can be passed
 * wherever a Function1 over the reader is expected.
 */
object BadgeEventViewReader : Function1<o, BadgeEventView?> {
    override operator fun invoke(reader: o): BadgeEventView? {
        return BadgeEventView.invoke(reader)
    }

}

object ChatroomEventViewReader : Function1<o, ChatroomEventView?> {
    override operator fun invoke(reader: o): ChatroomEventView? {
        return ChatroomEventView.invoke(reader)
    }

}

object EventViewReader : Function1<o, EventView?> {
    override operator fun invoke(reader: o): EventView? {
        return EventView.invoke(reader)
    }

}

object ExhibitorsEventViewReader : Function1<o, ExhibitorsEventView?> {
    override operator fun invoke(reader: o): ExhibitorsEventView? {
        return ExhibitorsEventView.invoke(reader)
    }

}

object PellatroEventViewReader : Function1<o, PellatroEventView?> {
    override operator fun invoke(reader: o): PellatroEventView? {
        return PellatroEventView.invoke(reader)
    }

}

object MyVisitEventViewReader : Function1<o, MyVisitEventView?> {
    override operator fun invoke(reader: o): MyVisitEventView? {
        return MyVisitEventView.invoke(reader)
    }

}

object PeopleListEventViewReader : Function1<o, PeopleListEventView?> {
    override operator fun invoke(reader: o): PeopleListEventView? {
        return PeopleListEventView.invoke(reader)
    }

}

object ProductsEventViewReader : Function1<o, ProductsEventView?> {
    override operator fun invoke(reader: o): ProductsEventView? {
        return ProductsEventView.invoke(reader)
    }

}

object ProgramEventViewReader : Function1<o, ProgramEventView?> {
    override operator fun invoke(reader: o): ProgramEventView? {
        return ProgramEventView.invoke(reader)
    }

}

object RedirectEventViewReader : Function1<o, RedirectEventView?> {
    override operator fun invoke(reader: o): RedirectEventView? {
        return RedirectEventView.invoke(reader)
    }

}
