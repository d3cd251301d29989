/*
 * Shows the places available for one meeting slot, with headers over named groups, and moves on to
 * the booking step when a place is tapped. The slot and the ids come from navigation arguments
 * that are read lazily. onViewCreated first adjusts the date formatter to the slot's event, then
 * writes the slot's time range into the header, then fills the list with buildPlaceItems. A tap on
 * a Place row calls navigateWithPlace, which forwards every argument plus the chosen place.
 */
package com.dravono.apps.feature.myvisits.meet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.dravono.apps.android.confex.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.sequences.Sequence;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.SpacingItemDecoration;
import net.pelvevik.androidcolocator.base.BaseListFragment;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;
import net.pelvevik.androidcolocator.date.AdjustedDateFormatter;
import net.pelvevik.androidcolocator.date.DatePattern;
import net.pelvevik.androidcolocator.listitems.HeaderListItem;
import net.pelvevik.androidcolocator.placelist.PlaceListAdapter;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.NullSafeStringComparator;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.viewbinding.ListScrollBinding;
import net.pelvevik.androidcolocator.ye.SelectPlaceFragmentArgs;
import net.pelvevik.androidcolocator.ye.SelectPlaceFragmentDirections;
import net.pelvevik.androidcolocator.ye.PlacePickerRow;
import org.threeten.bp.ZonedDateTime;

