/*
 * Shows an event advertisement as a full-screen dialog and logs how long it was on screen. Its
 * learn-more and skip buttons slide in after a delay. create stores the ad and event id in the
 * arguments, which are read lazily. onViewCreated loads the image, schedules the button reveal at
 * 1 s and expiry at 5 s, and records a start time that the click listeners capture. Learn-more and
 * image clicks log an open and a show, then open the ad's target. Skip and expiry log only a show
 * and dismiss.
 */
package com.dravono.apps.android.ui.home.event

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.dravono.apps.android.confex.R
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.dravono.apps.tracking.event.AdvertisementEventSource
import net.pelvevik.androidcolocator.ads.EventAdvertisement
import net.pelvevik.androidcolocator.ads.ExhibitorAdvertisement
import net.pelvevik.androidcolocator.ads.LinkAdvertisement
import net.pelvevik.androidcolocator.base.BaseDialogScreen
import net.pelvevik.androidcolocator.exhibitor.Exhibitor
import net.pelvevik.androidcolocator.theme.Coloring
import net.pelvevik.androidcolocator.tracking.TrackingEventLogger
import net.pelvevik.androidcolocator.ui.LinkRouter
import net.pelvevik.androidcolocator.ui.getContextColor
import net.pelvevik.androidcolocator.ui.loadOptimizedImage

class AdvertisementDialogFragment : BaseDialogScreen() {

    companion object {
        private const val KEY_ADVERTISEMENT = "key_advertisement"
        private const val KEY_EVENT_ID = "key_event_id"

        fun create(advertisement: EventAdvertisement, eventId: String): AdvertisementDialogFragment {
            return AdvertisementDialogFragment().apply {
                // bundleOf throws for a value type it cannot store, so the advertisement must be a
                // type that a Bundle accepts.
                arguments = bundleOf(KEY_ADVERTISEMENT to advertisement, KEY_EVENT_ID to eventId)
            }
        }
    }

    private val advertisement by lazy { requireArguments().get(KEY_ADVERTISEMENT) as EventAdvertisement }
    /**
     * The !! throws if the fragment was built without create() or the id is missing.
     */
    private val eventId by lazy { requireArguments().getString(KEY_EVENT_ID)!! }

    /**
     * A tracker for logging events
     */
    lateinit var dravonoAnalytics: TrackingEventLogger

    private fun revealButtons(transition: Transition) {
        // The check skips the reveal when the view is gone, for example when the dialog closed
        // before the 1 s delay ran.
        if (view?.findViewById<View>(R.id.transitionRoot) != null) {
            // This must start before the visibility changes, so that the Slide animates them.
            TransitionManager.beginDelayedTransition(
                view?.findViewById<ViewGroup>(R.id.transitionRoot) as ViewGroup,
                transition
            )

            view?.findViewById<Button>(R.id.learnMoreButton)?.visibility = View.VISIBLE
            view?.findViewById<Button>(R.id.skipButton)?.visibility = View.VISIBLE


        }
    }

    private fun onLearnMoreClicked(initialTime: Long, it: View?) {
        // Elapsed time since onViewCreated: a click 3,200 ms after setup logs 3200.
        val timeSpent = System.currentTimeMillis() - initialTime
        val eventSource = AdvertisementEventSource.LEARN_MORE
        dravonoAnalytics.logAdvertisementOpen(eventId, advertisement.id, eventSource)
        dravonoAnalytics.logAdvertisementShow(
            eventId,
            advertisement.id,
            eventSource,
            timeSpent
        )
        handleAdvertisementAction()
    }

    private fun onImageClicked(initialTime: Long, it: View?) {
        val timeSpent = System.currentTimeMillis() - initialTime
        val eventSource = AdvertisementEventSource.IMAGE
        dravonoAnalytics.logAdvertisementOpen(eventId, advertisement.id, eventSource)
        dravonoAnalytics.logAdvertisementShow(
            eventId,
            advertisement.id,
            eventSource,
            timeSpent
        )
        handleAdvertisementAction()
    }

