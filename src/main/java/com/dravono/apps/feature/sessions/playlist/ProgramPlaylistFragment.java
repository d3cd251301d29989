/*
 * Shows a playlist screen with a details pane for the current program and a bottom sheet listing
 * programs, all driven by PlaylistViewModel state. onAttach gives the view model the view id from
 * the arguments and asks for the playlist. onRenderState then pushes each state into the loader,
 * the sheet title, the adapter, the retry button and the child details fragment. Picking a program
 * in the sheet collapses it and reloads the playlist for that program's id, and bookmark toggles
 * go to the view model. The sheet behavior is assigned in onViewCreated, and the toggle, selection
 * and swipe-back paths all read it, so they must only run once the view exists.
 */
package com.dravono.apps.feature.sessions.playlist;

import com.dravono.apps.android.confex.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;
import com.dravono.apps.feature.sessions.details.ProgramDetailsFragment;
import com.dravono.apps.feature.sessions.list.ProgramListActivity;

import java.util.List;

import net.pelvevik.androidcolocator.adapter.BaseRecyclerAdapter;
import net.pelvevik.androidcolocator.base.MessageListener;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;
import net.pelvevik.androidcolocator.databinding.FragmentProgramPlaylistBinding;
import net.pelvevik.androidcolocator.date.DatePattern;
import net.pelvevik.androidcolocator.exhibitor.Exhibitor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import net.pelvevik.androidcolocator.playlist.PlaylistState;
import net.pelvevik.androidcolocator.program3.ProgramFilterFragmentArgs;
import net.pelvevik.androidcolocator.program.Program;
import net.pelvevik.androidcolocator.program.ProgramAdapter;
import net.pelvevik.androidcolocator.program2.SimpleProgramInfo;
import kotlin.reflect.KProperty;
import net.pelvevik.androidcolocator.theme.Coloring;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;

public final class ProgramPlaylistFragment extends BaseFragment<PlaylistState, PlaylistViewModel> implements ProgramAdapter.ProgramAdapterCallbacks {
    /**
     * Property descriptors for the binding delegate; getBinding reads only index 1, which
     * describes the binding property.
     */
    static final KProperty[] bindingProperties;

