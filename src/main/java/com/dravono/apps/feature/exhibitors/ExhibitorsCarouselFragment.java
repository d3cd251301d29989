/*
 * Shows a swipeable carousel of exhibitor pages for the base CarouselFragment. The fragment
 * arguments are parsed into ExhibitorsCarouselFragmentArgs once, on first use. Both the start page
 * and the page factory are then taken from that same parsed object. getInitialPage and
 * getFragmentFactory therefore need the fragment's arguments to be set before they are first
 * called.
 */
package com.dravono.apps.feature.exhibitors;

import android.os.Bundle;

import com.dravono.apps.core.ui.base.carousel.CarouselFragment;

import net.pelvevik.androidcolocator.navigation.ExhibitorsCarouselFragmentArgs;

public final class ExhibitorsCarouselFragment extends CarouselFragment {
    private final kotlin.Lazy args;
    private final kotlin.Lazy initialPage;
    private final kotlin.Lazy fragmentFactory;

    public ExhibitorsCarouselFragment() {
        final class ArgsInitializer extends kotlin.jvm.internal.Lambda<ExhibitorsCarouselFragmentArgs>
                implements kotlin.jvm.functions.Function0<ExhibitorsCarouselFragmentArgs> {
            ArgsInitializer() {
                super(0);
            }

            @Override
            public final ExhibitorsCarouselFragmentArgs invoke() {
                ExhibitorsCarouselFragmentArgs.Companion companion = ExhibitorsCarouselFragmentArgs.Companion;
                // requireArguments throws IllegalStateException when the fragment was created
                // without arguments, so the first getter call fails in that case.
                Bundle bundle = ExhibitorsCarouselFragment.this.requireArguments();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
                return companion.fromBundle(bundle);
            }
        }
        args = kotlin.LazyKt.lazy(new ArgsInitializer());
        final class InitialPageInitializer extends kotlin.jvm.internal.Lambda
                implements kotlin.jvm.functions.Function0 {
            InitialPageInitializer() {
                super(0);
            }

            public final int value() {
                // The nested initializer goes through access$getArgs because getArgs is private.
                // Reading args here forces the bundle to be parsed if it has not been already.
                return ExhibitorsCarouselFragment.access$getArgs(ExhibitorsCarouselFragment.this).getStartPosition();
            }

            @Override
            public Object invoke() {
                return value();
            }
        }
        initialPage = kotlin.LazyKt.lazy(new InitialPageInitializer());
        final class FragmentFactoryInitializer extends kotlin.jvm.internal.Lambda<ExhibitorFragmentFactory>
                implements kotlin.jvm.functions.Function0<ExhibitorFragmentFactory> {
            FragmentFactoryInitializer() {
                super(0);
            }

            @Override
            public final ExhibitorFragmentFactory invoke() {
                return ExhibitorsCarouselFragment.access$getArgs(ExhibitorsCarouselFragment.this).getFragmentFactory();
            }
        }
        fragmentFactory = kotlin.LazyKt.lazy(new FragmentFactoryInitializer());
    }

    /**
     * Static bridge that lets the nested initializer classes reach the private getArgs.
     */
    public static final ExhibitorsCarouselFragmentArgs access$getArgs(ExhibitorsCarouselFragment fragment) {
        return fragment.getArgs();
    }

    private final ExhibitorsCarouselFragmentArgs getArgs() {
        return (ExhibitorsCarouselFragmentArgs) args.getValue();
    }

    @Override
    public ExhibitorFragmentFactory getFragmentFactory() {
        return (ExhibitorFragmentFactory) fragmentFactory.getValue();
    }

    @Override
    public int getInitialPage() {
        // The start position is stored boxed by the lazy initializer and unboxed through Number on
        // each call.
        return ((Number) initialPage.getValue()).intValue();
    }
}
