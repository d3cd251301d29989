/*
 * Shows one session's details as a list of sections fed by a SessionDetailsPresenter, and turns
 * the adapter's callbacks into presenter calls, navigation actions and new activities. onAttach
 * initializes the presenter from the program argument, starts loading and subscribes to
 * home-button events. onViewCreated wires the list, pull-to-refresh, the bookmark hint header and
 * the roundtable-state stream. Each rendered ProgramViewState replaces the adapter items, decides
 * whether the hint header shows and caches the session rating. A VideoViewHolder at adapter
 * position 0, when present, drives picture-in-picture: the fragment tries to enter it before
 * leaving for another screen, on back press and on home-button events, and stops the video when
 * PiP ends.
 */
package com.dravono.apps.feature.sessions.details

import android.app.ActivityManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravono.apps.core.data.model.general.Discussion
import com.dravono.apps.core.ui.adapter.program.ProgramFormat
import com.dravono.apps.core.ui.adapter.vh.VideoStream
import com.dravono.apps.core.ui.base.MvvmActivity
import com.dravono.apps.core.ui.base.generic.MessageDialogFragment
import com.dravono.apps.core.ui.model.PlayerType
import com.dravono.apps.core.ui.utils.fragment.ImageDialogFragment
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.feature.chat.video.VonageVideoActivity
import com.dravono.apps.feature.chat.video.client.VideoCallMode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import net.pelvevik.androidcolocator.program4.SessionDetailsAdapter
import net.pelvevik.androidcolocator.program4.VideoViewHolder
import net.pelvevik.androidcolocator.base.BaseFragment
import net.pelvevik.androidcolocator.customfields.CustomFieldsSection
import net.pelvevik.androidcolocator.databinding.ListBinding
import net.pelvevik.androidcolocator.documents.Document2
import net.pelvevik.androidcolocator.documents.DocumentOpener
import net.pelvevik.androidcolocator.exhibitor.Exhibitor
import net.pelvevik.androidcolocator.forms.model.EventView2
import net.pelvevik.androidcolocator.forms.model.Person
import net.pelvevik.androidcolocator.forms.model.UrlEventView
import net.pelvevik.androidcolocator.ids.IntentFactory
import net.pelvevik.androidcolocator.participants.VonageVideoConfig
import net.pelvevik.androidcolocator.people.PeopleCard
import net.pelvevik.androidcolocator.people.PeopleType
import net.pelvevik.androidcolocator.people.Header
import net.pelvevik.androidcolocator.program.Program
import net.pelvevik.androidcolocator.program.ProgramCard
import net.pelvevik.androidcolocator.sessionrate.RateFragmentArgs
import com.dravono.apps.android.confex.R
import net.pelvevik.androidcolocator.program2.JoiningRoundtable
import net.pelvevik.androidcolocator.program2.ProgramActions
import com.dravono.apps.feature.sessions.details.SessionDetailsPresenter
import net.pelvevik.androidcolocator.program2.ProgramViewState
import net.pelvevik.androidcolocator.program2.RatingSection
import net.pelvevik.androidcolocator.program2.SimpleProgramInfo
import net.pelvevik.androidcolocator.program2.SummarySection
import net.pelvevik.androidcolocator.program2.VideoRelays
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.ui.colorSwipeRefresh
import net.pelvevik.androidcolocator.ui.dpToPx
import net.pelvevik.androidcolocator.ui.TextFormatter.replaceImagePlaceholders
import net.pelvevik.androidcolocator.ui.tintTextView
import net.pelvevik.androidcolocator.ui.toColorStateList
import net.pelvevik.androidcolocator.usecase.ExhibitorListSection
import net.pelvevik.androidcolocator.util.CrashReporter

class ProgramDetailsFragment : BaseFragment<ProgramViewState, SessionDetailsPresenter>(), SessionDetailsAdapter.SessionDetailsCallbacks {
    /**
     * Shared video signal channel: its homeButtonPressed stream can trigger PiP, and this fragment
     * resets the home-button flag and reports play clicks through it.
     */
    @Inject
    lateinit var communicator: VideoRelays

