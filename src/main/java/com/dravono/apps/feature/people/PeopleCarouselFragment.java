package com.dravono.apps.feature.people;

import android.app.Activity;
import android.os.Bundle;

import com.dravono.apps.core.ui.base.carousel.CarouselFragment;
import com.dravono.apps.core.ui.base.carousel.FragmentFactory;

import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.ids.PeopleCarouselFragmentArgs;

public final class PeopleCarouselFragment extends CarouselFragment {

    /**
     * requireArguments throws IllegalStateException when no arguments are set. The bundle must be
     * one written by PeopleCarouselFragmentArgs.toBundle.
     */
    private final net.pelvevik.androidcolocator.ck.i fragmentArgs = net.pelvevik.androidcolocator.ck.j.a(() -> {
        PeopleCarouselFragmentArgs.Companion companion = PeopleCarouselFragmentArgs.Companion;
        Bundle requireArguments = requireArguments();
        j.g(
            requireArguments,
            "requireArguments()"
        );
        return companion.fromBundle(requireArguments);
    });

    /**
     * Holds the start position from the arguments, which getInitialPage returns.
     */
    private final net.pelvevik.androidcolocator.ck.i userCount = net.pelvevik.androidcolocator.ck.j.a(
        () -> getCarouselArgs().getStartPosition()
    );
    private final net.pelvevik.androidcolocator.ck.i fragmentFactory = net.pelvevik.androidcolocator.ck.j.a(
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
        // Once the slide animation ends, the hosting activity is finished. If getLifecycleActivity
        // returns null, nothing is finished.
        Activity lifecycleActivity = getLifecycleActivity();
        if (lifecycleActivity != null) {
            lifecycleActivity.finish();
        }
    }
}
