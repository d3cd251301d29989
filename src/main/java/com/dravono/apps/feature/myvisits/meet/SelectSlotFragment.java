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

import net.pelvevik.androidcolocator.ui.q;
import net.pelvevik.androidcolocator.c2.e;
import net.pelvevik.androidcolocator.date.f;
import net.pelvevik.androidcolocator.base.e0;
import net.pelvevik.androidcolocator.base.n;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.s;
import net.pelvevik.androidcolocator.ok.x;
import net.pelvevik.androidcolocator.vk.h;
import net.pelvevik.androidcolocator.ye.g;
import net.pelvevik.androidcolocator.ye.t;
import net.pelvevik.androidcolocator.ye.v;

/**
 * Screen listing meeting slots grouped by day. Picking a slot moves on to choosing a place.
 */
public final class SelectSlotFragment extends n {
    private final net.pelvevik.androidcolocator.ck.i args = net.pelvevik.androidcolocator.ck.j.a(() -> {
        net.pelvevik.androidcolocator.ye.s.a companion = net.pelvevik.androidcolocator.ye.s.g;
        Bundle bundle = requireArguments();
        j.g(bundle, "requireArguments()");
        return companion.a(bundle);
    });
    /**
     * Built lazily because requireContext() only works once the fragment is attached. The pattern
     * "EEE, MMM dd" yields labels like "Tue, Mar 05".
     */
    private final net.pelvevik.androidcolocator.ck.i dayFormatter = net.pelvevik.androidcolocator.ck.j.a(() -> {
        f formats = f.a;
        Context context = requireContext();
        j.g(context, "requireContext()");
        return formats.a(context, "EEE, MMM dd");
    });
    private final net.pelvevik.androidcolocator.bf.b slotAdapter = new net.pelvevik.androidcolocator.bf.b();
    private final FragmentViewBindingDelegate bindingDelegate;
    // Only slot 2 holds a property: the view binding.
    static final net.pelvevik.androidcolocator.uk.i[] delegatedProperties = {null, null, x.f(new s(x.b(SelectSlotFragment.class), "binding", "getBinding()Lcom/dravono/apps/feature/myvisits/databinding/FragmentSelectSlotBinding;"))};

    public SelectSlotFragment() {
        super();
        bindingDelegate = net.pelvevik.androidcolocator.mc.s.a(this, SlotBindingFunction.INSTANCE);
    }

    public static final void onSlotSelected(SelectSlotFragment fragment, Slot slot) {
        fragment.navigateWithSlot(slot);
    }

    /**
     * The chosen slot is forwarded between the two identity arguments and the event argument.
     */
    private final void navigateWithSlot(Slot slot) {
        e directions = t.a.a(
                getArgs().f(), getArgs().a(),
                slot, getArgs().c()
        );
        net.pelvevik.androidcolocator.e2.a.a(this)
                .t(directions);
    }

    private final net.pelvevik.androidcolocator.ye.s getArgs() {
        return (net.pelvevik.androidcolocator.ye.s) args.getValue();
    }

    private final net.pelvevik.androidcolocator.ve.f getBinding() {
        return (net.pelvevik.androidcolocator.ve.f) bindingDelegate.c(this, delegatedProperties[2]);
    }

    private final net.pelvevik.androidcolocator.nm.b getDayFormatter() {
        return (net.pelvevik.androidcolocator.nm.b) dayFormatter.getValue();
    }

