package com.dravono.apps.feature.sessions.details.speakers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;

import java.util.List;

import net.pelvevik.androidcolocator.people.g;
import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.speakers.d;
import net.pelvevik.androidcolocator.base.e0;
import net.pelvevik.androidcolocator.paging.h;
import net.pelvevik.androidcolocator.forms.model.q;

/**
 * Paged list whose adapter is `delegate`, which is built with this fragment passed in; the `g.a`
 * callbacks below arrive from that adapter.
 */
public final class ProgramSpeakersFragment
    extends PagingListFragment<net.pelvevik.androidcolocator.bc.k, h<net.pelvevik.androidcolocator.bc.k>, d>
    implements g.a
{

    private final net.pelvevik.androidcolocator.ck.i args$delegate;
    private final g delegate;
    public net.pelvevik.androidcolocator.dg.a navigator;

    public ProgramSpeakersFragment()
    {
        // Built once per fragment instance and returned by every `getAdapter` call, so the list
        // always sees the same adapter object.
        this.delegate = new g(this);
        // Lazily parses the fragment arguments on first access
        final class ArgsSupplier
            extends net.pelvevik.androidcolocator.ok.k<net.pelvevik.androidcolocator.hg.a>
            implements net.pelvevik.androidcolocator.nk.a<net.pelvevik.androidcolocator.hg.a>
        {
            ArgsSupplier()
            {
                super(0);
            }

            @Override
            public final net.pelvevik.androidcolocator.hg.a c()
            {
                net.pelvevik.androidcolocator.hg.a.a_2 companion = net.pelvevik.androidcolocator.hg.a.d;
                // `requireArguments` throws `IllegalStateException` when no arguments bundle was
                // set, so this fragment must be created with arguments before `getArgs` is first
                // read.
                Bundle requireArguments = ProgramSpeakersFragment.this.requireArguments();
                net.pelvevik.androidcolocator.ok.j.g(requireArguments, "requireArguments()");
                return companion.a(requireArguments);
            }
        }
        this.args$delegate = net.pelvevik.androidcolocator.ck.j.a(new ArgsSupplier());
    }

    private final net.pelvevik.androidcolocator.hg.a getArgs()
    {
        return (net.pelvevik.androidcolocator.hg.a) this.args$delegate.getValue();
    }

    @Override
    public void A1(q person, List<? extends q> listList, int index)
    {
        net.pelvevik.androidcolocator.ok.j.h(person, "person");
        net.pelvevik.androidcolocator.ok.j.h(listList, "people");
        net.pelvevik.androidcolocator.dg.a navigator = getNavigator();
        Context requireContext = requireContext();
        net.pelvevik.androidcolocator.ok.j.g(requireContext, "requireContext()");
        // `index` is the position of `person` within `listList`, and the whole list is passed
        // along with it.
        startActivity(navigator.b(requireContext, listList, index, getArgs().a()));
    }

    @Override
    public d createViewModel()
    {
        ViewModel viewModelProvider = new ViewModelProvider(this, getViewModelFactory()).get(d.class);
        net.pelvevik.androidcolocator.ok.j.g(viewModelProvider, "ViewModelProvider(this, viewModelFactory)[ProgramSpeakersViewModel::class.java]");
        return (d) viewModelProvider;
    }

    @Override
    protected g getAdapter()
    {
        return this.delegate;
    }

    /**
     * `navigator` is a public field filled from outside; reading it while still null ends in a
     * throw, and if `j.t` returns, `throw null` raises a `NullPointerException`.
     */
    public final net.pelvevik.androidcolocator.dg.a getNavigator()
    {
        net.pelvevik.androidcolocator.dg.a navigator = this.navigator;
        if (navigator != null)
        {
            return navigator;
        }
        net.pelvevik.androidcolocator.ok.j.t("navigator");
        throw null;
    }

    @Override
    public void onAttach(Context context)
    {
        net.pelvevik.androidcolocator.ok.j.h(context, "context");
        super.onAttach(context);
        d viewModel = getViewModel();
        // Runs in `onAttach`, so the arguments bundle is already needed here, before any view
        // exists.
        viewModel.U0(getArgs().b());
    }

    @Override
    public void j(net.pelvevik.androidcolocator.bc.j type)
    {
        g.a.a_2.a(this, type);
    }

    @Override
    public void k(q person)
    {
        g.a.a_2.b(this, person);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        net.pelvevik.androidcolocator.ok.j.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity lifecycleActivity = this.getLifecycleActivity();
        e0 messageListener = null;
        // An activity that is not an `e0`, or no activity at all, just skips this step.
        if (lifecycleActivity instanceof e0)
        {
            messageListener = (e0) lifecycleActivity;
        }
        if (messageListener != null)
        {
            messageListener.o(getArgs().c());
        }
        Context context = view.getContext();
        net.pelvevik.androidcolocator.ok.j.g(context, "view.context");
        // The colour is resolved from the view's own context each time the view is created.
        view.setBackgroundColor(c0.E(context, net.pelvevik.androidcolocator.kh.a.f));
    }


}
