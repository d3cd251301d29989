/*
 * Plays a list of Lottie asset files one after another and wraps back to the first after the last.
 * startSet copies the configured names, registers the view as its own animator listener and calls
 * playCurrent. playCurrent either plays a cached composition at once or starts an asynchronous
 * asset load whose callback caches the result and calls playCurrent again. onAnimationEnd advances
 * currentIndex and calls playCurrent, so each finished item starts the next. The Listener is told
 * the index when each item starts and when it completes.
 */
package com.dravono.apps.core.ui.widget;

import com.dravono.apps.android.confex.R;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import com.airbnb.lottie.Cancellable;
import com.airbnb.lottie.LottieComposition;

/**
 * LottieAnimationSetView plays a list of animations (lottie files) one after another and starts over
 * after the last one.
 * Every animation will be loaded only once in *composition cache* to avoid multiple reloading of animation. Thus
 * the first time we start playing the new animation we also buffer it.
 *
 * The list of animation file names is read from a text array attribute.
 */

public final class LottieAnimationSetView extends com.airbnb.lottie.LottieAnimationView
        implements android.animation.Animator.AnimatorListener {
    /**
     * Names copied from set by startSet; null until startSet runs, so playCurrent and
     * onAnimationEnd depend on startSet having been called first.
     */
    private List<String> animations;

    /**
     * Source list from setSet or the lottieSet attribute, possibly null; only startSet reads it,
     * so a new list takes effect on the next startSet.
     */
    private java.util.List<? extends java.lang.CharSequence> set;

    /**
     * Keyed by asset file name; once a file has loaded it is played from here on every later cycle
     * without another load.
     */
    private final java.util.HashMap<java.lang.String, LottieComposition> compositionCache;

    private LottieAnimationSetView.Listener listener;

    private int currentIndex;

    /**
     * Handle of the current asset load; any earlier one is cancelled before a new load starts.
     */
    private Cancellable pendingLoad;

    public LottieAnimationSetView(android.content.Context context, android.util.AttributeSet set) {
        this(context, set, 0);
    }

    public LottieAnimationSetView(android.content.Context context, android.util.AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        this.compositionCache = new java.util.HashMap<>();
        TypedArray a = context.getTheme().obtainStyledAttributes(set, R.styleable.LottieAnimationSetView, defStyleAttr, 0);

        try {
            CharSequence[] textArray = a.getTextArray(R.styleable.LottieAnimationSetView_lottieSet);
            // A missing attribute leaves set null, and startSet then throws unless setSet supplies
            // a list.
            this.setSet(textArray == null ? null : ArraysKt.toList(textArray));
        } finally {
            a.recycle();
        }
    }

    /**
     * Cache hit plays at once; a miss loads and the callback re-enters here, which then hits. With
     * three files the first cycle loads each one once, and later cycles play all three from the
     * cache.
     */
    private final void playCurrent() {
        final String toPlay = this.animations.get(currentIndex);
        LottieComposition composition = this.compositionCache.get(toPlay);
        if (composition != null) {
            final LottieComposition c = composition;
            this.setComposition(c);
            this.playAnimation();
        } else {
            Cancellable pendingLoad = this.pendingLoad;
            if (pendingLoad != null) pendingLoad.cancel();

            final LottieAnimationSetView owner = this;
            this.pendingLoad = LottieComposition.Factory.fromAssetFileName(
                    this.getContext(),
                    toPlay,
                    c -> onCompositionLoaded(toPlay, owner, c)
            );
        }
    }

    /**
     * A null composition from the loader becomes an IllegalStateException naming the file, so a
     * missing asset fails loudly rather than stalling the cycle.
     */
    private static final void onCompositionLoaded(java.lang.String toPlay, LottieAnimationSetView owner, LottieComposition c) {
        if (c == null)
            throw new IllegalStateException("Can't load animation at " + toPlay);
        owner.compositionCache.put(toPlay, c);
        // Re-entering playCurrent rather than playing c directly reads currentIndex again and
        // takes the cache path.
        owner.playCurrent();
    }

    public final void startSet() {
        java.util.List<? extends java.lang.CharSequence> places = this.set;
        if (places == null || places.isEmpty()) {
            throw new IllegalStateException("You have to define lottie set!");
        } else {
            ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(places, 10));
            Iterator<? extends CharSequence> iterator = places.iterator();

            while (iterator.hasNext()) {
                names.add(iterator.next().toString());
            }
            this.animations = names;
            // Removing before adding keeps exactly one registration across repeated startSet
            // calls; two would advance the index twice per end.
            this.removeAnimatorListener(this);
            this.addAnimatorListener(this);
            // Every startSet begins again at the first animation.
            this.currentIndex = 0;
            this.playCurrent();
        }
    }

    @Override
    public void onAnimationCancel(android.animation.Animator animator) {
    }

    @Override
    public void onAnimationEnd(android.animation.Animator animator) {
        LottieAnimationSetView.Listener listener = this.listener;
        if (listener != null) {
            // Reports the index that just finished, before it is advanced.
            listener.onItemCompleted(this.currentIndex);
        }

        // Example with three animations: index 2 ends, ++ gives 3, 3 >= 3 resets to 0 and the
        // first file plays again.
        int nextIndex = ++this.currentIndex;
        if (nextIndex >= this.animations.size()) {
            this.currentIndex = 0;
        }

        this.playCurrent();
    }

    @Override
    public void onAnimationRepeat(android.animation.Animator animator) {
    }

    @Override
    public void onAnimationStart(android.animation.Animator animator) {
        LottieAnimationSetView.Listener listener = this.listener;
        if (listener != null) {
            listener.onItemStarted(this.currentIndex);
        }

    }

    public final LottieAnimationSetView.Listener getListener() {
        return this.listener;
    }

    public final List<CharSequence> getSet() {
        return (List<CharSequence>) this.set;
    }

    public final void setListener(LottieAnimationSetView.Listener listener) {
        this.listener = listener;
    }

    public final void setSet(List<? extends CharSequence> set) {
        this.set = set;
    }

    public interface Listener {
        void onItemCompleted(int position);

        void onItemStarted(int position);
    }
}
