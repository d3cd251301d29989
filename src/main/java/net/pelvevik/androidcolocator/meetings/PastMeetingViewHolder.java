/*
 * Renders one past meeting as a list row and forwards feedback clicks to a Callbacks
 * implementation. The factory inflates the row layout, and the constructor looks up all child
 * views once. bind then sets the title, the localized time range, the place icon and the
 * separator. It also decides, from the rating, notHeld and the end time, which of the feedback
 * buttons, rating summary and edit button are visible. Tapping edit only flips those visibilities
 * locally with an animated transition, while the other buttons hand the bound meeting to the
 * callbacks.
 */
package net.pelvevik.androidcolocator.meetings;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravono.apps.core.ui.widget.ButtonUnderlined;

import kotlin.text.StringsKt;

import androidx.transition.TransitionManager;
import com.dravono.apps.android.confex.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.date.DatePattern;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.transition.CornerHelper;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

/**
 * ViewHolder for a `PastMeeting`.
 * <p>
 * The layout differs based on:
 * - whether the slot is virtual or face to face
 * - whether there has been feedback already
 */
public final class PastMeetingViewHolder extends BaseViewHolder<PastMeeting> {

    /**
     * Each method receives the meeting bound to the row at the time of the click.
     */
    public interface Callbacks {
        void onFeedbackGood(PastMeeting meeting);

        void onFeedbackBad(PastMeeting meeting);

        void onNotHeld(PastMeeting meeting);
    }

    public static final Factory FACTORY = new Factory(null);
    private final Callbacks callbacks;
    private final CornerHelper helper;

    private final View separator;
    private final TextView titleLabel;
    private final ImageView placeIcon;
    /**
     * Captured once from the layout so a recycled row can switch back from the virtual icon.
     */
    private final Drawable defaultPlaceIcon;
    private final TextView slotTimeLabel;

    private final Button goodFeedbackButton;
    private final Button badFeedbackButton;
    private final ButtonUnderlined notHeldButton;
    private final TextView feedbackLabel;
    private final Button editFeedbackButton;
    private final TextView ratingLabel;
    private final ImageView ratingIcon;

