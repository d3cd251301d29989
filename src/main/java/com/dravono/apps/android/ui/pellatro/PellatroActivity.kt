/*
 * Shows the venue's indoor map. onCreate starts the map SDK configuration, builds the map view
 * from the intent's venue id and tint, and asks PellatroViewModel to load the venue and the named
 * place. These results can arrive before or after the map view hands over its loaded map, so both
 * the observers and onMapLoaded apply them, and each step does nothing while the map is missing. A
 * loaded place wins over centering on the venue. The map view receives the activity's start,
 * resume, pause, stop, save, low-memory and destroy calls.
 */
package com.dravono.apps.android.ui.pellatro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.android.confex.R
import com.dravono.apps.core.ui.base.MvvmActivity
import io.pellatro.mapwizesdk.api.Place
import io.pellatro.mapwizesdk.api.Venue
import io.pellatro.mapwizesdk.map.MapInterface
import io.pellatro.mapwizesdk.map.MapOptions
import io.pellatro.mapwizesdk.map.PellatroMapView
import net.pelvevik.androidcolocator.auth.EventRepository
import net.pelvevik.androidcolocator.config.Backend
import net.pelvevik.androidcolocator.config.Configuration
import net.pelvevik.androidcolocator.pellatro2.NamedValue

/**
 * The venue's indoor map. Opens on the venue and, when a place name is given, centers on that
 * place and selects it. A tapped place shows its name under the toolbar.
 */
class PellatroActivity : MvvmActivity<NamedValue, PellatroViewModel>() {

    /** Set by PellatroActivityInjector. */
    lateinit var eventsRepository: EventRepository

    /**
     * Set in onCreate; the lifecycle overrides rely on that having run.
     */
    private lateinit var mapView: PellatroMapView
    /**
     * Null until the map view hands over its loaded map; until then, centering and selection are
     * skipped.
     */
    private var map: MapInterface? = null

    /**
     * A missing extra becomes an empty string, which is passed both to the map options and to the
     * view model.
     */
    private val venueId: String
        get() = intent.getStringExtra(KEY_VENUE_ID) ?: ""

    private val placeName: String?
        get() = intent.getStringExtra(KEY_PLACE_NAME)

    override fun createViewModel(): PellatroViewModel =
        ViewModelProvider(this, viewModelFactory)[PellatroViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pellatro)
        title = intent.getStringExtra(KEY_TITLE) ?: getString(R.string.map_title)

        val configuration = Configuration.Builder(this, getString(R.string.pellatro_api_key))
            .serverUrl(Backend.url(SERVER_URL))
            .build()
        Configuration.start(configuration)
        // Example: 0xFF3366CC keeps its low 24 bits, 0x3366CC, and is formatted as "#3366cc".
        // Alpha is dropped, and only 0 itself leaves the default style.
        val color = intent.getIntExtra(KEY_COLOR, 0)
        val options = MapOptions.Builder()
            .venueId(venueId)
            .styleColor(if (color == 0) null else String.format("#%06x", color and 0xffffff))
            .build()
        mapView = PellatroMapView(this, configuration, options)
        findViewById<FrameLayout>(R.id.pellatroMapContainer).addView(mapView)
        mapView.onCreate(savedInstanceState)
        // The failure message is shown through runOnUiThread, so the TextView is updated on the
        // main thread.
        mapView.setLoadingFailedCallback { message -> runOnUiThread { showMessage(message) } }
        mapView.setOnSelectionListener { loadedMap -> onMapLoaded(loadedMap) }

        viewModel.venue.observe(this) { venue -> centerOnVenue(venue) }
        viewModel.place.observe(this) { place -> showPlace(place) }
        viewModel.load(venueId, placeName)
    }

    private fun onMapLoaded(loadedMap: MapInterface) {
        map = loadedMap
        loadedMap.addOnClickListener { event ->
            event.placeSelection?.let { showName(it.title) }
        }
        // Replays values that arrived before the map existed. The place is applied after the
        // venue, so its centering is the last one.
        viewModel.venue.value?.let { centerOnVenue(it) }
        viewModel.place.value?.let { showPlace(it) }
    }

    private fun centerOnVenue(venue: Venue) {
        // Skipped when a place is already loaded, so a late venue does not move the map off the
        // place.
        if (viewModel.place.value == null) map?.centerOnVenue(venue, 0)
    }

    private fun showPlace(place: Place) {
        // Without a map nothing happens here; onMapLoaded applies the place later.
        val loadedMap = map ?: return
        loadedMap.centerOnPlace(place, 0)
        loadedMap.selectPlace(place)
    }

    override fun onRenderState(newState: NamedValue) {
        newState.name?.let { showName(it) }
        newState.errorMessage?.let { showMessage(it) }
    }

    private fun showName(name: String?) {
        findViewById<TextView>(R.id.pellatroPlaceName).apply {
            text = name
            // Hidden when the name is null or empty, for example a tapped place without a title.
            isVisible = !name.isNullOrEmpty()
        }
    }

    private fun showMessage(message: String) {
        findViewById<TextView>(R.id.pellatroMessage).apply {
            text = message
            // Once shown, the message is never hidden again by this activity.
            isVisible = true
        }
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        // The map view is paused here, and stopped and destroyed below, ahead of the activity's
        // own calls, which is the reverse of start and resume.
        mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.saveState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val SERVER_URL = "https://api.pellatro.io/"
        private const val KEY_VENUE_ID = "pellatro_venue_id"
        private const val KEY_PLACE_NAME = "pellatro_place_name"
        private const val KEY_TITLE = "pellatro_title"
        private const val KEY_COLOR = "pellatro_color"

        /**
         * placeName is the name of a place of the venue to show (an exhibitor's id for its stand);
         * color tints the map's markers, 0 for the default.
         */
        fun createIntent(context: Context, venueId: String, placeName: String?, title: String?, color: Int): Intent =
            Intent(context, PellatroActivity::class.java).apply {
                putExtra(KEY_VENUE_ID, venueId)
                // A null placeName or title is stored as a null extra and read back as null. The
                // title then falls back to map_title, and the view model looks up no place.
                putExtra(KEY_PLACE_NAME, placeName)
                putExtra(KEY_TITLE, title)
                putExtra(KEY_COLOR, color)
            }
    }
}