    private fun onSkipClicked(initialTime: Long, it: View?) {
        // Unlike the other two clicks, skip logs only a show and no open, then dismisses without
        // routing.
        val timeSpent = System.currentTimeMillis() - initialTime
        dravonoAnalytics.logAdvertisementShow(
            eventId,
            advertisement.id,
            AdvertisementEventSource.SKIP,
            timeSpent
        )
        dialog?.dismiss()
    }

    private fun onExpired() {
        // The isShowing check means a dialog already closed by a click logs nothing more. The
        // logged duration is the fixed 5,000 ms matching the posted delay, not a measured value.
        if (dialog?.isShowing == true) {
            dravonoAnalytics.logAdvertisementShow(
                eventId,
                advertisement.id,
                AdvertisementEventSource.EXPIRED,
                5_000 // 5 seconds
            )
            dialog?.dismiss()
        }
    }

    private fun handleAdvertisementAction() {
        // Returns without dismissing when detached. An ad of any other subtype skips the when and
        // is only dismissed.
        val context = context ?: return
        when (val ad = advertisement) {
            is LinkAdvertisement -> LinkRouter.INSTANCE.openUrlInFragment(this, ad.getUrl(), null, false, false, true)
            is ExhibitorAdvertisement -> openExhibitors(context, ad.getExhibitor())
        }
        dismiss()
    }

    private fun openExhibitors(context: Context, exhibitor: Exhibitor) {
        // Opens the exhibitor screen for this event with only this exhibitor's id, tinted with the
        // current main color.
        startActivity(
            ExhibitorsActivity.createIntent(
                context,
                ExhibitorsActivity.createExhibitorsArgs(
                    ExhibitorFragmentFactory.create(
                        eventId,
                        listOf(exhibitor.getId())
                    ),
                    0
                ),
                appColoringManager.getCurrentColoring().getMainColor()
            )
        )
    }

    override fun onColoringChanged(coloring: Coloring) {
        super.onColoringChanged(coloring)
        // Uses view!!, so this works only while the fragment's view exists.
        view!!.findViewById<Button>(R.id.learnMoreButton).backgroundTintList =
            ColorStateList.valueOf(coloring.getButtonColor())
        view!!.findViewById<Button>(R.id.learnMoreButton).backgroundTintMode =
            PorterDuff.Mode.SRC_OVER
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_advertisement, container, false)
        // The slide animation style is set on the dialog window before the view is returned.
        dialog?.window?.attributes?.windowAnimations = R.style.SlidingDialogAnimation
        return view
    }

    override fun onStart() {
        super.onStart()
        val context = context ?: return
        // Window settings go here because the dialog window exists by onStart. MATCH_PARENT fills
        // the screen, outside touches don't cancel, and clearing FLAG_FULLSCREEN keeps the status
        // bar visible.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(context.getContextColor(R.color.ad_background)))
        dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resolves to null when the ad is neither subtype, and that null goes to
        // loadOptimizedImage.
        val imageUrl = when (val ad = advertisement) {
            is LinkAdvertisement -> ad.getImageUrl()
            else -> (ad as? ExhibitorAdvertisement)?.getImageUrl()
        }

        view.findViewById<ImageView>(R.id.image).loadOptimizedImage(imageUrl)


        // Both buttons slide up from the bottom over 600 ms. With the 1,000 ms delay they start at
        // 1 s and are fully shown at 1.6 s.
        Slide(Gravity.BOTTOM).apply {
            duration = 600
            addTarget(view.findViewById<View>(R.id.learnMoreButton))
            addTarget(view.findViewById<View>(R.id.skipButton))
        }.also { transition ->
            Handler().postDelayed({ revealButtons(transition) }, 1_000)
        }

        // Taken once here, and every click listener below measures from this same moment.
        val initialTime = System.currentTimeMillis()

        view.findViewById<Button>(R.id.learnMoreButton).setOnClickListener {
            onLearnMoreClicked(
                initialTime,
                it
            )
        }

        view.findViewById<ImageView>(R.id.image).setOnClickListener {
            onImageClicked(
                initialTime,
                it
            )
        }

        view.findViewById<Button>(R.id.skipButton).setOnClickListener {
            onSkipClicked(
                initialTime,
                it
            )
        }

        // Expiry at 5,000 ms leaves the buttons visible for about 4 s before the dialog closes on
        // its own.
        Handler().postDelayed(this::onExpired, 5_000)
    }

}