public final class SelectPlaceFragment extends BaseListFragment {
    /**
     * Parsed on first use from requireArguments(), so getArgs must not be called before the
     * fragment has arguments; the parsed value is then reused for the fragment's lifetime.
     */
    private final Lazy args = LazyKt.lazy(() -> {
        SelectPlaceFragmentArgs.Companion companion = SelectPlaceFragmentArgs.Companion;
        Bundle bundle = requireArguments();
        Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
        return companion.fromBundle(bundle);
    });
    private final PlaceListAdapter placeAdapter = new PlaceListAdapter();
    /**
     * Must be set before onViewCreated runs, because getDateFormatter throws if it is still null.
     */
    public AdjustedDateFormatter dateFormatter;
    private final FragmentViewBindingDelegate bindingDelegate;
    // Only slot 1 holds a property: the view binding.
    static final KProperty[] delegatedProperties = {null, Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SelectPlaceFragment.class), "binding", "getBinding()Lcom/dravono/apps/feature/myvisits/databinding/FragmentSelectPlaceBinding;"))};

    public SelectPlaceFragment() {
        super();
        // The delegate builds the binding from the fragment's view through PlaceBindingFunction.
        bindingDelegate = ViewBindingExtensions.viewBinding(this, PlaceBindingFunction.INSTANCE);
    }

    /**
     * Static bridge that the click lambda uses to reach the private navigateWithPlace.
     */
    public static final void onPlaceSelected(SelectPlaceFragment fragment, Place place) {
        fragment.navigateWithPlace(place);
    }

    private final void navigateWithPlace(Place place) {
        // Passes the user id, exhibitor id, back destination and slot through unchanged and adds
        // the chosen place, so the next step gets the full booking context.
        NavDirections directions = SelectPlaceFragmentDirections.Companion.actionBookMeeting(
                getArgs().getUserId(), getArgs().getExhibitorId(),
                getArgs().getBackDestination(), getArgs().getSlot(), place
        );
        NavHostFragment.findNavController(this)
                .navigate(directions);
    }

    private final void bindMeetingTime(Context context) {
        ZonedDateTime begins = getArgs().getSlot().getBeginsAt();
        ZonedDateTime ends = getArgs().getSlot().getEndsAt();
        TextView headerText = getBinding().headerText;
        // The date part comes from begins only; ends contributes just its time, so a slot that
        // crosses midnight still shows a single date.
        String slotTime = getString(
                R.string.meeting_slot_time,
                getDateFormatter().formatWithFormat(begins, DatePattern.DATE_SHORT),
                getDateFormatter().formatWithFormat(begins, DatePattern.TIME_ONLY),
                getDateFormatter().formatWithFormat(ends, DatePattern.TIME_ONLY)
        );
        Intrinsics.checkNotNullExpressionValue(slotTime, "getString(R.string.meeting_slot_time, dateFormatter.format(begins, DateFormat.DATE_SHORT),\n                dateFormatter.format(begins, DateFormat.TIME_ONLY), dateFormatter.format(ends, DateFormat.TIME_ONLY))");
        // Digits are localized after formatting, across the whole composed string.
        headerText.setText(TextFormatter.localizeDigits(slotTime, context));
    }

    private final SelectPlaceFragmentArgs getArgs() {
        return (SelectPlaceFragmentArgs) args.getValue();
    }

    private final ListScrollBinding getBinding() {
        return (ListScrollBinding) bindingDelegate.getValue(this, delegatedProperties[1]);
    }

    /**
     * Groups the slot's places by getGroup, keeping the original order of places within each
     * group, then orders the groups with NullSafeStringComparator. Each named group gets a
     * HeaderListItem in front of it; places with a null group get no header. For example, places
     * P1 in "Hall B", P2 with no group and P3 in "Hall A" give a Hall A header then P3, a Hall B
     * header then P1, and P2 on its own wherever the comparator puts the null key.
     */
    private final List<PlacePickerRow> buildPlaceItems() {
        Sequence places = CollectionsKt.asSequence(
                getArgs().getSlot().getPlaces()
        );
        // The LinkedHashMap keeps first-seen order until the sort, and a null group is a valid key
        // here.
        Map placesByGroup = new LinkedHashMap<>();
        for (Iterator iterator = places.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            String group = ((Place) element).getGroup();
            Object groupPlaces = placesByGroup.get(group);
            if (groupPlaces == null) {
                groupPlaces = new ArrayList<>();
                placesByGroup.put(group, groupPlaces);
            }
            ((List) groupPlaces).add(element);
        }
        Map sortedPlacesByGroup = MapsKt.toSortedMap(placesByGroup, new NullSafeStringComparator(false, 1, null));
        Collection groupedItems = new ArrayList<>(sortedPlacesByGroup.size());
        for (Map.Entry entry : (Set<Map.Entry>) sortedPlacesByGroup.entrySet()) {
            ArrayList groupItems = new ArrayList<>();
            String group = (String) entry.getKey();
            if (group != null) {
                groupItems.add(new HeaderListItem(group));
            }
            groupItems.addAll((Collection) entry.getValue());
            groupedItems.add(groupItems);
        }
        // Flattens the per-group lists into one list of header and Place rows, in group order.
        return CollectionsKt.flatten(groupedItems);
    }

    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        // Passes the new coloring on to the place list adapter after the base class has handled
        // it.
        placeAdapter.setColoring(coloring);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_select_place, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.fragment_select_place, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        // Swaps in a formatter adjusted to the slot's event before bindMeetingTime, so the header
        // times use it; each call wraps whichever formatter is currently stored.
        setDateFormatter(getDateFormatter()
                .withEvent(getArgs().getSlot().getEvent()));
        Intrinsics.checkNotNullExpressionValue(context, "context");
        bindMeetingTime(context);
        placeAdapter.setOnItemClick((item, position) -> {
            PlacePickerRow placeItem = (PlacePickerRow) item;
            Intrinsics.checkNotNullParameter(placeItem, "placeItem");
            // Header rows are ignored; only Place rows trigger navigation.
            if (placeItem instanceof Place) {
                onPlaceSelected(this, (Place) placeItem);
            }
            return Unit.INSTANCE;
        });
        // The list is built once here from the slot in the arguments, and nothing in this fragment
        // refreshes it later.
        BaseRecyclerAdapter.setItems$default(placeAdapter, buildPlaceItems(), false, 2, null);
        getBinding().itemList.setAdapter(placeAdapter);
        getBinding().itemList.addItemDecoration(
                new SpacingItemDecoration(
                        context, 2.0f, 0.0f, 0.0f, 2.0f, 12, null)
        );
        getBinding().itemList.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Throws an uninitialized-property error, rather than returning null, when dateFormatter was
     * never set.
     */
    public final AdjustedDateFormatter getDateFormatter() {
        AdjustedDateFormatter adjustedDateFormatter = dateFormatter;
        if (adjustedDateFormatter != null) {
            return adjustedDateFormatter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
        throw null;
    }

    public final void setDateFormatter(AdjustedDateFormatter adjustedDateFormatter) {
        Intrinsics.checkNotNullParameter(adjustedDateFormatter, "<set-?>");
        dateFormatter = adjustedDateFormatter;
    }
}
