package com.dravono.apps.feature.exhibitors;

import android.os.Bundle;

import com.dravono.apps.core.ui.base.carousel.CarouselFragment;

import net.pelvevik.androidcolocator.navigation.b;

/**
 * Carousel whose page factory and first page both come from the arguments bundle built by
 * ExhibitorsActivity.Companion.createExhibitorsArgs.
 */
public final class ExhibitorsCarouselFragment extends CarouselFragment {
    private final net.pelvevik.androidcolocator.ck.i args;
    private final net.pelvevik.androidcolocator.ck.i initialPage;
    private final net.pelvevik.androidcolocator.ck.i fragmentFactory;

    /**
     * Arguments are read on first access rather than in the constructor, because a fragment gets
     * its arguments after construction. requireArguments() throws IllegalStateException if the
     * fragment was added without any.
     */
    public ExhibitorsCarouselFragment() {
        final class ArgsInitializer extends net.pelvevik.androidcolocator.ok.k<b>
                implements net.pelvevik.androidcolocator.nk.a<b> {
            ArgsInitializer() {
                super(0);
            }

            @Override
            public final b c() {
                b.a companion = b.c;
                Bundle bundle = ExhibitorsCarouselFragment.this.requireArguments();
                net.pelvevik.androidcolocator.ok.j.g(bundle, "requireArguments()");
                return companion.a(bundle);
            }
        }
        args = net.pelvevik.androidcolocator.ck.j.a(new ArgsInitializer());
        final class InitialPageInitializer extends net.pelvevik.androidcolocator.ok.k
                implements net.pelvevik.androidcolocator.nk.a {
            InitialPageInitializer() {
                super(0);
            }

            public final int value() {
                // initialPage and fragmentFactory both read from the same parsed arguments object,
                // so they always describe the same bundle.
                return ExhibitorsCarouselFragment.access$getArgs(ExhibitorsCarouselFragment.this).b();
            }

            @Override
            public Object c() {
                return value();
            }
        }
        initialPage = net.pelvevik.androidcolocator.ck.j.a(new InitialPageInitializer());
        final class FragmentFactoryInitializer extends net.pelvevik.androidcolocator.ok.k<ExhibitorFragmentFactory>
                implements net.pelvevik.androidcolocator.nk.a<ExhibitorFragmentFactory> {
            FragmentFactoryInitializer() {
                super(0);
            }

            @Override
            public final ExhibitorFragmentFactory c() {
                return ExhibitorsCarouselFragment.access$getArgs(ExhibitorsCarouselFragment.this).a();
            }
        }
        fragmentFactory = net.pelvevik.androidcolocator.ck.j.a(new FragmentFactoryInitializer());
    }

    public static final b access$getArgs(ExhibitorsCarouselFragment fragment) {
        return fragment.getArgs();
    }

    private final b getArgs() {
        return (b) args.getValue();
    }

    @Override
    public ExhibitorFragmentFactory getFragmentFactory() {
        return (ExhibitorFragmentFactory) fragmentFactory.getValue();
    }

    @Override
    public int getInitialPage() {
        return ((Number) initialPage.getValue()).intValue();
    }
}
