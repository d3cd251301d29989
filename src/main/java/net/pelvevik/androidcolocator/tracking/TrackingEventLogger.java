/*
 * Turns user interactions such as opening advertisements, viewing exhibitors, filtering views or
 * starting streams into tracking event objects, serializes each one to snake_case JSON and hands
 * it to an EventTracker. Every log method follows the same path: reject null arguments, build the
 * event, pass it through toMessage, then call logEvent on the shared tracker. Durations are sent
 * as text with an ms suffix. Two methods forward lifecycle calls straight to the tracker without
 * building any event.
 */
package net.pelvevik.androidcolocator.tracking;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.dravono.apps.tracking.EventTracker;
import com.dravono.apps.tracking.event.AdvertisementEventSource;
import com.dravono.apps.tracking.event.AdvertisementOpenEvent;
import com.dravono.apps.tracking.event.AdvertisementShowEvent;
import com.dravono.apps.tracking.event.DocumentOpenEvent;
import com.dravono.apps.tracking.event.EventShowEvent;
import com.dravono.apps.tracking.event.EventViewShowEvent;
import com.dravono.apps.tracking.event.ExhibitorAdvertisementOpenEvent;
import com.dravono.apps.tracking.event.ExhibitorAdvertisementShowEvent;
import com.dravono.apps.tracking.event.ExhibitorShowEvent;
import com.dravono.apps.tracking.event.ExhibitorsViewFilterEvent;
import com.dravono.apps.tracking.event.ExhibitorsViewQueryEvent;
import com.dravono.apps.tracking.event.PeopleViewFilter;
import com.dravono.apps.tracking.event.PeopleViewQueryEvent;
import com.dravono.apps.tracking.event.PlanningStreamStart;
import com.dravono.apps.tracking.event.PlanningStreamStop;
import com.dravono.apps.tracking.event.PlanningViewSearch;
import com.dravono.apps.tracking.event.PlanningsViewFilterEvent;
import com.dravono.apps.tracking.event.ProductShowEvent;
import com.dravono.apps.tracking.event.ProductsViewFilterEvent;
import com.dravono.apps.tracking.event.ProductsViewQueryEvent;
import com.dravono.apps.tracking.event.SponsorOpenEvent;
import com.dravono.apps.tracking.event.TrackingEvent;
import com.dravono.apps.tracking.event.UserShowEvent;

import net.pelvevik.androidcolocator.events.EventMessage;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no per-event state, so calls may come in any order, and each log call produces exactly one
 * logEvent call.
 */
public final class TrackingEventLogger {
    /**
     * Shared tracker that receives every message; this class never replaces it after construction.
     */
    private final EventTracker client;
    private final Gson gson;

