package net.pelvevik.androidcolocator.twitter2

/**
 * Sponsors of the event, by category.
 */
data class SponsorsSection(val categories: List<SponsorCategorySection>) : EventSection(null)
