package com.dravono.apps.core.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.base.f0;
import net.pelvevik.androidcolocator.base.j0;
import net.pelvevik.androidcolocator.base.k0;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.s2.q;
import net.pelvevik.androidcolocator.si.b;
import net.pelvevik.androidcolocator.si.d;

public abstract class BaseFragment<S extends k0, VM extends BaseEventViewModel<S>> extends Fragment {
    protected net.pelvevik.androidcolocator.xc.a viewModelFactory;
    protected net.pelvevik.androidcolocator.lc.c appColoringManager;
    protected net.pelvevik.androidcolocator.gh.a analytics;
    protected FirebaseAnalytics firebaseAnalytics;

    private final b destroyDisposables = new b();
    private final b viewDisposables = new b();

    /**
     * Every state is pushed here before it is rendered. onDestroy completes it, and
     * getStateSubject exposes it outside the class.
     */
    private final net.pelvevik.androidcolocator.pj.a<S> stateSubject = net.pelvevik.androidcolocator.pj.a.u0();

    private final net.pelvevik.androidcolocator.ck.i viewModelLazy;
    // The screen name for firebase
    private String screenName;
    /**
     * Stays null until the first state is rendered.
     */
    protected S state;

    public BaseFragment() {
        // ViewModelCreator defers to the subclass's createViewModel. getViewModel reads the result
        // back through viewModelLazy.
        final class ViewModelCreator extends net.pelvevik.androidcolocator.ok.k<VM>
                implements net.pelvevik.androidcolocator.nk.a<VM> {
            ViewModelCreator() {
                super(0);
            }

            @Override
            public final VM c() {
                return createViewModel();
            }
        }
        viewModelLazy = net.pelvevik.androidcolocator.ck.j.a(new ViewModelCreator());
        j.g(stateSubject.r0(net.pelvevik.androidcolocator.ri.a.LATEST),
                "stateSubject.toFlowable(BackpressureStrategy.LATEST)");
    }

    /**
     * Does nothing when there is no view or the root view is not a ViewGroup.
     */
    protected void clearViewChildren() {
        View view = getView();
        ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (group == null) {
            return;
        }
        q.a(group);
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
    protected final d addToDestroyDisposables(d disposable) {
        j.h(disposable, "<this>");
        destroyDisposables.c(disposable);
        return disposable;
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
    protected final d addToViewDisposables(d disposable) {
        j.h(disposable, "<this>");
        viewDisposables.c(disposable);
        return disposable;
    }

    /**
     * Like the other injected-field getters here, this never returns null. It throws when the
     * field was not injected.
     */
    protected final net.pelvevik.androidcolocator.gh.a getAnalytics() {
        net.pelvevik.androidcolocator.gh.a analytics = this.analytics;
        if (analytics != null) {
            return analytics;
        }
        j.t("analytics");
        throw null;
    }

    protected final net.pelvevik.androidcolocator.lc.c getAppColoringManager() {
        net.pelvevik.androidcolocator.lc.c appColoringManager = this.appColoringManager;
        if (appColoringManager != null) {
            return appColoringManager;
        }
        j.t("appColoringManager");
        throw null;
    }

    protected final net.pelvevik.androidcolocator.lc.a getCurrentColoring() {
        return getAppColoringManager().g();
    }

    protected final FirebaseAnalytics getFirebaseAnalytics() {
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            return firebaseAnalytics;
        }
        j.t("firebaseAnalytics");
        throw null;
    }

    /**
     * The screenName field is private and never assigned, so this returns null unless a subclass
     * overrides it. In that case onViewCreated reports no screen.
     */
    protected String getScreenName() {
        return screenName;
    }

    /**
     * Throws until the first state has been rendered. renderState calls setState before
     * onRenderState, so onRenderState can read it.
     */
    protected final S getState() {
        S state = this.state;
        if (state != null) {
            return state;
        }
        j.t("state");
        throw null;
    }

    protected final VM getViewModel() {
        return (VM) viewModelLazy.getValue();
    }

    protected final net.pelvevik.androidcolocator.xc.a getViewModelFactory() {
        net.pelvevik.androidcolocator.xc.a viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        }
        j.t("viewModelFactory");
        throw null;
    }

