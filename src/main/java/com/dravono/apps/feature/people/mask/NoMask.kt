package com.dravono.apps.feature.people.mask

/**
 * The mask published when there are no pending event-profile changes to review: screens hide the
 * profile badge and close the review page.
 */
object NoMask : Mask(null)
