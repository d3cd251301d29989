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
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.ui.base.BaseFragment
import com.dravono.apps.core.ui.base.generic.MessageDialogFragment
import com.dravono.apps.core.ui.widget.ButtonUnderlined
import net.pelvevik.androidcolocator.util.e
import net.pelvevik.androidcolocator.ui.g0
import net.pelvevik.androidcolocator.e2.a
import net.pelvevik.androidcolocator.base.a

class BookMeetingFragment : BaseFragment<net.pelvevik.androidcolocator.ye.f, MeetingBookingViewModel>() {

    lateinit var dateFormatter: net.pelvevik.androidcolocator.dd.a

    private val args by lazy { net.pelvevik.androidcolocator.ye.c.a(requireArguments()) }
    private val progressDialog by lazy {
        MessageDialogFragment.create(net.pelvevik.androidcolocator.ue.h.m, net.pelvevik.androidcolocator.ue.h.E)
    }
    private val binding by a(net.pelvevik.androidcolocator.ve.b::a)

    override fun createViewModel(): MeetingBookingViewModel =
        ViewModelProvider(this, viewModelFactory)[MeetingBookingViewModel::class.java]

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(net.pelvevik.androidcolocator.ue.g.b, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(net.pelvevik.androidcolocator.ue.f.b, container, false)

    /**
     * Returning true consumes the menu click; other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == net.pelvevik.androidcolocator.ue.e.a) {
        submitBooking(); true
    } else super.onOptionsItemSelected(item)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context
        // Reassigned from the event before any formatting below; reading this lateinit property
        // before it is assigned throws.
        dateFormatter = dateFormatter.b(args.d().event)
        val beginsAt = args.d().beginsAt
        val endsAt = args.d().endsAt

        with(binding) {
            f.text = net.pelvevik.androidcolocator.bd.b(getString(net.pelvevik.androidcolocator.ue.h.o,
                dateFormatter.e(beginsAt, net.pelvevik.androidcolocator.dd.e.DATE_SHORT),
                dateFormatter.e(beginsAt, net.pelvevik.androidcolocator.dd.e.TIME_ONLY),
                dateFormatter.e(endsAt, net.pelvevik.androidcolocator.dd.e.TIME_ONLY)),
                    context)
            // With a group the text reads "group • name", for example "Hall A • Room 2"; without
            // one, only the name.
            e_3.text = args.c().group?.let { "$it • ${args.c().name}" } ?: args.c().name
            // Inclusive false keeps the target destination on the back stack.
            c_4.setOnClickListener { a().popBackStack(net.pelvevik.androidcolocator.ue.e.E, false) }
            b_3.setOnClickListener { a().popBackStack(net.pelvevik.androidcolocator.ue.e.D, false) }
        }
    }

    override fun onColoringChanged(coloring: net.pelvevik.androidcolocator.lc.a) {
        super.onColoringChanged(coloring)
        for (it in arrayOf<ButtonUnderlined>(binding.c_4, binding.b_3)) {
            net.pelvevik.androidcolocator.bd.h(it, coloring.d())
        }
    }

    override fun renderState(state: net.pelvevik.androidcolocator.ye.f) {
        // Every rendered state either shows or dismisses the dialog, so it always follows the
        // latest state.
        if (state.h()) progressDialog.show(childFragmentManager, null) else progressDialog.dismiss()
        // On success, a message is shown before leaving the screen.
        if (state.i()) {
            context?.g0(net.pelvevik.androidcolocator.ue.h.c)
            navigateAfterBooking()
        }
    }

    private fun submitBooking() {
        // The note is trimmed before anything else is applied to it.
        val note = binding.d.text.toString().trim().e()

        val exhibitorId = args.a()
        val userId = args.e()
        // When both ids are set, the exhibitor booking wins; when neither is set, submitting
        // throws IllegalStateException.
        if (exhibitorId != null) {
            viewModel.bookExhibitorMeeting(exhibitorId, args.d(), args.c().id, note)
        } else if (userId != null) {
            viewModel.bookUserMeeting(userId, args.d(), args.c().id, note)
        } else {
            throw IllegalStateException("Can't book a meeting: both userId and exhibitorId are null!")
        }
    }

    // Pops back to the destination passed in the arguments, or to the default one when none was given.
    private fun navigateAfterBooking() {
        // ResourcesCompat.ID_NULL means no destination was passed; inclusive true also pops the
        // target destination itself.
        if (args.b() != ResourcesCompat.ID_NULL) {
            a().popBackStack(args.b(), true)
        } else {
            a().popBackStack(net.pelvevik.androidcolocator.ue.e.E, true)
        }
    }
}
