package net.pelvevik.androidcolocator.errors;

import com.dravono.apps.core.data.db.room.model.event.Event;

/**
 * The action needs the user to be registered for the event. The event is loaded on demand, so the
 * registration dialog can show its registration options.
 */
public final class RegistrationRequiredError extends AppError {
    private final String eventId;
    private final Event event;

    public RegistrationRequiredError(String eventId, Event event) {
        super("Registration required for the event: " + eventId);
        this.eventId = eventId;
        this.event = event;
    }

    public String getEventId() {
        return eventId;
    }

    public Event getEvent() {
        return event;
    }

    public RegistrationRequiredError withEvent(Event event) {
        return new RegistrationRequiredError(eventId, event);
    }
}
