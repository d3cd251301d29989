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

import net.pelvevik.androidcolocator.c2.e;
import net.pelvevik.androidcolocator.dk.b0;
import net.pelvevik.androidcolocator.lm.t;
import net.pelvevik.androidcolocator.base.n;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.s;
import net.pelvevik.androidcolocator.ok.x;
import net.pelvevik.androidcolocator.myvisits.f;
import net.pelvevik.androidcolocator.myvisits.h;
import net.pelvevik.androidcolocator.ye.o;
import net.pelvevik.androidcolocator.ye.p;
import net.pelvevik.androidcolocator.ye.q;
import net.pelvevik.androidcolocator.ye.u;

/**
 * Screen for choosing where a meeting takes place. Places are listed under group headers, and
 * tapping a place moves on with it.
 */
public final class SelectPlaceFragment extends n {
    /**
     * Read lazily on first use, because requireArguments() throws while the fragment has no
     * arguments. It cannot be read during construction.
     */
    private final net.pelvevik.androidcolocator.ck.i args = net.pelvevik.androidcolocator.ck.j.a(() -> {
        p.a companion = p.e;
        Bundle bundle = requireArguments();
        j.g(bundle, "requireArguments()");
        return companion.a(bundle);
    });
    private final net.pelvevik.androidcolocator.af.a placeAdapter = new net.pelvevik.androidcolocator.af.a();
    public net.pelvevik.androidcolocator.dd.a dateFormatter;
    private final FragmentViewBindingDelegate bindingDelegate;
    // Only slot 1 holds a property: the view binding.
    static final net.pelvevik.androidcolocator.uk.i[] delegatedProperties = {null, x.f(new s(x.b(SelectPlaceFragment.class), "binding", "getBinding()Lcom/dravono/apps/feature/myvisits/databinding/FragmentSelectPlaceBinding;"))};

    public SelectPlaceFragment() {
        super();
        // The binding is produced through the shared PlaceBindingFunction. Creating the delegate
        // here gives every instance its own.
        bindingDelegate = net.pelvevik.androidcolocator.mc.s.a(this, PlaceBindingFunction.INSTANCE);
    }

    public static final void onPlaceSelected(SelectPlaceFragment fragment, Place place) {
        fragment.navigateWithPlace(place);
    }

    /**
     * All four arguments are forwarded with the chosen place, so the next destination receives the
     * whole booking context again.
     */
    private final void navigateWithPlace(Place place) {
        e directions = q.a.a(
                getArgs().d(), getArgs().a(),
                getArgs().b(), getArgs().c(), place
        );
        net.pelvevik.androidcolocator.e2.a.a(this)
                .t(directions);
    }

    /**
     * Shows the start date with the start and end times only. A slot that ends on a later day
     * still shows just the start date.
     */
    private final void bindMeetingTime(Context context) {
        t begins = getArgs().c().getBeginsAt();
        t ends = getArgs().c().getEndsAt();
        TextView headerText = getBinding().b_3;
        String string = getString(
                h.o,
                getDateFormatter().e(begins, net.pelvevik.androidcolocator.dd.e.DATE_SHORT),
                getDateFormatter().e(begins, net.pelvevik.androidcolocator.dd.e.TIME_ONLY),
                getDateFormatter().e(ends, net.pelvevik.androidcolocator.dd.e.TIME_ONLY)
        );
        j.g(string, "getString(R.string.meeting_slot_time, dateFormatter.format(begins, DateFormat.DATE_SHORT),\n                dateFormatter.format(begins, DateFormat.TIME_ONLY), dateFormatter.format(ends, DateFormat.TIME_ONLY))");
        headerText.setText(net.pelvevik.androidcolocator.bd.q.b(string, context));
    }

    private final p getArgs() {
        return (p) args.getValue();
    }

    private final net.pelvevik.androidcolocator.ve.e getBinding() {
        return (net.pelvevik.androidcolocator.ve.e) bindingDelegate.c(this, delegatedProperties[1]);
    }

    /**
     * Places are bucketed by group name. Inside a bucket, places keep their input order. For
     * example, A("Hall"), B(null), C("Hall") gives Hall → [A, C] and null → [B].
     */
    private final List<o> buildPlaceItems() {
        net.pelvevik.androidcolocator.vk.h places = net.pelvevik.androidcolocator.dk.k.H(
                getArgs().c().getPlaces()
        );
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
        // The rendered group order comes from this call's result, not from the first-seen order of
        // the map.
        Map sortedPlacesByGroup = b0.e(placesByGroup, new net.pelvevik.androidcolocator.bd.m(false, 1, null));
        Collection groupedItems = new ArrayList<>(sortedPlacesByGroup.size());
        for (Map.Entry entry : (Set<Map.Entry>) sortedPlacesByGroup.entrySet()) {
            ArrayList groupItems = new ArrayList<>();
            String group = (String) entry.getKey();
            // Places with a null group are still listed, but they get no header row.
            if (group != null) {
                groupItems.add(new u(group));
            }
            groupItems.addAll((Collection) entry.getValue());
            groupedItems.add(groupItems);
        }
        // The per-group lists are flattened into the single list the adapter shows.
        return net.pelvevik.androidcolocator.dk.k.s(groupedItems);
    }

    @Override
    protected void Z1(net.pelvevik.androidcolocator.lc.a coloring) {
        j.h(coloring, "coloring");
        // The base class applies the coloring first, then the adapter receives the same coloring.
        super.Z1(coloring);
        placeAdapter.R(coloring);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.h(inflater, "inflater");
        View inflate = inflater.inflate(f.f, container, false);
        j.g(inflate, "inflater.inflate(R.layout.fragment_select_place, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        // The formatter is replaced before bindMeetingTime runs, so the header is formatted with
        // the event-specific formatter. Swapping the two calls would format with the old one.
        setDateFormatter(getDateFormatter()
                .b(getArgs().c().getEvent()));
        j.g(context, "context");
        bindMeetingTime(context);
        placeAdapter.V((item, position) -> {
            o placeItem = (o) item;
            j.h(placeItem, "placeItem");
            // Header rows are in the same list, so only Place items trigger navigation.
            if (placeItem instanceof Place) {
                onPlaceSelected(this, (Place) placeItem);
            }
            return net.pelvevik.androidcolocator.ck.x.a;
        });
        // The items are submitted before the adapter is attached to the list.
        net.pelvevik.androidcolocator.tc.b.U(placeAdapter, buildPlaceItems(), false, 2, null);
        getBinding().c_4.setAdapter(placeAdapter);
        getBinding().c_4.g(
                new net.pelvevik.androidcolocator.tc.e(
                        context, 2.0f, 0.0f, 0.0f, 2.0f, 12, null)
        );
        getBinding().c_4.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Fails instead of returning null. A formatter must be assigned before onViewCreated reads it.
     */
    public final net.pelvevik.androidcolocator.dd.a getDateFormatter() {
        net.pelvevik.androidcolocator.dd.a adjustedDateFormatter = dateFormatter;
        if (adjustedDateFormatter != null) {
            return adjustedDateFormatter;
        }
        j.t("dateFormatter");
        throw null;
    }

    public final void setDateFormatter(net.pelvevik.androidcolocator.dd.a adjustedDateFormatter) {
        j.h(adjustedDateFormatter, "<set-?>");
        dateFormatter = adjustedDateFormatter;
    }
}
