/*
 * Carries the display data for one section (name, logo, category, location, bookmark and chat
 * flags, banner, meeting slots, video stream) and makes it Parcelable by hand. The Parcel
 * constructor and writeToParcel must read and write the same values in the same order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.dravono.apps.feature.exhibitors.details.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dravono.apps.core.ui.adapter.vh.VideoStream
import com.dravono.apps.feature.myvisits.meet.Slot
import net.pelvevik.androidcolocator.section.Section

@Keep
data class InfoSection(
    val name: String? = null,
    val logo: String? = null,
    val category: String? = null,
    val location: String? = null,
    val isBookmarked: Boolean = false,
    val pellaTroVenueId: String? = null,
    val bannerImageUrl: String? = null,
    val meetingSlots: List<Slot> = emptyList(),
    val isChatAvailable: Boolean = false,
    val videoStream: VideoStream? = null,
) : Section(null), Parcelable {
    // Banner, meeting slots and video stream are not parceled and fall back to their defaults.
    constructor(source: Parcel) : this(
        name = source.readString(),
        logo = source.readString(),
        category = source.readString(),
        location = source.readString(),
        isBookmarked = 1 == source.readInt(),
        pellaTroVenueId = source.readString(),
        isChatAvailable = 1 == source.readInt()
    )

    /**
     * Zero says the parceled data holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Writes seven values in exactly the order the Parcel constructor reads them; each boolean
     * goes out as 1 or 0 and comes back true only when it reads 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(logo)
        writeString(category)
        writeString(location)
        writeInt((if (isBookmarked) 1 else 0))
        writeString(pellaTroVenueId)
        writeInt((if (isChatAvailable) 1 else 0))
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InfoSection> = object : Parcelable.Creator<InfoSection> {
            override fun createFromParcel(source: Parcel): InfoSection = InfoSection(source)
            override fun newArray(size: Int): Array<InfoSection?> = arrayOfNulls(size)
        }
    }
}
