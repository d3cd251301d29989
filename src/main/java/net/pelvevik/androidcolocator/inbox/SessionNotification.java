package net.pelvevik.androidcolocator.inbox;

/**
 * An activity about a session (planning) of an event.
 */
public interface SessionNotification extends Activity2 {
    PlanningDetails getSession();
}
