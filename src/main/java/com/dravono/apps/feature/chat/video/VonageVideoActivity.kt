/*
 * Runs one call screen driven by VideoCallPresenter, configured by the VonageVideoConfig in the
 * launching intent. The config sets the title, the background image, the colors and which fragment
 * renders the call. Each onStart attaches the presenter to communicator and the config and
 * requests the internet, camera and microphone permissions. Only a full grant leads to
 * connectCall; anything else finishes the activity. Every VonageViewState goes through
 * onRenderState, which closes the screen on TERMINATED. Otherwise it sets the controls from the
 * streams, the audio and video flags, the moderated-stage flag and picture-in-picture mode, then
 * hands the state to the renderer fragment.
 */
package com.dravono.apps.feature.chat.video

import com.dravono.apps.android.confex.R

import android.Manifest
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.data.model.general.Discussion
import com.dravono.apps.core.ui.base.ActivityViewBindingDelegate
import com.dravono.apps.core.ui.base.MvvmActivity
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.dravono.apps.feature.chat.video.client.VideoCallMode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.databinding.ActivityVonageVideoBinding
import net.pelvevik.androidcolocator.grid.AudioRoundtableFragment
import net.pelvevik.androidcolocator.grid.ParticipantsFragment
import net.pelvevik.androidcolocator.grid.RoundtableRenderer
import net.pelvevik.androidcolocator.logging.Logger
import net.pelvevik.androidcolocator.messages.VonageCallRoom
import net.pelvevik.androidcolocator.participants.ParticipantsStore
import net.pelvevik.androidcolocator.participants.VonageVideoConfig
import net.pelvevik.androidcolocator.participants.VonageViewState
import net.pelvevik.androidcolocator.ui.ActivityExtensions
import net.pelvevik.androidcolocator.ui.fadeOut
import net.pelvevik.androidcolocator.ui.getContextColor
import net.pelvevik.androidcolocator.ui.loadSizedImage

@Suppress("TooManyFunctions")
class VonageVideoActivity : MvvmActivity<VonageViewState, VideoCallPresenter>() {

    private val binding by ActivityViewBindingDelegate(this, ActivityVonageVideoBinding::inflate)
    /**
     * Never assigned in this class; it must be set before onStart, because startCall reads it and
     * an unset lateinit throws.
     */
    lateinit var communicator: ParticipantsStore

    /**
     * Read and cast from the activity's intent on every access. Because onNewIntent never calls
     * setIntent, it always reflects the intent that started this instance.
     */
    private val callConfig: VonageVideoConfig
        get() = intent.getSerializableExtra(KEY_CONFIG) as VonageVideoConfig

