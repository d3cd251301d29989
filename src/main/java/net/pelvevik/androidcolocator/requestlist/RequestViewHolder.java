/*
 * Fills one row of the request list from a Request and the current Coloring. bind first lets the
 * base class set up and swaps in a date formatter suited to the request. It then sets the message,
 * relative age, meeting details, exhibitor, user, colours and click handlers. Finally it shows
 * either the user view with accept and deny controls or a result animation, according to the
 * request status. Requests other than DefaultRequest get the connection message, with meeting and
 * connection groups hidden. The adapter owns the accept, decline and row-click callbacks, and they
 * are read from it at click time.
 */
package net.pelvevik.androidcolocator.requestlist;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.data.db.room.model.event.Event;
import com.dravono.apps.core.ui.widget.ColorableLottieAnimationView;
import com.dravono.apps.core.ui.widget.SmallUserInfoView;
import com.dravono.apps.core.ui.widget.DravonoLoader;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;
import net.pelvevik.androidcolocator.date.DatePattern;
import kotlin.jvm.functions.Function1;
import androidx.core.graphics.ColorUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.requests.DefaultRequest;
import net.pelvevik.androidcolocator.requests.MeetingDetails;
import net.pelvevik.androidcolocator.requests.Request;
import net.pelvevik.androidcolocator.requests.RequestStatus;
import net.pelvevik.androidcolocator.theme.Coloring;
import org.threeten.bp.ZonedDateTime;
import net.pelvevik.androidcolocator.ui.TimeFormatter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import androidx.core.widget.TextViewCompat;

public final class RequestViewHolder extends BaseViewHolder<Request> {
    private final RequestAdapter adapter;
    private final String toText;
    private final CharSequence fromText;
    private final View rootLayout;
    private final ImageView messageIcon;
    private final TextView messageText;
    private final TextView dateText;
    private final TextView locationText;
    private final TextView agoText;
    private final TextView exhibitorText;
    private final ImageButton denyButton;
    private final ImageButton acceptButton;
    private final SmallUserInfoView userInfoView;
    private final Group meetingGroup;
    private final Group connectionGroup;
    private final Group loaderGroup;
    private final Group controlGroup;
    private final Group exhibitorGroup;
    private final DravonoLoader loader;
    private final TextView loaderText;
    private final ColorableLottieAnimationView lottieView;
    private final Group userGroup;
    private final View separatorView;

