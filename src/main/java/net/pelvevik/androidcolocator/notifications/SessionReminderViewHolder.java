/*
 * Shows a session reminder row with the session name and its start date and time, both tinted with
 * the text color. bind first replaces the date formatter with one adjusted for the session's
 * event, or with an unadjusted one when there is no event. Only then does it format the start, so
 * the time follows that choice.
 */
package net.pelvevik.androidcolocator.notifications;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.data.db.room.model.event.Event;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;
import net.pelvevik.androidcolocator.inbox.SessionNotification;
import kotlin.jvm.internal.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class SessionReminderViewHolder extends ActivityViewHolder<SessionNotification> {

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final SessionReminderViewHolder create(ViewGroup parent, ActivityViewHolder.ActivityCallbacks callbacks) {
            return new SessionReminderViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_notif_activity_session_reminder, false), callbacks);
        }
    }

    private final TextView titleText;
    private final TextView detailText;
    public static final Factory FACTORY;

    static {
        FACTORY = new Factory(null);
    }

    public SessionReminderViewHolder(View view, ActivityViewHolder.ActivityCallbacks callbacks) {
        super(view, callbacks);
        this.titleText = (TextView) view.findViewById(R.id.title);
        // The detail line is the view with the date id and holds the formatted start.
        this.detailText = (TextView) view.findViewById(R.id.date);
    }

    @Override
    public void bind(SessionNotification item, Coloring coloring) {
        super.bind(item, coloring);
        Event event = item.getSession().getEvent();
        AdjustedDateFormatter adjusted = event == null ? null : this.getDateFormatter().withEvent(event);
        // Resetting the formatter on every bind keeps a reused row from carrying the last
        // session's event adjustment.
        this.setDateFormatter(adjusted == null ? this.getDateFormatter().withoutAdjustment() : adjusted);
        this.titleText.setText(item.getSession().getName());
        // Leading and trailing whitespace from the formatter is trimmed before display.
        this.detailText.setText(StringsKt.trim(this.getDateFormatter().formatDateTime(item.getSession().getStart())));
        for (TextView view : new TextView[]{this.titleText, this.detailText}) {
            view.setTextColor(coloring.getTextColor());
        }
    }
}
