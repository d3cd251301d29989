package com.dravono.apps.core.data.model

/**
 * The app configuration fetched by AppConfigRepository and kept by PreferencesManager as JSON.
 * Colors are parsed color ints, null when the server sets none.
 */
data class AppConfig(
    val id: String,
    val multipleEvents: Boolean,
    val primaryColor: Int?,
    val secondaryColor: Int?,
    val textColor: Int?,
    val teamWebDomain: String?,
    val appWebDomain: String?
)
