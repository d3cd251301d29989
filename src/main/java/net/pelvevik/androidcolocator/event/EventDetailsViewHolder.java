/*
 * Renders an event's detail card by rebuilding a container of sections on every bind: the date
 * range, a timezone switch, the location with a route button, and an HTML description. bind first
 * replaces the date formatter with one tied to the event, then clears the container and appends
 * the sections in a fixed order, with a separator before each optional one, and finally recolours
 * the whole item view. The route and timezone buttons don't act themselves; they dispatch
 * RouteToLocation or TimezoneSwitch through the owning EventSectionsAdapter.
 */
package net.pelvevik.androidcolocator.event;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.core.data.db.room.model.event.EventType;
import com.dravono.apps.core.ui.widget.ButtonUnderlined;
import com.dravono.apps.core.ui.widget.ExpandableTextLayout;
import com.dravono.apps.core.ui.widget.SwapTextView;

import java.util.Locale;

import kotlin.text.StringsKt;

import net.pelvevik.androidcolocator.date.DatePattern;
import net.pelvevik.androidcolocator.eventsections.EventSectionsAdapter;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.ui.ViewColoringKt;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.TextStyle;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.twitter2.EventDetailsSection;
import net.pelvevik.androidcolocator.twitter2.RouteToLocation;
import net.pelvevik.androidcolocator.twitter2.TimezoneSwitch;
import timber.log.Timber;

public final class EventDetailsViewHolder extends BaseViewHolder<EventDetailsSection> {

    /**
     * Cached from the item view and used for strings, drawables and colours.
     */
    private final Context context;
    /**
     * Cleared and refilled on each bind; also serves as the inflation parent for separators.
     */
    private final LinearLayout sectionContainer;
    /**
     * Receives the actions dispatched by the route and timezone buttons.
     */
    private final EventSectionsAdapter adapter;

    public EventDetailsViewHolder(final View view,
                                  final EventSectionsAdapter adapter) {
        super(view);
        this.adapter = adapter;
        context = view.getContext();
        sectionContainer = view.findViewById(R.id.SECTION_CONTAINER);
    }

    @Override
    public void bind(final EventDetailsSection item,
                      final Coloring coloring) {
        super.bind(item, coloring);

        // Must run before the sections are added, because addDateSection formats through
        // getDateFormatter().
        setDateFormatter(getDateFormatter().withEvent(item.getEvent()));

        // Clearing first stops a recycled holder from stacking sections left over from a previous
        // event.
        sectionContainer.removeAllViews();
        // The order of these calls sets the order on screen: date, timezone, location,
        // description.
        addDateSection(item, sectionContainer);
        addTimezoneSection(item, sectionContainer, coloring);
        addLocationSection(item, sectionContainer, coloring);
        addDescriptionSection(item, sectionContainer, coloring);

        // Colouring runs last so that it also reaches the section views just inflated.
        if (itemView instanceof ViewGroup) {
            applyColoringTo((ViewGroup) itemView, coloring);
        }
    }

    private void applyColoringTo(final ViewGroup group, final Coloring coloring) {
        // mask 3 keeps the first two colours of the coloring and replaces only the third one
        ViewColoringKt.applyColoring(
                group,
                Coloring.copy$default(
                        coloring,
                        0,
                        0,
                        ViewExtensionsKt.getContextColor(context, R.color.event_details),
                        3,
                        null
                )
        );
    }

    /**
     * Both zones are computed from the same getNow().toInstant() value, so the result holds for the moment
     * of binding only.
     */
    private boolean isSameZone(ZoneId first, ZoneId second) {
        // Offsets are compared instead of zone ids, so two different zones that both sit at +01:00
        // right now count as the same zone.
        return first.getRules().getOffset(getNow().toInstant())
                .equals(
                        second.getRules().getOffset(getNow().toInstant())
                );
    }

