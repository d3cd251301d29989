package net.pelvevik.androidcolocator.meetings

/** Who asked for a meeting that is still waiting for an answer: the other side, or the user. */
enum class MeetingDirection {
    RECEIVED,
    SENT
}
