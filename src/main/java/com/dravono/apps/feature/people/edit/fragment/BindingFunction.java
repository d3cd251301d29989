/*
 * Wraps FragmentEditGeneralInfoBinding.bind as a one-argument Kotlin function. The shared instance
 * goes to the fragment's view binding delegate, which calls invoke with the root view.
 */
package com.dravono.apps.feature.people.edit.fragment;

import android.view.View;

import com.dravono.apps.feature.people.databinding.FragmentEditGeneralInfoBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final BindingFunction instance = new BindingFunction();

    BindingFunction() {
        super(1, FragmentEditGeneralInfoBinding.class, "bind", "bind(Landroid/view/View;)Lcom/dravono/apps/feature/people/databinding/FragmentEditGeneralInfoBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        // A null view fails here, naming "p0", before bind runs.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentEditGeneralInfoBinding.bind((View) p0);
    }
}