    /**
     * Both arguments are required, and a null one throws before any field is set.
     */
    public TrackingEventLogger(EventTracker client, Gson gson) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.client = client;
        // newBuilder copies the injected Gson's settings into a separate instance, so the caller's
        // Gson stays unchanged. Field names become snake_case, so eventId is serialized as
        // event_id. HTML escaping is turned off, so characters such as < or = stay literal in the
        // JSON.
        Gson configuredGson = gson.newBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).disableHtmlEscaping().create();
        Intrinsics.checkNotNullExpressionValue(configuredGson, "gson.newBuilder()\n        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)\n        .disableHtmlEscaping()\n        .create()");
        this.gson = configuredGson;
    }

    /**
     * Serializes any event with the configured Gson and makes the JSON text the body of an
     * EventMessage; the remaining constructor arguments are fixed constants, the same for every
     * event.
     */
    private final EventMessage toMessage(TrackingEvent event) {
        String body = this.gson.toJson(event);
        Intrinsics.checkNotNullExpressionValue(body, "body");
        return new EventMessage(0L, body, 0L, 5, null);
    }

    /**
     * clickedOn is reduced to its getText value, so the event carries that text rather than the
     * source object.
     */
    public final void logAdvertisementOpen(String eventId, String informationId, AdvertisementEventSource clickedOn) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(informationId, "informationId");
        Intrinsics.checkNotNullParameter(clickedOn, "clickedOn");
        this.client.logEvent(toMessage(new AdvertisementOpenEvent(eventId, informationId, clickedOn.getText())));
    }

    public final void logAdvertisementShow(String eventId, String informationId, AdvertisementEventSource clickedOn, long duration) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(informationId, "informationId");
        Intrinsics.checkNotNullParameter(clickedOn, "clickedOn");
        // duration gets an ms suffix, so 250 becomes the string 250ms; the number itself is used
        // exactly as passed.
        this.client.logEvent(toMessage(new AdvertisementShowEvent(eventId, informationId, clickedOn.getText(), duration + "ms")));
    }

    /**
     * Calls clearEvents on the tracker; the tracker's flush is reached through dispose instead.
     */
    public final void flush() {
        this.client.clearEvents();
    }

    /**
     * Both ids must be non-null, and then a single DocumentOpenEvent is logged.
     */
    public final void logDocumentOpen(String eventId, String documentId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(documentId, "documentId");
        this.client.logEvent(toMessage(new DocumentOpenEvent(eventId, documentId)));
    }

    /**
     * The only log method that takes just the event id.
     */
    public final void logEventShow(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.client.logEvent(toMessage(new EventShowEvent(eventId)));
    }

    public final void logEventViewShow(String eventId, String viewId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        this.client.logEvent(toMessage(new EventViewShowEvent(eventId, viewId)));
    }

    public final void logExhibitorAdvertisementOpen(String eventId, String exhibitorId, String informationId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
        Intrinsics.checkNotNullParameter(informationId, "informationId");
        this.client.logEvent(toMessage(new ExhibitorAdvertisementOpenEvent(eventId, exhibitorId, informationId)));
    }

    public final void logExhibitorAdvertisementShow(String eventId, String exhibitorId, String informationId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
        Intrinsics.checkNotNullParameter(informationId, "informationId");
        this.client.logEvent(toMessage(new ExhibitorAdvertisementShowEvent(eventId, exhibitorId, informationId)));
    }

    public final void logExhibitorShow(String eventId, String exhibitorId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
        this.client.logEvent(toMessage(new ExhibitorShowEvent(eventId, exhibitorId)));
    }

    /**
     * The filter methods for exhibitors, people, plannings and products share the eventId, viewId,
     * fieldValueId shape and differ only in the event class they build.
     */
    public final void logExhibitorsViewFilter(String eventId, String viewId, String fieldValueId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(fieldValueId, "fieldValueId");
        this.client.logEvent(toMessage(new ExhibitorsViewFilterEvent(eventId, viewId, fieldValueId)));
    }

    /**
     * The query text is logged as given, and because of the Gson settings it is not HTML-escaped.
     */
    public final void logExhibitorsViewQuery(String eventId, String viewId, String query) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(query, "query");
        this.client.logEvent(toMessage(new ExhibitorsViewQueryEvent(eventId, viewId, query)));
    }

    /**
     * The only method here that calls the tracker's flush; what happens to pending events is left
     * to the tracker.
     */
    public final void dispose() {
        this.client.flush();
    }

    public final void logPeopleViewFilter(String eventId, String viewId, String fieldValueId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(fieldValueId, "fieldValueId");
        this.client.logEvent(toMessage(new PeopleViewFilter(eventId, viewId, fieldValueId)));
    }

    public final void logPeopleViewQuery(String eventId, String viewId, String query) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(query, "query");
        this.client.logEvent(toMessage(new PeopleViewQueryEvent(eventId, viewId, query)));
    }

    /**
     * Pairs with logPlanningStreamStop, but this class keeps no start time, so the caller must
     * measure the duration it passes to the stop call.
     */
    public final void logPlanningStreamStart(String eventId, String planningId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(planningId, "planningId");
        this.client.logEvent(toMessage(new PlanningStreamStart(eventId, planningId)));
    }

    public final void logPlanningStreamStop(String eventId, String planningId, long duration) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(planningId, "planningId");
        // Uses the same ms suffix as logAdvertisementShow; for example, 90000 becomes 90000ms.
        this.client.logEvent(toMessage(new PlanningStreamStop(eventId, planningId, duration + "ms")));
    }

    /**
     * Builds a PlanningViewSearch but takes the same eventId, viewId, query arguments as the
     * exhibitor, people and product query methods.
     */
    public final void logPlanningViewSearch(String eventId, String viewId, String query) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(query, "query");
        this.client.logEvent(toMessage(new PlanningViewSearch(eventId, viewId, query)));
    }

    public final void logPlanningsViewFilter(String eventId, String viewId, String fieldValueId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(fieldValueId, "fieldValueId");
        this.client.logEvent(toMessage(new PlanningsViewFilterEvent(eventId, viewId, fieldValueId)));
    }

    public final void logProductShow(String eventId, String productId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.client.logEvent(toMessage(new ProductShowEvent(eventId, productId)));
    }

    public final void logProductsViewFilter(String eventId, String viewId, String fieldValueId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(fieldValueId, "fieldValueId");
        this.client.logEvent(toMessage(new ProductsViewFilterEvent(eventId, viewId, fieldValueId)));
    }

    public final void logProductsViewQuery(String eventId, String viewId, String query) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(viewId, "viewId");
        Intrinsics.checkNotNullParameter(query, "query");
        this.client.logEvent(toMessage(new ProductsViewQueryEvent(eventId, viewId, query)));
    }

    /**
     * The sponsor, product, user and exhibitor methods each take an event id plus one entity id.
     */
    public final void logSponsorOpen(String eventId, String sponsorId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(sponsorId, "sponsorId");
        this.client.logEvent(toMessage(new SponsorOpenEvent(eventId, sponsorId)));
    }

    /**
     * As with every log method, a null argument throws before anything reaches the tracker.
     */
    public final void logUserShow(String eventId, String userId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.client.logEvent(toMessage(new UserShowEvent(eventId, userId)));
    }
}
