package net.pelvevik.androidcolocator.twitter2

import com.dravono.apps.core.ui.adapter.vh.VideoStream
import net.pelvevik.androidcolocator.forms.model.EventView2

/**
 * Header of the event screen: banner image, optional banner video and the event's view tiles.
 */
data class EventHeaderSection(
    val imageUrl: String?,
    val views: List<EventView2>,
    val videoStream: VideoStream?
) : EventSection(null)
