package net.pelvevik.androidcolocator.meetings

import com.dravono.apps.android.coreapi.type.Core_MeetingBookingStatus

/** State of a booked meeting: confirmed, or a request received or sent that waits for an answer. */
enum class MeetingStatus {
    CONFIRMED,
    RECEIVED,
    SENT;

    /** The direction of a pending request; a confirmed meeting has none. */
    val direction: MeetingDirection?
        get() = when (this) {
            RECEIVED -> MeetingDirection.RECEIVED
            SENT -> MeetingDirection.SENT
            CONFIRMED -> null
        }

    companion object {
        /** A pending request takes the status of its direction; without one the meeting is confirmed. */
        @JvmStatic
        fun from(direction: MeetingDirection?): MeetingStatus = when (direction) {
            MeetingDirection.RECEIVED -> RECEIVED
            MeetingDirection.SENT -> SENT
            null -> CONFIRMED
        }

        /** Null for a status this app version does not know. */
        @JvmStatic
        fun from(status: Core_MeetingBookingStatus): MeetingStatus? = when (status) {
            Core_MeetingBookingStatus.CONFIRMED -> CONFIRMED
            Core_MeetingBookingStatus.PENDING_RECEIVED -> RECEIVED
            Core_MeetingBookingStatus.PENDING_SENT -> SENT
            else -> null
        }
    }
}
