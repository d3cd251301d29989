/*
 * Confirms a meeting booking for the slot and place passed in the navigation arguments. It shows
 * the slot's date and times and the place, and takes an optional note. The toolbar's Book item
 * sends the request through the view model for either an exhibitor or a user. Each rendered state
 * shows or hides a progress dialog, and a booked state shows a toast and pops the back stack. Two
 * buttons return to the slot or place picker.
 */
package com.dravono.apps.feature.myvisits.meet

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.ui.base.BaseFragment
import com.dravono.apps.core.ui.base.generic.MessageDialogFragment
import com.dravono.apps.core.ui.widget.ButtonUnderlined
import com.dravono.apps.android.confex.R
import net.pelvevik.androidcolocator.util.StringUtils
import net.pelvevik.androidcolocator.base.ToolbarHost
import net.pelvevik.androidcolocator.ui.showToast
import androidx.navigation.fragment.findNavController
import net.pelvevik.androidcolocator.base.ViewBindingExtensions.viewBinding
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter
import net.pelvevik.androidcolocator.date.DatePattern
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.ui.TextFormatter
import net.pelvevik.androidcolocator.ui.tintTextView
import net.pelvevik.androidcolocator.viewbinding.EditFormBinding
import net.pelvevik.androidcolocator.ye.BookMeetingFragmentArgs
import net.pelvevik.androidcolocator.ye.MeetingBookingState

class BookMeetingFragment : BaseFragment<MeetingBookingState, MeetingBookingViewModel>(), ToolbarHost {

    /**
     * Must be set before onViewCreated, which reads it and then replaces it with the result of
     * withEvent for the slot's event.
     */
    lateinit var dateFormatter: AdjustedDateFormatter

    /**
     * Resolved on first use; requireArguments throws if the fragment has no arguments bundle.
     */
    private val args by lazy { BookMeetingFragmentArgs.fromBundle(requireArguments()) }
    /**
     * Created once and reused, so every render shows or dismisses the same dialog instance.
     */
    private val progressDialog by lazy {
        MessageDialogFragment.create(R.string.booking_progress_message, R.string.booking_progress_title)
    }
    private val binding: EditFormBinding by viewBinding(this, EditFormBinding::bind)

    override fun createViewModel(): MeetingBookingViewModel =
        ViewModelProvider(this, viewModelFactory)[MeetingBookingViewModel::class.java]

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this, onCreateOptionsMenu is not called and the Book item never appears.
        setHasOptionsMenu(true)
    }

    // The screen's own toolbar: the host (the exhibitor or people carousel) makes it the action bar that shows Book.
    override fun getToolbar(): Toolbar? = view?.findViewById(R.id.toolbar)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_book_meeting, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_book_meeting, container, false)

    /**
     * Only the Book item is handled here; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == R.id.action_book_meeting) {
        submitBooking(); true
    } else super.onOptionsItemSelected(item)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context
        // Rebinds the formatter to the slot's event before any date below is formatted.
        dateFormatter = dateFormatter.withEvent(args.slot.event)
        val beginsAt = args.slot.beginsAt
        val endsAt = args.slot.endsAt

        with(binding) {
            // The subtitle combines the short date of the start, the start time and the end time,
            // then passes the whole string through localizeDigits.
            subtitleText.text = TextFormatter.localizeDigits(getString(R.string.meeting_slot_time,
                dateFormatter.formatWithFormat(beginsAt, DatePattern.DATE_SHORT),
                dateFormatter.formatWithFormat(beginsAt, DatePattern.TIME_ONLY),
                dateFormatter.formatWithFormat(endsAt, DatePattern.TIME_ONLY)),
                    context)
            // With group "Hall A" and name "Table 3" this gives "Hall A • Table 3"; with a null
            // group it is just "Table 3".
            titleText.text = args.place.group?.let { "$it • ${args.place.name}" } ?: args.place.name
            // Both buttons pop with inclusive false, so the target picker stays on the stack and
            // becomes visible again.
            secondButton.setOnClickListener { findNavController().popBackStack(R.id.selectSlotFragment, false) }
            firstButton.setOnClickListener { findNavController().popBackStack(R.id.selectPlaceFragment, false) }
        }
    }

    override fun onColoringChanged(coloring: Coloring) {
        super.onColoringChanged(coloring)
        // Reads binding, so it only works while the view exists; both buttons are retinted on
        // every coloring change.
        for (it in arrayOf<ButtonUnderlined>(binding.secondButton, binding.firstButton)) {
            it.tintTextView(coloring.primaryColor)
        }
    }

    override fun onRenderState(state: MeetingBookingState) {
        // Runs on every state, so the dialog follows isLoading whichever way it changes.
        if (state.isLoading) progressDialog.show(childFragmentManager, null) else progressDialog.dismiss()
        if (state.isBooked) {
            // context is null once the fragment is detached; the toast is then skipped, but
            // navigation still runs.
            context?.showToast(R.string.booking_request_sent)
            navigateAfterBooking()
        }
    }

    private fun submitBooking() {
        // Trims the note and turns blank input into null, so "   " is sent as no note.
        val note = StringUtils.nullIfBlank(binding.inputField.text.toString().trim())

        val exhibitorId = args.exhibitorId
        val userId = args.userId
        // When both ids are set, the exhibitor id wins; when neither is set, submitting throws
        // instead of booking.
        if (exhibitorId != null) {
            viewModel.bookExhibitorMeeting(exhibitorId, args.slot, args.place.id, note)
        } else if (userId != null) {
            viewModel.bookUserMeeting(userId, args.slot, args.place.id, note)
        } else {
            throw IllegalStateException("Can't book a meeting: both userId and exhibitorId are null!")
        }
    }

    // Pops back to the destination passed in the arguments, or to the default one when none was given.
    private fun navigateAfterBooking() {
        // ID_NULL means no destination was passed. The pop is inclusive, so the target destination
        // is removed as well as everything above it; by default that is the slot picker.
        if (args.backDestination != ResourcesCompat.ID_NULL) {
            findNavController().popBackStack(args.backDestination, true)
        } else {
            findNavController().popBackStack(R.id.selectSlotFragment, true)
        }
    }
}
