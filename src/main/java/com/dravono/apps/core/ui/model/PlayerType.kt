package com.dravono.apps.core.ui.model

/**
 * The embedded player a video stream is shown with. Each type has its HTML page in the assets
 * (loaded into PlayerView's WebView), a thumbnail URL format taking the video id, the base URL the
 * page is loaded with, and the domain sent as the embedding origin when the app config names none.
 */
enum class PlayerType(
    val value: String,
    val htmlFile: String,
    val thumbnailFormat: String,
    val baseUrl: String,
    val defaultDomain: String
) {
    YOUTUBE("youtube", "player/youtube.html", "https://img.youtube.com/vi/%s/hqdefault.jpg", "https://www.youtube.com", "https://www.youtube.com"),
    VIMEO("vimeo", "player/vimeo.html", "https://player.vimeo.com/video/%s", "https://player.vimeo.com", "https://player.vimeo.com"),
    IFRAME("iframe", "player/iframe.html", "%s", "about:blank", "about:blank");

    companion object {
        /** The type named by [value] (case-insensitive); an unknown name is shown as an iframe. */
        @JvmStatic
        fun fromValue(value: String): PlayerType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true) } ?: IFRAME
    }
}
