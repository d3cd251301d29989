/*
 * Shows a paged list of notifications, requests and activity items, and turns each callback from
 * the adapter or the meeting actions dialog into a presenter call, a navigation action or an
 * activity start. The presenter comes from ViewModelProvider, and the adapter is built once with
 * this fragment as its callbacks. Activity items are routed by their runtime type in
 * onItemSelected. Meeting items are routed by which of their fields are set. Empty and error
 * states share one errorView, whose text depends on whether state reports a logged-in user.
 */
package com.dravono.apps.android.ui.notification

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravono.apps.android.confex.R
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.core.ui.base.list.PagingListFragment
import com.dravono.apps.core.ui.widget.EmptyView
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.feature.chat.chatroom.ChatRoomActivity
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.dravono.apps.feature.myvisits.meet.MeetingActionsFragment
import com.dravono.apps.feature.people.PeopleCarouselActivity
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity
import net.pelvevik.androidcolocator.inbox.Activity2
import net.pelvevik.androidcolocator.inbox.CustomEventNotification
import net.pelvevik.androidcolocator.inbox.ExhibitorInfo
import net.pelvevik.androidcolocator.inbox.ExhibitorNotification
import net.pelvevik.androidcolocator.inbox.MeetingNotification
import net.pelvevik.androidcolocator.inbox.SessionNotification
import net.pelvevik.androidcolocator.inbox.SessionRatingNotification
import net.pelvevik.androidcolocator.inbox.UrlActivity
import net.pelvevik.androidcolocator.inbox.UrlActivityPayload
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.sessionrate.RateFragmentArgs
import net.pelvevik.androidcolocator.listitem.HeaderItem
import net.pelvevik.androidcolocator.listitem.HorizontalRequestGroup
import net.pelvevik.androidcolocator.listitem.ListItem
import net.pelvevik.androidcolocator.listitem.NavigationActions
import net.pelvevik.androidcolocator.listitem.NotificationsAdapter
import net.pelvevik.androidcolocator.listitem.NotificationsViewState
import net.pelvevik.androidcolocator.base.ToolbarHost
import net.pelvevik.androidcolocator.forms.model.Person
import net.pelvevik.androidcolocator.requests.DefaultRequest
import net.pelvevik.androidcolocator.requests.Request
import net.pelvevik.androidcolocator.ui.LinkRouter

