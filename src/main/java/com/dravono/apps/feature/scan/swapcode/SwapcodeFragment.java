/*
 * Shows one image, loaded from the URL in SwapcodeViewState, under a toolbar whose title comes
 * from string resources. The base fragment gets its view model from createViewModel and passes
 * each state to onRenderState. onCreateView inflates the layout, and onViewCreated sets the
 * toolbar title once. getToolbar looks the toolbar up in the current view on every call, so it
 * returns null whenever the fragment has no view.
 */
package com.dravono.apps.feature.scan.swapcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseFragment;

import net.pelvevik.androidcolocator.ui.ImageLoaderKt;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.dravono.apps.android.confex.R;

public final class SwapcodeFragment extends BaseFragment<SwapcodeViewState, SwapcodeViewModel> implements ToolbarHost {
    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public Toolbar getToolbar() {
        View view = getView();
        return view == null ? null : (Toolbar) view.findViewById(R.id.toolbarView);
    }

    @Override
    public SwapcodeViewModel createViewModel() {
        // Scoped to this fragment, so the provider returns the same SwapcodeViewModel instance for
        // as long as the fragment's view model store lives.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(SwapcodeViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[SwapcodeViewModel::class.java]");
        return (SwapcodeViewModel) viewModel;
    }

    @Override
    public void onRenderState(SwapcodeViewState swapcodeViewState) {
        Intrinsics.checkNotNullParameter(swapcodeViewState, "state");
        ImageView imageView;
        View view = getView();
        if (view == null) {
            imageView = null;
        } else {
            imageView = (ImageView) view.findViewById(R.id.swapcode);
        }
        // Rendering needs the view: if the fragment has no view, this not-null check throws before
        // any image load starts.
        Intrinsics.checkNotNullExpressionValue(imageView, "swapcode");
        // Only the URL is supplied; the loader's other options are passed as null or an empty
        // list.
        ImageLoaderKt.loadImage(imageView, swapcodeViewState.getSwapcodeUrl(), null, null, java.util.Collections.emptyList(), null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_swapcode, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.fragment_swapcode, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getToolbar();
        // The view is non-null here, so a null toolbar means the layout has no view with the
        // toolbarView id.
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.swapcode_title));
        }
    }
}
