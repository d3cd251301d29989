package com.dravono.apps.feature.sessions.rate;

import com.dravono.apps.core.ui.base.BaseEventViewModel;

import net.pelvevik.androidcolocator.logging.Logger;

/**
 * Sends a session's rating and feedback (RateSessionMutation through the events repository) and
 * reports the submit as LOADING, then SUCCESS or FAILURE with the error's message.
 */
public final class SessionRateViewModel extends BaseEventViewModel<SessionRateState> {

    public SessionRateViewModel() {
        setState(new SessionRateState(SessionRateState.Status.IDLE, null));
    }

    /**
     * A null rating sends the feedback alone; a null feedback sends the rating alone.
     */
    public final void submitFeedback(String sessionId, Float rating, String feedback) {
        postState(new SessionRateState(SessionRateState.Status.LOADING, null), null);
        trackDisposable(getEventsRepository().rateSession(sessionId, rating, feedback)
                .subscribeOn(getSchedulerProvider().getIoScheduler())
                .subscribe(
                        () -> postState(new SessionRateState(SessionRateState.Status.SUCCESS, null), null),
                        error -> {
                            Logger.d(error, "Error rating session");
                            postState(new SessionRateState(SessionRateState.Status.FAILURE,
                                    getExceptionHandler().messageFor(error)), null);
                        }));
    }
}
