/*
 * Hosts exhibitor screens in a navigation graph that is chosen from the launching intent. The
 * intent's extras carry three things in one flat bundle: the graph resource under "nav_graph", an
 * optional toolbar color under "color", and the start destination's own arguments. The Companion
 * builders create these bundles and intents. createSingleExhibitorIntent and createExhibitorIntent
 * both funnel into createExhibitorsIntent, which converts Exhibitor objects into carousel pages.
 * At run time, onCreate applies the color and calls setupNavHost, while getNavGraphId and
 * getStartArgs read their values from the intent once and keep them.
 */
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

import com.dravono.apps.core.ui.base.NavActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.pelvevik.androidcolocator.base.DefaultViewModel;
import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import net.pelvevik.androidcolocator.exhibitor.ExhibitorSimpleInfo;
import net.pelvevik.androidcolocator.exhibitors2.ExhibitorsFragmentArgs;
import net.pelvevik.androidcolocator.navigation.ExhibitorsCarouselFragmentArgs;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ExhibitorsActivity extends NavActivity<ViewState, DefaultViewModel> {
    /**
     * Single Companion instance that holds the argument and intent builders; the static methods
     * below only forward to it.
     */
    public static final ExhibitorsActivity.Companion Companion = new ExhibitorsActivity.Companion(null);
    /**
     * Boxed Integer graph id, computed once on first use of getNavGraphId.
     */
    private final Lazy navGraphId;
    /**
     * The intent's full extras bundle, computed once on first use of getStartArgs.
     */
    private final Lazy startDestinationArgs;

    /**
     * Both initializers call getIntent(), which has no intent while the activity is being
     * constructed. They must run only after the activity is attached, so they are read from getNavGraphId()
     * and getStartArgs() and never here.
     */
    public ExhibitorsActivity() {
        // Reads the "nav_graph" int extra, falling back to 0 when the intent lacks it.
        final class NavGraphIdInitializer extends Lambda implements Function0 {
            NavGraphIdInitializer() {
                super(0);
            }

            public final int value() {
                return ExhibitorsActivity.this.getIntent().getIntExtra("nav_graph", 0);
            }

            @Override
            public Object invoke() {
                // Function0 must return an Object, so the int is boxed here and unboxed again
                // through Number in getNavGraphId.
                return value();
            }
        }
        navGraphId = LazyKt.lazy(new NavGraphIdInitializer());
        final class StartArgsInitializer extends Lambda<Bundle> implements Function0<Bundle> {
            StartArgsInitializer() {
                super(0);
            }

            @Override
            public final Bundle invoke() {
                Bundle extras = ExhibitorsActivity.this.getIntent().getExtras();
                // An intent with no extras fails here with a NullPointerException on the first
                // getStartArgs call, not at launch.
                Intrinsics.checkNotNull(extras);
                Intrinsics.checkNotNullExpressionValue(extras, "intent.extras!!");
                return extras;
            }
        }
        startDestinationArgs = LazyKt.lazy(new StartArgsInitializer());
    }

    /** Same as Companion.createExhibitorsArgs, for Kotlin callers. */
    public static Bundle createExhibitorsArgs(ExhibitorFragmentFactory exhibitorsFactory, int startPosition) {
        return Companion.createExhibitorsArgs(exhibitorsFactory, startPosition);
    }

    /** Same as Companion.createSingleExhibitorIntent, for Kotlin callers. */
    public static Intent createSingleExhibitorIntent(Context context, Exhibitor exhibitor) {
        return Companion.createSingleExhibitorIntent(context, exhibitor);
    }

    /** Same as Companion.createIntent, for Kotlin callers. */
    public static Intent createIntent(Context context, Bundle startDestArgs, int toolbarColor) {
        return Companion.createIntent(context, startDestArgs, toolbarColor);
    }

    @Override
    public void onRenderState(ViewState state) {
        // No state is drawn; the call only rejects a null state.
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    protected int getNavGraphId() {
        // The first call runs the initializer. Later calls return the cached id, so a replacement
        // intent set afterwards is not seen.
        return ((Number) navGraphId.getValue()).intValue();
    }

    @Override
    protected Bundle getStartArgs() {
        // The start destination receives the whole extras bundle. Its own arguments therefore
        // arrive alongside the "color" and "nav_graph" keys.
        return (Bundle) startDestinationArgs.getValue();
    }

    @Override
    public DefaultViewModel createViewModel() {
        // The view model is scoped to this activity and built with the factory supplied by the
        // base class.
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(DefaultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel,
                "ViewModelProviders.of(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (DefaultViewModel) viewModel;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int exhibitorColor = ViewExtensionsKt.getContextColor(this, R.color.ie_d_c);
        // The color must be set before setupNavHost. Intents from createExhibitorsIntent carry no
        // "color" extra, so they fall back to the resource color.
        setColoringOverride(getIntent().getIntExtra("color", exhibitorColor));
        setupNavHost();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Bundle createExhibitorsArgs(ExhibitorFragmentFactory exhibitorsFactory, int startPosition) {
            Intrinsics.checkNotNullParameter(exhibitorsFactory, "exhibitorsFactory");
            // The start position and page factory go into the carousel destination's arguments,
            // and the graph id is added to the same bundle.
            Bundle bundle = new ExhibitorsCarouselFragmentArgs(startPosition, exhibitorsFactory).toBundle();
            bundle.putInt("nav_graph", R.navigation.ie_i_b);
            return bundle;
        }

        public final Bundle createEventArgs(String viewId, String eventId, String eventName, String label,
                int virtualVenueId) {
            Intrinsics.checkNotNullParameter(viewId, "viewId");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            Intrinsics.checkNotNullParameter(label, "label");
            Bundle bundle = new ExhibitorsFragmentArgs(viewId, eventId, eventName, label,
                    virtualVenueId).toBundle();
            // Event lists use a different graph from the carousel, so the graph id stored here
            // decides which screen opens first.
            bundle.putInt("nav_graph", R.navigation.ie_i_a);
            return bundle;
        }

        public final Intent createIntent(Context context, Bundle startDestArgs, int toolbarColor) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(startDestArgs, "startDestArgs");
            Intent intent = new Intent(context, ExhibitorsActivity.class);
            intent.putExtra("color", toolbarColor);
            // putExtras runs after "color" is written, so a "color" key inside startDestArgs
            // overrides toolbarColor.
            intent.putExtras(startDestArgs);
            return intent;
        }

        public final Intent createExhibitorIntent(Context context, String exhibitorId, String eventId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            // Only the id and event id are real; every other Exhibitor field is empty, null or
            // false, and that is what the page first shows.
            return createSingleExhibitorIntent(context,
                    new Exhibitor(exhibitorId, eventId, "", null, null, null, null,
                    false, null));
        }

        public final Intent createExhibitorsIntent(Context context,
                List<Exhibitor> exhibitors, int position) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(exhibitors, "exhibitors");
            // The initial capacity is the input size when the input is a Collection, and 10
            // otherwise.
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(exhibitors, 10));
            for (Exhibitor exhibitor : exhibitors) {
                // Only the name, image, subtitle, booth and bookmark flag are carried over; the
                // other InfoSection fields are null, empty or false.
                InfoSection section = new InfoSection(exhibitor.getName(), exhibitor.getImage(), exhibitor.getSubtitle(),
                        exhibitor.getBooth(), exhibitor.isBookmarked(), null, null, CollectionsKt.emptyList(), false, null);
                list.add(new ExhibitorSimpleInfo(exhibitor.getId(), exhibitor.getEventId(), section));
            }
            // The position selects the first visible page. For example, three exhibitors with
            // position 2 open on the third.
            Bundle bundle = createExhibitorsArgs(new ExhibitorFragmentFactory(list, 0), position);
            Intent intent = new Intent(context, ExhibitorsActivity.class);
            intent.putExtras(bundle);
            return intent;
        }

        public final Intent createSingleExhibitorIntent(Context context,
                Exhibitor exhibitor) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
            // A one-element list at position 0 opens the carousel directly on that exhibitor.
            return createExhibitorsIntent(context, CollectionsKt.listOf(exhibitor), 0);
        }
    }
}