    /**
     * The "to" and "from" strings are read once per holder and reused by formatTimeRange on every
     * bind. Views fetched here without a null check are checked, if at all, only where bind uses
     * them.
     */
    public RequestViewHolder(View view, RequestAdapter requestAdapter) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(requestAdapter, "adapter");
        this.adapter = requestAdapter;
        String toText = ViewExtensionsKt.getItemContext(this).getString(R.string.common_to);
        Intrinsics.checkNotNullExpressionValue(toText, "context.getString(R.string.common_to)");
        this.toText = toText;
        CharSequence fromText = ViewExtensionsKt.getItemContext(this).getText(R.string.common_from);
        Intrinsics.checkNotNullExpressionValue(fromText, "context.getText(R.string.common_from)");
        this.fromText = fromText;
        ConstraintLayout rootLayout = (ConstraintLayout) view.findViewById(R.id.root);
        Intrinsics.checkNotNullExpressionValue(rootLayout, "view.root");
        this.rootLayout = rootLayout;
        ImageView messageIcon = (ImageView) view.findViewById(R.id.messageIcon);
        Intrinsics.checkNotNullExpressionValue(messageIcon, "view.messageIcon");
        this.messageIcon = messageIcon;
        TextView messageText = (TextView) view.findViewById(R.id.messageText);
        Intrinsics.checkNotNullExpressionValue(messageText, "view.messageText");
        this.messageText = messageText;
        TextView dateText = (TextView) view.findViewById(R.id.dateText);
        Intrinsics.checkNotNullExpressionValue(dateText, "view.dateText");
        this.dateText = dateText;
        TextView locationText = (TextView) view.findViewById(R.id.locationText);
        Intrinsics.checkNotNullExpressionValue(locationText, "view.locationText");
        this.locationText = locationText;
        TextView agoText = (TextView) view.findViewById(R.id.agoText);
        Intrinsics.checkNotNullExpressionValue(agoText, "view.agoText");
        this.agoText = agoText;
        TextView exhibitorText = (TextView) view.findViewById(R.id.exhibitorText);
        Intrinsics.checkNotNullExpressionValue(exhibitorText, "view.exhibitorText");
        this.exhibitorText = exhibitorText;
        ImageButton denyButton = (ImageButton) view.findViewById(R.id.denyButton);
        Intrinsics.checkNotNullExpressionValue(denyButton, "view.denyButton");
        this.denyButton = denyButton;
        ImageButton acceptButton = (ImageButton) view.findViewById(R.id.acceptButton);
        Intrinsics.checkNotNullExpressionValue(acceptButton, "view.acceptButton");
        this.acceptButton = acceptButton;
        this.userInfoView = (SmallUserInfoView) view.findViewById(R.id.userInfoView);
        this.meetingGroup = (Group) view.findViewById(R.id.meetingGroup);
        this.connectionGroup = (Group) view.findViewById(R.id.connectionGroup);
        this.loaderGroup = (Group) view.findViewById(R.id.loaderGroup);
        this.controlGroup = (Group) view.findViewById(R.id.controlGroup);
        this.exhibitorGroup = (Group) view.findViewById(R.id.exhibitorGroup);
        this.loader = (DravonoLoader) view.findViewById(R.id.loader);
        this.loaderText = (TextView) view.findViewById(R.id.loaderText);
        this.lottieView = (ColorableLottieAnimationView) view.findViewById(R.id.lottieView);
        this.userGroup = (Group) view.findViewById(R.id.userGroup);
        View separatorView = view.findViewById(R.id.separator);
        Intrinsics.checkNotNullExpressionValue(separatorView, "view.separator");
        this.separatorView = separatorView;
        // The position is read when the click happens, not at construction, so it follows the row
        // after inserts or moves. It is RecyclerView.NO_POSITION if the holder is no longer bound,
        // and bindItem receives that value as is.
        this.rootLayout.setOnClickListener(clickedView -> this.adapter.bindItem(getBindingAdapterPosition()));
    }

    /**
     * Only getDayOfYear is compared, so two times on the same calendar day of different years take
     * the same-day branch. The same-day form is the full date, a bullet, the start time, the "to"
     * word and the end time. Otherwise it is the "from" word, the start date-time, "to" and the
     * end date-time in the short pattern. Both ends of the range always share the chosen pattern.
     */
    private final String formatTimeRange(ZonedDateTime dateTime, ZonedDateTime dateTime2) {
        StringBuilder sb;
        AdjustedDateFormatter formatter;
        DatePattern datePattern;
        if (dateTime.getDayOfYear() == dateTime2.getDayOfYear()) {
            sb = new StringBuilder();
            sb.append(getDateFormatter().formatWithFormat(dateTime, DatePattern.DATE_FULL_YEAR));
            sb.append(" • ");
            formatter = getDateFormatter();
            datePattern = DatePattern.TIME_ONLY;
        } else {
            sb = new StringBuilder();
            sb.append(this.fromText);
            sb.append(' ');
            formatter = getDateFormatter();
            datePattern = DatePattern.DATETIME_SHORT;
        }
        return sb.append(formatter.formatWithFormat(dateTime, datePattern)).append(' ').append(this.toText).append(' ').append(getDateFormatter().formatWithFormat(dateTime2, datePattern)).toString();
    }

    @Override // net.pelvevik.androidcolocator.adapter.BaseViewHolder
    public void bind(Request request, Coloring coloring) {
        String message;
        String exhibitor;
        Intrinsics.checkNotNullParameter(request, "item");
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        // The formatter must be replaced before formatTimeRange runs, because that method reads
        // getDateFormatter(). An EventRequest that carries an event gets an event-adjusted formatter.
        // Every other request gets one with no adjustment.
        super.bind(request, coloring);
        DefaultRequest eventRequest = request instanceof DefaultRequest ? (DefaultRequest) request : null;
        Event event;
        AdjustedDateFormatter withEvent = (eventRequest == null || (event = eventRequest.getEvent()) == null) ? null : getDateFormatter().withEvent(event);
        if (withEvent == null) {
            withEvent = getDateFormatter().withoutAdjustment();
        }
        setDateFormatter(withEvent);
        // A request without its own message gets one built from the sender's first name. A
        // DefaultRequest uses the meeting-info string and anything else uses the connection-info
        // string.
        String requestMessage = request.getMessage();
        if (requestMessage == null) {
            if (request instanceof DefaultRequest) {
                message = ViewExtensionsKt.getItemContext(this).getString(R.string.request_meeting_info, request.getUser().getFirstName());
            } else {
                message = ViewExtensionsKt.getItemContext(this).getString(R.string.request_connection_info, request.getUser().getFirstName());
            }
        } else {
            message = requestMessage;
        }
        boolean startLoader = true;
        // The icon depends on whether the request carries its own text, not on the fallback, so
        // generated messages show no icon.
        this.messageIcon.setVisibility(request.getMessage() != null ? View.VISIBLE : View.GONE);
        this.messageText.setText(message);
        // The relative age string from TimeFormatter has its first letter capitalised.
        this.agoText.setText(StringsKt.capitalize(TimeFormatter.relativeTimeOf(request.getDate(), ViewExtensionsKt.getItemContext(this))));

        Group[] groupArr = new Group[]{this.meetingGroup, this.connectionGroup};
        // Both groups follow one rule: visible for a DefaultRequest, gone for any other request.
        for (int i = 0; i < 2; i++) {
            Group group = groupArr[i];
            Intrinsics.checkNotNullExpressionValue(group, "it");
            group.setVisibility(request instanceof DefaultRequest ? View.VISIBLE : View.GONE);
        }
        DefaultRequest meetingRequest = request instanceof DefaultRequest ? (DefaultRequest) request : null;
        // Location and date are filled from meeting details. A DefaultRequest without them clears both.
        if (meetingRequest != null) {
            MeetingDetails meeting = meetingRequest.getMeeting();
            if (meeting != null) {
                this.locationText.setText(meeting.getLocation());
                this.dateText.setText(formatTimeRange(meeting.getStart(), meeting.getEnd()));
            } else {
                this.locationText.setText("");
                this.dateText.setText("");
            }
        }
        Group exhibitorGroup = this.exhibitorGroup;
        Intrinsics.checkNotNullExpressionValue(exhibitorGroup, "exhibitorGroup");
        DefaultRequest exhibitorRequest = request instanceof DefaultRequest ? (DefaultRequest) request : null;
        MeetingDetails exhibitorMeeting;
        // The exhibitor group is visible only when a DefaultRequest has meeting details with a
        // non-null exhibitor name.
        String exhibitorName = (exhibitorRequest == null || (exhibitorMeeting = exhibitorRequest.getMeeting()) == null) ? null : exhibitorMeeting.getExhibitorName();
        exhibitorGroup.setVisibility(exhibitorName != null ? View.VISIBLE : View.GONE);
        DefaultRequest exhibitorTextRequest = request instanceof DefaultRequest ? (DefaultRequest) request : null;
        // The text is set only in that same case. When the group is hidden, the view can keep an
        // old name from a recycled row.
        if (exhibitorTextRequest != null) {
            MeetingDetails details = exhibitorTextRequest.getMeeting();
            if (details != null && (exhibitor = details.getExhibitorName()) != null) {
                this.exhibitorText.setText(exhibitor);
            }
        }
        Person user = request.getUser();
        this.userInfoView.bindPerson(user);
        this.userInfoView.applyColors(coloring);
        // Only the accept button is tinted with the accent colour; this method never changes the
        // deny button's tint.
        this.acceptButton.setImageTintList(ColorStateList.valueOf(coloring.getAccentColor()));

        // agoText is left out here because its colour depends on whether the request was seen.
        TextView[] textViewArr = new TextView[]{this.locationText, this.messageText, this.dateText};
        for (int i = 0; i < 3; i++) {
            textViewArr[i].setTextColor(coloring.getTextColor());
        }
        // Seen rows clear the background tint and use the plain hour style.
        if (request.getSeen()) {
            this.rootLayout.setBackgroundTintList(null);
            TextViewCompat.setTextAppearance(this.agoText, R.style.HourIndicator);
        } else {
            int contextColor = ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.theme_background);
            // With ratio 0.96 the blend takes 4% of the accent and 96% of the theme background in
            // each channel. For example, an accent red channel of 255 over a background red of 0
            // gives about 10, so unseen rows get a faint accent wash.
            int blend = ColorUtils.blendARGB(coloring.getAccentColor(), contextColor, 0.96f);
            this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(blend));
            TextViewCompat.setTextAppearance(this.agoText, R.style.HourIndicator_Active);
            // The colour is set after setTextAppearance because applying the style can replace the
            // text colour.
            this.agoText.setTextColor(coloring.getAccentColor());
        }
        // Listeners are replaced on every bind so they capture the request now shown. Each click
        // reads the adapter's callback at that moment, and a null callback makes the click do
        // nothing.
        this.acceptButton.setOnClickListener(clickedView -> {
            Function1<Request, Unit> onAcceptClick = this.adapter.getOnAcceptClick();
            if (onAcceptClick != null) {
                onAcceptClick.invoke(request);
            }
        });
        this.denyButton.setOnClickListener(clickedView -> {
            Function1<Request, Unit> onDeclineClick = this.adapter.getOnDeclineClick();
            if (onDeclineClick != null) {
                onDeclineClick.invoke(request);
            }
        });
        Group controlGroup = this.controlGroup;
        Intrinsics.checkNotNullExpressionValue(controlGroup, "controlGroup");
        // While a request is LOADING the controls are INVISIBLE rather than GONE, so they keep
        // their layout space and the row does not shift. Otherwise they are VISIBLE.
        controlGroup.setVisibility(request.getStatus() == RequestStatus.LOADING ? View.INVISIBLE : View.VISIBLE);
        // The loader is coloured on every bind, shown only while the request is LOADING, and
        // started only when that made it visible. The visibility value 0 checked below is
        // View.VISIBLE.
        this.loader.applyColoring(coloring);
        DravonoLoader dravonoLoader = this.loader;
        Intrinsics.checkNotNullExpressionValue(dravonoLoader, "loader");
        dravonoLoader.setVisibility(request.getStatus() == RequestStatus.LOADING ? View.VISIBLE : View.GONE);
        DravonoLoader dravonoLoader2 = this.loader;
        Intrinsics.checkNotNullExpressionValue(dravonoLoader2, "loader");
        if (dravonoLoader2.getVisibility() != 0) {
            startLoader = false;
        }
        if (startLoader) {
            this.loader.start();
        }
        // IDLE and LOADING keep the user row visible and return early, so the result animation is
        // not touched for them.
        if (request.getStatus() == RequestStatus.IDLE || request.getStatus() == RequestStatus.LOADING) {
            Group loaderGroup = this.loaderGroup;
            Intrinsics.checkNotNullExpressionValue(loaderGroup, "loaderGroup");
            loaderGroup.setVisibility(View.GONE);
            Group userGroup = this.userGroup;
            Intrinsics.checkNotNullExpressionValue(userGroup, "userGroup");
            userGroup.setVisibility(View.VISIBLE);
            return;
        }
        Group loaderGroup = this.loaderGroup;
        Intrinsics.checkNotNullExpressionValue(loaderGroup, "loaderGroup");
        // Finished statuses hide the user row and show the loader group instead.
        loaderGroup.setVisibility(View.VISIBLE);
        Group userGroup = this.userGroup;
        Intrinsics.checkNotNullExpressionValue(userGroup, "userGroup");
        userGroup.setVisibility(View.GONE);
        // Every status other than IDLE, LOADING and ACCEPTED falls to the declined animation and
        // text. The animation name comes from a string resource.
        if (request.getStatus() == RequestStatus.ACCEPTED) {
            this.lottieView.setAnimation(ViewExtensionsKt.getItemContext(this).getString(R.string.lottie_request_accepted));
            this.loaderText.setText(R.string.request_accepted);
        } else {
            this.lottieView.setAnimation(ViewExtensionsKt.getItemContext(this).getString(R.string.lottie_request_declined));
            this.loaderText.setText(R.string.activity_request_declined);
        }
        // Playback starts on each bind that reaches this point, so a rebound accepted or declined
        // row replays its animation.
        this.lottieView.playAnimation();
    }

    public final View getSeparatorView() {
        return this.separatorView;
    }
}
