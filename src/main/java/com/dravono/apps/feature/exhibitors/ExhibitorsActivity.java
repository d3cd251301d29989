package com.dravono.apps.feature.exhibitors;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.dravono.apps.feature.exhibitors.details.model.InfoSection;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.ck.i;
import net.pelvevik.androidcolocator.ck.j;
import net.pelvevik.androidcolocator.navigation.b;
import net.pelvevik.androidcolocator.exhibitor.h;
import net.pelvevik.androidcolocator.base.k0;
import net.pelvevik.androidcolocator.base.o;
import net.pelvevik.androidcolocator.ok.f;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Hosts the exhibitor screens. The navigation graph, the start arguments and the toolbar colour
 * all come from the launching intent's extras, so start it with the intents built by Companion.
 */
public final class ExhibitorsActivity extends net.pelvevik.androidcolocator.mc.c<k0, o> {
    public static final ExhibitorsActivity.Companion Companion = new ExhibitorsActivity.Companion(null);
    private final i navGraphId;
    private final i startDestinationArgs;

    /**
     * Both initializers call getIntent(), which has no intent while the activity is being
     * constructed. They must run only after the activity is attached, so they are read from d1()
     * and e1() and never here.
     */
    public ExhibitorsActivity() {
        final class NavGraphIdInitializer extends k implements net.pelvevik.androidcolocator.nk.a {
            NavGraphIdInitializer() {
                super(0);
            }

            public final int value() {
                // Falls back to 0 when the intent has no "nav_graph" extra. createExhibitorsArgs
                // and createEventArgs always put one.
                return ExhibitorsActivity.this.getIntent().getIntExtra("nav_graph", 0);
            }

            @Override
            public Object c() {
                return value();
            }
        }
        navGraphId = j.a(new NavGraphIdInitializer());
        final class StartArgsInitializer extends k<Bundle> implements net.pelvevik.androidcolocator.nk.a<Bundle> {
            StartArgsInitializer() {
                super(0);
            }

            @Override
            public final Bundle c() {
                // The whole extras bundle, "color" and "nav_graph" included, becomes the start
                // destination's arguments. The activity therefore has to be launched with extras.
                Bundle extras = ExhibitorsActivity.this.getIntent().getExtras();
                net.pelvevik.androidcolocator.ok.j.f(extras);
                net.pelvevik.androidcolocator.ok.j.g(extras, "intent.extras!!");
                return extras;
            }
        }
        startDestinationArgs = j.a(new StartArgsInitializer());
    }

    @Override
    public void J0(k0 state) {
        net.pelvevik.androidcolocator.ok.j.h(state, "state");
    }

    @Override
    protected int d1() {
        return ((Number) navGraphId.getValue()).intValue();
    }

    @Override
    protected Bundle e1() {
        return (Bundle) startDestinationArgs.getValue();
    }

    @Override
    public o g0() {
        // Scoped to this activity through ViewModelProviders, so the same instance is returned
        // after a configuration change.
        ViewModel viewModel = ViewModelProviders.of(this, z0()).get(o.class);
        net.pelvevik.androidcolocator.ok.j.g(viewModel,
                "ViewModelProviders.of(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (o) viewModel;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The theme colour is only the fallback for when the intent carries no "color" extra.
        int exhibitorColor = c0.E(this, R.color.ie_d_c);
        X0(getIntent().getIntExtra("color", exhibitorColor));
        f1();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(f marker) {
            this();
        }

        public final Bundle createExhibitorsArgs(ExhibitorFragmentFactory exhibitorsFactory, int startPosition) {
            net.pelvevik.androidcolocator.ok.j.h(exhibitorsFactory, "exhibitorsFactory");
            // Start position and factory are packed first. "nav_graph" is then added so the
            // activity inflates the exhibitors graph from the same bundle.
            Bundle bundle = new b(startPosition, exhibitorsFactory).c();
            bundle.putInt("nav_graph", R.navigation.ie_i_b);
            return bundle;
        }

        public final Bundle createEventArgs(String viewId, String eventId, String eventName, String label,
                int virtualVenueId) {
            net.pelvevik.androidcolocator.ok.j.h(viewId, "viewId");
            net.pelvevik.androidcolocator.ok.j.h(eventId, "eventId");
            net.pelvevik.androidcolocator.ok.j.h(eventName, "eventName");
            net.pelvevik.androidcolocator.ok.j.h(label, "label");
            Bundle bundle = new net.pelvevik.androidcolocator.oe.a(viewId, eventId, eventName, label,
                    virtualVenueId).f();
            // Same bundle layout as createExhibitorsArgs, but this one selects the event graph.
            bundle.putInt("nav_graph", R.navigation.ie_i_a);
            return bundle;
        }

        public final Intent createIntent(Context context, Bundle startDestArgs, int toolbarColor) {
            net.pelvevik.androidcolocator.ok.j.h(context, "context");
            net.pelvevik.androidcolocator.ok.j.h(startDestArgs, "startDestArgs");
            Intent intent = new Intent(context, ExhibitorsActivity.class);
            intent.putExtra("color", toolbarColor);
            // putExtras runs after putExtra, so a "color" key inside startDestArgs would replace
            // toolbarColor.
            intent.putExtras(startDestArgs);
            return intent;
        }

        /**
         * Only the two ids are known here. The exhibitor gets an empty name and no other fields,
         * and opens as a one-item carousel.
         */
        public final Intent createExhibitorIntent(Context context, String exhibitorId, String eventId) {
            net.pelvevik.androidcolocator.ok.j.h(context, "context");
            net.pelvevik.androidcolocator.ok.j.h(exhibitorId, "exhibitorId");
            net.pelvevik.androidcolocator.ok.j.h(eventId, "eventId");
            return createSingleExhibitorIntent(context,
                    new net.pelvevik.androidcolocator.ac.a(exhibitorId, eventId, "", null, null, null, null,
                    false, null));
        }

        public final Intent createExhibitorsIntent(Context context,
                List<net.pelvevik.androidcolocator.ac.a> exhibitors, int position) {
            net.pelvevik.androidcolocator.ok.j.h(context, "context");
            net.pelvevik.androidcolocator.ok.j.h(exhibitors, "exhibitors");
            ArrayList list = new ArrayList<>(net.pelvevik.androidcolocator.dk.k.q(exhibitors, 10));
            for (net.pelvevik.androidcolocator.ac.a exhibitor : exhibitors) {
                InfoSection section = new InfoSection(exhibitor.getName(), exhibitor.getImage(), exhibitor.j(),
                        exhibitor.h(), exhibitor.f(), null, null, null, false, null, 960, null);
                list.add(new h(exhibitor.n(), exhibitor.i(), section));
            }
            Bundle bundle = createExhibitorsArgs(new ExhibitorFragmentFactory(list, 0, 2, null), position);
            // No "color" extra is put here, so onCreate uses the theme colour for these intents.
            Intent intent = new Intent(context, ExhibitorsActivity.class);
            intent.putExtras(bundle);
            return intent;
        }

        public final Intent createSingleExhibitorIntent(Context context,
                net.pelvevik.androidcolocator.ac.a exhibitor) {
            net.pelvevik.androidcolocator.ok.j.h(context, "context");
            net.pelvevik.androidcolocator.ok.j.h(exhibitor, "exhibitor");
            // A single-item list, so the start position is always 0.
            return createExhibitorsIntent(context, net.pelvevik.androidcolocator.dk.k.b(exhibitor), 0);
        }
    }
}
