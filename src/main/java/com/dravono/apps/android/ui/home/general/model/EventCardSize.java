/*
 * Three constants, BIG, SMALL and CARD, with no fields or methods.
 */
package com.dravono.apps.android.ui.home.general.model;

public enum EventCardSize {
    BIG,
    SMALL,
    CARD
}
