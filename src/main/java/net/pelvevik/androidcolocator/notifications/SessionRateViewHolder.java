/*
 * Shows a session rating prompt in a list row. The Factory inflates the rating layout. bind sets
 * the stored grade and the colors, and swaps the rating bar for a loader while the item is
 * loading. bind also installs a touch listener that reports the chosen rating through the
 * callbacks when the finger lifts. The report is posted on the bar so that it runs after the bar
 * has handled the release and updated its rating.
 */
package net.pelvevik.androidcolocator.notifications;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.ui.widget.DravonoLoader;

import net.pelvevik.androidcolocator.inbox.SessionRatingNotification;
import kotlin.jvm.internal.DefaultConstructorMarker;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class SessionRateViewHolder extends ActivityViewHolder<SessionRatingNotification> {

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final SessionRateViewHolder create(ViewGroup parent, ActivityViewHolder.ActivityCallbacks callbacks) {
            return new SessionRateViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_notif_activity_session_rate, false), callbacks);
        }
    }

    private final AppCompatRatingBar ratingBar;
    private final DravonoLoader loader;
    public static final Factory FACTORY;

    static {
        FACTORY = new Factory(null);
    }

    public SessionRateViewHolder(View view, ActivityViewHolder.ActivityCallbacks callbacks) {
        super(view, callbacks);
        this.ratingBar = (AppCompatRatingBar) view.findViewById(R.id.rating);
        this.loader = (DravonoLoader) view.findViewById(R.id.loader);
    }

    private static final void onRatingSubmitted(SessionRateViewHolder holder, SessionRatingNotification item) {
        // Reports the bar's current rating and then marks the action as taken, in that order.
        holder.getCallbacks().onSlideChanged(item, holder.ratingBar.getRating());
        holder.getCallbacks().onItemActionTaken(item);
    }

    // Sends the rating once the finger is lifted, after the bar has taken the touch
    private static final boolean onRatingTouch(SessionRateViewHolder holder, SessionRatingNotification item, View v, MotionEvent it) {
        // Action 1 is MotionEvent.ACTION_UP, so only the release sends a rating and moving across
        // the stars does not.
        if (it.getAction() == 1) {
            holder.ratingBar.post(() -> onRatingSubmitted(holder, item));
        }
        // Passing the event to the bar's own handler keeps the stars moving under the finger, and
        // its result says whether the touch was consumed.
        return v.onTouchEvent(it);
    }

    @Override
    public String detailsText(SessionRatingNotification activity) {
        // The session name is the only format argument.
        String string = ViewExtensionsKt.getItemContext(this).getString(activity.getDetailsRes(), activity.getSession().getName());
        return string;
    }

    @Override
    public void bind(SessionRatingNotification item, Coloring coloring) {
        super.bind(item, coloring);
        AppCompatRatingBar appCompatRatingBar = this.ratingBar;
        Float f = item.getGrade();
        // A null grade shows zero stars.
        appCompatRatingBar.setRating(f == null ? 0.0f : (float) f);
        ViewColoringKt.colorRatingBar(this.ratingBar, coloring);
        // INVISIBLE rather than GONE keeps the bar's space, so the row keeps its size while the
        // loader is shown.
        this.ratingBar.setVisibility(item.isLoading() ? View.INVISIBLE : View.VISIBLE);
        this.loader.applyColoring(coloring);
        this.loader.setVisibility(item.isLoading() ? View.VISIBLE : View.GONE);
        this.loader.start();
        // Set again on every bind so the listener holds the current item of a reused row.
        this.ratingBar.setOnTouchListener((v, event) -> onRatingTouch(this, item, v, event));
    }
}
