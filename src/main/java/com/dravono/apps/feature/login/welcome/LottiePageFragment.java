/*
 * Displays one welcome page: a title, a description and a Lottie animation whose asset file name
 * comes from the fragment arguments. newInstance stores these three strings. onViewCreated fills
 * the text views, registers the fragment as the animation's listener and loads the composition
 * from assets through a callback. A host selects the page by calling setListener and then
 * playAnimation. Each time an animation ends, the current listener is told, and a page whose
 * listener is null reports nothing.
 */
package com.dravono.apps.feature.login.welcome;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.dravono.apps.android.confex.R;

import java.util.Objects;

import androidx.core.os.BundleKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import net.pelvevik.androidcolocator.base.BaseListFragment;

public final class LottiePageFragment extends BaseListFragment implements Animator.AnimatorListener {

    private static final String LOTTIE = "lottie";
    private static final String TITLE = "title";
    private static final String DESCRIPTION = "description";

    public static final Companion Factory = new Companion();

    private AnimationEndListener listener;

    private final Lazy lottieFile;

    public LottiePageFragment() {
        // Lazy, so the arguments are read only after they exist; requireNonNull throws if the
        // arguments have no lottie entry.
        lottieFile = LazyKt.lazy(() -> Objects.requireNonNull(requireArguments().getString(LOTTIE)));
    }

    private String getLottieFile() {
        return (String) lottieFile.getValue();
    }

    private void applyComposition(LottieComposition lottieComposition) {
        // A null composition is ignored, and so is a load that completes after the view is gone,
        // because findViewById then has no view to search.
        if (lottieComposition != null) {
            View view = getView();
            LottieAnimationView animationView =
                    (LottieAnimationView) (view == null ? null : view.findViewById(R.id.animation_view));
            if (animationView != null) {
                animationView.setComposition(lottieComposition);
            }
        }
    }

    public final void playAnimation() {
        View view = getView();
        ((LottieAnimationView) (view == null ? null : view.findViewById(R.id.animation_view))).setProgress(0.0F);
        View view1 = getView();
        ((LottieAnimationView) (view1 == null ? null : view1.findViewById(R.id.animation_view))).getDuration();
        View view2 = getView();
        ((LottieAnimationView) (view2 != null ? view2.findViewById(R.id.animation_view) : null)).playAnimation();
    }

    public final void setListener(AnimationEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The field is copied into a local first, so a setListener(null) from the host between the
        // check and the call cannot cause a null dereference.
        AnimationEndListener listener = this.listener;
        if (listener != null) {
            listener.onFinished();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the page view itself.
        return inflater.inflate(
                R.layout.fragment_lottie_pager,
                container,
                false
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View view1 = getView();
        ((TextView) (view1 == null ? null : view1.findViewById(R.id.title)))
                .setText(requireArguments().getString(TITLE));
        View view2 = getView();
        ((TextView) (view2 == null ? null : view2.findViewById(R.id.description)))
                .setText(requireArguments().getString(DESCRIPTION));
        View view3 = getView();
        ((LottieAnimationView) (view3 != null ? view3.findViewById(R.id.animation_view) : null)).addAnimatorListener(this);

        // The composition is set in the callback, which may run after onViewCreated returns.
        LottieComposition.Factory.fromAssetFileName(getContext(), getLottieFile(),
                lottieComposition -> applyComposition(lottieComposition));
    }

    public static final class Companion {
        private Companion() {}

        public final LottiePageFragment newInstance(String lottieFile, String title, String description) {
            LottiePageFragment fragment = new LottiePageFragment();
            fragment.setArguments(BundleKt.bundleOf(
                    TuplesKt.to(LOTTIE, lottieFile),
                    TuplesKt.to(TITLE, title),
                    TuplesKt.to(DESCRIPTION, description)
            ));
            return fragment;
        }
    }

    public interface AnimationEndListener {
        void onFinished();
    }
}
