package net.pelvevik.androidcolocator.base;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;

import net.pelvevik.androidcolocator.nk.l;
import net.pelvevik.androidcolocator.ok.j;
import net.pelvevik.androidcolocator.v2.a;

public final class ViewBindingExtensions {

    /**
     * Wraps the fragment and factory in a FragmentViewBindingDelegate. The factory maps a View to
     * the binding type T.
     */
    public static final <T extends a> FragmentViewBindingDelegate<T> viewBinding(Fragment fragment, l<? super View, ? extends T> viewBindingFactory) {
        j.h(fragment, "<this>");
        j.h(viewBindingFactory, "viewBindingFactory");
        return new FragmentViewBindingDelegate<>(fragment, viewBindingFactory);
    }

}
