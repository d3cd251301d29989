package com.dravono.apps.android.ui.pellatro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dravono.apps.core.ui.base.BaseEventViewModel
import io.pellatro.mapwizesdk.api.Place
import io.pellatro.mapwizesdk.api.Venue
import net.pelvevik.androidcolocator.auth.PellatroRepository
import net.pelvevik.androidcolocator.pellatro2.NamedValue

/**
 * Loads the venue the map opens on and, when a place name is given (an exhibitor's stand), the
 * place of that name in the venue. The state names what is shown, or carries the error.
 */
class PellatroViewModel(private val repository: PellatroRepository) : BaseEventViewModel<NamedValue>() {

    private val mutableVenue = MutableLiveData<Venue>()
    val venue: LiveData<Venue> = mutableVenue

    private val mutablePlace = MutableLiveData<Place>()
    val place: LiveData<Place> = mutablePlace

    fun load(venueId: String, placeName: String?) {
        addDisposable(repository.getVenue(venueId).subscribe({ venue ->
            mutableVenue.postValue(venue)
            if (placeName == null) {
                postState(NamedValue(venue.name, null), null)
            } else {
                findPlace(placeName, venue)
            }
        }, { error -> postState(NamedValue(null, error.message ?: error.toString()), null) }))
    }

    private fun findPlace(placeName: String, venue: Venue) {
        addDisposable(repository.getPlace(placeName, venue).subscribe({ place ->
            mutablePlace.postValue(place)
            postState(NamedValue(place.name, null), null)
        }, { error -> postState(NamedValue(venue.name, error.message ?: error.toString()), null) }))
    }
}
