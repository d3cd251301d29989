package com.dravono.apps.feature.sessions.details;

import android.os.Bundle;

import com.dravono.apps.core.ui.base.carousel.CarouselFragment;
import com.dravono.apps.core.ui.base.carousel.FragmentFactory;

import kotlin.Lazy;
import net.pelvevik.androidcolocator.program2.l;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Carousel whose pages and initial page both come from the fragment arguments.
 */
public final class ProgramCarouselFragment extends CarouselFragment {
    private final Lazy argsLazy;
    private final Lazy factoryLazy;
    private final Lazy pageCountLazy;

    /**
     * All three values are computed once, on first access. Each goes through requireArguments, so
     * none may be read before the arguments are set.
     */
    public ProgramCarouselFragment() {
        Lazy lazy;
        Lazy lazy2;
        Lazy lazy3;
        final class ArgsProvider extends Lambda<l> implements Function0<l> {

            ArgsProvider() {
                super(0);
            }

            @Override
            public final l c() {
                l.a topCompanion = l.c;
                Bundle bundle = ProgramCarouselFragment.this.requireArguments();
                Intrinsics.checkNotNullExpressionValue(bundle, "requireArguments()");
                return topCompanion.a(bundle);
            }
        }
        lazy = kotlin.LazyKt.lazy(new ArgsProvider());
        this.argsLazy = lazy;
        // Yields the start position from the arguments; getInitialPage reads it.
        final class PageCountProvider extends Lambda implements Function0 {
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
        lazy2 = kotlin.LazyKt.lazy(new PageCountProvider());
        this.pageCountLazy = lazy2;
        final class FactoryProvider extends Lambda<ProgramFragmentFactory> implements Function0<ProgramFragmentFactory> {
            FactoryProvider() {
                super(0);
            }

            @Override
            public final ProgramFragmentFactory c() {
                // The page factory is carried inside the arguments rather than rebuilt here.
                return ProgramCarouselFragment.this.getArgs().a();
            }
        }
        lazy3 = kotlin.LazyKt.lazy(new FactoryProvider());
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
