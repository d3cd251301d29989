/*
 * Hosts the exhibitor list inside a filter screen. onAttach parses the navigation arguments into
 * args, and later callbacks read them to build the embedded list fragment, tint the background and
 * show a label message. args is shared state that the content, resume and view-creation overrides
 * depend on, so onAttach must run first; reading it earlier throws an uninitialized-property
 * exception. The view model is a plain DefaultViewModel and state rendering does nothing, so the
 * embedded list carries the screen's data.
 */
package com.dravono.apps.feature.exhibitors.list;

import com.dravono.apps.android.confex.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.filter.AbstractFilterFragment;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.exhibitors2.ExhibitorsFragmentArgs;
import net.pelvevik.androidcolocator.base.DefaultViewModel;
import net.pelvevik.androidcolocator.base.MessageListener;
import net.pelvevik.androidcolocator.base.ViewState;

public final class ExhibitorsFragment extends AbstractFilterFragment<ViewState, DefaultViewModel> {
    private ExhibitorsFragmentArgs args;
    /**
     * Resource id of the subtitle string, returned boxed by getSubtitleRes.
     */
    private final int subtitleRes = R.string.exhibitors_subtitle;

    @Override
    public Fragment createFilterContent() {
        // Each argument read repeats the null check on args, so calling this before onAttach
        // throws instead of building a list with missing ids.
        ExhibitorsListFragment.Companion companion = ExhibitorsListFragment.Companion;
        ExhibitorsFragmentArgs viewIdArgs = args;
        if (viewIdArgs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        String viewId = viewIdArgs.getViewId();
        ExhibitorsFragmentArgs eventIdArgs = args;
        if (eventIdArgs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        String eventId = eventIdArgs.getEventId();
        ExhibitorsFragmentArgs eventNameArgs = args;
        if (eventNameArgs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        String eventName = eventNameArgs.getEventName();
        ExhibitorsFragmentArgs colorArgs = args;
        if (colorArgs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        // View id, event id, event name and color are passed in that order to the list fragment's
        // factory, which stores them in its arguments bundle.
        return companion.newInstance(viewId, eventId, eventName, colorArgs.getColor());
    }

    @Override
    public Integer getSubtitleRes() {
        return subtitleRes;
    }

    @Override
    public DefaultViewModel createViewModel() {
        // The provider is scoped to this fragment, so the same DefaultViewModel instance comes
        // back across configuration changes while the fragment lives.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(DefaultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel,
                "ViewModelProvider(this, viewModelFactory)[DefaultViewModel::class.java]");
        return (DefaultViewModel) viewModel;
    }

    @Override
    public void onRenderState(ViewState state) {
        // no-op
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Parsing here makes args available to every later lifecycle callback; a fragment created
        // without arguments fails at once with IllegalStateException rather than later.
        Bundle arguments = getArguments();
        ExhibitorsFragmentArgs parsedArgs;
        if (arguments == null) {
            parsedArgs = null;
        } else {
            parsedArgs = ExhibitorsFragmentArgs.fromBundle(arguments);
        }
        if (parsedArgs == null) {
            throw new IllegalStateException("Args not passed to ExhibitorsFragment!");
        }
        args = parsedArgs;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label is shown only when the hosting activity implements MessageListener; otherwise
        // resuming shows nothing.
        FragmentActivity lifecycleActivity = getActivity();
        MessageListener messageListener;
        if (lifecycleActivity instanceof MessageListener) {
            messageListener = (MessageListener) lifecycleActivity;
        } else {
            messageListener = null;
        }
        if (messageListener != null) {
            ExhibitorsFragmentArgs currentArgs = args;
            if (currentArgs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("args");
                throw null;
            }
            messageListener.showMessage(currentArgs.getLabel());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ExhibitorsFragmentArgs currentArgs = args;
        if (currentArgs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("args");
            throw null;
        }
        // The color from the navigation arguments is applied through the inherited
        // applyBackgroundColor once the view exists.
        applyBackgroundColor(currentArgs.getColor());
    }
}
