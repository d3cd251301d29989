package com.dravono.apps.data.model

/**
 * The signed-in user, built by AccessRepository from the self query and kept by SessionManager as
 * JSON. The emails come primary first.
 */
data class SelfUser(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val emails: List<String>,
    val hasPassword: Boolean,
    val position: String?,
    val company: String?,
    val image: String?,
    val swapCode: String?,
    val hidePresenceStatus: Boolean
) {
    val name: String
        get() = "$firstName $lastName"

    val primaryEmail: String?
        get() = emails.firstOrNull()
}
