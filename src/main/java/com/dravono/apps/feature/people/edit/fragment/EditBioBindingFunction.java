/*
 * Singleton function object that turns an already inflated View into FragmentEditBioBinding by
 * calling its static bind method; EditBioFragment uses it as the factory for its view-binding
 * delegate.
 */
package com.dravono.apps.feature.people.edit.fragment;

import android.view.View;

import com.dravono.apps.feature.people.databinding.FragmentEditBioBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class EditBioBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final EditBioBindingFunction INSTANCE = new EditBioBindingFunction();

    EditBioBindingFunction() {
        super(1, FragmentEditBioBinding.class, "bind", "bind(Landroid/view/View;)Lcom/dravono/apps/feature/people/databinding/FragmentEditBioBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The argument must be a View; any other type fails the cast with ClassCastException.
        return FragmentEditBioBinding.bind((View) p0);
    }
}
