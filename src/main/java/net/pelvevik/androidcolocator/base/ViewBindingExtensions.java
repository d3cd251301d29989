/*
 * Static helper that wraps a fragment and a factory from View to a binding type in a
 * FragmentViewBindingDelegate. It only checks both arguments for null, and the delegate decides
 * when the factory runs.
 */
package net.pelvevik.androidcolocator.base;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class ViewBindingExtensions {

    public static final <T extends ViewBinding> FragmentViewBindingDelegate<T> viewBinding(Fragment fragment, Function1<? super View, ? extends T> viewBindingFactory) {
        // The "<this>" label names the fragment as the receiver of an extension-style call.
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(viewBindingFactory, "viewBindingFactory");
        return new FragmentViewBindingDelegate<>(fragment, viewBindingFactory);
    }

}