    private lateinit var renderer: RoundtableRenderer
    private var discussion: Discussion? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen awake for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setupToolbar()
        // Audio roundtables keep the default colors; every other mode gets the call background and
        // white toolbar.
        if (callConfig.type != VideoCallMode.ROUNDTABLE_AUDIO) applyCallColors()
        binding.endButton.setOnClickListener {
            viewModel.disconnectCall()
        }
        binding.primaryFab.setOnClickListener {
            viewModel.pauseCall()
        }
        binding.muteButton.setOnClickListener {
            viewModel.resumeCall()
        }
        binding.moreButton.setOnClickListener {
            VideoParticipantsFragment.newInstance().show(supportFragmentManager, null)
        }
        binding.tertiaryFab.setOnClickListener {
            viewModel.resumePublishing()
        }
        binding.backgroundImage.loadSizedImage(callConfig.backgroundImage)
        setupRenderer()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.video_call, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.open_chat).isVisible = discussion != null
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.open_chat -> {
                openChatRoom()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    // A different call replaces this screen; the same call keeps running.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new extra is compared with this instance's own config; when they are equal, the
        // running call is left untouched.
        if (intent.getSerializableExtra(KEY_CONFIG) == callConfig) return
        // Finishing first and then starting the new intent means a fresh instance sets up the
        // other call from scratch.
        finish()
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        startCall()
    }

    // The call starts only once every requested permission is granted; otherwise the screen closes.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // all() is true for an empty array, so an empty grantResults also counts as granted
            // and connects the call.
            REQUEST_PERMISSION_CODE -> if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                onPermissionsGranted()
                return
            }
        }
        // Reached on any denial and on any other request code.
        finishActivity()
    }

    override fun onStop() {
        // Paired with onStart: publishing is paused when the screen stops, and the next start
        // attaches and requests permissions again.
        viewModel.pausePublishing()
        super.onStop()
    }

    // Leaving the app during a connected call switches to picture-in-picture where supported.
    override fun onUserLeaveHint() {
        // Without a connected call, leaving the app takes the normal path and no
        // picture-in-picture is tried.
        if (!viewModel.isCallConnected()) return
        if (!enterPictureInPicture()) super.onUserLeaveHint()
    }

    override fun onBackPressed() {
        // Back tries picture-in-picture whatever the call state; only below Android O does it fall
        // through to the default back handling.
        if (!enterPictureInPicture()) super.onBackPressed()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The presenter switches to a compact layout while in picture-in-picture and back when
        // leaving it.
        viewModel.setCompactLayout(isInPictureInPictureMode)
    }

    override fun applyColoring(coloring: Coloring) {
        super.applyColoring(coloring)
        // Runs after the base coloring, so the navigation bar stays black whatever the theme
        // chose.
        setNavigationBarColor(Color.BLACK)
    }

    override fun createViewModel(): VideoCallPresenter =
        ViewModelProvider(this, viewModelFactory)[VideoCallPresenter::class.java]

    @Suppress("ComplexMethod")
    override fun onRenderState(state: VonageViewState) {
        // A terminated call closes the screen before any view or menu is touched.
        if (state.connectionStatus == CallStatus.TERMINATED) {
            finishActivity()
            return
        }
        discussion = state.liveDiscussion
        // Makes onPrepareOptionsMenu run again, so open_chat shows only while a live discussion
        // exists.
        invalidateOptionsMenu()

        binding.separator.isVisible = !isInPictureInPictureMode
        binding.appBarLayoutIncluded.toolbarIncluded.toolbarView.isVisible = !isInPictureInPictureMode
        // The activated flags mark what is missing: with hasVideo false, primaryFab is activated
        // and tertiaryFab is disabled.
        binding.tertiaryFab.isEnabled = state.hasVideo
        binding.primaryFab.isActivated = !state.hasVideo
        binding.muteButton.isActivated = !state.hasAudio
        binding.endButton.isVisible = !isInPictureInPictureMode
        // For example, one stream outside picture-in-picture and not on a moderated stage shows
        // the mute button; zero streams hides it.
        binding.muteButton.isVisible =
            state.streams.isNotEmpty() && !isInPictureInPictureMode && !state.isModeratedStage
        binding.moreButton.isVisible = state.streams.isNotEmpty() && !isInPictureInPictureMode
        // Both buttons share one rule: a ROUNDTABLE call with streams, outside picture-in-picture
        // and not moderated shows them, while ROUNDTABLE_AUDIO always hides them.
        listOf(binding.primaryFab, binding.tertiaryFab).forEach {
            it.isVisible =
                callConfig.type != VideoCallMode.ROUNDTABLE_AUDIO &&
                    state.streams.isNotEmpty() && !isInPictureInPictureMode && !state.isModeratedStage
        }
        // The reconnecting banner appears only for the RECONNECTING status and hides again for any
        // other.
        binding.reconnectingMessage.root.isVisible = state.connectionStatus == CallStatus.RECONNECTING
        renderer.render(state)
    }

    private fun showNotSupportedMessage() {
        binding.notSupportedMessage.root.isVisible = true
        (
            Completable.timer(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Logger.log(it, "Error dismissing the message") },
                    onComplete = {
                        binding.notSupportedMessage.root.fadeOut()
                    }
                )
        ).addDisposable()
    }

    private fun enterPictureInPicture(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        // Asks for a square 1:1 window.
        enterPictureInPictureMode(
            PictureInPictureParams.Builder()
                .setAspectRatio(Rational(1, 1))
                .build()
        )
        // True tells the callers that the request was made, so they skip their default handling.
        return true
    }

    private fun setupToolbar() {
        val toolbar = binding.appBarLayoutIncluded.toolbarIncluded.toolbarView
        setSupportActionBar(toolbar)
        // setSupportActionBar has just installed the toolbar, so an action bar is expected here.
        requireNotNull(supportActionBar).apply {
            setDisplayHomeAsUpEnabled(true)
            title = callConfig.title
        }
    }

    private fun startCall() {
        viewModel.attach(communicator, callConfig)
        // The answer arrives in onRequestPermissionsResult under REQUEST_PERMISSION_CODE; only
        // there does the call connect.
        ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUEST_PERMISSION_CODE)
        // Runs on every start, so a moderated-stage call shows the banner again after each return
        // to the screen.
        if (callConfig.isModeratedStage) showNotSupportedMessage()
    }

    // The chosen fragment both shows the call and renders its state.
    private fun setupRenderer() {
        // Both video modes share ParticipantsFragment; the fragment chosen must also be a
        // RoundtableRenderer, since it is stored in renderer.
        val fragment = when (callConfig.type) {
            VideoCallMode.VIDEO_CALL,
            VideoCallMode.ROUNDTABLE -> ParticipantsFragment.Companion.create()
            VideoCallMode.ROUNDTABLE_AUDIO -> AudioRoundtableFragment.Companion.create()
        }
        with(supportFragmentManager.beginTransaction()) {
            replace(R.id.video_container, fragment)
            commit()
        }
        // Kept as the renderer, so onRenderState forwards every state to this same fragment.
        renderer = fragment
    }

    private fun finishActivity() {
        finish()
    }

    private fun onPermissionsGranted() {
        viewModel.connectCall()
    }

    private fun openChatRoom() {
        // Does nothing without a live discussion, which is also when the menu item is hidden.
        discussion?.let {
            startActivity(ChatRoomActivity.createIntent(this, it.id, it.name, true))
        }
    }

    private fun applyCallColors() {
        val colorPrimary = getContextColor(R.color.call_background)
        binding.container.setBackgroundColor(colorPrimary)

        val toolbar = binding.appBarLayoutIncluded.toolbarIncluded.toolbarView
        toolbar.setBackgroundColor(colorPrimary)
        toolbar.setTitleTextColor(Color.WHITE)
        // mutate() keeps the white tint on this icon alone, instead of on every drawable that
        // shares its state.
        toolbar.navigationIcon = toolbar.navigationIcon?.mutate()?.apply {
            setTint(Color.WHITE)
        }
        menuIconColor = Color.WHITE
        window.statusBarColor = colorPrimary
        // Clears the light status bar flag so the status bar icons stay visible on the colored
        // bar.
        ActivityExtensions.clearLightStatusBar(this)
    }

    companion object {
        private const val KEY_CONFIG = "key_config"
        /**
         * Matched in onRequestPermissionsResult; results carrying any other code finish the
         * activity.
         */
        private const val REQUEST_PERMISSION_CODE = 250

        private val REQUIRED_PERMISSIONS =
            arrayOf(Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        fun createIntent(context: Context, config: VonageVideoConfig): Intent =
            Intent(context, VonageVideoActivity::class.java).apply {
                putExtra(KEY_CONFIG, config)
            }

        /**
         * Converts the room into a config and reuses createIntent, so both entry points put the
         * same extra under KEY_CONFIG.
         */
        fun createCallRoomIntent(context: Context, callRoom: VonageCallRoom): Intent =
            createIntent(context, VonageVideoConfig.fromCallRoom(callRoom))
    }
}
