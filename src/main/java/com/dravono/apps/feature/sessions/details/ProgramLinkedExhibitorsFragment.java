package com.dravono.apps.feature.sessions.details;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;

import java.util.List;

import net.pelvevik.androidcolocator.ac.f;
import net.pelvevik.androidcolocator.ac.h;
import net.pelvevik.androidcolocator.ck.i;
import net.pelvevik.androidcolocator.program2.t;
import net.pelvevik.androidcolocator.program2.w;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Paged list of exhibitors linked to a program; the adapter reports item actions through the f.a
 * callbacks.
 */
public final class ProgramLinkedExhibitorsFragment extends PagingListFragment<h, net.pelvevik.androidcolocator.sc.h<h>, w> implements f.a {
    private final i argsLazy;
    private final f adapter = new f(this, false, false, false, 14, null);
    /**
     * Must be assigned before the first click; getNavigator throws while it is unset.
     */
    public net.pelvevik.androidcolocator.dg.a navigator;

    public ProgramLinkedExhibitorsFragment() {
        i lazy;
        final class ArgsProvider extends k<t> implements net.pelvevik.androidcolocator.nk.a<t> {

            ArgsProvider() {
                super(0);
            }

            @Override
            public final t c() {
                t.a topCompanion = t.b;
                Bundle bundle = ProgramLinkedExhibitorsFragment.this.requireArguments();
                j.g(bundle, "requireArguments()");
                return topCompanion.a(bundle);
            }
        }
        lazy = net.pelvevik.androidcolocator.ck.j.a(new ArgsProvider());
        this.argsLazy = lazy;
    }

    private final t getArgs() {
        return (t) this.argsLazy.getValue();
    }

    @Override
    public w createViewModel() {
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(w.class);
        j.g(viewModel, "ViewModelProvider(this, viewModelFactory)[ProgramLinkedExhibitorsViewModel::class.java]");
        return (w) viewModel;
    }

    @Override
    public void E(net.pelvevik.androidcolocator.ac.a exhibitor, List<net.pelvevik.androidcolocator.ac.a> allExhibitors, int i) {
        j.h(exhibitor, "exhibitor");
        j.h(allExhibitors, "allExhibitors");
        Context context = getContext();
        if (context != null) {
            startActivity(getNavigator().D(context, allExhibitors, i));
        }
    }

    @Override
    protected f getAdapter() {
        return this.adapter;
    }

    public final net.pelvevik.androidcolocator.dg.a getNavigator() {
        net.pelvevik.androidcolocator.dg.a navigator = this.navigator;
        if (navigator != null) {
            return navigator;
        }
        j.t("navigator");
        throw null;
    }

    @Override
    public void a0(net.pelvevik.androidcolocator.ac.a exhibitor, boolean z) {
        j.h(exhibitor, "exhibitor");
        getViewModel().Y0(exhibitor);
    }

    @Override
    public void onAttach(Context context) {
        j.h(context, "context");
        super.onAttach(context);
        // The view model receives the argument in onAttach, before the view exists. This runs on
        // every attach, so X0 can be called more than once, and arguments must already be set.
        getViewModel().X0(getArgs().a());
    }
}