    @Inject
    lateinit var navigator: IntentFactory

    /**
     * Holds only the home-button subscription made in onAttach; it is cleared in onDetach, so it
     * outlives any single view.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Set in onCreateView and nulled in onDestroyView; reading binding outside that window makes
     * requireNotNull throw IllegalArgumentException.
     */
    private var _binding: ListBinding? = null
    private val binding: ListBinding
        get() = requireNotNull(_binding)
    /**
     * Created once per fragment instance; attached to the recycler in onViewCreated and detached
     * in onDestroyView.
     */
    private val adapter: SessionDetailsAdapter = SessionDetailsAdapter(this)

    /**
     * Both values are read lazily from the bundle written by newInstance; requireArguments throws
     * if the fragment has no arguments.
     */
    private val displayHint by lazy { requireArguments().getBoolean(ARG_DISPLAY_HINT) }
    private val programInfo by lazy { requireArguments().getSerializable(ARG_PROGRAM) as SimpleProgramInfo }

    /**
     * Latest hint decision from onRenderState, reused by onPictureInPictureModeChanged to restore
     * the header after PiP.
     */
    private var hintVisible = false

    /**
     * Kept across roundtable updates so that a single dialog is reused for the whole joining
     * phase.
     */
    private var loadingDialog: MessageDialogFragment? = null

    /**
     * Rating of the first RatingSection in the last rendered state, or 0f when there is none; sent
     * as the final RateFragmentArgs value.
     */
    private var rating = 0f

    override fun createViewModel() = ViewModelProvider(this, viewModelFactory)[SessionDetailsPresenter::class.java]

    override val sessionName: String
        get() = viewModel.displayTitle
    override val recyclerHeight: Int
        get() = binding.recyclerView.height

    /**
     * The hint counts as on screen while the outer scroll offset stays within the first item's
     * title bottom plus the header. Example: header hidden, title at y 120 and 60 tall, so scrollY
     * up to 180 returns true.
     */
    override fun isHintOnScreen(): Boolean {
        val scrollY = binding.scrollView.scrollY
        val hintHeight = when (binding.listHeader.root.visibility) {
            // A visible header adds its height plus a 16dp margin; a hidden one adds nothing.
            View.VISIBLE -> binding.listHeader.root.height + (context?.let { it.dpToPx(16f) } ?: 0)
            else -> 0
        }
        // If position 0 is not laid out or has no programTitle view, both offsets fall back to 0.
        val recyclerTopOffset = binding.recyclerView.layoutManager?.findViewByPosition(0)?.findViewById<TextView>(R.id.programTitle)
        val firstItemOffset = recyclerTopOffset?.y?.toInt() ?: 0
        val firstItemHeight = recyclerTopOffset?.height ?: 0
        return scrollY <= firstItemOffset + firstItemHeight + hintHeight
    }

    /**
     * Acts only when the video becomes hidden: an IFRAME player with a started stream is paused,
     * while any other player is released.
     */
    override fun pauseRoundtableVideo(isVisible: Boolean) {
        super.pauseRoundtableVideo(isVisible)
        val videoHolder = binding.recyclerView.findViewHolderForAdapterPosition(0) as? VideoViewHolder ?: return
        if (!isVisible && videoHolder.playerType == PlayerType.IFRAME && videoHolder.isStreamStarted) {
            videoHolder.pause()
        } else if (!isVisible) {
            videoHolder.release()
        }
    }

    override fun onColoringChanged(coloring: Coloring) {
        super.onColoringChanged(coloring)
        binding.refreshLayout.colorSwipeRefresh(coloring)
        adapter.applyColoring(coloring)
        binding.listHeader.divider.backgroundTintList = coloring.accentColor.toColorStateList()
        binding.listHeader.actionButton.tintTextView(coloring.accentColor)
        binding.listHeader.titleView.setTextColor(coloring.accentColor)
    }

