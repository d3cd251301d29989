/*
 * Singleton function object that turns a View into a ListHeaderBinding by calling
 * ListHeaderBinding.bind. SelectSlotFragment passes INSTANCE to its view binding delegate to
 * create its binding from the inflated layout.
 */
package com.dravono.apps.feature.myvisits.meet;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.viewbinding.ListHeaderBinding;

final class SlotBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final SlotBindingFunction INSTANCE = new SlotBindingFunction();

    SlotBindingFunction() {
        super(1, ListHeaderBinding.class, "bind", "bind(Landroid/view/View;)Lcom/dravono/apps/feature/myvisits/databinding/FragmentSelectSlotBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return ListHeaderBinding.bind((View) view);
    }
}
