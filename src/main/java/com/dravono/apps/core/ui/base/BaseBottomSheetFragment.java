package com.dravono.apps.core.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.ck.x;
import net.pelvevik.androidcolocator.base.j0;
import net.pelvevik.androidcolocator.base.k0;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.si.b;
import net.pelvevik.androidcolocator.si.d;

public abstract class BaseBottomSheetFragment<S extends k0, VM extends BaseEventViewModel<S>> extends BottomSheetDialogFragment {
    protected net.pelvevik.androidcolocator.xc.a viewModelFactory;
    protected net.pelvevik.androidcolocator.lc.c appColoringManager;

    private final net.pelvevik.androidcolocator.ck.i viewModelLazy;

    private final b destroyDisposables;
    private final b viewDisposables;

    public BaseBottomSheetFragment() {
        // ViewModelCreator defers to the subclass's createViewModel. The constructor only stores
        // it in viewModelLazy, and getViewModel reads the ViewModel back from there.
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
        destroyDisposables = new b();
        viewDisposables = new b();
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
    protected final d addToViewDisposables(d disposable) {
        j.h(disposable, "<this>");
        viewDisposables.c(disposable);
        return disposable;
    }

    /**
     * Never returns null. If the field was not injected, this throws instead.
     */
    protected final net.pelvevik.androidcolocator.lc.c getAppColoringManager() {
        net.pelvevik.androidcolocator.lc.c appColoringManager = this.appColoringManager;
        if (appColoringManager != null) {
            return appColoringManager;
        }
        j.t("appColoringManager");
        throw null;
    }

    protected final VM getViewModel() {
        return (VM) viewModelLazy.getValue();
    }

    protected void onColoringChanged(net.pelvevik.androidcolocator.lc.a coloring) {
        j.h(coloring, "coloring");
    }

    /**
     * Injects the ViewModel.
     */
    public final void injectViewModel(j0 viewModelInjector) {
        j.h(viewModelInjector, "viewModelInjector");
        viewModelInjector.a(getViewModel());
    }

    /**
     * Override this to render the state on the view.
     */
    public abstract void onRenderState(S state);

    /**
     * Override this to provide your own user feedback.
     */
    public void showErrorMessage(String errorMessage) {
        j.h(errorMessage, "errorMessage");
        Context context = getContext();
        // Without a context the message is dropped.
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final class ColoringObserver extends net.pelvevik.androidcolocator.ok.k
                implements net.pelvevik.androidcolocator.nk.l {
            ColoringObserver() {
                super(1);
            }

            public final void onColoring(net.pelvevik.androidcolocator.lc.a it) {
                j.h(it, "it");
                // onCreate runs before the view exists. A coloring delivered while getView() is
                // null is dropped, not replayed later. view.post queues onColoringChanged on the
                // view's thread instead of running it inside this callback.
                View view = getView();
                if (view != null) {
                    view.post(() -> onColoringChanged(it));
                }
            }

            @Override
            public Object invoke(Object o) {
                onColoring((net.pelvevik.androidcolocator.lc.a) o);
                return x.a;
            }
        }
        getAppColoringManager().f().t(this, new ColoringObserver());
        final class StateObserver extends net.pelvevik.androidcolocator.ok.k
                implements net.pelvevik.androidcolocator.nk.l {
            StateObserver() {
                super(1);
            }

            public final void onState(S it) {
                j.h(it, "it");
                dispatchState(BaseBottomSheetFragment.this, it);
            }

            @Override
            public Object invoke(Object o) {
                // Unchecked cast. Only a value that is not a k0 fails here; a k0 of another type
                // fails later, where S is used.
                onState((S) (k0) o);
                return x.a;
            }
        }
        getViewModel().getStateLiveData().t(this, new StateObserver());
    }

    /**
     * Shows the state's error message, if any, then renders the state.
     */
    private void renderState(S state) {
        net.pelvevik.androidcolocator.xm.a.a(j.n("Rendering state: ", state));
        // The error is shown before onRenderState, once for every state that carries one. A
        // re-delivered state with the same error shows it again.
        String error = state.a();
        if (error != null) {
            showErrorMessage(error);
        }
        onRenderState(state);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both sets are disposed after super.onDestroy. viewDisposables is disposed again as well,
        // so entries added after the last onDestroyView are not left behind.
        destroyDisposables.d();
        viewDisposables.d();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDisposables.d();
    }

    public static final void dispatchState(BaseBottomSheetFragment fragment, k0 state) {
        fragment.renderState(state);
    }
}
