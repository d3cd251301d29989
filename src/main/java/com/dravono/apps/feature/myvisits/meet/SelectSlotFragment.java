/*
 * Lists a user's or an exhibitor's available meeting slots grouped by day, and moves on to place
 * selection when one is chosen. onAttach checks that the arguments name a user or an exhibitor. If
 * a slot is already given, it navigates straight on without waiting for a tap. Otherwise
 * onViewCreated sets the title and header from the argument name, builds one day header plus one
 * slot group per day with buildSlotItems, and wires slot clicks to navigateWithSlot.
 */
package com.dravono.apps.feature.myvisits.meet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.dravono.apps.android.confex.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.sequences.Sequence;
import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.adapter.SpacingItemDecoration;
import net.pelvevik.androidcolocator.base.BaseListFragment;
import net.pelvevik.androidcolocator.base.MessageListener;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;
import net.pelvevik.androidcolocator.bf.SlotsAdapter;
import net.pelvevik.androidcolocator.date.DateFormats;
import net.pelvevik.androidcolocator.meeting.MeetingRequestArgs;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.TextFormatter;
import net.pelvevik.androidcolocator.viewbinding.ListHeaderBinding;
import net.pelvevik.androidcolocator.ye.SelectSlotFragmentDirections;
import net.pelvevik.androidcolocator.ye.SlotsDayHeader;
import net.pelvevik.androidcolocator.ye.SlotListRow;
import org.threeten.bp.format.DateTimeFormatter;