    /**
     * Always added, with no separator before it. The text takes one of three forms, chosen by
     * whether an end date exists and whether it falls on the start's calendar day.
     */
    private void addDateSection(final EventDetailsSection section, final LinearLayout layout) {
        final View view = ViewExtensionsKt.inflate(layout,
                R.layout.layout_section_details, false);
        ((ImageView) view.findViewById(R.id.icon))
                .setImageDrawable(context.getDrawable(R.drawable.ic_clock));
        // Whichever branch builds dateText, it is capitalized before display, so a lowercase
        // leading word from the formatter becomes uppercase.
        String dateText;
        // No end date: a single full date-time for the start.
        if (section.getEndDate() == null) {
            dateText = TextFormatter.localizeDigits(
                    getDateFormatter().formatWithFormat(section.getStartDate(), DatePattern.DATETIME_FULL), context);
        } else if (section.getStartDate().toLocalDate().equals(section.getEndDate().toLocalDate())) {
            final String dateOnly = TextFormatter.localizeDigits(
                    getDateFormatter().formatWithFormat(section.getStartDate(), DatePattern.DATE_FULL), context);
            String startDate = context.getString(R.string.common_from);
            // Lowercased because the word sits mid-sentence after the date; toLowerCase() uses the
            // default locale.
            startDate = startDate.toLowerCase();
            final String startTime = TextFormatter.localizeDigits(
                    getDateFormatter().formatWithFormat(section.getStartDate(), DatePattern.TIME_ONLY), context);
            final String endTime = TextFormatter.localizeDigits(
                    getDateFormatter().formatWithFormat(section.getEndDate(), DatePattern.TIME_ONLY), context);
            dateText = dateOnly + " " + startDate + " " + startTime + " "+ context.getString(R.string.common_to)+ " " + endTime;
        } else {
            // Start and end on different days: both full date-times are placed into the
            // date_events string resource.
            String startDate = TextFormatter.localizeDigits(
                    getDateFormatter().formatWithFormat(section.getStartDate(), DatePattern.DATETIME_FULL), context);
            String endDate = TextFormatter.localizeDigits(
                    getDateFormatter().formatWithFormat(section.getEndDate(), DatePattern.DATETIME_FULL), context);
            dateText = context.getString(R.string.date_events, startDate, endDate);
        }
        ((SwapTextView) view.findViewById(R.id.TEXT))
                .setText(StringsKt.capitalize(dateText));
        layout.addView(view);
    }

    private void addDescriptionSection(final EventDetailsSection section,
                                       final LinearLayout layout,
                                       final Coloring coloring) {
        // Without a description, neither the separator nor the view is added.
        if (section.getDescription() == null) {
            return;
        }
        layout.addView(createSeparator());
        // The description is HTML: fromHtml converts it and trim removes leading and trailing
        // whitespace left around the markup.
        final ExpandableTextLayout view = (ExpandableTextLayout)
                ViewExtensionsKt.inflate(layout,
                        R.layout.layout_section_details_description, false);
        ((SwapTextView) view.findViewById(R.id.TEXT))
                .setText(StringsKt.trim(ViewExtensionsKt.fromHtml(section.getDescription())));
        // The pressed "see more" colour and both text colours come from the same coloring passed
        // to bind.
        view.setSeeMorePressedColor(coloring.accentColor());
        view.setTextColors(
                coloring.textColor(),
                coloring.accentColor()
        );
        layout.addView(view);
    }

    private void addLocationSection(final EventDetailsSection section,
                                    final LinearLayout layout,
                                    final Coloring coloring) {
        // Skipped entirely, separator included, when there is no location or the address is blank.
        if (section.getLocation() == null || StringsKt.isBlank(section.getLocation().getAddress())) {
            return;
        }
        layout.addView(createSeparator());
        // The route button's listener captures this section's location, so a click dispatches
        // RouteToLocation for the event shown at bind time.
        final View view = ViewExtensionsKt.inflate(layout, R.layout.layout_section_details, false);
        ((ImageView) view.findViewById(R.id.icon))
                .setImageDrawable(context.getDrawable(R.drawable.ic_location_pin));
        ((ImageButton) view.findViewById(R.id.ROUTE_BUTTON))
                .setImageDrawable(context.getDrawable(R.drawable.ic_route));
        ((SwapTextView) view.findViewById(R.id.TEXT))
                .setText(section.getLocation().getAddress());
        ((SwapTextView) view.findViewById(R.id.TEXT))
                .setTextColor(coloring.textColor());
        ((ImageButton) view.findViewById(R.id.ROUTE_BUTTON))
                .getDrawable()
                .setColorFilter(coloring.accentColor(), PorterDuff.Mode.SRC_ATOP);
        ((ImageButton) view.findViewById(R.id.ROUTE_BUTTON))
                .setOnClickListener(v -> adapter.dispatchAction(
                        new RouteToLocation(section.getLocation())
                ));
        layout.addView(view);
    }

