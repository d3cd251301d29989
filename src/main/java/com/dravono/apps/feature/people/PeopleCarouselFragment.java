/*
 * Reads a PeopleCarouselFragmentArgs bundle from its own arguments and gives CarouselFragment the
 * page factory and starting page stored there. The arguments are parsed once, on first use, and
 * both derived lazies reuse that parsed object. When the slide animation ends, it finishes the
 * host activity.
 */
package com.dravono.apps.feature.people;

import android.app.Activity;
import android.os.Bundle;

import com.dravono.apps.core.ui.base.carousel.CarouselFragment;
import com.dravono.apps.core.ui.base.carousel.FragmentFactory;

import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.ids.PeopleCarouselFragmentArgs;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PeopleCarouselFragment extends CarouselFragment {

    /**
     * requireArguments throws IllegalStateException if the fragment was created without arguments.
     */
    private final Lazy fragmentArgs = LazyKt.lazy(() -> {
        PeopleCarouselFragmentArgs.Companion companion = PeopleCarouselFragmentArgs.Companion;
        Bundle requireArguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(
            requireArguments,
            "requireArguments()"
        );
        return companion.fromBundle(requireArguments);
    });

    /**
     * Holds the start position, not a count; getInitialPage unboxes it.
     */
    private final Lazy userCount = LazyKt.lazy(
        () -> getCarouselArgs().getStartPosition()
    );
    private final Lazy fragmentFactory = LazyKt.lazy(
        () -> getCarouselArgs().getFactory()
    );

    public final PeopleCarouselFragmentArgs getCarouselArgs() {
        return (PeopleCarouselFragmentArgs) this.fragmentArgs.getValue();
    }

    @Override
    public FragmentFactory getFragmentFactory() {
        return (FragmentFactory) this.fragmentFactory.getValue();
    }

    @Override
    public int getInitialPage() {
        return ((Number) this.userCount.getValue()).intValue();
    }

    @Override
    public void onSlideAnimationEnd() {
        super.onSlideAnimationEnd();
        // getActivity is null when detached, and there is then nothing to finish.
        Activity lifecycleActivity = getActivity();
        if (lifecycleActivity != null) {
            lifecycleActivity.finish();
        }
    }
}