    static {
        KProperty[] properties = new KProperty[2];
        properties[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProgramPlaylistFragment.class), "binding", "getBinding()Lcom/dravono/feature/sessions/databinding/FragmentProgramPlaylistBinding;"));
        bindingProperties = properties;
    }

    /**
     * The navigation arguments are parsed from the fragment bundle on first access and then
     * cached. The first access must come after the arguments are set, because requireArguments
     * throws when there are none.
     */
    private final Lazy argsLazy = LazyKt.lazy(new ArgsInitializer());
    /**
     * Created once per fragment with this fragment as its callbacks, so the same adapter is
     * reattached when the view is recreated.
     */
    private final ProgramAdapter adapter;
    private final FragmentViewBindingDelegate bindingDelegate;
    /**
     * Stays null until onViewCreated; every reader throws an uninitialized-property exception
     * before then.
     */
    private BottomSheetBehavior<?> behavior;
    /**
     * The last program pushed into the details pane; it is cleared in onViewCreated so a recreated
     * view shows the program again.
     */
    private Program currentProgram;
    /**
     * Created on the first non-null program and then updated in place rather than replaced.
     */
    private ProgramDetailsFragment detailsFragment;

    public ProgramPlaylistFragment() {
        this.adapter = new ProgramAdapter(this, DatePattern.DATE_FULL_YEAR);
        this.bindingDelegate = ViewBindingExtensions.viewBinding(this, ProgramPlaylistFragmentBinder.INSTANCE);
    }

    private final class ArgsInitializer extends Lambda<ProgramFilterFragmentArgs> implements Function0<ProgramFilterFragmentArgs> {
        ArgsInitializer() {
            super(0);
        }

        @Override
        public final ProgramFilterFragmentArgs invoke() {
            Bundle bundle = requireArguments();
            Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
            return ProgramFilterFragmentArgs.fromBundle(bundle);
        }
    }

    private final ProgramFilterFragmentArgs getArgs() {
        Lazy lazy = this.argsLazy;
        return (ProgramFilterFragmentArgs) lazy.getValue();
    }

    /**
     * Valid only while the fragment's view exists, since the delegate binds the inflated root.
     */
    private final FragmentProgramPlaylistBinding getBinding() {
        return (FragmentProgramPlaylistBinding) this.bindingDelegate.getValue(this, bindingProperties[1]);
    }

    private final void onToggleClick(ProgramPlaylistFragment program, View view) {
        Intrinsics.checkNotNullParameter(program, "this$0");
        program.toggleBottomSheet();
    }

    /**
     * A null id reloads the playlist without choosing a program, the same request that onAttach
     * makes.
     */
    private final void onRetryClick(ProgramPlaylistFragment program, View view) {
        Intrinsics.checkNotNullParameter(program, "this$0");
        program.getViewModel().loadPlaylist(null);
    }

    // Limits the sheet to the space below a 16:9 area at the top, minus 8dp.
    private final void updateSheetHeight(View view, ProgramPlaylistFragment programsheet) {
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(programsheet, "this$0");
        // Integer division truncates, so a width of 1080 gives 9720 / 16 = 607. With a height of
        // 2000 and 8dp = 24px at density 3, the max height is 2000 - 607 - 24 = 1369.
        int videoHeight = (view.getWidth() * 9) / 16;
        ConstraintLayout sheet = programsheet.getBinding().bottomSheet.getRoot();
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        sheet.setMaxHeight((view.getHeight() - videoHeight) - ViewExtensionsKt.dpToPx(context, 8.0f));
    }

    /**
     * Visibility is updated on every render, but the details and the host message change only when
     * a different non-null program arrives.
     */
    private final void updateDetails(Program program) {
        Fragment details = this.detailsFragment;
        View detailsView;
        if (details == null) {
            detailsView = null;
        } else {
            detailsView = details.getView();
        }
        if (detailsView != null) {
            // INVISIBLE rather than GONE keeps the details container's space, so the layout
            // does not jump when a program arrives.
            detailsView.setVisibility(program == null ? View.INVISIBLE : View.VISIBLE);
        }
        // equals comparison means repeated renders of the same program do nothing, and a null
        // program leaves the old details in place, only hidden.
        if (program != null && !Intrinsics.areEqual(this.currentProgram, program)) {
            this.currentProgram = program;
            SimpleProgramInfo info = new SimpleProgramInfo(program.getId(), program.getTitle(), program.isBookmarked(), program.getBeginsAt(), program.getEndsAt(), program.getFormat());
            FragmentActivity lifecycleActivity = getActivity();
            MessageListener messageListener;
            // The host activity gets the program title only if it implements MessageListener.
            if (lifecycleActivity instanceof MessageListener) {
                messageListener = (MessageListener) lifecycleActivity;
            } else {
                messageListener = null;
            }
            if (messageListener != null) {
                messageListener.showMessage(program.getTitle());
            }
            ProgramDetailsFragment current = this.detailsFragment;
            if (current != null) {
                current.updateProgram(info);
                return;
            }
            ProgramDetailsFragment created = ProgramDetailsFragment.Companion.newInstance(info, false);
            // The field is assigned right after the commit is scheduled, so later program changes
            // take the updateProgram path instead of adding another fragment.
            getChildFragmentManager().beginTransaction().replace(R.id.program_details_container, created).commit();
            this.detailsFragment = created;
        }
    }

    private final void toggleBottomSheet() {
        BottomSheetBehavior<?> bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior != null) {
            if (bottomSheetBehavior != null) {
                // State 3 is STATE_EXPANDED and 4 is STATE_COLLAPSED. An expanded sheet collapses,
                // and any other state (collapsed, dragging, settling) expands.
                bottomSheetBehavior.setState(bottomSheetBehavior.getState() == 3 ? 4 : 3);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("behavior");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("behavior");
            throw null;
        }
    }

    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        // The adapter is given the new coloring so its rows restyle with the rest of the screen.
        this.adapter.setColoring(coloring);
    }

    @Override
    public void onExhibitorClick(Exhibitor exhibitor, List<Exhibitor> list, int position) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
        Intrinsics.checkNotNullParameter(list, "allExhibitors");
    }

    @Override
    public void onProgramSelected(Program program, List<Program> list, int position) {
        Intrinsics.checkNotNullParameter(program, "program");
        Intrinsics.checkNotNullParameter(list, "allProgram");
        BottomSheetBehavior<?> bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(4);
            getViewModel().loadPlaylist(program.getId());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("behavior");
        throw null;
    }

    @Override
    public void onAttendanceToggle(Program program) {
        Intrinsics.checkNotNullParameter(program, "program");
        getViewModel().toggleBookmark(program);
    }

    @Override
    public void onExhibitorSaveChanged(Exhibitor exhibitor, boolean saved) {
        Intrinsics.checkNotNullParameter(exhibitor, "exhibitor");
    }

    @Override
    public void onSessionClick(Program program) {
        ProgramAdapter.ProgramAdapterCallbacks.DefaultImpls.onSessionClick(this, program);
    }

    @Override
    public void onPagingPaused() {
        ProgramAdapter.ProgramAdapterCallbacks.DefaultImpls.onPagingPaused(this);
    }

    @Override
    public void onPagingResumed() {
        ProgramAdapter.ProgramAdapterCallbacks.DefaultImpls.onPagingResumed(this);
    }

    @Override
    public PlaylistViewModel createViewModel() {
        // The view model is scoped to this fragment and built by the factory that BaseFragment
        // provides.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(PlaylistViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[PlaylistViewModel::class.java]");
        return (PlaylistViewModel) viewModel;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        getViewModel().initialize(getArgs().getViewId());
        getViewModel().loadPlaylist(null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is not attached to the container here; the fragment manager adds it.
        View inflate = layoutInflater.inflate(R.layout.fragment_program_playlist, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.fragment_program_playlist, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        BottomSheetBehavior from = BottomSheetBehavior.from(getBinding().bottomSheet.getRoot());
        Intrinsics.checkNotNullExpressionValue(from, "from(binding.bottomSheet.root)");
        this.behavior = from;
        FragmentActivity lifecycleActivity = getActivity();
        if (!(lifecycleActivity instanceof MessageListener)) {
            lifecycleActivity = null;
        }
        MessageListener messageListener = (MessageListener) lifecycleActivity;
        if (messageListener != null) {
            // Clears any message the host shows until a program is rendered.
            messageListener.showMessage("");
        }
        // Clearing this makes the next render rebuild the details, even for the program that was
        // shown before.
        this.currentProgram = null;
        getBinding().bottomSheet.programList.setAdapter(this.adapter);
        getBinding().bottomSheet.programList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().bottomSheet.toggleButton.setOnClickListener(view1 -> onToggleClick(this, view1));
        getBinding().retryButton.setOnClickListener(view1 -> onRetryClick(this, view1));
        BottomSheetBehavior<?> bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                }

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
                    // The arrow rotates to 0° when collapsed and to 180° for every other state, so
                    // it points the way the sheet will move.
                    getBinding().bottomSheet.arrow.setRotationX(newState == 4 ? 0.0F : 180.0F);
                }
            });
            // Posting delays the height calculation until after layout, when the view's width and
            // height are no longer zero.
            view.post(() -> updateSheetHeight(view, this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("behavior");
        throw null;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        BottomSheetBehavior<?> bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior != null) {
            if (bottomSheetBehavior.getState() != 3) {
                return super.isSwipeBackEnabled();
            }
            BottomSheetBehavior<?> bottomSheetBehavior2 = this.behavior;
            if (bottomSheetBehavior2 != null) {
                bottomSheetBehavior2.setState(4);
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("behavior");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("behavior");
        throw null;
    }

    @Override
    public void onRenderState(PlaylistState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        View loader = getBinding().loader;
        Intrinsics.checkNotNullExpressionValue(loader, "binding.loader");
        loader.setVisibility(state.isLoading() ? View.VISIBLE : View.GONE);
        Program current = state.getCurrentProgram();
        // The title falls back to "..." when there is no current program or its title is null.
        String title = "...";
        if (current != null) {
            String programTitle = current.getTitle();
            if (programTitle != null) {
                title = programTitle;
            }
        }
        getBinding().bottomSheet.title.setText(title);
        updateDetails(state.getCurrentProgram());
        // Replaces the sheet's list with the state's programs on every render.
        BaseRecyclerAdapter.setItems$default(this.adapter, state.getPrograms(), false, 2, null);
        View button = getBinding().retryButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.retryButton");
        // Retry is shown only when there is no current program and an error exists; an error that
        // arrives while a program is present keeps it hidden.
        button.setVisibility((state.getCurrentProgram() != null || state.getError() == null) ? View.GONE : View.VISIBLE);
        if (state.isLoading()) {
            getBinding().shimmerPlaceholder.shimmerLayout.startShimmer();
        }
        // The host activity is finished and the program list activity is started with the same
        // view, event, label and color arguments. If the fragment has no context, the start is
        // skipped.
        if (state.shouldShowProgramList()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            Context context = getContext();
            if (context == null) {
                return;
            }
            startActivity(ProgramListActivity.intentBuilder.createIntent(context, getArgs().getViewId(), getArgs().getEventId(), getArgs().getLabel(), getArgs().getColor()));
        }
    }
}
