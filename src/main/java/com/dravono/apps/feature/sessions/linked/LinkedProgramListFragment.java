package com.dravono.apps.feature.sessions.linked;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.pelvevik.androidcolocator.ig.d;
import net.pelvevik.androidcolocator.filter.g;
import net.pelvevik.androidcolocator.paging.h;

/**
 * Paged list of `ec.l` items whose action bar title is driven by `renderState`.
 */
public final class LinkedProgramListFragment
    extends PagingListFragment<net.pelvevik.androidcolocator.ec.l, h<net.pelvevik.androidcolocator.ec.l>, d>
    implements net.pelvevik.androidcolocator.ec.m.a
{
    private final net.pelvevik.androidcolocator.ec.m adapter;
    private final net.pelvevik.androidcolocator.ck.i args$delegate;
    private final int emptyTextRes = net.pelvevik.androidcolocator.kh.h.q;
    private final int errorTextRes = net.pelvevik.androidcolocator.kh.h.d;
    public g navigator;
    private final int layoutRes = net.pelvevik.androidcolocator.kh.h.g;

    public LinkedProgramListFragment()
    {
        super();
        adapter = new net.pelvevik.androidcolocator.ec.m(this, null, 2, null);
        args$delegate = net.pelvevik.androidcolocator.ck.j.a(new LinkedProgramArgsSupplier());
    }

    private final net.pelvevik.androidcolocator.ig.a getArgs()
    {
        return (net.pelvevik.androidcolocator.ig.a) args$delegate.getValue();
    }

    @Override
    public d createViewModel()
    {
        ViewModel viewModel3 = ViewModelProviders.of(this, this.getViewModelFactory())
            .get(d.class);
        net.pelvevik.androidcolocator.ok.j.g(viewModel3, "ViewModelProviders.of(this, viewModelFactory)[LinkedProgramListViewModel::class.java]");
        return (d) viewModel3;
    }

    @Override
    public void E(net.pelvevik.androidcolocator.ac.a exhibitor, List<net.pelvevik.androidcolocator.ac.a> list, int index)
    {
        net.pelvevik.androidcolocator.ok.j.h(exhibitor, "exhibitor");
        net.pelvevik.androidcolocator.ok.j.h(list, "allExhibitors");
    }

    @Override
    protected net.pelvevik.androidcolocator.ec.m getAdapter()
    {
        return this.adapter;
    }

    @Override
    public void renderState(h<net.pelvevik.androidcolocator.ec.l> state)
    {
        String text = null;
        androidx.appcompat.app.a supportActionBar = null;
        AppCompatActivity activity = null;
        net.pelvevik.androidcolocator.ok.j.h(state, "state");
        // The base rendering runs first, so list content updates even when the title logic below
        // returns early.
        super.renderState(state);
        Iterable headerItems = state.c();
        Collection filteredItems = new ArrayList();
        for (Object item : headerItems)
        {
            if (item instanceof net.pelvevik.androidcolocator.ec.d)
            {
                filteredItems.add(item);
            }
        }
        // Title rule: any `ec.d` in the items uses the title from the arguments. With no `ec.d`
        // but at least one `ec.j`, the title comes from the first `ec.j`. With neither, the
        // arguments title is used. Example: [`ec.j` A, `ec.j` B] takes A's title; [`ec.d`, `ec.j`
        // A] takes the arguments title.
        if (filteredItems.isEmpty())
        {
            Iterable programs = state.c();
            Collection filteredPrograms = new ArrayList();
            for (Object program1 : programs)
            {
                if (program1 instanceof net.pelvevik.androidcolocator.ec.j)
                {
                    filteredPrograms.add(program1);
                }
            }
            if (!filteredPrograms.isEmpty())
            {
                FragmentActivity lifecycleActivity = getLifecycleActivity();
                AppCompatActivity appCompatActivity = null;
                if (lifecycleActivity instanceof AppCompatActivity)
                {
                    appCompatActivity = (AppCompatActivity) lifecycleActivity;
                }
                if (appCompatActivity != null)
                {
                    supportActionBar = appCompatActivity.J();
                }
                if (supportActionBar == null)
                {
                    // Without an action bar this returns at once, and the fallback title below is
                    // skipped as well.
                    return;
                }
                Iterable programs3 = state.c();
                ArrayList filteredPrograms3 = new ArrayList();
                for (Object program3 : programs3)
                {
                    if (program3 instanceof net.pelvevik.androidcolocator.ec.j)
                    {
                        filteredPrograms3.add(program3);
                    }
                }
                // This list is never empty here, because the check above found an `ec.j` in the
                // same `state.c()` items.
                net.pelvevik.androidcolocator.rb.d aggregation = ((net.pelvevik.androidcolocator.ec.j) net.pelvevik.androidcolocator.dk.k.Q(filteredPrograms3)).w();
                net.pelvevik.androidcolocator.rb.c aggregation2 = null;
                if (aggregation instanceof net.pelvevik.androidcolocator.rb.c)
                {
                    aggregation2 = (net.pelvevik.androidcolocator.rb.c) aggregation;
                }
                // When the aggregation is not an `rb.c`, `text` stays null and null is passed to
                // the action bar.
                if (aggregation2 != null)
                {
                    text = aggregation2.b();
                }
                supportActionBar.x(text);
                return;
            }
        }
        FragmentActivity currentActivity = getLifecycleActivity();
        if (currentActivity instanceof AppCompatActivity)
        {
            activity = (AppCompatActivity) currentActivity;
        }
        if (activity != null)
        {
            supportActionBar = activity.J();
        }
        if (supportActionBar != null)
        {
            supportActionBar.x(getArgs().a());
        }
    }

    @Override
    public void onAttach(Context context)
    {
        net.pelvevik.androidcolocator.ok.j.h(context, "context");
        super.onAttach(context);
        d viewModel = getViewModel();
        // Reads the arguments during attach, so the fragment must carry an arguments bundle before
        // it is attached.
        viewModel.a1(getArgs().b());
    }

    @Override
    public void a(net.pelvevik.androidcolocator.ec.j program)
    {
        net.pelvevik.androidcolocator.ok.j.h(program, "program");
        getViewModel().b1(program);
    }

    @Override
    public void a0(net.pelvevik.androidcolocator.ac.a exhibitor, boolean isFavorite)
    {
        net.pelvevik.androidcolocator.ok.j.h(exhibitor, "exhibitor");
    }

    @Override
    public void b(net.pelvevik.androidcolocator.ec.j program)
    {
        net.pelvevik.androidcolocator.ec.m.a.a_2.c(this, program);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        net.pelvevik.androidcolocator.ok.j.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        p it = null;
        // Only an animator of type `p` is changed; a null animator or one of any other type is
        // left as it is.
        if (itemAnimator instanceof p)
        {
            it = (p) itemAnimator;
        }
        if (it != null)
        {
            it.Q(false);
        }
    }

    @Override
    public void i(net.pelvevik.androidcolocator.ec.j program, List<net.pelvevik.androidcolocator.ec.j> list, int index)
    {
        net.pelvevik.androidcolocator.ok.j.h(program, "program");
        net.pelvevik.androidcolocator.ok.j.h(list, "allProgram");
        Context context = this.getContext();
        // `getContext` is null once the fragment is detached; the click is then dropped and no
        // activity is started.
        if (context == null)
        {
            return;
        }
        // `index` is the position of `program` within `list`.
        startActivity(ProgramCarouselActivity.companion.createIntent(context, list, index));
    }

    @Override
    public void j1()
    {
        net.pelvevik.androidcolocator.ec.m.a.a_2.a(this);
    }

    @Override
    public int getErrorMessageRes()
    {
        return this.emptyTextRes;
    }

    @Override
    public int getErrorTitleRes()
    {
        return this.errorTextRes;
    }

    @Override
    public int getNoResultsTitleRes()
    {
        return this.layoutRes;
    }

    @Override
    public void t0()
    {
        net.pelvevik.androidcolocator.ec.m.a.a_2.b(this);
    }


    // Lazily parses the fragment arguments on first access
    private final class LinkedProgramArgsSupplier
        extends net.pelvevik.androidcolocator.ok.k<net.pelvevik.androidcolocator.ig.a>
        implements net.pelvevik.androidcolocator.nk.a<net.pelvevik.androidcolocator.ig.a>
    {

        LinkedProgramArgsSupplier()
        {
            super(0);
        }

        @Override
        public final net.pelvevik.androidcolocator.ig.a c()
        {
            net.pelvevik.androidcolocator.ig.a.a_2 companion = net.pelvevik.androidcolocator.ig.a.c;
            // Throws `IllegalStateException` when the fragment has no arguments bundle.
            Bundle requireArguments = LinkedProgramListFragment.this.requireArguments();
            net.pelvevik.androidcolocator.ok.j.g(requireArguments, "requireArguments()");
            return companion.a(requireArguments);
        }


    }
}