    /**
     * Slots are grouped by their day label, and groups appear in the order their first slot
     * appears. No sorting happens, so the input order decides the day order. Slots on the same
     * calendar day but in different years share one label and therefore one group. For example,
     * Mon 9:00, Mon 10:00, Tue 9:00 gives [Mon header, SlotsGroup(2), Tue header, SlotsGroup(1)].
     */
    private final List<v> buildSlotItems(List<Slot> slots) {
        h slotSequence = net.pelvevik.androidcolocator.dk.k.H(slots);
        Map slotsByDay = new LinkedHashMap<>();
        for (Iterator iterator = slotSequence.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            Slot slot = (Slot) element;
            String format = getDayFormatter().b(slot.getBeginsAt());
            j.g(format, "formatter.format(it.beginsAt)");
            // The grouping key is the processed label, so any two slots that end up with equal
            // text are merged.
            String day = q.b(format, getContext());
            Object daySlots = slotsByDay.get(day);
            if (daySlots == null) {
                daySlots = new ArrayList<>();
                slotsByDay.put(day, daySlots);
            }
            ((List) daySlots).add(element);
        }
        Collection groupedItems = new ArrayList<>(slotsByDay.size());
        for (Map.Entry entry : (Set<Map.Entry>) slotsByDay.entrySet()) {
            // Each day contributes exactly two rows: a header and one SlotsGroup holding all of
            // that day's slots.
            groupedItems.add(net.pelvevik.androidcolocator.dk.k.i(new v[]{
                    new g((String) entry.getKey()), new SlotsGroup((List) entry.getValue())
            }));
        }
        return net.pelvevik.androidcolocator.dk.k.s(groupedItems);
    }

    @Override
    protected void Z1(net.pelvevik.androidcolocator.lc.a coloring) {
        j.h(coloring, "coloring");
        super.Z1(coloring);
        slotAdapter.R(coloring);
    }

    @Override
    public void onAttach(Context context) {
        j.h(context, "context");
        super.onAttach(context);
        // At least one of f() and a() must be non-null, otherwise booking cannot continue. The
        // check runs in onAttach, so a bad argument set fails before any view exists.
        if (getArgs().f() == null && getArgs().a() == null) {
            throw new IllegalStateException("Both userId and exhibitorId are null. Can't proceed with the booking meeting process.");
        }
        // A slot passed in advance skips this screen's list. The screen navigates straight on from
        // onAttach.
        Slot selectedSlot = getArgs().d();
        if (selectedSlot != null) {
            navigateWithSlot(selectedSlot);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.h(inflater, "inflater");
        View inflate = inflater.inflate(net.pelvevik.androidcolocator.ue.f.g, container, false);
        j.g(inflate, "inflater.inflate(R.layout.fragment_select_slot, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        e0 activityHost;
        j.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String string = getString(net.pelvevik.androidcolocator.ue.h.b, getArgs().b());
        j.g(string, "getString(R.string.activity_meeting_request_meet, args.name)");
        androidx.fragment.app.e lifecycleActivity = getLifecycleActivity();
        // The title is only set when the host activity is an e0. Any other host shows no title.
        if (lifecycleActivity instanceof e0) {
            activityHost = (e0) lifecycleActivity;
        } else {
            activityHost = null;
        }
        if (activityHost != null) {
            activityHost.o(string);
        }
        getBinding().b_3.setText(getString(net.pelvevik.androidcolocator.ue.h.n, getArgs().b()));
        // The rows are built from the slots in the argument's e() value.
        net.pelvevik.androidcolocator.tc.b.U(slotAdapter, buildSlotItems(getArgs().e().getSlots()), false, 2, null);
        getBinding().c.setAdapter(slotAdapter);
        RecyclerView recyclerView = getBinding().c;
        Context context = view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView recyclerView2 = getBinding().c;
        Context context2 = view.getContext();
        j.g(context2, "view.context");
        recyclerView2.g(new net.pelvevik.androidcolocator.tc.e(context2, 2.0f, 0.0f, 0.0f, 2.0f, 12, null));
        // Every click on a slot navigates. The listener is registered after the adapter is
        // attached.
        slotAdapter.X(it -> {
            Slot slot = (Slot) it;
            j.h(slot, "it");
            onSlotSelected(this, slot);
            return net.pelvevik.androidcolocator.ck.x.a;
        });
    }
}
