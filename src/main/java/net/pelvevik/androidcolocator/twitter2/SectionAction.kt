package net.pelvevik.androidcolocator.twitter2

import net.pelvevik.androidcolocator.forms.model.EventView2

/**
 * What a row of the event screen asks the screen to do.
 */
sealed class SectionAction

/** Open the venue address in a map app. */
data class RouteToLocation(val location: AddressSection) : SectionAction()

/** Flip between the event's and the device's timezone. */
object TimezoneSwitch : SectionAction()

/** Load the tweets again after a failure. */
data class RefreshTweetsAction(val hashtag: String) : SectionAction()

/** Open the Twitter search for the hashtag. */
data class OpenTwitterSearchAction(val query: String) : SectionAction()

/** Open a new tweet with the hashtag as its text. */
data class OpenTwitterTweetAction(val text: String) : SectionAction()

/** A sponsor tile was tapped. */
data class SponsorClickAction(val sponsor: SponsorSection) : SectionAction()

/** A view tile of the header was tapped. */
data class OpenViewAction(val view: EventView2) : SectionAction()
