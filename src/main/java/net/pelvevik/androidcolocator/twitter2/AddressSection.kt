package net.pelvevik.androidcolocator.twitter2

/**
 * The event's formatted address and its coordinates.
 */
data class AddressSection(
    val address: String,
    val longitude: Float,
    val latitude: Float
)
