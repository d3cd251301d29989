/*
 * Carousel host that takes both its page source and its first page from
 * ProgramCarouselFragmentArgs in its arguments. Three lazies chain together. The args lazy parses
 * the bundle once, and the factory and initial-page lazies each read from it on first use. Nothing
 * touches the arguments until CarouselFragment calls getFragmentFactory or getInitialPage, and
 * requireArguments throws if the fragment has no arguments at that point.
 */
package com.dravono.apps.feature.sessions.details;

import android.os.Bundle;

import com.dravono.apps.core.ui.base.carousel.CarouselFragment;
import com.dravono.apps.core.ui.base.carousel.FragmentFactory;

import kotlin.Lazy;
import net.pelvevik.androidcolocator.program2.ProgramCarouselFragmentArgs;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgramCarouselFragment extends CarouselFragment {
    private final Lazy argsLazy;
    private final Lazy factoryLazy;
    /**
     * Holds the start position from the arguments, boxed as an Integer and unboxed in
     * getInitialPage.
     */
    private final Lazy pageCountLazy;

    public ProgramCarouselFragment() {
        Lazy lazy;
        Lazy lazy2;
        Lazy lazy3;
        final class ArgsProvider extends Lambda<ProgramCarouselFragmentArgs> implements Function0<ProgramCarouselFragmentArgs> {

            ArgsProvider() {
                super(0);
            }

            @Override
            public final ProgramCarouselFragmentArgs invoke() {
                ProgramCarouselFragmentArgs.Companion topCompanion = ProgramCarouselFragmentArgs.Companion;
                Bundle bundle = ProgramCarouselFragment.this.requireArguments();
                Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
                return topCompanion.fromBundle(bundle);
            }
        }
        lazy = kotlin.LazyKt.lazy(new ArgsProvider());
        this.argsLazy = lazy;
        final class PageCountProvider extends Lambda implements Function0 {
            PageCountProvider() {
                super(0);
            }

            /**
             * Reads through getArgs, so the bundle is parsed at most once even when both dependent
             * lazies fire.
             */
            public final int getStartPosition() {
                return ProgramCarouselFragment.this.getArgs().getStartPosition();
            }

            @Override
            public Object invoke() {
                return Integer.valueOf(getStartPosition());
            }
        }
        lazy2 = kotlin.LazyKt.lazy(new PageCountProvider());
        this.pageCountLazy = lazy2;
        final class FactoryProvider extends Lambda<ProgramFragmentFactory> implements Function0<ProgramFragmentFactory> {
            FactoryProvider() {
                super(0);
            }

            @Override
            public final ProgramFragmentFactory invoke() {
                // The factory comes straight from the arguments, where
                // ProgramCarouselActivity.createIntent placed it together with the trimmed program
                // list.
                return ProgramCarouselFragment.this.getArgs().getFactory();
            }
        }
        lazy3 = kotlin.LazyKt.lazy(new FactoryProvider());
        this.factoryLazy = lazy3;
    }

    public final ProgramCarouselFragmentArgs getArgs() {
        return (ProgramCarouselFragmentArgs) this.argsLazy.getValue();
    }

    @Override
    public FragmentFactory getFragmentFactory() {
        return (FragmentFactory) this.factoryLazy.getValue();
    }

    @Override
    public int getInitialPage() {
        // For example, createIntent with index 700 over 1000 programs yields 500 here.
        return ((Number) this.pageCountLazy.getValue()).intValue();
    }
}
