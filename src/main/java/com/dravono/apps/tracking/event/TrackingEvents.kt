/*
 * Declares the payloads of tracking events. Each class fixes its event kind string through the
 * TrackingEvent constructor and carries the ids that event needs as string properties. Durations
 * are strings too, so callers format them before building the event. AdvertisementEventSource
 * lists the texts of advertisement actions, while the advertisement events take clickedOn as a
 * plain String, so any text can be passed.
 */
package com.dravono.apps.tracking.event

/**
 * A tracking event as sent to the tracking API; Gson writes its fields in snake case, the event
 * kind first.
 */
abstract class TrackingEvent(val event: String)

/** Where an advertisement was acted on, sent as its text. */
enum class AdvertisementEventSource(val text: String) {
    /**
     * Each entry's text is the value to send; the constant names are not used as the sent value.
     */
    LEARN_MORE("learn_more"),
    IMAGE("image"),
    SKIP("skip"),
    EXPIRED("expired")
}

/**
 * clickedOn holds the action text, such as an AdvertisementEventSource text.
 */
class AdvertisementOpenEvent(val eventId: String, val informationId: String, val clickedOn: String) :
    TrackingEvent("advertisement_open")

/**
 * Adds duration to the fields of the open event; it is a String, so the caller chooses its unit
 * and format.
 */
class AdvertisementShowEvent(val eventId: String, val informationId: String, val clickedOn: String, val duration: String) :
    TrackingEvent("advertisement_show")

class DocumentOpenEvent(val eventId: String, val documentId: String) : TrackingEvent("document_open")

class EventShowEvent(val eventId: String) : TrackingEvent("event_show")

class EventViewShowEvent(val eventId: String, val viewId: String) : TrackingEvent("event_view_show")

class ExhibitorAdvertisementOpenEvent(val eventId: String, val exhibitorId: String, val informationId: String) :
    TrackingEvent("exhibitor_advertisement_open")

class ExhibitorAdvertisementShowEvent(val eventId: String, val exhibitorId: String, val informationId: String) :
    TrackingEvent("exhibitor_advertisement_show")

class ExhibitorShowEvent(val eventId: String, val exhibitorId: String) : TrackingEvent("exhibitor_show")

class ExhibitorsViewFilterEvent(val eventId: String, val viewId: String, val fieldValueId: String) :
    TrackingEvent("exhibitors_view_filter")

class ExhibitorsViewQueryEvent(val eventId: String, val viewId: String, val query: String) :
    TrackingEvent("exhibitors_view_query")

class PeopleViewFilter(val eventId: String, val viewId: String, val fieldValueId: String) :
    TrackingEvent("people_view_filter")

class PeopleViewQueryEvent(val eventId: String, val viewId: String, val query: String) :
    TrackingEvent("people_view_query")

/**
 * Pairs with PlanningStreamStop through the same eventId and planningId.
 */
class PlanningStreamStart(val eventId: String, val planningId: String) : TrackingEvent("planning_stream_start")

/**
 * Only the stop event carries the duration.
 */
class PlanningStreamStop(val eventId: String, val planningId: String, val duration: String) :
    TrackingEvent("planning_stream_stop")

/**
 * Its kind is planning_view_search, while the other view text events use a _query kind.
 */
class PlanningViewSearch(val eventId: String, val viewId: String, val query: String) :
    TrackingEvent("planning_view_search")

class PlanningsViewFilterEvent(val eventId: String, val viewId: String, val fieldValueId: String) :
    TrackingEvent("plannings_view_filter")

class ProductShowEvent(val eventId: String, val productId: String) : TrackingEvent("product_show")

class ProductsViewFilterEvent(val eventId: String, val viewId: String, val fieldValueId: String) :
    TrackingEvent("products_view_filter")

class ProductsViewQueryEvent(val eventId: String, val viewId: String, val query: String) :
    TrackingEvent("products_view_query")

class SponsorOpenEvent(val eventId: String, val sponsorId: String) : TrackingEvent("sponsor_open")

class UserShowEvent(val eventId: String, val userId: String) : TrackingEvent("user_show")
