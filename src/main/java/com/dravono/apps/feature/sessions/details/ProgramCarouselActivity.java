/*
 * Hosts a navigation graph whose start destination is one of two screens, chosen from the
 * launching intent. The companion builds those intents. The program-list forms reduce the programs
 * to a trimmed list of SimpleProgramInfo and pack it, with a start index, into a
 * ProgramFragmentFactory inside ProgramCarouselFragmentArgs. createCarouselIntent instead packs
 * view, event, label and color values into ProgramFilterFragmentArgs. The intent's extras are read
 * lazily and handed to the nav graph as its start arguments. The communicator must be assigned
 * before onCreate, which subscribes to its video-click stream, and before onUserLeaveHint, which
 * flags a home press on it.
 */
package com.dravono.apps.feature.sessions.details;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.adapter.program.ProgramFormat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import net.pelvevik.androidcolocator.program2.SimpleProgramInfo;
import net.pelvevik.androidcolocator.program2.VideoRelays;
import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.base.DefaultViewModel;
import com.dravono.apps.core.ui.base.NavActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.program2.ProgramCarouselFragmentArgs;
import net.pelvevik.androidcolocator.program3.ProgramFilterFragmentArgs;


public final class ProgramCarouselActivity extends NavActivity<ViewState, DefaultViewModel> {
    public static final Companion Companion = new Companion(null);
    /**
     * Public and never assigned in this class; getCommunicator throws until something sets it.
     */
    public VideoRelays communicator;
    /**
     * The launching intent's extras, read on first use by getStartArgs.
     */
    private final Lazy extrasLazy;
    private final int layoutId = R.navigation.kh_f_b;
    private final String screenName;

    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Bit 4 of mask means no index was given, so the carousel opens at the first program.
         */
        public static Intent createIntent$default(Companion companion, Context context, List programs, int index, int mask, Object marker) {
            // Only the 4 flag is checked, and marker is ignored; without the flag the caller's
            // index is used as given.
            if ((mask & 4) != 0) {
                index = 0;
            }
            return companion.createIntent(context, programs, index);
        }

        public final Intent createIntent(Context context, String programId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(programId, "programId");
            // The program built below carries the given id, with begin and end both set to the
            // current time, an empty list and format UNKNOWN.
            org.threeten.bp.ZonedDateTime beginsAt = org.threeten.bp.ZonedDateTime.now();
            Intrinsics.checkNotNullExpressionValue(beginsAt, "now()");
            org.threeten.bp.ZonedDateTime endsAt = org.threeten.bp.ZonedDateTime.now();
            Intrinsics.checkNotNullExpressionValue(endsAt, "now()");
            List list = kotlin.collections.CollectionsKt.emptyList();
            ProgramFormat programFormat = ProgramFormat.UNKNOWN;
            // Mask 4 makes createIntent$default use index 0, so the one-program carousel opens on
            // this program.
            return createIntent$default(this, context, kotlin.collections.CollectionsKt.listOf(new Program(programId, null, "", beginsAt, endsAt, false, null, null, list, 0, 0, null, false, null, false, null, programFormat, null, 188416, null)), 0, 4, null);
        }