    private void addTimezoneSection(final EventDetailsSection section,
                                    final LinearLayout layout,
                                    final Coloring coloring) {
        // A null event timezone gives a null ZoneId; ZoneId.of throws DateTimeException for an id
        // it can't parse.
        final ZoneId timezone = section.getEvent().getTimezone() != null ? ZoneId.of(section.getEvent().getTimezone()) : null;
        // The section is hidden only when the event zone is known and matches ZoneId.systemDefault().
        if (timezone != null && isSameZone(timezone, ZoneId.systemDefault())) {
            Timber.d("Event timezone the same like device timezone, skipping timezone switch");
            return;
        }

        // Reached when the event zone is unknown or its current offset differs from the device
        // zone's.
        layout.addView(createSeparator());
        final View view = ViewExtensionsKt.inflate(layout, R.layout.layout_section_details_timezone, false);

        final SwapTextView timezoneText = ((SwapTextView) view.findViewById(R.id.TIMEZONE_TEXT));
        // Hybrid events get a bold, accent-coloured label and an accent-tinted icon; other types
        // keep the layout defaults.
        if (section.getEvent().getType() == EventType.HYBRID) {
            timezoneText.setTextStyle(Typeface.BOLD);
            timezoneText.setTextColor(coloring.accentColor());
            ((ImageView) view.findViewById(R.id.icon)).setImageTintList(
                    ViewExtensionsKt.toColorStateList(coloring.accentColor())
            );
        }
        // If the event isn't shown in device time, the label names the event zone and the button
        // offers a switch to local time. Otherwise the label names the system zone and the button
        // offers a switch to the event zone.
        if (!section.getEvent().isDeviceTimezone()) {
            // With no event timezone, the label shows "??" in place of the zone name.
            final String zoneName = timezone != null ? timezone.getDisplayName(TextStyle.FULL, Locale.getDefault()) : null;
            timezoneText.setText(
                    context.getString(
                            R.string.event_info_timezone_event,
                            zoneName != null ? zoneName : "??"
                    ));
            ((ButtonUnderlined) view.findViewById(R.id.SWITCH_BUTTON))
                    .setText(context.getText(
                            R.string.event_info_timezone_switch_to_local)
                    );
        } else {
            timezoneText.setText(
                    context.getString(R.string.event_info_timezone_local, ZoneId.systemDefault().getDisplayName(TextStyle.FULL, Locale.getDefault()))
            );
            ((ButtonUnderlined) view.findViewById(R.id.SWITCH_BUTTON))
                    .setText(context.getText(
                            R.string.event_info_timezone_switch_to_event)
                    );
        }
        // Tint and listener are applied after the text in either branch; the click only dispatches
        // TimezoneSwitch and leaves the switch itself to the adapter's action handling.
        ButtonUnderlined button = view.findViewById(R.id.SWITCH_BUTTON);
        ViewColoringKt.tintTextView(button, coloring.accentColor());
        button.setOnClickListener(v -> onTimezoneSwitchClick());
        layout.addView(view);
    }

    private void onTimezoneSwitchClick() {
        adapter.dispatchAction(TimezoneSwitch.INSTANCE);
    }

    /**
     * Inflated against sectionContainer without attaching; the caller adds it, so each call yields
     * a new separator view.
     */
    private View createSeparator() {
        return ViewExtensionsKt.inflate(sectionContainer, R.layout.item_separator, false);
    }
}
