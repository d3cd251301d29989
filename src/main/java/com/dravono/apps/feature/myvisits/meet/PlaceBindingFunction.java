/*
 * Singleton function object that turns a View into a ListScrollBinding by calling
 * ListScrollBinding.bind. SelectPlaceFragment passes INSTANCE to its view binding delegate, so its
 * binding is created from the inflated layout.
 */
package com.dravono.apps.feature.myvisits.meet;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.viewbinding.ListScrollBinding;

final class PlaceBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final PlaceBindingFunction INSTANCE = new PlaceBindingFunction();

    PlaceBindingFunction() {
        super(1, ListScrollBinding.class, "bind", "bind(Landroid/view/View;)Lcom/dravono/apps/feature/myvisits/databinding/FragmentSelectPlaceBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return ListScrollBinding.bind((View) view);
    }
}
