package net.pelvevik.androidcolocator.twitter2

/**
 * Loading placeholder of the event screen, shown as a skeleton card while the event loads.
 */
object ProgramSection : EventSection(null) {
    override fun toString() = "ProgramSection"
}