    public PastMeetingViewHolder(View view, Callbacks callbacks) {
        super(view);
        this.callbacks = callbacks;
        this.helper = new CornerHelper();

        separator = view.findViewById(R.id.separator);
        titleLabel = view.findViewById(R.id.titleLabel);
        placeIcon = view.findViewById(R.id.placeIcon);
        defaultPlaceIcon = placeIcon.getDrawable();
        slotTimeLabel = view.findViewById(R.id.slotTimeLabel);

        goodFeedbackButton = view.findViewById(R.id.goodFeedbackButton);
        badFeedbackButton = view.findViewById(R.id.badFeedbackButton);
        notHeldButton = view.findViewById(R.id.notHeldButton);
        feedbackLabel = view.findViewById(R.id.feedbackLabel);
        editFeedbackButton = view.findViewById(R.id.editFeedbackButton);
        ratingLabel = view.findViewById(R.id.ratingLabel);
        ratingIcon = view.findViewById(R.id.ratingIcon);

        // The corner radius comes from an integer resource read through the item's context.
        helper.setRadius(ViewExtensionsKt.getItemContext(this).getResources().getInteger(R.integer.layout_id));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(PastMeeting item, Coloring coloring) {
        titleLabel.setText(item.getEventTitle());
        // The format string receives the begin date, the begin time and the end time in that
        // order; digits in the result are localized and surrounding whitespace is trimmed.
        slotTimeLabel.setText(StringsKt.trim(TextFormatter.localizeDigits(
                ViewExtensionsKt.getItemContext(this).getString(R.string.meeting_slot_time,
                        getDateFormatter().formatWithFormat(item.getBeginsAt(), DatePattern.DATE_SHORT),
                        getDateFormatter().formatWithFormat(item.getBeginsAt(), DatePattern.TIME_ONLY),
                        getDateFormatter().formatWithFormat(item.getEndsAt(), DatePattern.TIME_ONLY)),
                ViewExtensionsKt.getItemContext(this))));

        // The icon shows only when the meeting has a place; its drawable is set again on every
        // bind, so a recycled row never keeps the virtual icon of an earlier meeting.
        placeIcon.setVisibility(item.getPlace() != null
                ? View.VISIBLE
                : View.GONE);
        if (item.isVirtual()) {
            placeIcon.setImageResource(R.drawable.virtual_place_icon);
        } else {
            placeIcon.setImageDrawable(defaultPlaceIcon);
        }

        // Rows at position 0 or below get no separator, so only rows below the first show one.
        separator.setVisibility(getAdapterPosition() > 0
                ? View.VISIBLE
                : View.GONE);

        // Button texts are rebuilt on each bind, each with its icon drawable and a space before
        // the label.
        goodFeedbackButton.setText(TextFormatter.prependImage(
                ViewExtensionsKt.getItemContext(this).getString(R.string.hint_meeting_feedback_good),
                ViewExtensionsKt.getItemContext(this),
                R.drawable.good_feedback_icon, null, " "));
        badFeedbackButton.setText(TextFormatter.prependImage(
                ViewExtensionsKt.getItemContext(this).getString(R.string.hint_meeting_feedback_bad),
                ViewExtensionsKt.getItemContext(this),
                R.drawable.bad_feedback_icon, null, " "));
        ViewColoringKt.tintTextView(notHeldButton, coloring.getAccentColor());

        // Only ratings of exactly 1 or 5 set the summary text and icon; any other value leaves
        // them as they were.
        if (Float.valueOf(1f).equals(item.getRating())) {
            ratingLabel.setText(ViewExtensionsKt.getItemContext(this).getString(R.string.hint_meeting_feedback_bad));
            ratingIcon.setImageDrawable(ViewExtensionsKt.getItemContext(this).getDrawable(R.drawable.bad_feedback_icon));
        } else if (Float.valueOf(5f).equals(item.getRating())) {
            ratingLabel.setText(ViewExtensionsKt.getItemContext(this).getString(R.string.hint_meeting_feedback_good));
            ratingIcon.setImageDrawable(ViewExtensionsKt.getItemContext(this).getDrawable(R.drawable.good_feedback_icon));
        }

        // Listeners are set again on every bind so that they capture the current item instead of
        // one from a recycled row.
        goodFeedbackButton.setOnClickListener(v -> onGoodClicked(this, item, v));
        badFeedbackButton.setOnClickListener(v -> onBadClicked(this, item, v));
        notHeldButton.setOnClickListener(v -> onNotHeldClicked(this, item, v));

        // True when the meeting ends earlier than seven days from now; for a meeting that ended
        // yesterday this holds, so its feedback controls can appear.
        boolean isRecent = item.getEndsAt().isBefore(ZonedDateTime.now().plusDays(7L));
        // Feedback buttons show only while there is no rating, the meeting is not marked as not
        // held and isRecent holds; a meeting with notHeld true and no rating shows neither the
        // buttons nor a summary.
        for (View v : new View[]{goodFeedbackButton, badFeedbackButton, notHeldButton, feedbackLabel}) {
            v.setVisibility(item.getRating() == null && !item.getNotHeld() && isRecent
                    ? View.VISIBLE
                    : View.GONE);
        }
        // The summary depends on the rating alone, so it stays visible even when isRecent is
        // false.
        for (View v : new View[]{ratingLabel, ratingIcon}) {
            v.setVisibility(item.getRating() != null
                    ? View.VISIBLE
                    : View.GONE);
        }
        // Example: rating 5 with isRecent true shows the summary and the edit button, while the
        // four feedback controls stay hidden.
        editFeedbackButton.setVisibility(item.getRating() != null && isRecent
                ? View.VISIBLE
                : View.GONE);
        editFeedbackButton.setOnClickListener(v -> onEditFeedbackClicked(this, v));
    }

    /**
     * Callback for when user submits positive feedback
     */
    private static void onGoodClicked(@NonNull PastMeetingViewHolder holder, @NonNull PastMeeting item, View view) {
        holder.getCallbacks().onFeedbackGood(item);
    }

    /**
     * Callback for when user submits negative feedback
     */
    private static void onBadClicked(@NonNull PastMeetingViewHolder holder, @NonNull PastMeeting item, View view) {
        holder.getCallbacks().onFeedbackBad(item);
    }

    /**
     * Callback for when user declares meeting did not happen
     */
    private static void onNotHeldClicked(@NonNull PastMeetingViewHolder holder, @NonNull PastMeeting item, View view) {
        holder.getCallbacks().onNotHeld(item);
    }

    /**
     * Callback for when user wishes to change already submitted feedback
     */
    private static void onEditFeedbackClicked(@NonNull PastMeetingViewHolder holder, View view) {
        // beginDelayedTransition needs a ViewGroup root; if the row view is a plain view, the
        // visibility change happens without animation.
        View itemView = holder.itemView;
        ViewGroup parent = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
        if (parent != null) {
            TransitionManager.beginDelayedTransition(parent);
        }

        // Show feedback options again
        for (View v : new View[]{holder.goodFeedbackButton, holder.badFeedbackButton, holder.notHeldButton, holder.feedbackLabel}) {
            v.setVisibility(View.VISIBLE);
        }

        // Hide feedback summary and edit button
        for (View v : new View[]{holder.editFeedbackButton, holder.ratingLabel, holder.ratingIcon}) {
            v.setVisibility(View.GONE);
        }
    }

    public Callbacks getCallbacks() {
        return callbacks;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public PastMeetingViewHolder create(ViewGroup parent, PastMeetingViewHolder.Callbacks callbacks) {
            // Rows are inflated into parent through the inflate helper and receive the same
            // callbacks object that the adapter passes in.
            return new PastMeetingViewHolder(
                    ViewExtensionsKt.inflate(parent, R.layout.past_meeting_item),
                    callbacks
            );
        }
    }
}
