/*
 * Shows a screen for writing a message that goes with a connection request to another user for an
 * event, and can jump to booking a meeting when the arguments carry time slots. Arguments are read
 * from the fragment bundle on first use. The Send menu item hands the user id, event id and
 * trimmed message text to the view model. Each state the view model emits is rendered here: a
 * minimal dialog while loading, and navigating back up once the request is made. The message field
 * gets the soft keyboard on resume, loses it on pause, and is recolored when the coloring changes.
 */
package com.dravono.apps.feature.people.connection

import com.dravono.apps.android.confex.R

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dravono.apps.core.ui.base.BaseFragment
import com.dravono.apps.core.ui.base.generic.MessageDialogFragment
import com.dravono.apps.feature.people.databinding.FragmentConnectionRequestBinding
import net.pelvevik.androidcolocator.base.MessageListener
import net.pelvevik.androidcolocator.base.ToolbarHost
import net.pelvevik.androidcolocator.base.ViewBindingExtensions
import net.pelvevik.androidcolocator.connections.ConnectionRequestFragmentArgs
import net.pelvevik.androidcolocator.connections.ConnectionRequestViewModel
import net.pelvevik.androidcolocator.connections.ConnectionRequestViewState
import net.pelvevik.androidcolocator.connections.ConnectionsModule
import net.pelvevik.androidcolocator.meeting.MeetingRequestArgs
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.ui.colorEditText
import net.pelvevik.androidcolocator.ui.hideKeyboard
import net.pelvevik.androidcolocator.ui.showSoftKeyboard

class ConnectionRequestFragment : BaseFragment<ConnectionRequestViewState, ConnectionRequestViewModel>(), ToolbarHost {

    /**
     * Lazy, so requireArguments() runs only on first access; it throws if the fragment was created
     * without arguments.
     */
    private val args by lazy { ConnectionRequestFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Binds the view that onCreateView inflates from fragment_connection_request, so the binding
     * is only usable while that view exists.
     */
    private val binding by ViewBindingExtensions.viewBinding(this, FragmentConnectionRequestBinding::bind)

    /**
     * Holds the loading dialog so the next render can dismiss it; null whenever no dialog is
     * showing.
     */
    private var dialog: MessageDialogFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked, so Send would never appear.
        setHasOptionsMenu(true)
    }

    // The screen's own toolbar: the carousel's host makes it the action bar that shows Send.
    override fun getToolbar(): Toolbar? = view?.findViewById(R.id.toolbar)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_send_request, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_send_request -> {
                // The text is trimmed, so a message of only spaces is sent as an empty string.
                viewModel.sendRequest(args.userId, args.eventId, binding.message.text.toString().trim())
            }
        }
        // The selection is still passed to the superclass, whichever item was chosen.
        return super.onOptionsItemSelected(item)
    }

    /* -------------------- BaseFragment impl -------------------- */

    override fun createViewModel() =
        ViewModelProvider(this, viewModelFactory)[ConnectionRequestViewModel::class.java]

    /**
     * The "connect with" line is shown only when the host activity implements MessageListener;
     * otherwise nothing is shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MessageListener)?.let { messageListener ->
            messageListener.showMessage(
                String.format(getString(R.string.connect_with), args.userName),
            )
        }
        val slots = args.slots
        // Hidden when slots are null or the slot list is empty; for example, slots with zero
        // entries give GONE.
        binding.bookMeetingButton.visibility =
            if (slots == null || slots.slots.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.bookMeetingButton.setOnClickListener { bookMeeting() }
    }

    override fun onPause() {
        // Hidden before super.onPause, while the view and binding are still in place.
        binding.message.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.message.showSoftKeyboard()
    }

    override fun onColoringChanged(coloring: Coloring) {
        super.onColoringChanged(coloring)
        binding.message.colorEditText(coloring)
    }

    override fun onRenderState(state: ConnectionRequestViewState) {
        // Once requested, the screen closes; the dialog branch is skipped.
        if (state.isRequested) {
            findNavController().navigateUp()
        } else {
            // Any earlier dialog is dismissed on every other render, so a state that has stopped
            // loading clears it, and a loading state replaces it rather than stacking a second
            // one.
            dialog?.dismiss()
            dialog = null

            if (state.isLoading) {
                dialog = MessageDialogFragment.createMinimal()
                dialog?.show(childFragmentManager, null)
            }
        }
    }

    private fun bookMeeting() {
        // Returns without navigating when slots are null; the button is already hidden in that
        // case.
        val slots = args.slots ?: return
        val module = ConnectionsModule.createService()
        // Navigates with the action id from the connections service and this user's id, name and
        // slots, passing this screen's destination id as the last argument.
        findNavController()
            .navigate(
                module.actionId,
                MeetingRequestArgs(
                    args.userId,
                    null,
                    args.userName,
                    slots,
                    null,
                    R.id.connection_request,
                ).toBundle(),
            )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_connection_request, container, false)
}
