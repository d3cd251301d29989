package com.dravono.apps.core.ui.adapter.vh

import com.dravono.apps.android.coreapi.fragment.EmbeddedVideoUnion
import com.dravono.apps.core.ui.model.PlayerType
import org.threeten.bp.ZonedDateTime
import java.io.Serializable

/**
 * A video to play in PlayerView: its source (a video id, or the iframe URL), the window in which
 * it is available (either end may be open), the player that shows it and the base URL (the app's
 * web domain) its page is loaded with.
 */
data class VideoStream(
    val src: String,
    val startsAt: ZonedDateTime?,
    val endsAt: ZonedDateTime?,
    val publicMode: Boolean,
    val playerType: PlayerType,
    val baseUrl: String?,
    val visibleByEveryone: Boolean = false
) : Serializable {

    companion object {
        /** The source and player of an embedded video of the API: YouTube, Vimeo or an iframe. */
        @JvmStatic
        fun fromEmbeddedVideo(video: EmbeddedVideoUnion): Pair<String, PlayerType> =
            video.asCore_YoutubeEmbeddedVideo?.let { it.videoId to PlayerType.YOUTUBE }
                ?: video.asCore_VimeoEmbeddedVideo?.let { it.videoId to PlayerType.VIMEO }
                ?: ((video.asCore_IframeEmbeddedVideo?.iframeSource ?: "") to PlayerType.IFRAME)
    }
}
