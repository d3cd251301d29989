/*
 * Binds one notification row in a list: title, details, time-ago text, separator, unread
 * highlighting and the row click. titleText and detailsText choose between the text a
 * CustomActivity carries and the string resources a ResourceActivity names. Subclasses override
 * those methods or extend bind after calling super.bind. User actions and the separator decision
 * go to the ActivityCallbacks passed in, and FACTORY creates holders from the plain row layout.
 */
package net.pelvevik.androidcolocator.notifications;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.data.db.room.model.event.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;
import net.pelvevik.androidcolocator.forms.model.Person;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.TextViewCompat;
import net.pelvevik.androidcolocator.inbox.Activity2;
import net.pelvevik.androidcolocator.inbox.CustomActivity;
import net.pelvevik.androidcolocator.inbox.EventNotification;
import net.pelvevik.androidcolocator.inbox.ResourceActivity;
import net.pelvevik.androidcolocator.inbox.MeetingNotification;
import net.pelvevik.androidcolocator.inbox.SessionRatingNotification;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public class ActivityViewHolder<ACTIVITY extends Activity2> extends 
        BaseViewHolder<ACTIVITY> {
    private final TextView titleView;
    private final TextView agoView;
    private final TextView detailsView;
    private final View separatorView;
    private final ActivityCallbacks callbacks;


    public ActivityViewHolder(@NotNull View view, @NotNull ActivityCallbacks callbacks) {
        super(view);
        this.callbacks = callbacks;
        this.titleView = view.findViewById(R.id.title);
        this.agoView = view.findViewById(R.id.agoText);
        this.detailsView = (TextView)view.findViewById(R.id.details);
        this.separatorView = view.findViewById(R.id.separator);

    }

    public static final class ActivityHolderFactory {
        private ActivityHolderFactory() {
        }

        public ActivityHolderFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Inflates item_notif_activity against parent and wraps it with the given callbacks; the
         * caller's context fixes T.
         */
        public final <T extends Activity2> ActivityViewHolder<T> create(@NotNull ViewGroup parent, @NotNull ActivityCallbacks callbacks) {
            return new ActivityViewHolder<T>(ViewExtensionsKt.inflate(parent, R.layout.item_notif_activity, false), callbacks);
        }
    }

    public String titleText(ACTIVITY activity) {

        if (activity instanceof CustomActivity) {
            return ((CustomActivity)activity).getTitle();
        }
        // Any activity that is not a CustomActivity must be a ResourceActivity, or this cast
        // throws ClassCastException; the same holds in detailsText.
        String string = ViewExtensionsKt.getItemContext(this).getString(((ResourceActivity) activity).getHeaderRes());
        return string;
    }

    public String detailsText(ACTIVITY activity) {
        if (activity instanceof CustomActivity) {
            return ((CustomActivity)activity).getMessage();
        }
        String string = ViewExtensionsKt.getItemContext(this).getString(((ResourceActivity) activity).getDetailsRes());
        return string;
    }

    /**
     * Receives row events from holders. Here, row clicks reach onItemSelected and
     * onItemActionTaken, and the connection button reaches onSectionSelected. shouldShowSeparator
     * decides the divider for each adapter position and shows it by default.
     */
    public interface ActivityCallbacks {
 
        
        void onItemSelected(Activity2 activity);
        
        void onItemActionTaken(Activity2 activity);
 
        
        default boolean shouldShowSeparator(int position) {
            return true;
        }
        void onHeaderClicked(MeetingNotification notification);
        void onHeaderLongClicked(MeetingNotification notification);
        void onSectionSelected(Person person);
        void onSlideChanged(SessionRatingNotification notification, float progress);
    }


    public static final ActivityViewHolder.ActivityHolderFactory FACTORY;
    /**
     * onItemSelected runs before onItemActionTaken on every row click.
     */
    private static void onActivityClicked(ActivityViewHolder holder, Activity2 activity, View it) {
        holder.callbacks.onItemSelected(activity);
        holder.callbacks.onItemActionTaken(activity);

    }

    static {
        FACTORY = new ActivityViewHolder.ActivityHolderFactory((DefaultConstructorMarker)null);
    }

    @Override
    public void bind(ACTIVITY activity, @NotNull Coloring coloring) {
        EventNotification eventNotification;
        super.bind(activity, coloring);
        if (activity instanceof EventNotification) {
            eventNotification = (EventNotification)activity;
        } else {
            eventNotification = null;
        }


        AdjustedDateFormatter formatter; // local variable, not field
        Event event;
        // Event notifications that have an event get a formatter derived with that event;
        // everything else gets one without adjustment. Both start from the formatter currently
        // set, which on a reused holder is the one a previous bind stored.
        if (eventNotification != null && (event = eventNotification.getEvent()) != null) {
  
            formatter = getDateFormatter().withEvent(event);

            
        } else {
 
            formatter = null;
        }

        AdjustedDateFormatter adjusted = formatter;
 
        if (adjusted == null) {

            adjusted = getDateFormatter().withoutAdjustment();
            
        }
        // Stored before the ago text is formatted below, which reads it back through
        // getDateFormatter.
        setDateFormatter(adjusted);

        TextView textView = this.titleView;
        textView.setText(this.titleText(activity));
        TextView textView2 = this.detailsView;
        // detailsText is called virtually, so a subclass override such as the connection holder's
        // takes effect here.
        textView2.setText(this.detailsText(activity));

        TextView agoText = this.agoView;
        agoText.setText(StringsKt.capitalize(this.getDateFormatter().formatDate(activity.getSentAt())));
        View separator = this.separatorView;
        // A GONE separator takes no space.
        separator.setVisibility(this.callbacks.shouldShowSeparator(this.getAdapterPosition()) ? View.VISIBLE : View.GONE);
        // Seen rows drop the tint and rely on the HourIndicator style for their text color.
        if (activity.getSeen()) {
            this.itemView.setBackgroundTintList(null);
            TextViewCompat.setTextAppearance(this.agoView, R.style.HourIndicator);
        } else {
 
            // blendARGB with ratio 0.96 yields 96 percent theme background and 4 percent primary
            // color, a faint tint of the primary.
            int background = ColorUtils.blendARGB(coloring.getPrimaryColor(), ViewExtensionsKt.getContextColor(ViewExtensionsKt.getItemContext(this), R.color.theme_background), 0.96F);
            this.itemView.setBackgroundTintList(ColorStateList.valueOf(background));
            TextViewCompat.setTextAppearance(this.agoView, R.style.HourIndicator_Active);
            // Must follow setTextAppearance, since applying a text appearance can replace the text
            // color.
            this.agoView.setTextColor(coloring.getPrimaryColor());
        }
 
        View clickTarget = this.itemView;
        // The listener is replaced on each bind, so a recycled row reports the activity it
        // currently shows.
        clickTarget.setOnClickListener(view -> onActivityClicked(this, activity, view));


    }

    /**
     * Lets subclasses reach the private callbacks, as the connection holder's button does.
     */
    protected final ActivityCallbacks getCallbacks() {
        return this.callbacks;
    }

}
