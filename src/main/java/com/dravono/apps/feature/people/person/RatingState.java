package com.dravono.apps.feature.people.person;

/**
 * Whether the profile shows the rate hint: not at all, asking for a rating, or thanking for one.
 */
public enum RatingState {
    HIDDEN,
    NOT_RATED,
    RATED
}
