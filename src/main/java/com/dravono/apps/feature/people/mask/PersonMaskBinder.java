/*
 * Adapts FragmentPersonMaskBinding.bind to a one-argument Kotlin function, kept as a singleton
 * that PersonMaskFragment passes to its view-binding delegate.
 */
package com.dravono.apps.feature.people.mask;

import android.view.View;

import com.dravono.apps.feature.people.databinding.FragmentPersonMaskBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class PersonMaskBinder extends FunctionReferenceImpl implements Function1 {
    public static final PersonMaskBinder INSTANCE = new PersonMaskBinder();

    PersonMaskBinder() {
        super(1, FragmentPersonMaskBinding.class, "bind", "bind(Landroid/view/View;)Lcom/dravono/apps/feature/people/databinding/FragmentPersonMaskBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        // Rejects a null view with Kotlin's parameter check before the cast to View.
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentPersonMaskBinding.bind((View) view);
    }
}
