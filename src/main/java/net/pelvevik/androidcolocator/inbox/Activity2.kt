package net.pelvevik.androidcolocator.inbox

import com.dravono.apps.android.confex.R
import com.dravono.apps.core.data.db.room.model.event.Event
import org.threeten.bp.ZonedDateTime

/** One entry of the notifications feed (an activity of the back end), read or not yet read. */
interface Activity2 {
    val id: String
    val sentAt: ZonedDateTime
    val seen: Boolean

    /** A copy with the given seen flag; this instance is left unchanged. */
    fun withSeen(seen: Boolean): Activity2
}

/** An activity written by the organiser: it brings its own title and message. */
interface CustomActivity : Activity2 {
    val title: String
    val message: String
    val iconRes: Int get() = R.drawable.ic_icon_inbox
    val colorRes: Int get() = R.color.theme_secondary
}

/** An activity whose title and details are string resources of the app. */
interface ResourceActivity : Activity2 {
    val headerRes: Int
    val detailsRes: Int
}

/** An activity tied to an event; its times are shown in the event's time zone. */
interface EventNotification : Activity2 {
    val event: Event?
}

/** An activity about a session (planning) of an event. */
interface SessionNotification : Activity2 {
    val session: PlanningDetails
}