    /**
     * Null when the host activity is not an MvvmActivity.
     */
    protected Toolbar d0() {
        FragmentActivity lifecycleActivity = getLifecycleActivity();
        return (lifecycleActivity instanceof MvvmActivity ? (MvvmActivity)lifecycleActivity : null) !=
                null ? ((MvvmActivity)lifecycleActivity).getToolbar() : null;
    }

    /**
     * Passes the exception to the host activity, if it is a {@link MvvmActivity}.
     */
    protected final void showException(net.pelvevik.androidcolocator.lb.d exception) {
        j.h(exception, "exception");
        FragmentActivity lifecycleActivity = getLifecycleActivity();
        MvvmActivity mvvmActivity = lifecycleActivity instanceof MvvmActivity ? (MvvmActivity)lifecycleActivity : null;
        if (mvvmActivity != null) {
            mvvmActivity.showError(exception, getViewModel().getEventIdOrNull());
        }
    }

    protected void onColoringChanged(net.pelvevik.androidcolocator.lc.a coloring) {
        j.h(coloring, "coloring");
        // Only fragments that are also f0 get toolbar recoloring. d0 is looked up separately for
        // each step, and a null toolbar skips only that step.
        if (this instanceof f0) {
            f0 toolbarHost = (f0)this;
            Toolbar toolbar = toolbarHost.d0();
            if (toolbar != null) {
                toolbar.setTitleTextColor(coloring.e());
            }
            Toolbar toolbar1 = toolbarHost.d0();
            if (toolbar1 != null) {
                net.pelvevik.androidcolocator.bd.d.a(toolbar1, coloring);
            }
            return;
        }
    }

    /**
     * Return if the back swipe is available.
     */
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Injects the ViewModel.
     */
    public final void injectViewModel(j0 viewModelInjector) {
        j.h(viewModelInjector, "viewModelInjector");
        viewModelInjector.a(getViewModel());
    }

    protected final boolean isNavigationAvailable() {
        // hostHandlesException runs only when hostHandlesState returned false. Both call
        // getViewModel to read the event id.
        return hostHandlesState() || hostHandlesException();
    }

    /**
     * Returns false unless the host activity is a {@link MvvmActivity}.
     */
    protected final boolean hostHandlesState() {
        FragmentActivity lifecycleActivity = getLifecycleActivity();
        return (lifecycleActivity instanceof MvvmActivity ? (MvvmActivity)lifecycleActivity : null) !=
                null ? ((MvvmActivity)lifecycleActivity).requireLogin(getViewModel().getEventIdOrNull()) : false;
    }

    /**
     * Returns false unless the host activity is a {@link MvvmActivity}.
     */
    protected final boolean hostHandlesException() {
        FragmentActivity lifecycleActivity = getLifecycleActivity();
        return (lifecycleActivity instanceof MvvmActivity ? (MvvmActivity)lifecycleActivity : null) !=
                null ? ((MvvmActivity)lifecycleActivity).handlesException(getViewModel().getEventId()) : false;
    }

    /**
     * Override this to render the state on the view.
     */
    public abstract void onRenderState(S state);

    protected final void setState(S state) {
        j.h(state, "<set-?>");
        this.state = state;
    }

    /**
     * Override this to provide your own user feedback.
     */
    public void showErrorMessage(String errorMessage) {
        j.h(errorMessage, "errorMessage");
        // Without a context the message is dropped.
        Context context = getContext();
        if (context != null) {
            c0.h0(context, errorMessage, 0, 2, null);
        }
    }