        /**
         * An empty list with index 0 gives fromIndex 0 and toIndex 0, so the intent carries a
         * factory with no pages and startIndex 0.
         */
        public final Intent createIntent(Context context, List<Program> programs, int index) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(programs, "program");
            // Keeps at most 500 programs on each side of the selected one.
            int fromIndex = kotlin.ranges.RangesKt.coerceAtLeast(index - 500, 0);
            int toIndex = kotlin.ranges.RangesKt.coerceAtMost(index + 500, programs.size());
            // The selected index is rebased onto the trimmed list. Example: index = 700 in a list of
            // 1000 gives fromIndex 200, toIndex 1000 and startIndex = 500. subList throws if index is more
            // than 500 past the list size.
            int startIndex = index - fromIndex;
            // The capacity is the trimmed list's size; the same subList range is taken again for
            // the loop.
            ArrayList<SimpleProgramInfo> programInfos = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(programs.subList(fromIndex, toIndex), 10));
            for (Program item : programs.subList(fromIndex, toIndex)) {
                // Each program is reduced to a SimpleProgramInfo holding only these six fields before it goes
                // into the intent.
                programInfos.add(new SimpleProgramInfo(item.getId(), item.getTitle(), item.isBookmarked(), item.getBeginsAt(), item.getEndsAt(), item.getFormat()));
            }
            Intent intent = new Intent(context, ProgramCarouselActivity.class);
            // startIndex goes both into the fragment arguments, where it becomes the carousel's
            // first page, and into the factory, which compares it with each page position.
            intent.putExtras(new ProgramCarouselFragmentArgs(startIndex, new ProgramFragmentFactory(programInfos, startIndex)).toBundle());
            return intent;
        }

        /**
         * Single-program case: a one-element list opened at index 0.
         */
        public final Intent createIntent(Context context, Program program) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(program, "program");
            return createIntent(context, kotlin.collections.CollectionsKt.listOf(program), 0);
        }

        /**
         * onGraphInflated picks the start destination by whether a "viewId" string extra is present.
         */
        public final Intent createCarouselIntent(Context context, String viewId, String eventId, String label, int color) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(viewId, "viewId");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            Intrinsics.checkNotNullParameter(label, "label");
            Intent intent = new Intent(context, ProgramCarouselActivity.class);
            intent.putExtras(new ProgramFilterFragmentArgs(viewId, eventId, label, color).toBundle());
            return intent;
        }
    }

    /** Static form of Companion.createIntent, for Kotlin callers. */
    public static final Intent createIntent(Context context, Program program) {
        return Companion.createIntent(context, program);
    }

    /** Static form of Companion.createIntent for a program id, for Kotlin callers. */
    public static final Intent createIntent(Context context, String programId) {
        return Companion.createIntent(context, programId);
    }

    /** Static form of Companion.createIntent for a list, for Kotlin callers. */
    public static final Intent createIntent(Context context, List<Program> programs, int index) {
        return Companion.createIntent(context, programs, index);
    }

    /**
     * Returns the same intent as createIntent with a list and index.
     */
    public static final Intent newIntent(Context context, List<Program> programs, int index) {
        return Companion.createIntent(context, programs, index);
    }

    public ProgramCarouselActivity() {
        Lazy lazy;
        final class ExtrasProvider extends Lambda<Bundle> implements kotlin.jvm.functions.Function0<Bundle> {
            ExtrasProvider() {
                super(0);
            }

            @Override
            public final Bundle invoke() {
                // checkNotNull throws if the activity was started with no extras.
                Bundle extras = ProgramCarouselActivity.this.getIntent().getExtras();
                Intrinsics.checkNotNull(extras);
                Intrinsics.checkNotNullExpressionValue(extras, "intent.extras!!");
                return extras;
            }
        }
        lazy = kotlin.LazyKt.lazy(new ExtrasProvider());
        this.extrasLazy = lazy;
        this.screenName = "ProgramCarousel";
    }

    @Override
    public void onRenderState(ViewState viewState) {
        Intrinsics.checkNotNullParameter(viewState, "state");
    }

    @Override
    protected int getNavGraphId() {
        return this.layoutId;
    }

    @Override
    protected Bundle getStartArgs() {
        // The whole extras bundle becomes the nav graph's start arguments, so the start
        // destination receives exactly what the companion put in the intent.
        return (Bundle) this.extrasLazy.getValue();
    }

    @Override
    public DefaultViewModel createViewModel() {
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(DefaultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (DefaultViewModel) viewModel;
    }

    @Override
    protected void onGraphInflated(androidx.navigation.NavGraph graph) {
        Intrinsics.checkNotNullParameter(graph, "graph");
        super.onGraphInflated(graph);
        // Set after super.onGraphInflated, so this choice is the one left on the graph.
        graph.setStartDestination(getIntent().getStringExtra("viewId") != null ? R.id.kh_c_V : R.id.kh_c_W);
    }

    public final VideoRelays getCommunicator() {
        VideoRelays communicator = this.communicator;
        if (communicator != null) {
            return communicator;
        }
        // Throws UninitializedPropertyAccessException naming the field; the throw null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("communicator");
        throw null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupNavHost();
        // Closes the activity when it is shown in picture-in-picture mode and the flag is set.
        final class PictureInPictureCloser extends Lambda implements Function1 {
            PictureInPictureCloser() {
                super(1);
            }

            public final void closeIfInPictureInPicture(boolean value) {
                // isInPictureInPictureMode exists only from API 24, so the version is checked
                // first; on older devices the value is ignored.
                if (Build.VERSION.SDK_INT >= 24 && ProgramCarouselActivity.this.isInPictureInPictureMode() && value) {
                    ProgramCarouselActivity.this.finish();
                }
            }

            @Override
            public Object invoke(Object value) {
                // Each emitted value is cast to Boolean and unboxed.
                closeIfInPictureInPicture((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        // Subscribes to getCommunicator().getVideoClicked(); a true value while in picture-in-picture finishes
        // the activity.
        addDisposable(getCommunicator().getVideoClicked().subscribe(new PictureInPictureCloser()::invoke));
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // onUserLeaveHint fires when the user leaves the activity by choice, such as by pressing
        // home, so the flag is set on the shared communicator.
        getCommunicator().setHomeButtonPressed(true);
    }

    @Override
    protected String getScreenName() {
        return this.screenName;
    }
}
