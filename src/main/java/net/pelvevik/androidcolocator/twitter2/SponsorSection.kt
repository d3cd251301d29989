package net.pelvevik.androidcolocator.twitter2

/**
 * One sponsor tile. id is the exhibitor the sponsor redirects to, websiteUrl its external page;
 * either may be null.
 */
data class SponsorSection(
    val sponsorId: String,
    val sponsorName: String?,
    val eventId: String,
    val id: String?,
    val logoUrl: String?,
    val websiteUrl: String?,
    val isFullWidth: Boolean
)