    override fun onRenderState(state: ProgramViewState) {
        adapter.setItems(state.sections, false)

        binding.refreshLayout.isRefreshing = state.isRefreshing
        // Moves one pixel down and then back up, so the list position is unchanged wherever both
        // steps can scroll.
        binding.recyclerView.scrollBy(0, 1)
        binding.recyclerView.scrollBy(0, -1)

        // Only the first SummarySection is consulted; with no summary, bookmarking counts as not
        // allowed.
        val isBookmarkingAllowed = state.sections.filterIsInstance<SummarySection>().firstOrNull()?.allowBookmarkChange ?: false
        // The hint shows only when all five conditions hold, including the displayHint argument
        // and the user's login and attendance.
        hintVisible = state.isHintCardVisible && displayHint && isBookmarkingAllowed && viewModel.isLoggedIn && viewModel.isAttendingEvent
        val group = view as? ViewGroup
        // The transition starts and the visibility changes only when the current visibility
        // differs from the new decision; without a root view group nothing changes.
        if (group != null && (binding.listHeader.root.visibility == View.VISIBLE) != hintVisible) {
            androidx.transition.TransitionManager.beginDelayedTransition(group)
            binding.listHeader.root.visibility = if (hintVisible) View.VISIBLE else View.GONE
        }
        rating = state.sections.filterIsInstance<RatingSection>().firstOrNull()?.rating ?: 0f
    }

    /**
     * The isBookmarked value is not used; the presenter toggles the exhibitor's current bookmark.
     */
    override fun onExhibitorSaveChanged(exhibitor: Exhibitor, isBookmarked: Boolean) {
        viewModel.toggleExhibitorBookmark(exhibitor)
    }

