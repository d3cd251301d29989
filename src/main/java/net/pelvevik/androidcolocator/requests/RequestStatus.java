package net.pelvevik.androidcolocator.requests;

/**
 * Where a connection or meeting request card stands: waiting for an answer, answer in flight, or
 * answered.
 */
public enum RequestStatus {
    IDLE,
    LOADING,
    ACCEPTED,
    REJECTED
}
