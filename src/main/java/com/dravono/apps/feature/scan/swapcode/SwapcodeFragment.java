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

import net.pelvevik.androidcolocator.ui.h;
import net.pelvevik.androidcolocator.bg.a;
import net.pelvevik.androidcolocator.bg.c;
import net.pelvevik.androidcolocator.base.f0;
import net.pelvevik.androidcolocator.ok.f;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.tf.d;
import net.pelvevik.androidcolocator.tf.g;

/**
 * Shows the swapcode image from the view state and sets the toolbar title once the view exists.
 */
public final class SwapcodeFragment extends BaseFragment<c, a> implements f0 {
    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(f defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public Toolbar d0() {
        View view = getView();
        // Returns null before the view is created or after it is destroyed, so callers must
        // null-check.
        return view == null ? null : (Toolbar) view.findViewById(net.pelvevik.androidcolocator.tf.c.g0);
    }

    @Override
    public a createViewModel() {
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(a.class);
        j.g(viewModel, "ViewModelProvider(this, viewModelFactory)[SwapcodeViewModel::class.java]");
        return (a) viewModel;
    }

    @Override
    public void render(c swapcodeViewState) {
        j.h(swapcodeViewState, "state");
        ImageView imageView;
        View view = getView();
        if (view == null) {
            imageView = null;
        } else {
            imageView = (ImageView) view.findViewById(net.pelvevik.androidcolocator.tf.c.b0);
        }
        // imageView is null when render runs without a view, so render expects to be called only
        // while the view exists.
        j.g(imageView, "swapcode");
        h.f(imageView, swapcodeViewState.h(), null, null, null, null, 30, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        j.h(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(d.i, viewGroup, false);
        j.g(inflate, "inflater.inflate(R.layout.fragment_swapcode, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.h(view, "view");
        super.onViewCreated(view, bundle);
        // The toolbar is looked up after super.onViewCreated; if the layout has no view with that
        // id, the title is skipped.
        Toolbar toolbar = d0();
        if (toolbar != null) {
            toolbar.setTitle(getString(g.w));
        }
    }
}