    /**
     * Each exit to another screen first tries PiP so a playing video keeps running.
     * FLAG_ACTIVITY_NEW_DOCUMENT opens the target as its own entry in recents.
     */
    override fun onExhibitorClick(exhibitor: Exhibitor, allExhibitors: List<Exhibitor>, position: Int) {
        val context = context ?: return
        enterPictureInPicture()
        navigator.createExhibitorsIntent(context, allExhibitors, position)
            .also { it.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT) }
            .also { startActivity(it) }
    }

    override fun onPersonSelectedInList(person: Person, people: List<Person>, position: Int) {
        val context = context ?: return
        enterPictureInPicture()
        navigator.createPeopleIntent(context, people, position, viewModel.eventIdOrNull)
            .also { it.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT) }
            .also { startActivity(it) }
    }

    /**
     * A single person is opened as a one-element list at position 0.
     */
    override fun onPersonClick(person: Person) = onPersonSelectedInList(person, listOf(person), 0)

    // The people sections of a session have no recommended or online rows.
    override fun onPeopleTypeClick(peopleType: PeopleType) {}

    override fun onScreenEnd() {
        viewModel.trackScreenEnd()
    }

    override fun onScreenStart() {
        viewModel.trackScreenStart()
    }

    override fun onJoinClick() {
        viewModel.joinRoundtable()
    }

    /**
     * Only UrlEventView items open a web page; any other type is reported to CrashReporter and
     * ignored.
     */
    override fun onItemClicked(eventView: EventView2) {
        val context = context ?: return
        if (eventView !is UrlEventView) {
            CrashReporter.instance.logMessage("Only redirection views are supported in the program details. Encountered: $eventView")
            return
        }
        enterPictureInPicture()
        WebViewActivity.createIntent(context, eventView.redirectUrl, null)
            .also { it.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT) }
            .also { startActivity(it) }
    }

    override fun onRatingChanged(section: RatingSection) {
        // The section's own rating, or 0f if it is null, goes next to the cached rating from the
        // last render, together with the comment and the session id.
        val rateFragmentArgs = RateFragmentArgs(
            sessionName,
            section.rating ?: 0f,
            section.comment,
            viewModel.initData.id,
            rating
        )
        findNavController().navigate(R.id.rateFragment, rateFragmentArgs.toBundle())
    }

    /**
     * @return true if the back press was consumed by entering picture in picture.
     */
    override fun consumesBackPress(): Boolean {
        // PiP is tried first; the base class decides only when PiP was not entered.
        return enterPictureInPicture() || super.consumesBackPress()
    }

    /**
     * Enters picture in picture (PiP) if the activity supports it and the video is playing or its stream has started.
     *
     * @return true if PiP was entered. False otherwise.
     */
    private fun enterPictureInPicture(): Boolean {
        // Without a video holder at position 0 (no video section, or the item is not laid out),
        // PiP is refused before the home-button flag is touched.
        val videoHolder = binding.recyclerView.findViewHolderForAdapterPosition(0) as? VideoViewHolder ?: return false
        // The flag is reset even when PiP is then not entered.
        communicator.setHomeButtonPressed(false)
        val wasNotInPip = videoHolder.isPlaying || videoHolder.isStreamStarted
        val activity = activity as? MvvmActivity<*, *> ?: return false
        // PictureInPictureParams needs API 26 (O), so older devices always return false; the
        // window uses a fixed 16:9 ratio and the video is muted first.
        return if (activity.isPictureInPictureSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && wasNotInPip) {
            val params: PictureInPictureParams = PictureInPictureParams.Builder()
                .setAspectRatio(Rational(16, 9))
                .build()
            videoHolder.setMuted(true)
            activity.enterPictureInPictureMode(params)
            true
        } else false
    }

    /**
     * Runs before onCreateView, so the presenter starts loading before a view exists. Home-button
     * events that arrive while _binding is null are dropped, because enterPictureInPicture reads
     * the binding.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.initialize(programInfo)
        viewModel.onAction()
        disposables.add(communicator.homeButtonPressed.subscribeBy(onError = HomeButtonErrorHandler, onNext = { shouldOpenPiP -> if (shouldOpenPiP && _binding != null) enterPictureInPicture() }))
    }

    override fun onAttendanceToggle(program: Program) {
        viewModel.toggleProgramBookmark(program)
    }

    /**
     * Adding FLAG_ACTIVITY_MULTIPLE_TASK to NEW_DOCUMENT makes every carousel launch a new task
     * instead of reusing one opened for the same intent.
     */
    override fun onProgramSelected(program: Program, allProgram: List<Program>, position: Int) {
        val context = context ?: return
        enterPictureInPicture()
        ProgramCarouselActivity
            .createIntent(context, allProgram, position)
            .also {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                it.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
            .also { startActivity(it) }
    }

    /**
     * The card is not used; linked programs are looked up by the current session's id and title.
     */
    override fun onSeeMore(item: ProgramCard) {
        val action = ProgramActions.actions.linkedProgramsAction(viewModel.initData.id, viewModel.initData.title)

        findNavController().navigate(action)
    }

    override fun onSeeAll(card: PeopleCard) {
        // Without an event id, no "see all" navigation happens.
        val eventId = viewModel.eventIdOrNull ?: return

        // Only the "attendees" and "speakers" identifiers navigate; any other card returns without
        // doing anything.
        val action = when (card.identifier) {
            "attendees" -> ProgramActions.actions.attendeesAction(viewModel.initData.id, eventId)
            "speakers" -> {
                val headers = card.members.filterIsInstance<Header>()
                // Exactly one Header gives its title as the section name. Zero headers, or two
                // such as "Hosts" and "Panel", fall back to the generic speakers string.
                val sectionName = if (headers.size == 1) headers.first().title else getString(R.string.common_speakers)
                ProgramActions.actions.speakersAction(viewModel.initData.id, eventId, sectionName)
            }
            else -> return
        }

        findNavController().navigate(action)
    }

    /**
     * The section argument is ignored; only the session id selects the exhibitors.
     */
    override fun onSeeAllClicked(section: ExhibitorListSection?) {
        val action = ProgramActions.actions.linkedExhibitorsAction(viewModel.initData.id)

        findNavController().navigate(action)
    }

    override fun onImageUrlClicked(url: String) {
        ImageDialogFragment.Companion.newInstance(Uri.parse(url), true)
            .show(childFragmentManager, null)
    }

    /**
     * Both a context and an event id are required; the open is logged to analytics only after
     * openDocument is called.
     */
    override fun onDocumentClick(document: Document2, position: Int) {
        val context = context ?: return
        val eventId = viewModel.eventIdOrNull ?: return

        val documentOpener = DocumentOpener(context)
        documentOpener.openDocument(document, position)
        analytics.logDocumentOpen(eventId, document.id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the fragment manager adds the root view.
        return ListBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disabling the change animation ensures that when the views in the recycler view are refreshed,
        // they actually "re-render".
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Pull-to-refresh reuses the same onAction call that onAttach makes for the first load.
        binding.refreshLayout.setOnRefreshListener { viewModel.onAction() }
        // On-demand sessions get their own hint icon, and all other formats share the session
        // icon; the icon fills the image placeholder in the hint title.
        val buttonDrawable = if (programInfo.format == ProgramFormat.ON_DEMAND) R.drawable.ic_hint_on_demand else R.drawable.ic_hint_session
        binding.listHeader.titleView.text = replaceImagePlaceholders(getString(R.string.hints_bookmark_session_title), view.context, intArrayOf(buttonDrawable), null)
        // Dismissal goes through the presenter; the header hides only when a later rendered state
        // clears isHintCardVisible.
        binding.listHeader.actionButton.setOnClickListener { viewModel.dismissProgramHint() }

        // Passes the vertical scroll delta, positive when scrolling down, to the optional
        // hintScrollListener.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            hintScrollListener?.invoke(scrollY - oldScrollY)
        })

        // Roundtable states are observed on the main thread because onRoundtableState shows
        // dialogs and starts activities.
        addDisposable(
            viewModel.roundtableState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = RoundtableErrorHandler, onNext = ::onRoundtableState)
        )
    }

    private fun onRoundtableState(state: JoiningRoundtable) {
        if (state.isJoining) {
            // The dialog is created once and shown only while it is not already visible, so
            // repeated joining states do not stack dialogs.
            loadingDialog = loadingDialog ?: MessageDialogFragment.createMinimal()
            loadingDialog?.takeIf { it.isVisible.not() }?.show(childFragmentManager, null)
        } else {
            // Any non-joining state dismisses the dialog and drops it, so the next joining phase
            // creates a fresh one.
            loadingDialog?.dismiss()
            loadingDialog = null
        }


        // Start the activity for video
        val context = context ?: return
        // The video activity starts whenever the state carries a roundtable, whether or not
        // isJoining is still true.
        val roundtable = state.roundtable ?: return
        // Audio-only roundtables use ROUNDTABLE_AUDIO; all others use ROUNDTABLE.
        val mode = if (roundtable.isAudioOnly) VideoCallMode.ROUNDTABLE_AUDIO else VideoCallMode.ROUNDTABLE
        val intent = VonageVideoConfig(
            roundtable.roundtableId,
            roundtable.sessionId,
            roundtable.token,
            roundtable.apiKey,
            mode,
            viewModel.displayTitle,
            roundtable.backgroundImage,
            roundtable.isModeratedStage,
            emptyList()
        )
            .let { VonageVideoActivity.createIntent(context, it) }
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before _binding is cleared, because the binding getter needs
        // _binding to be non-null.
        binding.recyclerView.adapter = null
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // clear(), unlike dispose(), leaves the container usable for the subscription added on the
        // next onAttach.
        disposables.clear()
    }

    /**
     * This callback is called when the activity changes in or out pip mode.
     * It updates the hint card and spacer visibility and, when leaving pip mode, stops the video and brings the app task to the front.
     *
     * @param isInPipMode if the activity is in or out pip mode.
     */
    override fun onPictureInPictureModeChanged(isInPipMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPipMode)

        // With no video holder at position 0, nothing is updated, not even onPipModeChanged.
        val videoHolder = binding.recyclerView.findViewHolderForAdapterPosition(0) as? VideoViewHolder ?: return
        // The header comes back only if the last render wanted the hint and PiP has ended; the
        // spacer hides during PiP.
        binding.listHeader.root.visibility = if (hintVisible && isInPipMode.not()) View.VISIBLE else View.GONE
        binding.spacer.visibility = if (isInPipMode) View.GONE else View.VISIBLE

        // Leaving PiP stops the video and brings the launcher task forward.
        if (! isInPipMode) {
            videoHolder.stop()
            moveAppToFront(requireContext())
        }
        onPipModeChanged(isInPipMode)
    }

    @Suppress("DEPRECATION")
    private fun moveAppToFront(context: Context) {
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (task in mActivityManager.appTasks) {
            if (task.taskInfo.baseIntent.categories?.contains(Intent.CATEGORY_LAUNCHER) == true) {
                task.moveToFront()
                break
            }
        }
    }

    override fun onStop() {
        // Only an IFRAME player with a started stream is paused, and this happens before
        // super.onStop; other players are left as they are.
        val video = binding.recyclerView.findViewHolderForAdapterPosition(0) as? VideoViewHolder
        if (video?.playerType == PlayerType.IFRAME && video.isStreamStarted) {
            video.pause()
        }
        super.onStop()
    }

    // Whether the video plays is read from its holder when needed (enterPictureInPicture).
    override fun onPlaybackStarted() {}

    override fun onPlaybackStopped() {}

    override fun onPlayButtonPressed() {
        // Reports the play press through the shared communicator; this fragment keeps no playback
        // state of its own.
        communicator.setVideoClicked(true)
    }

    override fun onEditRequested(formSection: CustomFieldsSection) {
        // Editing custom fields is not handled in the program details
    }

    override fun onDiscussionOpened(discussion: Discussion, primaryStream: VideoStream?, alternativeText: String?) {
        // The primary stream is only passed on when the view model accepts it
        val channel = primaryStream?.let { if (viewModel.isStreamLive(it)) primaryStream else null }
        val action = ProgramActions.actions.liveDiscussionAction(discussion, channel, alternativeText)
        findNavController().navigate(action)
    }

    override fun resetScroll() {
        // The recycler's fling is stopped first so it does not keep moving while the outer scroll
        // view animates back to the top.
        binding.recyclerView.stopScroll()
        binding.scrollView.smoothScrollTo(0, 0)
    }

    override fun onLimitClick() {
        // Returns early when consumesClick reports that the click is already taken.
        if (consumesClick()) return

        viewModel.toggleBookmark()
    }

    /**
     * Update the program details with a new program, reusing this fragment and its view.
     */
    fun updateProgram(newProgram: SimpleProgramInfo) {
        // Reinitializes and reloads through the presenter while keeping this view. Clearing the
        // recycled pool stops holders bound to the previous program from being reused.
        viewModel.initialize(newProgram)
        viewModel.onAction()
        binding.recyclerView.recycledViewPool.clear()
    }

    companion object {
        /**
         * Keys shared by newInstance and the lazy argument readers; the program is stored as a
         * Serializable and read back by casting.
         */
        private const val ARG_PROGRAM = "key_program"
        private const val ARG_DISPLAY_HINT = "key_display_hint"

        /**
         * displayHint defaults to false, so the hint header stays hidden unless the caller
         * requests it.
         */
        fun newInstance(program: SimpleProgramInfo, displayHint: Boolean = false) = ProgramDetailsFragment().apply {
            arguments = bundleOf(ARG_PROGRAM to program, ARG_DISPLAY_HINT to displayHint)
        }
    }
}