public final class SelectSlotFragment extends BaseListFragment {
    /**
     * Parsed lazily from requireArguments() on first use; onAttach is the first reader, so the
     * arguments must be present by then.
     */
    private final Lazy args = LazyKt.lazy(() -> {
        MeetingRequestArgs.Companion companion = MeetingRequestArgs.Companion;
        Bundle bundle = requireArguments();
        Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
        return companion.fromBundle(bundle);
    });
    /**
     * Needs a context, so it is built only on first use; the "EEE, MMM dd" pattern is handed to
     * DateFormats.getBestDateTimeFormatter together with that context.
     */
    private final Lazy dayFormatter = LazyKt.lazy(() -> {
        DateFormats formats = DateFormats.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        return formats.getBestDateTimeFormatter(context, "EEE, MMM dd");
    });
    /**
     * Holds the rows; onColoringChanged sets its coloring and onViewCreated sets its click
     * callback.
     */
    private final SlotsAdapter slotAdapter = new SlotsAdapter();
    private final FragmentViewBindingDelegate bindingDelegate;
    // Only slot 2 holds a property: the view binding.
    static final KProperty[] delegatedProperties = {null, null, Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SelectSlotFragment.class), "binding", "getBinding()Lcom/dravono/apps/feature/myvisits/databinding/FragmentSelectSlotBinding;"))};

    public SelectSlotFragment() {
        super();
        bindingDelegate = ViewBindingExtensions.viewBinding(this, SlotBindingFunction.INSTANCE);
    }

    /**
     * Static bridge that the slot click lambda uses to reach the private navigateWithSlot.
     */
    public static final void onSlotSelected(SelectSlotFragment fragment, Slot slot) {
        fragment.navigateWithSlot(slot);
    }

    private final void navigateWithSlot(Slot slot) {
        // Carries the user id, exhibitor id and back destination forward with the chosen slot;
        // these are the same values SelectPlaceFragment reads from its own arguments.
        NavDirections directions = SelectSlotFragmentDirections.Companion.actionSelectPlace(
                getArgs().getUserId(), getArgs().getExhibitorId(),
                slot, getArgs().getBackDestination()
        );
        NavHostFragment.findNavController(this)
                .navigate(directions);
    }

    private final MeetingRequestArgs getArgs() {
        return (MeetingRequestArgs) args.getValue();
    }

    private final ListHeaderBinding getBinding() {
        return (ListHeaderBinding) bindingDelegate.getValue(this, delegatedProperties[2]);
    }

    private final DateTimeFormatter getDayFormatter() {
        return (DateTimeFormatter) dayFormatter.getValue();
    }

    /**
     * Groups slots by the day label of their start time, keyed by the formatted text after digit
     * localization, so slots whose starts format the same way share a group. Days keep the order
     * in which they first appear in slots and are not sorted. For example, slots Mon 10:00, Tue
     * 09:00 and Mon 14:00 give a Mon header, a group of 10:00 and 14:00, a Tue header and a group
     * of 09:00.
     */
    private final List<SlotListRow> buildSlotItems(List<Slot> slots) {
        Sequence slotSequence = CollectionsKt.asSequence(slots);
        Map slotsByDay = new LinkedHashMap<>();
        for (Iterator iterator = slotSequence.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            Slot slot = (Slot) element;
            // Only getBeginsAt decides the day, so a slot that runs past midnight is listed under
            // its start day.
            String format = getDayFormatter().format(slot.getBeginsAt());
            Intrinsics.checkNotNullExpressionValue(format, "formatter.format(it.beginsAt)");
            String day = TextFormatter.localizeDigits(format, getContext());
            Object daySlots = slotsByDay.get(day);
            if (daySlots == null) {
                daySlots = new ArrayList<>();
                slotsByDay.put(day, daySlots);
            }
            ((List) daySlots).add(element);
        }
        Collection groupedItems = new ArrayList<>(slotsByDay.size());
        for (Map.Entry entry : (Set<Map.Entry>) slotsByDay.entrySet()) {
            // Each day becomes exactly two rows: a SlotsDayHeader with the label and one
            // SlotsGroup holding all of that day's slots.
            groupedItems.add(CollectionsKt.listOf(new SlotListRow[]{
                    new SlotsDayHeader((String) entry.getKey()), new SlotsGroup((List) entry.getValue())
            }));
        }
        // Flattening yields header, group, header, group, so the list has twice as many rows as
        // there are days.
        return CollectionsKt.flatten(groupedItems);
    }

    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        // Passes the new coloring on to the slot adapter after the base class has handled it.
        slotAdapter.setColoring(coloring);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // At least one of getUserId() and getExhibitorId() must be non-null, otherwise booking cannot continue. The
        // check runs in onAttach, so a bad argument set fails before any view exists.
        if (getArgs().getUserId() == null && getArgs().getExhibitorId() == null) {
            throw new IllegalStateException("Both userId and exhibitorId are null. Can't proceed with the booking meeting process.");
        }
        // A slot already present in the arguments skips the list, so navigation to place selection
        // happens during attach, before any view is created.
        Slot selectedSlot = getArgs().getSlot();
        if (selectedSlot != null) {
            navigateWithSlot(selectedSlot);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_select_slot, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.fragment_select_slot, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MessageListener activityHost;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The argument name fills both this title string and the header text set below, each
        // through its own string resource.
        String string = getString(R.string.activity_meeting_request_meet, getArgs().getName());
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.activity_meeting_request_meet, args.name)");
        // A null activity also fails the instanceof test, so it is handled the same as a host that
        // is not a listener.
        FragmentActivity lifecycleActivity = getActivity();
        // The title is only set when the host activity is a MessageListener. Any other host shows no title.
        if (lifecycleActivity instanceof MessageListener) {
            activityHost = (MessageListener) lifecycleActivity;
        } else {
            activityHost = null;
        }
        if (activityHost != null) {
            activityHost.showMessage(string);
        }
        getBinding().headerText.setText(getString(R.string.select_slot_header, getArgs().getName()));
        // The rows are built from the slots in the argument's getSlots() value.
        BaseRecyclerAdapter.setItems$default(slotAdapter, buildSlotItems(getArgs().getSlots().getSlots()), false, 2, null);
        getBinding().itemList.setAdapter(slotAdapter);
        RecyclerView recyclerView = getBinding().itemList;
        Context context = view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView recyclerView2 = getBinding().itemList;
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "view.context");
        recyclerView2.addItemDecoration(new SpacingItemDecoration(context2, 2.0f, 0.0f, 0.0f, 2.0f, 12, null));
        // The click handler is set after the items, and every tapped slot goes straight to
        // navigateWithSlot with no further check.
        slotAdapter.setOnSlotClicked(it -> {
            Slot slot = it;
            Intrinsics.checkNotNullParameter(slot, "it");
            onSlotSelected(this, slot);
            return Unit.INSTANCE;
        });
    }
}
