package com.dravono.apps.feature.sessions.details;

import android.os.Bundle;

import com.dravono.apps.core.ui.base.carousel.CarouselFragment;
import com.dravono.apps.core.ui.base.carousel.FragmentFactory;

import net.pelvevik.androidcolocator.ck.i;
import net.pelvevik.androidcolocator.program2.l;
import net.pelvevik.androidcolocator.nk.a;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ok.k;

/**
 * Carousel whose pages and initial page both come from the fragment arguments.
 */
public final class ProgramCarouselFragment extends CarouselFragment {
    private final i argsLazy;
    private final i factoryLazy;
    private final i pageCountLazy;

    /**
     * All three values are computed once, on first access. Each goes through requireArguments, so
     * none may be read before the arguments are set.
     */
    public ProgramCarouselFragment() {
        i lazy;
        i lazy2;
        i lazy3;
        final class ArgsProvider extends k<l> implements a<l> {

            ArgsProvider() {
                super(0);
            }

            @Override
            public final l c() {
                l.a topCompanion = l.c;
                Bundle bundle = ProgramCarouselFragment.this.requireArguments();
                j.g(bundle, "requireArguments()");
                return topCompanion.a(bundle);
            }
        }
        lazy = net.pelvevik.androidcolocator.ck.j.a(new ArgsProvider());
        this.argsLazy = lazy;
        // Yields the start position from the arguments; getInitialPage reads it.
        final class PageCountProvider extends k implements a {
            PageCountProvider() {
                super(0);
            }

            public final int getStartPosition() {
                return ProgramCarouselFragment.this.getArgs().b();
            }

            @Override
            public Object c() {
                return Integer.valueOf(getStartPosition());
            }
        }
        lazy2 = net.pelvevik.androidcolocator.ck.j.a(new PageCountProvider());
        this.pageCountLazy = lazy2;
        final class FactoryProvider extends k<ProgramFragmentFactory> implements a<ProgramFragmentFactory> {
            FactoryProvider() {
                super(0);
            }

            @Override
            public final ProgramFragmentFactory c() {
                // The page factory is carried inside the arguments rather than rebuilt here.
                return ProgramCarouselFragment.this.getArgs().a();
            }
        }
        lazy3 = net.pelvevik.androidcolocator.ck.j.a(new FactoryProvider());
        this.factoryLazy = lazy3;
    }

    public final l getArgs() {
        return (l) this.argsLazy.getValue();
    }

    @Override
    public FragmentFactory getFragmentFactory() {
        return (FragmentFactory) this.factoryLazy.getValue();
    }

    @Override
    public int getInitialPage() {
        return ((Number) this.pageCountLazy.getValue()).intValue();
    }
}