class NotificationsFragment :
    PagingListFragment<ListItem, NotificationsViewState, NotificationListPresenter>(),
    NotificationsAdapter.Callbacks, MeetingActionsFragment.MeetingActionsCallbacks, ToolbarHost {

    /**
     * Built when the fragment is constructed, before any view exists. getAdapter hands the base
     * class this same instance, so the list and the callbacks stay tied to one adapter.
     */
    private val notificationsAdapter: NotificationsAdapter = NotificationsAdapter(this)

    override fun getAdapter(): NotificationsAdapter = notificationsAdapter

    /**
     * Looked up again on every read through requireView, so reading it before the view is created,
     * or after it is destroyed, throws IllegalStateException.
     */
    private val errorView: EmptyView
        get() = requireView().findViewById(R.id.errorView)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    override fun createViewModel(): NotificationListPresenter {
        // Scoped to this fragment, so the presenter outlives configuration changes but is not
        // shared with the host activity.
        return ViewModelProvider(this, viewModelFactory).get(NotificationListPresenter::class.java)
    }

    /**
     * Unlike errorView, this returns null instead of throwing when there is no view yet.
     */
    override fun getToolbar(): Toolbar? = view?.findViewById(R.id.toolbarView)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hard cast throws ClassCastException if the animator is missing or of another type.
        // Turning off change animations makes RecyclerView rebind a changed row in place instead
        // of cross-fading it.
        val itemAnimator = recyclerView.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Runs on every attach, including a reattach after the fragment was detached.
        viewModel.invalidateCache()
    }

    override fun onColoringChanged(coloring: Coloring) {
        super.onColoringChanged(coloring)
        errorView.setColoring(coloring)
    }

    override fun onHeaderAction(header: HeaderItem) {
        openGroupSection(header.id)
    }

    override fun onGroupClicked(group: HorizontalRequestGroup) {
        openGroupSection(group.id)
    }

    override fun onRequestSelected(request: Request) {
        // The accept button accepts the request and the decline button rejects it. Both pass only
        // the request id.
        viewModel.acceptRequest(request.id)
    }

    /**
     * Mirrors acceptRequest above.
     */
    override fun onRequestDismissed(request: Request) {
        viewModel.rejectRequest(request.id)
    }

    override fun onRequestClicked(request: Request) {
        // The request is marked seen before the profile opens. Only a DefaultRequest supplies an
        // event id; any other Request opens the profile with a null source.
        viewModel.markRequestAsSeen(request.id)
        openPersonProfile(request.user, (request as? DefaultRequest)?.event?.id)
    }

    override fun onItemActionTaken(activity: Activity2) {
        viewModel.onActivityClicked(activity)
    }

    override fun onItemSelected(activity: Activity2) {
        // Kotlin takes the first matching branch and this when has no else, so an activity of an
        // unlisted type is ignored. A type that matches two branches goes to the earlier one.
        when (activity) {
            is MeetingNotification -> handleNotification(activity)
            is UrlActivityPayload -> {
                openPersonProfile(activity.payload, null)
            }
            is UrlActivity -> openWebPage(activity.url, activity.title)
            is CustomEventNotification -> openDeepLink(activity.event.id)
            is ExhibitorNotification -> openExhibitorsList(activity.exhibitor)
            is SessionNotification -> openProgramCarousel(activity.session.id)
        }
    }

    override fun onHeaderClicked(meeting: MeetingNotification) {
        // The fragment passes itself as the dialog's callbacks, which is why onMeetingCancelled is
        // implemented here. The false and -1 are forwarded unchanged.
        MeetingActionsFragment.factory.newInstance(meeting.id, meeting.user, this, false, -1)
            .show(childFragmentManager, null)
    }

    override fun onHeaderLongClicked(activity: MeetingNotification) {
        // Each missing piece (context, user or userId) ends the handler without feedback.
        val context = context ?: return
        val person = activity.user ?: return
        val userId = person.userId ?: return

        startActivity(
            ChatRoomActivity.createIntentForUser(context, userId, person.name, person.name, true)
        )
    }

    /**
     * Compared with the long-click path, this passes null for the second name and false for the
     * last flag.
     */
    override fun onSectionSelected(profile: Person) {
        val context = context ?: return
        val userId = profile.userId ?: return

        startActivity(
            ChatRoomActivity.createIntentForUser(context, userId, profile.name, null, false)
        )
    }

    override fun onMeetingCancelled(meetingId: String) {
        // no-op
    }

    override fun onSlideChanged(activity: SessionRatingNotification, rate: Float) {
        // A missing grade becomes 0f. For example, grade null and rate 4.5 build args (name, 4.5,
        // comment, id, 0f).
        val args = RateFragmentArgs(
            activity.session.name,
            rate,
            activity.comment,
            activity.session.id,
            activity.grade ?: 0f
        )
        findNavController().navigate(R.id.nav_session_rate, args.toBundle())
    }

    /**
     * "No results" reuses the error layout, so both show the same message.
     */
    override fun showNoResults() {
        showError()
    }

    override fun showError() {
        errorView.visibility = View.VISIBLE

        // Logged-in users get only an explanation. Guests also get a login action that hands
        // control to the host through hostHandlesException.
        if (state.isLoggedIn) {
            errorView.setMessage(getString(R.string.notifications_empty_view_explanation))
            errorView.setActionText(null)
        } else {
            errorView.setMessage(getString(R.string.notifications_empty_view_explanation_guest))
            errorView.setActionText(getString(R.string.common_login))
            errorView.setOnActionClickedListener { hostHandlesException() }
        }
    }

    override fun hideEmptyState() {
        errorView.visibility = View.GONE
    }

    private fun handleNotification(notification: MeetingNotification) {
        val url : String? = notification.action.url
        // Branch order decides priority: a meeting without a user opens the exhibitor, and
        // otherwise a url wins over the profile. For example, a user plus a non-null url opens the
        // url.
        when {
            notification.user == null -> openExhibitor(notification)
            url != null -> openUrl(url)
            else -> openPersonProfile(notification.user, notification.action.sourceId)
        }
    }

    private fun openExhibitor(notification: MeetingNotification) {
        val ctx : Context = context ?: return
        val exhibitor = notification.exhibitorInfo
        // A meeting with neither a user nor exhibitorInfo does nothing.
        if (exhibitor != null) {
            startActivity(ExhibitorsActivity.createSingleExhibitorIntent(ctx, exhibitor))
        }
    }

    private fun openPersonProfile(person: Person?, sourceId: String?) {
        if (person == null) return
        val ctx = context ?: return

        startActivity(PeopleCarouselActivity.intentFactory.intentForUserModel(ctx, person, sourceId))
    }

    private fun openGroupSection(groupId: String) {
        // "activities" and any unknown id both map to null, so exactly one of the two checks below
        // runs.
        val action : NavDirections? = when (groupId) {
            "meeting_requests" -> NavigationActions.meetingRequestsAction()
            "connection_requests" -> NavigationActions.connectionRequestsAction()
            "activities" -> null
            else -> null
        }

        if (action != null) {
            findNavController().navigate(action)
        }

        // No dedicated screen for this group: mark the visible items as seen instead
        if (action == null) {
            viewModel.markAllVisibleAsSeen()
        }
    }

    private fun openDeepLink(link: String) {
        val ctx = context ?: return
        // The event id is turned into a full URL by LinkRouter. The intent names MainActivity
        // explicitly, so the link is handled in-app, and CLEAR_TOP drops any activities above an
        // existing MainActivity in its task.
        val uri = Uri.parse(LinkRouter.INSTANCE.buildEventUrl(link))

        val intent = Intent(Intent.ACTION_VIEW, uri).apply{
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            component = ComponentName(ctx, MainActivity::class.java)
        }

        startActivity(intent)
    }

    private fun openExhibitorsList(info: ExhibitorInfo) {
        val action = NavigationActions.exhibitorsAction()
        // Builds exhibitor arguments for a list holding only this exhibitor, starting at index 0.
        // They are passed with the action's id in place of the directions' own arguments.
        val bundle =
            ExhibitorsActivity.createExhibitorsArgs(
                ExhibitorFragmentFactory.create(info.eventId, listOf(info.id)),
                0
            )
        findNavController().navigate(action.actionId, bundle)
    }

    private fun openProgramCarousel(session: String) {
        val ctx = context ?: return
        startActivity(ProgramCarouselActivity.createIntent(ctx, session))
    }

    private fun openUrl(url: String) {
        // The intent is implicit, so startActivity throws ActivityNotFoundException when no
        // installed app can view the URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun openWebPage(url: String, title: String) {
        // When the fragment is detached this does nothing.
        context?.let {
            startActivity(WebViewActivity.createIntent(it, url, title))
        }
    }

    companion object
}
