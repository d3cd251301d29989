package net.pelvevik.androidcolocator.twitter2

/**
 * A named group of sponsors.
 */
data class SponsorCategorySection(
    val name: String?,
    val sponsors: List<SponsorSection>
)