    @Override
    public void onAttach(Context context) {
        j.h(context, "context");
        // Runs before super.onAttach, so its work on this fragment is done before the base attach
        // steps.
        net.pelvevik.androidcolocator.wh.a.b(this);
        super.onAttach(context);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation result;
        Animation animation = super.onCreateAnimation(transit, enter, nextAnim);
        result = animation;
        // When super returns no animation, the nextAnim resource is loaded. A nextAnim of 0 means
        // none, and null is returned.
        if (animation == null && nextAnim != 0) {
            result = AnimationUtils.loadAnimation(getContext(), nextAnim);
        }
        if (result != null) {
            View view = getView();
            if (view != null) {
                // Uses a hardware layer while the animation runs and resets it to LAYER_TYPE_NONE
                // at the end. If there is no view at either point, that step is skipped.
                view.setLayerType(2, null);
            }

            // This replaces any listener the animation already had, including one set by
            // super.onCreateAnimation.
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
        // Disposed and completed before super.onDestroy. viewDisposables is disposed again so
        // entries added after the last onDestroyView are not left.
        destroyDisposables.d();
        viewDisposables.d();
        stateSubject.onComplete();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        viewDisposables.d();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.h(view, "view");
        super.onViewCreated(view, bundle);
        // These registrations run on every onViewCreated, so a recreated view registers all three
        // observers again, each time with the fragment itself as the first argument.
        final class ColoringObserver extends net.pelvevik.androidcolocator.ok.k
                implements net.pelvevik.androidcolocator.nk.l {
            ColoringObserver() {
                super(1);
            }

            public final void onColoring(net.pelvevik.androidcolocator.lc.a it) {
                j.h(it, "it");
                // Applied at once, not posted, because the view exists by this point.
                onColoringChanged(it);
            }

            @Override
            public Object invoke(Object o) {
                onColoring((net.pelvevik.androidcolocator.lc.a) o);
                return x.a;
            }
        }
        getAppColoringManager().f().t(this, new ColoringObserver());
        final class ExceptionObserver extends net.pelvevik.androidcolocator.ok.k
                implements net.pelvevik.androidcolocator.nk.l {
            ExceptionObserver() {
                super(1);
            }

            public final void onException(net.pelvevik.androidcolocator.lb.d it) {
                j.h(it, "it");
                showException(it);
            }

            @Override
            public Object invoke(Object o) {
                onException((net.pelvevik.androidcolocator.lb.d) o);
                return x.a;
            }
        }
        getViewModel().getErrorState().t(this, new ExceptionObserver());
        final class StateObserver extends net.pelvevik.androidcolocator.ok.k
                implements net.pelvevik.androidcolocator.nk.l {
            StateObserver() {
                super(1);
            }

            public final void onState(S it) {
                j.h(it, "it");
                // The state reaches stateSubject before rendering, so subscribers still get it if
                // rendering throws.
                stateSubject.c(it);
                dispatchState(BaseFragment.this, it);
            }

            @Override
            public Object invoke(Object o) {
                onState((S) (k0) o);
                return x.a;
            }
        }
        getViewModel().getStateLiveData().t(this, new StateObserver());
        FragmentActivity lifecycleActivity = getLifecycleActivity();
        // The screen is reported only when there is a host activity and a non-null screen name.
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
        net.pelvevik.androidcolocator.xm.a.a(j.n("Rendering state: ", state));
        // Order matters: error message, then setState, then onRenderState, so getState works
        // inside onRenderState. A re-delivered state with the same error shows it again.
        String error = state.a();
        if (error != null) {
            showErrorMessage(error);
        }
        setState(state);
        onRenderState(state);
    }

    public static final net.pelvevik.androidcolocator.pj.a getStateSubject(BaseFragment fragment) {
        return fragment.stateSubject;
    }

    public static final void dispatchState(BaseFragment fragment, k0 state) {
        fragment.renderState(state);
    }
}
