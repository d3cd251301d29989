/*
 * Base fragment for screens driven by a view model, a coloring manager and Firebase screen
 * tracking. onAttach runs Dagger injection; each onViewCreated then registers coloring, error and
 * state observers on the view lifecycle owner and reports the screen name. A state is first
 * emitted into a BehaviorSubject, then rendered: its error message is toasted, it is stored in the
 * state field and onRenderState is called. Errors and login or registration checks reach the host
 * only when it is an MvvmActivity; with other hosts they are dropped or answer false. Disposables
 * sit in a view group and a destroy group with separate clearing points.
 */
package com.dravono.apps.core.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.pelvevik.androidcolocator.tracking.TrackingEventLogger;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.errors.AppError;
import net.pelvevik.androidcolocator.base.ToolbarHost;
import net.pelvevik.androidcolocator.base.ViewModelInitializer;
import net.pelvevik.androidcolocator.base.ViewState;
import kotlin.jvm.internal.Intrinsics;
import androidx.transition.TransitionManager;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseFragment<S extends ViewState, VM extends BaseEventViewModel<S>> extends Fragment {
    protected net.pelvevik.androidcolocator.viewmodel.ViewModelFactory viewModelFactory;
    protected net.pelvevik.androidcolocator.coloring.AppColoringManager appColoringManager;
    /**
     * Event logger behind getAnalytics; separate from firebaseAnalytics, which onViewCreated uses
     * for screen reporting.
     */
    protected TrackingEventLogger analytics;
    protected FirebaseAnalytics firebaseAnalytics;

    private final CompositeDisposable destroyDisposables = new CompositeDisposable();
    private final CompositeDisposable viewDisposables = new CompositeDisposable();

    /**
     * Keeps the latest state and replays it to each new subscriber; exposed through the static
     * getStateSubject and completed in onDestroy.
     */
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<S> stateSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create();

    private final kotlin.Lazy viewModelLazy;
    // The screen name for firebase
    private String screenName;
    /**
     * Last rendered state, written by renderState just before onRenderState; getState throws until
     * a first state has been stored.
     */
    protected S state;

    public BaseFragment() {
        final class ViewModelCreator extends kotlin.jvm.internal.Lambda<VM>
                implements kotlin.jvm.functions.Function0<VM> {
            ViewModelCreator() {
                super(0);
            }

            @Override
            public final VM invoke() {
                return createViewModel();
            }
        }
        viewModelLazy = kotlin.LazyKt.lazy(new ViewModelCreator());
        Intrinsics.checkNotNullExpressionValue(stateSubject.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST),
                "stateSubject.toFlowable(BackpressureStrategy.LATEST)");
    }

    /**
     * Removes no views: it asks TransitionManager to animate the layout changes made to the root
     * ViewGroup before the next frame. Nothing happens without a view or when the root is not a
     * ViewGroup.
     */
    protected void clearViewChildren() {
        View view = getView();
        ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (group == null) {
            return;
        }
        TransitionManager.beginDelayedTransition(group);
    }

    /**
     * Currently allows only one ViewModel per fragment.
     */
    public abstract VM createViewModel();

    /**
     * Adds a disposable to the fragment disposables.
     *
     * These disposables will be disposed when the fragment is destroyed.
     *
     * @see #onDestroy()
     * @param disposable the disposable to add
     * @return the same disposable
     */
    protected final Disposable addToDestroyDisposables(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "<this>");
        // Cleared only in onDestroy, so this work outlives view recreation; work touching views
        // belongs in the view group.
        destroyDisposables.add(disposable);
        return disposable;
    }

    /**
     * Same as addToViewDisposables.
     */
    protected final Disposable addDisposable(Disposable disposable) {
        return addToViewDisposables(disposable);
    }

    /**
     * Adds a disposable to the view disposables.
     *
     * These disposables will be disposed when the view is destroyed.
     *
     * @see #onDestroyView()
     * @param disposable the disposable to add
     * @return the same disposable
     */
    protected final Disposable addToViewDisposables(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "<this>");
        viewDisposables.add(disposable);
        return disposable;
    }

    protected final TrackingEventLogger getAnalytics() {
        TrackingEventLogger analytics = this.analytics;
        if (analytics != null) {
            return analytics;
        }
        // Thrown before injection; the helper always throws, so the throw after it never runs. The
        // other getters follow the same pattern.
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }

    protected final net.pelvevik.androidcolocator.coloring.AppColoringManager getAppColoringManager() {
        net.pelvevik.androidcolocator.coloring.AppColoringManager appColoringManager = this.appColoringManager;
        if (appColoringManager != null) {
            return appColoringManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appColoringManager");
        throw null;
    }

    protected final net.pelvevik.androidcolocator.theme.Coloring getCurrentColoring() {
        // Reads the manager's current coloring directly instead of waiting for the observer;
        // throws before injection.
        return getAppColoringManager().getColoring();
    }

    protected final FirebaseAnalytics getFirebaseAnalytics() {
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            return firebaseAnalytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    /**
     * Overridable; when it returns null, onViewCreated reports no screen to Firebase.
     */
    protected String getScreenName() {
        return screenName;
    }

    protected final S getState() {
        S state = this.state;
        if (state != null) {
            return state;
        }
        // Any call before renderState has stored a state ends here.
        Intrinsics.throwUninitializedPropertyAccessException("state");
        throw null;
    }

    protected final VM getViewModel() {
        return (VM) viewModelLazy.getValue();
    }

    protected final net.pelvevik.androidcolocator.viewmodel.ViewModelFactory getViewModelFactory() {
        net.pelvevik.androidcolocator.viewmodel.ViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    public Toolbar getToolbar() {
        FragmentActivity lifecycleActivity = getActivity();
        // Null when detached or when the host is not an MvvmActivity; otherwise whatever the
        // host's getToolbar returns.
        return (lifecycleActivity instanceof MvvmActivity ? (MvvmActivity)lifecycleActivity : null) !=
                null ? ((MvvmActivity)lifecycleActivity).getToolbar() : null;
    }

    /**
     * Passes the exception to the host activity, if it is a {@link MvvmActivity}.
     */
    protected final void showException(AppError exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        FragmentActivity lifecycleActivity = getActivity();
        MvvmActivity mvvmActivity = lifecycleActivity instanceof MvvmActivity ? (MvvmActivity)lifecycleActivity : null;
        if (mvvmActivity != null) {
            // Passes the view model's event id, which may be null, along with the error; other
            // hosts drop it.
            mvvmActivity.showError(exception, getViewModel().getEventIdOrNull());
        }
    }

    protected void onColoringChanged(net.pelvevik.androidcolocator.theme.Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        // Only fragments that are also ToolbarHost get toolbar recoloring. getToolbar is looked up separately for
        // each step, and a null toolbar skips only that step.
        if (this instanceof ToolbarHost) {
            ToolbarHost toolbarHost = (ToolbarHost)this;
            Toolbar toolbar = toolbarHost.getToolbar();
            if (toolbar != null) {
                toolbar.setTitleTextColor(coloring.getTextColor());
            }
            Toolbar toolbar1 = toolbarHost.getToolbar();
            if (toolbar1 != null) {
                net.pelvevik.androidcolocator.ui.ViewColoringKt.applyColoring(toolbar1, coloring);
            }
            return;
        }
    }

    /**
     * Return if the back swipe is available.
     */
    public boolean isSwipeBackEnabled() {
        // Default; subclasses override to return true.
        return false;
    }

    /**
     * Injects the ViewModel.
     */
    public final void injectViewModel(ViewModelInitializer viewModelInjector) {
        Intrinsics.checkNotNullParameter(viewModelInjector, "viewModelInjector");
        viewModelInjector.initialize(getViewModel());
    }

    protected final boolean isNavigationAvailable() {
        // The || short-circuits: when hostHandlesState is true, requestRegistrationIfNeeded is
        // never called, so any effect it has happens only after requireLogin answered false.
        return hostHandlesState() || hostHandlesException();
    }

    /**
     * Returns false unless the host activity is a {@link MvvmActivity}.
     */
    protected final boolean hostHandlesState() {
        FragmentActivity lifecycleActivity = getActivity();
        // Asks the host's requireLogin with the event id; false when detached or hosted elsewhere.
        // getViewModel here may create the view model.
        return (lifecycleActivity instanceof MvvmActivity ? (MvvmActivity)lifecycleActivity : null) !=
                null ? ((MvvmActivity)lifecycleActivity).requireLogin(getViewModel().getEventIdOrNull()) : false;
    }

    /**
     * Returns false unless the host activity is a {@link MvvmActivity}.
     */
    protected final boolean hostHandlesException() {
        FragmentActivity lifecycleActivity = getActivity();
        // Passes the whole event, not its id, to requestRegistrationIfNeeded; false when detached
        // or hosted elsewhere.
        return (lifecycleActivity instanceof MvvmActivity ? (MvvmActivity)lifecycleActivity : null) !=
                null ? ((MvvmActivity)lifecycleActivity).requestRegistrationIfNeeded(getViewModel().getEvent()) : false;
    }

    /**
     * Override this to render the state on the view.
     */
    public abstract void onRenderState(S state);

    protected final void setState(S state) {
        // Rejects null, so state only moves from unset to a non-null value.
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.state = state;
    }

    /**
     * Override this to provide your own user feedback.
     */
    public void showErrorMessage(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Context context = getContext();
        if (context != null) {
            // Detached fragments have a null context and show no toast.
            ViewExtensionsKt.showToastText(context, errorMessage, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection precedes super.onAttach and every later callback; onViewCreated needs the
        // coloring manager and Firebase analytics, whose getters throw otherwise.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation result;
        Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
        result = animation;
        // Loads the animation here only when the superclass supplied none and nextAnim is a
        // resource id other than 0; with neither, result stays null and no layer or listener is
        // set.
        if (animation == null && nextAnim != 0) {
            result = AnimationUtils.loadAnimation(getContext(), nextAnim);
        }
        if (result != null) {
            View view = getView();
            if (view != null) {
                // Layer type 2 is set for the animation and reset to 0 in onAnimationEnd; if the
                // view is gone by then, the reset is skipped.
                view.setLayerType(2, null);
            }

            // Replaces any listener already on an animation returned by the superclass, since an
            // Animation holds one listener.
            result.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    View view = getView();
                    if (view != null) {
                        view.setLayerType(0, null);
                        return;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
        }
        return result;
    }

    @Override
    public void onDestroy() {
        // Clears both groups and completes stateSubject before super.onDestroy; after onComplete
        // the subject ignores further states and subscribers receive completion.
        destroyDisposables.clear();
        viewDisposables.clear();
        stateSubject.onComplete();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Disposes view-bound work before super.onDestroyView, while the view still exists.
        viewDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // These registrations run on every onViewCreated and are tied to the view lifecycle owner,
        // so they end when the view is destroyed.
        final class ColoringObserver extends kotlin.jvm.internal.Lambda
                implements kotlin.jvm.functions.Function1 {
            ColoringObserver() {
                super(1);
            }

            public final void onColoring(net.pelvevik.androidcolocator.theme.Coloring it) {
                Intrinsics.checkNotNullParameter(it, "it");
                onColoringChanged(it);
            }

            @Override
            public Object invoke(Object o) {
                onColoring((net.pelvevik.androidcolocator.theme.Coloring) o);
                return Unit.INSTANCE;
            }
        }
        // Applied directly, not posted, because the view already exists when onViewCreated runs.
        getAppColoringManager().getColoringLiveData().observeNonNull(getViewLifecycleOwner(), new ColoringObserver());
        final class ExceptionObserver extends kotlin.jvm.internal.Lambda
                implements kotlin.jvm.functions.Function1 {
            ExceptionObserver() {
                super(1);
            }

            public final void onException(AppError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                showException(it);
            }

            @Override
            public Object invoke(Object o) {
                onException((AppError) o);
                return Unit.INSTANCE;
            }
        }
        // Each AppError from the view model goes to showException and so to the host's showError.
        getViewModel().getErrorState().observeNonNull(getViewLifecycleOwner(), new ExceptionObserver());
        final class StateObserver extends kotlin.jvm.internal.Lambda
                implements kotlin.jvm.functions.Function1 {
            StateObserver() {
                super(1);
            }

            public final void onState(S it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The subject emits before renderState stores the state, so a subscriber reacting
                // synchronously still gets the previous value from getState, or an exception on
                // the first state.
                stateSubject.onNext(it);
                dispatchState(BaseFragment.this, it);
            }

            @Override
            public Object invoke(Object o) {
                onState((S) (ViewState) o);
                return Unit.INSTANCE;
            }
        }
        getViewModel().getStateLiveData().observeNonNull(getViewLifecycleOwner(), new StateObserver());
        FragmentActivity lifecycleActivity = getActivity();
        // Reports the screen only while attached and with a non-null name; the null argument gives
        // no screen class override.
        if (lifecycleActivity == null) {
            return;
        }
        String screenName = getScreenName();
        if (screenName == null) {
            return;
        }
        getFirebaseAnalytics().setCurrentScreen(lifecycleActivity, screenName, null);
    }

    /**
     * Shows the state's error message, if any, stores the state and renders it.
     */
    private void renderState(S state) {
        timber.log.Timber.d(Intrinsics.stringPlus("Rendering state: ", state));
        String error = state.getErrorMessage();
        if (error != null) {
            showErrorMessage(error);
        }
        // Stored before onRenderState so getState inside it returns this state.
        setState(state);
        onRenderState(state);
    }

    /**
     * Static access to the private subject, raw-typed, so callers get no element type.
     */
    public static final io.reactivex.rxjava3.subjects.BehaviorSubject getStateSubject(BaseFragment fragment) {
        return fragment.stateSubject;
    }

    /**
     * Raw-typed bridge from the observer into the private renderState; the state is not checked
     * against S.
     */
    public static final void dispatchState(BaseFragment fragment, ViewState state) {
        fragment.renderState(state);
    }
}
