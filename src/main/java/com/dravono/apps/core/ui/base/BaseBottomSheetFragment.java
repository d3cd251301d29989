/*
 * Base bottom-sheet dialog fragment that connects a lazily created view model and the app coloring
 * manager to rendering. onAttach runs Dagger injection before anything else, and onCreate then
 * registers coloring and state observers with the fragment itself as owner. Each state goes
 * through the static dispatchState into renderState, which toasts the state's error message when
 * there is one and then calls the subclass's onRenderState. Coloring updates are posted to the
 * view and dropped while no view exists. View-bound disposables are cleared in onDestroyView and
 * again in onDestroy.
 */
package com.dravono.apps.core.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.base.ViewModelInitializer;
import net.pelvevik.androidcolocator.base.ViewState;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseBottomSheetFragment<S extends ViewState, VM extends BaseEventViewModel<S>> extends BottomSheetDialogFragment {
    protected net.pelvevik.androidcolocator.viewmodel.ViewModelFactory viewModelFactory;
    protected net.pelvevik.androidcolocator.coloring.AppColoringManager appColoringManager;

    /**
     * Kotlin's lazy calls createViewModel on the first getViewModel, not in the constructor, so
     * subclass fields and injected dependencies can be ready by then; later calls return the same
     * instance.
     */
    private final kotlin.Lazy viewModelLazy;

    private final CompositeDisposable destroyDisposables;
    /**
     * Filled by addToViewDisposables. Both lifecycle hooks call clear rather than dispose, so the
     * container stays usable and a view created again after onDestroyView can register new work.
     */
    private final CompositeDisposable viewDisposables;

    public BaseBottomSheetFragment() {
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
        destroyDisposables = new CompositeDisposable();
        viewDisposables = new CompositeDisposable();
    }

    /**
     * Currently allows only one ViewModel per fragment.
     */
    public abstract VM createViewModel();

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
        // Fails fast on a null disposable instead of adding it to the composite.
        Intrinsics.checkNotNullParameter(disposable, "<this>");
        viewDisposables.add(disposable);
        return disposable;
    }

    protected final net.pelvevik.androidcolocator.coloring.AppColoringManager getAppColoringManager() {
        net.pelvevik.androidcolocator.coloring.AppColoringManager appColoringManager = this.appColoringManager;
        if (appColoringManager != null) {
            return appColoringManager;
        }
        // Reached only while injection has not set the field, e.g. from a call before onAttach;
        // the helper always throws UninitializedPropertyAccessException, so the throw after it
        // never runs and only ends the method for Java.
        Intrinsics.throwUninitializedPropertyAccessException("appColoringManager");
        throw null;
    }

    protected final VM getViewModel() {
        // Unchecked cast of the lazy value; the first call anywhere runs createViewModel.
        return (VM) viewModelLazy.getValue();
    }

    /**
     * Empty default. In this class it is reached only through the view post in onCreate, so it
     * runs on the UI thread after the coloring event.
     */
    protected void onColoringChanged(net.pelvevik.androidcolocator.theme.Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
    }

    /**
     * Injects the ViewModel.
     */
    public final void injectViewModel(ViewModelInitializer viewModelInjector) {
        Intrinsics.checkNotNullParameter(viewModelInjector, "viewModelInjector");
        // getViewModel creates the view model if nothing has yet, so injection can be where
        // createViewModel first runs.
        viewModelInjector.initialize(getViewModel());
    }

    /**
     * Override this to render the state on the view.
     */
    public abstract void onRenderState(S state);

    /**
     * Override this to provide your own user feedback.
     */
    public void showErrorMessage(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        // getContext is null once the fragment is detached; the message is then dropped without a
        // toast.
        Context context = getContext();
        if (context != null) {
            ViewExtensionsKt.showToastText(context, errorMessage, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Injection has to finish before onCreate, which reads appColoringManager and would
        // otherwise throw; here it precedes even super.onAttach.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final class ColoringObserver extends kotlin.jvm.internal.Lambda
                implements kotlin.jvm.functions.Function1 {
            ColoringObserver() {
                super(1);
            }

            public final void onColoring(net.pelvevik.androidcolocator.theme.Coloring it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // No view exists before onCreateView or after onDestroyView; a coloring emitted
                // then is dropped rather than queued.
                View view = getView();
                if (view != null) {
                    view.post(() -> onColoringChanged(it));
                }
            }

            @Override
            public Object invoke(Object o) {
                onColoring((net.pelvevik.androidcolocator.theme.Coloring) o);
                return Unit.INSTANCE;
            }
        }
        // Owner is the fragment, not its view, so this registration lasts across view recreation.
        getAppColoringManager().getColoringLiveData().observeNonNull(this, new ColoringObserver());
        final class StateObserver extends kotlin.jvm.internal.Lambda
                implements kotlin.jvm.functions.Function1 {
            StateObserver() {
                super(1);
            }

            public final void onState(S it) {
                Intrinsics.checkNotNullParameter(it, "it");
                dispatchState(BaseBottomSheetFragment.this, it);
            }

            @Override
            public Object invoke(Object o) {
                // Unchecked cast. Only a value that is not a ViewState fails here; a ViewState of another type
                // fails later, where S is used.
                onState((S) (ViewState) o);
                return Unit.INSTANCE;
            }
        }
        // Same fragment-wide owner; each state is handed through the static dispatchState into the
        // private renderState.
        getViewModel().getStateLiveData().observeNonNull(this, new StateObserver());
    }

    /**
     * Shows the state's error message, if any, then renders the state.
     */
    private void renderState(S state) {
        timber.log.Timber.d(Intrinsics.stringPlus("Rendering state: ", state));
        String error = state.getErrorMessage();
        if (error != null) {
            // Runs for every delivered state with a non-null message, so one state delivered twice
            // toasts twice; the toast comes before onRenderState.
            showErrorMessage(error);
        }
        onRenderState(state);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first here; clearing the view group again disposes nothing when
        // onDestroyView already emptied it.
        destroyDisposables.clear();
        viewDisposables.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDisposables.clear();
    }

    /**
     * Raw-typed bridge, so the ViewState reaches renderState without any check that it matches S.
     */
    public static final void dispatchState(BaseBottomSheetFragment fragment, ViewState state) {
        fragment.renderState(state);
    }
}
